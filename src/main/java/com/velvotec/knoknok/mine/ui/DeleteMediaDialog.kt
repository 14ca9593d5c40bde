/*
 * Bottom sheet with three actions for a media item: close, delete, or view the large picture. The
 * host registers callbacks through deleteListener and bigPictureListener before showing it. Each
 * action button runs its callback and then dismisses the sheet, while close only dismisses. Both
 * callbacks default to no-ops, so an action with no registered callback just closes the sheet.
 */
package com.velvotec.knoknok.mine.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.databinding.SheetDialogDeleteMediaBinding
import com.velvotec.knoknok.mine.MineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * description:删除
 **/
class DeleteMediaDialog : BaseSheetFragmentKt<SheetDialogDeleteMediaBinding>() {
    private val mViewModel: MineViewModel by viewModel()
    /**
     * Runs when the delete button is tapped. deleteListener replaces it.
     */
    var listener: () -> Unit = {}
    var pictureListener: () -> Unit = {}

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): SheetDialogDeleteMediaBinding {
        return SheetDialogDeleteMediaBinding.inflate(inflater, container, attachToParent)
    }

    override fun initConfig() {
        initViewModel()
        initView()
    }

    private fun initView() {
        mBinding.tvClose.setOnClickListener {
            dismiss()
        }
        mBinding.tvDelete.setOnClickListener {
            // The callback runs before dismiss, so it fires while the sheet is still showing.
            listener.invoke()
            dismiss()
        }
        mBinding.llPicture.setOnClickListener {
            pictureListener.invoke()
            dismiss()
        }
    }

    fun deleteListener(e: () -> Unit) {
        listener = e
    }

    fun bigPictureListener(e: () -> Unit) {
        pictureListener = e
    }

    private fun initViewModel() {

    }

    companion object {
        const val TAG = "DeleteMediaDialog"
    }
}
