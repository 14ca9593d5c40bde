/*
 * Pause dialog that shows the current score and pause count, lets the caller end or resume the
 * game through two callbacks, and opens the feedback dialog for the game id. initConfig reads the
 * values from the arguments bundle before initView displays them. The companion helper shows an
 * instance with no arguments, so all three values then read 0.
 */
package com.velvotec.knoknok.game.ui

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.ui.BaseDialogFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.DialogGamePauseBinding
import androidx.fragment.app.FragmentManager

class GamePauseDialog : BaseDialogFragmentKt<DialogGamePauseBinding>() {

    companion object {
        const val TAG = "GamePauseDialog"
        fun GamePauseDialog(fragmentManager: FragmentManager){
            GamePauseDialog().show(fragmentManager, TAG)
        }
    }

    private var score = 0

    private var pause = 0

    private var gameId = 0

    /**
     * Defaults to a no-op. It is read at click time, so setting it after show still takes effect
     * as long as that happens before the user taps.
     */
    public var endListener : ()->Unit = {}

    public var continueListener : ()->Unit = {}

    public fun setEndsListener(e : ()->Unit){
        endListener = e
    }

    public fun setGameContinueListener(e : ()->Unit){
        continueListener = e
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): DialogGamePauseBinding {
        return DialogGamePauseBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }


    override fun initConfig() {
        // A missing key and a missing bundle both yield 0.
        score = arguments?.getInt("score") ?: 0
        pause = arguments?.getInt("pause") ?: 0
        gameId = arguments?.getInt("gameId") ?: 0
        initViewModel()
        initView()
        initData()
    }

    /**
     * Returns false to the base class for its outside-touch cancel setting.
     */
    override fun isCanceledOnTouchOutside(): Boolean {
        return false
    }

    private fun initView(){

        val typeface = Typeface.createFromAsset(
            requireActivity().assets,
            "fonts/impact.ttf"
        )

        mBinding.tvScore.typeface = typeface

        mBinding.tvScore.text = score.toString()

        // The resource string receives the count as a string argument; for example, a pause value
        // of 2 is passed as "2".
        mBinding.tvPauseCount.text = String.format(getString(R.string.game_paused_count),pause.toString())


        mBinding.btnClose.setOnClickListener {
            // The callback runs before dismiss, so the caller acts while the dialog is still
            // attached.
            endListener()
            this.dismiss()

        }

        mBinding.btnOk.setOnClickListener {
            continueListener()
            this.dismiss()

        }

        mBinding.llFeedback.setOnClickListener {

            // Shown on the parent fragment manager while this dialog stays open underneath.
            GameFeedbackDialog.showGameFeedbackDialog(parentFragmentManager, gameId.toLong())
        }

    }


    private fun initViewModel(){

    }


    private fun initData(){

    }

}
