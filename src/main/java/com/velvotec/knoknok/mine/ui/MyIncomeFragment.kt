/*
 * Shows a wallet journal list with pull-to-refresh and load-more paging. The shared page counter
 * index drives every request. Refresh resets it to 1, load-more raises it, and the observer reads
 * it to choose between replacing and appending rows. Rows go into mList, which the adapter is
 * built on, and notifyDataSetChanged redraws them.
 */
package com.velvotec.knoknok.mine.ui

import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvotec.common.base.ui.BaseFragmentKt
import com.velvotec.common.ktx.FragmentBindingDelegate
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.WalletIncomeBinding
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.adapter.IncomeJournalAdapter
import com.velvotec.knoknok.mine.data.ConsumeJournalData
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyIncomeFragment :
    BaseFragmentKt(R.layout.wallet_income) {
    companion object {
        const val TAG = "MyIncomeFragment"
    }

    private var adapter: IncomeJournalAdapter? = null
    private val mBinding: WalletIncomeBinding by FragmentBindingDelegate(WalletIncomeBinding::class.java)

    private val mMineViewModel: MineViewModel by viewModel()

    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    /**
     * Current page number, starting at 1.
     */
    private var index = 1
    private fun initData() {
        mMineViewModel.getWalletConsumeJournal(0, index)
    }

    private val mList = mutableListOf<ConsumeJournalData>()
    private fun initViewModel() {
        mMineViewModel.mConsumeJournalLiveData.observe(this, Observer {
            // The spinner stops on every result, whether it succeeded or failed.
            mBinding.swipeRefresh.isRefreshing = false
            if (it.isSuccess()) {
                // Page 1 replaces the list. For example, a refresh after three loaded pages clears
                // those rows before adding the fresh ones.
                if (index == 1) {
                    mList.clear()
                }
                mList.addAll(it.data!!)
                adapter?.notifyDataSetChanged()
                // hasNext decides whether load-more stays active or is ended.
                if (it.hasNext) {
                    adapter?.loadMoreModule?.loadMoreComplete()
                }else{
                    adapter?.loadMoreModule?.loadMoreEnd(true)
                }
            } else if (index > 1) {
                index--
                adapter?.loadMoreModule?.loadMoreFail()
            }
        })

    }

    private fun initView() {
        mBinding.swipeRefresh.setOnRefreshListener {
            index = 1
            initData()
        }
        mBinding.recycleview.layoutManager = LinearLayoutManager(context)
        adapter = IncomeJournalAdapter(mList)
        mBinding.recycleview.adapter = adapter
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            index++
            initData()
        }
        adapter?.loadMoreModule?.preLoadNumber = 3
        val viewEmpty = LayoutInflater.from(context)
            .inflate(R.layout.no_data_ui, mBinding.recycleview, false)
        // This view takes the list's place while mList holds no rows.
        adapter?.setEmptyView(viewEmpty)
    }
}
