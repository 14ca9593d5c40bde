/*
 * Bottom sheet that asks the user to confirm a transfer of mGold gold to mTargetUserId. Pressing
 * Next shows loading, marks the dialog as having sent a request, and calls replaceRecharge on the
 * activity-scoped party view model; the result comes back through replaceRechargeLiveData. On
 * success it opens the success sheet, refreshes wallet data, runs the success listener and closes.
 * On error it shows the message and stays open for another try.
 */
package com.velvotec.knoknok.party.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.common.net.ResState
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.DialogAgentTopUpAffirmBinding
import com.velvotec.knoknok.manger.GoldManager
import com.velvotec.knoknok.party.PartyViewModel

/**
 * Both values default to 0 and are supplied only through this constructor.
 */
class AgentTopUpAffirmDialog(val mGold: Int = 0, val mTargetUserId: Int = 0) :
    BaseSheetFragmentKt<DialogAgentTopUpAffirmBinding>() {

    companion object {
        const val TAG = "AgentTopUpAffirmDialog"
    }

    lateinit var mViewModel: PartyViewModel
    var listener: () -> Unit = {}
    /**
     * Once set, this stays true, so later results, such as one after a retry, are also handled.
     */
    private var mRequested = false

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean
    ) =
        DialogAgentTopUpAffirmBinding.inflate(inflater, container, attachToParent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore) without the caller's data: close it.
        if (savedInstanceState != null) dismiss()
    }

    override fun initConfig() {
        initViewModel()
        initView()
    }

    private fun initViewModel() {
        mViewModel = ViewModelProvider(requireActivity())[PartyViewModel::class.java]
        // The observer is registered on the activity-scoped model, so a result from an earlier
        // transfer may also reach a newly opened dialog; it is ignored until this dialog sends a request.
        mViewModel.replaceRechargeLiveData.observe(this) { state ->
            if (!mRequested) return@observe
            dismissLoading()
            when (state) {
                is ResState.Success -> {
                    //跳转充值成功界面
                    AgentTopUpSuccessDialog(mGold).show(parentFragmentManager, "AgentTopUpSuccessDialog")
                    GoldManager.getInstance().getWalletData()
                    // The default listener does nothing; the caller's callback runs before this
                    // dialog dismisses.
                    listener.invoke()
                    dismiss()
                }

                is ResState.Error -> {
                    // A null message gives an empty toast.
                    ToastUtil.showToastShort(state.errorData.message ?: "")
                }

                else -> {}
            }
        }
    }

    private fun initView() {

        mBinding.tvGold.text = String.format(getString(R.string.affirm_gold_transfer_tip), mGold.toString())

        mBinding.btnCancel.setOnClickListener {
            dismiss()
        }

        mBinding.btnNext.setOnClickListener {
            showLoading()
            // The flag is set before the request is sent so that the observer does not skip its
            // result.
            mRequested = true
            mViewModel.replaceRecharge(mGold, mTargetUserId)
        }
    }

    fun successListener(e: () -> Unit) {
        listener = e
    }

}
