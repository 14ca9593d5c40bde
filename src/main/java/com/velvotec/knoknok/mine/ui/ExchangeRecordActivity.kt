/*
 * Screen that lists the user's exchange journal page by page, keeping only entries whose
 * exchangeType is 0. initConfig registers the LiveData observer before the first request, creates
 * the adapter, then asks the view model for page index with state 0. Scrolling to the end raises
 * index and requests the next page. The observer replaces the list for page 1 and appends for
 * later pages.
 */
package com.velvotec.knoknok.mine.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.knoknok.databinding.ActivityExchangeRecordBinding
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.adapter.RecordTradingAdapter
import com.velvotec.knoknok.mine.data.ExchangeJournalData
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExchangeRecordActivity : BaseActivityKt() {

    private val mViewModel: MineViewModel by viewModel()

    /**
     * Sets the content view on first access, which happens in initView.
     */
    private val mBinding: ActivityExchangeRecordBinding by lazy {
        ActivityExchangeRecordBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private var adapter: RecordTradingAdapter? = null
    private val mList = ArrayList<ExchangeJournalData>()
    private var state = 0
    /**
     * Page number for the next request, starting at 1. The observer reads it to tell a fresh load
     * from an appended page.
     */
    private var index = 1

    override fun initConfig(savedInstanceState: Bundle?) {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        mViewModel.mExchangeRecordLiveData.observe(this) {
            if (it.isSuccess()) {
                if (index == 1) {
                    mList.clear()
                }
                it.data?.apply {
                    val tempList = arrayListOf<ExchangeJournalData>()
                    forEach { item ->
                        // 只保留 exchangeType 为 0 的记录
                        if (item.exchangeType == 0) {
                            tempList.add(item)
                        }
                    }
                    if (index == 1) {
                        adapter?.setList(tempList)
                    } else {
                        adapter?.addData(tempList)
                    }
                }
                // When there are no more pages, the load-more module is ended, so no further page
                // is requested.
                if (it.hasNext) {
                    adapter?.loadMoreModule?.loadMoreComplete()
                } else {
                    adapter?.loadMoreModule?.loadMoreEnd(true)
                }
            }
        }
    }

    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        with(mBinding.recycleview) {
            layoutManager = LinearLayoutManager(this@ExchangeRecordActivity)
            // Inside with, adapter refers to the RecyclerView's adapter. also stores the same
            // instance in the activity field that the observer and the load-more listener use.
            adapter = RecordTradingAdapter(state).also { this@ExchangeRecordActivity.adapter = it }
        }
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            index += 1
            initData()
        }
    }

    private fun initData() {
        mViewModel.getWalletExchangeJournal(state, index)
    }
}
