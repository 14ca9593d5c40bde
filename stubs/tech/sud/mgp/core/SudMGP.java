// Stand-in for the SUD mini-game SDK (tech.sud.mgp.core.SudMGP): no game runtime here; initSDK
// succeeds and loadMG "loads" an empty game that asks for its view and config, then starts.
package tech.sud.mgp.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class SudMGP {

    public static void initSDK(Context context, String appId, String appKey, boolean isTestEnv, ISudListenerInitSDK listener) {
        // Always reports success without checking appId or appKey, unlike the SDK, which verifies
        // them with its service first.
        post(listener::onSuccess);
    }

    public static ISudFSTAPP loadMG(Activity activity, String userId, String roomId, String code, long mgId, String language, ISudFSMMG listener) {
        Game game = new Game(userId, listener, new android.view.View(activity));
        post(() -> {
            if (game.destroyed) return;
            listener.onGetGameViewInfo(game.handle, "{}");
            listener.onGetGameCfg(game.handle, "{}");
            listener.onGameStarted();
        });
        return game;
    }

    public static boolean destroyMG(ISudFSTAPP app) {
        if (app == null) return false;
        app.destroyMG();
        return true;
    }

    /** The loaded game: keeps the states the app sets and reports them back as the game would. */
    private static class Game implements ISudFSTAPP {
        final String userId;
        final ISudFSMMG listener;
        final Map<String, String> playerStates = new HashMap<>();
        boolean destroyed;
        final ISudFSMStateHandle handle = dataJson -> { };
        final android.view.View view;

        Game(String userId, ISudFSMMG listener, android.view.View view) {
            this.userId = userId;
            this.listener = listener;
            this.view = view;
        }

        @Override public android.view.View getGameView() {
            return view;
        }

        /**
         * Does nothing here, while the SDK's stopMG stops the running game.
         */
        @Override public void stopMG() {}

        @Override public void destroyMG() {
            if (destroyed) return;
            destroyed = true;
            listener.onGameDestroyed();
        }

        @Override public void notifyStateChange(String state, String dataJson, Object listener) {
            // Every state but app_common_self_ready is dropped here, while the SDK passes each
            // state on to the game.
            if (destroyed || !"app_common_self_ready".equals(state)) return;
            // the game answers a ready request with the player's ready state
            String json;
            try {
                json = new JSONObject(dataJson).put("retCode", 0).toString();
            } catch (JSONException e) {
                return;
            }
            playerStates.put("mg_common_player_ready", json);
            post(() -> this.listener.onPlayerStateChange(handle, userId, "mg_common_player_ready", json));
        }

        @Override public String getPlayerState(String userId, String state) {
            return this.userId.equals(userId) ? playerStates.get(state) : null;
        }

        @Override public String getGameState(String state) {
            return "{\"gameState\":0}";
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
