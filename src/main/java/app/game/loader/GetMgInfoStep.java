/*
 * Runs the first loading stage. It requests the game's info for gameInfo.mgId through the
 * reporter's task queue, then checks whether that game version's package is already installed. The
 * request listener is built first, so the main-thread and SDK-initialisation checks can fail
 * through the same onFailure path as the request itself. On success the fetched GameInfo replaces
 * this step's field and is put into the shared params Bundle under "_game_info", with the install
 * flag under "_game_installed", before GetMGInfo is reported.
 */
package app.game.loader;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import app.core.LoadOptions;
import app.game.cache.CacheFactory;
import app.game.cache.PackageCache;
import app.logging.AppLogger;
import app.report.MgInfoTask;
import app.state.AppGlobals;

import tech.sud.mgp.R;
import tech.sud.mgp.core.GameInfo;
import tech.sud.mgp.core.ISudListenerGetMGInfo;

public class GetMgInfoStep implements LoadStep {

    public static final String TAG = "SudMGP " + GetMgInfoStep.class.getSimpleName();

    /**
     * Only cancel sets it. The listener checks it, but cancel does not stop the queued request
     * itself.
     */
    public boolean cancelled = false;
    public final Context context;
    public final Callback callback;

    public final PackageCache cache;
    public GameInfo gameInfo;

    public GetMgInfoStep(Context context, CacheFactory cacheFactory, Callback callback) {
        this.context = context;
        this.callback = callback;

        this.cache = cacheFactory.createPackageCache();
    }

    @Override
    public void load(GameInfo gameInfo, Bundle params) {
        cancelled = false;
        ((LoadingListener.StepCallback) callback).onStatus(context.getString(R.string.fsm_mgp_game_loading_stage_get_mginfo));

        long mgId = gameInfo.mgId;
        ISudListenerGetMGInfo listener =
                new ISudListenerGetMGInfo() {
                    @Override
                    public void onFailure(int retCode, String retMsg) {
                        AppLogger.error(TAG, "getMGInfo failure retCode=" + retCode + " retMsg=" + retMsg);
                        if (cancelled) {
                            return;
                        }
                        ((LoadingListener.StepCallback) callback).onError(LoadStage.GetMGInfo, retCode, retMsg);
                    }

                    @Override
                    public void onSuccess(GameInfo gameInfoResult) {
                        AppLogger.info(TAG, "getMGInfo success " + gameInfoResult.toString());
                        // Stored before the cancel check, so the field holds the latest result
                        // even after a cancel.
                        GetMgInfoStep.this.gameInfo = gameInfoResult;
                        if (cancelled) {
                            return;
                        }
                        // The async install check uses the fetched mgId and version, and its
                        // result continues in onInstalledChecked.
                        cache.isPackageInstalled(
                                gameInfoResult.mgId, gameInfoResult.version,
                                (isInstalledResult, etGamePath) -> onInstalledChecked(params, isInstalledResult, etGamePath));
                    }
                };

        // Both guards fail through the listener with code -1, so the caller sees the same
        // onFailure path as a failed request.
        if (!AppGlobals.isMainThread()) {
            listener.onFailure(-1, "请在UI线程调用");
            return;
        }
        if (!AppGlobals.ofReporter().isInitialized()) {
            listener.onFailure(-1, "请先调用initSDK成功");
            return;
        }
        final GameInfo gameInfoMemoryCache = AppGlobals.ofReporter().getGameInfoMemoryCache(mgId);
        // Sends the cached clientVersion when a GameInfo for this mgId is in memory, otherwise 0.
        final long clientVer = null != gameInfoMemoryCache ? gameInfoMemoryCache.clientVersion : 0;
        // Given the main-thread check above, the looper passed to the task is the main thread's
        // looper.
        AppGlobals.ofReporter().enqueue(
                new MgInfoTask(AppGlobals.ofReporter(), AppGlobals.ofReporter().getAppId(), mgId, clientVer, Looper.myLooper(), listener));
    }

    private void onInstalledChecked(Bundle params, boolean isInstalledResult, String etGamePath) {
        AppLogger.info(TAG, "isGameInstalled isInstalled=" + isInstalledResult);
        // when set, the game is always reported as not installed
        if (LoadOptions.forceDownload) {
            // etGamePath stays unset in this branch, and PackageLoadStep reads the false flag and
            // downloads the package.
            params.putBoolean("_game_installed", false);
        } else {
            gameInfo.etGamePath = etGamePath;
            params.putBoolean("_game_installed", isInstalledResult);
        }
        // Later steps read the install flag and this GameInfo from the same Bundle.
        params.putSerializable("_game_info", gameInfo);
        ((LoadingListener.StepCallback) callback).onStage(LoadStage.GetMGInfo);
    }

    @Override
    public void cancel() {
        cancelled = true;
    }
}
