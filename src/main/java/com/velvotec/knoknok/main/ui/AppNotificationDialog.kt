/*
 * Asks the user to turn on notifications as one step of a dialog chain. The chain calls intercept,
 * which shows this dialog only when the app's notifications are disabled and otherwise hands
 * control straight to the next step. Once shown, the chain only resumes when the user leaves the
 * dialog, either through the next button, which opens the app's system settings page, or by
 * cancelling it.
 */
package com.velvotec.knoknok.main.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import com.velvotec.knoknok.chat.ChatViewModel
import com.velvotec.knoknok.databinding.SheetDialogAppNotificationBinding
import com.velvotec.knoknok.main.dialogChain.BaseChainDialog
import com.velvotec.knoknok.main.dialogChain.DialogChain
import com.velvotec.knoknok.mine.MineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AppNotificationDialog : BaseChainDialog<SheetDialogAppNotificationBinding>() {

    private val mViewModel: ChatViewModel by viewModel()
    private val mMineViewModel: MineViewModel by viewModel()

    companion object {
        const val DOWN_URL = "down_url"
        const val TEXT = "text"
        const val TAG = "AppNotificationDialog"
    }

    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initView() {
        mBinding.btnNext.setOnClickListener {
            intentToNotification(requireContext())
            dismiss()
            // The chain moves on right after the settings screen is launched, without waiting to
            // see whether the user actually enabled notifications.
            chain()?.process()
        }
        // Cancelling also advances the chain, so later dialogs still get their turn even if this
        // one is backed out of.
        dialog?.setOnCancelListener { chain()?.process() }
    }

    override fun intercept(chain: DialogChain) {
        super.intercept(chain)
        // Only show the dialog when notifications are turned off; otherwise move on in the chain
        if (!NotificationManagerCompat.from(chain.activity ?: chain.fragment?.requireContext()!!)
                .areNotificationsEnabled()
        ) {
            // Uses the activity's support fragment manager when there is an activity, else the
            // fragment's parent manager, with the same null precondition as the check above.
            this.show(chain.activity?.supportFragmentManager ?: chain.fragment?.parentFragmentManager!!,
                TAG)
        } else {
            chain.process()
        }
    }

    fun intentToNotification(context: Context) {
        val intent = Intent()
        intent.apply {
            // NEW_TASK allows the launch even when the given context is not an activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // On GINGERBREAD and newer, the app's own details page is opened through a URI of the
            // form package:<packageName>.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                data = Uri.fromParts("package", context.packageName, null)
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                action = "android.intent.action.VIEW"
                setClassName("com.android.settings", "com.android.settings.InstalledAppDetails")
                putExtra("com.android.settings.ApplicationPkgName", context.packageName)
            }
        }
        context.startActivity(intent)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ) = SheetDialogAppNotificationBinding.inflate(inflater, container, attachToParent)

    private fun initData() {

    }

    private fun initViewModel() {
    }

}
