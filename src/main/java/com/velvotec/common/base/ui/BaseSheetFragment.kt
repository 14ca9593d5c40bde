/*
 * Base bottom-sheet dialog fragment. It inflates a binding that the subclass supplies and applies
 * a shared style. Once the view exists, it attaches an optional lifecycle observer, sets whether
 * touching outside cancels the dialog, builds a loading dialog, and calls initConfig. In onStart
 * it posts a lookup of the sheet's BottomSheetBehavior, expands the sheet if asked, and registers
 * a state callback. Unless two-stage scrolling is allowed, that callback turns every collapse or
 * settle into either a full expand or a hide followed by close() and dismiss(), chosen by the last
 * slide direction.
 */
package com.velvotec.common.base.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleObserver
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velvotec.common.R
import com.velvotec.common.widget.LoadingDialog

abstract class BaseSheetFragmentKt<VB : ViewBinding> : BottomSheetDialogFragment() {

    private var _binding: VB? = null

    /**
     * Throws before onCreateView sets _binding and after onDestroy clears it.
     */
    val mBinding get() = _binding!!
    private lateinit var mContext: Context
    /**
     * Created in onViewCreated, so showLoading or dismissLoading called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mLoadingDialog: LoadingDialog
    /**
     * Stays null until the posted lookup in onStart runs, which is why the callback uses safe
     * calls.
     */
    private var mBottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var mSlideOffset: Float = 0f
    abstract fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?,
        attachToParent: Boolean
    ): VB

    //是否允许拖拽弹窗
    open fun isAllowTwoScroll(): Boolean {
        return false
    }

    open fun getLifecycleViewModel(): LifecycleObserver? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = getViewBinding(inflater, container, false)
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so that setStyle takes effect before DialogFragment builds its dialog.
        setSheetStyle()
    }

    open fun setSheetStyle() {
        setStyle(STYLE_NORMAL, R.style.BaseSheetFragmentStyle)
        dialog?.window?.setWindowAnimations(R.style.BaseSheetFragmentStyle)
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
        // Added here and removed in onDestroyView, so getLifecycleViewModel must return the same
        // instance both times for the removal to match.
        getLifecycleViewModel()?.let { lifecycle.addObserver(it) }

        dialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
        mLoadingDialog = LoadingDialog(view.context, false)
        initConfig()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        getLifecycleViewModel()?.let { lifecycle.removeObserver(it) }
    }

    abstract fun initConfig()

    fun showLoading() {
        mLoadingDialog.showDialog(mContext, false)
    }

    fun dismissLoading() {
        mLoadingDialog.dismissDialog()
    }

    override fun onStart() {
        super.onStart()
        val frameLayout = view
        // Posting defers the lookup until the view has been attached inside the dialog, where its
        // parent's CoordinatorLayout params carry the behavior.
        frameLayout?.post {
            val parent = view?.parent as View
            val params = parent.layoutParams as CoordinatorLayout.LayoutParams
            mBottomSheetBehavior = params.behavior as BottomSheetBehavior<View>
            //设置弹窗全高展开
            mBottomSheetBehavior?.isHideable = true
            if (isDefaultExpand()) {
                mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
            mBottomSheetBehavior?.addBottomSheetCallback(mBottomSheetBehaviorCallback)
        }
    }

    /**
     * Written by onSlide and read by onStateChanged to pick between expanding and hiding.
     */
    private var isUp = true

    open fun isDefaultExpand(): Boolean {
        return true
    }
    open fun isForbidScroll(): Boolean {
        return false
    }
    open fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    private val mBottomSheetBehaviorCallback: BottomSheetCallback =
        object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    // A forced collapse here also reaches the branch below when isAllowTwoScroll
                    // is false, so the sheet then re-expands or hides.
                    if (isForbidScroll()){
                        mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
                if (!isAllowTwoScroll()) {
                    // For example, if a drag stops at offset 0.4, isUp is true and the sheet snaps
                    // back to expanded; if it stops at -0.3, the sheet is hidden and dismissed.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_SETTLING) {
                        if (isUp) {
                            mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                        } else {
                            mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                            // This subclass hook runs before dismiss, while the fragment is still
                            // showing.
                            close()
                            dismiss()
                        }
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // mSlideOffset keeps its 0f value in the shown code, so isUp is true for offsets
                // from 0 (collapsed) to 1 (expanded) and false for offsets below collapsed, toward
                // hidden.
                isUp = mSlideOffset <= slideOffset
            }
        }

    open fun close() {}


}
