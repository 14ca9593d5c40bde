/*
 * Shows the user's match history as a bottom-sheet list, fetched page by page through
 * MeetViewModel and grouped under per-day header rows. The order in initConfig matters: the
 * LiveData observer is registered first, initView then creates the adapter the observer uses, and
 * only then is page 1 requested. Each response appends header and data rows to mList, which the
 * adapter reads directly. Scrolling near the end raises index and requests the next page.
 */
package com.velvotec.knoknok.meet.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.SheetDialogMeetHistoryBinding
import com.velvotec.knoknok.meet.MeetViewModel
import com.velvotec.knoknok.meet.adapter.MeetHistoryAdapter
import com.velvotec.knoknok.meet.data.MeetHistoryData
import com.velvotec.knoknok.mine.ui.MineSheetDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class MeetHistoryDialog : BaseSheetFragmentKt<SheetDialogMeetHistoryBinding>() {
    lateinit var adapter: MeetHistoryAdapter
    /**
     * Backing list shared with the adapter; it mixes header rows with real history rows, so
     * adapter positions map straight onto it.
     */
    val mList = mutableListOf<MeetHistoryData>()
    private val mViewModel: MeetViewModel by viewModel()
    /**
     * Page number sent to matchHistory; starts at 1 and grows by one per load-more.
     */
    var index = 1
    /**
     * Day string of the last header added; it survives across pages, so a day split over two pages
     * gets only one header.
     */
    private var createTime = ""

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean
    ): SheetDialogMeetHistoryBinding {
        return SheetDialogMeetHistoryBinding.inflate(inflater, container, attachToRoot)
    }

    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        mViewModel.historyLiveData.observe(this, Observer { resp ->
            resp.data?.let {
                if (it.isNotEmpty()) {
                    // For items on days A, A, B this yields header A, item, item, header B, item.
                    it.forEach { item ->
                        val createTime = TimeUtils.millis2String(item.createTime, "yyyy.MM.dd")
                        // Insert a date header whenever the day changes
                        if (!TextUtils.equals(this.createTime, createTime)) {
                            this.createTime = createTime
                            val header = MeetHistoryData()
                            header.headerTitle = createTime
                            mList.add(header)
                        }
                        mList.add(item)
                    }
                    adapter.notifyDataSetChanged()
                }
            }
            // Runs even when data is null or empty, so paging state still advances.
            if (resp.hasNext) {
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.loadMoreEnd(true)
            }
        })
    }

    private fun initData() {
        mViewModel.matchHistory(index)
    }

    private fun initView() {
        mBinding.recycleView.layoutManager = LinearLayoutManager(context)
        adapter = MeetHistoryAdapter(mList)
        mBinding.recycleView.adapter = adapter
        // The page counter is bumped before the request, so a failed page is not retried with the
        // same index.
        adapter.loadMoreModule.setOnLoadMoreListener {
            index += 1
            initData()
        }
        adapter.loadMoreModule.preLoadNumber = 3
        val emptyView = LayoutInflater.from(context)
            .inflate(R.layout.no_data_add_friend, mBinding.recycleView, false)
        val tvEmpty = emptyView.findViewById<TextView>(R.id.tvEmpty)
        tvEmpty.setText(R.string.no_data)
        adapter.setEmptyView(emptyView)
        adapter.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.ivAvatar -> {
                    val mineSheetDialog = MineSheetDialog()
                    val bundle = Bundle()
                    // The position i includes header rows, which is why it indexes mList rather
                    // than the server response.
                    bundle.putInt("userId", mList[i].peerUserId)
                    mineSheetDialog.arguments = bundle
                    mineSheetDialog.show(parentFragmentManager, "MINE_SHEET_DIALOG")
                }
            }
        }
    }

    companion object {
        const val TAG = "MeetHistoryDialog"
    }
}
