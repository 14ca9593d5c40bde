/*
 * Renders one nested reply as "from-name, reply word, to-name, colon, content" inside a single
 * `TextView`. Both names are coloured, and each is made clickable to open that user's home page.
 * Spans are placed by character offsets computed from the two name lengths, so the layout of the
 * built string and the offsets must change together.
 */
package com.velvotec.knoknok.dynamic.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.ActivityRequest;
import com.velvotec.knoknok.dynamic.data.CommentListData;

import java.util.List;

/**
 * 动态详情页回复（楼中楼）
 */

public class DynamicCommentItemAdapter extends BaseQuickAdapter<CommentListData.CommentDetailListBean, BaseViewHolder> {
    /**
     * Used for resource lookups and as the start context for home-page navigation.
     */
    private Context context;

    public DynamicCommentItemAdapter(Context context, List<CommentListData.CommentDetailListBean> data) {
        super(R.layout.item_dynamic_comment_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListData.CommentDetailListBean item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        // The string is laid out as from-name, space, reply word, space, to-name, full-width
        // colon, content. The span offsets below depend on this exact order.
        SpannableString ss = new SpannableString(item.getFromUserName() + " " + context.getString(R.string.comment_reply) + " " + item.getToUserName() + "：" + item.getContent());

        //评论人颜色
        ForegroundColorSpan colorSpanName = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_22));
        // Covers exactly the from-name, at indices 0 up to its length.
        ss.setSpan(colorSpanName, 0, item.getFromUserName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        //给评论人设置点击以及背景色的取消
        ClickableSpan clickableSpanCommentName = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityRequest.goHomePageActivity(context, item.getFromUserId(),false,null,true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(context, R.color.color_22));//设置字体颜色
            }
        };
        // Same range as the colour span above, so the whole from-name is the tap target.
        ss.setSpan(clickableSpanCommentName, 0, item.getFromUserName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        //给被回复人名字设置颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_22));
        // The start is fromLen + 4, which skips the name, two spaces and a reply word of two
        // characters. With "Amy" and "Bob", the start is 3 + 4 = 7 and the exclusive end is 3 + 5
        // + 3 = 11. That covers "Bob" plus the colon at index 10.
        ss.setSpan(colorSpan, item.getFromUserName().length() + 3 + 1, item.getFromUserName().length() + 5 + item.getToUserName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        //给被回复人设置点击以及背景色的取消
        ClickableSpan clickableSpanCallName = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityRequest.goHomePageActivity(context, item.getToUserId(),false,null,true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(context, R.color.color_22));//设置字体颜色
            }
        };
        // Uses the same offsets as the colour span, so the tap area matches the coloured to-name.
        ss.setSpan(clickableSpanCallName, item.getFromUserName().length() + 3 + 1, item.getFromUserName().length() + 5 + item.getToUserName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvContent.setText(ss);
        // `ClickableSpan` only receives taps when the `TextView` uses a link movement method.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
