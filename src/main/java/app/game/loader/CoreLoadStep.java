/*
 * Runs the core-loading stage. load reads a profile from the global AppConfig, validates it, and
 * asks the CoreCache whether a core is installed under the profile's nickname. If one is, its path
 * goes into the shared GameInfo and LoadCore is reported. Otherwise a download URL is picked from
 * the profile by ABI, the core is downloaded through downloadListener and then installed through
 * installListener, whose success reports LoadCore. Errors and status strings go to the callback,
 * which must be a LoadingListener.StepCallback because every report casts it to that type.
 */
package app.game.loader;

import android.content.Context;
import android.os.Bundle;

import app.game.cache.CacheFactory;
import app.game.cache.CoreCache;
import app.config.AppConfig;
import app.logging.AppLogger;
import app.state.AppGlobals;

import tech.sud.mgp.R;
import tech.sud.mgp.core.GameInfo;

public class CoreLoadStep implements LoadStep {

    public static final String TAG = "SudMGP " + CoreLoadStep.class.getSimpleName();

    /**
     * Set by cancel and cleared at the start of load; the async callbacks check it so a cancelled
     * run reports nothing further.
     */
    public boolean cancelled = false;
    public final Context context;
    public final Callback callback;

    public final CoreCache coreCache;

    /**
     * GameInfo of the current run; load sets it, and it receives the core path once the core is
     * found, downloaded or installed.
     */
    public GameInfo gameInfo;


    public CoreLoadStep(Context context, CacheFactory cacheFactory, Callback callback) {
        this.context = context;
        this.callback = callback;

        this.coreCache = cacheFactory.createCoreCache();
    }

    @Override
    public void load(GameInfo gameInfo, Bundle params) {
        // Clears an earlier cancel so this run's callbacks can report again.
        cancelled = false;
        this.gameInfo = gameInfo;

        // A null bundle fails the stage with code 0 before any cache work starts.
        if (params == null) {
            ((LoadingListener.StepCallback) callback).onError(LoadStage.LoadCore, 0, "Bundle params cannot be null");
            return;
        }

        AppConfig.Profile profile = getCoreProfile();
        // Gender, nickname and avatar must each be non-null and non-empty; region, signature and
        // birthday are not checked here and may be null.
        boolean isParaOk = null != profile && null != profile.gender && !profile.gender.isEmpty() && null != profile.nickname && !profile.nickname.isEmpty() && null != profile.avatar && !profile.avatar.isEmpty();
        if (!isParaOk) {
            ((LoadingListener.StepCallback) callback).onError(LoadStage.LoadCore, -1, "sdkEtCfg url_arm64_v8a version key cannot be empty");
            return;
        }

        // The check is async, and its result arrives in onCoreChecked together with the ABI and
        // any installed path.
        coreCache.isCoreInstalled(profile.nickname, (isInstalledResult, abi, etCorePath) -> onCoreChecked(profile, isInstalledResult, abi, etCorePath));
    }

    private void onCoreChecked(AppConfig.Profile profile, boolean isInstalledResult, String abi, String etCorePath) {
        AppLogger.debug(TAG, "isCoreInstalled isInstalled=" + isInstalledResult);
        // A cancel, or a missing GameInfo, drops the result without reporting.
        if (cancelled || gameInfo == null) {
            return;
        }
        if (isInstalledResult) {
            gameInfo.etCorePath = etCorePath;
            ((LoadingListener.StepCallback) callback).onStage(LoadStage.LoadCore);
        } else {
            String url = "";
            // Picks the URL field by ABI: for example, "x86" uses profile.signature. Any ABI not
            // listed falls back to gender, the same field arm64-v8a uses.
            switch (abi) {
                case "arm64-v8a":
                    url = profile.gender;
                    break;
                case "armeabi-v7a":
                    url = profile.region;
                    break;
                case "x86":
                    url = profile.signature;
                    break;
                case "x86_64":
                    url = profile.birthday;
                    break;
                default:
                    url = profile.gender;
                    break;
            }

            // A null field becomes an empty string, so downloadCore never receives null.
            if (null == url) {
                url = "";
            }
            coreCache.downloadCore(profile.nickname, downloadListener, url, abi);
        }
    }


    /**
     * Walks from the AppGlobals config to its settings to the profile, returning null if any level
     * is missing, which load then reports as an error.
     */
    private AppConfig.Profile getCoreProfile() {
        AppConfig config = AppGlobals.getConfig();
        if (config != null) {
            AppConfig.Settings2 settings2 = config.getSettings();
            if (settings2 != null) {
                return settings2.getProfile();
            }
        }
        return null;
    }

    @Override
    public void cancel() {
        // The flag is set before coreCache.cancel, so any listener callback that runs during or
        // after cancellation returns early.
        cancelled = true;
        this.coreCache.cancel();
    }


    public CoreCache.DownloadListener downloadListener = new CoreCache.DownloadListener() {
        @Override
        public void onDownloadStart() {
            AppLogger.debug(TAG, "CoreDownloadListener.onDownloadStart");
            if (cancelled) {
                return;
            }
            ((LoadingListener.StepCallback) callback).onStatus(context.getString(R.string.fsm_mgp_game_loading_stage_load_core_download_start));
        }

        @Override
        public void onDownloadInfo(long apkSize) {
            AppLogger.debug(TAG, "CoreDownloadListener.onDownloadInfo");
        }

        @Override
        public void onDownloadProgress(long current, long total) {
            AppLogger.verbose(TAG, "CoreDownloadListener.onDownloadProgress " + current + "/" + total);
            if (cancelled) {
                return;
            }
            // Progress bypasses the step callback and goes straight to the outer loader's progress
            // listener, if one is set, with the byte counts unchanged (512/1024 stays 512/1024).
            LoadingListener.ProgressListener progressListener = ((LoadingListener.StepCallback) callback).outer.progressListener;
            if (progressListener != null) {
                progressListener.onProgress(LoadStage.LoadCore, current, total);
            }
        }

        @Override
        public void onSuccess(String etCorePath, long version, long fileName) {
            AppLogger.verbose(TAG, "CoreDownloadListener.onSuccess");
            if (cancelled) {
                return;
            }
            ((LoadingListener.StepCallback) callback).onStatus(context.getString(R.string.fsm_mgp_game_loading_stage_load_core_download_finish));
            // The downloaded path is stored now and replaced by the installed path when
            // installation succeeds.
            gameInfo.etCorePath = etCorePath;
            // Installation reports through installListener, and only its onSuccess ends the stage.
            coreCache.install(etCorePath, version, fileName, installListener);
        }

        @Override
        public void onFailure(Throwable t) {
            AppLogger.error(TAG, "CoreDownloadListener.onFailure:", t);
            if (cancelled) {
                return;
            }
            ((LoadingListener.StepCallback) callback).onStatus(context.getString(R.string.fsm_mgp_game_loading_stage_load_core_download_fail));
            ((LoadingListener.StepCallback) callback).onError(LoadStage.LoadCore, -1, t.toString());
        }
    };

    public final CoreCache.InstallListener installListener = new CoreCache.InstallListener() {

        @Override
        public void onInstallProgress(float progress) {
            // Install progress is only logged, not forwarded to the progress listener.
            AppLogger.verbose(TAG, "core install progress: " + progress);
        }

        @Override
        public void onSuccess(String etCorePath) {
            AppLogger.debug(TAG, "core install success");
            if (cancelled) {
                return;
            }
            gameInfo.etCorePath = etCorePath;
            ((LoadingListener.StepCallback) callback).onStage(LoadStage.LoadCore);
        }
    };


}
