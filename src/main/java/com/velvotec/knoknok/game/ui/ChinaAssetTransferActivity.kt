/*
 * Screen for moving a wallet token amount in or out, with the direction read from an Intent extra
 * that the companion starter puts there. initConfig registers balance observers on the
 * BlockchainManager singleton, sets up the views and input filter, and then asks for fresh wallet
 * assets. On confirm, an OrderConfirmDialog leads to one of two view-model calls, chosen by
 * direction. Each call's LiveData result dismisses the loading state, refreshes the wallets on
 * success, and shows a success-or-failure dialog.
 */
package com.velvotec.knoknok.game.ui

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.ktx.convertByBigDecimal
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.AESUtils
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.ActivityChinaAssetTransferBinding
import com.velvotec.knoknok.game.GameEkcViewModel
import com.velvotec.knoknok.game.data.RequestBlockChainData
import com.velvotec.knoknok.game.data.RequestKKCToChainData
import com.velvotec.knoknok.game.data.TransferType
import com.velvotec.knoknok.login.data.WalletType
import com.velvotec.knoknok.manger.BlockchainManager
import com.velvotec.knoknok.manger.GoldManager
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * All state lives in the singletons plus the direction and minimum fields, so every handler
 * re-reads the singletons when it runs.
 */
class ChinaAssetTransferActivity:BaseActivityKt() {

    /**
     * The binding is inflated through reflection on first access, and that first access also calls
     * setContentView. Whichever init method touches mBinding first is therefore what attaches the
     * layout.
     */
    private val mBinding: ActivityChinaAssetTransferBinding by lazy {
        ActivityChinaAssetTransferBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater).apply {
            this as ActivityChinaAssetTransferBinding
            setContentView(root)
        } as ActivityChinaAssetTransferBinding
    }

    /**
     * Holds a TransferType value and is compared against it in every handler; it is overwritten
     * from the Intent in initConfig.
     */
    var isInOrOut = TransferType.CHINA_OUT.value

    /**
     * The submit handler only accepts amounts strictly above this value.
     */
    var minLimit: Double = 1000.0

    private val mViewModel: GameEkcViewModel by viewModel()
    /**
     * The extra falls back to 3 when absent. Observers are registered before initData requests the
     * assets, so they are already attached when that request is issued.
     */
    override fun initConfig(savedInstanceState: Bundle?) {
        isInOrOut = intent.getIntExtra(Is_INT_OR_OUT, 3)

        initViewModel()
        initView()
        initData()
    }

    /**
     * Only CHINA_OUT and KKC_IN bind the balance label: the first shows governanceToken and the
     * second shows kkc. Any other direction leaves the label unbound.
     */
    private fun initViewModel() {
        if (isInOrOut == TransferType.CHINA_OUT.value){
            BlockchainManager.instanct.mWalletAssetsLiveData.observe(this, Observer {
                mBinding.tvBalance.setText(
                    String.format(
                        getString(R.string.assets_wallet_balance),
                        it.governanceToken.convertByBigDecimal(),
                    ))
            })
        }else if (isInOrOut == TransferType.KKC_IN.value){
            BlockchainManager.instanct.mWalletAssetsLiveData.observe(this, Observer {
                mBinding.tvBalance.setText(
                    String.format(
                        getString(R.string.wallet_balance),
                        it.kkc.convertByBigDecimal(),
                    ))
            })
        }
    }
    /**
     * The result arrives through mWalletAssetsLiveData, which the observers in initViewModel
     * consume.
     */
    private fun initData() {
        BlockchainManager.instanct.getWalletAssets()
    }

    private fun initView() {
        // The chain picks the coin name for tvTitle and tvCompany. tvTitle is overwritten just
        // below by the direction text, so only tvCompany keeps the coin name.
        val walletType = BlockchainManager.instanct.walletType
        when (walletType) {
            WalletType.APTOS.value -> {
                mBinding.tvTitle.setText(getString(R.string.apt))
                mBinding.tvCompany.setText(getString(R.string.apt))
            }
            WalletType.POLYGON.value -> {
                mBinding.tvTitle.setText(getString(R.string.matic))
                mBinding.tvCompany.setText(getString(R.string.matic))
            }
            WalletType.BSC.value -> {
                mBinding.tvTitle.setText(getString(R.string.bnb))
                mBinding.tvCompany.setText(getString(R.string.bnb))
            }
        }

        // The destination-address row is shown only for CHINA_OUT, because only that path reads
        // eTAccount.
        if (isInOrOut == TransferType.CHINA_OUT.value) {
            mBinding.tvTitle.setText(getString(R.string.withdraw_tokens))
            mBinding.llAddress.visibility = View.VISIBLE
        } else {
            mBinding.tvTitle.setText(getString(R.string.top_up_tokens))
            mBinding.llAddress.visibility = View.GONE
        }
        // The 300 ms delay gives the view time to attach before the keyboard is requested.
        mBinding.edit.postDelayed({
            showKeyboard(mBinding.edit)
        }, 300)
        val numberTypeface = Typeface.createFromAsset(assets, "fonts/impact.ttf")
        mBinding.edit.typeface = numberTypeface
        mBinding.edit.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // The filter validates each edit against the balance the user would end up with, rejecting
        // an edit by returning an empty replacement.
        mBinding.edit.filters = arrayOf<InputFilter>(object : InputFilter {
            override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
                // Typing "." into an empty field becomes "0.", so the text stays parseable as a
                // number.
                if (source != null && source.startsWith(".") && dest != null && dest.length == 0) {
                    return "0."
                }
                // Rebuilds the text as it would read after the edit. For example, dest "12" with
                // "3" inserted at offset 2 gives "123".
                var kkcBalance = (dest ?: "").replaceRange(dstart, dend, source?.subSequence(start, end) ?: "").toString()
                var balance = 0.0
                if (isInOrOut == TransferType.CHINA_OUT.value){
                    balance =  BlockchainManager.instanct.mWalletAssetsData?.governanceToken?.toDouble() ?: 0.0
                }else{
                    balance =  BlockchainManager.instanct.mWalletAssetsData?.kkc?.toDouble() ?: 0.0
                }

                // Text that does not parse, such as "1.2.", rejects the edit silently. A parsed
                // value above the balance rejects it with a toast. The balance is 0.0 while no
                // asset data is cached, so any positive amount is refused until then.
                if ((kkcBalance.toDoubleOrNull() ?: return "") > balance) {
                    ToastUtil.showToastShort(getString(R.string.insufficient_wallet_balance))
                    return ""
                }
                return source ?: ""
            }
        })

        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // Validation runs in order: empty text, then the minimum, then the address for withdrawals
        // only.
        mBinding.btnOk.setOnClickListener {
            if(mBinding.edit.text.toString().isEmpty()){
                return@setOnClickListener
            }
            // With minLimit 1000.0, an entry of "1000" gives 0 and is refused, while "1000.5"
            // gives 0.5 and passes.
            if((mBinding.edit.text.toString().toDouble() - minLimit) <= 0){
                ToastUtil.showToastShort(getString(R.string.insufficient_wallet_balance))
                return@setOnClickListener
            }
            // For CHINA_OUT the destination is the typed address; for any other direction it is
            // the current wallet's own address.
            var account = ""
            if (isInOrOut == TransferType.CHINA_OUT.value) {
                //提现
                if(TextUtils.isEmpty(mBinding.eTAccount.text.toString())){
                    ToastUtil.showToastShort(getString(R.string.enter_wallet_address))
                    return@setOnClickListener
                }
                account =  mBinding.eTAccount.text.toString()
            }else{
                account =  BlockchainManager.instanct.currData?.address ?: ""
            }
            // The amount and account are captured when the dialog is built, but the request below
            // re-reads the edit text when confirm is pressed.
            OrderConfirmDialog(mBinding.edit.text.toString().toDouble(),account,2).apply {
                confirmListener {
                    showLoading()
                    // The confirm branches test CHINA_IN and CHINA_OUT. Any other direction shows
                    // loading and sends no request.
                    if (isInOrOut == TransferType.CHINA_IN.value) {
                        var requestKKCToChainData =  RequestKKCToChainData(
                            this@ChinaAssetTransferActivity.mBinding.edit.text.toString().toDouble(),
                            BlockchainManager.instanct.currData?.address ?: "",
                            TransferType.CHINA_IN.value,
                            walletType = BlockchainManager.instanct.walletType
                        )
                        // Each observe call is tied to this activity's lifecycle and drops the
                        // loading state first, whatever the outcome.
                        mViewModel.kkcToChain(requestKKCToChainData).observe(this@ChinaAssetTransferActivity,Observer { baseResp ->
                            dismissLoading()
                            // Success requires both isSuccess and a data value of true. In that
                            // case the gold wallet and chain assets are refreshed, and the chain
                            // refresh updates the balance label through its observer.
                            if (baseResp.isSuccess && baseResp.data == true){
                                GoldManager.instance.getWalletData()
                                BlockchainManager.instanct.getWalletAssets()
                                //转账成功的提示
                                RechargeTokenSuccessStateDialog.showRechargeTokenSuccessStateDialog(true,true,supportFragmentManager)
                            }else{
                                ToastUtil.showToastShort("${baseResp.code}:${baseResp.resultMsg}")

                                RechargeTokenSuccessStateDialog.showRechargeTokenSuccessStateDialog(false,true,supportFragmentManager)
                            }
                        })
                    } else if (isInOrOut == TransferType.CHINA_OUT.value) {
                        // The withdrawal request carries the amount, the sender address, the
                        // current wallet's private key passed through AESUtils.encrypt, the
                        // destination account, the direction and the wallet type.
                        var requestBlockChainData =  RequestBlockChainData(
                            this@ChinaAssetTransferActivity.mBinding.edit.text.toString().toDouble(),
                            BlockchainManager.instanct.currData?.address ?: "",
                            AESUtils.encrypt(BlockchainManager.instanct.currData?.privateKey ?: ""),
                            account,
                            TransferType.CHINA_OUT.value,
                            walletType = BlockchainManager.instanct.walletType
                        )
                        mViewModel.blockChainAssetTransfer(requestBlockChainData).observe(this@ChinaAssetTransferActivity,Observer { baseResp ->
                            dismissLoading()
                            // Unlike the deposit path, a successful withdrawal refreshes only the
                            // chain assets and not GoldManager.
                            if (baseResp.isSuccess && baseResp.data == true){

                                BlockchainManager.instanct.getWalletAssets()
                                //转账成功的提示
                                RechargeTokenSuccessStateDialog.showRechargeTokenSuccessStateDialog(true,true,supportFragmentManager)
                            }else{
                                ToastUtil.showToastShort("${baseResp.code}:${baseResp.resultMsg}")
                                RechargeTokenSuccessStateDialog.showRechargeTokenSuccessStateDialog(false,true,supportFragmentManager)
                            }
                        })
                    }
                }
            }.show(supportFragmentManager, "OrderConfirmDialog")
        }
    }

    companion object {
        const val Is_INT_OR_OUT = "isInOrOut"
        /**
         * Callers pass a TransferType value, which initConfig reads back under the same key.
         */
        fun toChinaAssetTransferActivity(context: Context,isInOrOut: Int) {
            val intent = Intent(context, ChinaAssetTransferActivity::class.java)
            intent.putExtra(Is_INT_OR_OUT, isInOrOut)
            context.startActivity(intent)
        }
    }
}
