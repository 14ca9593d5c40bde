/*
 * Shows a bottom sheet confirming that a party appointment was created, filled from the arguments
 * the companion helper packs into a bundle. When the sheet is set up, initConfig copies those
 * arguments into fields and then builds the views, so the fields are set before any text or click
 * handler reads them. The share button copies a link built from the party id. The edit button
 * opens the edit dialog and closes this sheet when that dialog calls back.
 */
package com.velvotec.knoknok.party.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ClipboardUtils
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.ShareStringUtils
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.SheetDialogPartyCreateAppointmentBinding
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.party.PartyViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PartyCreateAppointmentSuccessDialog :
    BaseSheetFragmentKt<SheetDialogPartyCreateAppointmentBinding>() {

    private val mViewModel: PartyViewModel by viewModel()

    /**
     * Stays 0 when the "party_id" argument is missing, and that 0 then goes into the share link
     * and the edit dialog.
     */
    private var partyId = 0
    private var time = ""
    private var className = ""
    private var title = "";

    companion object {
        const val TAG = "PartyCreateAppointmentSuccessDialog"

        fun showPartyCreateAppointmentSuccessDialog(
            fragmentManager: FragmentManager,
            partyId: Int,
            title: String,
            className: String,
            time: String,
        ) {
            PartyCreateAppointmentSuccessDialog().apply {
                // These keys must match the ones read in initConfig, or the fields fall back to 0
                // or an empty string.
                arguments = bundleOf(
                    "party_id" to partyId,
                    "title" to title,
                    "className" to className,
                    "time" to time
                )
                show(fragmentManager, TAG)
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ) = SheetDialogPartyCreateAppointmentBinding.inflate(
        inflater, container, attachToParent
    )

    override fun initConfig() {
        // Bundle.getInt returns 0 for an absent key, so the elvis only covers a null arguments
        // bundle.
        partyId = arguments?.getInt("party_id") ?: 0
        time = arguments?.getString("time") ?: ""
        className = arguments?.getString("className") ?: ""
        title = arguments?.getString("title") ?: ""
        // This order matters because initView reads partyId, title, time and className.
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
    }

    private fun initView() {
        mBinding.tvClass.text = className;
        mBinding.tvTime.text = time;
        mBinding.tvTitle.text = title;
        // The cover shows the signed-in user's avatar, not an image of the party.
        ImageLoader.loadAvatar(
            requireContext(),
            UserManager.getInstanct().userData?.avatar,
            mBinding.ivCover
        )
        mBinding.btnShare.setOnClickListener {
            // The creator's link is copied for sharing, as the appointment sheet's share does.
            val url = ShareStringUtils.getPartyAppointmentShareLink(partyId)
            ToastUtil.showToastShort(getString(R.string.invitation_link_copied_shared_friends))
            ClipboardUtils.copyText(url)
        }
        // Opens the edit dialog; this dialog is dismissed from its callback
        mBinding.btnEdit.setOnClickListener {
            // The edit dialog gets the id, title and time, but not the className.
            PartyEditAppointmentDialog.showPartyEditAppointmentDialog(
                parentFragmentManager,
                partyId,
                title,
                time,
            ) {
                dismiss()
            }
        }
    }

    private fun initData() {

    }

}
