/*
 * Shows a paged list of withdrawal records and opens a detail screen for a tapped record.
 * initConfig registers the observer, builds the adapter with its load-more hook, then requests
 * page 1. Each response replaces the list on page 1 or appends on later pages, and hasNext decides
 * whether paging continues. The page counter index is shared by the load-more listener and the
 * observer. initView must set withdrawRecordAdapter before the first response arrives.
 */
package com.velvotec.knoknok.mine.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ActivityWithdrawRecordBinding
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.adapter.WithdrawRecordAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class WithdrawRecordActivity: BaseActivityKt() {

    /**
     * The binding is inflated through its static inflate(LayoutInflater) method. The first access
     * also calls setContentView, so reading mBinding is what puts the layout on screen.
     */
    private val mBinding: ActivityWithdrawRecordBinding by lazy {
        (ActivityWithdrawRecordBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, layoutInflater) as ActivityWithdrawRecordBinding).also { setContentView(it.root) }
    }

    private val mViewModel: MineViewModel by viewModel()

    /**
     * Current page, starting at 1. The observer treats 1 as a reload and any higher value as an
     * append.
     */
    private var index = 1
    private lateinit var withdrawRecordAdapter: WithdrawRecordAdapter

    /**
     * 初始化
     */
    override fun initConfig(savedInstanceState: Bundle?) {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        mViewModel.withdrawRecordDataLiveData.observe(this){ resp ->
            if (index == 1){
                withdrawRecordAdapter.setList(resp.data)
            }else{
                resp.data?.let { withdrawRecordAdapter.addData(it); }
            }
            if (resp.hasNext){
                withdrawRecordAdapter.loadMoreModule.loadMoreComplete()
            }else{
                withdrawRecordAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
    }

    private fun initData() {
        mViewModel.getWithdrawRecord(index)
    }

    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        withdrawRecordAdapter = WithdrawRecordAdapter()
        withdrawRecordAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this, WithdrawRecordDetailsActivity::class.java)
            intent.putExtra("data", withdrawRecordAdapter.getItem(position))
            startActivity(intent)
        }
        withdrawRecordAdapter.loadMoreModule.setOnLoadMoreListener {
            // Pre-increment, so the request uses the next page and index already holds it when the
            // observer handles the reply.
            mViewModel.getWithdrawRecord(++index)
        }
        // Load-more is triggered once the list scrolls to within 3 items of its end.
        withdrawRecordAdapter.loadMoreModule.preLoadNumber = 3
        mBinding.recyclerView.adapter = withdrawRecordAdapter
        // Inflated against the RecyclerView without attaching it, so its layout params fit. The
        // default empty text is then replaced with no_data.
        val empty: View =
            LayoutInflater.from(this).inflate(R.layout.no_data_add_friend, mBinding.recyclerView, false)
        empty.findViewById<TextView>(R.id.tvEmpty).setText(R.string.no_data)
        withdrawRecordAdapter.setEmptyView(empty)
    }
}
