/*
 * Turns a typed ksb amount into an exchange request and keeps the screen in step with the wallet
 * balances. initConfig registers the observers before initData asks GoldManager for wallet data,
 * so the balance update is not missed. A TextWatcher enables the confirm button only when the
 * amount does not exceed goldBean, and it previews the amount times ksbKscRatio. The button sends
 * ExchangeGoldRequestData through MineViewModel, and the result either re-requests wallet data or
 * shows the server message.
 */
package com.velvotec.knoknok.mine.ui.assets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.Editable

import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.MathUtils
import com.velvotec.knoknok.databinding.ActivityKsbToKscBinding
import com.velvotec.knoknok.manger.GoldManager
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.data.ExchangeGoldRequestData

import org.koin.androidx.viewmodel.ext.android.viewModel

class KSBToKscActivity : BaseActivityKt() {

    /**
     * The first access inflates the layout and calls setContentView. The first access outside an
     * observer lambda is initView's toolbar line, so the view is set there.
     */
    private val mBinding by lazy {
        ActivityKsbToKscBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    private val mViewModel by viewModel<MineViewModel>()

    //ksb与ksc之间的比例，写死为0.1
    private val ksbKscRatio: Double = 0.1

    override fun initConfig(savedInstanceState: Bundle?) {
        initViewModel()
        initView()
        initData()
    }

    private fun initData() {
        GoldManager.instance.getWalletData()
    }

    private fun initViewModel() {
        GoldManager.instance.mGoldLiveData.observe(this) {
            mBinding.tvExisting.text = GoldManager.instance.mUserWalletData?.goldBean.toString()
            mBinding.tvAccept.text = GoldManager.instance.mUserWalletData?.gold.toString()
            // This only disables the button when goldBean is zero. Enabling it again is left to
            // the TextWatcher on the next edit.
            if (it.goldBean == 0) {
                mBinding.btnOk.isEnabled = false
            }
        }
        mViewModel.exchangeGoldLiveData.observe(this) {
            dismissLoading()
            // Both isSuccess() and data == true must hold. On success, wallet data is requested
            // again, as initData does, so the balances shown can refresh.
            if (it.isSuccess() && it.data == true) {
                GoldManager.instance.getWalletData()
            } else {
                ToastUtils.showShort(it.resultMsg)
            }
        }
    }

    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        mBinding.etInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // Only the leading-dot case below alters input. Every other path returns source (or "" for
        // null), which accepts the typed text as it is.
        mBinding.etInput.filters = arrayOf<InputFilter>(InputFilter { source, start, end, dest, dstart, dend ->
            // A leading "." on empty input becomes "0."
            if (source?.startsWith(".") == true && dest != null && 0 == dest.length) {
                return@InputFilter "0."
            }
            try {
                val tempStr = "" + dest + source
                if (TextUtils.isEmpty(tempStr)) {
                    return@InputFilter source ?: ""
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                return@InputFilter source ?: ""
            }
            return@InputFilter source ?: ""
        })
        mBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text, such as after deleting the last digit, disables the button and
                // resets the preview.
                if (s?.length == 0) {
                    mBinding.btnOk.isEnabled = false
                    mBinding.tvReceiveResult.text = "0.00"
                    return
                }
                // Text that does not parse as a Double is caught below, and the button and preview
                // keep their previous state.
                try {
                    // A missing wallet counts as a balance of 0, so any positive amount disables
                    // the button. With goldBean 100, typing 150 disables it and 100 enables it.
                    if (s.toString().toDouble() > (GoldManager.instance.mUserWalletData?.goldBean ?: 0)) {
                        mBinding.btnOk.isEnabled = false
                    } else {
                        mBinding.btnOk.isEnabled = true
                    }
                    if (s.toString().length == 0) {
                        mBinding.tvReceiveResult.text = "0.00"
                    } else {
                        // The preview is the typed amount multiplied by ksbKscRatio through
                        // MathUtils.mul, for example 50 with ratio 0.1.
                        mBinding.tvReceiveResult.text = MathUtils.mul(s.toString().toDouble(), ksbKscRatio).toString()
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        mBinding.btnOk.setOnClickListener {
            val amount = mBinding.etInput.text.toString()
            if (amount.isEmpty()) return@setOnClickListener
            // The second argument works out to the amount times 10 and the third to the amount
            // itself, each truncated toward zero by toInt(). For example, 2.5 gives 25 and 2.
            val exchangeGold = ExchangeGoldRequestData(0,
                (mBinding.etInput.text.toString().toDouble() / 10 * 10 * 10).toInt(),
                (mBinding.etInput.text.toString().toDouble() / 10 * 10).toInt())
            // Loading stays visible until exchangeGoldLiveData emits, and dismissLoading runs for
            // success and failure alike.
            showLoading()
            mViewModel.exchangeGold(exchangeGold)
        }
    }

    override fun setStatusBarColor() {
        // This uses light status bar text on the dark background colour, and keyboardEnable lets
        // the layout adjust when the soft keyboard opens.
        ImmersionBar.with(this)
        .statusBarDarkFont(false)
        .statusBarColor(R.color.color_dark_bg)
        .fitsSystemWindows(true)
        .keyboardEnable(true)
        .init()
    }

    companion object {
        /**
         * 进入指定界面
         */
        fun toKSBToKscActivity(context: Context) {
            context.startActivity(Intent(context, KSBToKscActivity::class.java))
        }
    }

    override fun isClickCloseKeyboard(): Boolean {
        return false
    }
}
