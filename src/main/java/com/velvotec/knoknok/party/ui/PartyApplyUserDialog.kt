/*
 * Shows a paged bottom-sheet list of users, fetched by page number through getPartyApply and
 * delivered on applyUserLiveData. Page 1 replaces the list; later pages append to it. The observer
 * inserts header rows, which are PartyOnlineUserData entries with only headerTitle set, into the
 * same mList the adapter draws. Tapping agree or refuse on a row passes that row's fields to
 * mOnSelectListener and closes the sheet.
 */
package com.velvotec.knoknok.party.ui

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.SheetDialogPartyApplyBinding
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.adapter.PartyApplyUserAdapter
import com.velvotec.knoknok.party.data.PartyOnlineUserData

class PartyApplyUserDialog : BaseSheetFragmentKt<SheetDialogPartyApplyBinding>() {
    companion object {
        const val TAG = "PartyApplyUserDialog"
        const val IS_HOST = "isHost"
    }

    lateinit var mViewModel: PartyViewModel
    var isHost: Boolean = false
    /**
     * The adapter receives this same list at construction, so changing it and calling
     * notifyDataSetChanged updates the screen. Because headers live inside it, a click position
     * maps directly to an mList index.
     */
    private val mList: MutableList<PartyOnlineUserData> = mutableListOf()
    lateinit var adapter: PartyApplyUserAdapter
    /**
     * 1-based page number; each load-more increments it before sending the next request.
     */
    var index = 1
    /**
     * Title of the last header inserted; empty means none yet. It persists across pages, so a page
     * that continues the same group adds no new header.
     */
    private var headTitle: String = ""
    var mOnSelectListener: OnPartySelectListener? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): SheetDialogPartyApplyBinding {
        return SheetDialogPartyApplyBinding.inflate(inflater, container, attachToRoot)
    }

    override fun initConfig() {
        // Without arguments, isHost keeps its default of false.
        arguments?.let {
            isHost = it.getBoolean(IS_HOST)
        }

        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        mViewModel = ViewModelProvider(requireActivity()).get(PartyViewModel::class.java)
        // The observer is tied to the fragment's lifecycle, so updates stop once the fragment is
        // destroyed.
        mViewModel.applyUserLiveData.observe(this, Observer { resp ->
            mBinding.tvTitle.text = String.format(getString(R.string.apply_count), resp.totalResults)
            // A first-page response clears the rows and the header state, so headers are rebuilt
            // from scratch.
            if (index == 1) {
                mList.clear()
                headTitle = ""
                adapter.notifyDataSetChanged()
            }
            if (resp.data != null) {
                if (resp.data?.isEmpty() == false) {
                    for (data in resp.data!!) {
                        // Example: a page of voice A, voice B, then non-voice C yields Streamers,
                        // A, B, People watching, C. A non-voice row that comes before any voice
                        // row gets no header, since headTitle is then still empty rather than the
                        // streamers title.
                        if (data.isVoice == 1) {
                            // 主播
                            if (TextUtils.isEmpty(headTitle)) {
                                headTitle = getString(R.string.streamers)
                                val headerEntity = PartyOnlineUserData()
                                headerEntity.headerTitle = headTitle
                                mList.add(headerEntity)
                            }
                        } else {
                            if (TextUtils.equals(
                                    headTitle, getString(R.string.streamers))
                            ) {
                                headTitle = getString(R.string.people_watching)
                                val headerEntity = PartyOnlineUserData()
                                headerEntity.headerTitle = headTitle
                                mList.add(headerEntity)
                            }
                        }

                        mList.add(data)
                    }
                    adapter.notifyDataSetChanged()
                }
            }

            // loadMoreEnd(true) stops further paging and hides the end-of-list footer;
            // loadMoreComplete lets the next scroll to the bottom request another page.
            if (resp.hasNext) {
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.loadMoreEnd(true)
            }
        })
    }

    private fun initData() {
        mViewModel.getPartyApply(index)
    }

    private fun initView() {
        mBinding.recycleView.layoutManager = LinearLayoutManager(context)
        adapter = PartyApplyUserAdapter(mList)
        mBinding.recycleView.adapter = adapter
        // 滑动到底部加载更多
        adapter.loadMoreModule.setOnLoadMoreListener(OnLoadMoreListener {
           index ++
            initData()
        })
        // 同意 拒绝
        adapter.setOnItemChildClickListener { adapter, view, i ->
            when(view.id) {
                R.id.tvAgree -> {
                    // Passes isAgree true with the row's userId, userName, avatar and index; the
                    // refuse branch sends the same fields with false.
                    mOnSelectListener?.agree(true, mList[i].userId, mList[i].userName, mList[i].avatar, mList[i].index)
                    dismiss()
                }
                R.id.tvRefuse -> {
                    mOnSelectListener?.agree(false, mList[i].userId, mList[i].userName, mList[i].avatar, mList[i].index)
                    dismiss()
                }
            }
        }
        // 实现到底自动上拉的效果代码
        adapter.loadMoreModule.preLoadNumber = 3
    }

    /**
     * Set this before the user taps; if it is null, agree and refuse only dismiss the sheet.
     */
    fun setOnSelectListener(onSelectListener: OnPartySelectListener?) {
        this.mOnSelectListener = onSelectListener
    }

    /**
     * 选中接口
     */
    interface OnPartySelectListener {

        /**
         * 请求上麦
         * @param isAgree 是否同意  true 同意，false 拒绝
         * @param userId
         * @param name
         * @param avatar
         * @param index
         */
        fun agree(isAgree: Boolean, userId: Int, name: String, avatar: String, index: Int)
    }
}
