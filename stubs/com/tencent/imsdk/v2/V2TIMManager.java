// Stand-in for Tencent IM V2 (com.tencent.imsdk.v2.V2TIMManager): a client whose state lives in this JVM
// and is shared by every client in the process: log-in, profiles, each user's conversations (history,
// unread, draft) and the stored media files. getInstance() and the static manager getters are the
// app's client; a test plays the peer with another client, new V2TIMManager(), and its managers,
// new V2TIMMessageManager(peer) / new V2TIMConversationManager(peer). A user logged in on one client
// is logged out of any other. Callbacks are posted to the main Looper.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    static final Object LOCK = new Object();
    static final Map<String, V2TIMManager> ONLINE = new HashMap<>();
    private static final Map<String, V2TIMUserFullInfo> PROFILES = new HashMap<>();
    private static final Map<String, Map<String, V2TIMConversation>> CONVERSATIONS = new HashMap<>();
    private static final Map<String, File> FILES = new HashMap<>();
    private static File fileDir;
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMOfflinePushManager PUSH = new V2TIMOfflinePushManager();

    String user;
    final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();
    private final V2TIMMessageManager messageManager = new V2TIMMessageManager(this);
    private final V2TIMConversationManager conversationManager = new V2TIMConversationManager(this);

    /** Another client in this JVM (stand-in only; the app uses getInstance()). */
    public V2TIMManager() {}

    public static V2TIMManager getInstance() { return INSTANCE; }

    public static V2TIMMessageManager getMessageManager() { return INSTANCE.messageManager; }

    public static V2TIMConversationManager getConversationManager() { return INSTANCE.conversationManager; }

    public static V2TIMOfflinePushManager getOfflinePushManager() { return PUSH; }

    static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    static void ok(V2TIMCallback cb) {
        if (cb != null) post(cb::onSuccess);
    }

    static <T> void ok(V2TIMValueCallback<T> cb, T value) {
        if (cb != null) post(() -> cb.onSuccess(value));
    }

    static void error(V2TIMCallback cb, int code, String desc) {
        if (cb != null) post(() -> cb.onError(code, desc));
    }

    static void error(V2TIMValueCallback<?> cb, int code, String desc) {
        if (cb != null) post(() -> cb.onError(code, desc));
    }

    /** The conversation of {@code owner} with id {@code id}, made on first use. Call under LOCK. */
    static V2TIMConversation conversation(String owner, String id) {
        return CONVERSATIONS.computeIfAbsent(owner, k -> new HashMap<>()).computeIfAbsent(id, k -> new V2TIMConversation());
    }

    static V2TIMUserFullInfo profile(String id) {
        synchronized (LOCK) {
            V2TIMUserFullInfo p = PROFILES.get(id);
            V2TIMUserFullInfo c = new V2TIMUserFullInfo();
            c.userID = id;
            if (p != null) {
                c.setNickname(p.getNickName());
                c.setFaceUrl(p.getFaceUrl());
            }
            return c;
        }
    }

    /** "Upload": copies a file into the stand-in's temp folder under {@code name} (a new uuid when null). */
    static File store(String path, String name) throws IOException {
        String id = name != null ? name : UUID.randomUUID().toString();
        File dst;
        synchronized (LOCK) {
            if (fileDir == null) fileDir = Files.createTempDirectory("tim-media").toFile();
            dst = new File(fileDir, id);
        }
        Files.copy(new File(path).toPath(), dst.toPath());
        synchronized (LOCK) {
            FILES.put(id, dst);
        }
        return dst;
    }

    static File stored(String id) {
        synchronized (LOCK) {
            return FILES.get(id);
        }
    }

    /**
     * userSig is not checked here, unlike Tencent IM, whose server rejects an invalid signature.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        synchronized (LOCK) {
            if (user != null) ONLINE.remove(user, this);
            V2TIMManager old = ONLINE.put(userID, this);
            // The displaced client only loses its user here, while Tencent IM would tell it
            // through V2TIMSDKListener.onKickedOffline.
            if (old != null && old != this) old.user = null;
            user = userID;
        }
        ok(callback);
    }

    public void logout(V2TIMCallback callback) {
        synchronized (LOCK) {
            if (user != null) ONLINE.remove(user, this);
            user = null;
        }
        ok(callback);
    }

    public String getLoginUser() { return user; }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        synchronized (LOCK) {
            if (user == null) {
                error(callback, 6014, "not logged in");
                return;
            }
            V2TIMUserFullInfo p = PROFILES.computeIfAbsent(user, k -> new V2TIMUserFullInfo());
            if (info.getNickName() != null) p.setNickname(info.getNickName());
            if (info.getFaceUrl() != null) p.setFaceUrl(info.getFaceUrl());
        }
        ok(callback);
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        for (String id : userIDList) result.add(profile(id));
        ok(callback, result);
    }
}
