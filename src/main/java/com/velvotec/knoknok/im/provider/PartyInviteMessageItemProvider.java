/*
 * Renders a PartyInviteMessage as a bubble card showing the party name, the host name followed by
 * a localized "created" string, and a cover image. The bubble background follows the message
 * direction, and read state is shown. Tapping the row parses the party id as an integer and opens
 * the party screen through ActivityRequest. The conversation summary is a fixed localized
 * join-invite string.
 */
package com.velvotec.knoknok.im.provider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.ActivityRequest;
import com.velvotec.knoknok.common.utils.ImageUtils;
import com.velvotec.knoknok.im.message.PartyInviteMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = PartyInviteMessage.class, showReadState = true, showProgress = false)
public class PartyInviteMessageItemProvider extends IContainerItemProvider.MessageProvider<PartyInviteMessage> {
    final private float POKE_ICON_WIDTH_DP = 15;
    final private float POKE_ICON_HEIGHT_DP = 18.6f;

    private class ViewHolder {
        TextView tvPartyName;//邀请的party name
        TextView tvUsername;//邀请人name
        ImageView ivCover;//封面图片
        /**
         * Bubble container whose background is switched between the left and right bubble on each
         * bind.
         */
        LinearLayout ll;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.message_item_party_invite, group, false);

        ViewHolder holder = new ViewHolder();

        holder.ivCover = (ImageView) view.findViewById(R.id.iv_cover);
        holder.tvPartyName = (TextView) view.findViewById(R.id.tv_party_name);
        holder.tvUsername = (TextView) view.findViewById(R.id.tv_username);
        // The layout id of this container is item_tv_poke_message even though it is the invite
        // card's bubble.
        holder.ll = (LinearLayout) view.findViewById(R.id.item_tv_poke_message);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, PartyInviteMessage partyInviteMessage, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) view.getTag();
        Context context = view.getContext();

        // SEND selects the right bubble and every other direction selects the left one.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.ll.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            holder.ll.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
        holder.tvPartyName.setText(partyInviteMessage.getPartyName());
        // With host "Ana", this reads "Ana " plus the party_create string.
        holder.tvUsername.setText(partyInviteMessage.getPartyHostName() + " " + context.getString(R.string.party_create));
        // setImageResource takes a resource id, so ImageUtils.getResource turns the cover value
        // into an int drawable id for this context.
        holder.ivCover.setImageResource(ImageUtils.getResource(context, partyInviteMessage.getPartyCoverUrl()));
    }

    @Override
    public Spannable getContentSummary(PartyInviteMessage partyInviteMessage) {
        // Returns null; the Context overload supplies the summary text.
        return null;
    }

    @Override
    public Spannable getContentSummary(Context context, PartyInviteMessage data) {
        return new SpannableString(context.getString(R.string.party_invite_message_join));
    }

    @Override
    public void onItemClick(View view, int i, PartyInviteMessage partyInviteMessage, UIMessage uiMessage) {
        // Integer.parseInt throws NumberFormatException if the party id is null or not a decimal
        // integer, so the message must carry a numeric id.
        ActivityRequest.goPartyActivity(view.getContext(),Integer.parseInt(partyInviteMessage.getPartyId()));
    }

    /**
     * Draws its drawable at x, offset down by the font descent, with save/restore keeping the
     * translate local to this draw.
     */
    private class TextAlignImageSpan extends ImageSpan {
        private Drawable image;

        /**
         * ImageSpan measures from the drawable's bounds, so they must be set first.
         */
        public TextAlignImageSpan(Drawable drawable) {
            super(drawable);
            image = drawable;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom, Paint paint) {
            Drawable b = image;
            //下面通过偏移量来调整字体和图片在一行内显示
            canvas.save();
            canvas.translate(x, paint.getFontMetricsInt().descent);
            b.draw(canvas);
            canvas.restore();
        }
    }
}
