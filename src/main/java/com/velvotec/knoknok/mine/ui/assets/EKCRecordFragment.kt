/*
 * Shows a paged list of records from getEkcRecord for one record type, which is taken from the
 * fragment arguments. Each request asks GameEkcViewModel for one page by type and page number. Its
 * LiveData observer puts the results into the adapter: page 1 replaces the list, and later pages
 * append to it. Pull-to-refresh resets the page to 1, and the adapter's load-more hook advances
 * it.
 */
package com.velvotec.knoknok.mine.ui.assets

import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velvotec.common.base.ui.BaseFragmentKt
import com.velvotec.common.ktx.FragmentBindingDelegate
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.FragmentEkcRecordBinding
import com.velvotec.knoknok.game.GameEkcViewModel
import com.velvotec.knoknok.game.adapter.EkcRecordAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class EKCRecordFragment: BaseFragmentKt(R.layout.fragment_ekc_record) {
    companion object {
        const val TAG               = "KKCRecordFragment"
        const val TYPE              = "type"
    }

    /**
     * Set once from the TYPE argument and sent unchanged with every request.
     */
    private var type            = 0

    private val mBinding by FragmentBindingDelegate(FragmentEkcRecordBinding::class.java)

    private val mViewModel: GameEkcViewModel by viewModel()

    private lateinit var ekcRecordAdapter: EkcRecordAdapter
    /**
     * Page number; while it is 1, the next result replaces the list instead of appending.
     */
    private var index           = 1

    override fun initConfig() {
        // Both a missing TYPE key and missing arguments give 0.
        type = arguments?.getInt(TYPE) ?: 0

        initViewModel()
        initView()
        initData()
    }

    private fun initData() {
        mViewModel.getEkcRecord(type, index)
    }

    private fun initViewModel() {
        mViewModel.ekcRecordStateLiveData.observe(this, Observer {
            // Cleared on every result, so the spinner stops even when the request fails.
            mBinding.swipeRefresh.isRefreshing = false

            if (it.isSuccess) {
                // Page 1, as after a refresh, replaces the list; page 2 and above append, and a
                // null list adds nothing.
                if ((index) == 1) {
                    ekcRecordAdapter.setList(it.data)
                } else {
                    it.data?.let { list ->
                        ekcRecordAdapter.addData(list)
                    }
                }
            }

            // Keeps load-more ready while more pages exist; otherwise it is ended.
            if (it.hasNext) {
                ekcRecordAdapter.loadMoreModule.loadMoreComplete()
            } else {
                ekcRecordAdapter.loadMoreModule.loadMoreEnd(true)
            }
        })
    }

    private fun initView() {
        mBinding.swipeRefresh.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            index = 1
            initData()
        })

        mBinding.recycleview.layoutManager = LinearLayoutManager(requireContext())
        ekcRecordAdapter = EkcRecordAdapter()
        mBinding.recycleview.adapter = ekcRecordAdapter

        ekcRecordAdapter.loadMoreModule.setOnLoadMoreListener {
            // Incremented before the request, so the observer appends the returned page.
            index++
            initData()
        }
        ekcRecordAdapter.loadMoreModule.preLoadNumber = 3

        var notDataView = LayoutInflater.from(context).inflate(R.layout.no_data_dark_ui, mBinding.recycleview, false)
        // Shown while the adapter has no items.
        ekcRecordAdapter.setEmptyView(notDataView)
    }
}
