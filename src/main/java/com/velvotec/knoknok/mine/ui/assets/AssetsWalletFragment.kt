/*
 * Shows the current wallet's token balances and shortened address, and links to help dialogs,
 * chain detail screens, wallet switching and mnemonic backup. initConfig registers the observers
 * first, then sets up the views, then makes the first balance request. A wallet-switch event
 * refreshes the address and repeats the balance request, and a backup event hides the backup
 * prompt. Wallet state is read from BlockchainManager.instanct each time it is needed rather than
 * stored in the fragment.
 */
package com.velvotec.knoknok.mine.ui.assets

import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ClipboardUtils
import com.velvotec.common.base.ui.BaseFragmentKt
import com.velvotec.common.ktx.FragmentBindingDelegate
import com.velvotec.common.ktx.convertByBigDecimal
import com.velvotec.common.utils.StringUtil
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.FragmentAssetsWalletBinding
import com.velvotec.knoknok.game.GameEkcViewModel
import com.velvotec.knoknok.login.data.WalletType
import com.velvotec.knoknok.manger.BlockchainManager
import com.velvotec.knoknok.mine.data.AssetsType
import org.koin.androidx.viewmodel.ext.android.viewModel

class AssetsWalletFragment : BaseFragmentKt(R.layout.fragment_assets_wallet) {

    companion object {
        const val TAG = "AssetsWalletFragment"
    }

    private val mBinding by FragmentBindingDelegate(FragmentAssetsWalletBinding::class.java)
    private val mViewModel by viewModel<GameEkcViewModel>()

    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initData() {
        // Each call gets a new LiveData from the view model and observes it with the fragment as
        // owner, so every wallet switch adds another observer. With no current wallet, an empty
        // address is sent.
        mViewModel.syncWalletAssets(
            BlockchainManager.instanct.walletType,
            BlockchainManager.instanct.currData?.address ?: ""
        ).observe(this, Observer { resp ->
            mBinding.tvKkc.text = (resp.data?.kkc ?: 0f).convertByBigDecimal()
            mBinding.tvApt.text = (resp.data?.governanceToken ?: 0f).convertByBigDecimal()

            // The wallet type is read when the response arrives, not when it was requested, so the
            // label and icon follow whichever wallet is current at that moment. A type matching
            // none of the three branches leaves the previous label and icon in place.
            val value = BlockchainManager.instanct.walletType
            if (value == WalletType.APTOS.value) {
                // APT
                mBinding.tvNet.text = getString(R.string.apt)
                mBinding.ivAssetIcon.setImageResource(R.mipmap.assets_icon_apt)
            } else if (value == WalletType.POLYGON.value) {
                // Matic
                mBinding.tvNet.text = getString(R.string.matic)
                mBinding.ivAssetIcon.setImageResource(R.mipmap.assets_icon_matic)
            } else if (value == WalletType.BSC.value) {
                // BNB
                mBinding.tvNet.text = getString(R.string.bnb)
                mBinding.ivAssetIcon.setImageResource(R.mipmap.assets_icon_bnb)
            }
        })
    }

    private fun initViewModel() {
        // Runs on every switch emission: it updates the address text first, then requests balances
        // for the newly current wallet.
        BlockchainManager.instanct.switchWalletLiveData.observe(this, Observer {
            mBinding.tvAddress.text = StringUtil.getShowEthText(
                BlockchainManager.instanct.currData?.address
            )
            initData()
            // This path only sets the prompt visible; hiding it is handled by the
            // backupMnemonicLiveData observer below.
            if (it.needBackupMnemonic) {
                mBinding.llBackup.visibility = View.VISIBLE
            }
        })
        BlockchainManager.instanct.backupMnemonicLiveData.observe(this, Observer {
            // 备份了助记词
            mBinding.llBackup.visibility = View.GONE
        })
    }

    private fun initView() {
        // Sets the starting state of the backup prompt using the same needBackupMnemonic check as
        // the switch observer.
        if (BlockchainManager.instanct.currData?.needBackupMnemonic == true) {
            mBinding.llBackup.visibility = View.VISIBLE
        }
        mBinding.ivKKCQa.setOnClickListener {
            AssetsQaDialog.showAssetsQaDialog(parentFragmentManager, AssetsType.CHINA_KKC)
        }
        mBinding.ivAptQa.setOnClickListener {
            // Uses the same wallet-type check as the balance label. An unrecognised type opens no
            // dialog.
            val value = BlockchainManager.instanct.walletType
            if (value == WalletType.APTOS.value) {
                // APT
                AssetsQaDialog.showAssetsQaDialog(parentFragmentManager, AssetsType.APT)
            } else if (value == WalletType.BSC.value) {
                // BNB
                AssetsQaDialog.showAssetsQaDialog(parentFragmentManager, AssetsType.BNB)
            } else if (value == WalletType.POLYGON.value) {
                // Matic
                AssetsQaDialog.showAssetsQaDialog(parentFragmentManager, AssetsType.MATIC)
            }
        }
        mBinding.llKKC.setOnClickListener {
            AssetsChainKKCActivity.toAssetsBlockKKCActivity(requireContext())
        }
        mBinding.llAPT.setOnClickListener {
            AssetsChainOtherNetActivity.toAssetsChainOtherNetActivity(requireContext())
        }
        mBinding.tvAddress.text = StringUtil.getShowEthText(
            BlockchainManager.instanct.currData?.address
        )

        mBinding.tvCopyAddress.setOnClickListener {
            // Copies the full address rather than the shortened text shown in tvAddress, or an
            // empty string when there is no current wallet.
            ClipboardUtils.copyText(BlockchainManager.instanct.currData?.address ?: "")
            ToastUtil.showToastShort(getString(R.string.success))
        }

        mBinding.ivSwitch.setOnClickListener {
            WalletSwitchActivity.toWalletSwitchActivity(requireContext())
        }

        mBinding.tvBackup.setOnClickListener {
            BackupMnemonicActivity.toBackupMnemonicActivity(requireContext())
        }
    }
}
