/*
 * Shows the current user's friends in a bottom sheet, loading them page by page through
 * ChatViewModel and removing a friend through MineViewModel. initConfig registers both LiveData
 * observers, then builds the list and adapter, then requests the first page. Each scroll-triggered
 * load raises index before the request, and the friend observer either appends the page or rolls
 * index back. Tapping a row's delete control opens a confirmation sheet; confirming starts the
 * request, and its result removes the matching row from mList.
 */
package com.velvotec.knoknok.mine.ui

import android.annotation.SuppressLint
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
import com.velvotec.knoknok.databinding.SheetDialogMyFriendBinding
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.adapter.MyFriendAdapter
import com.velvotec.knoknok.party.data.AddFriendResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyFriendDialog : BaseSheetFragmentKt<SheetDialogMyFriendBinding>() {

    private val mViewModel: ChatViewModel by viewModel()
    private val mMineViewModel: MineViewModel by viewModel()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): SheetDialogMyFriendBinding {
        return SheetDialogMyFriendBinding.inflate(
            inflater,
            container,
            attachToParent
        )
    }

    /**
     * Set in initView. Both observer callbacks dereference it, so initView must run before either
     * LiveData delivers a value.
     */
    private lateinit var adapter: MyFriendAdapter

    /**
     * Holds the page number of the latest request, starting at 1. The load-more listener
     * increments it before each request, and a failed response decrements it.
     */
    private var index = 1
    /**
     * Shared with the adapter by reference. It is changed in place and the adapter is then
     * notified, so the list must never be swapped for a new one.
     */
    internal val mList = mutableListOf<FriendData>()

    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        mViewModel.friendLiveData.observe(this, object : Observer<BaseResp<List<FriendData>>> {
            @SuppressLint("NotifyDataSetChanged")
            override fun onChanged(it: BaseResp<List<FriendData>>) {
                if (it.isSuccess) {
                    // A successful response while index is 1 replaces the whole list, and later
                    // pages append to it. For example, page 2's friends are added after page 1's.
                    if (index == 1) {
                        mList.clear()
                    }
                    mList.addAll(it.data!!)

                    adapter.notifyDataSetChanged()

                    // hasNext decides whether the footer keeps offering more pages or switches to
                    // its end state.
                    if (it.hasNext) {
                        adapter.loadMoreModule.loadMoreComplete()
                    } else {
                        adapter.loadMoreModule.loadMoreEnd(true)
                    }
                } else {
                    // This undoes the load-more increment so that a retry asks for the same page.
                    // For example, if page 2 fails, index falls back to 1 and the next load-more
                    // requests 2 again. A failure at page 1 leaves index unchanged.
                    if (index > 1) {
                        index--
                    }
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
        })

        mMineViewModel.addFriendLiveData.observe(this, object : Observer<AddFriendResult> {
            @SuppressLint("NotifyDataSetChanged")
            override fun onChanged(t: AddFriendResult) {
                // Hides the loading indicator that cancelFriend showed.
                dismissLoading()

                // Only the first entry with a matching userId is removed. Returning right after
                // the remove stops forEach from iterating a list it has just modified.
                run breaking@ {
                    mList.forEach {
                        if (it.userId == t.userId) {
                            mList.remove(it)
                            adapter.notifyDataSetChanged()

                            return@breaking
                        }
                    }
                }
            }

        })
    }

    private fun initData() {
        // Requests the page held in index for the current user's id.
        mViewModel.getFriend(UserManager.getInstanct().userId.toString(), 3, index)
    }

    private fun initView() {
        mBinding.recycleView.layoutManager = LinearLayoutManager(context)
        adapter = MyFriendAdapter(mList)
        mBinding.recycleView.adapter = adapter
        // The increment runs first so that initData asks for the next page.
        adapter.loadMoreModule.setOnLoadMoreListener {
            index++

            initData()
        }
        // Load-more fires when three items remain before the end of the list.
        adapter.loadMoreModule.preLoadNumber = 3
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.llDel) {
                // The confirmation sheet receives the row's userName as an argument. On confirm,
                // it calls cancelFriend with that row's userId, read from mList when the listener
                // fires.
                RemoveFriendDialog().apply {
                    removeListener {
                        cancelFriend(mList[position].userId)
                    }
                }.apply {
                    arguments = Bundle().apply {
                        putString("userName", mList[position].userName)
                    }
                    show(
                        this@MyFriendDialog.parentFragmentManager,
                        "RemoveFriendDialog"
                    )
                }
            }
        }
        // The adapter shows this layout whenever mList is empty.
        adapter.setEmptyView(
            LayoutInflater.from(context).inflate(R.layout.no_data_add_friend, mBinding.recycleView, false)
        )
    }

    /**
     * Calls addFriend with 0 and the userId. The result comes back through addFriendLiveData,
     * whose observer hides the loading indicator and drops the row.
     */
    fun cancelFriend(userId: Int) {
        showLoading()

        mMineViewModel.addFriend(0, userId)
    }

    companion object {
        const val TAG = "MyFriendDialog"

        const val USER_ID = "userId"
    }
}
