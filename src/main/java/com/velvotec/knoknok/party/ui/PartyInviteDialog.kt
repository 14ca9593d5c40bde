/*
 * Lists the user's friends in pages of ten on a bottom sheet, filtered by the nickname box, and
 * sends a party invite to the friend whose llDel view is tapped. The friend list comes from a
 * Koin-provided ChatViewModel, while the invite goes through the activity-scoped PartyViewModel,
 * whose inviteLiveData triggers the success toast. The load-more listener, the search key handler
 * and the result observer all share the page counter index. Callers change index first and then
 * call initData, which requests whatever page index holds at that moment.
 */
package com.velvotec.knoknok.party.ui

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.chat.ChatViewModel
import com.velvotec.knoknok.chat.data.FriendData
import com.velvotec.knoknok.common.utils.AnalyticsUtils
import com.velvotec.knoknok.databinding.SheetDialogPartyInviteBinding
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.adapter.PartyInviteAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class PartyInviteDialog : BaseSheetFragmentKt<SheetDialogPartyInviteBinding>() {
    lateinit var mViewModel: PartyViewModel
    private val mChatViewModel by viewModel<ChatViewModel>()
    private lateinit var adapter: PartyInviteAdapter
    /**
     * Page number of the newest friend request; a value of 1 means the list starts fresh.
     */
    private var index = 1
    private val mList = mutableListOf<FriendData>()

    companion object {
        const val TAG = "PartyInviteDialog"
    }

    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        mViewModel = ViewModelProvider(requireActivity()).get(PartyViewModel::class.java)
        mChatViewModel.friendLiveData.observe(this) {
            if (it.isSuccess()) {
                // A first-page result replaces the list and later pages are appended. For example,
                // a search loads page 1 with 10 items, then scrolling sets index to 2 and the next
                // 10 are added, making 20.
                if (index == 1) {
                    mList.clear()
                }
                mList.addAll(it.data!!)
                adapter.notifyDataSetChanged()
                // hasNext decides whether the adapter may ask for another page or shows its end
                // state.
                if (it.hasNext) {
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    adapter.loadMoreModule.loadMoreEnd(true)
                }
            } else {
                // Step back to the failed page so a retry requests it again.
                if (index > 1) {
                    index--
                }
                adapter.loadMoreModule.loadMoreFail()
            }
        }
        mViewModel.inviteLiveData.observe(this) {
            if (it.isSuccess() && it.data == true) {
                ToastUtils.showShort(getString(R.string.success))
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): SheetDialogPartyInviteBinding {
        return SheetDialogPartyInviteBinding.inflate(
            inflater, container,
            attachToParent
        )
    }

    private fun initView() {
        mBinding.recycleView.layoutManager = LinearLayoutManager(context)
        adapter = PartyInviteAdapter(mList)
        mBinding.recycleView.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener {
            index++
            initData()
        }
        // The next page is requested while three items are still left to scroll, not only once the
        // bottom is reached.
        adapter.loadMoreModule.preLoadNumber = 3
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.llDel) {
                mViewModel.inviteOnlineUser(mList[position].userId)
                AnalyticsUtils.logEvent(
                    "party_list_detail_mic_invite_knoknok_send",
                    "进入派对页面_点击派对列表_进入派对详情_邀请好友点击_邀请Knoknok好友点击_发送邀请点击"
                )
            }
        }
        val view =
            LayoutInflater.from(context).inflate(R.layout.no_data_add_friend, mBinding.recycleView,false)
        adapter.setEmptyView(view)
        mBinding.etNickname.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // ENTER is reported on both key down and key up, so acting only on ACTION_UP runs
                // one search per press, restarting at page 1.
                if (event.action == KeyEvent.ACTION_UP) {
                    KeyboardUtils.hideSoftInput(mBinding.etNickname)
                    index = 1
                    initData()
                }
            }
            // Returning false leaves the key event unconsumed.
            false
        }
    }

    private fun initData() {
        mChatViewModel.getFriend(
            UserManager.instanct.userId.toString(), 3, index, userName = mBinding.etNickname.text.toString(),
            pageSize = 10
        )
    }
}
