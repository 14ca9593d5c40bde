/*
 * Bottom sheet that shows the user's past parties as a paged list grouped under date headers.
 * initConfig registers the observer before any request is made, builds the list, then asks the
 * view model for page index. Each load-more callback bumps index and asks for the next page; the
 * observer appends the results to mList, which the adapter shares, and reports back whether more
 * pages exist. Header rows are extra PartyHistoryData entries that hold only headerTitle, and
 * createTime keeps the last header's day across pages.
 */
package com.velvotec.knoknok.party.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.SheetDialogPartyHistoryBinding
import com.velvotec.knoknok.mine.ui.MineSheetDialog
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.adapter.PartyHistoryAdapter
import com.velvotec.knoknok.party.data.PartyHistoryData
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 历史队伍
 */
class PartyHistoryDialog : BaseSheetFragmentKt<SheetDialogPartyHistoryBinding>() {

    companion object {
        const val TAG = "PartyHistoryDialog"
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = SheetDialogPartyHistoryBinding.inflate(inflater, container, attachToRoot)

    lateinit var adapter: PartyHistoryAdapter
    private val mList: MutableList<PartyHistoryData> = ArrayList()

    private val mViewModel: PartyViewModel by viewModel()

    /**
     * Page number sent to partyHistory; starts at 1 and is incremented before each follow-up
     * request, never reset.
     */
    var index: Int = 1

    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    /**
     * Day string of the most recent header, kept across pages so a day whose parties span two
     * pages gets only one header.
     */
    private var createTime: String = ""

    private fun initViewModel() {
        mViewModel.historyLiveData.observe(this) {
            if (it.data != null) {
                // An empty page adds nothing, but the load-more state below is still updated.
                if (it.data?.size != 0) {
                    for (partyHistoryData in it.data!!) {
                        // Example: two parties created on the same day yield one header row with
                        // that "yyyy.MM.dd" string, then both parties; a third party on a later
                        // day adds a new header before it.
                        val millis2String = TimeUtils.millis2String(
                            partyHistoryData.createTime,
                            "yyyy.MM.dd"
                        )
                        if (!TextUtils.equals(createTime, millis2String)) {
                            createTime = millis2String
                            val partyData = PartyHistoryData()
                            partyData.headerTitle = createTime
                            mList.add(partyData)
                        }
                        mList.add(partyHistoryData)
                    }
                    // mList only grows, so a full refresh redraws the earlier pages as well as the
                    // new rows.
                    adapter.notifyDataSetChanged()
                }
            }

            // loadMoreComplete lets the next scroll trigger another page; loadMoreEnd(true) stops
            // further loading and hides the load-more footer.
            if (it.hasNext) {
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.loadMoreEnd(true)
            }
        }

    }

    private fun initData() {
        mViewModel.partyHistory(index)
    }


    private fun initView() {
        mBinding.recycleView.layoutManager = LinearLayoutManager(context)
        // The adapter holds this same mList instance, so rows appended in the observer show up
        // after notifyDataSetChanged.
        adapter = PartyHistoryAdapter(mList)
        mBinding.recycleView.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener(OnLoadMoreListener {
            index++
            initData()
        })
        val emptyView = LayoutInflater.from(context)
            .inflate(R.layout.no_data_add_friend, mBinding.recycleView, false)
        emptyView.findViewById<TextView>(R.id.tvEmpty).setText(R.string.no_data)
        adapter.setEmptyView(emptyView)
        // A new page is requested once the list scrolls within 3 items of its end.
        adapter.loadMoreModule.preLoadNumber = 3

        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ivAvatar) {
                val sheetDialog = MineSheetDialog()
                val bundle = Bundle()
                // position indexes mList directly, header rows included, and the row's ownerUserId
                // is passed to the profile sheet under the "userId" key.
                bundle.putInt("userId", mList.get(position).ownerUserId)
                sheetDialog.arguments = bundle
                sheetDialog.show(parentFragmentManager, "MINE_SHEET_DIALOG")
            }

        }

    }
}
