/*
 * Shows the comment list for one dynamic item in a bottom sheet, and lets the user post a comment
 * or reply, delete their own comments and open a commenter's profile sheet. initConfig sets things
 * up in a fixed order. initView creates the adapter that initData then fills from
 * data.commentUserList. The adapter and that list are kept in the same order, and every change is
 * also published as sticky data on the "DynamicToDetails" bus channel. replyData holds the comment
 * being answered until a post succeeds.
 */
package com.velvotec.knoknok.dynamic.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.common.livedata.HiDataBus
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.SheetDialogDynamicCommentBinding
import com.velvotec.knoknok.dynamic.DynamicViewModel
import com.velvotec.knoknok.dynamic.adapter.DynamicCommentAdapter
import com.velvotec.knoknok.dynamic.data.CommentUser
import com.velvotec.knoknok.dynamic.data.DynamicDetailsInteractive
import com.velvotec.knoknok.dynamic.data.DynamicItemData
import com.velvotec.knoknok.dynamic.data.DynamicUserInfo
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.mine.ui.MineSheetDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class DynamicCommentDialog(var data: DynamicItemData? = null) : BaseSheetFragmentKt<SheetDialogDynamicCommentBinding>() {
    companion object {
        const val TAG = "DynamicCommentDialog"
    }

    private val mViewModel by viewModel<DynamicViewModel>()
    private lateinit var dynamicCommentAdapter: DynamicCommentAdapter
    /**
     * Null means the next post is a top-level comment. An item click sets it, and a successful
     * post clears it.
     */
    private var replyData: CommentUser? = null
    /**
     * Handed to the adapter; any user id posted to it opens that user's profile sheet through the
     * observer set in initViewModel.
     */
    private val showUserLiveData = MutableLiveData<Int>()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) = SheetDialogDynamicCommentBinding.inflate(inflater, container, attachToParent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore) without the caller's data: close it.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * initView must run before initData, because it assigns the lateinit adapter that initData
     * reads.
     */
    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    var listener: () -> Unit = {}
    fun deleteListener(e: () -> Unit) {
        listener = e
    }


    var pictureListener: () -> Unit = {}
    fun bigPictureListener(e: () -> Unit) {
        pictureListener = e
    }

    private fun initData() {
        dynamicCommentAdapter.setList(data?.commentUserList)
    }

    private fun initViewModel() {
        showUserLiveData.observe(this, Observer {
            showUserDialog(it)
        })
    }

    private fun initView() {
        // The input row is hidden if either flag is 0. For example, isInterplay=1 and isFriend=0
        // hides it. With null data both comparisons are false, so the row stays visible.
        mBinding.rlComment.isVisible = !(data?.isInterplay == 0 || data?.isFriend == 0)
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            dynamicCommentAdapter = DynamicCommentAdapter(showUserLiveData)
            setAdapter(dynamicCommentAdapter)
        }
        dynamicCommentAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tvName, R.id.ivAvatar ->
                    showUserDialog(
                        (dynamicCommentAdapter.data[position] as CommentUser).userInfo.userId
                    )
            }
        }
        // The hint becomes the reply label, two spaces and the commenter's name, and that comment
        // becomes the reply target for the next send.
        dynamicCommentAdapter.setOnItemClickListener { _, view, position ->
            val text =
                "${getString(R.string.reply)}  ${(dynamicCommentAdapter.data[position] as CommentUser).userInfo.userName}"
            mBinding.edit.hint = text
            replyData = dynamicCommentAdapter.data[position] as CommentUser
        }
        // Only the current user's own comments open the delete dialog. Returning true consumes the
        // long press; other comments return false.
        dynamicCommentAdapter.setOnItemLongClickListener { _, _, position ->
            if ((dynamicCommentAdapter.data[position] as CommentUser).userInfo.userId == UserManager.instanct.getUserId()) {
                val dialog = DynamicDeleteCommentDialog(dynamicCommentAdapter.data[position] as CommentUser)
                dialog.deleteListener {
                    // The same position is removed from the adapter and from data.commentUserList,
                    // which relies on both lists having the same order. Sending keeps that order
                    // by inserting at index 0 in both.
                    dynamicCommentAdapter.removeAt(position)
                    data?.commentUserList?.removeAt(position)
                    // Passes null where the send path passes the new comment. The !! throws if the
                    // sheet was created without data.
                    val interactive = DynamicDetailsInteractive(data!!, null)
                    HiDataBus.with<DynamicDetailsInteractive>("DynamicToDetails")
                        .setStickyData(interactive)
                }
                dialog.show(parentFragmentManager, "DynamicDeleteCommentDialog")
                return@setOnItemLongClickListener true
            }
            return@setOnItemLongClickListener false
        }
        val noDataView =
            LayoutInflater.from(context)
                .inflate(R.layout.no_data_dynamic_comment, mBinding.recyclerView, false)
        dynamicCommentAdapter.setEmptyView(noDataView)

        mBinding.tvSend.setOnClickListener {
            // Only empty text is rejected; whitespace-only input is still sent.
            if (mBinding.edit.text.isNullOrEmpty()) {
                ToastUtil.showToastShort(getString(R.string.party_send_empty))
                return@setOnClickListener
            }
            commentDynamic(mBinding.edit.text.toString())
        }

    }

    private fun commentDynamic(content: String) {
        // Missing values fall back to 0. With no reply target, momentUserId and momentSocialId are
        // both 0.
        val momentId: Long = data?.momentId ?: 0
        val momentUserId: Int = replyData?.userInfo?.userId ?: 0
        val momentSocialId: Long = replyData?.momentSocialId ?: 0
        mViewModel.commentDynamic(content, momentId, momentUserId, momentSocialId).observe(this) {
            // A successful result counts only if its data is null or non-zero. A returned 0L goes
            // to the else branch and shows resultMsg.
            if (it.isSuccess() && (it.data == null || it.data!! != 0L)) {
                val commentUser = CommentUser(
                    content = content,
                    isReply = if (replyData == null) 0 else 1,
                    replyUserInfo = if (replyData == null) null else replyData?.userInfo,
                    time = System.currentTimeMillis(),
                    userInfo = DynamicUserInfo(
                        avatar = UserManager.instanct.getUserData()?.avatar ?: "",
                        userId = UserManager.instanct.getUserId(),
                        userName = UserManager.instanct.getUserData()?.userName ?: ""
                    ),
                    momentSocialId = it.data ?: 0L
                )
                // The comment is placed at the top of both lists. A new list is created when data
                // has none yet.
                dynamicCommentAdapter.addData(0, commentUser)
                if (data?.commentUserList == null) {
                    data?.commentUserList = mutableListOf(commentUser)
                } else {
                    data?.commentUserList?.add(0, commentUser)
                }
                val interactive = DynamicDetailsInteractive(data!!, commentUser)
                // Sticky data on this bus channel, carrying the updated item and the new comment.
                HiDataBus.with<DynamicDetailsInteractive>("DynamicToDetails")
                    .setStickyData(interactive)
                ToastUtil.showToastShort(getString(R.string.success))
                // Resets the reply target, text, hint and focus, so the next send is a top-level
                // comment again.
                replyData = null
                mBinding.edit.setText("")
                mBinding.edit.hint = getString(R.string.say_something)
                mBinding.edit.clearFocus()
            } else {
                ToastUtil.showToastShort(it.resultMsg)
            }
        }
    }

    private fun showUserDialog(userId: Int?) {
        // Ids of 0 are ignored, the same value commentDynamic uses when there is no reply target.
        if (userId == null || userId == 0) return
        val dialog = MineSheetDialog()
        val bundle = Bundle()
        bundle.putInt("userId", userId)
        dialog.arguments = bundle
        // Shown on the parent fragment manager, as the delete dialog is, rather than on this
        // sheet's child manager.
        dialog.show(parentFragmentManager, "MINE_SHEET_DIALOG")
    }

}
