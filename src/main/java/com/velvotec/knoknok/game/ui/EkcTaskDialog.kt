/*
 * Shows a dialog that lists social reward tasks in two groups, daily and beginner, each in its own
 * RecyclerView with its own adapter. initConfig sets up error reporting, then the lists and their
 * click handling, then requests both task lists from the view model, whose LiveData results fill
 * the adapters. Tapping the price area of a task whose receive status is available starts a claim
 * through getEkc. A successful claim requests both lists again and shows a success toast, while
 * view model errors clear the loading state and show their message.
 */
package com.velvotec.knoknok.game.ui

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.DialogEkcTaskBinding
import com.velvotec.knoknok.game.GameEkcViewModel
import com.velvotec.knoknok.game.adapter.EkcTaskAdapter
import com.velvotec.knoknok.game.data.EkcTaskGroup
import com.velvotec.knoknok.game.data.EkcTaskReceiveStatus
import com.velvotec.knoknok.game.data.EkcTaskType

import org.koin.androidx.viewmodel.ext.android.viewModel

class EkcTaskDialog : BaseSheetFragmentKt<DialogEkcTaskBinding>() {

    companion object {
        /**
         * Builds a new instance on each call and shows it under TAG, so callers only need a
         * FragmentManager.
         */
        fun showEkcTaskDialog(fragmentManager: FragmentManager) {
            val dialog = EkcTaskDialog()
            dialog.show(fragmentManager, TAG)
        }

        const val TAG = "EkcTaskDialog"
    }

    /**
     * Set in initView; the click listeners and initData read them, so initView must run before
     * either.
     */
    private lateinit var everyDayAdapter: EkcTaskAdapter
    private lateinit var newAdapter: EkcTaskAdapter

    private val mViewModel: GameEkcViewModel by viewModel()

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean
    ): DialogEkcTaskBinding {
        return DialogEkcTaskBinding.inflate(inflater, container, attachToRoot)
    }

    /**
     * The order matters: adapters must exist before initData's observers call setList on them.
     */
    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        // Dismisses loading here too, because a failed claim never gets a result in getEkc's
        // observer to clear it.
        mViewModel.errorLiveData.observe(this) {
            ToastUtil.showToastShort(it.message)
            dismissLoading()
        }
    }

    private fun initView() {
        // 每日任务
        mBinding.rvEveryDay.layoutManager = LinearLayoutManager(requireActivity())
        everyDayAdapter = EkcTaskAdapter()
        mBinding.rvEveryDay.adapter = everyDayAdapter
        mBinding.rvNew.layoutManager = LinearLayoutManager(requireActivity())
        newAdapter = EkcTaskAdapter()
        mBinding.rvNew.adapter = newAdapter

        everyDayAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>, view: View, position: Int
            ) {
                // Only clicks on the price view count, and only tasks whose status equals
                // Available's value start a claim; other statuses ignore the tap.
                if (view.id == R.id.llPrice) {
                    val data = everyDayAdapter.data[position]
                    if (data.receiveStatus == EkcTaskReceiveStatus.Available.value) {
                        getEkc(data.ruleTypeId)
                    }
                }
            }
        })

        newAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>, view: View, position: Int
            ) {
                if (view.id == R.id.llPrice) {
                    val data = newAdapter.data[position]
                    if (data.receiveStatus == EkcTaskReceiveStatus.Available.value) {
                        getEkc(data.ruleTypeId)
                    }
                }
            }
        })
    }

    private fun initData() {
        // 每日任务
        mViewModel.getEkcTaskList(
            EkcTaskType.Social.value, EkcTaskGroup.Everyday.value
        ).observe(this) {
            everyDayAdapter.setList(it.data)
            // The reset text comes from the first task's rate alone; on an empty or null list the
            // label keeps its previous text.
            if (!it.data.isNullOrEmpty()) {
                mBinding.tvEveryDayTime.text = String.format(
                    getString(R.string.reset_hours_after_a_single_task_is_completed),
                    it.data?.get(0)?.rate.toString()
                )
            }
        }
        // 新手任务
        mViewModel.getEkcTaskList(
            EkcTaskType.Social.value, EkcTaskGroup.Noviciate.value
        ).observe(this) {
            newAdapter.setList(it.data)
        }
    }

    /**
     * Loading stays visible until the claim's LiveData emits or errorLiveData reports a failure.
     */
    private fun getEkc(ruleTypeId: Int) {
        showLoading()
        mViewModel.getEkc(ruleTypeId)
            .observe(this) {
                dismissLoading()
                if (it) {
                    // After a claim, both lists are fetched again so each task's receive status is
                    // shown as it now stands.
                    initData()
                    ToastUtil.showToastShort(getString(R.string.success))
                }
            }
    }

    fun test() {
        val draw = GradientDrawable()//创建drawable
        val rec = ShapeDrawable()
    }
}
