/*
 * Shows the detail screen for a single text post: author avatar and name, text, publish time, a
 * grid of users who liked it and up to three comment rows. The post arrives either as a parcelable
 * item from the caller or is fetched by moment ID through DynamicViewModel. Either way, setUiData
 * renders it and commentSuccess rebuilds the comment rows from the same shared data field.
 * Toggling a like flips the local isLike flag and posts the updated item as sticky data on the
 * "DynamicToDetails" HiDataBus channel. Tapping a liker or a commenter name opens MineSheetDialog
 * through showUserDialog.
 */
package com.velvotec.knoknok.dynamic.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.livedata.HiDataBus
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.ActivityDynamicDetailsTxtBinding
import com.velvotec.knoknok.dynamic.DynamicViewModel
import com.velvotec.knoknok.dynamic.adapter.DynamicLikePeopleAdapter
import com.velvotec.knoknok.dynamic.data.DynamicDetailsInteractive
import com.velvotec.knoknok.dynamic.data.DynamicItemData
import com.velvotec.knoknok.dynamic.data.DynamicUserInfo
import com.velvotec.knoknok.mine.ui.MineSheetDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 文本动态详情页（不区分是否是自己的）
 */
class DynamicDetailsTxtActivity : BaseActivityKt() {
    /**
     * The binding is inflated lazily and calls setContentView on its first access, which happens
     * in initView, so the layout is attached there.
     */
    private val mBinding by lazy { ActivityDynamicDetailsTxtBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    /**
     * Stays 0 when the caller passed no ID, and 0 is treated as "no ID" in initConfig.
     */
    private var momentId = 0L//动态ID（详情进来的传此参数）
    /**
     * Null until it is read from the intent or filled by the details request; every render path
     * reads it with safe calls.
     */
    var data:DynamicItemData?=null//列表进来的传此参数
    private val mViewModel by viewModel<DynamicViewModel>()
    private lateinit var dynamicLikePeopleAdapter: DynamicLikePeopleAdapter
    companion object{
        /**
         * @param context 上下文
         * @param data 其中之一
         * @param momentId 点进去的
         */
        fun toDynamicDetailsTxtActivity(context: Context,data:DynamicItemData?=null,momentId:Long?=0L){
            // Both extras are always written; the receiving side uses data first and only falls
            // back to momentId when data is null.
            val intent = Intent(context, DynamicDetailsTxtActivity::class.java)
            intent.putExtra("data",data)
            intent.putExtra("momentId",momentId)
            context.startActivity(intent)
        }
    }
    /**
     * Extras are read before initView, so initView can render at once when an item was passed.
     * Otherwise getDetails renders later, when its LiveData delivers. With neither extra set,
     * nothing is loaded or shown.
     */
    override fun initConfig(savedInstanceState: Bundle?) {
        data =  intent.getParcelableExtra("data")
        momentId =  intent.getLongExtra("momentId",0)
        // A passed item wins, so momentId is ignored whenever data is present.
        if (data==null&&momentId!=0L){
            getDetails()
        }
        initView()
    }

    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        //点赞人
        mBinding.bottom.recyclerView.layoutManager= GridLayoutManager(this@DynamicDetailsTxtActivity, 8)
        dynamicLikePeopleAdapter=DynamicLikePeopleAdapter()
        mBinding.bottom.recyclerView.adapter=dynamicLikePeopleAdapter
        dynamicLikePeopleAdapter.setOnItemClickListener { _, _, position ->
            val userInfo = dynamicLikePeopleAdapter.getItem(position)
            // Position 0 holds the null placeholder inserted by setUiData, so getItem yields null
            // there and showUserDialog returns without opening anything.
            showUserDialog(userInfo?.userId)
        }
        mBinding.user.ivMore.setOnClickListener {
            // Does nothing until data is available, so the menu cannot open while the fetch is
            // still pending.
            data?.let {
                DynamicItemMoreDialog(it).apply {
                    // After the post is deleted from the menu, this screen closes because it has
                    // nothing left to show.
                    deleteListener{
                        finish()
                    }
                }.show(supportFragmentManager,"DynamicItemMoreDialog")
            }
        }
        mBinding.bottom.ivLike.setOnClickListener {
            // Likes are blocked when either flag is 0.
            if (data?.isInterplay==0)return@setOnClickListener
            if (data?.isFriend==0)return@setOnClickListener
            mViewModel.also { vm->
                vm.switchLikeDynamic(data?.momentId?:0L,if (data?.isLike==1)0 else 1).observe(this) { it ->
                    kotlin.run {
                        // The local flag only flips when the call succeeds and returns true, so a
                        // failed request leaves the icon unchanged.
                        if (it.isSuccess&&it.data==true){
                            data?.run {
                                isLike=if (isLike==1)0 else 1
                            }
                            mBinding.bottom.ivLike.isSelected= data?.isLike==1
                            // Sticky data keeps the latest item available to observers that
                            // register after this point; the second argument is passed as null.
                            HiDataBus.with<DynamicDetailsInteractive>("DynamicToDetails").setStickyData(DynamicDetailsInteractive(data!!,null))

                        }else{
                            // Falls back to the generic failure string when the server sends no
                            // message.
                            ToastUtil.showToastShort(it.resultMsg?:getString(R.string.fail))
                        }
                    }
                }
            }
        }
        mBinding.bottom.llComment.setOnClickListener {
            DynamicCommentDialog(data).show(supportFragmentManager,"DynamicCommentDialog")
        }
        mBinding.bottom.ivComment.setOnClickListener {
            DynamicCommentDialog(data).show(supportFragmentManager,"DynamicCommentDialog")
        }
        //初始化显示数据
        if (data!=null){
            setUiData()
        }
    }

    /**
     * Overwrites data with the response, even when it is null, and then renders. The setUiData
     * fields fall back to empty or zero values in that case.
     */
    private fun getDetails() {
        mViewModel.also { vm->
            vm.dynamicDetails(momentId).observe(this) {
                data = it.data
                setUiData()
            }
        }
    }

    private fun setUiData() {
        ImageLoader.loadAvatar(this@DynamicDetailsTxtActivity, data?.baseUserVO?.avatar, mBinding.user.ivAvatar)
        // A missing time is formatted as epoch millis 0.
        mBinding.bottom.tvTime.text=TimeUtils.millis2String(data?.publishTime?:0L,"yyyy.MM.dd  HH:mm:ss")
        mBinding.tvContent.text=data?.txt
        mBinding.user.tvName.text=data?.baseUserVO?.userName
        mBinding.bottom.ivLike.isSelected= data?.isLike==1
        //点赞人
        if (data?.likeUserList.isNullOrEmpty()){
            mBinding.bottom.recyclerView.visibility=View.GONE
        }else{
            mBinding.bottom.recyclerView.visibility=View.VISIBLE
            val likeMembers = mutableListOf<DynamicUserInfo?>()
            // A leading null entry occupies the first grid cell; for example, 3 likers produce a
            // 4-item list whose real users sit at positions 1 to 3.
            likeMembers.add(null)//占位符
            likeMembers.addAll(data?.likeUserList!!)
            dynamicLikePeopleAdapter.setList(likeMembers)
        }
        //评论
        commentSuccess()
    }

    /**
     * Rebuilds the comment preview from data.commentUserList. Each call clears the previous rows
     * first, so it can be called again after the list changes.
     */
    fun commentSuccess() {
        if (data?.commentUserList.isNullOrEmpty()) {
            mBinding.bottom.llAllComment.visibility = View.GONE
        } else {
            mBinding.bottom.llAllComment.visibility = View.VISIBLE
            // Without this clear, each call would append duplicate rows.
            mBinding.bottom.llComment.removeAllViews()
            data?.commentUserList?.forEachIndexed { index, commentuserList ->
                if (index>=3)return@forEachIndexed
                val comment = TextView(this)
                comment.setTextColor(ContextCompat.getColor(this@DynamicDetailsTxtActivity, R.color.color22))
                comment.textSize = 13f
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.topMargin = SizeUtils.dp2px(6f)
                comment.layoutParams = layoutParams
                val comment1 = SpannableStringBuilder()
                // An isReply of 0 renders "name  content"; any other value renders "name  reply
                // target  content".
                if (commentuserList.isReply == 0) {
                    // 评论
                    val commentContent =
                        SpannableString(commentuserList.userInfo.userName + "  " + commentuserList.content)
                    // The clickable and coloured spans cover only the commenter name, so tapping
                    // the content does nothing.
                    commentContent.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            showUserDialog(commentuserList.userInfo.userId)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ds.linkColor
                            ds.isUnderlineText = false
                        }
                    }, 0, commentuserList.userInfo.userName.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    commentContent.setSpan(
                        ForegroundColorSpan(Color.parseColor("#4EA7FF")),
                        0,
                        commentuserList.userInfo.userName.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    comment1.append(commentContent)
                } else {
                    // 回复
                    val commentContent =
                        SpannableString(
                            commentuserList.userInfo.userName + "  " + getString(R.string.reply) + "  " + commentuserList.replyUserInfo?.userName + "  "
                                    + commentuserList.content
                        )
                    val clickSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            showUserDialog(commentuserList.userInfo.userId)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ds.linkColor
                            ds.isUnderlineText = false
                        }
                    }
                    val clickSpan1 = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            showUserDialog(commentuserList.replyUserInfo?.userId)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ds.linkColor
                            ds.isUnderlineText = false
                        }
                    }
                    commentContent.setSpan(
                        clickSpan, 0, commentuserList.userInfo.userName.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )//评论人点击事件
                    // The replied-to name starts after the commenter name, two spaces, the reply
                    // word and two more spaces. For example, a 3-char name and a 5-char reply word
                    // give start = 3 + 4 + 5 = 12.
                    val start =
                        commentuserList.userInfo.userName.length + 4 + getString(R.string.reply).length
                    // When replyUserInfo is null, the span length is 0, so no clickable region is
                    // created for the target.
                    commentContent.setSpan(
                        clickSpan1, start, start + (commentuserList.replyUserInfo?.userName?.length
                            ?: 0), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )//回复人点击事件
                    commentContent.setSpan(
                        ForegroundColorSpan(Color.parseColor("#4EA7FF")),
                        0,
                        commentuserList.userInfo.userName.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )//给评论人改色

                    commentContent.setSpan(
                        ForegroundColorSpan(Color.parseColor("#4EA7FF")), start,
                        start + ((commentuserList.replyUserInfo?.userName?.length
                            ?: 0)), Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )//给回复改色
                    comment1.append(commentContent)
                }
                // Hides the default background highlight that appears when a span is tapped.
                comment.highlightColor = Color.TRANSPARENT
                comment.text = comment1
                // Required for ClickableSpan.onClick to fire; without it the names render coloured
                // but do not react to taps.
                comment.movementMethod = LinkMovementMethod.getInstance()// 使TextView中的链接可点击
                // Inserting at index keeps the rows in list order after the clear.
                mBinding.bottom.llComment.addView(comment, index)
            }
            // The "check all comments" entry appears only when there are more than the three shown
            // rows.
            mBinding.bottom.tvCheckComment.visibility=if (data?.commentUserList!!.size>3) View.VISIBLE else View.GONE
        }
    }
    /**
     * 展示用户信息弹框
     * @param userId 用户ID，为空或0时不弹出
     */
    private fun showUserDialog(userId: Int?){
        // Null and 0 both mean there is no user to show, so the dialog is skipped.
        if (userId==0||userId==null)return
        MineSheetDialog().also { dialog->
            val bundle =  Bundle()
            // The dialog receives the user ID as its "userId" int argument.
            bundle.putInt("userId",userId)
            dialog.arguments = bundle
        }.show(supportFragmentManager,"MINE_SHEET_DIALOG")
    }
}
