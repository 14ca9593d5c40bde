/*
 * Shows a sign-in success dialog whose cover image depends on the optional Config passed in. A
 * partyGiftId of -1 selects the bundled raffle image; any other value, including a null Config,
 * loads the gift's icon instead. The only button just dismisses the dialog.
 */
package com.velvotec.knoknok.party.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.ui.BaseDialogFragmentKt
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.DialogPartySignSuccessBinding
import com.velvotec.knoknok.party.data.Config

/**
 * Dialog shown when user sign-in is successful
 */
class PartySignSuccessDialog( val msignData: Config? = null) :
    BaseDialogFragmentKt<DialogPartySignSuccessBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): DialogPartySignSuccessBinding  =
        DialogPartySignSuccessBinding.inflate(inflater, container, attachToParent)

    override fun initConfig() {
        initView()
    }

    private fun initView() {
        // Load gift image from provided signData
        val configId: Int? = msignData?.partyGiftId

        // -1 is the one value that uses the local mipmap instead of the gift data.
        if (configId == -1) {
            // Use static resource image if partyGiftId == -1
            ImageLoader.loadPic(requireContext(), R.mipmap.sign_raffle, mBinding.ivCover)
        } else {
            // Use image from gift data
            ImageLoader.loadPic(
                requireContext(),
                msignData?.gift?.icon,
                mBinding.ivCover
            )
        }

        // Set button to dismiss
        mBinding.btnSign.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        const val TAG = "PartySignSuccessDialog"
    }
}
