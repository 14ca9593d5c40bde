// Stand-in for Zego Express 2.x (im.zego.zegoexpress.entity): engine configuration (kept, no effect here).
package im.zego.zegoexpress.entity;

import java.util.HashMap;

public class ZegoEngineConfig {
    public HashMap<String, String> advancedConfig = new HashMap<>();
}
