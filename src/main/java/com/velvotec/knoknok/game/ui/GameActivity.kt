/*
 * Hosts a web game in a WebView and relays events between the page and native dialogs. initConfig
 * reads the game data, type and mute flag from the launch Intent, then registers the LiveData
 * observer before the WebView loads the game URL. Each message from the page is a JSON string
 * parsed into GameNativeData and dispatched by its type. Load success gets a mute or unmute reply,
 * while pause, settings and end open dialogs whose choices go back through the page's
 * addNativeEvent function. The end dialog returns the score to the caller and finishes.
 */
package com.velvotec.knoknok.game.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gyf.immersionbar.ImmersionBar
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.knoknok.databinding.ActivityGameBinding
import com.velvotec.knoknok.game.GameJava
import com.velvotec.knoknok.game.data.GameDetailsData
import com.velvotec.knoknok.game.data.GameNativeData
import com.velvotec.knoknok.game.data.GameNativeEventType
import com.orhanobut.logger.Logger
import java.lang.reflect.InvocationTargetException

class GameActivity : BaseActivityKt() {
    /**
     * On first access, inflates the binding by calling its static inflate method through
     * reflection and sets it as content view, so the first read of mBinding also attaches the
     * layout.
     */
    internal val mBinding by lazy {
        val inflate = ActivityGameBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityGameBinding
        setContentView(inflate.root)
        inflate
    }
    private var gameType = 0
    var isMute = false
    /**
     * Handed to the JavaScript interface object created in initWebView; every string that lands
     * here is handled by the observer in initViewModel.
     */
    private val liveData = MutableLiveData<String>()
    var json = ""
    /**
     * Holds the latest parsed message; dialog listeners read it when they fire, so they see the
     * newest message, not necessarily the one that opened the dialog.
     */
    var gameNativeData: GameNativeData? = null
    /**
     * Must be present in the launch Intent, since the !! in initConfig throws otherwise.
     */
    lateinit var gameData: GameDetailsData

    companion object {
        /**
         * 跳转游戏页面
         * @param context 上下文
         * @param gameData 游戏数据
         */
        fun toGameActivity(context: Context, gameData: GameDetailsData, gameType: Int, isMute: Boolean) {
            val intent = Intent(context, GameMatchActivity::class.java)
            // These keys must match the ones read back in initConfig.
            intent.putExtra("gameData", gameData)
            intent.putExtra("gameType", gameType)
            intent.putExtra("isMute", isMute)
            context.startActivity(intent)
        }
    }

    override fun initConfig(savedInstanceState: Bundle?) {
        gameData = intent.getParcelableExtra("gameData")!!
        gameType = intent.getIntExtra("gameType", 0)
        isMute = intent.getBooleanExtra("isMute", false)
        // The observer is registered before initView starts loading the page, so early messages
        // such as load success are not missed.
        initViewModel()
        initView()
    }

    override fun setStatusBarColor() {
        ImmersionBar.with(this).run {
            fullScreen(true)
            init()

        }
    }

    private fun initViewModel(): Unit = with(liveData) {
        observe(this@GameActivity){

            json = it
            Logger.e(json)
            // A null or unrecognized type matches no branch below and the message is ignored.
            gameNativeData = Gson().fromJson(json, GameNativeData::class.java)
            when (gameNativeData?.type) {
                GameNativeEventType.GameLoadSuc.value -> {
                    // Mute is fixed at launch; the reply is sent again each time the page reports
                    // a successful load.
                    if (isMute) {
                        val jsonObject = JsonObject()
                        jsonObject.addProperty("type", GameNativeEventType.NativeMute.value)
                        // The JSON is wrapped in single quotes, so addNativeEvent receives it as a
                        // string literal rather than an object.
                        val loadJS = "javascript:addNativeEvent('${jsonObject}')"
                        mBinding.webView.loadUrl(loadJS)
                    } else {
                        val jsonObject = JsonObject()
                        jsonObject.addProperty("type", GameNativeEventType.CancelNativeMute.value)
                        val loadJS = "javascript:addNativeEvent('${jsonObject}')"
                        mBinding.webView.loadUrl(loadJS)
                    }
                }
                GameNativeEventType.GamePause.value -> {
                    val dialog = GamePauseDialog()
                    val bundle = Bundle()
                    // Missing score or pause fields default to 0 before reaching the dialog.
                    bundle.putInt("score", gameNativeData?.data?.score ?: 0)
                    bundle.putInt("pause", gameNativeData?.data?.pause ?: 0)
                    bundle.putInt("gameId", gameData.gameId)
                    dialog.arguments = bundle
                    dialog.setEndsListener {
                        val jsonObject = JsonObject()
                        jsonObject.addProperty("type", GameNativeEventType.NativeEnd.value)
                        val loadJS = "javascript:addNativeEvent('${jsonObject}')"
                        mBinding.webView.loadUrl(loadJS)
                    }
                    dialog.setGameContinueListener {
                        val jsonObject = JsonObject()
                        jsonObject.addProperty("type", GameNativeEventType.NativeContinue.value)
                        val loadJS = "javascript:addNativeEvent('${jsonObject}')"
                        mBinding.webView.loadUrl(loadJS)
                    }
                    dialog.show(supportFragmentManager, "GamePauseDialog")
                }
                GameNativeEventType.GameSettings.value -> {
                    val dialog = GameSettingDialog()
                    val bundle = Bundle()
                    bundle.putInt("effect", gameNativeData?.data?.settings?.effect ?: 0)
                    bundle.putInt("music", gameNativeData?.data?.settings?.music ?: 0)
                    bundle.putInt("shake", gameNativeData?.data?.settings?.shake ?: 0)
                    dialog.arguments = bundle
                    // A setting the page sent as -1 is left out of the reply; e.g. effect 1, music
                    // -1, shake 0 sends only effect and shake. The check uses the values from the
                    // message, not the new choices.
                    dialog.setListener { effect, music, shake ->
                        val jsonObject = JsonObject()
                        jsonObject.addProperty("type", GameNativeEventType.NativeSettings.value)
                        val data = JsonObject()
                        if (gameNativeData?.data?.settings?.effect != -1) {
                            data.addProperty("effect", effect)
                        }
                        if (gameNativeData?.data?.settings?.music != -1) {
                            data.addProperty("music", music)
                        }
                        if (gameNativeData?.data?.settings?.shake != -1) {
                            data.addProperty("shake", shake)
                        }

                        jsonObject.add("data", data)
                        val loadJS = "javascript:addNativeEvent('${jsonObject}')"
                        mBinding.webView.loadUrl(loadJS)
                    }
                    dialog.show(supportFragmentManager, "GameSettingDialog")
                }
                GameNativeEventType.GameEnd.value -> {
                    val dialog = GameEndDialog()
                    val bundle = Bundle()
                    bundle.putInt("score", gameNativeData?.data?.score ?: 0)
                    dialog.arguments = bundle
                    // The returned score is read when OK is pressed, defaulting to 0 if the latest
                    // message has none.
                    dialog.setGameContinueListener {
                        Intent().run {
                            putExtra("score", gameNativeData?.data?.score ?: 0)
                            setResult(Activity.RESULT_OK, this)
                            finish()
                        }
                    }
                    dialog.show(supportFragmentManager, GameEndDialog.TAG)
                }
            }
        }
    }

    private fun initView() {
        initWebView()
    }

    /**
     * 初始化WebView
     */
    private fun initWebView() {
        // Turns off universal file-URL access through reflection; any failure is only printed and
        // setup continues.
        try {
            val agentWeb = mBinding.webView.settings
            val cls = agentWeb.javaClass
            val method = cls.getMethod(
                "setAllowUniversalAccessFromFileURLs",
                Boolean::class.javaPrimitiveType
            )
            if (method != null) {
                method.invoke(mBinding.webView.settings, false)
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }

        // Returning false lets the WebView load every navigation itself rather than handing it to
        // another app.
        mBinding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                return false
            }
        }
        mBinding.webView.settings.run {
            javaScriptEnabled = true
            setAppCacheEnabled(true)
            //默认缓存模式
            cacheMode = WebSettings.LOAD_DEFAULT
            //App端的缓存指定路径。
            setAppCachePath(cacheDir.path)
            //是否开启缩放
            setSupportZoom(false)
            //设置是否可以缩放
            builtInZoomControls = false
            //是否显示缩放按钮
            displayZoomControls = false
            //是否阻塞网络图片
            blockNetworkImage = false
            //加载图片
            loadsImagesAutomatically = true
            //告诉WebView启用安全浏览检查
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setSafeBrowsingEnabled(true)
            }
            //支持通过JS打开新窗口
            javaScriptCanOpenWindowsAutomatically = true
            //启用DOM存储
            domStorageEnabled = true
            //支持多窗口
            setSupportMultipleWindows(true)
            //启用宽视图模式支持meta视图标签的WebView
            useWideViewPort = true
            //缩放屏幕以适合WebView的布局比例
            loadWithOverviewMode = true
            //不允许访问文件
            allowFileAccess = false
            //启用或禁用WebView的地理定位
            setGeolocationEnabled(true)
        }
        mBinding.webView.fitsSystemWindows = true
        // Renders the WebView in a hardware layer; after this the page gets the interface named
        // gameInterface and the game URL is loaded.
        mBinding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        //交互通道
        mBinding.webView.addJavascriptInterface(GameJava(this, liveData), "gameInterface")
        //加载游戏地址
        mBinding.webView.loadUrl(gameData.url)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returns without calling super, so the default back handling started by
        // Activity.onKeyDown is skipped and back does not leave the game this way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

}
