/*
 * Shows the user's gold balance and its money value, and submits withdrawals to WeChat in China or
 * PayerMax elsewhere, with isChina() choosing channel, texts and limits throughout. Gold arrives
 * through GoldManager's LiveData and sets allPrize, which the all button copies into the amount
 * field; account info from getWithdrawInfo is kept in withdrawInfoData, which the next button
 * requires. WeChat binding runs SDK auth request, auth code from WholeManager, openid from the
 * view model, then setWithdrawAccount; PayerMax binding opens WithdrawInfoActivity and reloads
 * account info on RESULT_OK. A successful withdrawal reloads the wallet and opens
 * WithdrawStateActivity.
 */
package com.velvotec.knoknok.mine.ui

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.ClipboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.base.BaseApplication.Companion.isChina
import com.velvotec.knoknok.bean.user.UserInfoData
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.ActivityWalletWithdrawBinding
import com.velvotec.knoknok.manger.GoldManager
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.manger.WholeManager
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.MoneyInputFilter
import com.velvotec.knoknok.mine.data.UserWalletData
import com.velvotec.knoknok.mine.data.WithdrawAccountType
import com.velvotec.knoknok.mine.data.WithdrawInfoData
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.RoundingMode
import java.text.DecimalFormat

class WalletWithdrawActivity : BaseActivityKt() {
    private val mBinding by inflate<ActivityWalletWithdrawBinding>()
    private var mUserInfoData: UserInfoData? = null
    private var userWalletData: UserWalletData? = null
    private val mViewModel by viewModel<MineViewModel>()
    /**
     * Result callback for WithdrawInfoActivity; only RESULT_OK reloads account info, so a
     * cancelled edit leaves the binding label as it was.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK)
            getWithdrawInfo()
    }
    /**
     * Null until the first getWithdrawInfo response; the next button treats null or empty refInfo
     * as no bound account.
     */
    private var withdrawInfoData: WithdrawInfoData? = null
    /**
     * Money value of the whole gold balance, recomputed on every wallet update; it stays 0.0
     * before the first one.
     */
    private var allPrize = 0.0
    override fun initConfig(savedInstanceState: Bundle?) {
        initViewModel()
        initView()
        initData()
    }

    private fun initData() {
        GoldManager.getInstance().getWalletData()
        getWithdrawInfo()
    }

    /**
     * Public so it can run again after PayerMax binding returns; each call registers an observer
     * on the LiveData the view model returns for that call.
     */
    fun getWithdrawInfo() {
        val type =
            if (isChina()) WithdrawAccountType.WeChat.value else WithdrawAccountType.PayerMax.value
        mViewModel.getWithdrawInfo(type).observe(this) {
            withdrawInfoData = it.data
            // A missing or empty refInfo means no account is bound, so the label invites binding;
            // otherwise it offers to change the account.
            if (it.data?.refInfo.isNullOrEmpty()) {
                if (isChina())
                    mBinding.tvWechatBind.text = getString(R.string.binding)
                else
                    mBinding.tvPayerMaxBind.text = getString(R.string.binding)
            } else {
                if (isChina())
                    mBinding.tvWechatBind.text = getString(R.string.change)
                else
                    mBinding.tvPayerMaxBind.text = getString(R.string.change)
            }
        }
    }

    private fun initViewModel() {
        GoldManager.getInstance().mGoldLiveData.observe(this) {
            userWalletData = it
            mBinding.tvGold.text = it.goldBean.toString()
            if (isChina()) {
                // In China the rate is the same with or without sociatyUser: goldBean / 100 * 0.6,
                // so 5000 gold gives 30.00 CNY.
                allPrize = if (mUserInfoData?.sociatyUser != null) {
                    it.goldBean / 100.0 * 0.6
                } else {
                    it.goldBean / 100.0 * 0.6
                }
                mBinding.tvWithdrawalMoney.text = String.format("%.2f", allPrize) + "CNY"
            } else {
                // Elsewhere 600 gold make one unit before the 40% share, so 6000 gold gives 4.00
                // USD; users without sociatyUser see the no-withdraw text, though allPrize is
                // still set.
                allPrize = it.goldBean / 600.0 * 0.4
                if (mUserInfoData?.sociatyUser != null) {
                    mBinding.tvWithdrawalMoney.text = String.format("%.2f", allPrize) + "USD"
                } else {
                    mBinding.tvWithdrawalMoney.text = getString(R.string.no_withdraw)
                }
            }
        }
        // Receives the WeChat auth code that follows the SendAuth request from toWeChatWithdraw
        // and exchanges it for an openid.
        WholeManager.getInstance().mCodeLiveData.observe(this) {
            mViewModel.getOpenId(it)
        }
        mViewModel.openIdLiveData.observe(this) {
            // An empty openid means the exchange failed, and the response's errmsg is shown
            // instead of binding.
            if (!TextUtils.isEmpty(it.openid)) {
                mViewModel.setWithdrawAccount(
                    it.openid.toString(),
                    WithdrawAccountType.WeChat.value
                )
            } else {
                ToastUtil.showToastShort(it.errmsg.toString())
            }
        }
        mViewModel.setWithdrawAccountLiveData.observe(this) {
            // data is compared with true so a null result counts as failure; only success gets a
            // toast, and the binding label is not refreshed here.
            if (it.isSuccess && it.data == true) {
                ToastUtil.showToastShort(getString(R.string.success))
            }
        }
        mViewModel.withdrawLiveData.observe(this) {
            // Closes the loading shown by the next button, whatever the outcome.
            dismissLoading()
            if (it.isSuccess && it.data == true) {
                // Reloads the balance so the gold text and allPrize reflect the withdrawn amount.
                GoldManager.getInstance().getWalletData()
                startActivity(
                    Intent(
                        this, WithdrawStateActivity::class.java
                    )
                )
            } else {
                ToastUtil.showToastShort(it.resultMsg)
            }
        }
    }

    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        if (isChina()) {
            mBinding.tvNotice.text = getString(R.string.min_money_tip)
            mBinding.minMoney.text = getString(R.string.min_money)
            mBinding.llWechatBind.visibility = View.VISIBLE
            mBinding.llPayerMaxBind.visibility = View.GONE
        } else {
            mBinding.tvNotice.text = getString(R.string.min_money_tip_usd)
            mBinding.minMoney.text = getString(R.string.min_money_usd)
            mBinding.llWechatBind.visibility = View.GONE
            mBinding.llPayerMaxBind.visibility = View.VISIBLE
        }
        mUserInfoData = UserManager.getInstanct().mUserInfoData
        mUserInfoData?.apply {
            ImageLoader.loadAvatar(this@WalletWithdrawActivity, avatar, mBinding.ivAvatar)
            mBinding.tvName.text = userName
            mBinding.tvId.text = "Knoknok ID:" + userId
            // Users without sociatyUser are common users, with the 60% ratio in China and no
            // withdrawal elsewhere; members are labelled compere when isCompere is 1, host
            // otherwise.
            if (sociatyUser == null) {
                mBinding.tvUserType.text = getString(R.string.common_user)
                if (isChina()) {
                    mBinding.tvRatio.text =
                        java.lang.String.format(
                            getString(R.string.withdrawal_ratio),
                            "60%"
                        )
                } else {
                    mBinding.tvRatio.text = getString(R.string.no_withdraw)
                }
            } else {
                if (sociatyUser?.isCompere == 1) {
                    mBinding.tvUserType.text = getString(R.string.compere)
                } else {
                    mBinding.tvUserType.text = getString(R.string.host)
                }
                if (isChina()) {
                    mBinding.tvRatio.text =
                        java.lang.String.format(
                            getString(R.string.withdrawal_ratio),
                            "60%"
                        )
                } else {
                    mBinding.tvRatio.text =
                        java.lang.String.format(
                            getString(R.string.withdrawal_ratio),
                            "40%"
                        )
                }
            }
        }
        mBinding.tvRecord.setOnClickListener {
            startActivity(Intent(this, WithdrawRecordActivity::class.java))
        }
        mBinding.btnNext.setOnClickListener {
            // Checks run in order: bound account, non-empty amount, minimum, then membership
            // outside China; the first failure ends the click before any request.
            if (withdrawInfoData?.refInfo.isNullOrEmpty()) {
                ToastUtil.showToastShort(getString(R.string.please_bind_account))
                return@setOnClickListener
            }
            if (mBinding.etMoney.text.isNullOrEmpty()) return@setOnClickListener
            val withdrawMoney = mBinding.etMoney.text.toString().toDouble()
            // Minimum is 20 in China and 5 elsewhere, so 4.99 abroad is rejected.
            if (withdrawMoney < if (isChina()) 20.0 else 5.0) {
                ToastUtil.showToastShort(getString(R.string.under_min_money))
                return@setOnClickListener
            }
            // Outside China only sociaty members may withdraw, matching the no-withdraw text set
            // by the gold observer.
            if (mUserInfoData?.sociatyUser == null && !isChina()) {
                ToastUtil.showToastShort(getString(R.string.no_withdraw))
                return@setOnClickListener
            }
            showLoading()
            val type =
                if (isChina()) WithdrawAccountType.WeChat.value else WithdrawAccountType.PayerMax.value
            val tag = if (isChina()) 1 else 0//0 paymentmax 1 微信
            mViewModel.withdraw(withdrawMoney, type, tag)
        }
        mBinding.llNotice.setOnClickListener {
            startActivity(Intent(this, WithdrawExplainActivity::class.java))
        }
        mBinding.tvWechatBind.setOnClickListener {
            toWeChatWithdraw()
        }
        mBinding.llPayerMaxBind.setOnClickListener {
            launcher.launch(
                Intent(
                    this, WithdrawInfoActivity::class.java
                )
            )
        }
        mBinding.tvCopy.setOnClickListener {
            mUserInfoData?.apply {
                ClipboardUtils.copyText(userId.toString())
                ToastUtil.showToastShort(getString(R.string.success))
            }
        }
        mBinding.tvAll.setOnClickListener {
            // Does nothing before the first wallet update, when allPrize would still be 0.0.
            if (userWalletData == null) return@setOnClickListener
            val df = DecimalFormat("0.##") // 定义取两位小数Format
            df.roundingMode = RoundingMode.HALF_UP // 四舍五入
            // The pattern drops trailing zeros, so allPrize 30.456 becomes 30.46 and 30.0 becomes
            // 30.
            mBinding.etMoney.setText(df.format(allPrize))
        }
        mBinding.etMoney.filters = arrayOf<InputFilter>(MoneyInputFilter())
    }


    private fun toWeChatWithdraw() {
        // Sends a WeChat authorization request with the userinfo scope; the reply is not read here
        // but arrives later as a code on WholeManager.mCodeLiveData.
        val iwxApi: IWXAPI = WXAPIFactory.createWXAPI(this, null)
        iwxApi.registerApp("YOUR_WECHAT_APP_ID")
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "none"
        iwxApi.sendReq(req)
    }

    /**
     * Dark status bar text, and pan mode shifts the window so the focused amount field stays above
     * the soft keyboard.
     */
    override fun setStatusBarColor() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
            .keyboardEnable(false) //解决软键盘与底部输入框冲突问题，默认为false
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            .init()
    }
}
