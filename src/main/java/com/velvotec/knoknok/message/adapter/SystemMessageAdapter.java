/*
 * Binds each system-message row. It loads the sender avatar, formats the receive time as
 * "yyyy-MM-dd HH:mm", and builds the text from two strings that SystemMessageType picks by the
 * item's bussinessRep code. When the second string is non-empty, that tail is colored and made
 * clickable, and a tap opens the auth screen through ActivityRequest. LoadMoreModule adds
 * load-more paging to the list.
 */
package com.velvotec.knoknok.message.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.ActivityRequest;
import com.velvotec.knoknok.common.ImageLoader;
import com.velvotec.knoknok.common.utils.TimeUtil;
import com.velvotec.knoknok.message.data.SystemMessageType;
import com.velvotec.knoknok.message.data.UserMessageListData;

import java.util.List;

/*
消息
 */
public class SystemMessageAdapter extends BaseQuickAdapter<UserMessageListData, BaseViewHolder> implements LoadMoreModule {

    /**
     * Used for string and color resources, avatar loading and the click navigation; it is kept for
     * the adapter's whole lifetime.
     */
    private Context context;

    public SystemMessageAdapter(Context context, List<UserMessageListData> data) {
        super(R.layout.item_message_sys, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMessageListData item) {
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_time = helper.getView(R.id.tv_time);

        ImageLoader.loadAvater(context, item.getUserAvatar(), iv_avatar);

        // The receive time is stored as a string of epoch digits; Long.parseLong throws
        // NumberFormatException if it is null or not numeric, and that aborts this bind.
        tv_time.setText(TimeUtil.TimeStamp2date("yyyy-MM-dd HH:mm", Long.valueOf(Long.parseLong(item.getReceiveTime()))));

        String string1 = SystemMessageType.getString(item.getBussinessRep(), context);
        String stringClick = SystemMessageType.getStringClick(item.getBussinessRep(), context);

        // Spans are indexed against this concatenation: if string1 has 10 chars and stringClick
        // has 4, the tail covers indices 10 to 14.
        SpannableString content = new SpannableString(string1 + stringClick);

        // WELCOME, CHAT and unknown codes give empty click text, so their rows show plain text
        // with no span.
        if (!TextUtils.isEmpty(SystemMessageType.getStringClick(item.getBussinessRep(), context))) {
            content.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_button)), string1.length(), string1.length() + stringClick.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // Every clickable type goes to the same auth screen, whatever the message type.
            content.setSpan(new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    ActivityRequest.goAuthActivity(context);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Overrides ClickableSpan's default link look, which would underline and use
                    // the link color, so the tail matches the ForegroundColorSpan color.
                    ds.setUnderlineText(false);
                    ds.setColor(ContextCompat.getColor(context, R.color.theme_button));
                }
            }, string1.length(), string1.length() + stringClick.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        tv_content.setText(content);

        // Without a movement method the TextView never passes taps to the ClickableSpan.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
