/*
 * Opens the edit-profile sheet over the mine dialog and wires its three callbacks back into that
 * dialog's bindings and user data, then logs an analytics event. The nickname callback focuses the
 * inline nickname field. The ID callback allows one change per account. The introduction callback
 * copies the new text into the dialog.
 */
package com.velvotec.knoknok.mine.ui

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.AnalyticsUtils
import com.velvotec.knoknok.common.utils.ToastUtil

internal class EditProfileClickListener(private val sheetDialog: MineSheetDialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val editProfileSheetDialog = EditProfileSheetDialog()
        editProfileSheetDialog.nicknameListener {
            KeyboardUtils.showSoftInput(sheetDialog.mBinding.etNickname)
            // Puts the cursor after the existing nickname, so typing appends to it.
            sheetDialog.mBinding.etNickname.setSelection(sheetDialog.mBinding.etNickname.text.length)
        }
        editProfileSheetDialog.knoknokIdListener {
            // A value of 1 means the ID has already been changed; when userData is null, the check
            // fails and editing is allowed.
            if (sheetDialog.userData?.isChangeUid == 1) {
                ToastUtil.showToastShort(
                    sheetDialog.getString(
                        R.string.already_edit_knoknok_id
                    )
                )
                return@knoknokIdListener
            }
            val editKnoknokDialog = EditKnoknokDialog()
            editKnoknokDialog.addListener {
                sheetDialog.mBinding.tvKnoknok.text = it
                // Recording the change locally makes the check above block a second edit in the
                // same dialog; when userData is null, only the label changes.
                sheetDialog.userData?.isChangeUid = 1
                sheetDialog.userData?.uid = it
            }
            editKnoknokDialog.show(sheetDialog.parentFragmentManager, "EditKnoknokDialog")
        }
        editProfileSheetDialog.introductionsListener {
            sheetDialog.mBinding.tvIntroductions.text = it
        }
        editProfileSheetDialog.show(sheetDialog.childFragmentManager, "EDIT_PROFILE")
        AnalyticsUtils.logEvent(
            "mine_edit",
            "我的弹窗展示_编辑资料点击"
        )
    }
}
