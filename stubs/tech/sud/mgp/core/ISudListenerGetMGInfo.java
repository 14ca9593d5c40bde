// Stand-in for the SUD mini-game SDK (tech.sud.mgp.core.ISudListenerGetMGInfo).
package tech.sud.mgp.core;

public interface ISudListenerGetMGInfo {
    void onSuccess(GameInfo gameInfo);

    void onFailure(int retCode, String retMsg);
}
