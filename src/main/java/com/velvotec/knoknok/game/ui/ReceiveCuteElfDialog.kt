/*
 * Inflates DialogReceiveCuteElfBinding and shows it through showReceiveCuteElfDialog, keyed by TAG
 * so the fragment manager can find it later. It takes no arguments and sets no listeners.
 */
package com.velvotec.knoknok.game.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.databinding.DialogReceiveCuteElfBinding

/**
 * 通用不关联viewmodel的dialog
 */
class ReceiveCuteElfDialog : BaseSheetFragmentKt<DialogReceiveCuteElfBinding>() {


    companion object {
        const val TAG = "ReceiveCuteElfDialog"

        /**
         * Each call adds a new instance and does not first check for one already open under the
         * same TAG.
         */
        fun showReceiveCuteElfDialog(fragmentManager: FragmentManager) {
            ReceiveCuteElfDialog().show(fragmentManager, TAG)
        }

    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) = DialogReceiveCuteElfBinding.inflate(inflater, container, attachToParent)


    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initData() {

    }

    private fun initView() {

    }

    private fun initViewModel() {


    }
}
