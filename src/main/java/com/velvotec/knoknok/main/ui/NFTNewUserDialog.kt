/*
 * Presents a bottom sheet with three actions: two rows open external pages through a view intent,
 * and the third opens AddETHAddressDialog. When that dialog fires its addListener callback, this
 * sheet forwards the event to the callback set via completeSuccess. The sheet itself stays open.
 */
package com.velvotec.knoknok.main.ui

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.databinding.DialogNftNewUserBinding
import com.velvotec.knoknok.mine.ui.AddETHAddressDialog

class NFTNewUserDialog : BaseSheetFragmentKt<DialogNftNewUserBinding>() {
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): DialogNftNewUserBinding {
        return DialogNftNewUserBinding.inflate(inflater, container, attachToParent)
    }

    override fun initConfig() {
        initView()
    }

    private fun initView() {
        mBinding.llJoinDiscord.setOnClickListener {
            val uri = Uri.parse("https://discord.gg/ExampleInvite")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
        mBinding.llDownload.setOnClickListener {
            val uri = Uri.parse("https://matemask.io")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
        mBinding.llPaste.setOnClickListener {
            // A new dialog is created on each tap and shown on the parent fragment manager, so it
            // appears alongside this sheet rather than nested inside it.
            val dialog = AddETHAddressDialog()
            dialog.addListener {
                listener.invoke()
            }
            dialog.show(parentFragmentManager, "AddETHAddressDialog")
        }
    }

    /**
     * No-op by default; it must be set through completeSuccess before the paste row is used for
     * the event to reach the caller.
     */
    var listener: () -> Unit = {}
    fun completeSuccess(e: () -> Unit) {
        this.listener = e
    }

    companion object {
        const val TAG = "NFTNewUserDialog"
        /**
         * Shows a new instance under TAG. Because it cannot set the callback, callers that need
         * one must construct the dialog themselves.
         */
        fun showDialog(fragmentManager: FragmentManager) {
            NFTNewUserDialog().show(fragmentManager, TAG)
        }
    }
}
