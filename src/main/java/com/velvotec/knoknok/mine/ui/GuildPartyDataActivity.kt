/*
 * Shows a guild's party totals above a paged party-history list. Start-up requests page 1 of the
 * history and the totals. After that, the adapter's load-more listener asks for each following
 * page. The index field holds the page last asked for and is shared by that listener and the
 * history observer. The observer uses it to choose between replacing and appending, and to roll
 * back after a failure. Tapping a row opens the per-day screen for that item.
 */
package com.velvotec.knoknok.mine.ui

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.knoknok.common.utils.TimeUtils
import com.velvotec.knoknok.databinding.ActivityGuildPartyDataBinding
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.adapter.GuildPartyHistoryAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class GuildPartyDataActivity : BaseActivityKt() {

    private val mBinding by lazy { ActivityGuildPartyDataBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    private val mViewModel by viewModel<MineViewModel>()

    /**
     * Page number of the most recent history request, starting at 1. The load-more listener raises
     * it before each request.
     */
    private var index = 1

    private lateinit var guildPartyHistoryAdapter: GuildPartyHistoryAdapter

    override fun initConfig(savedInstanceState: Bundle?) {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {

        mViewModel.guildPartyTimeLiveData.observe(this) { resp ->
            if (!resp.isSuccess) {
                // A failed page keeps the list as it is; the footer offers a retry of the same page.
                if (index > 1) index -= 1
                // Example: pages 1 and 2 have loaded, so index is 2. Load-more sets it to 3, and
                // if that request fails it drops back to 2, so the retry asks for page 3 again.
                guildPartyHistoryAdapter.loadMoreModule.loadMoreFail()
                return@observe
            }
            // Page 1 replaces the whole list. Any later page is appended below the rows already
            // shown.
            if (index == 1) {
                guildPartyHistoryAdapter.setList(resp.data)
            } else {
                // A later page with null data adds nothing, but hasNext below still decides the
                // footer state.
                resp.data?.let {
                    guildPartyHistoryAdapter.addData(it)
                }
            }

            if (resp.hasNext) {
                guildPartyHistoryAdapter.loadMoreModule.loadMoreComplete()
            } else {
                // No more pages, so load-more is ended and the listener stops asking for new
                // pages.
                guildPartyHistoryAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }

        mViewModel.guildTotalDetailsLiveData.observe(this) { resp ->
            if (resp.isSuccess) {
                // Missing data shows as "null" text for the counts, while the duration falls back
                // to 0.
                mBinding.tvGoldBean.text = resp.data?.goldBean.toString()
                mBinding.tvPartyCount.text = resp.data?.partyCount.toString()
                mBinding.tvTime.text = TimeUtils.partyTime(resp.data?.partyDuration ?: 0)
            }
        }
    }

    private fun initData() {
        mViewModel.guildPartyTime(index)
        mViewModel.guildPartyTotalDetails("")
    }

    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        guildPartyHistoryAdapter = GuildPartyHistoryAdapter()
        guildPartyHistoryAdapter.loadMoreModule.setOnLoadMoreListener {
            index += 1
            mViewModel.guildPartyTime(index)
        }
        // The next page is requested a few rows before the user reaches the end of the list.
        guildPartyHistoryAdapter.loadMoreModule.preLoadNumber = 3
        mBinding.recyclerView.adapter = guildPartyHistoryAdapter
        guildPartyHistoryAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this, GuildPartyDayDataActivity::class.java)
            // The clicked item object itself is passed under the "date" key, so its type must be
            // one that putExtra accepts.
            intent.putExtra("date", guildPartyHistoryAdapter.data[position])
            startActivity(intent)
        }
    }
}
