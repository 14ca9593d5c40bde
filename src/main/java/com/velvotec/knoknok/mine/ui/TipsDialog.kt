/*
 * Confirmation dialog built as an AlertDialog with a fixed remove message. Only the positive
 * button runs the stored callback, while cancel, back or a tap outside just closes it.
 */
package com.velvotec.knoknok.mine.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.velvotec.knoknok.R

/**
 * 确认提示：确定后才执行回调
 */
class TipsDialog : DialogFragment() {

    /**
     * Stays a no-op until setTipsListener is called, which must happen before the OK tap.
     */
    private var listener: () -> Unit = {}

    fun setTipsListener(e: () -> Unit) {
        listener = e
    }

    fun showDialog(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.remove)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.ok) { _, _ -> listener() }
            .create()

    companion object {
        const val TAG = "TipsDialog"
    }
}
