// Stand-in for the SUD mini-game SDK (tech.sud.mgp.core.GameInfo): a game's package and core info.
package tech.sud.mgp.core;

import java.io.Serializable;

public class GameInfo implements Serializable {
    public long mgId;
    public String version;
    public String eUrl;
    public String etCorePath;
    public String etGamePath;
    public String hash;
    public String appID;
    public String name;
    public long clientVersion;
}
