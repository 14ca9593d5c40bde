/*
 * Runs the game-package stage. If params marks the package as installed, LoadPackage is reported
 * at once. Otherwise the package at gameInfo.eUrl is downloaded, then installed with a Bundle of
 * package options, and LoadPackage is reported when installation succeeds. Status strings and
 * errors go to the callback, which must be a LoadingListener.StepCallback, and download progress
 * goes to the outer progress listener. The cancelled flag, reset by load and set by cancel, makes
 * the listeners return early.
 */
package app.game.loader;

import android.content.Context;
import android.os.Bundle;

import app.game.cache.CacheFactory;
import app.game.cache.PackageCache;
import app.logging.AppLogger;

import tech.sud.mgp.R;
import tech.sud.mgp.core.GameInfo;

public class PackageLoadStep implements LoadStep {

    public static final String TAG = "SudMGP " + PackageLoadStep.class.getSimpleName();

    public boolean cancelled = false;
    public Context context;
    public final Callback callback;
    public GameInfo gameInfo;

    public final PackageCache cache;


    public PackageLoadStep(Context context, CacheFactory cacheFactory, Callback callback) {
        this.context = context;
        this.cache = cacheFactory.createPackageCache();
        this.callback = callback;
    }

    @Override
    public void load(GameInfo gameInfo, Bundle params) {
        cancelled = false;
        this.gameInfo = gameInfo;

        // Bundle.getBoolean returns false for a missing key, so a null bundle, or one without
        // "_game_installed", leads to a download.
        if (null != params && params.getBoolean("_game_installed")) {
            ((LoadingListener.StepCallback) callback).onStage(LoadStage.LoadPackage);
        } else {
            // Without a URL the stage fails with -1 and no download starts.
            if (null == gameInfo.eUrl || gameInfo.eUrl.isEmpty()) {
                ((LoadingListener.StepCallback) callback).onError(LoadStage.LoadPackage, -1, "null == gameInfo.eUrl || gameInfo.eUrl.isEmpty()");
                return;
            }
            // Progress and the result come back through downloadListener.
            this.cache.downloadGamePackage(gameInfo.mgId, gameInfo.eUrl, gameInfo.version, downloadListener);
        }

    }

    @Override
    public void cancel() {
        cancelled = true;
        // The flag is set before cache.cancel, so callbacks raised during cancellation return
        // early.
        this.cache.cancel();
    }

    public final PackageCache.DownloadListener downloadListener = new PackageCache.DownloadListener() {
        @Override
        public void onDownloadStart() {
            AppLogger.debug(TAG, "PackageDownloadListener.onDownloadStart");
            if (cancelled) {
                return;
            }
            ((LoadingListener.StepCallback) callback).onStatus(context.getString(R.string.fsm_mgp_game_loading_stage_loadPackage_game_package_download_start));
        }

        @Override
        public void onDownloadInfo(long apkSize) {

        }

        @Override
        public void onDownloadProgress(long current, long total) {
            AppLogger.verbose(TAG, "PackageDownloadListener.onDownloadProgress " + current + "/" + total);
            if (cancelled) {
                return;
            }
            LoadingListener.ProgressListener progressListener = ((LoadingListener.StepCallback) callback).outer.progressListener;
            if (progressListener != null) {
                progressListener.onProgress(LoadStage.LoadPackage, current, total);
            }
        }

        @Override
        public void onSuccess(String etGamePath) {
            AppLogger.verbose(TAG, "PackageDownloadListener.onSuccess");
            // Also returns when no GameInfo is set, since the path and package details below come
            // from it.
            if (cancelled || null == gameInfo) {
                return;
            }
            ((LoadingListener.StepCallback) callback).onStatus(context.getString(R.string.fsm_mgp_game_loading_stage_loadPackage_game_package_download_finish));
            gameInfo.etGamePath = etGamePath;

            // Install options hold the package path plus the hash, appID, version and name from
            // GameInfo, with ert_package_merge false and ert_package_delete_cpk true.
            Bundle coreBundInfo = new Bundle();
            coreBundInfo.putString("ert_package_path", etGamePath);
            coreBundInfo.putString("ert_package_hash", gameInfo.hash);
            coreBundInfo.putString("ert_package_game_id", gameInfo.appID);
            coreBundInfo.putString("ert_package_version", gameInfo.version);
            coreBundInfo.putString("ert_package_extra", gameInfo.name);
            coreBundInfo.putBoolean("ert_package_merge", false);
            coreBundInfo.putBoolean("ert_package_delete_cpk", true);

            // installListener reports the outcome, and only its onSuccess completes the stage.
            cache.install(etGamePath, coreBundInfo, installListener);
        }

        @Override
        public void onFailure(Throwable t) {
            AppLogger.error(TAG, "PackageDownloadListener.onFailure:", t);
            if (cancelled) {
                return;
            }
            ((LoadingListener.StepCallback) callback).onStatus(context.getString(R.string.fsm_mgp_game_loading_stage_loadPackage_game_package_download_fail));
            ((LoadingListener.StepCallback) callback).onError(LoadStage.LoadPackage, -1, t.toString());
        }
    };

    public final PackageCache.InstallListener installListener = new PackageCache.InstallListener() {
        @Override
        public void onInstallStart() {
            AppLogger.debug(TAG, "PackageInstallListener.onInstallStart");
            if (cancelled) {
                return;
            }
            ((LoadingListener.StepCallback) callback).onStatus(context.getString(R.string.fsm_mgp_game_loading_stage_loadPackage_install_game_package_start));
        }

        // The progress value is ignored; each call reposts the same status string.
        @Override
        public void onDecompressProgress(float progress) {
            if (cancelled) {
                return;
            }
            ((LoadingListener.StepCallback) callback).onStatus(context.getString(R.string.fsm_mgp_game_loading_stage_loadPackage_install_game_package_downloading));
        }


        @Override
        public void onSuccess(String etGamePath) {
            AppLogger.debug(TAG, "PackageInstallListener.onSuccess");
            if (cancelled) {
                return;
            }
            ((LoadingListener.StepCallback) callback).onStatus(context.getString(R.string.fsm_mgp_game_loading_stage_loadPackage_install_game_package_download_finish));
            ((LoadingListener.StepCallback) callback).onStage(LoadStage.LoadPackage);
        }
    };
}
