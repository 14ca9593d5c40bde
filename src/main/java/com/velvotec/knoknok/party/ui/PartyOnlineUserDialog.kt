/*
 * Shows a bottom sheet that lists party members page by page under a streamers header and a
 * watchers header. From a row the viewer can follow a user, invite them to the mic, remove them
 * from the mic, kick them, or open their profile, and each of these goes through
 * OnPartySelectListener or MineViewModel. Pages come from the activity-scoped PartyViewModel using
 * the 1-based index, and its observer merges each result into mList, which the adapter renders.
 * Each base-info result fills rank, user count and duration, then restarts a one-second Timer
 * whose ticks go to a main-looper handler that advances the shown duration. Both dismiss and
 * onDestroy cancel the timer.
 */
package com.velvotec.knoknok.party.ui

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.FriendStatus
import com.velvotec.knoknok.common.utils.TimeUtils
import com.velvotec.knoknok.databinding.SheetDialogPartyOnlineBinding
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.data.AddFriendWay
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.adapter.PartyOnlineUserAdapter
import com.velvotec.knoknok.party.data.PartyOnlineUserData
import java.util.Timer
import java.util.TimerTask
import org.koin.androidx.viewmodel.ext.android.viewModel

class PartyOnlineUserDialog : BaseSheetFragmentKt<SheetDialogPartyOnlineBinding>(){
    lateinit var adapter : PartyOnlineUserAdapter
    private val mList: MutableList<PartyOnlineUserData> = mutableListOf()
    var isHost = false
    var mOnSelectListener: OnPartySelectListener? = null
    lateinit var mViewModel:PartyViewModel
    private val mMineViewModel: MineViewModel by viewModel()
    /**
     * Page number sent to getPartyUser. It starts at 1 and load-more increases it. A page-1 result
     * replaces mList, and later pages append to it.
     */
    var index = 1
    /**
     * Last header inserted, or empty if none has been inserted yet. It persists across pages so
     * headers are not repeated.
     */
    private var headTitle = ""
    companion object {
        const val TAG = "PartyOnlineUserDialog"
        const val IS_HOST = "isHost"
    }
    /**
     * The view model must be set before initView reads partyInfoData. The adapter must exist
     * before initData's results reach the observers.
     */
    override fun initConfig() {
        isHost = arguments?.getBoolean(IS_HOST, false) ?: false
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        mViewModel = ViewModelProvider(requireActivity())[PartyViewModel::class.java]
        mViewModel.onlineUserLiveData.observe(this@PartyOnlineUserDialog) {
            // A first-page result starts over: the old rows and the header state are dropped.
            if (index == 1) {
                mList.clear()
                headTitle = ""
            }
            // For example, users A(voice), B(voice), C(not voice) become: streamers header, A, B,
            // watchers header, C. The watchers header is added only after a streamers header, so a
            // list with no voice users gets no headers at all.
            if (it.data!= null&&it!!.data?.size != 0){
                for (data in it.data ?: mutableListOf()) {
                    if(data.isVoice == 1){
                        if(TextUtils.isEmpty(headTitle)){
                            val data = PartyOnlineUserData()
                            headTitle = getString(R.string.streamers)
                            data.headerTitle = headTitle
                            mList.add(data)
                        }
                    }else{
                        if(TextUtils.equals(headTitle, getString(R.string.streamers))){
                            val data = PartyOnlineUserData()
                            headTitle = getString(R.string.people_watching)
                            data.headerTitle = headTitle
                            mList.add(data)
                        }
                    }
                    mList.add(data)
                }
                adapter.notifyDataSetChanged()
            }
            // Tells the load-more module whether another page may be requested.
            if (it.hasNext) {
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.loadMoreEnd(true)
            }
         }
        // Updates every row whose userId matches the followed user: No becomes MeFollowHe,
        // HeFollowMe becomes Follow, and other statuses stay unchanged although the row is still
        // redrawn. This local index counts adapter positions and shadows the page index.
        mMineViewModel.addFriendLiveData.observe(this@PartyOnlineUserDialog) {
            var index = 0
            for (data in mList) {
                if (data.userId == it.userId) {
                    if (data.attentStatus == FriendStatus.No.value) {
                        data.attentStatus = FriendStatus.MeFollowHe.value
                    } else if (data.attentStatus == FriendStatus.HeFollowMe.value) {
                        data.attentStatus = FriendStatus.Follow.value
                    }
                    adapter.notifyItemChanged(index)
                }
                index++
            }
        }
        mViewModel.partyBaseInfo.observe(this) {
            if (it.isSuccess) {
                mBinding.tvRank.text = it.data?.rank.toString()
                mBinding.tvUserCount.text = it.data?.userCount.toString()
                mBinding.tvTime.text = TimeUtils.partyTime(it.data?.duration ?: 0)
                // The server duration seeds the counter, and the handler then increments it once
                // per tick.
                partyTime = it.data?.duration ?: 0
                // Any earlier timer is cancelled first, so repeated base-info results do not stack
                // several timers each advancing partyTime.
                if (timerTask != null) {
                    timerTask?.cancel()
                    timerTask = null
                }
                if (timer != null) {
                     timer?.cancel()
                     timer = null
                }
                timerTask = object : TimerTask() {
                    override fun run() {
                        handler.sendEmptyMessage(1)
                    }
                }
                timer = Timer()
                // The timer starts immediately and fires every 1000 ms. TimerTask runs on the
                // timer's own thread, so it only posts message 1 to the main-looper handler, which
                // touches the views.
                timer?.schedule(timerTask, 0, 1000)
            }
        }
    }

    // Advances the shown party duration on each timer tick
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            val what = msg.what
            // isAdded keeps a late tick from writing to the binding after the fragment is
            // detached. The post-increment shows the current value and then advances it, for
            // example 59, then 60.
            if (what == 1 && isAdded) {
                mBinding.tvTime.text = TimeUtils.partyTime(partyTime++)
            }
        }
    }

    internal var timerTask: TimerTask? = null
    internal var timer : Timer? = null
    internal var partyTime = 0
    /**
     * Cancelled here as well as in onDestroy, so ticks stop as soon as the sheet closes.
     */
    override fun dismiss() {
        timerTask?.cancel()
        timerTask = null
        timer?.cancel()
        timer = null
        super.dismiss()
    }

    override fun onDestroy() {
        timerTask?.cancel()
        timerTask = null
        timer?.cancel()
        timer = null
        super.onDestroy()
    }
    private fun initData() {
        mViewModel.getPartyUser(index)
        mViewModel.loadPartyBaseInfo()
    }

    private fun initView() {
        mBinding.recycleView.layoutManager = LinearLayoutManager(context)
        adapter = PartyOnlineUserAdapter(mList)
        // Gives the adapter the owner's id, or 0 if no party info is loaded.
        adapter.setHostUserId(mViewModel.partyInfoData?.ownerUserId ?: 0)
        mBinding.recycleView.adapter = adapter
        // Calls initData, so base info is reloaded and the timer restarts along with the next
        // page.
        adapter.loadMoreModule.setOnLoadMoreListener {
            index++
            initData()
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            if (mList[position].userId != 0){
                mOnSelectListener?.showUser(mList[position].userId)
                 dismiss()
            }
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tvAdd -> {
                    // Following is offered only when the viewer does not already follow the user.
                    // The result comes back through addFriendLiveData.
                    if (mList[position].attentStatus == FriendStatus.No.value || mList[position].attentStatus == FriendStatus.HeFollowMe.value) {
                        follow(position)
                    }
                }
                R.id.tvInvite -> {
                    mOnSelectListener?.switchMic(true, mList[position].userId,mList[position].userName,mList[position].avatar)
                     dismiss()
                }
                R.id.tvRemove -> {
                    mOnSelectListener?.switchMic(false, mList[position].userId,mList[position].userName,mList[position].avatar)
                    dismiss()
                }
                R.id.tvKick -> {
                    mOnSelectListener?.kickOutRoom(mList[position].userId,mList[position].userName,mList[position].avatar)
                    dismiss()
                }
            }
        }
        // The next page is requested when 3 items remain before the end.
        adapter.loadMoreModule.preLoadNumber = 3
        mBinding.ivSpeed.setOnClickListener {
            PartySpeedDialog().show(childFragmentManager,"PartyConfirmSpeedDialog")
        }
    }

    private fun follow(position: Int) {
        // Sends the target user with AddFriendWay.Party, and the status change is applied when
        // addFriendLiveData emits.
        mMineViewModel.addFriend(1, mList[position].userId, AddFriendWay.Party.value)
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, isAttachToRoot: Boolean
    ): SheetDialogPartyOnlineBinding =  SheetDialogPartyOnlineBinding.inflate(inflater, container, isAttachToRoot)


    fun setOnSelectListener(onSelectListener: OnPartySelectListener?) {
        mOnSelectListener = onSelectListener
    }

    /**
     * Implemented by the host screen, which carries out the mic, kick and profile actions. The
     * sheet dismisses itself after calling any of them.
     */
    interface OnPartySelectListener {
        fun switchMic(isUp: Boolean, userId: Int,name: String, avatar: String)
        fun kickOutRoom(userId: Int,name: String, avatar: String)
        fun showUser(userId: Int)
    }
}
