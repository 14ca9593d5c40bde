/*
 * A bottom sheet that pages through the current user's friends, lets the user check or uncheck
 * each one, and passes the checked set to listener when the confirm row is tapped. initConfig
 * chooses the working map, registers the friend-list observer and builds the list, and sends the
 * first request only after that, because the observer writes into the adapter. mSelectMap, keyed
 * by userId, is shared by the observer and the click handler. The observer uses it to pre-check
 * rows, and the click handler updates it. index is the page counter shared by load-more and the
 * observer.
 */
package com.velvotec.knoknok.dynamic.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.chat.ChatViewModel
import com.velvotec.knoknok.chat.data.FriendData
import com.velvotec.knoknok.databinding.SheetDialogPublishRemindFriendBinding
import com.velvotec.knoknok.dynamic.adapter.PublishRemindFriendAdapter
import com.velvotec.knoknok.dynamic.data.PublishRemindFriendData
import com.velvotec.knoknok.manger.UserManager
import com.orhanobut.logger.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 好友列表
 */
class PublishRemindFriendDialog(
    var selectMap: MutableMap<Int, FriendData>? = null,
    val type: Int = 0
) : BaseSheetFragmentKt<SheetDialogPublishRemindFriendBinding>() {
    private val mViewModel: ChatViewModel by viewModel()
    private lateinit var adapter: PublishRemindFriendAdapter

    /**
     * Holds the same instance as a non-empty selectMap, so toggles change the caller's map
     * directly. A null or empty selectMap is replaced by a new map, so the caller's map is not
     * updated.
     */
    lateinit var mSelectMap: MutableMap<Int, FriendData>
    /**
     * Page number, starting at 1. Page 1 replaces the list and any later page is appended.
     */
    private var index = 1

    /**
     * Defaults to a no-op. It receives mSelectMap itself, not a snapshot.
     */
    var listener: (Map<Int, FriendData>) -> Unit = {}
    fun selectListener(e: (Map<Int, FriendData>) -> Unit) {
        listener = e
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean
    ) = SheetDialogPublishRemindFriendBinding.inflate(inflater, container, attachToParent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore) without the caller's data: close it.
        if (savedInstanceState != null) dismiss()
    }

    override fun initConfig() {
        Logger.e(selectMap?.size.toString())
        if (selectMap.isNullOrEmpty()) {
            mSelectMap = mutableMapOf()
        } else {
            mSelectMap = selectMap!!
        }
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        // Wraps each friend with a selected flag taken from mSelectMap, so earlier choices stay
        // checked on every page. For example, with ids 5 and 9 selected, a page with friends 5 and
        // 7 becomes [true, false].
        mViewModel.friendLiveData.observe(this) { resp ->
            if (resp.isSuccess) {
                resp.data?.let { list ->
                    val data: MutableList<PublishRemindFriendData> = mutableListOf()
                    for (friendData in list) {
                        if (mSelectMap.containsKey(friendData.userId)) {
                            data.add(PublishRemindFriendData(true, friendData))
                        } else {
                            data.add(PublishRemindFriendData(false, friendData))
                        }

                    }
                    if (index == 1) {
                        adapter.setList(data)
                    } else {
                        adapter.addData(data)
                    }
                }
                // hasNext decides whether load-more stays armed or is ended for good.
                if (resp.hasNext) {
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    adapter.loadMoreModule.loadMoreEnd(true)
                }
            } else if (index > 1) {
                // Steps the page back after a failed later page, so the retry asks for the same
                // page again. A failure on page 1 changes nothing.
                index--
                adapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    private fun initData() {
        // Requests page index of the current user's friends.
        mViewModel.getFriend(UserManager.instanct.userId.toString(), 3, index)
    }

    private fun initView() {
        // Only types 1 and 2 change the title, button text and icon. Any other value keeps the
        // layout's defaults.
        if (type == 1) {
            mBinding.tvTitle.text = getString(R.string.select_friend_remind)
            mBinding.tvOk.text = getString(R.string.ok)
            mBinding.ivIcon.setImageResource(R.mipmap.ok)
        } else if (type == 2) {
            mBinding.tvTitle.text = getString(R.string.forward_friend)
            mBinding.tvOk.text = getString(R.string.send)
            mBinding.ivIcon.setImageResource(R.mipmap.dynamic_send)
        }
        mBinding.recycleView.layoutManager = LinearLayoutManager(context)
        adapter = PublishRemindFriendAdapter()
        mBinding.recycleView.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener {
            // The counter is advanced before the request, and the observer rolls it back if that
            // page fails.
            index++
            initData()
        }
        adapter.loadMoreModule.preLoadNumber = 3

        val inflate: View = LayoutInflater.from(context)
            .inflate(R.layout.no_data_add_friend, mBinding.recycleView, false)
        val tvEmpty = inflate.findViewById<TextView>(R.id.tvEmpty)
        val ivCover = inflate.findViewById<ImageView>(R.id.ivCover)
        ivCover.setImageResource(R.mipmap.no_data_dynamic_friend)
        tvEmpty.text = getString(R.string.no_friends_yet)
        adapter.setEmptyView(inflate)
        // Flips the row's flag, redraws only that row, mirrors the change into mSelectMap (add
        // when newly checked, remove when unchecked), then refreshes the summary.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            val isSelect = item.isSelect
            item.isSelect = !isSelect
            adapter.notifyItemChanged(position)
            if (isSelect) {
                mSelectMap.remove(item.friend.userId)
            } else {
                mSelectMap[item.friend.userId] = item.friend
            }
            notifySelectUi()
        }
        mBinding.llOk.setOnClickListener {
            listener.invoke(mSelectMap)
            dismiss()
        }
    }

    /**
     * With one selection it shows that name. With more it formats the first name iterated together
     * with the total count, so five picks show one name and "5". It collects at most three avatars
     * and hides the summary row when nothing is selected. tvPeople keeps its last text once the
     * map is empty.
     */
    private fun notifySelectUi() {
        // This local counter shadows the page counter field and only counts map entries.
        var index = 0
        val list: MutableList<String> = mutableListOf()
        for ((_, value) in mSelectMap) {
            index++
            if (mSelectMap.size == 1) {
                mBinding.tvPeople.text = value.userName
            } else {
                if (index == 1) {
                    mBinding.tvPeople.text =
                        String.format(
                            getString(R.string.remind_select_people), value.userName, mSelectMap.size.toString()
                        )
                }
            }
            if (index < 4) {
                list.add(value.avatar)
            }
        }
        mBinding.rlSelect.visibility =
            if (list.size == 0) View.GONE else View.VISIBLE
        mBinding.flowLayout.setUrls(list)
    }

    companion object {
        const val USER_ID = "userId"
        const val TAG = "PublishRemindFriendDialog"
    }
}
