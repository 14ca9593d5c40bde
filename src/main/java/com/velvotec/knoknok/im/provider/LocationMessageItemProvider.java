/*
 * Renders a LocationMessage as a speech bubble that shows the point-of-interest name. A default
 * string replaces an empty name. The bubble faces right for sent messages and left for received
 * ones. The row uses the same ViewHolder-in-tag pattern as the other providers. The conversation
 * summary is a fixed localized "location" string, and tapping the row does nothing.
 */
package com.velvotec.knoknok.im.provider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvotec.knoknok.R;

import io.rong.common.RLog;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.LocationMessage;

@ProviderTag(messageContent = LocationMessage.class, showReadState = true, showProgress = false)
public class LocationMessageItemProvider extends IContainerItemProvider.MessageProvider<LocationMessage> {
    final private float POKE_ICON_WIDTH_DP = 15;
    final private float POKE_ICON_HEIGHT_DP = 18.6f;

    /**
     * Views looked up once in newView and reused through the tag on each rebind.
     */
    private class ViewHolder {
        TextView contentTv;
        ImageView contentIv;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_location_message, group, false);
        ViewHolder holder = new ViewHolder();
        holder.contentTv = (TextView) view.findViewById(R.id.item_tv_location_message);
        holder.contentIv = (ImageView) view.findViewById(R.id.item_iv_location);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, LocationMessage locationMessage, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) view.getTag();
        Context context = view.getContext();

        // Direction picks the bubble side: SEND gets the right bubble, anything else gets the left
        // one.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.contentTv.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            holder.contentTv.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
        String locationTitle = locationMessage.getPoi();
        // TextUtils.isEmpty treats both null and "" as missing, so a message without a POI still
        // shows readable text.
        if (TextUtils.isEmpty(locationTitle))
            locationTitle = context.getString(R.string.im_plugin_poke_message_default);

        String text = "  " + context.getString(R.string.im_plugin_poke_title) + " "
                + locationTitle;
        // The bubble shows only the POI name or its fallback.
        holder.contentTv.setText(locationTitle);
        // Logs the message's image URI at debug level on every bind.
        RLog.d("LocationMessageItemProvider","uri = "+locationMessage.getImgUri());

    }

    @Override
    public Spannable getContentSummary(LocationMessage locationMessage) {
        return null;
    }

    /**
     * An ImageSpan that draws its drawable at the span's x, shifted down by the paint's font
     * descent, and ignores the top, y and bottom arguments.
     */
    private class TextAlignImageSpan extends ImageSpan {
        private Drawable image;

        // 传递一个drawable对象进行父类初始化
        public TextAlignImageSpan(Drawable drawable) {
            // ImageSpan sizes itself from this drawable's bounds, so the caller must set bounds
            // before the span is laid out.
            super(drawable);
            image = drawable;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom, Paint paint) {
            Drawable b = image;
            // save/restore confines the translate to this drawable, so later drawing on the same
            // canvas is not offset.
            canvas.save();
            //下面通过偏移量来调整字体和图片在一行内显示
            canvas.translate(x, paint.getFontMetricsInt().descent);
            b.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public Spannable getContentSummary(Context context, LocationMessage data) {
        return new SpannableString(context.getString(R.string.location));
    }

    @Override
    public void onItemClick(View view, int i, LocationMessage locationMessage, UIMessage uiMessage) {

    }
}
