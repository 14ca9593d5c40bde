/*
 * Shows a small popup with a single "copy" label for a chat message. Tapping the label always
 * closes the popup. When the message content is a TextMessage, the tap also puts its text on the
 * system clipboard as plain text and shows a success toast. Any other content type is closed
 * without effect. showUp2 places the popup relative to the pressed row.
 */
package com.velvotec.knoknok.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.utils.ToastUtils;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * Long press on a chat message: copies a text message's content.
 */
public class MessageItemLongClickPopup extends PopupWindow {

    public MessageItemLongClickPopup(Context context, Message message) {
        // Both dimensions wrap content, so the popup is exactly the size of the padded label.
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv = new TextView(context);
        tv.setText(android.R.string.copy);
        tv.setPadding(32, 24, 32, 24);
        tv.setOnClickListener(v -> {
            dismiss();
            if (message.getContent() instanceof TextMessage) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(null, ((TextMessage) message.getContent()).getContent()));
                ToastUtils.showToast(R.string.copy_success);
            }
        });
        setContentView(tv);
        // Outside-touchable together with focusable lets a tap elsewhere or the back key close the
        // popup.
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * Shown above the pressed message.
     */
    public void showUp2(View anchor) {
        // showAsDropDown puts the popup's top at the anchor's bottom plus the offset, so minus
        // twice the height lifts it one row above the anchor's top. For example, a 100 px row puts
        // the top 100 px above the row.
        showAsDropDown(anchor, 0, -anchor.getHeight() * 2);
    }
}
