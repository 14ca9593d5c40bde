/*
 * Builds a dialog whose image spins around its centre without end, and lazily keeps a second
 * instance that showDialog shows and dismissDialog hides. Calling dismissDialog before showDialog
 * does nothing.
 */
package com.velvotec.common.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import com.velvotec.common.R

class LoadingDialog(context: Context, canNotCancel: Boolean) :
    Dialog(context, R.style.LoadingDialog) {

    init {
        setContentView(R.layout.layout_loading_view)
        val iv = findViewById<ImageView>(R.id.iv_image)
        // Both pivots are half the view's own size, so the image turns in place. Each turn takes
        // 2000 ms, and a repeat count of -1 means it never stops.
        val rotateAnimation = RotateAnimation(
            0f, 360f, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.duration = 2000
        rotateAnimation.repeatCount = -1
        rotateAnimation.fillAfter = true
        iv.startAnimation(rotateAnimation)
    }


    private var loadingDialog: LoadingDialog? = null

    /**
     * Returns early for a finishing Activity. isCancel only counts on the first call, because
     * later calls reuse the stored dialog.
     */
    fun showDialog(context: Context, isCancel: Boolean) {
        if (context is Activity) {
            if (context.isFinishing) {
                return
            }
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(context, isCancel)
        }
        loadingDialog?.show()
    }


    fun dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog?.dismiss()
        }
    }


}
