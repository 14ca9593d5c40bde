/*
 * A base activity for the app's screens. onCreate sets the orientation, creates the loading
 * dialog, styles the status bar and then hands off to the subclass's initConfig. View bindings
 * come from lazy delegates that set the content view the first time they are read. The class also
 * hides the soft keyboard when the user taps outside a focused EditText. It can report keyboard
 * show and hide events by watching the decor view's layout; that listener is added in onResume and
 * removed in onPause.
 */
package com.velvotec.common.base.ui

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBinding

import com.gyf.immersionbar.ImmersionBar
import com.hjq.language.MultiLanguages
import com.velvotec.common.R
import com.velvotec.common.widget.LoadingDialog

import kotlin.math.abs

/**
 *    desc   : Activity 基类
 */
abstract class BaseActivityKt : AppCompatActivity() {
  /** 上下文对象 */
  lateinit var mContext: Context

  /**
   * Time of the last click that isFastClick accepted; clicks rejected as fast do not update it.
   */
  private var lastClickTime: Long = 0

  /** 加载对话框 */
  private lateinit var mLoadingDialog: LoadingDialog

  /**
   * Read only in onResume and onPause, so a change made through enableKeyboardStateListener takes
   * effect at the next resume or pause.
   */
  private var mEnableListenKeyboardState = false

  companion object {}

  override fun onCreate(savedInstanceState: Bundle?) {
    // On API 26 a translucent or floating activity gets an unspecified orientation instead of the
    // portrait lock; the reset is done before super.onCreate.
    val translucentOnApi26 = Build.VERSION.SDK_INT == 26 && isTranslucentOrFloating()
    if (translucentOnApi26) {
      fixOrientation()
    }
    super.onCreate(savedInstanceState)

    // 设置竖屏
    if (!translucentOnApi26) {
      requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
    mContext = this
    // Built here, so calling showLoading or dismissLoading before onCreate throws because the
    // lateinit field is not yet set.
    mLoadingDialog = LoadingDialog(this, false)
    setStatusBarColor()
    // Runs after the status bar is styled, so a subclass can read its lazy binding here and set
    // the content view.
    initConfig(savedInstanceState)
    val lifecycleViewModel = getLifecycleViewModel()
    lifecycleViewModel?.let(lifecycle::addObserver)
  }

  override fun onDestroy() {
    super.onDestroy()
    val lifecycleViewModel = getLifecycleViewModel()
    lifecycleViewModel?.let(lifecycle::removeObserver)
  }

  abstract fun initConfig(savedInstanceState: Bundle?)

  /** `val mBinding by inflate<XBinding>()`: inflated and set as content view on first read */
  inline fun <reified VB : ViewBinding> inflate(): Lazy<VB> = inflate(VB::class.java)

  /**
   * Calls the binding class's static inflate(LayoutInflater) through reflection; a class without
   * that method makes getMethod throw on the first read.
   */
  @Suppress("UNCHECKED_CAST")
  fun <VB : ViewBinding> inflate(clazz: Class<VB>): Lazy<VB> =
    inflateBinding { clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, it) as VB }

  /**
   * The binding is created and set as the content view on the first read of the delegate, not when
   * the delegate is made.
   */
  fun <VB : ViewBinding> inflateBinding(block: (LayoutInflater) -> VB): Lazy<VB> =
    lazy { block(layoutInflater).also { setContentView(it.root) } }

  /** 需要添加到 [lifecycle] 的 LifecycleObserver */
  fun getLifecycleViewModel(): LifecycleObserver? = null

  /** 设置Statusbar颜色 */
  open fun setStatusBarColor() {
    with(ImmersionBar.with(this)) {
      statusBarColor(R.color.white)
      statusBarDarkFont(true)
      fitsSystemWindows(true)
      keyboardEnable(true)
      init()
    }
  }

  /**
   * 快速点击判断
   */
  @Synchronized
  open fun isFastClick(): Boolean {
    val currentTimeMillis = System.currentTimeMillis();
    // 500 ms window measured from the last accepted click: clicks at 1000, 1300 and 1600 ms return
    // false, true and false, because 1300 is compared against 1000.
    if (currentTimeMillis - lastClickTime < 500) {
      return true;
    }
    lastClickTime = currentTimeMillis;
    return false;
  }

  /** LiveData 监听 */
  protected fun <T> LiveData<T>.observerKt(block: (T) -> Unit) {
    // The activity is the lifecycle owner, so the observer is removed automatically when the
    // activity is destroyed.
    observe(this@BaseActivityKt) { block(it) }
  }


  /**
   * Reads the hidden Window styleable and the hidden ActivityInfo.isTranslucentOrFloating through
   * reflection; any exception leaves the result false.
   */
  private fun isTranslucentOrFloating(): Boolean {
    var isTranslucentOrFloating = false
    try {
      val styleableClass = Class.forName("com.android.internal.R\$styleable")
      val windowStyleable = styleableClass.getField("Window")
      val intArray = windowStyleable[null] as IntArray
      val ta = obtainStyledAttributes(intArray)
      val m = ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
      m.isAccessible = true
      isTranslucentOrFloating = m.invoke(null, ta) as Boolean
      m.isAccessible = false
    } catch (e: Exception) {
      e.printStackTrace()
    }

    return isTranslucentOrFloating;
  }

  private fun fixOrientation(): Boolean {
    try {
      // Changes the activity's own ActivityInfo through reflection; on failure it prints the stack
      // trace and returns false.
      val field = Activity::class.java.getDeclaredField("mActivityInfo")
      field.isAccessible = true
      val o = field[this] as ActivityInfo
      o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
      field.isAccessible = false
      return true
    } catch (e: Exception) {//抛出NoSuchFieldException
      e.printStackTrace()
      return false
    }
  }

  // 开启加载框
  fun showLoading() {
    if(!mLoadingDialog.isShowing) {
      mLoadingDialog.showDialog(this, false)
    }
  }

  // 消失加载框
  fun dismissLoading() {
    mLoadingDialog.dismissDialog()
  }

  fun showKeyboard(view: View) {
    val manager: InputMethodManager =
      view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Focus is requested first so that the view has input focus when the keyboard is asked to show
    // for it.
    view.requestFocus()
    manager.showSoftInput(view, 0)
  }


  //隐藏键盘
  fun hideInputKeyboard() {
    // Does nothing when no view has focus.
    if (currentFocus != null) {
      val manager =
        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
      manager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
    }
  }


  open fun enableKeyboardStateListener(enable: Boolean) {
    mEnableListenKeyboardState = enable
  }

  /**
   * 是否在点击屏幕其它地方时自动关闭键盘
   */
  open fun isClickCloseKeyboard(): Boolean = true

  open fun onKeyboardStateChanged(isShow: Boolean, height: Int) {}

  private val onKeyboardStateChangedListener = object : ViewTreeObserver.OnGlobalLayoutListener {
    var isCurrentActive = false
    var mScreenHeight = 0

    override fun onGlobalLayout() {
      val r = Rect()
      // keyboardHeight is the screen height minus the visible frame's bottom. With a 2000 px
      // screen, a bottom of 1200 gives 800, which is more than 500 and counts as shown. A bottom
      // of 1900 gives 100 and counts as hidden.
      window.decorView.getWindowVisibleDisplayFrame(r)
      val screenHeight = getScreenHeight()
      val keyboardHeight = screenHeight - r.bottom

      // 可见区域被遮挡超过屏幕高度的 1/4 时视为键盘弹出
      val isActive = abs(keyboardHeight) > screenHeight / 4

      // The callback fires only on a change of state. The state starts as hidden, so the first
      // call reports the keyboard being shown.
      if (isCurrentActive != isActive) {
        isCurrentActive = isActive
        onKeyboardStateChanged(isCurrentActive, keyboardHeight)
      }
    }

    private fun getScreenHeight(): Int {
      // The display height is read once and cached for the life of the listener.
      if (mScreenHeight > 0) {
        return mScreenHeight
      }
      val metrics = Point()
      (getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(metrics)
      mScreenHeight = metrics.y
      return mScreenHeight
    }
  }

  override fun onResume() {
    super.onResume()
    if (mEnableListenKeyboardState) {
      addKeyboardStateListener()
    }
  }

  override fun onPause() {
    super.onPause()
    if (mEnableListenKeyboardState) {
      removeKeyBoardStateListener()
    }
  }

  private fun addKeyboardStateListener() {
    window.decorView.viewTreeObserver.addOnGlobalLayoutListener(onKeyboardStateChangedListener)
  }

  private fun removeKeyBoardStateListener() {
    window.decorView.viewTreeObserver
      .removeOnGlobalLayoutListener(onKeyboardStateChangedListener)
  }

  /**
   * 点击其它位置时关闭键盘
   */
  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    // Only ACTION_DOWN is checked. The event is always passed on to super, so the touched view
    // still receives it.
    if (ev.action == MotionEvent.ACTION_DOWN && isClickCloseKeyboard()) {
      // getCurrentFocus可以知道当前是哪个控件处于焦点状态
      if (isShouldHideInput(currentFocus, ev)) {
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
      }
    }
    return super.dispatchTouchEvent(ev)
  }

  /**
   * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏（重写了该方法，所以再点击屏幕时，
   * getCurrentFocus不为null，EditText的坐标是（0，0，0，0）的位置，所以会出出现一直无法隐藏的情况）
   */
  fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
    if (v is EditText) {
      val leftTop = intArrayOf(0, 0)
      // The window coordinates are compared with the event's coordinates. With the field at left
      // 100, top 400 and size 300×80, a touch at (250, 450) keeps the keyboard and a touch at
      // (250, 600) hides it. A touch exactly on an edge counts as outside.
      v.getLocationInWindow(leftTop)
      val left = leftTop[0]
      val top = leftTop[1]
      val bottom = top + v.getHeight()
      val right = left + v.getWidth()
      return !(event.x > left && event.x < right
              && event.y > top && event.y < bottom)
    }
    // A focused view that is not an EditText, or no focused view at all, never hides the keyboard.
    return false
  }


  /**
   * 重写该方法以正确加载多语言
   */
  override fun attachBaseContext(newBase: Context?) {
    // The base context is wrapped by MultiLanguages so that resources resolve in the language the
    // app has set.
    super.attachBaseContext(MultiLanguages.attach(newBase))
  }

}
