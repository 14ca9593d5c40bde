/*
 * A bottom sheet that lists fixed feedback reasons for a game and submits the chosen one through
 * MainViewModel.report. initConfig attaches a ReportAdapter to the list, then fills it with seven
 * reasons keyed 0 to 6 and a cancel row keyed -1. Tapping the cancel row just closes the sheet.
 * Tapping a reason shows loading and sends refType, refId and that row's tipOffType. A true result
 * runs the listener from reportSuccessListener, opens GameFeedbackSuccessDialog and closes this
 * sheet; any other result shows a toast.
 */
package com.velvotec.knoknok.game.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.DialogGameFeedbackBinding
import com.velvotec.knoknok.main.MainViewModel
import com.velvotec.knoknok.main.adapter.ReportAdapter
import com.velvotec.knoknok.main.data.ReportData
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 游戏举报
 */
class GameFeedbackDialog(val refType: Int = 0, val refId: Long = 0) : BaseSheetFragmentKt<DialogGameFeedbackBinding>() {

    companion object {
        const val TAG = "GameFeedbackDialog"

        /**
         * Uses refType 2 with the game id as refId. It returns nothing, so callers going through
         * it cannot register a success listener, and the default no-op runs.
         */
        fun showGameFeedbackDialog(
            fragmentManager: FragmentManager,
            gameId: Long
        ) {
            val dialog = GameFeedbackDialog(2, gameId)
            dialog.show(fragmentManager, TAG)
        }


    }

    private val mViewModel: MainViewModel by viewModel()
    private lateinit var reportAdapter: ReportAdapter

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        boolean: Boolean
    ): DialogGameFeedbackBinding {
        return DialogGameFeedbackBinding.inflate(inflater, container, boolean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore) without the caller's data: close it.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * initView must run before initData: initData calls setList on the lateinit reportAdapter,
     * which would throw if it were not assigned yet.
     */
    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        reportAdapter = ReportAdapter()
        mBinding.recyclerView.adapter = reportAdapter
        // position indexes the list set in initData, so tapping index 7 reads tipOffType -1 and
        // closes without a request.
        reportAdapter.setOnItemClickListener { _, _, position ->
            if (reportAdapter.getItem(position).tipOffType == -1) {
                dismiss()
            } else {
                showLoading()
                mViewModel.report(
                    refType,
                    refId,
                    reportAdapter.getItem(position).tipOffType
                )
                    .observe(this) { resp ->
                        dismissLoading()
                        // A success response whose data is null or false still counts as a failure
                        // and falls through to the toast.
                        if (resp.isSuccess() && resp.data == true) {
                            listener()
                            // Shown on the manager this sheet was added to, so the new sheet stays
                            // up after this one is dismissed.
                            GameFeedbackSuccessDialog.showGameFeedbackSuccessDialog(
                                parentFragmentManager
                            )
                            dismiss()
                        } else {
                            // Falls back to the generic failure string when the server gives no
                            // message.
                            ToastUtil.showToastShort(resp.resultMsg ?: getString(R.string.fail))
                        }
                    }
            }
        }
    }

    private fun initData() {
        val reportDataList = mutableListOf<ReportData>()
        reportDataList.add(ReportData(0, getString(R.string.game_feedback_1)))
        reportDataList.add(ReportData(1, getString(R.string.game_feedback_2)))
        reportDataList.add(ReportData(2, getString(R.string.game_feedback_3)))
        reportDataList.add(ReportData(3, getString(R.string.game_feedback_4)))
        reportDataList.add(ReportData(4, getString(R.string.game_feedback_5)))
        reportDataList.add(ReportData(5, getString(R.string.game_feedback_6)))
        reportDataList.add(ReportData(6, getString(R.string.game_feedback_7)))
        // -1 marks the cancel row; the click handler closes the sheet instead of reporting it.
        reportDataList.add(ReportData(-1, getString(R.string.cancel)))
        reportAdapter.setList(reportDataList)
    }

    /**
     * Defaults to a no-op so the success path can call it even when nothing was registered.
     */
    var listener: () -> Unit = {}

    fun reportSuccessListener(listener: () -> Unit) {
        this.listener = listener
    }

    private fun initViewModel() {


    }
}
