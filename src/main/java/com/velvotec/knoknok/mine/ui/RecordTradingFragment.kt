/*
 * Shows a paged list of wallet exchange records for the exchange type passed in the arguments,
 * with data loaded through MineViewModel. initConfig reads the type, subscribes to the result
 * LiveData, builds the list and then requests page 1. Pull-to-refresh resets the page to 1 and
 * load-more increments it. The observer reads that same page field to decide whether to replace or
 * append the rows, then tells the load-more module whether more pages exist.
 */
package com.velvotec.knoknok.mine.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvotec.common.base.ui.BaseFragmentKt
import com.velvotec.common.ktx.FragmentBindingDelegate
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.WalletIncomeBinding
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.adapter.RecordTradingAdapter
import com.velvotec.knoknok.mine.data.ExchangeJournalData
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecordTradingFragment : BaseFragmentKt(R.layout.wallet_income) {

    private val mBinding: WalletIncomeBinding by FragmentBindingDelegate(WalletIncomeBinding::class.java)
    private val mMineViewModel: MineViewModel by viewModel()
    private var adapter: RecordTradingAdapter? = null
    private var exchangeType = 1
    /**
     * Page of the latest request, shared by the refresh and load-more listeners and the observer.
     */
    private var index = 1
    private val mList: MutableList<ExchangeJournalData> = ArrayList()

    override fun initConfig() {
        exchangeType = arguments?.getInt(ExchangeType) ?: 1
        // The observer and adapter are set up before the first request, so its result has
        // somewhere to go.
        initViewModel()
        initView()
        initData()
    }

    private fun initData() {
        mMineViewModel.getWalletExchangeJournal(exchangeType, index)
    }

    private fun initViewModel() {
        mMineViewModel.mExchangeRecordLiveData.observe(this) {
            // The spinner stops on every response, whether it succeeded or failed.
            mBinding.swipeRefresh.isRefreshing = false
            if (it.isSuccess()) {
                // The first page replaces the list, later pages are appended
                if (index == 1) {
                    adapter?.setList(it.data)
                } else {
                    if (it.data != null) {
                        adapter?.addData(it.data!!)
                    }
                }
                // When hasNext is false, load-more ends and the end state is shown; otherwise the
                // next scroll can trigger another page.
                if (it.hasNext) {
                    adapter?.loadMoreModule?.loadMoreComplete()
                } else {
                    adapter?.loadMoreModule?.loadMoreEnd(true)
                }
            }
        }


    }

    private fun initView() {
        mBinding.swipeRefresh.setOnRefreshListener {
            index = 1
            initData()
        }

        mBinding.recycleview.layoutManager = LinearLayoutManager(context)
        adapter = RecordTradingAdapter(exchangeType)
        mBinding.recycleview.adapter = adapter


        adapter?.loadMoreModule?.setOnLoadMoreListener {
            // The page is advanced before the request, so the observer sees index > 1 and appends.
            index++
            initData()
        }
        // Load-more fires once the user scrolls within 3 items of the end.
        adapter?.loadMoreModule?.preLoadNumber = 3

        // The adapter shows this view while the list has no rows.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.no_data_dark_ui, mBinding.recycleview, false)
        adapter?.setEmptyView(emptyView)


    }


    companion object {
        const val TAG = "RecordTradingFragment"
        const val ExchangeType = "exchangeType"
    }


}
