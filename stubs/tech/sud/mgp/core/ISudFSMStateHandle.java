// Stand-in for the SUD mini-game SDK (tech.sud.mgp.core.ISudFSMStateHandle): the app's answer to a game event.
package tech.sud.mgp.core;

public interface ISudFSMStateHandle {
    void success(String dataJson);
}
