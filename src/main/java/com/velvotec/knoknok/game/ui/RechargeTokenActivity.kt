/*
 * Lets the user enter a token amount and submit a transfer in one of two directions, chosen by an
 * integer extra: 0 means a top-up checked against the blockchain wallet's kkc balance, and any
 * other value means a withdrawal checked against the gold wallet's kkc balance. initConfig reads
 * the extra first. It then binds the balance label to the matching LiveData, sets up the input and
 * buttons, and requests wallet assets. Confirming in a dialog sends the request through the view
 * model. On success both managers are asked to reload, and a result dialog shows either way.
 */
package com.velvotec.knoknok.game.ui

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import androidx.lifecycle.Observer
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.ktx.convertByBigDecimal
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.AESUtils
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.ActivityRechargeTokenBinding
import com.velvotec.knoknok.game.GameEkcViewModel
import com.velvotec.knoknok.game.data.RequestKKCToChainData
import com.velvotec.knoknok.game.data.TransferType
import com.velvotec.knoknok.manger.BlockchainManager
import com.velvotec.knoknok.manger.GoldManager
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class RechargeTokenActivity : BaseActivityKt() {

    /**
     * Direction flag read from the intent. 0 selects top-up and anything else selects withdrawal,
     * and every branch in this class tests it against 0.
     */
    private var isPolygonToKkc: Int = 0

    companion object {
        const val Is_POLYGON_TO_KKC: String = "isPolygonToKkc"
        /**
         * Starts this screen, passing the direction flag under Is_POLYGON_TO_KKC.
         */
        fun toRechargeTokenActivity(context: Context, isPolygonToKkc: Int) {
            val intent = Intent(context, RechargeTokenActivity::class.java)
            intent.putExtra(Is_POLYGON_TO_KKC, isPolygonToKkc)
            context.startActivity(intent)
        }
    }

    /**
     * Inflating also sets the content view, so the layout is attached the first time mBinding is
     * accessed.
     */
    private val mBinding by lazy {
        ActivityRechargeTokenBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    private val mViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        getViewModel<GameEkcViewModel>()
    }

    /**
     * isPolygonToKkc must be set before the three init calls, because each of them branches on it.
     * A missing extra defaults to 0, which means top-up.
     */
    override fun initConfig(savedInstanceState: Bundle?) {

        isPolygonToKkc = intent.getIntExtra(Is_POLYGON_TO_KKC, 0)

        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {

        // Only the balance source for the chosen direction is observed, and its kkc value is
        // formatted into the label.
        if (isPolygonToKkc == 0) {
            BlockchainManager.instanct.mWalletAssetsLiveData.observe(this, Observer { data ->

                mBinding.tvBalance.text =
                    String.format(getString(R.string.wallet_balance), data.kkc.convertByBigDecimal())
            })
        } else {
            GoldManager.instance.mGoldLiveData.observe(this, Observer { data ->
                mBinding.tvBalance.text =
                    String.format(getString(R.string.pay_balance), data.kkc.convertByBigDecimal())
            })
        }
    }

    private fun initData() {
        // This is requested for both directions, though only the top-up branch observes the asset
        // data.
        BlockchainManager.instanct.getWalletAssets()
    }


    private fun initView() {

        if (isPolygonToKkc == 0) {
            mBinding.tvTitle.text = getString(R.string.top_up_tokens)
        } else {
            mBinding.tvTitle.text = getString(R.string.withdraw_tokens)
        }

        mBinding.edit.postDelayed({
            showKeyboard(mBinding.edit)
        }, 300L)

        val mTypeface = Typeface.createFromAsset(this.assets, "fonts/impact.ttf")
        mBinding.edit.typeface = mTypeface
        mBinding.edit.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // The filter rebuilds the text the field would hold after the edit and rejects it when
        // that text exceeds the current balance. For example, with a balance of 5, dest "4" and
        // typed "2", the result is "42", which is greater than 5, so a toast shows and "" drops
        // the keystroke.
        mBinding.edit.filters = arrayOf(object : InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // A leading dot on empty input becomes "0."
                if (source != null && source.startsWith(".") && dest != null && dest.length == 0) {
                    // Typing "." into an empty field inserts "0." instead.
                    return "0."
                }
                // result is dest with the range dstart..dend replaced by the newly typed
                // characters.
                val result = (dest ?: "").replaceRange(dstart, dend, source?.subSequence(start, end) ?: "").toString()
                // Clearing the field gives empty text, and that change is always allowed.
                if (result.isEmpty()) {
                    return source ?: ""
                }
                return if ((result.toDoubleOrNull() ?: return "") > ((if (isPolygonToKkc == 0) BlockchainManager.instanct.mWalletAssetsData?.kkc
                        else GoldManager.instance.mUserWalletData?.kkc) ?: 0f)
                ) {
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

            // An empty field opens no dialog.
            if (mBinding.edit.text?.length == 0) {
                return@setOnClickListener
            }
            val rechargeTokenConfirmDialog = RechargeTokenConfirmDialog()
            rechargeTokenConfirmDialog.setSureListener {
                showLoading()
                val txtPayAmount = mBinding.edit.text.toString().toDouble()
                // The transfer type is KKC_IN for a top-up and KKC_OUT for a withdrawal, and the
                // wallet type comes from BlockchainManager.
                val requestKKCToChainData = RequestKKCToChainData(
                    txtPayAmount,
                    if (isPolygonToKkc == 0) AESUtils.encrypt(BlockchainManager.instanct.currData?.privateKey ?: "")
                    else BlockchainManager.instanct.currData?.address ?: "",
                    if (isPolygonToKkc == 0) TransferType.KKC_IN.value else TransferType.KKC_OUT.value,
                    BlockchainManager.instanct.walletType
                )
                // The loading shown above is dismissed whenever a response arrives, whether it
                // succeeded or not.
                mViewModel.kkcToChain(requestKKCToChainData)
                    .observe(this@RechargeTokenActivity, Observer { resp ->
                        dismissLoading()
                        // Success needs both isSuccess and data equal to true. Anything else is
                        // treated as a failure.
                        if (resp.isSuccess && resp.data == true) {
                            // Both balances are reloaded, because a transfer changes each side.
                            GoldManager.instance.getWalletData()

                            BlockchainManager.instanct.getWalletAssets()

                            // The second argument is true only for a withdrawal.
                            RechargeTokenSuccessStateDialog.showRechargeTokenSuccessStateDialog(
                                true,
                                isPolygonToKkc != 0,
                                supportFragmentManager
                            )
                        } else {

                            // On failure, the response code and message are shown before the
                            // failure dialog.
                            ToastUtil.showToastShort("${resp.code}:${resp.resultMsg}")
                            RechargeTokenSuccessStateDialog.showRechargeTokenSuccessStateDialog(
                                false,
                                isPolygonToKkc != 0,
                                supportFragmentManager
                            )
                        }
                    })
            }

            //充值Token确认
            rechargeTokenConfirmDialog.show(supportFragmentManager, "RechargeTokenConfirmDialog")
        }
    }
}
