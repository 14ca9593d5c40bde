/*
 * Shows a full-width dialog that touching outside cannot close, where the ivSetting button
 * dismisses it. showDialog opens it under TAG. initConfig reads the score, pause and gameId
 * arguments into fields before the view setup steps run.
 */
package com.velvotec.knoknok.game.ui

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.velvotec.common.base.ui.BaseDialogFragmentKt
import com.velvotec.knoknok.databinding.DialogPolygonEmptyBinding

/**
 * 通用不关联viewmodel的dialog
 */
class PolygonEmptyDialog : BaseDialogFragmentKt<DialogPolygonEmptyBinding>() {


    private var score: Int = 0
    private var pause: Int = 0
    private var gameId: Int = 0

    companion object {
        const val TAG = "PolygonEmptyDialog"

        /**
         * Shows a new instance without arguments, so score, pause and gameId all stay 0 after
         * initConfig.
         */
        fun showDialog(fragmentManager: FragmentManager) {
            PolygonEmptyDialog().show(fragmentManager, TAG)
        }

    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) = DialogPolygonEmptyBinding.inflate(inflater, container, attachToParent)

    override fun isCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog window exists, so the dialog spans the screen width and
        // takes only the height of its content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    var endListener: () -> Unit = {}

    fun setEndsListener(e: () -> Unit) {
        endListener = e
    }

    var continueListener: () -> Unit = {}

    fun setGameContinueListener(e: () -> Unit) {
        continueListener = e
    }

    override fun initConfig() {
        // Bundle.getInt gives 0 for a missing key, and the elvis gives 0 when no arguments were
        // set.
        score = arguments?.getInt("score") ?: 0
        pause = arguments?.getInt("pause") ?: 0
        gameId = arguments?.getInt("gameId") ?: 0
        initViewModel()
        initView()
        initData()
    }

    private fun initData() {

    }

    private fun initView() {
        val app = requireActivity()
        Typeface.createFromAsset(app.assets, "fonts/impact.ttf")
        with(mBinding) {
            ivSetting.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun initViewModel() {


    }
}
