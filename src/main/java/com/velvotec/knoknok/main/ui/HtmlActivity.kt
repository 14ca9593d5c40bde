/*
 * Full-screen in-app browser: it reads a required URL and an optional title from the launching
 * intent, loads the URL in a WebView with JavaScript and a native bridge named invitefriends, and
 * shows the title in a toolbar. The WebViewClient keeps that bridge only on main-frame pages whose
 * host matches the first URL, and it fills in a missing title from the loaded page. toHtmlActivity
 * builds the intent, and initConfig must run before anything reads url, since url is lateinit.
 */
package com.velvotec.knoknok.main.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ActivityHtmlBinding
import com.velvotec.knoknok.main.HtmlJava

/**
 * @description Web 页面
 */
class HtmlActivity : BaseActivityKt() {
    /**
     * The first access inflates the layout and sets it as the content view, so the screen appears
     * only once initView touches mBinding.
     */
    private val mBinding: ActivityHtmlBinding by lazy {
        ActivityHtmlBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }
    }

    private var title: String? = null
    private lateinit var url: String

    override fun initConfig(savedInstanceState: Bundle?) {
        title = intent.getStringExtra(INTENT_TITLE)
        // The double-bang throws if the URL extra is missing; toHtmlActivity always supplies it.
        url = intent.getStringExtra(INTENT_URL)!!
        initView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        initWebView()
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        title?.let { mBinding.tvTitle.text = it }
    }

    private fun initWebView() {
        val webViewClient: WebViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Other hosts still load, but without the native bridge, which is kept for the
                // host of the page that was opened.
                if (request?.isForMainFrame == true) {
                    if (request?.url?.host == Uri.parse(this@HtmlActivity.url).host) {
                        view?.addJavascriptInterface(HtmlJava(this@HtmlActivity), "invitefriends")
                    } else {
                        view?.removeJavascriptInterface("invitefriends")
                    }
                }
                // Returning false lets the WebView load the request itself after the bridge has
                // been adjusted.
                return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Fall back to the page title when none was passed in
                view?.let {
                    it.title?.let { h5Title ->
                        if (TextUtils.isEmpty(title)) {
                            title = h5Title
                            mBinding.tvTitle.text = title
                        }
                    }
                }
            }
        }
        mBinding.webView.apply {
            this.webViewClient = webViewClient
            settings.apply {
                javaScriptEnabled = true
                // Enables the application cache
                setAppCacheEnabled(true)
                // Defines cache behavior
                cacheMode = WebSettings.LOAD_DEFAULT
                // Default cache file path
                setAppCachePath(cacheDir.path)
                // zoom
                setSupportZoom(false)
                builtInZoomControls = false
                displayZoomControls = false
                // images
                blockNetworkImage = false
                loadsImagesAutomatically = true
                // The safe browsing setting exists only from API 26.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    safeBrowsingEnabled = true
                }
                javaScriptCanOpenWindowsAutomatically = true
                domStorageEnabled = true
                setSupportMultipleWindows(true)
                useWideViewPort = true
                loadWithOverviewMode = true
                allowFileAccess = false
                setGeolocationEnabled(true)
            }
            fitsSystemWindows = true
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // The bridge is added before loadUrl so that the first page already sees it.
            addJavascriptInterface(HtmlJava(this@HtmlActivity), "invitefriends")
            loadUrl(this@HtmlActivity.url)
        }
        // The right toolbar text and its click action apply only when the URL contains this
        // marker; on other pages the click does nothing.
        if (url.contains("my_invite_friends")) {
            mBinding.tvRight.text = getString(R.string.fill_in_the_invitation_code)
        }
        mBinding.tvRight.setOnClickListener {
            // 填写邀请码
            if (url.contains("my_invite_friends")) {
                InputInviteCodeDialog().run {
                    show(supportFragmentManager, "InputInviteCodeDialog")
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back steps through the WebView's history first and leaves the screen only when there is
        // no page to go back to.
        return if (keyCode == KeyEvent.KEYCODE_BACK && mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    companion object {
        /**
         * 标题
         */
        const val INTENT_TITLE = "title"

        /**
         * 链接
         */
        const val INTENT_URL = "url"

        fun toHtmlActivity(
            context: Context,
            url: String,
            title: String?,
        ) {
            val intent = Intent(context, HtmlActivity::class.java)
            intent.putExtra(INTENT_URL, url)
            // A null or empty title is left out, so the page's own title is used once it finishes
            // loading.
            if (!TextUtils.isEmpty(title)) {
                intent.putExtra(INTENT_TITLE, title)
            }
            context.startActivity(intent)
        }
    }
}
