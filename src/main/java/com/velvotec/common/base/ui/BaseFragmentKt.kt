/*
 * Fragment base that inflates the given layout, builds a loading dialog once its view exists and
 * then calls initConfig; showLoading and dismissLoading wrap that dialog.
 */
package com.velvotec.common.base.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.velvotec.common.widget.LoadingDialog

/**
 *    desc   : Fragment 基类，布局由 layoutId 创建，binding 用 FragmentBindingDelegate 取
 */
abstract class BaseFragmentKt(@LayoutRes layoutId: Int) : Fragment(layoutId) {

  /** 加载对话框 */
  private lateinit var mLoadingDialog: LoadingDialog

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Built here because it needs the view's Context; calling showLoading or dismissLoading before
    // onViewCreated reads an uninitialized lateinit and throws.
    mLoadingDialog = LoadingDialog(view.context, false)
    initConfig()
  }

  abstract fun initConfig()

  // 开启加载框
  fun showLoading() {
    if (!mLoadingDialog.isShowing) {
      mLoadingDialog.showDialog(requireContext(), false)
    }
  }

  // 消失加载框
  fun dismissLoading() {
    mLoadingDialog.dismissDialog()
  }
}
