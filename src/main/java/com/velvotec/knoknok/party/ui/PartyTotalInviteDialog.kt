/*
 * Bottom sheet offering three ways to invite people to a party: from the phone's contacts, through
 * an in-app invite dialog, or by copying a share link to the clipboard. It reads the party id from
 * a PartyViewModel scoped to the host activity. That way it works with the same instance and
 * mPartyId that other screens of that activity use.
 */
package com.velvotec.knoknok.party.ui

import android.Manifest
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ClipboardUtils
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.net.NetConstant
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.SheetDialogPartyTotalInviteBinding
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.party.PartyViewModel
import com.permissionx.guolindev.PermissionX

class PartyTotalInviteDialog : BaseSheetFragmentKt<SheetDialogPartyTotalInviteBinding>() {
    lateinit var mViewModel: PartyViewModel

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): SheetDialogPartyTotalInviteBinding {
        return SheetDialogPartyTotalInviteBinding.inflate(inflater, container, attachToRoot)
    }

    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        // Activity scope means this returns the activity's existing view model rather than a fresh
        // one owned by the sheet.
        mViewModel = ViewModelProvider(requireActivity())[PartyViewModel::class.java]

    }

    private fun initView() {
        mBinding.tvInviteAddress.setOnClickListener {
            // The contacts permission is requested on every tap. The contacts dialog opens only
            // when it is granted; a denial does nothing.
            PermissionX.init(this)
                .permissions(Manifest.permission.READ_CONTACTS)
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        AddressBookInviteDialog().show(parentFragmentManager,"AddressBookInviteDialog")
                    }
                }

        }
        mBinding.tvInviteKnoknok.setOnClickListener {
            PartyInviteDialog().show(parentFragmentManager,"PartyInviteDialog")
        }
        mBinding.tvInviteLink.setOnClickListener {
            val copyLink = getString(R.string.copy_link_text_party)
            val mUserData = UserManager.getInstanct().mUserData
            // Fills the copy text with the user's invite code and then the party share link built
            // from mPartyId, in that order.
            var s = String.format(copyLink, mUserData?.inviteCode,NetConstant.getPartyShareLink(mViewModel.mPartyId))

            ClipboardUtils.copyText(s)
            // The toast is shown right after the copy call.
            ToastUtil.showToastShort(getString(R.string.success))

        }
    }

    private fun initData() {

    }

    companion object {
        const val TAG = "PartyTotalInviteDialog"
    }
}
