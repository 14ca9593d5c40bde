/*
 * Shows a capsule-machine dialog that, half a second after setup, loads a frame animation into the
 * image view. On a button tap it plays that animation for 2.5 seconds, then opens PartySpreeDialog
 * and closes itself. initConfig sets up the view, then asks the view model for the Party gift. The
 * animationDrawable field links the delayed load with the click handler.
 */
package com.velvotec.knoknok.party.ui

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.velvotec.common.base.ui.BaseDialogFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.DialogPartyCapsuleMachineBinding
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.data.GiftType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class PartyCapsuleMachineDialog : BaseDialogFragmentKt<DialogPartyCapsuleMachineBinding>() {
    /**
     * This stays null until the 500 ms delayed load runs, so a tap before then still starts the
     * timer but start and stop do nothing.
     */
    var animationDrawable: AnimationDrawable? = null

    // 获取PartyViewModel
    private val mViewModel: PartyViewModel by viewModel<PartyViewModel>()

    companion object {
        const val TAG = "PartyCapsuleMachineDialog"
    }

    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {

    }

    private fun initData() {
        mViewModel.getGift(GiftType.Party)
    }

    private fun initView() {
        mBinding.gifImageView.postDelayed(
            {
                // The delayed callback can fire after the dialog has been removed, so isAdded
                // guards the binding access.
                if (isAdded) {
                    mBinding.gifImageView.setImageResource(R.drawable.treasure_chest_anim)
                    // The cast requires treasure_chest_anim to be a frame animation.
                    animationDrawable =
                        mBinding.gifImageView.drawable as AnimationDrawable
                }
            }, 500
        )
        mBinding.btnSign.setOnClickListener {
            // Dispatching to Main queues the body, so start() below runs first. lifecycleScope
            // cancels the wait if the dialog is destroyed.
            lifecycleScope.launch(Dispatchers.Main) {
                delay(2500) // 等待2.5秒
                animationDrawable?.stop()
                val partyBubble = PartySpreeDialog()
                // The next dialog is shown on the parent manager before dismiss, so it outlives
                // this one.
                partyBubble.show(parentFragmentManager, "PartySpreeDialog")
                dismiss()
            }
            animationDrawable?.start()
        }

    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean

    ): DialogPartyCapsuleMachineBinding {
        return DialogPartyCapsuleMachineBinding.inflate(inflater, container, attachToRoot)
    }
}
