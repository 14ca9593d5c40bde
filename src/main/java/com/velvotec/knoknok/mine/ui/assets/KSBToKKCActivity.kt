/*
 * Sends a user-entered amount to the view model's kkcToOther request and shows a live preview of
 * what it yields. Two sources feed the screen: GoldManager's gold LiveData supplies the goldBean
 * and kkc balances, and getBlockchainKkcInfo supplies the price that sets ksbKKCRatio. The input's
 * text watcher reads both ksbKKCRatio and the cached wallet data to fill the preview and enable
 * the confirm button. A preview typed before the price arrives is therefore computed with a ratio
 * of 0. A successful request asks for wallet data again, and the new balances come back through
 * the gold observer.
 */
package com.velvotec.knoknok.mine.ui.assets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher

import com.gyf.immersionbar.ImmersionBar
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.ktx.convertByBigDecimal
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.ActivityKsbToKkcBinding
import com.velvotec.knoknok.game.GameEkcViewModel
import com.velvotec.knoknok.manger.BlockchainManager
import com.velvotec.knoknok.manger.GoldManager

import org.koin.androidx.viewmodel.ext.android.viewModel

class KSBToKKCActivity : BaseActivityKt() {

    companion object {

        /**
         * Starts the screen with no extras, because everything it shows is loaded after creation.
         */
        fun toKSBToKKCActivity(context:Context){
            val intent = Intent(context, KSBToKKCActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val mViewModel: GameEkcViewModel by viewModel()

    private val mBinding by lazy {
        ActivityKsbToKkcBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    /**
     * This is the multiplier from the input amount to the previewed result. It stays 0 until the
     * first successful price response, then equals price × 600.
     */
    private var ksbKKCRatio: Float = 0.0f

    /**
     * Observers and listeners are attached before initData starts the requests.
     */
    override fun initConfig(savedInstanceState: Bundle?) {
        initViewModel()
        initView()
        initData()
    }

    private fun initData() {
        getBlockchainKkcInfo()
        GoldManager.instance.getWalletData()
    }

    private fun initViewModel() {
        GoldManager.instance.mGoldLiveData.observe(this) {
            mBinding.tvExisting.text = GoldManager.instance.mUserWalletData?.goldBean.toString()
            mBinding.tvAccept.text = GoldManager.instance.mUserWalletData?.kkc.toString()

            // This branch only disables the button. It is enabled again only by the input watcher
            // on a later edit.
            if (it.goldBean==0){
                mBinding.btnOk.isEnabled=false
            }
        }
    }

    /**
     * Also called from the refresh label. A failed response only hides the loading indicator and
     * leaves the previous ratio and labels in place.
     */
    fun getBlockchainKkcInfo(){
        showLoading()
        mViewModel.getBlockchainKkcInfo(BlockchainManager.instanct.walletType).observe(this){
            dismissLoading()
            if (it.isSuccess) {
                // For example, a price of 0.5 gives a ratio of 300, and both ratio labels format
                // 300 through convertByBigDecimal.
                ksbKKCRatio = (it.data?.price ?: 0.0f) * 600
                mBinding.tvConversionRatio.text = String.format(getString(R.string.ksb_to_kkc), ksbKKCRatio.convertByBigDecimal())
                mBinding.tvKSBToKKC.text = String.format(getString(R.string.ksb_to_kkc), ksbKKCRatio.convertByBigDecimal())
                // The reverse rate is 1/price shown to four decimals, so a price of 0.5 shows
                // "2.0000 USDT".
                mBinding.tvKKCToUSDT.text =  "${String.format("%.4f",1/(it.data?.price ?: 0.0f))} USDT"
                mBinding.tvTendency.text = "${String.format("%.2f",it.data?.tendency)}%"
            }
        }
    }


    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        mBinding.tvRefresh.setOnClickListener {
            getBlockchainKkcInfo()
        }


        // 输入框
        mBinding.etInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        mBinding.etInput.filters = arrayOf<InputFilter>(object : InputFilter {
            override fun filter(
                source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int
            ): CharSequence? {
                // Typing "." into an empty field inserts "0." instead, so a leading dot is
                // preceded by a zero.
                if (source != null && source.startsWith(".") && dest != null && dest.isEmpty()) {
                    return "0."
                }
                try {
                    val input: String = dest.toString() + source.toString()
                    if (TextUtils.isEmpty(input)) {
                        return source ?: ""
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
                // Every other edit is accepted unchanged.
                return source ?: ""
            }
        })




        mBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {


            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the field disables confirmation and resets the preview.
                if (s?.isEmpty() == true) {
                    mBinding.btnOk.isEnabled = false
                    mBinding.tvReceiveResult.text = "0.00"
                } else {
                    try {
                        // The amount may not exceed the cached goldBean balance. With a balance of
                        // 10, the input 10 enables the button and 10.5 disables it. With no wallet
                        // data the limit is 0, so any positive amount disables it.
                        if (s.toString().toDouble() > (GoldManager.instance.mUserWalletData?.goldBean ?: 0)) {
                            mBinding.btnOk.isEnabled = false
                        } else {
                            mBinding.btnOk.isEnabled = true
                        }

                        if (s.toString().isEmpty()) {
                            mBinding.tvReceiveResult.text = "0.00"
                        } else {
                            // The preview is amount × ratio printed as a raw Double. For example,
                            // 2.5 with a ratio of 300 shows "750.0".
                            mBinding.tvReceiveResult.text =  (s.toString().toDouble() * ksbKKCRatio).toString()
                        }
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                }

            }
        })

        /**
         * 确定
         */
        mBinding.btnOk.setOnClickListener {
            // An empty field ends the click without sending a request.
            val input = mBinding.etInput.text.toString()
            if (input.isEmpty()){
                return@setOnClickListener
            }

            // On success the wallet is fetched again so the gold observer refreshes both balances.
            // Otherwise the response's resultMsg is shown as an error.
            mViewModel.kkcToOther(0, BlockchainManager.instanct.walletType, mBinding.etInput.text.toString().toDouble()).observe(this) {
                if (it.isSuccess && it.data == true) {
                    GoldManager.instance.getWalletData()
                    ToastUtil.showToastShort(getString(R.string.success))
                } else {
                    ToastUtil.showError(it.resultMsg)
                }
            }

        }
    }

    override fun isClickCloseKeyboard(): Boolean {
        return false
    }

    /**
     * Sets light status-bar text over the dark background color, and keyboardEnable lets the
     * layout adjust when the keyboard opens.
     */
    override fun setStatusBarColor() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(false)
            statusBarColor(R.color.color_dark_bg)
            fitsSystemWindows(true)
            keyboardEnable(true)
            init()
        }
    }
}
