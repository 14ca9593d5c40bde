/*
 * Binds comment rows, filling in the name, avatar, relative time and content of each CommentUser.
 * A reply (isReply == 1) is drawn as a label, the replied-to user's name and the content,
 * separated by two spaces. The name is made tappable, and a tap writes that user's id into the
 * showUserLiveData passed in by the caller. Avatar and name are also registered as child click
 * views for an adapter-level listener.
 */
package com.velvotec.knoknok.dynamic.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.TimeUtils
import com.velvotec.knoknok.databinding.AdapterItemDynamicCommentBinding
import com.velvotec.knoknok.dynamic.data.CommentUser

class DynamicCommentAdapter(val showUserLiveData: MutableLiveData<Int>)
    : BaseBindingAdapter<AdapterItemDynamicCommentBinding, CommentUser>() {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): AdapterItemDynamicCommentBinding
            = AdapterItemDynamicCommentBinding.inflate(inflater, parent, false)

    init {
        addChildClickViewIds(R.id.ivAvatar)
        addChildClickViewIds(R.id.tvName)
    }

    override fun convertPlus(binding: AdapterItemDynamicCommentBinding, item: CommentUser) {
        binding.apply {
            tvName.text =  item.userInfo.userName
            ImageLoader.loadAvatar(context, item.userInfo.avatar, ivAvatar)
            tvTime.text = TimeUtils.dynamicTime(context, item.time)
            if (item.isReply == 1) {
                val replyMoreStr = context.getString(R.string.reply)
                val replyUserName = item.replyUserInfo?.userName ?: ""
                // The span starts after the label and the two spaces that follow it. With a
                // 5-character label and a 4-character name, start is 7 and end is 11, which covers
                // exactly the name in the string built below.
                val start = replyMoreStr.length + 2
                val end = start + replyUserName.length
                // The two spaces here must match the +2 used for start; changing either one shifts
                // the span off the name.
                val showCommentStr = "$replyMoreStr  $replyUserName  ${item.content}"
                val spannableString = SpannableString(showCommentStr)
                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // A tap on the name posts the replied-to user's id, not the commenter's
                        // id.
                        showUserLiveData.value = item.replyUserInfo?.userId
                    }
                    // Keeps the link colour but drops the default underline.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ds.linkColor
                        ds.isUnderlineText = false
                    }
                }
                spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // A fixed foreground colour is also applied over the same range.
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#4EA7FF")),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvContent.apply {
                    // A transparent highlight hides the background flash on tap, and
                    // LinkMovementMethod is needed for the ClickableSpan to receive taps at all.
                    highlightColor = Color.TRANSPARENT
                    movementMethod = LinkMovementMethod.getInstance()
                    this.text = spannableString
                }
            } else {
                // A comment that is not a reply shows its raw content with no spans.
                tvContent.text = item.content
            }
        }
    }

}
