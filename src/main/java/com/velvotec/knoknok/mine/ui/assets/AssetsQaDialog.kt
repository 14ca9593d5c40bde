/*
 * Dialog that explains one kind of asset. It takes an AssetsType, stores the enum's int value in
 * its arguments, and during setup reads that value back to pick a matching title and description.
 * Each title is the shared what_is_xxx format filled with the asset's name. showAssetsQaDialog is
 * the entry point: it packs the argument and shows the dialog under TAG. A tap on the OK row
 * dismisses the dialog.
 */
package com.velvotec.knoknok.mine.ui.assets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.velvotec.common.base.ui.BaseDialogFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.DialogAssetsQaBinding
import com.velvotec.knoknok.mine.data.AssetsType

/**
 * 类的介绍:资产的说明
 */
class AssetsQaDialog :
    BaseDialogFragmentKt<DialogAssetsQaBinding>() {

    /**
     * Int code matched against the AssetsType values. It stays 1 when no argument was given.
     */
    var assetsType: Int = 1

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): DialogAssetsQaBinding {
        return DialogAssetsQaBinding.inflate(inflater, container, attachToRoot)
    }

    override fun initConfig() {
        // The value is read from the arguments rather than passed in a constructor, so it is
        // restored when the fragment is recreated. A missing bundle or key falls back to 1.
        assetsType = arguments?.getInt(ASSETS_TYPE, 1) ?: 1
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {

    }

    private fun initView() {
        // The branches compare the stored int with each enum's value in turn. A code that matches
        // none leaves the title and description as the layout defines them. For example, showing
        // the dialog with AssetsType.KSC stores KSC.value, so only the KSC branch runs.
        if (assetsType == AssetsType.KKC.value) {
            mBinding.tvTitle.text = String.format(
                getString(R.string.what_is_xxx),
                AssetsType.KKC.assetsName
            )
            mBinding.tvDes.text = getString(R.string.assets_what_is_kkc)
        } else if (assetsType == AssetsType.APT.value) {
            mBinding.tvTitle.text = String.format(
                getString(R.string.what_is_xxx),
                AssetsType.APT.assetsName
            )
            mBinding.tvDes.text = getString(R.string.assets_what_is_apt)

        } else if (assetsType == AssetsType.EKC.value) {
            mBinding.tvTitle.text = String.format(
                getString(R.string.what_is_xxx),
                AssetsType.EKC.assetsName
            )
            mBinding.tvDes.text = getString(R.string.assets_what_is_ekc)

        } else if (assetsType == AssetsType.KSC.value) {
            mBinding.tvTitle.text =
                String.format(getString(R.string.what_is_xxx), AssetsType.KSC.assetsName)
            mBinding.tvDes.text = getString(R.string.assets_what_is_ksc)

        } else if (assetsType == AssetsType.KSB.value) {
            mBinding.tvTitle.text = String.format(
                getString(R.string.what_is_xxx),
                AssetsType.KSB.assetsName
            )
            mBinding.tvDes.text = getString(R.string.assets_what_is_ksb)

        } else if (assetsType == AssetsType.CHINA_KKC.value) {
            mBinding.tvTitle.text = String.format(
                getString(R.string.what_is_xxx),
                AssetsType.CHINA_KKC.assetsName
            )
            mBinding.tvDes.text = getString(R.string.assets_what_is_chain_kkc)

        } else if (assetsType == AssetsType.BNB.value) {
            mBinding.tvTitle.text = String.format(
                getString(R.string.what_is_xxx),
                AssetsType.BNB.assetsName
            )
            mBinding.tvDes.text = getString(R.string.assets_what_is_bnb)

        } else if (assetsType == AssetsType.MATIC.value) {
            mBinding.tvTitle.text = String.format(
                getString(R.string.what_is_xxx),
                AssetsType.MATIC.assetsName
            )
            mBinding.tvDes.text = getString(R.string.assets_what_is_matic)
        }

        // The OK row is the only control wired here, and it closes the dialog.
        mBinding.rlOk.setOnClickListener {
            dismiss()
        }
    }

    private fun initData() {

    }


    companion object {
        /**
         * Tag under which the shown dialog is registered in the FragmentManager.
         */
        const val TAG = "AssetsQaDialog"
        const val ASSETS_TYPE = "assets_type"

        /**
         * Use this instead of constructing the dialog directly, because it fills the ASSETS_TYPE
         * argument that initConfig reads.
         */
        fun showAssetsQaDialog(fragmentManager: FragmentManager, assetsType: AssetsType) {
            val dialog = AssetsQaDialog()
            dialog.arguments = Bundle().apply {
                putInt(ASSETS_TYPE, assetsType.value)
            }
            dialog.show(fragmentManager, TAG)
        }
    }


}
