/*
 * A base DialogFragment that creates its view binding in onCreateView from the subclass's
 * getViewBinding. After the view exists, onViewCreated registers the lifecycle observer, styles
 * the status bar, builds the loading dialog and then calls initConfig. onStart applies the cancel
 * options and a transparent window background each time the dialog starts.
 */
package com.velvotec.common.base.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleObserver
import androidx.viewbinding.ViewBinding

import com.gyf.immersionbar.ImmersionBar
import com.velvotec.common.R
import com.velvotec.common.widget.LoadingDialog

/**
 *    desc   : BaseDialogFragment封装
 */
abstract class BaseDialogFragmentKt<VB : ViewBinding> : DialogFragment() {

  /** ViewBinding */
  private var _binding: VB? = null
  /**
   * Throws if read before onCreateView or after onDestroy, because _binding is null then.
   */
  val mBinding: VB get() = _binding!!

  /** 上下文对象 */
  private lateinit var mContext: Context

  /** 加载对话框 */
  private lateinit var mLoadingDialog: LoadingDialog

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    _binding = getViewBinding(inflater, container, false)
    return mBinding.root
  }

  abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): VB

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Set in onCreate, before the dialog is created, so the style applies to it.
    setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseDialogFragmentStyle)
  }


  override fun onDestroy() {
    super.onDestroy()
    _binding = null
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    mContext = context
  }


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val lifecycleViewModel = getLifecycleViewModel()
    // The observer is added to the fragment's lifecycle here and removed in onDestroyView.
    lifecycleViewModel?.let(lifecycle::addObserver)
    if (isImmersionBarEnabled()) {
      setStatusBarColor()
    }
    // Built only once the view exists, so showLoading and dismissLoading throw if called earlier.
    mLoadingDialog = LoadingDialog(view.context, false)
    initConfig()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    val lifecycleViewModel = getLifecycleViewModel()
    lifecycleViewModel?.let(lifecycle::removeObserver)
  }

  abstract fun initConfig()

  open fun getLifecycleViewModel(): LifecycleObserver? = null

  // 开启加载框
  fun showLoading() {
    if(!mLoadingDialog.isShowing) {
      // Uses the context saved in onAttach and skips the call if the dialog is already showing.
      mLoadingDialog.showDialog(mContext, false)
    }
  }

  // 消失加载框
  fun dismissLoading() {
    mLoadingDialog.dismissDialog()
  }

  override fun onStart() {
    super.onStart()
    // Applied in onStart because the dialog exists by then. Subclasses change these options by
    // overriding the two methods below.
    dialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
    setCancelable(isCancelEnable())
    // A transparent window background leaves only the layout's own background visible.
    dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
  }

  open fun isCancelEnable(): Boolean {
    return true
  }

  open fun isCanceledOnTouchOutside(): Boolean {
    return true
  }

  /** 是否启用沉浸式状态栏 */
  fun isImmersionBarEnabled(): Boolean = true

  /** 设置Statusbar颜色 */
  fun setStatusBarColor() {
    with(ImmersionBar.with(this)) {
      statusBarDarkFont(false)
      fitsSystemWindows(false)
      keyboardEnable(true)
      navigationBarEnable(true)
      init()
    }
  }

}
