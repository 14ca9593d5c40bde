/*
 * Shows the final score in a full-width dialog that cannot be cancelled and passes the OK press
 * back to the host. The score comes from the "score" argument, defaulting to 0, and is drawn with
 * a font loaded from assets. OK runs the listener given to setGameContinueListener, then
 * dismisses.
 */
package com.velvotec.knoknok.game.ui

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.ui.BaseDialogFragmentKt
import com.velvotec.knoknok.databinding.DialogGameEndBinding

class GameEndDialog : BaseDialogFragmentKt<DialogGameEndBinding>() {
    private var score: Int = 0
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): DialogGameEndBinding =
        DialogGameEndBinding.inflate(inflater, container, attachToRoot)

    override fun onStart() {
        super.onStart()
        // Applied in onStart, once the dialog window exists, so the width fills the screen and the
        // height wraps the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun isCancelEnable(): Boolean = false
    /**
     * Defaults to a no-op, so OK still dismisses when no listener was set.
     */
    var continueListener: () -> Unit = {}

    companion object {
        const val TAG = "GameEndDialog"
    }

    override fun initConfig() {
        score = arguments?.getInt("score") ?: 0
        initViewModel()
        initView()
        initData()
    }

    private fun initView() {
        val typeFace = Typeface.createFromAsset(requireActivity().assets, "fonts/impact.ttf")
        mBinding.tvScore.run {
            typeface = typeFace
            text = score.toString()
        }
        mBinding.btnOk.setOnClickListener {
            continueListener.invoke()
            dismiss()
        }
    }


    fun setGameContinueListener(e: () -> Unit) {
        continueListener = e
    }

    private fun initData() {

    }

    private fun initViewModel() {
    }


}
