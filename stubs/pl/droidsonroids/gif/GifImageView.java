// Stand-in for android-gif-drawable (pl.droidsonroids.gif.GifImageView): the real one decodes GIFs
// in native code; this ImageView shows its image as a plain (first-frame) drawable.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
