/*
 * Lets the user move tokens out to a typed wallet address or in to the current wallet, choosing
 * the direction from an integer intent extra. initConfig reads that direction first, then
 * registers balance observers, builds the view and asks BlockchainManager for fresh wallet assets,
 * and every later branch compares isInOrOut against TransferType values. The amount field checks
 * each keystroke against the cached kkc asset, and the OK button checks a minimum amount and an
 * address before an OrderConfirmDialog starts the request. Results arrive as LiveData from
 * GameEkcViewModel and end in a success or failure dialog.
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
import android.view.View
import androidx.lifecycle.Observer
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.ktx.convertByBigDecimal
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.AESUtils
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.ActivityKkcChinaTransferBinding
import com.velvotec.knoknok.game.GameEkcViewModel
import com.velvotec.knoknok.game.data.RequestBlockChainData
import com.velvotec.knoknok.game.data.RequestKKCToChainData
import com.velvotec.knoknok.game.data.TransferType
import com.velvotec.knoknok.manger.BlockchainManager
import com.velvotec.knoknok.manger.GoldManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class KKCChinaTransferActivity : BaseActivityKt() {
    /**
     * The first read inflates the layout and sets it as the content view, so nothing is shown
     * until some code touches mBinding.
     */
    private val mBinding by lazy {
        ActivityKkcChinaTransferBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }
    }
    private val mViewModel by viewModel<GameEkcViewModel>()
    /**
     * Holds a TransferType value and is overwritten from the intent in initConfig before anything
     * reads it.
     */
    private var isInOrOut = TransferType.CHINA_OUT.value
    /**
     * The OK button needs an amount strictly above this: 1000 is refused, 1000.5 passes.
     */
    private var minLimit = 1000.0


    override fun initConfig(savedInstanceState: Bundle?) {
        // Must run before the other init calls, because each of them branches on isInOrOut.
        isInOrOut = intent.getIntExtra(Is_INT_OR_OUT, 3)
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        // Only CHINA_OUT and KKC_IN register an observer, so for any other value tvBalance keeps
        // its layout text.
        if (isInOrOut == TransferType.CHINA_OUT.value) {
            BlockchainManager.instanct.mWalletAssetsLiveData.observe(this, Observer {
                mBinding.tvBalance.text = String.format(getString(R.string.wallet_balance),it.governanceToken.convertByBigDecimal())
            })
        }else if (isInOrOut == TransferType.KKC_IN.value){
            BlockchainManager.instanct.mWalletAssetsLiveData.observe(this, Observer {
                mBinding.tvBalance.text = String.format(getString(R.string.wallet_balance),it.kkc.convertByBigDecimal())

            })
        }

    }

    private fun initData() {
        // Called after the observers are registered, so assets posted to mWalletAssetsLiveData
        // reach the balance text.
        BlockchainManager.instanct.getWalletAssets()


    }


    private fun initView() {


        // The address row is shown only for CHINA_OUT, which is also the only case where btnOk
        // reads eTAccount.
        if (isInOrOut == TransferType.CHINA_OUT.value) {
            mBinding.tvTitle.text = getString(R.string.withdraw_tokens)
            mBinding.llAddress.visibility = View.VISIBLE
        } else {
            mBinding.tvTitle.text = getString(R.string.top_up_tokens)
            mBinding.llAddress.visibility = View.GONE
        }
        // Posted to the edit view and run 300 ms later instead of being called directly.
        mBinding.edit.postDelayed(
            {
                showKeyboard(mBinding.edit)

            }, 300
        )

        val typeface = Typeface.createFromAsset(assets, "fonts/impact.ttf")
        mBinding.edit.setTypeface(typeface)

        mBinding.edit.inputType = (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        // Rejects input that would exceed the wallet's kkc balance
        mBinding.edit.filters = arrayOf(object : InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // A leading dot typed into an empty field becomes "0.", so the text still parses
                // as a number.
                if (source?.startsWith(".") == true && dest?.length == 0) {
                    return "0."
                }
                // Builds the text as it would be after the edit: dest "12" with "3" inserted at
                // the end gives "123".
                val sum = (dest ?: "").replaceRange(dstart, dend, source?.subSequence(start, end) ?: "").toString()
                var kkcLimit = 0.0
                if (isInOrOut == TransferType.CHINA_OUT.value) {
                    kkcLimit = BlockchainManager.instanct.mWalletAssetsData?.kkc?.toDouble() ?: 0.0
                } else {
                    kkcLimit = BlockchainManager.instanct.mWalletAssetsData?.kkc?.toDouble() ?: 0.0
                }
                // Returning "" drops the typed characters. Text that does not parse, such as
                // "1..", is refused, and so is a value above kkcLimit. For a deletion the source
                // is already empty, so returning "" still lets the deletion happen.
                if ((sum.toDoubleOrNull() ?: return "") > kkcLimit) {
                    ToastUtil.showToastShort(getString(R.string.insufficient_wallet_balance))
                    return ""
                }
                return source ?: ""
            }
        })
        mBinding.toolbar.setNavigationOnClickListener {
            this.finish()
        }
        mBinding.btnOk.setOnClickListener {

            if (mBinding.edit.text.toString().isEmpty()) {
                return@setOnClickListener
            }

            // Reuses the insufficient-balance message for amounts at or below minLimit.
            if (mBinding.edit.text.toString().toDouble() - minLimit <= 0) {
                ToastUtil.showToastShort(getString(R.string.insufficient_wallet_balance))
                return@setOnClickListener
            }
            var targetAddress = ""
            if (isInOrOut == TransferType.CHINA_OUT.value) {
                if (TextUtils.isEmpty(mBinding.eTAccount.text.toString())) {
                    ToastUtil.showToastShort(getString(R.string.enter_wallet_address))

                    return@setOnClickListener
                }else{
                    targetAddress = mBinding.eTAccount.text.toString()

                }


            }else{
                // For top-ups the target is the current wallet's own address, so no address input
                // is needed.
                targetAddress = BlockchainManager.instanct.currData?.address ?: ""
            }
            val orderConfirmDialog = OrderConfirmDialog(
                mBinding.edit.text.toString().toDouble(), targetAddress,2
            )
            // The request starts only when the user confirms the dialog, and the loading state
            // shown here is cleared by each result observer.
            orderConfirmDialog.confirmListener {
                showLoading()
                if (isInOrOut == 0) {
                    val quantity = mBinding.edit.text.toString().toDouble()
                    val privateKey = BlockchainManager.instanct.currData?.address ?: ""
                    val type = TransferType.KKC_OUT.value
                    val walletType = BlockchainManager.instanct.getWalletType()
                    val data =
                        RequestKKCToChainData(quantity, privateKey, type, walletType)

                    // A result counts as success only when isSuccess() is true and data is exactly
                    // true. Any other result shows code:resultMsg and the failure dialog.
                    mViewModel.kkcToChain(data).observe(this) {
                        dismissLoading()
                        if (it.isSuccess() && it.data == true) {
                            // Refreshes both gold and wallet assets so the observed balance
                            // updates after the transfer.
                            GoldManager.instance.getWalletData()
                            BlockchainManager.instanct.getWalletAssets()
                            RechargeTokenSuccessStateDialog.showRechargeTokenSuccessStateDialog(
                                true,
                                true,
                                supportFragmentManager
                            )
                        } else {
                            ToastUtil.showToastShort("${it.code}:${it.resultMsg}")
                            RechargeTokenSuccessStateDialog.showRechargeTokenSuccessStateDialog(
                                false,
                                true,
                                supportFragmentManager
                            )
                        }

                    }

                } else if (isInOrOut == TransferType.CHINA_OUT.value
                ) {
                    val quantity = mBinding.edit.text.toString().toDouble()
                    val privateKey = BlockchainManager.instanct.currData?.address ?: ""
                    // fromPrivateKey receives the AES-encrypted currData.privateKey, or the
                    // encryption of "" when there is no current wallet.
                    val address = AESUtils.encrypt(
                        BlockchainManager.instanct.currData?.privateKey ?: ""
                    )
                    val type = TransferType.CHINA_OUT.value
                    val walletType = BlockchainManager.instanct.getWalletType()
                    val data = RequestBlockChainData(
                        amount = quantity,
                        fromAddress = privateKey,
                        fromPrivateKey = address,
                        toAddress = targetAddress,
                        type,
                        walletType
                    )
                    mViewModel.blockChainKKCTransfer(data).observe(this) {
                        dismissLoading()
                        // The same success rule as above, but only wallet assets are refreshed
                        // here.
                        if (it.isSuccess()&& it.data == true) {
                            BlockchainManager.instanct.getWalletAssets()
                            RechargeTokenSuccessStateDialog.showRechargeTokenSuccessStateDialog(
                                true,
                                true,
                                supportFragmentManager
                            )
                        } else {
                            ToastUtil.showToastShort("${it.code}:${it.resultMsg}")
                            RechargeTokenSuccessStateDialog.showRechargeTokenSuccessStateDialog(
                                false,
                                true,
                                supportFragmentManager
                            )
                        }
                    }


                }
            }
            // Showing the dialog is the last step. Nothing is sent until its confirm listener
            // runs.
            orderConfirmDialog.show(supportFragmentManager, "OrderConfirmDialog")
        }
    }

    companion object {
        const val Is_INT_OR_OUT = "isInOrOut"

        /**
         * Callers start this screen through this method so the extra is always stored under
         * Is_INT_OR_OUT, the key initConfig reads.
         */
        fun toKKCChinaTransferActivity(context: Context, isInOrOut: Int) {
            val intent = Intent(context, KKCChinaTransferActivity::class.java)
            intent.putExtra(Is_INT_OR_OUT, isInOrOut)

            context.startActivity(intent)
        }

    }


}
