/*
 * Holds no state of its own: the callbacks registered before show capture the caller's sheet and
 * userData, and they act on those whenever the edit sheet reports a choice.
 */
package com.velvotec.knoknok.mine.ui

import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.KeyboardUtils
import com.velvotec.knoknok.R
import com.velvotec.knoknok.bean.user.UserInfoData
import com.velvotec.knoknok.common.utils.ToastUtil

/**
 * Opens the edit-profile sheet for the profile shown in [MineSheetDialog] and writes its results
 * back into that sheet's views and [UserInfoData].
 */
class EditProfileDialog {
    fun showDialog(sheetDialog: MineSheetDialog, fragmentManager: FragmentManager, tag: String?, userData: UserInfoData) {
        val dialog = EditProfileSheetDialog()
        dialog.nicknameListener {
            KeyboardUtils.showSoftInput(sheetDialog.mBinding.etNickname)
            // Moves the cursor to the end of the current text, so typing adds to the existing
            // nickname.
            sheetDialog.mBinding.etNickname.setSelection(sheetDialog.mBinding.etNickname.text.length)
        }
        dialog.knoknokIdListener {
            // The id can be changed only once.
            if (userData.isChangeUid == 1) {
                ToastUtil.showToastShort(sheetDialog.getString(R.string.already_edit_knoknok_id))
                return@knoknokIdListener
            }
            val editKnoknokDialog = EditKnoknokDialog()
            // A new id updates the view and userData together, and isChangeUid becomes 1, so the
            // next tap takes the early return above.
            editKnoknokDialog.addListener {
                sheetDialog.mBinding.tvKnoknok.text = it
                userData.isChangeUid = 1
                userData.uid = it
            }
            editKnoknokDialog.show(sheetDialog.parentFragmentManager, "EditKnoknokDialog")
        }
        dialog.introductionsListener {
            // Only the text view is updated; this callback leaves userData untouched.
            sheetDialog.mBinding.tvIntroductions.text = it
        }
        dialog.show(fragmentManager, tag ?: EditProfileSheetDialog.TAG)
    }
}
