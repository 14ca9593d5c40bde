/*
 * Shows the user's party appointments in a bottom sheet, loaded page by page from PartyViewModel.
 * Each response either replaces the list (page 1) or appends to it, and then settles the adapter's
 * load-more state. Scrolling near the end asks for the next page, and a refresh signal from
 * PartyManager starts again at page 1. Tapping a row opens PartyStartAppointmentDialog, and the
 * choice made there is written back into that row's data and redrawn locally.
 */
package com.velvotec.knoknok.party.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.databinding.SheetDialogPartyMyAppointmentBinding
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.adapter.PartyMyAppointmentAdapter
import com.velvotec.knoknok.party.repo.PartyManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class PartyMyAppointmentDialog : BaseSheetFragmentKt<SheetDialogPartyMyAppointmentBinding>() {
    private val mViewModel: PartyViewModel by viewModel()
    /**
     * Page number requested next; starts at 1, grows with each page and returns to 1 on refresh,
     * so page 1 replaces the list and later pages append.
     */
    private var index = 1
    var listener: (Int) -> Unit = {}

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, b: Boolean): SheetDialogPartyMyAppointmentBinding {
        return SheetDialogPartyMyAppointmentBinding.inflate(inflater, container, b)
    }

    override fun initConfig() {
        // The observers are registered before the adapter is created in initView. This works only
        // because their callbacks run after initConfig returns.
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        // This runs once per delivered page. An empty or null page leaves the list untouched but
        // still updates the load-more state.
        mViewModel.myAppointmentListLiveData.observe(this) { resp ->
            if (!resp.data.isNullOrEmpty()) {
                // The index is read when the response arrives, not when it was requested. A
                // refresh that lands while a later page is still loading can therefore make that
                // page replace the list.
                if (index == 1) {
                    partyMyAppointmentAdapter.setList(resp.data!!)
                } else {
                    partyMyAppointmentAdapter.addData(resp.data!!)
                }
            }
            // Every response must end here in either the ready state or the ended state, so the
            // load-more module stops waiting and the next scroll can trigger again.
            if (resp.hasNext) {
                partyMyAppointmentAdapter.loadMoreModule.loadMoreComplete()
            } else {
                partyMyAppointmentAdapter.loadMoreModule.loadMoreEnd(true)
            }

        }
        // A refresh signal reloads from page 1, so the list is replaced rather than appended to.
        PartyManager.getInstance().refreshAppointmentList.observe(this) {
            index = 1
            mViewModel.getMyAppointmentList(index)
        }
    }

    private fun initData() {
        mViewModel.getMyAppointmentList(index)
    }

    private fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter is assigned here and nowhere else. Touching it before initView runs throws
        // for an uninitialised lateinit.
        partyMyAppointmentAdapter = PartyMyAppointmentAdapter()
        mBinding.recyclerView.adapter = partyMyAppointmentAdapter
        partyMyAppointmentAdapter.loadMoreModule.setOnLoadMoreListener {
            index++
            mViewModel.getMyAppointmentList(index)
        }
        // Requests the next page while three items are still left to scroll, not only at the very
        // last item.
        partyMyAppointmentAdapter.loadMoreModule.preLoadNumber = 3
        partyMyAppointmentAdapter.setOnItemClickListener { _, _, position ->
            val data = partyMyAppointmentAdapter.data[position]
            PartyStartAppointmentDialog.showPartyStartAppointmentDialog(
                parentFragmentManager,
                data.partyId,
                data.userId,
                data.name,
                data.userAvatar,
                data.userName,
                data.partyClazzName,
                data.appointmentTime1,
                data.userIsAppointment,
                data.partyType
            ) {
                // The callback gets the new appointment flag, where 0 means not booked. For
                // example, a count of 5 becomes 4 on 0 and 6 on any other value. Only the local
                // item changes, and only that row is redrawn.
                run {
                    data.userIsAppointment = it
                    if (data.userIsAppointment == 0) {
                        data.appointmentUserCount--
                    } else {
                        data.appointmentUserCount++
                    }
                    partyMyAppointmentAdapter.notifyItemChanged(position)
                }
            }
        }
    }

    private lateinit var partyMyAppointmentAdapter: PartyMyAppointmentAdapter

    companion object {
        /**
         * Each call shows a fresh instance under TAG.
         */
        fun showPartyMyAppointmentDialog(fragmentManager: FragmentManager) {
            PartyMyAppointmentDialog().show(fragmentManager, PartyMyAppointmentDialog.TAG)
        }

        const val TAG = "PartyMyAppointmentDialog"
    }

    fun setAppointmentListener(e: (Int) -> Unit) {
        listener = e
    }
}
