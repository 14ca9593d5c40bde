/*
 * Shows a bottom sheet that lists friend applications page by page and lets the user accept or
 * reject each one. initConfig registers the observers, builds the list and then fetches the page
 * numbered by index. Load-more raises index before refetching. Accept and reject both call
 * MineViewModel.addFriend and show a loading indicator, which the addFriendLiveData observer hides
 * when a result arrives.
 */
package com.velvotec.knoknok.chat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.common.net.BaseResp
import com.velvotec.knoknok.R
import com.velvotec.knoknok.chat.ChatViewModel
import com.velvotec.knoknok.chat.data.FriendData
import com.velvotec.knoknok.databinding.SheetDialogFriendApplicationBinding
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.adapter.FriendRequestAdapter
import com.velvotec.knoknok.mine.ui.MineSheetDialog
import com.velvotec.knoknok.party.data.AddFriendResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class FriendApplicationDialog : BaseSheetFragmentKt<SheetDialogFriendApplicationBinding>() {
    companion object {
        const val TAG = "FriendApplicationDialog"
    }

    private lateinit var adapter: FriendRequestAdapter
    private val mViewModel by viewModel<ChatViewModel>()
    private val mMineViewModel by viewModel<MineViewModel>()

    /**
     * Current page number, starting at 1. Page 1 replaces the list, and any later page is appended
     * to it.
     */
    var index: Int = 1

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): SheetDialogFriendApplicationBinding {
        return SheetDialogFriendApplicationBinding.inflate(
            inflater,
            container,
            attachToParent
        )
    }

    override fun initConfig() {
        // initView must run before a response can reach the friend observer, because that observer
        // uses the lateinit adapter.
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        mViewModel.friendLiveData.observe(this, object : Observer<BaseResp<List<FriendData>>> {
            override fun onChanged(resp: BaseResp<List<FriendData>>) {
                if (!resp.data.isNullOrEmpty()) {
                    if (index == 1) {
                        adapter.setList(resp.data)
                    } else {
                        adapter.addData(resp.data!!)
                    }
                } else {
                    // An empty or null first page clears the list so the empty view appears. An
                    // empty later page changes nothing.
                    if (index == 1) adapter.setList(resp.data)
                }
                // When hasNext is true, the next load is allowed. Otherwise loadMoreEnd stops
                // further load-more callbacks.
                if (resp.hasNext) {
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    adapter.loadMoreModule.loadMoreEnd(true)
                }
            }

        })
        mMineViewModel.addFriendLiveData.observe(this, object : Observer<AddFriendResult> {
            override fun onChanged(it: AddFriendResult) {
                dismissLoading()
            }
        })
    }

    private fun initData() {
        // Requests page index for the current user. When index is 2, for example, the response is
        // appended below page 1.
        mViewModel.getFriend(UserManager.getInstanct().userId.toString(), 2, index, 0)
    }

    private fun initView() {
        mBinding.recycleView.layoutManager = LinearLayoutManager(context)
        adapter = FriendRequestAdapter()
        adapter.setEmptyView(
            LayoutInflater.from(context)
                .inflate(R.layout.no_data_add_friend, mBinding.recycleView, false)
        )
        mBinding.recycleView.adapter = adapter
        // Clicks are routed by the id of the child view inside the row.
        adapter.setOnItemChildClickListener { _, view, i ->
            val child: FriendData = (adapter.getItem(i)) as FriendData
            when (view.id) {
                R.id.ivAvatar -> {
                    MineSheetDialog().apply {
                        arguments = Bundle().apply {
                            putInt("userId", child.userId)
                        }
                    }
                        .show(parentFragmentManager, "MINE_SHEET_DIALOG")
                }

                R.id.llDel -> {
                    cancelFriend(child.userId)
                    // The row is removed at once, without waiting for the server result, so later
                    // rows shift up by one position.
                    adapter.removeAt(i)
                }

                R.id.llAdd -> {
                    addFriend(child.userId)
                    adapter.removeAt(i)
                }
            }
        }

        // Load-more fires once the list scrolls to within 3 items of its end.
        adapter.loadMoreModule.preLoadNumber = 3
        adapter.loadMoreModule.setOnLoadMoreListener {
            index++
            initData()
        }
    }

    fun cancelFriend(userId: Int) {
        showLoading()
        // Rejecting uses the same call as accepting, with -1 in place of 1.
        mMineViewModel.addFriend(-1, userId)
    }

    fun addFriend(userId: Int) {
        showLoading()
        mMineViewModel.addFriend(1, userId)
    }
}
