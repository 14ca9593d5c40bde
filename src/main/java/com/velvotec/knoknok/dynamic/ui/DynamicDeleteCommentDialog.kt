/*
 * Asks the user to confirm deleting one comment, then asks DynamicViewModel to delete it by the
 * comment's momentSocialId. The result is observed with this fragment as owner. On success, the
 * callback stored by deleteListener runs and the sheet closes. On failure, a short toast shows
 * resultMsg and the sheet stays open, so the user can tap delete again or cancel. The comment
 * comes in through the constructor, and the default with empty and zero fields lets the class be
 * built without arguments.
 */
package com.velvotec.knoknok.dynamic.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.SheetDialogDynamicDeleteCommentBinding
import com.velvotec.knoknok.dynamic.DynamicViewModel
import com.velvotec.knoknok.dynamic.data.CommentUser
import com.velvotec.knoknok.dynamic.data.DynamicUserInfo
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 删除动态评论的弹框
 */
class DynamicDeleteCommentDialog(val data: CommentUser = CommentUser("", 0, null, 0, DynamicUserInfo("", 0, ""), 0)) :
    BaseSheetFragmentKt<SheetDialogDynamicDeleteCommentBinding>() {

    /**
     * Koin supplies this view model, scoped to this fragment.
     */
    private val mViewModel by viewModel<DynamicViewModel>()

    var listener: (() -> Unit) = {}

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): SheetDialogDynamicDeleteCommentBinding {
        return SheetDialogDynamicDeleteCommentBinding.inflate(inflater, container, attachToParent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore) without the caller's data: close it.
        if (savedInstanceState != null) dismiss()
    }

    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {

    }

    private fun initView() {

        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }

        mBinding.tvdelete.setOnClickListener {
            // Loading is shown before the request and hidden on the first result, whether it
            // succeeded or failed.
            showLoading()
            mViewModel.deleteDynamicComment(data.momentSocialId)
                .observe(this) {

                    dismissLoading()

                    // The caller is told only after the server reports success, so a failed delete
                    // never triggers its refresh.
                    if (it.isSuccess()) {
                        listener()
                        dismiss()
                    } else {
                        ToastUtil.showToastShort(it.resultMsg)
                    }


                }

        }


    }

    /**
     * 删除的回调
     */
    fun deleteListener(e: (() -> Unit)) {
        listener = e
    }


    private fun initData() {

    }

    companion object {
        const val TAG = "DynamicDeleteCommentDialog"
    }
}
