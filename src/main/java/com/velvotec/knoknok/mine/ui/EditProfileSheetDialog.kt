/*
 * Shows a bottom-sheet menu of profile edit entries. The avatar, hobby, purpose and introduction
 * entries start their activities directly. The nickname and ID entries only call host callbacks
 * and close the sheet, so the host must set those callbacks before showing it. The introduction
 * editor returns text through resultLauncher, which passes the "data" extra to
 * introductionsListener.
 */
package com.velvotec.knoknok.mine.ui

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.common.utils.AnalyticsUtils
import com.velvotec.knoknok.databinding.SheetDialogEditProfileBinding

class EditProfileSheetDialog : BaseSheetFragmentKt<SheetDialogEditProfileBinding>() {

    //改昵称弹窗逻辑
    var listener: () -> Unit = {}
    /**
     * Replaces the nickname callback; only one is kept, and it defaults to doing nothing.
     */
    fun nicknameListener(e: () -> Unit) {
        listener = e
    }

    /**
     * 改id弹窗逻辑
     */
    var idListener: () -> Unit = {}
    fun knoknokIdListener(e: () -> Unit) {
        idListener = e
    }

    /**
     * 改简介弹窗回调逻辑
     */
    var introductionsListener: (String) -> Unit = {}
    fun introductionsListener(e: (String) -> Unit) {
        introductionsListener = e
    }

    /**
     * Registered as a property initializer so registration happens while the fragment is
     * constructed, before it starts. Only RESULT_OK is forwarded; a missing extra becomes an empty
     * string, and a cancelled editor sends nothing.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            introductionsListener.invoke(result.data?.getStringExtra("data") ?: "")
        }
    }



    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): SheetDialogEditProfileBinding = SheetDialogEditProfileBinding.inflate(inflater, container, attachToRoot)

    override fun initConfig() {
        initView()
    }

    private fun initView() {
        mBinding.rlClose.setOnClickListener { dismiss() }
        mBinding.rlEditNickname.setOnClickListener {
            AnalyticsUtils.logEvent(
                "mine_edit_nickname",
                "我的弹窗展示_编辑资料点击_编辑昵称点击"
            )
            // The host callback runs before the sheet is dismissed.
            listener.invoke()
            dismiss()
        }
        // The sheet stays open while the avatar screen is shown.
        mBinding.rlChangeAvatar.setOnClickListener {
            CustomAvatarActivity.toCustomAvatarActivity(requireContext())
        }
        // This entry dismisses the sheet after starting its activity; the purpose entry below
        // leaves it open.
        mBinding.rlEditHobby.setOnClickListener {
            val intent = Intent(activity, AddHobbyActivity::class.java)
            startActivity(intent)
            dismiss()
            AnalyticsUtils.logEvent(
                "mine_edit_hobby",
                "我的弹窗展示_编辑资料点击_编辑兴趣点击"
            )
        }
        mBinding.rlEditPurpose.setOnClickListener {
            val intent = Intent(activity, AddPurposeActivity::class.java)
            startActivity(intent)
            AnalyticsUtils.logEvent(
                "mine_edit_purpose",
                "我的弹窗展示_编辑资料点击_编辑交友目的点击"
            )
        }
        mBinding.rlEditKnoknokId.setOnClickListener {
            idListener.invoke()
            dismiss()
        }
        // The sheet stays open here, and the edited text comes back through resultLauncher rather
        // than startActivity.
        mBinding.rlIntroductions.setOnClickListener {
            val intent = Intent(requireContext(), EditIntroductionsActivity::class.java)
            resultLauncher.launch(intent)
        }
    }

    companion object {
        const val TAG = "EDIT_PROFILE"
    }
}
