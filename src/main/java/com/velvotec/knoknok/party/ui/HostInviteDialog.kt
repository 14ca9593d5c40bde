/*
 * Shows the party owner's name and avatar in a bottom sheet and lets the user answer an invite to
 * take a seat. Refuse only closes the sheet. Audio and video each send a PerformResult to the
 * activity-scoped PartyViewModel and then close: audio sends Perform.UpNoVideo, video sends
 * Perform.Up, and both carry the seat index read from the hosting activity. initConfig must run
 * initViewModel before initView, because initView reads mViewModel.
 */
package com.velvotec.knoknok.party.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.databinding.SheetDialogPartyHostInviteBinding
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.data.Perform
import com.velvotec.knoknok.party.data.PerformResult
import com.velvotec.knoknok.party.game.AudioGameActivity

class HostInviteDialog : BaseSheetFragmentKt<SheetDialogPartyHostInviteBinding>() {
    companion object {
        const val TAG = "HostInviteDialog"
        const val AVATAR = "avatar"
        const val NICK_NAME = "nickName"
    }
    var nickname: String? = null
    var avatar: String? = null

    lateinit var mViewModel: PartyViewModel

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): SheetDialogPartyHostInviteBinding {
        return SheetDialogPartyHostInviteBinding.inflate(inflater, container, attachToRoot)
    }

    override fun initConfig() {
        initViewModel()
        initView()
    }

    private fun initViewModel() {
        // Scoping to requireActivity() returns the same PartyViewModel instance the hosting
        // activity uses, so the switchPerform calls below reach that activity's view model.
        mViewModel = ViewModelProvider(requireActivity()).get(PartyViewModel::class.java)

    }

    private fun initView() {
        // partyInfoData may be null; the safe call then sets null text, so the name field shows
        // empty.
        mBinding.tvNickname.text = mViewModel.partyInfoData?.ownerUserName
        ImageLoader.loadAvatar(requireContext(), mViewModel.partyInfoData?.ownerUserAvatar, mBinding.ivAvatar)

        mBinding.llRefuse.setOnClickListener {
            dismiss()
        }

        mBinding.llAudio.setOnClickListener {
            // The seat index comes from whichever activity hosts the sheet; if it is neither
            // PartyActivity nor AudioGameActivity, nothing is sent, but the sheet still dismisses.
            if (requireActivity() is PartyActivity) {
                mViewModel.switchPerform(PerformResult(Perform.UpNoVideo, (requireActivity() as PartyActivity).audioEmpty))
            } else if (requireActivity() is AudioGameActivity) {
                mViewModel.switchPerform(PerformResult(Perform.UpNoVideo, (requireActivity() as AudioGameActivity).audioEmptyIndex))
            }
            dismiss()
        }

        mBinding.llVideo.setOnClickListener {
            // Same branching as the audio button, but the request uses Perform.Up.
            if (requireActivity() is PartyActivity) {
                mViewModel.switchPerform(PerformResult(Perform.Up, (requireActivity() as PartyActivity).audioEmpty))
            } else if (requireActivity() is AudioGameActivity) {
                mViewModel.switchPerform(PerformResult(Perform.Up, (requireActivity() as AudioGameActivity).audioEmptyIndex))
            }
            dismiss()
        }
    }


}
