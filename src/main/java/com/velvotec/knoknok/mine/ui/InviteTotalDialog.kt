/*
 * Shows a bottom sheet that lists invite records page by page, with an optional nickname filter
 * typed into a search field. initConfig sets up the list first and then loads page 1. The
 * load-more callback and the Enter key both change the shared index and call initData again, which
 * fetches that page and then replaces or extends the adapter's rows.
 */
package com.velvotec.knoknok.mine.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.SheetDialogInviteTotalBinding
import com.velvotec.knoknok.meet.data.MeetHistoryData
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.adapter.InviteTeamAdapter
import com.velvotec.knoknok.mine.data.InputInviteCodeData
import org.koin.androidx.viewmodel.ext.android.viewModel

class InviteTotalDialog : BaseSheetFragmentKt<SheetDialogInviteTotalBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): SheetDialogInviteTotalBinding {
        return SheetDialogInviteTotalBinding.inflate(inflater, container, attachToRoot)
    }

    private val mViewModel: MineViewModel by viewModel()

    private var inviteTeamAdapter: InviteTeamAdapter? = null

    /**
     * Page number sent with each request. It starts at 1, goes up by one on each load-more and
     * returns to 1 on a new search.
     */
    var index = 1

    val mList: MutableList<MeetHistoryData> = mutableListOf()

    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    /**
     * Each call starts a new request with the current filter text and index, and observes it with
     * this fragment as owner. Page 1 replaces all rows, so a new search drops old results. Later
     * pages only append data that is not empty. The hasNext flag then either re-arms load-more or
     * ends it.
     */
    private fun initData() {
        mViewModel.inviteList(mBinding.etNickname.text.toString(), index).observe(this) {
            if (it.isSuccess) {
                if (index == 1) {
                    inviteTeamAdapter?.setList(it.data)
                } else {
                    val data = it.data
                    if (!data.isNullOrEmpty()) {
                        inviteTeamAdapter?.addData(data)
                    }
                }
            }
            if (it.hasNext) {
                inviteTeamAdapter?.loadMoreModule?.loadMoreComplete()
            } else {
                inviteTeamAdapter?.loadMoreModule?.loadMoreEnd(true)
            }
        }
    }

    private fun initView() {
        mBinding.recycleView.layoutManager =
            LinearLayoutManager(context)
        inviteTeamAdapter = InviteTeamAdapter()
        mBinding.recycleView.adapter = inviteTeamAdapter
        // The index goes up before fetching, so the request after page 1 asks for page 2.
        inviteTeamAdapter?.loadMoreModule?.setOnLoadMoreListener {
            index++
            initData()
        }
        // Loading of the next page starts while three items remain before the end of the list.
        inviteTeamAdapter?.loadMoreModule?.preLoadNumber = 3
        val view = LayoutInflater.from(context).inflate(
            R.layout.no_data_add_friend,
            mBinding.recycleView, false
        )
        view.findViewById<TextView>(R.id.tvEmpty).setText(R.string.no_data)
        // The adapter shows this view while its list is empty, for example when page 1 returns no
        // rows.
        inviteTeamAdapter?.setEmptyView(view)
        inviteTeamAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivAvatar -> {
                    val dialog = MineSheetDialog()
                    val bundle = Bundle()
                    // Reads the adapter's own item, so the position always maps to the shown row.
                    bundle.putInt("userId", (adapter.getItem(position) as InputInviteCodeData).userId)
                    dialog.arguments = bundle
                    dialog.show(parentFragmentManager, "MINE_SHEET_DIALOG")
                }
            }
        }
        // The listener acts only on ACTION_UP, so one Enter press runs one search and not two.
        // Returning false leaves the key event unconsumed.
        mBinding.etNickname.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_UP) {
                    KeyboardUtils.hideSoftInput(mBinding.etNickname)
                    index = 1
                    initData()
                }
            }
            false
        }
    }


    private fun initViewModel() {
    }

    companion object {
        const val TAG = "InviteTotalDialog"
    }
}
