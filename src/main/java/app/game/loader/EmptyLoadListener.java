/*
 * Implements ProgressListener with no effect: every loading event is ignored except onComplete,
 * which only logs. createView returns null, so no loading view is supplied. The constructor keeps
 * the Activity and starts with an empty Bundle and an empty status text, and nothing in the class
 * reads them or the listener field afterward.
 */
package app.game.loader;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.logging.AppLogger;

public class EmptyLoadListener implements LoadingListener.ProgressListener {

    public static final String TAG = "SudMGP " + EmptyLoadListener.class.getSimpleName();

    public Activity activity;
    public Listener listener;
    public Bundle bundle;
    public String statusText;

    public EmptyLoadListener(Activity activity) {
        this.bundle = new Bundle();
        this.statusText = "";
        this.activity = activity;
    }

    public View createView() {
        return null;
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onStage(LoadStage stage) {
    }

    @Override
    public void onProgress(LoadStage stage, long current, long total) {
    }

    @Override
    public void onError(LoadStage stage, Throwable throwable) {
    }

    @Override
    public void onStatus(String status) {
    }

    @Override
    public void onStatusDetail(String status, String message) {
    }

    @Override
    public void onComplete() {
        AppLogger.debug(TAG, "loading complete");
    }

    @Override
    public void onCancel() {
    }

    /**
     * Declares no methods.
     */
    public interface Listener {
    }
}
