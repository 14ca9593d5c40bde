// Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAParser): no SVGA decoding here; every
// decode reports ParseCompletion.onError, which the callers handle by skipping the animation.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class SVGAParser {
    public SVGAParser(Context context) {
    }

    /**
     * Does nothing here, while SVGAPlayer's init keeps the context for later decoding.
     */
    public void init(Context context) {
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        new Handler(Looper.getMainLooper()).post(callback::onError);
    }

    public void decodeFromURL(URL url, ParseCompletion callback, PlayCallback playCallback) {
        decodeFromURL(url, callback);
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /** Told of the downloaded files when an animation plays (never, here). */
    public interface PlayCallback {
    }
}
