/*
 * Lets a user import a wallet from either a private key or a mnemonic phrase, as chosen by the
 * intent extras read in initConfig. Pressing Next sends the text field's content through
 * LoginViewModel to generate wallet data, which is saved in BlockchainManager under the current
 * wallet type. When login is required, login maps the wallet type to a login method and signs in
 * with the wallet address, then opens CompleteInfoActivity or MainActivity. Otherwise the app
 * switches to the new wallet's address and the screen closes.
 */
package com.velvotec.knoknok.login.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.net.ResState
import com.velvotec.knoknok.MainActivity
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.ActivityKeyAndWordsBinding
import com.velvotec.knoknok.login.data.GenerateWalletData
import com.velvotec.knoknok.login.data.LoginMethod
import com.velvotec.knoknok.login.data.WalletType
import com.velvotec.knoknok.login.viewmodel.LoginViewModel
import com.velvotec.knoknok.manger.BlockchainManager
import com.velvotec.knoknok.manger.UserManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class KeyAndWordsActivity : BaseActivityKt() {
    private val mBinding by inflate<ActivityKeyAndWordsBinding>()
    private val mViewModel: LoginViewModel by viewModel()

    private var isPrivateKey = true  //进到这个页面 是否是验证私钥
    /**
     * Decides what happens after a successful import: sign in with the new wallet, or just switch
     * to it and close.
     */
    private var mIsNeedLogin = true
    /**
     * Holds the int value of a WalletType, not the enum itself.
     */
    private var walletType = WalletType.POLYGON.value

    companion object {
        const val IS_PRIVATE_KEY = "isPrivateKey"
        const val WALLET_TYPE = "WALLET_TYPE"
        const val IS_NEED_LOGIN = "isNeedLogin"
        /**
         * The extra keys here must match the ones initConfig reads. isNeedLogin defaults to true,
         * so callers that omit it get the sign-in path.
         */
        fun toKeyAndWordsActivity(
            context: Context,
            isPrivateKey: Boolean,
            walletType: Int,
            isNeedLogin: Boolean = true
        ) {
            val intent = Intent(context, KeyAndWordsActivity::class.java)
            intent.putExtra(IS_PRIVATE_KEY, isPrivateKey)
            intent.putExtra(WALLET_TYPE, walletType)
            intent.putExtra(IS_NEED_LOGIN, isNeedLogin)
            context.startActivity(intent)
        }
    }

    /**
     * The extras must be read before initView, because initView picks the title, hint and
     * Next-button branch from isPrivateKey. The fallback values match the field defaults.
     */
    override fun initConfig(savedInstanceState: Bundle?) {
        isPrivateKey = intent.getBooleanExtra(IS_PRIVATE_KEY, true)
        walletType = intent.getIntExtra(WALLET_TYPE, WalletType.POLYGON.value)
        mIsNeedLogin = intent.getBooleanExtra(IS_NEED_LOGIN, true)
        initViewModel()
        initView()
    }

    private fun initViewModel() {

    }

    private fun initView() {
        if (isPrivateKey) {
            mBinding.tvTitle.text = getString(R.string.import_wallet_by_private_key)
            mBinding.etContent.hint = getString(R.string.please_enter_the_private_key)
        } else {
            mBinding.tvTitle.text = getString(R.string.import_wallet_by_mnemonic)
            mBinding.etContent.hint = getString(R.string.please_enter_the_mnemonic)
        }
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Each tap starts a new request and registers another LiveData observer on this activity.
        mBinding.btnNext.setOnClickListener {
            if (isPrivateKey) {
                showLoading()
                val privateKey = mBinding.etContent.text.toString()
                // The field text is passed as the private key without trimming.
                mViewModel.generateWalletPrivatekey(walletType, privateKey).observe(this) {
                    // If the result succeeds but data is null, the let block is skipped and the
                    // loading indicator stays visible.
                    if (it.isSuccess) {
                        it.data?.let { data ->

                            BlockchainManager.getInstanct().saveData(walletType, data)
                            ToastUtil.showToastShort(getString(R.string.success))

                            // On the login path the loading indicator is left showing. login
                            // dismisses it once the login response arrives.
                            if (mIsNeedLogin) {
                                login(data)
                            }else{
                                BlockchainManager.getInstanct().switchWallet(data.address)

                                finish()
                            }
                        }
                    } else {
                        dismissLoading()
                        // The code and message are joined with no separator, so code 500 with
                        // message "fail" shows as "500fail".
                        ToastUtil.showError("${it.code}${it.resultMsg}")
                    }
                }
            } else {
                // Words are split on any run of whitespace, and empty entries are dropped.
                val word = mBinding.etContent.text.toString().split(Regex("\\s+"))
                    .filter { it.isNotEmpty() }.toMutableList()
                showLoading()
                // For input " a  b\nc " the leading space yields an empty first piece, which the
                // filter drops, so the list sent is [a, b, c].
                mViewModel.generateWalletMnemonic(walletType, word).observe(this) {
                    if (it.isSuccess) {
                        it.data?.let { data ->
                            BlockchainManager.getInstanct().saveData(walletType, data)
                            ToastUtil.showToastShort(getString(R.string.success))
                            if (mIsNeedLogin) {
                                login(data)
                            }else{
                                BlockchainManager.getInstanct().switchWallet(data.address)
                                finish()
                            }
                        }
                    } else {
                        dismissLoading()
                        ToastUtil.showError("${it.code}${it.resultMsg}")
                    }
                }
            }
        }

        // Requests the keyboard for the input field 500 ms after the view is set up.
        mBinding.etContent.postDelayed({ showKeyboard(mBinding.etContent) }, 500)

    }

    fun login(
        generateWalletData: GenerateWalletData
    ) {

        // Wallet types other than APTOS, POLYGON and BSC leave loginMethod at 0.
        var loginMethod = 0
        if (walletType == WalletType.APTOS.value) {
            loginMethod = LoginMethod.Aptos.value
        } else if (walletType == WalletType.POLYGON.value) {
            loginMethod = LoginMethod.Polygon.value
        } else if (walletType == WalletType.BSC.value) {
            loginMethod = LoginMethod.BSC.value
        }

        // Only the login method and the wallet address are supplied; the first three arguments are
        // passed as null.
        mViewModel.login(
            null,
            null,
            null,
            loginMethod,
            generateWalletData.address
        ).observe(this) {
            dismissLoading()
            when (it) {
                is ResState.Success -> {
                    val user = UserManager.getInstanct().mUserData
                    // Only an explicit false opens CompleteInfoActivity. A null user, or a value
                    // of true, falls through to MainActivity.
                    if (user?.completeBaseInfo == false) {
                        startActivity(Intent(this, CompleteInfoActivity::class.java))
                        finish()
                    } else {
                        val intent = Intent(this, MainActivity::class.java)
                        // NEW_TASK together with CLEAR_TASK clears the existing task, so pressing
                        // Back from MainActivity cannot return to this import screen.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                    }
                }

                is ResState.Error -> {
                    // Login errors are formatted the same way as generation errors: code followed
                    // directly by message.
                    ToastUtil.showError("${it.errorData.code}${it.errorData.message}")
                }
            }
        }
    }

    override fun isClickCloseKeyboard(): Boolean {
        return false
    }
}
