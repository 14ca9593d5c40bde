/*
 * A bottom sheet of actions on one moment: the poster can delete it, anyone else can report it,
 * and anyone can share it to chosen friends as a custom instant message. initConfig runs
 * initViewModel, initView and initData in that order, and only initView does work, wiring the
 * three buttons. A successful delete is passed back through the callback given to deleteListener.
 * Sharing builds one JSON message per selected friend on a background coroutine, then shows a
 * single toast on the main thread.
 */
package com.velvotec.knoknok.dynamic.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.gson.Gson
import com.velvotec.common.AppGlobals
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.chat.data.CustomMessageDynamicData
import com.velvotec.knoknok.chat.data.FriendData
import com.velvotec.knoknok.chat.data.MessageDynamicType
import com.velvotec.knoknok.common.utils.MimeTypeUtils
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.SheetDialogDynamicItemMoreBinding
import com.velvotec.knoknok.dynamic.DynamicViewModel
import com.velvotec.knoknok.dynamic.data.DynamicItemData
import com.velvotec.knoknok.main.ui.ReportDialog
import com.velvotec.knoknok.manger.CustomElemClientData
import com.velvotec.knoknok.manger.CustomElemType
import com.velvotec.knoknok.manger.IMManager
import com.velvotec.knoknok.manger.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class DynamicItemMoreDialog(val item: DynamicItemData? = null) :
    BaseSheetFragmentKt<SheetDialogDynamicItemMoreBinding>() {

    private val mViewModel: DynamicViewModel by viewModel()

    /**
     * Starts as a no-op and is called only after the server confirms a delete, just before the
     * sheet closes.
     */
    var listener: () -> Unit = {}

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): SheetDialogDynamicItemMoreBinding {
        return SheetDialogDynamicItemMoreBinding.inflate(inflater, container, attachToParent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore) without the caller's data: close it.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * initView reads mBinding, so this must run once the binding has been inflated; the other two
     * steps are currently empty.
     */
    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initView() {
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
        // Uses the same ownership test as the click handler below, so the button's label always
        // matches the action it runs.
        if (item?.baseUserVO?.userId == UserManager.instanct.userId) {
            mBinding.tvReport.text = getString(R.string.delete)
        }
        mBinding.tvReport.setOnClickListener {
            // Own moment: delete it; otherwise open the report dialog
            if (item?.baseUserVO?.userId == UserManager.instanct.userId) {
                showLoading()
                // Observed with this fragment as lifecycle owner; the loading state ends on any
                // result, and on failure the sheet stays open and shows the server message.
                mViewModel.deleteDynamic(item.momentId).observe(this) {
                    dismissLoading()
                    if (it.isSuccess) {
                        listener()
                        dismiss()
                    } else {
                        ToastUtil.showToastShort(it.resultMsg)
                    }
                }
            } else {
                // With no item the report targets moment id 0; this sheet closes only when the
                // report dialog signals success.
                val alertDialog = ReportDialog(0, item?.momentId ?: 0)
                alertDialog.reportSuccessListener {
                    dismiss()
                }
                alertDialog.show(parentFragmentManager, "ReportDialog")
            }
        }
        mBinding.tvShare.setOnClickListener {
            val dialog = PublishRemindFriendDialog(null, 2)
            // The map's keys are not used; each entry's value supplies the receiver's user id.
            dialog.selectListener { friendData: Map<Int, FriendData> ->
                GlobalScope.launch {
                    friendData.forEach {
                        val message = CustomElemClientData<CustomMessageDynamicData>()
                        val data = CustomMessageDynamicData()
                        data.text = item?.txt
                        // No pictures means a text share; otherwise only the first entry is
                        // checked, image before video. If it is neither, mediaType keeps its
                        // default, but the entry is still used as the cover.
                        if (item?.pics.isNullOrEmpty()) {
                            data.mediaType = MessageDynamicType.Text.value
                        } else {
                            item?.pics?.get(0).let {
                                if (MimeTypeUtils.isImage(it)) {
                                    data.mediaType = MessageDynamicType.Image.value
                                } else if (MimeTypeUtils.isVideo(it)) {
                                    data.mediaType = MessageDynamicType.Video.value
                                }
                                data.mediaCover = it
                            }
                        }
                        // Falls back to 0 when the sheet was opened without an item.
                        data.momentId = item?.momentId ?: 0
                        message.type = CustomElemType.Dynamic.type
                        message.content = data
                        // One JSON message is built and sent to each selected friend, as UTF-8
                        // bytes.
                        val json = Gson().toJson(message)
                        IMManager.instance.sendCustomMessage(
                            json.toByteArray(),
                            it.value.userId.toString()
                        )
                    }
                    // The toast needs the main thread; it appears once, after every send call has
                    // returned, read from the application as the sheet may be closed by then.
                    withContext(Dispatchers.Main) {
                        ToastUtil.showToastShort(AppGlobals.getApplication().getString(R.string.success))
                    }
                }
            }
            dialog.show(parentFragmentManager, "PublishRemindFriendDialog")
        }
    }

    /**
     * Call this before the user taps delete; a later call replaces any earlier callback.
     */
    fun deleteListener(onDelete: () -> Unit) {
        listener = onDelete
    }

    private fun initViewModel() {
    }

    private fun initData() {
    }

    companion object {
        /**
         * Tag string that callers can use when showing this sheet.
         */
        const val TAG = "DynamicItemMoreDialog"
    }
}
