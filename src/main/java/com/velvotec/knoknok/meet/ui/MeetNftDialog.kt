/*
 * Shows a dialog describing one of two asset kinds, picked by an integer kept in the fragment
 * arguments. Callers open it through showMeetNftDialog, which stores the type under ASSETS_TYPE
 * before show. initConfig reads it back into type, and initView then fills the title, description,
 * three privilege lines and mint label from either the mic_nft or the party_nft string set.
 */
package com.velvotec.knoknok.meet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.velvotec.common.base.ui.BaseDialogFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.DialogMeetNftBinding

class MeetNftDialog : BaseDialogFragmentKt<DialogMeetNftBinding>() {

    companion object {
        const val TAG = "MeetNftDialog"
        const val ASSETS_TYPE = "assets_type"

        /**
         * Type 0 picks the mic texts; any other value, such as 1 or 7, picks the party texts.
         */
        fun showMeetNftDialog(fragmentManager: FragmentManager, type: Int) {
            val dialog = MeetNftDialog()
            val bundle = Bundle()
            bundle.putInt(ASSETS_TYPE, type)
            dialog.arguments = bundle
            dialog.show(fragmentManager, TAG)
        }
    }

    /**
     * initConfig overwrites this before initView reads it, and its fallback there is 0 rather than
     * this initializer.
     */
    var type = 1

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): DialogMeetNftBinding {
        return DialogMeetNftBinding.inflate(inflater, container, attachToParent)
    }

    override fun initConfig() {
        // Missing arguments or a missing key give 0, so a dialog shown without showMeetNftDialog
        // uses the mic texts.
        type = arguments?.getInt(ASSETS_TYPE, 0) ?: 0
        // type must be set before initView runs, since initView chooses every text from it.
        initViewModel()
        initView()
        initData()
    }


    private fun initViewModel() {

    }

    private fun initView() {
        if (type == 0) { //麦位
            mBinding.tvTitle.text = getString(R.string.microphone_nft_total)
            mBinding.tvDes.text = getString(R.string.mic_nft_tip)
            mBinding.tv1.text = getString(R.string.mic_nft_privilege_1)
            mBinding.tv2.text = getString(R.string.mic_nft_privilege_2)
            mBinding.tv3.text = getString(R.string.mic_nft_privilege_3)
            mBinding.tvMint.text = getString(R.string.mic_nft_mint)
        } else { //派对
            mBinding.tvTitle.text = getString(R.string.party_nft_total)
            mBinding.tvDes.text = getString(R.string.party_nft_tip)
            mBinding.tv1.text = getString(R.string.party_nft_privilege_1)
            mBinding.tv2.text = getString(R.string.party_nft_privilege_2)
            mBinding.tv3.text = getString(R.string.party_nft_privilege_3)
            mBinding.tvMint.text = getString(R.string.party_nft_mint)
        }
    }

    private fun initData() {

    }

}
