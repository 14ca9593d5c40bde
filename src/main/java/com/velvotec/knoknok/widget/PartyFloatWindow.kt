/*
 * Shows one overlay bubble above other apps, and tapping it brings the stored activity's task to
 * the front. The shared instance keeps the view, window manager and shown flag, so a second
 * showFloatBox while shown does nothing and hideFloatBox only acts after a show. The window type
 * is chosen by Android version.
 */
package com.velvotec.knoknok.widget

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.velvotec.knoknok.R
import com.velvotec.knoknok.base.BaseApplication

/**
 * 活动气泡，后台时点击将应用任务移到前台
 */
class PartyFloatWindow private constructor() {
    private var mView: View? = null //气泡view
    private lateinit var mWindowManager: WindowManager //WindowManager
    private var isShow: Boolean = false //是否显示气泡
    private var mActivity: Activity? = null   //activity
    /**
     * 显示气泡
     */
    fun showFloatBox(activity:Activity) {
        if (isShow) {
            return
        }
        this.mActivity =activity
        // The application context is used, so the window is not tied to the activity passed in.
        mWindowManager = BaseApplication.getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val wmParams = createLayoutParams()
        mView = LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.party_float_box, null)
        mView?.setOnClickListener{
            mActivity?.let {
                val activityManager = BaseApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // 重点在下面这里这里  moveTaskToFront 方法 两个参数的方法
                activityManager.moveTaskToFront(it.taskId, 0)
            }
        }
        mWindowManager.addView(mView, wmParams)
        isShow = true
    }

    /**
     * 隐藏悬浮窗
     */
    fun hideFloatBox() {
        if (isShow) { //当前已经显示悬浮窗
            mView?.also {
                mWindowManager.removeView(mView)
            }
            // Cleared so the next show inflates a fresh view.
            mView = null
            isShow = false
        }
    }

    /***
     * 创建LayoutParams对象
     */
    private fun createLayoutParams(): WindowManager.LayoutParams {
        //系统提示窗口，一个规范适配类型，保证在Android8.0手机上可以显示在其他应用上面
        var TYPE_PHONE = WindowManager.LayoutParams.TYPE_PHONE
        //android4.4-6.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            TYPE_PHONE = WindowManager.LayoutParams.TYPE_TOAST
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){  //android8.0+
            TYPE_PHONE = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        }
        val wmParams = WindowManager.LayoutParams()
        wmParams.type = TYPE_PHONE
        // Not focusable, so key input goes to the windows behind; not touch-modal, so touches
        // outside the bubble pass through.
        wmParams.flags=WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        wmParams.format = PixelFormat.TRANSLUCENT
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        wmParams.gravity = Gravity.CENTER
        // With CENTER gravity x is an offset from the centre; it is set to the full screen width
        // in pixels.
        wmParams.x = BaseApplication.getContext().resources.displayMetrics.widthPixels
        wmParams.y = 0
        return wmParams
    }

    companion object {
        val instance: PartyFloatWindow by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PartyFloatWindow()
        }
    }

}
