/*
 * Converts KKC from the user's wallet into KSC on the currently selected blockchain network,
 * showing the exchange rate and a live preview of the result. initConfig registers the balance
 * observer, sets up the views and input handling, and then requests the KKC price, which sets
 * kkcKscRatio. The text watcher multiplies each typed amount by that ratio to fill the preview.
 * Balances come from GoldManager's shared wallet data, and a successful conversion asks
 * GoldManager to reload it, which refreshes the balances through the same observer.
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
import com.velvotec.knoknok.databinding.ActivityKkcToKscBinding
import com.velvotec.knoknok.game.GameEkcViewModel
import com.velvotec.knoknok.login.data.WalletType
import com.velvotec.knoknok.manger.BlockchainManager
import com.velvotec.knoknok.manger.GoldManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class KKCToKSCActivity : BaseActivityKt() {
    companion object {
        fun toKKCToKSCActivity(context: Context) {
            context.startActivity(Intent(context, KKCToKSCActivity::class.java))
        }
    }

    // Inflates the layout and sets it as the content view on first access
    private val mBinding: ActivityKkcToKscBinding by lazy {
        ActivityKkcToKscBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val mViewModel: GameEkcViewModel by viewModel()

    /**
     * Multiplier from a typed KKC amount to the previewed result; it stays 0 until a price
     * response succeeds, so earlier previews show 0.0.
     */
    private var kkcKscRatio: Float = 0f
    /**
     * The price request runs last, so its response overwrites the placeholder ratio text that
     * initView sets.
     */
    override fun initConfig(savedInstanceState: Bundle?) {
        initViewModel()
        initView()
        initData()
    }

    private fun initData() {
        getBlockchainKkcInfo()
    }

    private fun initViewModel() {
        GoldManager.instance.mGoldLiveData.observe(this) {
            mBinding.tvExisting.text = convertByBigDecimal(it.kkc)
            mBinding.tvAccept.text = GoldManager.instance.mUserWalletData?.gold.toString()
            // A zero balance swaps the button label and disables the button, while the text
            // watcher still updates the enabled state on later typing.
            if (it.kkc == 0F) {
                mBinding.btnOk.text = getString(R.string.insufficient_kkc_balance)
                mBinding.btnOk.isEnabled = false
            }
        }
    }

    /**
     * Also called from the refresh label; the loading indicator is dismissed for every response,
     * whether it succeeded or failed.
     */
    fun getBlockchainKkcInfo() {
        showLoading()
        mViewModel.getBlockchainKkcInfo(BlockchainManager.instanct.walletType)
            .observe(this) {
                dismissLoading()
                if (it.isSuccess()) {
                    // With a price of 3 the ratio is 3 / 60 = 0.05; a missing price gives a ratio
                    // of 0.
                    kkcKscRatio = (it.data?.price?:0F) / 60
                    mBinding.tvConversionRatio.text = String.format(
                        getString(R.string.ksc_to_kkc),
                        convertByBigDecimal(kkcKscRatio)
                    )
                    // This line uses the fixed value 1 / 60, shown as 0.0167, whatever the
                    // response contains.
                    mBinding.tvKSCToUSDT.text = String.format(
                        getString(R.string.ksc_to_usdt),
                        String.format("%.4f", (1 / 60.0).toFloat())
                    )
                    // With a price of 3 this reads "0.3333 USDT".
                    mBinding.tvKKCToUSDT.text = StringBuilder()
                        .append(String.format("%.4f", (1 / (it.data?.price?:0F))))
                        .append(" USDT").toString()
                    // A tendency of 1.5 is shown as "1.50%".
                    mBinding.tvTendency.text =
                        StringBuilder().append(String.format("%.2f", it.data?.tendency)).append('%')
                            .toString()
                }
            }
    }

    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // Maps the stored wallet type code to its display name; an unknown code shows an empty
        // label.
        mBinding.tvPayNet.text = when (BlockchainManager.instanct.walletType) {
            WalletType.POLYGON.value -> {
                WalletType.POLYGON.text
            }
            WalletType.BSC.value -> {
                WalletType.BSC.text
            }
            WalletType.APTOS.value -> {
                WalletType.APTOS.text
            }
            else -> ""
        }
        mBinding.tvExisting.text =
            GoldManager.instance.mUserWalletData?.let { convertByBigDecimal(it.kkc) }
        // Placeholder rate text shown until the price response arrives.
        mBinding.tvConversionRatio.text = String.format(getString(R.string.ksc_to_kkc), "0", "0")
        mBinding.tvAccept.text = GoldManager.instance.mUserWalletData?.gold.toString()
        mBinding.tvRefresh.setOnClickListener {
            getBlockchainKkcInfo()
        }
        mBinding.etInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        mBinding.etInput.filters = arrayOf(object : InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // A "." typed into an empty field becomes "0.", so the text still parses as a
                // number; all other input passes through unchanged.
                if ((source != null && source.startsWith(".")) && (dest != null && dest.length == 0)) {
                    return "0."
                }
                try {
                    if (TextUtils.isEmpty("$dest$source")) return source ?: ""
                    return source ?: ""
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
                return source ?: ""
            }
        })

        mBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Clearing the field disables the button and resets the preview.
                if ((s?.length ?: -1) == 0) {
                    mBinding.btnOk.isEnabled = false
                    mBinding.tvReceiveResult.text = "0.00"
                    return
                }
                try {
                    // If the text does not parse, for example "1.2.3", the exception is caught and
                    // the button state and preview stay as they were.
                    val current = "$s".toDouble()
                    // The limit is the KKC balance, and 0 is used when no wallet data is loaded, so
                    // any positive amount then disables the button.
                    if (current > (GoldManager.instance.mUserWalletData?.kkc ?: 0F)) {
                        mBinding.btnOk.isEnabled = false
                    } else {
                        mBinding.btnOk.isEnabled = true
                    }
                    if ("$s".isEmpty()) {
                        mBinding.tvReceiveResult.text = "0.00"
                    } else {
                        // With a ratio of 0.05, typing "1.5" shows 0.075.
                        mBinding.tvReceiveResult.text = (("$s".toDouble()) * kkcKscRatio).toString()
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        mBinding.btnOk.setOnClickListener {
            val amountText = mBinding.etInput.text.toString()
            if (amountText.isEmpty()) return@setOnClickListener
            // Sends type 1, the current wallet type and the typed amount; on success the wallet is
            // reloaded, so the balance observer updates the balance labels.
            mViewModel.kkcToOther(
                1,
                BlockchainManager.instanct.walletType,
                mBinding.etInput.text.toString().toDouble()
            )
                .observe(this) {
                    if (it.isSuccess() && it.data == true) {
                        GoldManager.instance.getWalletData()
                        ToastUtil.showToastShort(getString(R.string.success))
                    } else {
                        ToastUtil.showError(it.resultMsg)
                    }

                }
        }
        mBinding.tvRechargeChannel.setOnClickListener {

        }
    }

    override fun setStatusBarColor() {
        // Light status bar text over the dark background, with the layout fitted to system windows
        // and adjusted for the keyboard.
        ImmersionBar.with(this).statusBarDarkFont(false)
            .statusBarColor(R.color.color_dark_bg).fitsSystemWindows(true)
            .keyboardEnable(true).init()
    }

    override fun isClickCloseKeyboard() = false
}
