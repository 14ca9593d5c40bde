/*
 * Shows a bottom sheet with three ways to add a wallet for the chain currently held in
 * BlockchainManager.walletType. Two rows open KeyAndWordsActivity to import a wallet: the mnemonic
 * row passes false as the second argument and the private-key row passes true. The third row asks
 * LoginViewModel to generate a wallet and watches the LiveData it returns. On success, the wallet
 * is saved under the current walletType and true is posted to addWalletLiveData. On failure, an
 * error toast is shown.
 */
package com.velvotec.knoknok.mine.ui.assets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.SheetDialogAddWalletBinding
import com.velvotec.knoknok.login.ui.KeyAndWordsActivity
import com.velvotec.knoknok.login.viewmodel.LoginViewModel
import com.velvotec.knoknok.manger.BlockchainManager
import com.velvotec.knoknok.mine.data.SocialAccountData
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddWalletDialog :
    BaseSheetFragmentKt<SheetDialogAddWalletBinding>() {

    /**
     * Callback stored by addListener; it starts as a no-op, so it can be read before any listener
     * is assigned.
     */
    var listener: (SocialAccountData) -> Unit = { }

    /**
     * Koin supplies this view model on first access, scoped to this fragment.
     */
    internal val mViewModel: LoginViewModel by viewModel()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): SheetDialogAddWalletBinding {
        return SheetDialogAddWalletBinding.inflate(inflater, container, attachToParent)
    }

    override fun initConfig() {
        initViewModel()
        initView()
        initData()

    }

    private fun initViewModel() {

    }

    private fun initView() {
        // The mnemonic and private-key handlers differ only in the boolean before walletType.
        mBinding.llMnemonic.setOnClickListener {
            KeyAndWordsActivity.toKeyAndWordsActivity(requireContext(),
                false,BlockchainManager.getInstanct().walletType, false)
        }

        mBinding.llPrivateKey.setOnClickListener {
            KeyAndWordsActivity.toKeyAndWordsActivity(requireContext(),
                true,BlockchainManager.getInstanct().walletType, false)
        }

        // Create a new wallet for the current chain and mark it as needing a mnemonic backup
        mBinding.llCreate.setOnClickListener {
            // The loading indicator stays up until the first response, whether it succeeds or
            // fails.
            showLoading()
            mViewModel.generateWallet(BlockchainManager.getInstanct().walletType)
                .observe(this) { resp ->
                    dismissLoading()
                    if (resp.isSuccess) {
                        // A successful response with null data does nothing: no save, no toast and
                        // no LiveData update.
                        resp.data?.let {
                            it.needBackupMnemonic = true
                            // The backup flag is set before saving, so the stored wallet keeps it.
                            BlockchainManager.getInstanct().saveData(
                                BlockchainManager.getInstanct().walletType,
                                it
                            )
                            ToastUtil.showToastShort(getString(R.string.success))
                            // The value is set directly, not posted, which is valid because
                            // LiveData observers run on the main thread.
                            BlockchainManager.getInstanct().addWalletLiveData.value = true
                        }

                    } else {
                        // A failed response shows resultMsg.
                        ToastUtil.showError(resp.resultMsg)
                    }
                }
        }
    }

    fun addListener(e: (SocialAccountData) -> Unit) {
        this.listener = e
    }

    private fun initData() {


    }

    companion object {
        const val TAG = "AddWalletDialog"

        fun showAddWalletDialog(
            fragmentManager: FragmentManager
        ) {
            // Each call creates and shows a new instance under TAG.
            AddWalletDialog().show(
                fragmentManager,
                TAG
            )
        }
    }
}
