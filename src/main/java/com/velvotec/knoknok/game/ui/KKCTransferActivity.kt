/*
 * Screen for moving KKC in one of two directions, chosen by an int extra that initConfig reads
 * before anything else, because initViewModel and initView both branch on it. On the out path, the
 * balance shown comes from GoldManager's gold LiveData and the wallet address row is visible. On
 * the in path, the balance comes from BlockchainManager's wallet assets. An input filter rejects
 * any amount above the balance for the current direction. Confirming builds a
 * RequestKKCToChainData, observes the view model's kkcToChain result, refreshes both balances on
 * success and shows a success or failure dialog.
 */
package com.velvotec.knoknok.game.ui

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.view.View
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.ktx.convertByBigDecimal
import com.velvotec.common.utils.StringUtil
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.AESUtils
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.ActivityKkcTransferBinding
import com.velvotec.knoknok.game.GameEkcViewModel
import com.velvotec.knoknok.game.data.RequestKKCToChainData
import com.velvotec.knoknok.game.data.TransferType
import com.velvotec.knoknok.manger.BlockchainManager
import com.velvotec.knoknok.manger.GoldManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class KKCTransferActivity : BaseActivityKt() {
    companion object {
        const val Is_INT_OR_OUT = "isInOrOut"
        /**
         * Launches this screen; isInOrOut is compared against TransferType values to pick the
         * direction.
         */
        fun toKKCTransferActivity(context: Context, isInOrOut: Int) {
            var intent = Intent(context, KKCTransferActivity::class.java)
            intent.putExtra(Is_INT_OR_OUT, isInOrOut)
            context.startActivity(intent)
        }
    }

    // Inflating the binding also sets it as the content view
    private val mBinding by lazy {
        ActivityKkcTransferBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val mViewModel by viewModel<GameEkcViewModel>()

    /**
     * Holds the same direction value that is placed in the request, so it decides both the UI
     * branch and the server-side operation.
     */
    private var isInOrOut = TransferType.KKC_OUT.value

    override fun initConfig(savedInstanceState: Bundle?) {
        // If the extra is absent, the default is used as is; it selects the out branch only if it
        // equals KKC_OUT.value.
        isInOrOut = intent.getIntExtra(Is_INT_OR_OUT, 3)
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        // A value matching neither KKC_OUT nor KKC_IN registers no observer, so the balance text
        // stays unset.
        if (isInOrOut == TransferType.KKC_OUT.value) {
            GoldManager.getInstance().mGoldLiveData.observe(this) {
                mBinding.tvBalance.text =
                    getString(R.string.pay_balance).format(convertByBigDecimal(it.kkc))
            }
        } else if (isInOrOut == TransferType.KKC_IN.value) {
            BlockchainManager.getInstanct().mWalletAssetsLiveData.observe(this) {
                mBinding.tvBalance.text =
                    getString(R.string.wallet_balance).format(convertByBigDecimal(it.kkc))
            }
        }

    }

    private fun initData() {
        // The wallet assets fetch runs for both directions; it feeds the in-path observer and the
        // balance read by the filter on that path.
        BlockchainManager.getInstanct().getWalletAssets()
    }

    private fun initView() {
        if (isInOrOut == TransferType.KKC_OUT.value) {
            mBinding.tvTitle.text = getString(R.string.withdraw_tokens)
            mBinding.llAddress.visibility = View.VISIBLE
            mBinding.tvAccount.text =
                StringUtil.getShowEthText(BlockchainManager.getInstanct().currData?.address)
        } else {
            mBinding.tvTitle.text = getString(R.string.top_up_tokens)
            mBinding.llAddress.visibility = View.GONE
        }

        // Opening the keyboard is delayed 300 ms after setup.
        mBinding.edit.postDelayed({
            showKeyboard(mBinding.edit)
        }, 300)

        // 设置 Typeface 为自定义字体，这里以 "impact.ttf" 为例
        val typeface = Typeface.createFromAsset(assets, "fonts/impact.ttf")
        mBinding.edit.typeface = typeface

        // 限制输入框只能输入整数或整数浮点数
        mBinding.edit.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // Runs on every edit and returns the text that will actually be inserted; returning an
        // empty string drops the keystroke.
        mBinding.edit.filters = arrayOf<InputFilter>(object : InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // A leading dot typed into an empty field becomes "0.", and this early return
                // skips the balance check below.
                if (source != null && source.startsWith(".")) {
                    if (dest?.length == 0)
                        return "0."
                }
                // Builds the text the field would hold after the edit. For example, dest "9" with
                // source "5" at the end gives "95".
                val input = (dest ?: "").replaceRange(dstart, dend, source?.subSequence(start, end) ?: "").toString()

                // The limit is read at keystroke time from the source that matches the direction,
                // and is 0.0 when no data has loaded yet, so any positive amount is then rejected.
                val myBalance =  if (isInOrOut == TransferType.KKC_OUT.value) {
                    GoldManager.getInstance().mUserWalletData?.kkc?.toDouble() ?: 0.0
                }else{
                    BlockchainManager.getInstanct().mWalletAssetsData?.kkc?.toDouble() ?: 0.0
                }


                // Text that does not parse, such as an empty field after a deletion, returns an
                // empty string. With a balance of 10, "95" is over the limit, so a toast is shown
                // and the "5" is dropped.
                return if ((input.toDoubleOrNull() ?: return "") > myBalance) {
                    ToastUtil.showToastShort(getString(R.string.insufficient_wallet_balance))
                    ""
                } else {
                    source ?: ""
                }
            }
        })

        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        mBinding.btnOk.setOnClickListener {
            if (mBinding.edit.text.toString().isEmpty()) {
                return@setOnClickListener
            }
            if (isInOrOut == TransferType.KKC_OUT.value) {
                val num = mBinding.edit.text.toString().toDouble()
                // A missing current wallet yields an empty address, which is still passed to the
                // dialog and the request.
                val address = BlockchainManager.getInstanct().currData?.address ?: ""
                val shortAddress = StringUtil.getShowEthText(address)
                val tokenOrderConfirmDialog =
                    OrderConfirmDialog(num, shortAddress, 2)
                tokenOrderConfirmDialog.confirmListener {
                    showLoading()
                    //提币
                    val data = RequestKKCToChainData(
                        mBinding.edit.text.toString().toDouble(),
                        BlockchainManager.getInstanct().currData?.address ?: "",
                        isInOrOut,
                        BlockchainManager.getInstanct().walletType
                    )

                    // A new observer is attached on every confirm, tied to this activity's
                    // lifecycle.
                    mViewModel.kkcToChain(data).observe(this) {
                        dismissLoading()
                        // Success requires both a successful response and a data value of true;
                        // any other case shows the code and message, followed by the failure
                        // dialog.
                        if (it.isSuccess() && it.data == true) {
                            //交易成功
                            GoldManager.getInstance().getWalletData()
                            // Both the game balance and the wallet assets are reloaded, so the
                            // shown balance and the filter limit reflect the transfer.
                            BlockchainManager.getInstanct().getWalletAssets()
                            RechargeTokenSuccessStateDialog.showRechargeTokenSuccessStateDialog(
                                true,
                                true,
                                supportFragmentManager,
                            )
                        } else {
                            ToastUtil.showToastShort("${it.code}:${it.resultMsg}")
                            RechargeTokenSuccessStateDialog.showRechargeTokenSuccessStateDialog(
                                false,
                                true,
                                supportFragmentManager,
                            )
                        }
                    }
                }

                tokenOrderConfirmDialog.show(
                    supportFragmentManager,
                    "OrderConfirmDialog",
                )
            } else {
                // The in path passes the current wallet's private key through AESUtils.encrypt
                // into the field the out path fills with the address.
                val rechargeTokenConfirmDialog = RechargeTokenConfirmDialog()
                rechargeTokenConfirmDialog.setSureListener {
                    showLoading()
                    //充值
                    val data = RequestKKCToChainData(
                        mBinding.edit.text.toString().toDouble(),
                        AESUtils.encrypt(
                            BlockchainManager.getInstanct().currData?.privateKey ?: ""
                        ),
                        isInOrOut,
                        BlockchainManager.getInstanct().walletType
                    )


                    mViewModel.kkcToChain(data).observe(this) {
                        dismissLoading()
                        if (it.isSuccess() && it.data == true) {
                            //交易成功
                            GoldManager.getInstance().getWalletData()
                            BlockchainManager.getInstanct().getWalletAssets()
                            // The second flag is false here and true on the out path, so the
                            // result dialog can tell the two directions apart.
                            RechargeTokenSuccessStateDialog.showRechargeTokenSuccessStateDialog(
                                true,
                                false,
                                supportFragmentManager,
                            )
                        } else {
                            ToastUtil.showToastShort("${it.code}:${it.resultMsg}")
                            RechargeTokenSuccessStateDialog.showRechargeTokenSuccessStateDialog(
                                false,
                                false,
                                supportFragmentManager,
                            )
                        }
                    }
                }

                rechargeTokenConfirmDialog.show(
                    supportFragmentManager,
                    "RechargeTokenConfirmDialog",
                )
            }
        }
    }

}
