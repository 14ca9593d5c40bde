/*
 * Presents the login choices: phone login opens PhoneActivity and records an analytics event, and
 * the wallet button hands off to network selection. An agreement line opens a web page. Its text
 * is built from four string resources, and only the user-agreement and privacy-policy pieces are
 * coloured white, by character offsets.
 */
package com.velvotec.knoknok.login.ui

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.AnalyticsUtils
import com.velvotec.knoknok.databinding.ActivityLoginMethodBinding
import com.velvotec.knoknok.main.ui.HtmlActivity

class LoginMethodActivity : BaseActivityKt() {

    /**
     * The layout is set on first access, which happens inside initView.
     */
    private val mBinding: ActivityLoginMethodBinding by lazy {
        ActivityLoginMethodBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }
    }

    override fun initConfig(savedInstanceState: Bundle?) {
        initView()
    }

    override fun setStatusBarColor() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            fitsSystemWindows(false)
            keyboardEnable(true)
            // init applies the settings configured above, so it must stay last in this block.
            init()
        }
    }

    private fun initView() {
        mBinding.btnPhone.setOnClickListener {
            startActivity(Intent(this, PhoneActivity::class.java))
            AnalyticsUtils.logEvent("login_phone", "手机号登录点击")
        }

        val tip = getString(R.string.agreement_tip)
        val user = getString(R.string.agreement_user)
        val and = getString(R.string.and)
        val privacy = getString(R.string.privacy_policy)

        val str = tip + user + and + privacy
        val spannableString = SpannableString(str).apply {
            // The offsets come from the joined pieces. If tip is 10 characters and user is 4, this
            // span covers indices 10 to 14, exactly the user piece.
            setSpan(ForegroundColorSpan(ContextCompat.getColor(this@LoginMethodActivity, R.color.white)),
                tip.length, (tip + user).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // This span starts after tip, user and the "and" string and runs to the end, so only
            // the privacy piece is coloured.
            setSpan(ForegroundColorSpan(ContextCompat.getColor(this@LoginMethodActivity, R.color.white)),
                (tip + user + and).length, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // append adds to any text the layout already holds rather than replacing it.
        mBinding.tvAgreement.append(spannableString)

        // The whole text view is one click target, so tapping any part opens the same page, titled
        // with the user, "and" and privacy strings joined.
        mBinding.tvAgreement.setOnClickListener {
            startActivity(Intent(this, HtmlActivity::class.java).apply {
                this.putExtra("url", "http://m.service.example/privacy.html")
                this.putExtra("title", user + and + privacy)
            })
        }

        mBinding.btnWallet.setOnClickListener {
            SelectNetworkActivity.toSelectNetworkActivity(this@LoginMethodActivity)
        }
    }
}
