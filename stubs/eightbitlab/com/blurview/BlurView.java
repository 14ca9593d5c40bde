// Stand-in for BlurView (eightbitlab.com.blurview.BlurView): a plain FrameLayout; no blur (RenderScript) here.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Here rootView and every setting are ignored, unlike BlurView, which blurs the content of
     * rootView behind this view.
     */
    public BlurViewFacade setupWith(ViewGroup rootView) {
        return new BlurViewFacade() {
            @Override
            public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
                return this;
            }

            @Override
            public BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm) {
                return this;
            }

            @Override
            public BlurViewFacade setBlurRadius(float radius) {
                return this;
            }

            @Override
            public BlurViewFacade setBlurAutoUpdate(boolean enabled) {
                return this;
            }
        };
    }
}
