/*
 * Renders informational chat messages as centered text rows with no portrait, read state, progress
 * or warning. newView inflates the row once and stores a ViewHolder in the view's tag, and
 * bindView reads it back on every recycled bind. Types 1, 2 and 3 get a resource sentence followed
 * by a theme-coloured clickable tail that posts an EventInfoMessageData carrying the type on the
 * default EventBus. Any other type shows the message content unchanged. The conversation summary
 * comes from the Context overload, which also uses the content.
 */
package com.velvotec.knoknok.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.im.message.InfoMessage;
import com.velvotec.knoknok.message.data.EventInfoMessageData;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import org.greenrobot.eventbus.EventBus;

@ProviderTag(messageContent = InfoMessage.class,
        showReadState = false,
        showSummaryWithName = false,
        showPortrait = false,
        showProgress = false,
        showWarning = false,
        centerInHorizontal = true
)
public class InfoMessageItemProvider extends IContainerItemProvider.MessageProvider<InfoMessage> {
    final private float POKE_ICON_WIDTH_DP = 15;
    final private float POKE_ICON_HEIGHT_DP = 18.6f;

    /**
     * Caches the row's TextView so each rebind of a recycled view skips findViewById.
     */
    private class ViewHolder {
        TextView tvContent;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.message_item_info, group, false);
        ViewHolder holder = new ViewHolder();

        holder.tvContent = (TextView) view.findViewById(R.id.tv_content);
        // bindView casts getTag() back to ViewHolder, so every view it receives must have come
        // through here.
        view.setTag(holder);

        return view;
    }

    @Override
    public void bindView(View view, int i, final InfoMessage infoMessage, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) view.getTag();
        Context context = view.getContext();

        // Types 1 (poke), 2 (by reply) and 3 (default) show a clickable trailing text
        if (infoMessage.getType() == 1
                || infoMessage.getType() == 2
                || infoMessage.getType() == 3) {
            String text = "";
            String textClick = "";
            if (infoMessage.getType() == 1) {
                text = context.getString(R.string.message_info_one_poke);
                textClick = context.getString(R.string.message_info_one_poke_click);
            }else if (infoMessage.getType() == 2) {
                text = context.getString(R.string.message_info_one_byreply);
                textClick = context.getString(R.string.message_info_one_byreply_click);
            }else if (infoMessage.getType() == 3) {
                text = context.getString(R.string.message_info_defalut);
                textClick = context.getString(R.string.message_info_defalut_click);
            }

            // The clickable part is the tail of the combined string; with a 10-character text and
            // a 4-character textClick, both spans cover indices 10 to 14.
            SpannableString textGroup = new SpannableString(text+textClick);
            textGroup.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color
                    .theme_button)),text.length(),textGroup.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // infoMessage is final so this listener can read its type when the tail is tapped,
            // long after bindView returns.
            textGroup.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // Subscribers tell the poke, reply and default actions apart only by this type
                    // value.
                    EventInfoMessageData data = new EventInfoMessageData(infoMessage.getType());
                    EventBus.getDefault().post(data);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Replaces the default link style of underline plus link colour, so the tail
                    // keeps the same theme colour as the ForegroundColorSpan.
                    ds.setUnderlineText(false);
                    ds.setColor(ContextCompat.getColor(context, R.color.theme_button)); //设置字体颜色
                }
            },text.length(),textGroup.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvContent.setText(textGroup);
            // A ClickableSpan receives no taps unless the TextView uses LinkMovementMethod.
            holder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            holder.tvContent.setText(infoMessage.getContent());
        }
    }

    @Override
    public Spannable getContentSummary(InfoMessage infoMessage) {
        // Returns null; the summary text comes from the Context overload below.
        return null;
    }

    /**
     * Row taps do nothing; only the clickable span reacts.
     */
    @Override
    public void onItemClick(View view, int i, InfoMessage infoMessage, UIMessage uiMessage) {

    }

    @Override
    public Spannable getContentSummary(Context context, InfoMessage infoMessage) {
        return new SpannableString(infoMessage.getContent());
    }
}
