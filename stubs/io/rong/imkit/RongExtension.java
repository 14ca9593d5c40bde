// Stand-in for RongCloud IMKit 2.x (io.rong.imkit.RongExtension): the input bar below a
// conversation, here a LinearLayout holding an EditText; no plugins or emoticons.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class RongExtension extends LinearLayout {
    private final EditText inputEditText;
    private Fragment fragment;
    private Conversation.ConversationType conversationType;
    private String targetId;

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        inputEditText = new EditText(context);
        addView(inputEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /** Set by the ConversationFragment stand-in that holds this bar. */
    public void setConversation(Fragment fragment, Conversation.ConversationType conversationType, String targetId) {
        this.fragment = fragment;
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public EditText getInputEditText() {
        return inputEditText;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule pluginModule) {
        // The plugin is ignored and requestCode passes on unchanged, while IMKit folds the
        // plugin's position into the request code so that the result reaches that plugin.
        fragment.startActivityForResult(intent, requestCode);
    }

    public boolean isExtensionExpanded() {
        return false;
    }

    public boolean isFireStatus() {
        return false;
    }
}
