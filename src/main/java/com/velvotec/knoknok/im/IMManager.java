/*
 * Holds one process-wide IMManager over RongIM. It resolves the current user id, preferring the
 * app's cached user over RongIM's own. It remembers the last conversation type for each target in
 * memory and sends a batch of images one message at a time. logout clears that conversation
 * memory.
 */
package com.velvotec.knoknok.im;

import android.net.Uri;

import com.velvotec.knoknok.im.sp.UserCache;
import com.velvotec.knoknok.im.model.UserCacheInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

/**
 * The earlier Java screens' IM facade over RongCloud IMKit (the RongIM stand-in here).
 */
public class IMManager {
    /**
     * Created eagerly, so every caller of getInstance shares this instance and the map below.
     */
    private static final IMManager INSTANCE = new IMManager();

    /**
     * Keyed by targetId, so a second record for the same target replaces the earlier type. It is a
     * plain HashMap with no synchronization of its own.
     */
    private final Map<String, Conversation.ConversationType> lastConversations = new HashMap<>();

    public static IMManager getInstance() {
        return INSTANCE;
    }

    /**
     * The signed-in user's id, "0" when nobody is signed in.
     */
    public String getCurrentId() {
        // UserCache ignores its Context, so null is passed. It returns null when no user is
        // stored, and only then is RongIM asked for the id.
        UserCacheInfo info = new UserCache(null).getUserCache();
        return info == null ? RongIM.getInstance().getCurrentUserId() : info.getId();
    }

    public void logout() {
        lastConversations.clear();
    }

    public void updateUserInfoCache(String userId, String userName, Uri portrait, int isAuth) {
    }

    public void setLastConversationRecord(String targetId, Conversation.ConversationType type) {
        lastConversations.put(targetId, type);
    }

    public void clearConversationRecord(String targetId) {
        lastConversations.remove(targetId);
    }

    public void sendImageMessage(Conversation.ConversationType type, String targetId, List<Uri> images, boolean origin) {
        for (Uri uri : images) {
            // Each Uri is used as both thumbnail and source. There is one send per image in list
            // order, all with null callbacks, and an empty list sends nothing.
            RongIM.getInstance().sendImageMessage(Message.obtain(targetId, type, ImageMessage.obtain(uri, uri, origin)), null, null, null);
        }
    }
}
