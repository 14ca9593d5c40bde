/*
 * Bottom sheet that lists contact channels, each row opening its own target: a Twitter handle
 * through IntentUtils, a TikTok profile by deep link guarded by an app check, an email chooser,
 * and a Discord invite inside HtmlActivity. getViewBinding feeds the layout to the base sheet, and
 * initConfig attaches the click handlers.
 */
package com.velvotec.knoknok.main.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.IntentUtils
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.SheetDialogContactUsBinding

class ContactUsDialog : BaseSheetFragmentKt<SheetDialogContactUsBinding>() {
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): SheetDialogContactUsBinding {
        return SheetDialogContactUsBinding.inflate(inflater, container, attachToRoot)
    }

    override fun initConfig() {
        initView()
    }

    private fun initView() {
        mBinding.apply {
            tvTwitter.setOnClickListener {
                IntentUtils.toTwitter(requireActivity(), "example_handle")
            }
            tvTiktok.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The link uses a custom scheme, so it resolves only to an app that registered
                // that scheme.
                intent.data = Uri.parse("snssdk1180://user/profile/0000000000000000000")
                // Only open the profile when an installed app can handle the link
                val pm = activity?.packageManager
                // pm is null once the fragment is detached from its activity, which also leaves
                // info null and shows the install toast.
                val info: ResolveInfo? = pm?.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                if (info != null) {
                    startActivity(intent)
                } else {
                    ToastUtil.showToastShort(getString(R.string.install_tiktok))
                }
            }
            tvGmail.setOnClickListener {
                val intent = Intent(Intent.ACTION_SEND)
                intent.setType("plain/text")
                // EXTRA_EMAIL takes an array of recipients, so the one address is wrapped in
                // arrayOf.
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("team@mail.example"))
                startActivity(Intent.createChooser(intent, ""))
            }
            tvDiscord.setOnClickListener {
                // Discord opens in the in-app WebView, and because a title is passed, HtmlActivity
                // keeps it instead of the page's own title.
                val intent = Intent(requireContext(), HtmlActivity::class.java)
                intent.putExtra(HtmlActivity.INTENT_URL, "https://discord.gg/example")
                intent.putExtra(HtmlActivity.INTENT_TITLE, "Discord")
                startActivity(intent)
            }
        }
    }

    /**
     * Defaults to a no-op lambda, so it can be called without a null check; removeListener only
     * stores a new one.
     */
    var listener: () -> Unit = {}

    fun removeListener(e: () -> Unit) {
        listener = e
    }

    companion object {
        const val TAG = "ContactUsDialog"
    }

}
