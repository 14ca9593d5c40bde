/*
 * Bottom sheet that searches users by typed text, shows the matches in a paged list and lets the
 * user follow someone from a row. A search from the keyboard stores the query, resets the page to
 * 1 and asks MineViewModel for the first page. Scrolling near the end of the list asks for the
 * next page with the same stored query. Every page arrives through userListLiveData, while follow
 * results arrive through addFriendLiveData and update the matching row in place. The fields index
 * and searchString are shared by the search, load-more and result code, so each must be set before
 * its request goes out.
 */
package com.velvotec.knoknok.mine.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.common.net.BaseResp
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.FriendStatus
import com.velvotec.knoknok.databinding.SheetDialogFriendSearchBinding
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.adapter.FriendSearchAdapter
import com.velvotec.knoknok.mine.data.AddFriendWay
import com.velvotec.knoknok.mine.data.OtherUserData
import com.velvotec.knoknok.party.data.AddFriendResult
import com.orhanobut.logger.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel

class FriendSearchDialog : BaseSheetFragmentKt<SheetDialogFriendSearchBinding>() {

    /**
     * Resolved through Koin for this fragment; its LiveData delivers both the user-list pages and
     * the follow results observed below.
     */
    private val mMineViewModel by viewModel<MineViewModel>()

    private lateinit var adapter: FriendSearchAdapter
    /**
     * Number of the last requested page, starting at 1; the list observer reads it to choose
     * between replacing the list and appending to it.
     */
    private var index = 1
    /**
     * Query of the current search, reused by every load-more request so that later pages match the
     * first one.
     */
    private var searchString = ""

    companion object {
        const val TAG = "FriendSearchDialog"
        const val USER_ID = "userId"
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): SheetDialogFriendSearchBinding {
        return SheetDialogFriendSearchBinding.inflate(
            inflater, container, attachToParent
        )
    }

    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        // Looks for the first row whose userId matches a successful add (isAdd == 1) and moves its
        // status one step: No becomes MeFollowHe, HeFollowMe becomes Follow. Any other result only
        // hides the loading indicator.
        mMineViewModel.addFriendLiveData.observe(this,
            object : Observer<AddFriendResult> {
                override fun onChanged(value: AddFriendResult) {
                    dismissLoading()
                    adapter.data.forEach {
                        if (it.userId == value.userId && value.isAdd == 1) {
                            if (it.attentStatus == FriendStatus.No.value) {
                                it.attentStatus = FriendStatus.MeFollowHe.value
                            } else if (it.attentStatus == FriendStatus.HeFollowMe.value) {
                                it.attentStatus = FriendStatus.Follow.value
                            }
                            // The refresh runs for a matched row even when its status was neither
                            // No nor HeFollowMe and so stayed the same.
                            adapter.notifyDataSetChanged()
                            // Returns from onChanged itself, because forEach is inline, so only
                            // the first matching row is changed.
                            return
                        }
                    }
                }
            })

        mMineViewModel.userListLiveData.observe(this,
            object : Observer<BaseResp<List<OtherUserData>>> {
                override fun onChanged(value: BaseResp<List<OtherUserData>>) {
                    if (value.isSuccess) {
                        // An empty or null first page clears the list and a later one adds no
                        // rows, but the load-more state below is still updated so paging can finish.
                        val flag = value.data.isNullOrEmpty()
                        // A value of 1 means the result belongs to a new search started by
                        // searchData, so it replaces all rows; a higher value means a later page,
                        // which is appended.
                        if (index == 1) {
                            adapter.setList(value.data)
                        } else if (!flag) {
                            adapter.addData(value.data!!)
                        }
                        // The server's hasNext flag decides whether the footer waits for another
                        // scroll or marks the end of the list.
                        if (value.hasNext) {
                            adapter.loadMoreModule.loadMoreComplete()
                        } else {
                            adapter.loadMoreModule.loadMoreEnd(true)
                        }

                    } else {
                        Logger.e(value.resultMsg.toString())
                        // Example: load-more raises the index from 2 to 3, the request fails, and
                        // it drops back to 2, so the next scroll asks for page 3 again. A failed
                        // first search leaves the index at 1.
                        if (index > 1) {
                            index--
                        }
                        adapter.loadMoreModule.loadMoreFail()
                    }
                }

            })
    }

    private fun initView() {
        mBinding.recycleView.layoutManager = LinearLayoutManager(context)
        adapter = FriendSearchAdapter()
        // Inflated with the RecyclerView as parent but not attached, so its layout params resolve;
        // the adapter shows it whenever the list has no rows.
        val emp = LayoutInflater.from(context)
            .inflate(
                R.layout.no_data_add_friend,
                mBinding.recycleView, false
            )
        val tvEmpty = emp.findViewById<TextView>(R.id.tvEmpty)
        tvEmpty.text = getString(R.string.search_user_empty)
        adapter.setEmptyView(emp)
        mBinding.recycleView.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // The page number is raised before the request is sent and rolled back if the
                // request fails.
                index++
                mMineViewModel.getUserList(searchString, index)
            }
        })
        // Load-more fires once the user scrolls to within 3 items of the end.
        adapter.loadMoreModule.preLoadNumber = 3
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {

                // Opens the profile sheet of the tapped row's user.
                R.id.ivAvatar -> {
                    MineSheetDialog.showMineSheetDialog(
                        (adapter.getItem(position) as OtherUserData).userId,
                        parentFragmentManager
                    )
                }
                R.id.tvAdd -> {

                    // A follow request is sent only for rows with status No or HeFollowMe; taps on
                    // rows with any other status do nothing.
                    if ((adapter.getItem(position) as OtherUserData).attentStatus == FriendStatus.No.value
                        || (adapter.getItem(position) as OtherUserData).attentStatus == FriendStatus.HeFollowMe.value
                    ) {
                        addFriend((adapter.getItem(position) as OtherUserData).userId)
                    }
                }
            }
        }

        mBinding.tvCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })

        mBinding.ivDel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Empties the box and drops every row, but searchString and index keep their old
                // values until the next search.
                mBinding.etContent.setText("")
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            }

        })


        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The delete button is shown only while the box holds text.
                val flag = s == null || s.isEmpty()
                mBinding.ivDel.visibility = if (flag) View.GONE else View.VISIBLE
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        mBinding.etContent.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action is consumed. Input that is blank or only
                // spaces hides the keyboard but starts no search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(mBinding.etContent)
                    val content = mBinding.etContent.text.toString().trim()
                    if (content.isNotEmpty()) {
                        searchData(content)
                    }
                    return true
                }
                return false
            }
        })
    }

    private fun searchData(trim: String) {
        // The page resets to 1 so the list observer replaces the old results instead of appending
        // to them.
        searchString = trim
        index = 1
        mMineViewModel.getUserList(trim, index)
    }

    private fun initData() {


    }

    //关注 / 取消关注好友

    fun cancelFriend(userId: Int) {
        // Passes -1 where addFriend passes 1, and gives no way value.
        showLoading()
        mMineViewModel.addFriend(-1, userId)
    }

    fun addFriend(userId: Int) {
        // The loading indicator stays until the addFriendLiveData observer receives a result, and
        // Search is sent as the way value.
        showLoading()
        mMineViewModel.addFriend(
            1,
            userId,
            AddFriendWay.Search.value
        )
    }

    override fun isDefaultExpand(): Boolean {
        return false
    }
}
