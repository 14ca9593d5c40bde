/*
 * Lets the user link a wallet on the network passed in the intent, either by importing a private
 * key or mnemonic in KeyAndWordsActivity or by generating a new wallet here. Generation goes
 * through LoginViewModel and hands the result to BlockchainManager. It then logs in with the new
 * address and routes to CompleteInfoActivity or MainActivity depending on UserManager's user data.
 */
package com.velvotec.knoknok.login.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.net.ResState
import com.velvotec.knoknok.MainActivity
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.ActivitySelectKeyAndWordsBinding
import com.velvotec.knoknok.login.data.GenerateWalletData
import com.velvotec.knoknok.login.data.LoginMethod
import com.velvotec.knoknok.login.data.WalletType
import com.velvotec.knoknok.login.viewmodel.LoginViewModel
import com.velvotec.knoknok.manger.BlockchainManager
import com.velvotec.knoknok.manger.UserManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectKeyAndWordsActivity : BaseActivityKt() {
    // Inflating the binding also sets it as the content view
    private val mBinding: ActivitySelectKeyAndWordsBinding by lazy {
        (ActivitySelectKeyAndWordsBinding::class.java.getMethod(
            "inflate", LayoutInflater::class.java
        ).invoke(null, layoutInflater) as ActivitySelectKeyAndWordsBinding).also { setContentView(it.root) }
    }
    private var walletType: Int = WalletType.POLYGON.value
    private val mViewModel:LoginViewModel by viewModel()

    override fun initConfig(savedInstanceState: Bundle?) {
        // Must run before initView, because the title and every click handler use walletType; a
        // missing extra falls back to POLYGON.
        walletType = intent.getIntExtra(WALLET_TYPE, WalletType.POLYGON.value)
        initViewModel()
        initView()
    }

    private fun initView() {
        // All three branches format the same string resource with the matching type's text; any
        // other value leaves the title as the layout defines it.
        when(walletType){
            WalletType.POLYGON.value -> mBinding.tvTitle.text = String.format(getString(R.string.link_polygon_wallet),WalletType.POLYGON.text)
            WalletType.APTOS.value -> mBinding.tvTitle.text = String.format(getString(R.string.link_polygon_wallet),WalletType.APTOS.text)
            WalletType.BSC.value -> mBinding.tvTitle.text = String.format(getString(R.string.link_polygon_wallet),WalletType.BSC.text)
        }
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        // The boolean passed to KeyAndWordsActivity picks the import mode: true for this
        // private-key row, false for the mnemonic row below.
        mBinding.llPrivateKey.setOnClickListener {
            KeyAndWordsActivity.toKeyAndWordsActivity(
                this, true,
                walletType
            )
        }
        mBinding.llMnemonic.setOnClickListener {
            KeyAndWordsActivity.toKeyAndWordsActivity(
                this, false,
                walletType
            )
        }
        mBinding.llCreateWallet.setOnClickListener {
            // Loading is dismissed either here on a failed generation or when the login request
            // below emits.
            showLoading()
            mViewModel.generateWallet(walletType).observe(this){ resp ->
                if(resp.isSuccess){
                    resp.data?.apply {
                        // The flag is set before the data goes to BlockchainManager, so the stored
                        // wallet carries it; this happens before login, whatever login's result.
                        needBackupMnemonic = true
                        BlockchainManager.getInstanct().saveData(walletType,this)
                        login(this)
                    }
                }else{
                    dismissLoading()
                    ToastUtil.showError(resp.resultMsg)
                }
            }

        }

    }

    /**
     * Maps walletType to its LoginMethod value and logs in with the wallet address as the union
     * id; an unmatched type sends 0 as the method.
     */
    fun login(generateWalletData: GenerateWalletData){
        val loginMethod = if (walletType == WalletType.APTOS.value) {
            LoginMethod.Aptos.value

        } else if (walletType == WalletType.POLYGON.value) {
            LoginMethod.Polygon.value

        } else if (walletType == WalletType.BSC.value) {
            LoginMethod.BSC.value
        }else 0
        mViewModel.login(loginMethod = loginMethod, unionId = generateWalletData.address).observe(this){ state ->
            dismissLoading()
            when(state){
                is ResState.Success ->{
                    // A null user, or one whose base info is complete, goes to MainActivity; only
                    // a known user with incomplete base info is sent to CompleteInfoActivity.
                    val user = UserManager.getInstanct().mUserData
                    if (user != null && !user.completeBaseInfo) {
                        startActivity(Intent(this,CompleteInfoActivity::class.java))
                        finish()
                    }else{
                        val intent = Intent(this,MainActivity::class.java)
                        // NEW_TASK with CLEAR_TASK drops the current task, so the login screens,
                        // this one included, are not left behind MainActivity.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                    }

                }
                is ResState.Error ->{
                    // Code and message are joined without a separator, so code 500 and message
                    // "fail" shows "500fail".
                    ToastUtil.showError("${state.errorData.code}${state.errorData.message}")
                }
            }

        }
    }

    private fun initViewModel() {

    }

    companion object {
        const val WALLET_TYPE = "WALLET_TYPE"

        fun toSelectKeyAndWordsActivity(context: Context, walletType: WalletType) {

            context.startActivity(
                Intent(
                    context,
                    SelectKeyAndWordsActivity::class.java
                ).apply { putExtra(WALLET_TYPE, walletType.value) })
        }
    }
}
