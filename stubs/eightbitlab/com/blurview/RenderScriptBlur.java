// Stand-in for BlurView (eightbitlab.com.blurview.RenderScriptBlur): no RenderScript here; blurs nothing.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {
    public RenderScriptBlur(Context context) {
    }
}
