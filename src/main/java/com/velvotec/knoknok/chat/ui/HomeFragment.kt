/*
 * initConfig, called by BaseFragmentKt once the view exists, registers observers and then loads
 * the friend table. Each load fills the adapter and asks the server for friend changes since
 * FRIEND_SYNC_DATE. adapter.data is the working copy: sync results, RTM online states and peer
 * messages change its FriendData objects in place, write them back through ChatViewModel and then
 * call dataSort.
 */
package com.velvotec.knoknok.chat.ui

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvotec.common.base.ui.BaseFragmentKt
import com.velvotec.common.ktx.FragmentBindingDelegate
import com.velvotec.common.livedata.HiDataBus
import com.velvotec.common.net.BaseResp
import com.velvotec.common.utils.ImageLoader
import com.velvotec.common.utils.SpUtils
import com.velvotec.knoknok.R
import com.velvotec.knoknok.chat.AudioPlayer
import com.velvotec.knoknok.chat.ChatViewModel
import com.velvotec.knoknok.chat.adapter.ChatFriendAdapter
import com.velvotec.knoknok.chat.data.FriendData
import com.velvotec.knoknok.databinding.FragmentHomeBinding
import com.velvotec.knoknok.dynamic.DynamicViewModel
import com.velvotec.knoknok.dynamic.ui.DynamicActivity
import com.velvotec.knoknok.manger.AgoraTextMessageType
import com.velvotec.knoknok.manger.IMManager
import com.velvotec.knoknok.manger.RtmManager
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.manger.WholeManager
import com.velvotec.knoknok.mine.ui.FriendRequestDialog
import com.velvotec.knoknok.mine.ui.InviteFriendsSheetDialog
import com.velvotec.knoknok.mine.ui.InviteTeamDetailsActivity
import com.velvotec.knoknok.mine.ui.MineSheetDialog
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The chat tab: the friend list (kept in the Room friend table, synced with the server's friend
 * changes) with each friend's online and typing state, friend requests, the "Now" entry to
 * dynamics, invites and the own profile.
 */
class HomeFragment : BaseFragmentKt(R.layout.fragment_home) {

    companion object {
        /**
         * SpUtils key holding the time, in milliseconds, of the last successful friend sync.
         */
        private const val FRIEND_SYNC_DATE = "friendSyncDate"
    }

    /**
     * Readable only while the view exists, from onViewCreated on.
     */
    private val mBinding: FragmentHomeBinding by FragmentBindingDelegate(
        FragmentHomeBinding::class.java
    )

    private val mViewModel: ChatViewModel by viewModel()

    private val mDynamicViewModel: DynamicViewModel by viewModel()

    internal val adapter = ChatFriendAdapter()

    // MainActivity may report friend requests before this view exists.
    private var friendApplyCount = 0

    override fun initConfig() {
        initViewModel()
        initView()
        // The observers are registered first, so the first table load already goes through them.
        mViewModel.getAllFriend()
    }

    private fun initViewModel() {
        // The local list shows first; the server's changes since the last sync follow. An empty
        // table (new login) syncs from the start.
        mViewModel.friendDataBaseLiveData.observe(this) {
            adapter.setList(it)
            // Example: a table with 5 rows and a stored 5000 syncs from 5000; a null stored value
            // gives 0, the same as an empty table.
            mViewModel.getFriendDataSync(if (it.isEmpty()) 0L else SpUtils.decodeLong(FRIEND_SYNC_DATE) ?: 0L)
            // The subscription is renewed with each load, since the set of friend ids may have
            // changed.
            subscribeOnlineStatus()
        }
        mViewModel.friendUpdateLiveData.observe(this) { resp ->
            mBinding.refresh.isRefreshing = false
            if (!resp.isSuccess) return@observe
            // The client clock is saved only on success and before the changes are applied, so a
            // failed sync repeats from the old time.
            SpUtils.encode(FRIEND_SYNC_DATE, System.currentTimeMillis())
            resp.data?.forEach { change ->
                val old = adapter.data.find { it.userId == change.userId }
                // operation 1: became friends, 2: no longer friends
                if (change.operation == 1 && old == null) {
                    val friend = FriendData(
                        change.userId, change.userAvatar, 0, 0, 0, change.userName,
                        0, 0, false, null, null, true
                    )
                    adapter.addData(friend)
                    // Each change goes both to the list on screen and to the Room table, so the
                    // next load agrees with what is shown.
                    mViewModel.insert(friend)
                } else if (change.operation == 2 && old != null) {
                    adapter.remove(old)
                    mViewModel.delete(old)
                }
            }
            subscribeOnlineStatus()
            lifecycleScope.launch { dataSort() }
        }
        // A friend accepted here or elsewhere is picked up by the next sync.
        WholeManager.instance.onFriendLiveData.observe(this) {
            // The reload goes through the table observer above, which also starts a sync.
            mViewModel.getAllFriend()
        }
        // ChatActivity reports a friend whose stored row it changed.
        WholeManager.instance.isNewChange.observe(this) { userId ->
            lifecycleScope.launch(Dispatchers.IO) {
                // Read on the IO dispatcher; a user who is no longer stored stops here, and the
                // list is not touched.
                val friend = mViewModel.getByUserId(userId) ?: return@launch
                withContext(Dispatchers.Main) {
                    // The row is looked up again on the main thread, since the list may have
                    // changed during the read; a user who is not listed is ignored.
                    val index = adapter.data.indexOfFirst { it.userId == userId }
                    if (index >= 0) adapter.setData(index, friend)
                }
            }
        }
        // status maps user id strings to RTM peer states; friends missing from the map keep their
        // current isOnline.
        RtmManager.instance.onlineStatusLiveData.observe(this) { status ->
            status ?: return@observe
            for (friend in adapter.data) {
                // RTM peer state 0 is online
                status[friend.userId.toString()]?.let { friend.isOnline = if (it == 0) 1 else 0 }
            }
            lifecycleScope.launch { dataSort() }
        }
        // What a friend types outside a shared chat arrives as peer messages: it shows as typing
        // in the list and is kept as the peer part of the conversation draft.
        RtmManager.instance.onReceivedLiveData.observe(this) { message ->
            val text = RtmManager.instance.getMessageText(message.rtmMessage.text)
            if (text.type == AgoraTextMessageType.FollowStatus.value) {
                // A follow-status message reloads the table and, through its observer, syncs with
                // the server.
                mViewModel.getAllFriend()
                return@observe
            }
            val friend = adapter.data.find { it.userId.toString() == message.peerUserId }
                ?: return@observe
            when (text.type) {
                // An empty or null text is handled the same way as Clear.
                AgoraTextMessageType.Text.value -> if (text.text.isNullOrEmpty()) {
                    clearPeerInput(friend)
                } else {
                    friend.isInputting = true
                    friend.lastMessageContent = text.text
                    friend.lastMessageType = text.type
                    friend.lastMessageTime = System.currentTimeMillis()
                    // text.text is non-null here, because the null-or-empty case took the branch
                    // above.
                    conversation(friend.userId, HomeFragmentSaveDraftTextCallback(text.text!!, friend.userId.toString()))
                }
                AgoraTextMessageType.Clear.value -> clearPeerInput(friend)
                // EndInputting only drops the typing flag and keeps the last text.
                AgoraTextMessageType.EndInputting.value -> friend.isInputting = false
                else -> return@observe
            }
            // Other message types have already returned, so only friends that changed are written
            // back and sorted.
            mViewModel.update(friend)
            lifecycleScope.launch { dataSort() }
        }
        RtmManager.instance.onReceivedDownFileLiveData.observe(this) { file ->
            val friend = adapter.data.find { it.userId.toString() == file.peerUserId }
                ?: return@observe
            // Whole seconds by integer division: 4500 ms gives 4, and an unreadable file gives 0.
            val duration = AudioPlayer.getInstance().getDuration(file.path) / 1000
            conversation(
                friend.userId, HomeFragmentSaveDraftDataCallback(
                    InputType.Sound, FriendChatActivity.DraftContentData(file.path, duration), file.peerUserId
                )
            )
            // Only the time changes here; the typing flag and text are left as they are.
            friend.lastMessageTime = System.currentTimeMillis()
            mViewModel.update(friend)
            lifecycleScope.launch { dataSort() }
        }
        // The notice list of dynamics was read.
        HiDataBus.with<Boolean>("ClearHomeDynamic").observeSticky(this, true) {
            if (it) mBinding.tvNowUnRead.visibility = View.GONE
        }
        UserManager.getInstanct().mAvatarChangeLiveData.observe(this) {
            ImageLoader.loadAvatar(requireContext(), it, mBinding.ivAvatar)
        }
    }

    private fun initView() {
        ImageLoader.loadAvatar(requireContext(), UserManager.getInstanct().mUserData?.avatar, mBinding.ivAvatar)
        mBinding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recycleView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val friend = adapter.data[position]
            friend.isNew = false
            friend.unReadCount = 0
            mViewModel.update(friend)
            adapter.notifyItemChanged(position)
            val intent = Intent(requireContext(), FriendChatActivity::class.java)
            intent.putExtra(FriendChatActivity.USER_ID, friend.userId)
            intent.putExtra(FriendChatActivity.USER_NAME, friend.userName)
            intent.putExtra(FriendChatActivity.USER_AVATAR, friend.avatar)
            startActivity(intent)
        }
        mBinding.refresh.setOnRefreshListener {
            // The spinner is stopped later by friendUpdateLiveData, once the reload has started a
            // sync.
            mViewModel.getAllFriend()
        }
        // The icon and the apply row open the same dialog; the invite and profile entries below
        // are paired the same way.
        val toFriendRequest = View.OnClickListener {
            FriendRequestDialog().show(parentFragmentManager, FriendRequestDialog.TAG)
        }
        mBinding.ivFriendRequest.setOnClickListener(toFriendRequest)
        mBinding.llFriendApply.setOnClickListener(toFriendRequest)
        val toInvite = View.OnClickListener {
            InviteFriendsSheetDialog().show(parentFragmentManager, InviteFriendsSheetDialog.TAG)
        }
        mBinding.ivInvite.setOnClickListener(toInvite)
        mBinding.llInvite.setOnClickListener(toInvite)
        mBinding.llTeam.setOnClickListener {
            InviteTeamDetailsActivity.toInviteTeamDetailsActivity(requireContext())
        }
        mBinding.llNow.setOnClickListener {
            // 0: the feed of my and my friends' dynamics
            DynamicActivity.toDynamicActivity(requireContext(), 0)
        }
        val toMine = View.OnClickListener {
            MineSheetDialog.showMineSheetDialog(UserManager.getInstanct().userId, parentFragmentManager)
        }
        mBinding.llMine.setOnClickListener(toMine)
        mBinding.ivAvatar.setOnClickListener(toMine)
        // Applies any count that refreshFriendApplyCount stored while the view did not exist.
        showFriendApply()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the dynamics badge refreshes each time the tab comes back; each
        // call adds an observer to the LiveData that dynamicUnRead returns.
        mDynamicViewModel.dynamicUnRead().observe(this) { resp ->
            if (!resp.isSuccess) return@observe
            resp.data?.let {
                mBinding.tvNowUnRead.text = it.count.toString()
                // The count shows only when it is above 0, and the new-dynamic mark only when
                // unreadMoment is 1.
                mBinding.tvNowUnRead.isVisible = it.count > 0
                mBinding.tvNewDynamic.isVisible = it.unreadMoment == 1
            }
        }
    }

    /**
     * Called by MainActivity with its friend-request query (status 2).
     */
    fun refreshFriendApplyCount(resp: BaseResp<List<FriendData>>) {
        // Null data counts as 0; without a view the count is only stored, for initView to show.
        friendApplyCount = resp.data?.size ?: 0
        if (view != null) showFriendApply()
    }

    private fun showFriendApply() {
        mBinding.tvFriendUnRead.isVisible = friendApplyCount > 0
        mBinding.llFriendApply.isVisible = friendApplyCount > 0
    }

    private fun clearPeerInput(friend: FriendData) {
        friend.isInputting = false
        friend.lastMessageContent = null
        // Drops the peer's part of the saved draft for this conversation.
        conversation(friend.userId, HomeFragmentClearPeerDraftDataCallback(friend.userId.toString()))
    }

    private fun conversation(userId: Int, callback: V2TIMValueCallback<V2TIMConversation>) {
        // Looks up the IM conversation by the id IMManager builds from the user id; the callback
        // receives the result.
        V2TIMManager.getConversationManager()
            .getConversation(IMManager.getInstance().getConversationID(userId.toString()), callback)
    }

    private fun subscribeOnlineStatus() {
        // With no friends there is nothing to subscribe to; otherwise the whole current id set is
        // sent each time.
        if (adapter.data.isEmpty()) return
        RtmManager.instance.getRtmClient().subscribePeersOnlineStatus(
            adapter.data.map { it.userId.toString() }.toSet(),
            HomeFragmentSubscribePeersOnlineStatusCallback()
        )
    }
}
