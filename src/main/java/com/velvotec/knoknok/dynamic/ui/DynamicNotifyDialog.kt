package com.velvotec.knoknok.dynamic.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.common.livedata.HiDataBus
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.SheetDialogDynamicNotifyBinding
import com.velvotec.knoknok.dynamic.DynamicViewModel
import com.velvotec.knoknok.dynamic.adapter.DynamicNotifyAdapter
import com.velvotec.knoknok.dynamic.data.DynamicInteractionItemData
import com.velvotec.knoknok.mine.ui.MineSheetDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * "互动通知"弹框
 *
 */
class DynamicNotifyDialog(val isUnread: Int = 0) :
    BaseSheetFragmentKt<SheetDialogDynamicNotifyBinding>() {

    companion object {
        const val TAG = "DynamicNotifyDialog"
    }

    private val mViewModel: DynamicViewModel by viewModel()
    private lateinit var dynamicNotifyAdapter: DynamicNotifyAdapter
    private var index = 1
    var listener: () -> Unit = {}

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): SheetDialogDynamicNotifyBinding {
        return SheetDialogDynamicNotifyBinding.inflate(inflater, container, attachToParent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore) without the caller's data: close it.
        if (savedInstanceState != null) dismiss()
    }

    override fun initConfig() {
        // The observer is registered before initView creates the adapter, but it only fires after
        // initData requests the first page, by which point the adapter exists.
        initViewModel()
        initView()
        initData()
    }


    private fun initData() {
        //获取互动消息
        mViewModel.getDynamicInteractionList(index, isUnread)
    }

    private fun initViewModel() {
        mViewModel.dynamicInteractionLiveData.observe(this) {
            if (it.isSuccess) {
                // Page 1 replaces the whole list and later pages append, so a first page that
                // arrives empty shows the empty view.
                if (index == 1) {
                    // The unread badge is cleared only when the first page of an unread-only
                    // request succeeds, and the sticky value lets a home screen that subscribes
                    // later still receive it.
                    if (isUnread == 1) {
                        listener()
                        //如果是第一页的话需要告诉首页“动态”这边小红点隐藏
                        HiDataBus.with<Boolean>("ClearHomeDynamic").setStickyData(true)
                    }
                    dynamicNotifyAdapter.setList(it.data)
                } else {
                    it.data?.let { it1 -> dynamicNotifyAdapter.addData(it1) }
                }
            }
            // The load-more state is updated even when the request fails, so a failed page with
            // hasNext false stops further paging.
            if (it.hasNext) {
                dynamicNotifyAdapter.loadMoreModule.loadMoreComplete()
            } else {
                dynamicNotifyAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
    }

    private fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        dynamicNotifyAdapter = DynamicNotifyAdapter()
        mBinding.recyclerView.adapter = dynamicNotifyAdapter
        //加载更多
        dynamicNotifyAdapter.loadMoreModule.preLoadNumber = 3
        dynamicNotifyAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page number is advanced before the request and is not rolled back on failure, so
            // a failed page is skipped on the next scroll.
            index++
            mViewModel.getDynamicInteractionList(index, isUnread)
        }
        dynamicNotifyAdapter.setEmptyView(
            LayoutInflater.from(context)
                .inflate(R.layout.no_data_dynamic_notify, mBinding.recyclerView, false)
        )


        dynamicNotifyAdapter.setOnItemClickListener { _, _, position ->
            if (dynamicNotifyAdapter.getItem(position).thumbnail.isNullOrEmpty()) {
                DynamicDetailsTxtActivity.toDynamicDetailsTxtActivity(
                    requireContext(),
                    null,
                    dynamicNotifyAdapter.getItem(position).momentId
                )
            } else {
                DynamicDetailsActivity.toDynamicDetailsActivity(
                    requireContext(),
                    null,
                    dynamicNotifyAdapter.getItem(position).momentId
                )
            }
        }
        dynamicNotifyAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ivAvatar) {
                MineSheetDialog.showMineSheetDialog(dynamicNotifyAdapter.getItem(position).userInfo.userId, parentFragmentManager)
            }
        }

    }

    /**
     * This replaces any listener set before; it runs each time an unread first page loads.
     */
    fun clearListener(e: () -> Unit) {
        listener = e
    }
}
