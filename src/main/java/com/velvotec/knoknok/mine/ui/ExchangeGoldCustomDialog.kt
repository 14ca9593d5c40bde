/*
 * Bottom sheet where the user types a whole number of gold beans to exchange, up to the cap passed
 * in the "goldBean" argument, and sees a preview of one tenth of that amount. initConfig reads the
 * cap before the view is built, so the cap label and the text watcher both use it. The watcher
 * updates the preview and turns the confirm button on or off as the input changes. Confirming
 * rounds the amount down to a multiple of ten, passes the request to the listener set through
 * exchangeGold, and closes the sheet.
 */
package com.velvotec.knoknok.mine.ui

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.FragmentWalletCustomMoneyBinding
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.data.ExchangeGoldRequestData
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExchangeGoldCustomDialog : BaseSheetFragmentKt<FragmentWalletCustomMoneyBinding>() {
    companion object {
        const val TAG = "ExchangeGoldCustomDialog"
    }

    private val mViewModel: MineViewModel by viewModel()
    /**
     * Upper limit for the typed amount. It stays 0 when the argument is missing, so any positive
     * input is then over the limit.
     */
    private var goldBean: Int = 0

    /**
     * Receives the request on confirm. The default ignores it, so exchangeGold must be called
     * before the user confirms or the request is lost.
     */
    var listener: (ExchangeGoldRequestData) -> Unit = { _ -> }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentWalletCustomMoneyBinding {
        return FragmentWalletCustomMoneyBinding.inflate(inflater, container, attachToParent)
    }

    override fun initConfig() {
        // The cap must be read before initView, which shows it in the label and compares input
        // against it in the watcher.
        goldBean = (arguments?.getInt("goldBean") ?: 0)
        initViewModel()
        initView()
    }

    private fun initViewModel() {
    }

    private fun initView() {
        mBinding.tvMostGoldBean.text =
            getString(R.string.my_wallet_most_exchange_goldbean) + "${goldBean}"
        mBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.length == 0) {
                    mBinding.tvGetGoldbean.text =
                        getString(R.string.my_wallet_gold_coin_available)
                    mBinding.tvGetGoldbean.setTextColor(Color.parseColor("#B7BCC5"))
                    mBinding.tvSure.isEnabled = false
                } else {
                    // Text that is not a plain Int, such as digits past Int range, counts as
                    // over the cap.
                    var money = s?.toString()?.let { it.toIntOrNull() ?: Int.MAX_VALUE }
                    if (money != null && money > goldBean) {
                        ToastUtils.showShort(getString(R.string.my_wallet_exceed_most_goldbean))
                        mBinding.tvSure.isEnabled = false
                    } else {
                        if ((s?.length ?: 0) > 0) {
                            // Integer division gives the preview in tens: typing 57 shows 5.
                            mBinding.tvGetGoldbean.text = (money!! / 10).toString()
                            mBinding.tvGetGoldbean.setTextColor(Color.parseColor("#222222"))
                            mBinding.tvSure.isEnabled = true
                        } else {
                            mBinding.tvGetGoldbean.text =
                                getString(R.string.my_wallet_gold_coin_available)
                            mBinding.tvGetGoldbean.setTextColor(Color.parseColor("#B7BCC5"))
                            mBinding.tvSure.isEnabled = false
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        mBinding.tvSure.setOnClickListener {
            var pay = mBinding.etInput.text.toString().trim { it <= ' ' }.toInt()
            // Drops the ones digit so the amount is whole units of ten: 57 becomes 50, which sends
            // ExchangeGoldRequestData(0, 5, 50).
            pay = (pay / 10) * 10
            listener(ExchangeGoldRequestData(0, pay / 10, pay))
            dismiss()
        }
    }

    fun exchangeGold(e: (ExchangeGoldRequestData) -> Unit) {
        listener = e
    }
}
