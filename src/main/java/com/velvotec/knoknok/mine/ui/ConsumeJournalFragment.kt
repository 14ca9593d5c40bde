/*
 * Shows a paged list of wallet journal entries, with the isConsume argument passed to both the
 * request and the adapter. initConfig reads that argument, subscribes to the view model's journal
 * LiveData, sets up the list and pull-to-refresh, then requests page 1. Refresh resets the page
 * counter and load-more increments it, and the shared observer reads that counter to decide
 * whether to replace or append.
 */
package com.velvotec.knoknok.mine.ui

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvotec.common.base.ui.BaseFragmentKt
import com.velvotec.common.ktx.FragmentBindingDelegate
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.WalletIncomeBinding
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.adapter.ConsumeJournalAdapter
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 收支流水
 */
class ConsumeJournalFragment : BaseFragmentKt(R.layout.wallet_income) {

    private var adapter : ConsumeJournalAdapter? = null
    private val mBinding by FragmentBindingDelegate(WalletIncomeBinding::class.java)
    private val mMineViewModel : MineViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        getViewModel<MineViewModel>()
    }
    /**
     * Current page, shared by refresh, load-more and the observer.
     */
    private var index = 1 // 默认分页加载1页
    /**
     * Stays 0 when the argument is absent.
     */
    private var isConsume = 0

    override fun initConfig() {
        isConsume = arguments?.getInt(IsConsume)?:0
        initViewModel()
        initView()
        initData()
    }

    private fun initData() {
        mMineViewModel.getWalletConsumeJournal(isConsume,index)
    }

    private fun initViewModel() {
        mMineViewModel.mConsumeJournalLiveData.observe(this) { resp ->
            mBinding.swipeRefresh.isRefreshing = false
            adapter?.loadMoreModule?.isEnableLoadMore = true;
            if (resp.isSuccess) {
                // Page 1 replaces the list, which covers both the first load and a refresh. Later
                // pages are appended, and null data is appended as an empty list.
                if (index == 1) {
                    adapter?.setList(resp.data)
                } else {
                    adapter?.addData(resp.data ?: arrayListOf())
                }
                if (resp.hasNext) {
                    adapter?.loadMoreModule?.loadMoreComplete()
                } else {
                    adapter?.loadMoreModule?.loadMoreEnd(true)
                }
            } else if (index > 1) {
                index--
                adapter?.loadMoreModule?.loadMoreFail()
            }
        }
    }

    private fun initView() {
        mBinding.swipeRefresh.setOnRefreshListener {
            // Load-more is paused while refreshing, and the observer re-enables it on any
            // response.
            adapter?.loadMoreModule?.isEnableLoadMore = false
            index = 1
            initData()
        }
        mBinding.recycleview.layoutManager = LinearLayoutManager(context)
        adapter = ConsumeJournalAdapter(isConsume)
        mBinding.recycleview.adapter = adapter
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            index ++
            initData()
        }
        // Auto load-more triggers when the list is scrolled to within 3 items of its end.
        adapter?.loadMoreModule?.preLoadNumber = 3
        adapter?.loadMoreModule?.isAutoLoadMore = true
        val noData = LayoutInflater.from(context).inflate(R.layout.no_data_dark_ui,mBinding.recycleview,false)
        adapter?.setEmptyView(noData)
    }

    companion object {
        const val TAG = "MyIncomeFragment"
        const val IsConsume = "isConsume"
    }
}
