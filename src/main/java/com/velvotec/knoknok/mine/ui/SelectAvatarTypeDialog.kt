/*
 * A bottom sheet where the user picks image or video and the choice is passed to a caller-supplied
 * callback. The default listener does nothing, so a caller must install one with selectUpTypeImage
 * before the user taps. Each choice calls the listener and then dismisses the sheet, while close
 * only dismisses.
 */
package com.velvotec.knoknok.mine.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.databinding.SheetDialogAvatarTypeBinding
import com.velvotec.knoknok.mine.MineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectAvatarTypeDialog : BaseSheetFragmentKt<SheetDialogAvatarTypeBinding>() {
    private val mViewModel: MineViewModel by viewModel()

    companion object {
        const val TAG = "SelectAvatarTypeDialog"
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): SheetDialogAvatarTypeBinding {
        return SheetDialogAvatarTypeBinding.inflate(inflater, container, attachToRoot)
    }

    override fun initConfig() {
        initViewModel()
        initView()
    }

    // Called with true for image, false for video
    var listener: (Boolean) -> Unit = { state: Boolean -> }


    /**
     * The listener runs before dismiss, so the callback fires while the sheet is still attached.
     */
    private fun initView() {
        mBinding.tvClose.setOnClickListener {
            dismiss()
        }
        mBinding.tvImage.setOnClickListener {
            listener.invoke(true)
            dismiss()
        }
        mBinding.tvVideo.setOnClickListener {
            listener.invoke(false)
            dismiss()
        }
    }

    /**
     * This replaces any earlier listener, and only the last one set receives the choice.
     */
    fun selectUpTypeImage(e: (Boolean) -> Unit) {
        this.listener = e
    }

    private fun initViewModel() {

    }
}
