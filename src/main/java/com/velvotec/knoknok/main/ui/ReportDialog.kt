/*
 * Shows a bottom sheet for reporting either a user or a dynamic, with a fixed list of reasons.
 * initConfig sets up the view first, so reportAdapter exists before initData fills it. Tapping a
 * reason sends refType, refId and the reason's tipOffType through MainViewModel.report and
 * observes the response. On success it calls listener, shows a toast and closes; on failure it
 * shows a toast and stays open. The cancel row closes the sheet without sending a request.
 */
package com.velvotec.knoknok.main.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.common.net.BaseResp
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.DialogPartyReportBinding
import com.velvotec.knoknok.main.MainViewModel
import com.velvotec.knoknok.main.adapter.ReportAdapter
import com.velvotec.knoknok.main.data.ReportData
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * refType selects the title texts (1 for a user, 0 for a dynamic); refId is passed unchanged to
 * the report request.
 */
class ReportDialog(val refType: Int = 0, val refId: Long = 0) :
    BaseSheetFragmentKt<DialogPartyReportBinding>() {

    private val mViewModel: MainViewModel by viewModel()
    /**
     * Created in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var reportAdapter: ReportAdapter

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): DialogPartyReportBinding {

        return DialogPartyReportBinding.inflate(inflater, container, attachToRoot)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore) without the caller's data: close it.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Order matters: initData calls reportAdapter.setList, so running it before initView would hit
     * the uninitialised lateinit adapter.
     */
    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
    }

    private fun initView() {

        // Any refType other than 0 or 1 keeps whatever title text the layout already holds.
        if (refType == 1) {

            mBinding.title.text = getString(R.string.report_user)
            mBinding.titleTip.text = getString(R.string.report_user_reason)

        } else if (refType == 0) {

            mBinding.title.text = getString(R.string.report_dynamic)
            mBinding.titleTip.text = getString(R.string.report_dynamic_tip)

        }

        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        reportAdapter = ReportAdapter()

        mBinding.recyclerView.adapter = reportAdapter
        reportAdapter.setOnItemClickListener { _, _, position ->
            // tipOffType -1 is the cancel entry
            if (reportAdapter.getItem(position).tipOffType == -1) {
                dismiss()
            } else {
                showLoading()
                // Each tap starts a new request and adds a new observer bound to this fragment's
                // lifecycle, so tapping twice sends two reports.
                mViewModel.report(
                    refType, refId,
                    reportAdapter.getItem(position).tipOffType
                ).observe(this, Observer { resp: BaseResp<Boolean> ->
                    dismissLoading()
                    // Only a success flag together with data exactly true counts; null or false
                    // data falls through to the error branch.
                    if (resp.isSuccess && resp.data == true) {
                        listener.invoke()
                        ToastUtil.showToastShort(getString(R.string.success))
                        dismiss()
                    } else {
                        // Uses the response's own message when present, otherwise the generic fail
                        // string.
                        val errorMsg = if (resp.resultMsg == null) {
                            getString(R.string.fail)
                        } else {
                            resp.resultMsg!!
                        }
                        ToastUtil.showToastShort(
                            errorMsg
                        )
                    }
                })
            }
        }
    }

    /**
     * Defaults to a no-op, so a dialog shown without reportSuccessListener still completes its
     * success path.
     */
    var listener: () -> Unit = {

    }

    fun reportSuccessListener(e: () -> Unit) {
        listener = e
    }

    private fun initData() {

        // Rows appear in this order; each reason's tipOffType equals its row index, 0 to 11, and
        // the cancel row is last with -1.
        val list = ArrayList<ReportData>()
        list.add(ReportData(0, getString(R.string.report_0)))
        list.add(ReportData(1, getString(R.string.report_1)))
        list.add(ReportData(2, getString(R.string.report_2)))
        list.add(ReportData(3, getString(R.string.report_3)))
        list.add(ReportData(4, getString(R.string.report_4)))
        list.add(ReportData(5, getString(R.string.report_5)))
        list.add(ReportData(6, getString(R.string.report_6)))
        list.add(ReportData(7, getString(R.string.report_7)))
        list.add(ReportData(8, getString(R.string.report_8)))
        list.add(ReportData(9, getString(R.string.report_9)))
        list.add(ReportData(10, getString(R.string.report_10)))
        list.add(ReportData(11, getString(R.string.report_11)))
        list.add(ReportData(-1, getString(R.string.cancel)))
        reportAdapter.setList(list)
    }

    companion object {
        const val TAG = "ReportDialog"
        /**
         * Builds a fresh dialog on every call without checking for one already shown, and sets no
         * success listener, so listener stays the no-op.
         */
        fun showReportDialog(fragmentManager: FragmentManager, refType: Int, refId: Long) {
            val reportDialog = ReportDialog(refType, refId)
            reportDialog.show(fragmentManager, ReportDialog.TAG)
        }
    }

}
