/*
 * Moves KKC in one of two directions, picked by an integer passed in the launch intent. With 0,
 * the user's in-app KKC goes to the current chain wallet's address. With any other value, the
 * amount comes from the current wallet and goes to an address the user types in. initConfig reads
 * the mode before anything else, then sets up the balance observer, the views and the network
 * fetches. The confirm button checks the amount against the fetched gas, opens a confirmation
 * dialog and, once confirmed, sends the matching request. On the result it refreshes both balances
 * and shows a success or failure dialog.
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
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.ktx.convertByBigDecimal
import com.velvotec.common.utils.StringUtil
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.AESUtils
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.ActivityRechargePolygonBinding
import com.velvotec.knoknok.game.GameEkcViewModel
import com.velvotec.knoknok.game.data.RequestBlockChainData
import com.velvotec.knoknok.game.data.RequestKKCToChainData
import com.velvotec.knoknok.game.data.TransferType
import com.velvotec.knoknok.manger.BlockchainManager
import com.velvotec.knoknok.manger.GoldManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class RechargePolygonActivity : BaseActivityKt() {

    companion object {
        /**
         * The extra key shared by the launcher below and initConfig, so both must use this
         * constant.
         */
        const val Is_KKC_TO_POLYGON = "isKkcToPolygon"
        /**
         * Needs no Activity context beyond what startActivity accepts, and adds no flags.
         */
        fun toRechargePolygonActivity(context: Context, isKkcToPolygon: Int) {
            val intent: Intent = Intent(context, RechargePolygonActivity::class.java)
            intent.putExtra(Is_KKC_TO_POLYGON, isKkcToPolygon)
            context.startActivity(intent)
        }
    }

    /**
     * The first read of mBinding also installs the layout, so nothing else calls setContentView.
     */
    private val mBinding by lazy {
        ActivityRechargePolygonBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * 0 selects the in-app-to-wallet branch everywhere; the other branches test for 0 or for 1
     * directly.
     */
    var isKkcToPolygon: Int = 0
    /**
     * Stays 0.0 until getGas returns a non-empty successful value, so a press before then
     * subtracts no gas.
     */
    var mGas: Double = 0.0
    val mViewModel by viewModel<GameEkcViewModel>()

    /**
     * The mode must be read first because every later step branches on it.
     */
    override fun initConfig(savedInstanceState: Bundle?) {
        isKkcToPolygon = intent.getIntExtra(Is_KKC_TO_POLYGON, 0)
        initViewModel()
        initView()
        initData()
    }

    /**
     * Mode 0 shows the in-app kkc value, and the other mode shows governanceToken from the wallet
     * assets. Each is reformatted through convertByBigDecimal into the wallet_balance string.
     */
    private fun initViewModel() {
        if (isKkcToPolygon == 0) {
            GoldManager.getInstance().mGoldLiveData.observe(this) {
                mBinding.tvBalance.text =
                    String.format(getString(R.string.wallet_balance), it.kkc.convertByBigDecimal())
            }
        } else {
            BlockchainManager.getInstanct().mWalletAssetsLiveData.observe(this) {
                mBinding.tvBalance.text =
                    String.format(getString(R.string.wallet_balance), it.governanceToken.convertByBigDecimal())
            }
        }
    }

    private fun initData() {
        // Triggers a refresh of the wallet assets, which the balance observer and the input filter
        // both read.
        BlockchainManager.getInstanct().getWalletAssets()
        mViewModel.getGas(2).observe(this) {
            if (it.isSuccess()) {
                val data = it.data
                // A failed or empty gas reply leaves mGas at its previous value.
                if (!data.isNullOrEmpty()) {
                    mGas = data.toDouble()
                }
            }
        }
    }

    private fun initView() {
        if (isKkcToPolygon == 0) {
            mBinding.tvAccount.visibility = View.VISIBLE
            mBinding.tvAccountTip.visibility = View.VISIBLE
            mBinding.eTAccount.visibility = View.GONE
        } else {
            mBinding.tvAccount.visibility = View.GONE
            mBinding.tvAccountTip.visibility = View.GONE
            mBinding.eTAccount.visibility = View.VISIBLE
        }

        // currData may be null, and then the account label is built from a null address.
        val currData = BlockchainManager.getInstanct().currData
        mBinding.tvAccount.text = StringUtil.getShowEthText(currData?.address)
        // The keyboard is shown after a 300 ms delay so the field is laid out and focusable first.
        mBinding.edit.postDelayed({
            showKeyboard(mBinding.edit)
        }, 300)
        val typeface = Typeface.createFromAsset(assets, "fonts/impact.ttf")
        mBinding.edit.typeface = typeface
        mBinding.edit.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        // Rejects input that would exceed the available balance
        mBinding.edit.filters = arrayOf(object : InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int
            ): CharSequence? {
                // A leading dot typed into an empty field becomes "0.", so the text always starts
                // with a digit.
                if (source != null && source.startsWith(".") && dest != null && dest.length == 0) {
                    return "0."
                }

                try {
                    // The candidate text is the existing text with the new input appended. For
                    // example, "12" plus "5" gives "125" for the balance check.
                    val text = "" + dest + source
                    if (TextUtils.isEmpty(text)) return source ?: ""
                    if (isKkcToPolygon == 1) {
                        val max = text.toDouble()
                        val balance = BlockchainManager.getInstanct().mWalletAssetsData?.kkc
                        // A missing balance counts as 0, so any positive amount is refused. With a
                        // balance of 10, typing to reach "12" returns "", which drops the
                        // keystroke and shows a toast.
                        if (max > (balance ?: 0f)) {
                            ToastUtil.showToastShort(getString(R.string.insufficient_wallet_balance))
                            return ""
                        }
                    } else {
                        val max = text.toDouble()
                        val balance = GoldManager.getInstance().mUserWalletData?.kkc
                        if (max > (balance ?: 0f)) {
                            ToastUtil.showToastShort(getString(R.string.insufficient_wallet_balance))
                            return ""
                        }
                    }

                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    return source ?: ""
                }
                return source ?: ""
            }
        });
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // The steps run in order: empty check, gas check, address selection, then confirmation.
        // Each failed step ends the click with a toast where one applies.
        mBinding.btnOk.setOnClickListener {
            val sequence: CharSequence = mBinding.edit.text.toString()
            if (sequence.isEmpty()) {
                return@setOnClickListener
            }

            // The amount must exceed the gas. With mGas 0.5, an amount of 0.5 gives 0 and is
            // refused, while 1 gives 0.5 and continues.
            if ((mBinding.edit.text.toString().toDouble()) - mGas <= 0) {
                ToastUtil.showToastShort(getString(R.string.insufficient_wallet_balance))
                return@setOnClickListener
            }

            // Mode 1 needs a typed destination address. Mode 0 uses the current wallet's address,
            // or "" when there is no wallet.
            var account: String = ""
            if (isKkcToPolygon == 1) {
                if (mBinding.eTAccount.text.toString().isEmpty()) {
                    ToastUtil.showToastShort(getString(R.string.enter_wallet_address))
                    return@setOnClickListener
                }
                account = mBinding.eTAccount.text.toString()
            } else {
                val currWallet = BlockchainManager.getInstanct().currData
                account = currWallet?.address ?: ""
            }


            // The dialog is built with the amount and the chosen account. Its confirm callback
            // does the actual request.
            OrderConfirmDialog(mBinding.edit.text.toString().toDouble(), account, 2).apply {
                confirmListener {
                    showLoading()
                    if (isKkcToPolygon == 0) {
                        // The amount is read again from the field at confirm time rather than
                        // reusing the value the dialog was built with.
                        val rechargeNum = this@RechargePolygonActivity.mBinding.edit.text.toString().toDouble()
                        val currWallet = BlockchainManager.getInstanct().currData
                        val inAccount: String = currWallet?.address ?: ""
                        val allWithdraw: Int = TransferType.KKC_OUT.value
                        // The in-app-to-wallet request carries the amount, the current wallet's
                        // address, the KKC_OUT transfer type and the wallet type.
                        val data: RequestKKCToChainData = RequestKKCToChainData(
                            rechargeNum,
                            inAccount,
                            allWithdraw,
                            BlockchainManager.getInstanct().walletType
                        )
                        mViewModel.kkcToChain(data).observe(this@RechargePolygonActivity) {
                            dismissLoading()
                            // Success needs both a successful response and data equal to true.
                            // Anything else follows the failure path.
                            if (it.isSuccess() && it.data == true) {
                                // Both the in-app balance and the wallet assets are refreshed,
                                // because a transfer changes one of them and the balance view
                                // observes them.
                                GoldManager.getInstance().getWalletData()
                                BlockchainManager.getInstanct().getWalletAssets()
                                RechargeTokenSuccessStateDialog.showRechargeTokenSuccessStateDialog(
                                    true,
                                    true,
                                    supportFragmentManager
                                )
                            } else {
                                // Shows the server code and message before the failure dialog.
                                ToastUtil.showToastShort("${it.code}:${it.resultMsg}")
                                RechargeTokenSuccessStateDialog.showRechargeTokenSuccessStateDialog(
                                    false,
                                    true,
                                    supportFragmentManager
                                )
                            }
                        }
                    } else {
                        val rechargeNum = this@RechargePolygonActivity.mBinding.edit.text.toString().toDouble()
                        // Shadows the outer account so the request below uses the destination
                        // chosen before the dialog opened.
                        val account = account
                        val currWallet = BlockchainManager.getInstanct().currData
                        val inAccount: String = currWallet?.address ?: ""
                        // The current wallet's private key is passed through AESUtils.encrypt.
                        // When no wallet exists, an empty string is encrypted instead.
                        val outKeyStore: String =
                            AESUtils.encrypt(BlockchainManager.getInstanct().currData?.privateKey ?: "")
                        val allWithdraw: Int = TransferType.CHINA_OUT.value
                        // The wallet-transfer request sends the amount, the source address, the
                        // encrypted key, the destination, the CHINA_OUT type and the wallet type,
                        // in that order.
                        val data: RequestBlockChainData = RequestBlockChainData(
                            rechargeNum,
                            inAccount,
                            outKeyStore,
                            account,
                            allWithdraw,
                            BlockchainManager.getInstanct().walletType
                        )
                        // Handles the result the same way as the other branch: hide loading,
                        // refresh both balances, then show the state dialog.
                        mViewModel.blockChainAssetTransfer(data).observe(this@RechargePolygonActivity) {
                            dismissLoading()
                            if (it.isSuccess() && it.data == true) {
                                GoldManager.getInstance().getWalletData()
                                BlockchainManager.getInstanct().getWalletAssets()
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

            }.show(supportFragmentManager, "OrderConfirmDialog")
        }
    }

}
