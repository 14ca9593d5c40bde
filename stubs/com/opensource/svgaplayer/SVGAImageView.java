// Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAImageView): an ImageView that plays
// nothing; a started animation finishes at once through its SVGACallback.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private SVGACallback callback;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /**
     * Ignored here; SVGAPlayer repeats the animation that many times, with 0 meaning forever.
     */
    public void setLoops(int loops) {
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
    }

    public boolean isAnimating() {
        return false;
    }

    public void startAnimation() {
        post(() -> {
            if (callback != null) callback.onFinished();
        });
    }

    public void stopAnimation() {
    }
}
