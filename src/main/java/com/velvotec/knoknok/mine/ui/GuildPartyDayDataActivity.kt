/*
 * Shows one date's guild party statistics (totals for gold beans, party count and duration) above
 * a paged list of party details, with the date taken from the "date" intent extra. initConfig
 * registers the observers, then builds the view, then requests the totals and the first page. The
 * index field is shared: the load-more listener advances it, a failed load rolls it back, and the
 * list observer checks it to decide whether a result replaces the list or is appended to it.
 */
package com.velvotec.knoknok.mine.ui

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.knoknok.common.utils.TimeUtils
import com.velvotec.knoknok.databinding.ActivityGuildPartyDayDataBinding
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.adapter.GuildPartyDetailsAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class GuildPartyDayDataActivity : BaseActivityKt() {

    private val mViewModel: MineViewModel by viewModel()
    /**
     * Reading the binding the first time inflates the layout and sets it as the content view.
     */
    private val mBinding: ActivityGuildPartyDayDataBinding by lazy {
        ActivityGuildPartyDayDataBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * Null when the extra is absent; requests then send an empty string.
     */
    private var date: String? = ""
    /**
     * Page number of the last requested page; page 1 is the initial load.
     */
    private var index: Int = 1
    private lateinit var guildPartyDetailsAdapter: GuildPartyDetailsAdapter

    override fun initConfig(savedInstanceState: Bundle?) {
        date = intent.getStringExtra("date")
        initViewModel()
        initView()
        initData()
    }

    /**
     * The observers use the adapter, which initView creates before initData sends any request.
     */
    private fun initViewModel() {
        mViewModel.guildTotalDetailsLiveData.observe(this, Observer {
            if (it.isSuccess()) {
                mBinding.tvGoldBean.text = it.data?.goldBean.toString()
                mBinding.tvPartyCount.text = it.data?.partyCount.toString()
                // A missing result or duration is shown as zero.
                mBinding.tvTime.text = TimeUtils.partyTime(it.data?.partyDuration ?: 0)
            }
        })
        mViewModel.guildTimeDetailsLiveData.observe(this, Observer {
            if (it.isSuccess()) {
                // Page 1 replaces the list, and later pages are appended.
                if (index == 1) {
                    guildPartyDetailsAdapter.setList(it.data)
                } else {
                    it.data?.let { t -> guildPartyDetailsAdapter.addData(t) }
                }

                if (it.hasNext) {
                    guildPartyDetailsAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    guildPartyDetailsAdapter.loadMoreModule.loadMoreEnd(true)
                }
            } else {
                // A failure on page 1 leaves index at 1.
                if (index > 1) {
                    index--
                }
                guildPartyDetailsAdapter.loadMoreModule.loadMoreFail()
            }
        })

    }

    private fun initData() {
        mViewModel.guildPartyTotalDetails(date ?: "")
        mViewModel.guildTimeDetails(date ?: "", index)
    }

    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        guildPartyDetailsAdapter = GuildPartyDetailsAdapter()
        guildPartyDetailsAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page number is advanced before the request and rolled back when the load fails,
            // so a retry asks for the same page again.
            index++
            mViewModel.guildTimeDetails(date ?: "", index)
        }
        // Loading starts when the list is scrolled to within 3 items of its end.
        guildPartyDetailsAdapter.loadMoreModule.preLoadNumber = 3
        mBinding.recyclerView.adapter = guildPartyDetailsAdapter

    }


}
