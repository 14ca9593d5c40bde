/*
 * Shows a paged list of KKC transaction records in one direction, in or out, chosen by the "type"
 * argument. initConfig reads that type, registers the result observer, builds the list and then
 * requests page 1. Each result either replaces the list or is appended to it, and it tells the
 * adapter's load-more module whether more pages exist. Pull-to-refresh resets the page counter so
 * the list is rebuilt from page 1.
 */
package com.velvotec.knoknok.mine.ui.assets

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvotec.common.base.ui.BaseFragmentKt
import com.velvotec.common.ktx.FragmentBindingDelegate
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.FragmentKkcRecordBinding
import com.velvotec.knoknok.game.GameEkcViewModel
import com.velvotec.knoknok.game.adapter.KkcRecordAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class KKCRecordFragment : BaseFragmentKt(R.layout.fragment_kkc_record) {

    companion object {
        const val TYPE = "type"
        const val TAG = "KKCRecordFragment"

        enum class TYPE_ENUM(val value: Int) {
            IN(0), OUT(1)
        }
    }

    private lateinit var kkcRecordAdapter: KkcRecordAdapter
    private val mBinding by FragmentBindingDelegate(FragmentKkcRecordBinding::class.java)
    private var index = 1 // 分页
    private val mViewModel: GameEkcViewModel by viewModel()
    private var type = TYPE_ENUM.IN.value // 0:收益  1:支出


    override fun initConfig() {
        // A missing bundle or key both yield 0, which is IN.
        type = arguments?.getInt(TYPE, 0) ?: 0
        initViewModel()
        // The observer uses kkcRecordAdapter, which is only assigned here, so this must run before
        // any result arrives.
        initView()
        initData()
    }

    private fun initData() {
        mViewModel.getKKCRecord(type, index)
    }

    private fun initViewModel() {
        mViewModel.kkcTransactionsStateLiveData.observe(this) {
            // Cleared on every result, failed ones included.
            mBinding.swipeRefresh.isRefreshing = false
            if (it.isSuccess) {
                // Page 1 replaces the list; after two load-more calls index is 3, so that result
                // is appended.
                if (index == 1) {
                    kkcRecordAdapter.setList(it.data)
                } else {
                    it.data?.let { data ->
                        kkcRecordAdapter.addData(data)
                    }
                }
            }
            // The load-more state is updated even when the request failed.
            if (it.hasNext) {
                kkcRecordAdapter.loadMoreModule.loadMoreComplete()
            } else {
                kkcRecordAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
    }

    private fun initView() {
        mBinding.swipeRefresh.setOnRefreshListener {
            // Reset so the coming result replaces the list instead of appending.
            index = 1
            initData()
        }

        mBinding.recycleview.run {
            layoutManager = LinearLayoutManager(requireContext())
            kkcRecordAdapter = KkcRecordAdapter()
            adapter = kkcRecordAdapter
            kkcRecordAdapter.loadMoreModule.run {
                setOnLoadMoreListener {
                    // The counter advances before the request, so the observer sees the new page
                    // number.
                    index++
                    initData()
                }
                // Loading starts while 3 items are still below the visible end.
                preLoadNumber = 3
            }
            // Attached without its parent and shown when the list is empty.
            val noDataView =
                LayoutInflater.from(this@KKCRecordFragment.context).inflate(R.layout.no_data_dark_ui, mBinding.recycleview, false)
            kkcRecordAdapter.setEmptyView(noDataView)
        }

    }


}
