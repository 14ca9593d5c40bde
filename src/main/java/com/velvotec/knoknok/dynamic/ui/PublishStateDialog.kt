/*
 * A top-anchored dialog that shows publishing progress as a percentage in tvTitle. It starts at
 * "0%", and setProgress rewrites the text for each value, so 45 is put into the publish_progress
 * string as "45%".
 */
package com.velvotec.knoknok.dynamic.ui

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.velvotec.knoknok.R

class PublishStateDialog(context: Context) : Dialog(
    context, R.style.LoadingDialog
) {
    private var loadingDialog: PublishStateDialog? = null
    private var mProgress = 0
    lateinit var tvTitle: TextView
    lateinit var tvClick: TextView

    init {
        setContentView(R.layout.dialog_dynamic_state)
        tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = String.format(context.getString(R.string.publish_progress), "0%")
    }

    override fun onStart() {
        super.onStart()
        // Gravity is applied in onStart, each time the dialog is shown.
        window?.setGravity(Gravity.TOP)
    }

    fun setProgress(progress: Int) {
        mProgress = progress
        tvTitle.text = String.format(context.getString(R.string.publish_progress), "$progress%")
    }
}
