// Stand-in for RongCloud IMKit 2.x (io.rong.imkit.fragment.ConversationFragment): a conversation
// screen for the conversation named by the activity's rong://.../conversation/<type>?targetId= address.
// Its view is the app's layout "rc_fr_conversation" (the RongCloud layout the app overrides), whose
// RongExtension is told the conversation; no message list is drawn, no location is shared.
package io.rong.imkit.fragment;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.Locale;

import io.rong.imkit.RongExtension;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class ConversationFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        int layout = context.getResources().getIdentifier("rc_fr_conversation", "layout", context.getPackageName());
        View view = inflater.inflate(layout, container, false);
        int id = context.getResources().getIdentifier("rc_extension", "id", context.getPackageName());
        View extension = id == 0 ? null : view.findViewById(id);
        if (extension instanceof RongExtension) {
            ((RongExtension) extension).setConversation(this, getConversationType(), getTargetId());
        }
        onResolveAdapter(context);
        return view;
    }

    public Uri getUri() {
        return requireActivity().getIntent().getData();
    }

    public String getTargetId() {
        return getUri().getQueryParameter("targetId");
    }

    public Conversation.ConversationType getConversationType() {
        return Conversation.ConversationType.valueOf(getUri().getLastPathSegment().toUpperCase(Locale.US));
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(View view, int id) {
        return (T) view.findViewById(id);
    }

    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }

    public boolean onBackPressed() {
        return false;
    }

    public boolean isLocationSharing() {
        return false;
    }

    public void showQuitLocationSharingDialog(Activity activity) {
        // Finishes the activity at once, while IMKit first asks in a dialog whether to quit
        // location sharing.
        activity.finish();
    }

    public void onReadReceiptStateClick(Message message) {
    }

    public void onWarningDialog(String msg) {
    }

    public boolean showMoreClickItem() {
        return false;
    }

    public void onShowAnnounceView(String announceMsg, String announceUrl) {
    }

    public void onShowStarAndTabletDialog(String dialogId) {
    }

    public void onPluginToggleClick(View v, ViewGroup extensionBoard) {
    }

    public void onExtensionExpanded(int h) {
    }

    public void onExtensionCollapsed() {
    }

    public void onEmoticonToggleClick(View v, ViewGroup extensionBoard) {
    }

    /**
     * Empty here, so the send button sends nothing unless this is overridden; IMKit's fragment
     * sends the typed text as a text message.
     */
    public void onSendToggleClick(View v, String text) {
    }
}
