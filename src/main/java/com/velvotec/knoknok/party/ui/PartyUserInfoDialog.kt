/*
 * Shows a bottom sheet about one party member, fetched by user id, and turns the member's data
 * into display text and a set of visible action buttons. initConfig reads the ids from the
 * arguments, attaches observers and click handlers, then requests the member's info from a
 * PartyViewModel shared with the host activity. Each accepted response is stored in userData,
 * which the click handlers read later. Gift, mic and kick-out actions go to OnPartySelectListener.
 * Adding a friend goes through MineViewModel and then fetches the info again.
 */
package com.velvotec.knoknok.party.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.ToastUtils
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.chat.ui.ChatActivity
import com.velvotec.knoknok.common.FriendStatus
import com.velvotec.knoknok.databinding.SheetDialogPartyUserInfoBinding
import com.velvotec.knoknok.manger.GenderType
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.data.AddFriendWay
import com.velvotec.knoknok.mine.ui.MineSheetDialog
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.data.PartyUserData

import org.koin.androidx.viewmodel.ext.android.viewModel

class PartyUserInfoDialog : BaseSheetFragmentKt<SheetDialogPartyUserInfoBinding>() {
    /**
     * Assigned in initViewModel; it is scoped to the activity, so other screens' requests also
     * arrive on its userLiveData.
     */
    lateinit var mViewModel: PartyViewModel

    /**
     * Holds the last accepted response; it stays null until one arrives, and until then the mic,
     * kick-out and add-friend clicks do nothing.
     */
    private var userData: PartyUserData? = null

    /**
     * Provided by Koin and scoped to this fragment, unlike mViewModel.
     */
    private val mMineViewModel: MineViewModel by viewModel()

    private var userId: Int = 0
    private var partyId: Int = 0

    private var ownerUserId: Int = 0

    /**
     * Replaced by the arguments' value, which defaults to 0 when the key is missing.
     */
    private var micIndex: Int = -1

    var mOnSelectListener: OnPartySelectListener? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): SheetDialogPartyUserInfoBinding {
        return SheetDialogPartyUserInfoBinding.inflate(inflater, container, attachToParent)
    }

    override fun initConfig() {
        arguments?.let {
            // These keys must match the companion constants the caller uses to build the
            // arguments.
            userId = it.getInt("UserId", 0)
            partyId = it.getInt("partyId", 0)
            ownerUserId = it.getInt("ownerUserId", 0)
            micIndex = it.getInt("micIndex", 0)
        }
        // The order matters: initData uses the lateinit mViewModel, and the observers must exist
        // before the request so its response is seen.
        initViewModel()
        initView()
        initData()
    }

    private fun initData() {
        mViewModel.getPartyPersonalInfo(userId)
    }

    private fun initViewModel() {
        mViewModel = ViewModelProvider(requireActivity())[PartyViewModel::class.java]
        mViewModel.userLiveData.observe(this) { resp ->
            // A response that belongs to a different member is ignored.
            if (resp.isSuccess && resp.data != null && resp.data?.userId != userId) {
                return@observe
            }
            if (resp.isSuccess) {
                userData = resp.data
                mBinding.tvNickname.text = resp.data?.userName
                ImageLoader.loadAvatar(requireContext(), resp.data?.avatar, mBinding.ivAvatar)
                // For example, a Man with age 25 and an empty city gives the boy string followed
                // by " · 25"; any gender value other than Man gets the girl string.
                val sizeSex = StringBuilder()
                if (resp.data?.gender == GenderType.Man.value) {
                    sizeSex.append(getString(R.string.boy))
                } else {
                    sizeSex.append(getString(R.string.girl))
                }
                sizeSex.append(" · ").append(resp.data?.age)
                if (resp.data?.city.isNullOrEmpty().not()) {
                    sizeSex.append(" · ").append(resp.data?.city)
                }
                mBinding.tvSexAge.text = sizeSex

                // Follow shows Send Message. HeFollowMe or No offers Add Friend. Any other status,
                // including null, shows the waiting text instead.
                if (resp.data?.attentStatus == FriendStatus.Follow.value) {
                    mBinding.llAddFriend.visibility = View.GONE
                    mBinding.llSendMessage.visibility = View.VISIBLE
                } else if (resp.data?.attentStatus == FriendStatus.HeFollowMe.value || resp.data?.attentStatus == FriendStatus.No.value) {
                    mBinding.llAddFriend.visibility = View.VISIBLE
                    mBinding.llSendMessage.visibility = View.GONE
                    mBinding.tvAddFriend.text = getString(R.string.add_friend)
                } else {
                    mBinding.llAddFriend.visibility = View.VISIBLE
                    mBinding.llSendMessage.visibility = View.GONE
                    mBinding.tvAddFriend.text = getString(R.string.waiting_pass)
                }

                // canReplace equal to 1 is the only case that shows the agent top-up entry.
                mBinding.llAgent.visibility = if (resp.data?.canReplace == 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // The three branches pick actions by who is viewing whom. A host viewing
                // themselves falls to the last branch.
                if ((UserManager.getInstanct().userId == ownerUserId) && (userId != ownerUserId)) {
                    /**
                     * 主持人看其他用户
                     */
                    mBinding.tvParty.visibility = View.VISIBLE
                    mBinding.cvParty.visibility = View.VISIBLE
                    if (resp.data?.isPerform == 1) {
                        mBinding.llSendGift.visibility = View.GONE
                        mBinding.llKickOut.visibility = View.VISIBLE
                        mBinding.llMic.visibility = View.VISIBLE
                        mBinding.tvMic.text = getString(R.string.remove_the_mic)
                    } else {
                        mBinding.llSendGift.visibility = View.GONE
                        mBinding.llKickOut.visibility = View.GONE
                        mBinding.llMic.visibility = View.VISIBLE
                        mBinding.tvMic.text = getString(R.string.invite_take_mic)
                    }
                } else if ((UserManager.getInstanct().userId != ownerUserId) && (userId == ownerUserId)) {
                    /**
                     * 观众看主持人
                     */
                    mBinding.tvParty.visibility = View.VISIBLE
                    mBinding.cvParty.visibility = View.VISIBLE
                    mBinding.llSendGift.visibility = View.VISIBLE
                    mBinding.llKickOut.visibility = View.GONE
                    mBinding.llMic.visibility = View.GONE
                } else {
                    /**
                     * 观众看麦上嘉宾和麦下观众
                     */
                    mBinding.tvParty.visibility = View.VISIBLE
                    mBinding.cvParty.visibility = View.VISIBLE
                    if (resp.data?.isPerform == 1) {
                        mBinding.llSendGift.visibility = View.VISIBLE
                        mBinding.llKickOut.visibility = View.GONE
                        mBinding.llMic.visibility = View.GONE
                    } else {
                        // For a member with isPerform not 1, canReplace 1 keeps the party section
                        // with no buttons; otherwise the whole section is hidden.
                        if (resp.data?.canReplace == 1) {
                            mBinding.llSendGift.visibility = View.GONE
                            mBinding.llKickOut.visibility = View.GONE
                            mBinding.llMic.visibility = View.GONE
                        } else {
                            mBinding.tvParty.visibility = View.GONE
                            mBinding.cvParty.visibility = View.GONE
                        }
                    }
                }
            } else {
                ToastUtils.showShort(resp.resultMsg)
            }
        }
        // Loading is dismissed whatever the result, and the info is fetched again so the friend
        // buttons reflect the new status.
        mMineViewModel.addFriendLiveData.observe(this) {
            dismissLoading()
            mViewModel.getPartyPersonalInfo(userId)
        }
    }

    private fun initView() {
        mBinding.llSendGift.setOnClickListener {
            dismiss()
            mOnSelectListener?.sendGift()
        }
        mBinding.llMic.setOnClickListener {
            userData?.let {
                // The listener gets the opposite of the current state: isPerform 1 sends false.
                // The non-null assertions throw if the response lacked id, name or avatar.
                val isUp = it.isPerform == 1
                mOnSelectListener?.switchMic(
                    !isUp, it.userId!!, it.userName!!, it.avatar!!
                )
                dismiss()
            }
        }
        // Unlike the gift and mic actions, this one leaves the sheet open.
        mBinding.llKickOut.setOnClickListener {
            userData?.let { it1 -> mOnSelectListener?.kickOutRoom(
                it1.userId!!, it1.userName!!, it1.avatar!!
            ) }
        }

        mBinding.llAddFriend.setOnClickListener {
            val data = userData
            // A request is sent only when the status offers Add Friend. A pending request
            // (MeFollowHe) or an existing Follow does nothing.
            if ((data == null) || (data.attentStatus == FriendStatus.MeFollowHe.value || data.attentStatus == FriendStatus.Follow.value)) {
                return@setOnClickListener
            }
            showLoading()
            mMineViewModel.addFriend(1, userId, AddFriendWay.Party.value)
        }
        mBinding.llSendMessage.setOnClickListener {
            // The name and avatar extras may be null if no response has been accepted yet.
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("userName", userData?.userName)
            intent.putExtra("userAvatar", userData?.avatar)
            startActivity(intent)
        }
        mBinding.llProfile.setOnClickListener {
            val dialog = MineSheetDialog()
            val bundle = Bundle()
            // MineSheetDialog is given the lowercase "userId" key, not this dialog's "UserId".
            bundle.putInt("userId", userId)
            dialog.arguments = bundle
            dialog.show(parentFragmentManager, "MINE_SHEET_DIALOG")
        }
        mBinding.llAgent.setOnClickListener {
            // A successful top-up also closes this sheet.
            val agentTopUpDialog = AgentTopUpDialog(userId)
            agentTopUpDialog.successListener {
                dismiss()
            }
            agentTopUpDialog.show(parentFragmentManager, "AgentTopUpDialog")
        }
    }

    /**
     * It does the same as assigning mOnSelectListener directly. The listener must be set before a
     * click, or the click is silently dropped.
     */
    fun setOnSelectListener(listener: OnPartySelectListener?) {
        mOnSelectListener = listener
    }

    companion object {
        const val TAG: String = "PartyUserInfoDialog"

        /**
         * The values must match the keys read in initConfig. micIndex has no constant here.
         */
        const val UserId: String = "UserId"
        const val PartyId: String = "partyId"
        const val OwnerUserId: String = "ownerUserId"
    }

    interface OnPartySelectListener {
        fun sendGift()
        /**
         * isUp is the state being requested, not the current one.
         */
        fun switchMic(isUp: Boolean, userId: Int, name: String, avatar: String)
        fun kickOutRoom(userId: Int, name: String, avatar: String)
    }
}
