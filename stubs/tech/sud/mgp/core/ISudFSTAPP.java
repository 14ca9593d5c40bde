// Stand-in for the SUD mini-game SDK (tech.sud.mgp.core.ISudFSTAPP): the app's handle on a loaded game.
package tech.sud.mgp.core;

public interface ISudFSTAPP {
    /** The view the game draws in: an empty view here. */
    android.view.View getGameView();

    void stopMG();

    void destroyMG();

    /** listener: the SDK's notify-state listener; the app always passes null. */
    void notifyStateChange(String state, String dataJson, Object listener);

    String getPlayerState(String userId, String state);

    String getGameState(String state);
}
