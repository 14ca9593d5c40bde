/*
 * A bottom sheet where the user enters a gold amount to send to the user ID given in the
 * constructor. It also shows that user's profile and the current user's remaining gold. initConfig
 * registers the observers first, then the click and text handlers, then asks GoldManager for the
 * wallet, whose LiveData fills the balance. The profile is not requested here; it arrives through
 * the activity-scoped PartyViewModel. Next opens AgentTopUpAffirmDialog with the amount. When that
 * dialog reports success, listener runs and this sheet closes.
 */
package com.velvotec.knoknok.party.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ClipboardUtils
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.DialogAgentTopUpBinding
import com.velvotec.knoknok.manger.GoldManager
import com.velvotec.knoknok.mine.data.UserWalletData
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.data.PartyUserData

/**
 * 代理充值
 */
class AgentTopUpDialog(userId: Int = 0) :
    BaseSheetFragmentKt<DialogAgentTopUpBinding>() {

    companion object {
        const val TAG = "AgentTopUpDialog"
    }

    lateinit var mViewModel: PartyViewModel
    private var mUserId: Int
    private var userData: PartyUserData? = null
    private var userWalletData: UserWalletData? = null
    /**
     * Runs after the confirmation dialog succeeds, just before this sheet dismisses. It is
     * replaced through successListener and does nothing by default.
     */
    var listener: () -> Unit = {}

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): DialogAgentTopUpBinding {
        return DialogAgentTopUpBinding.inflate(inflater, container, attachToRoot)
    }

    init {
        mUserId = userId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore) without the caller's data: close it.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * This order means the handlers and LiveData observers exist before initData triggers the
     * wallet load that feeds them.
     */
    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initData() {
        GoldManager.getInstance().getWalletData()
    }

    private fun initViewModel() {
        // The ViewModel is scoped to the activity, so the profile loaded by whatever opened this
        // sheet is the one shown here.
        mViewModel = ViewModelProvider(requireActivity())[PartyViewModel::class.java]
        mViewModel.userLiveData.observe(this, Observer { result ->
            if (result.isSuccess) {
                userData = result.data
                ImageLoader.loadAvatar(requireContext(), userData?.avatar, mBinding.ivAvatar)
                mBinding.tvName.text = userData?.userName
                // The ID label uses the constructor's mUserId, not an ID taken from the loaded
                // profile.
                mBinding.tvId.text = "Knoknok ID: ${mUserId}"
            }
        })
        // 金币
        GoldManager.getInstance().mGoldLiveData.observe(this, Observer { result ->
            userWalletData = result
            mBinding.tvResidual.text = String.format(
                getString(R.string.remaining_gold_beans),
                result.gold
            )
        })
    }

    private fun initView() {
        mBinding.btnCancel.setOnClickListener {
            dismiss()
        }
        mBinding.btnNext.setOnClickListener {
            // Blank, non-digit or past-Int input does nothing, so toInt below only sees Int
            // strings.
            if (TextUtils.isEmpty(mBinding.etMoney.text.toString()) || !TextUtils.isDigitsOnly(
                    mBinding.etMoney.text!!
                ) || mBinding.etMoney.text.toString().toIntOrNull() == null
            ) return@setOnClickListener

            // The amount is already known to parse, so "500" is passed as 500 together with the
            // recipient ID.
            val dialog = AgentTopUpAffirmDialog(
                mBinding.etMoney.text.toString().toInt(),
                mUserId
            )
            dialog.successListener {
                listener()
                dismiss()
            }
            dialog.show(parentFragmentManager, "AgentTopUpAffirmDialog")

        }
        mBinding.etMoney.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the field shows the full cached balance again.
                if (TextUtils.isEmpty(s)) {
                    mBinding.tvResidual.text = String.format(
                        getString(R.string.remaining_gold_beans),
                        userWalletData?.gold
                    )
                    return
                }
                if (s != null && TextUtils.isDigitsOnly(s)) {
                    // With gold 1000, "300" shows 700 and "1500" gives -500, which shows a failure
                    // toast and keeps the old label. Digits past the Int range count as
                    // Int.MAX_VALUE, which is negative for any smaller balance. If no wallet has
                    // loaded yet, value is null and nothing happens.
                    val value = userWalletData?.gold?.minus(s.toString().toIntOrNull() ?: Int.MAX_VALUE)
                    value?.let {
                        if (it >= 0) {
                            mBinding.tvResidual.text =
                                String.format(getString(R.string.remaining_gold_beans), value)
                        } else {
                            ToastUtil.showToastShort(getString(R.string.fail))
                        }
                    }
                }
            }
        })
        mBinding.tvCopy.setOnClickListener {
            userData?.let {
                // This copies the loaded profile's userId. Before the profile arrives, the tap
                // does nothing.
                ClipboardUtils.copyText(it.userId.toString())
                ToastUtil.showToastShort(getString(R.string.success))
            }
        }
    }

    fun successListener(e: () -> Unit) {
        listener = e
    }

}
