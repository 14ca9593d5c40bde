/*
 * Shows the user's gold, gold bean, EKC and KKC balances, each with a help icon and a row that
 * opens a detail screen. The GoldManager observer is attached before initData asks GoldManager to
 * reload the wallet and BlockchainManager to fetch wallet assets. Each help icon opens
 * AssetsQaDialog with the matching AssetsType, and each row starts the matching assets activity.
 */
package com.velvotec.knoknok.mine.ui.assets

import com.velvotec.common.base.ui.BaseFragmentKt
import com.velvotec.common.ktx.FragmentBindingDelegate
import com.velvotec.common.ktx.convertByBigDecimal
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.FragmentAssetsBinding
import com.velvotec.knoknok.manger.BlockchainManager
import com.velvotec.knoknok.manger.GoldManager
import com.velvotec.knoknok.mine.data.AssetsType

class AssetsFragment : BaseFragmentKt(R.layout.fragment_assets) {
    private val mBinding : FragmentAssetsBinding by FragmentBindingDelegate(FragmentAssetsBinding::class.java)

    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initData() {

        GoldManager.getInstance().getWalletData()
        BlockchainManager.getInstanct().getWalletAssets()

    }

    private fun initViewModel() {
        GoldManager.getInstance().mGoldLiveData.observe(this){
            // Gold and gold bean are shown with plain toString, while EKC and KKC go through
            // convertByBigDecimal; every emission rewrites all four labels.
            mBinding.tvGold.text = it.gold.toString()
            mBinding.tvGoldBean.text = it.goldBean.toString()
            mBinding.tvEkc.text = it.ekc.convertByBigDecimal()
            mBinding.tvKkc.text = it.kkc.convertByBigDecimal()

        }

    }

    private fun initView() {
        mBinding.ivKKCQa.setOnClickListener {
            // The dialog is shown through parentFragmentManager, so it belongs to this fragment's
            // host rather than to its child manager.
            AssetsQaDialog.showAssetsQaDialog(parentFragmentManager, AssetsType.KKC)
        }
        mBinding.ivEkcQa.setOnClickListener {
            AssetsQaDialog.showAssetsQaDialog(parentFragmentManager, AssetsType.EKC)
        }
        mBinding.ivKscQa.setOnClickListener {
            AssetsQaDialog.showAssetsQaDialog(parentFragmentManager, AssetsType.KSC)
        }
        mBinding.ivKsba.setOnClickListener {
            AssetsQaDialog.showAssetsQaDialog(parentFragmentManager, AssetsType.KSB)
        }

        mBinding.llKKC.setOnClickListener {
            // requireContext throws if the fragment is no longer attached when the click is
            // handled.
            AssetsKKCActivity.toAssetsKKCActivity(requireContext())
        }
        mBinding.llEKC.setOnClickListener {
            AssetsEKCActivity.toAssetsEKCActivity(requireContext())
        }
        mBinding.llKSC.setOnClickListener {
            AssetsKSCActivity.toAssetsKSCActivity(requireContext())
        }
        mBinding.llKSB.setOnClickListener {
            AssetsKSBActivity.toAssetsKSBActivity(requireContext())
        }

    }

    companion object {
        const val TAG = "AssetsFragment"
    }
}
