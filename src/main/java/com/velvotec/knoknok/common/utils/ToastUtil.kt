/*
 * Shows short toasts, either the library's plain one or a centred toast built from a custom layout
 * with an optional icon.
 */
package com.velvotec.knoknok.common.utils

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import com.blankj.utilcode.util.ToastUtils
import com.velvotec.common.AppGlobals
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ToastCustomViewBinding

object ToastUtil {

    fun showToastShort(msg: String?) {
        ToastUtils.showShort(msg)
    }

    /**
     * A centred toast of the custom view, with an icon when one is given.
     */
    fun showToast(msg: String?, icon: Int = 0) {
        // The application context lets this run without an activity.
        val app = AppGlobals.getApplication()
        val binding = ToastCustomViewBinding.inflate(LayoutInflater.from(app))
        binding.tvName.text = msg
        // Icon 0 means none, and the image view is hidden so the text stands alone.
        if (icon != 0) binding.ivIcon.setImageResource(icon) else binding.ivIcon.visibility = android.view.View.GONE
        val toast = Toast(app)
        toast.view = binding.root
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    fun showError(msg: String? = null) {
        // Null or empty messages fall back to the app's generic failure string.
        showToastShort(if (msg.isNullOrEmpty()) AppGlobals.getApplication().getString(R.string.fail) else msg)
    }
}
