/*
 * Shows an app update prompt whose message, download URL and force flag come from fragment
 * arguments read in initConfig. The force flag sets the behaviour: 0 lets the user tap outside or
 * press "Later" to close it, while 1 keeps it open and forbids scrolling. The main button sends
 * the user to the app's store listing.
 */
package com.velvotec.knoknok.main.ui

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.chat.ChatViewModel
import com.velvotec.knoknok.databinding.SheetDialogAppVersionBinding
import com.velvotec.knoknok.mine.MineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AppUpdateDialog : BaseSheetFragmentKt<SheetDialogAppVersionBinding>() {

    companion object {
        const val DOWN_URL = "down_url"
        const val TEXT = "text"
        const val IS_FORCE = "isForce"
        const val TAG = "AppUpdateDialog"
    }

    private val mViewModel: ChatViewModel by viewModel()
    private val mMineViewModel: MineViewModel by viewModel()

    private var text: String? = null
    private var downUrl: String? = null
    /**
     * Bundle.getInt returns 0 for a missing key, so an absent flag means optional. isForce is null
     * only when there are no arguments at all; in that case the isForce == 0 checks fail, so
     * tapping outside and "Later" do not close the sheet, yet scrolling stays allowed.
     */
    private var isForce: Int? = 0

    override fun initConfig() {
        text = arguments?.getString(TEXT)
        downUrl = arguments?.getString(DOWN_URL)
        isForce = arguments?.getInt(IS_FORCE)
        // For example, isForce 0 gives true (tapping outside dismisses), while 1 gives false.
        dialog?.setCanceledOnTouchOutside(isForce == 0)
        initViewModel()
        initView()
        initData()
    }

    private fun initView() {
        mBinding.text.setText(text)
        // "Later" dismisses the sheet only when the update is optional.
        mBinding.tvLater.setOnClickListener {
            if (isForce == 0) {
                dismiss()
            }
        }
        mBinding.btnNext.setOnClickListener {
            toGooglePlay()
        }
    }

    // Opens the Play Store app, falls back to the web page, and toasts a failure otherwise
    private fun toGooglePlay() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=${AppUtils.getAppPackageName()}")
            // Limiting the intent to the Play Store package makes resolveActivity return null on
            // devices without it, which triggers the web fallback.
            intent.setPackage("com.android.vending")
            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(intent)
            } else {
                // The web URL has no package restriction, so any browser can handle it.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data =
                    Uri.parse("https://play.google.com/store/apps/details?id=${AppUtils.getAppPackageName()}")
                if (intent.resolveActivity(requireActivity().packageManager) != null) {
                    startActivity(intent)
                } else {
                    ToastUtils.showShort(getString(R.string.fail))
                }
            }
        } catch (e: Exception) {
            ToastUtils.showShort(getString(R.string.fail))
        }

    }

    override fun isForbidScroll(): Boolean {
        // Only an exact 1 returns true; 0, null or any other value returns false.
        return isForce == 1
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ) = SheetDialogAppVersionBinding.inflate(inflater, container, attachToParent)

    private fun initData() {

    }

    private fun initViewModel() {
    }
}
