// Stand-in for Agora RTM 1.x (io.agora.rtm): a client whose state lives in this JVM and is shared by
// every client created in the process (log-in, peer and offline messages, online status, media
// store, channels). Callbacks are posted to the main Looper.
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class RtmClient {
    static final Object LOCK = new Object();
    static final Map<String, RtmClient> ONLINE = new HashMap<>();
    static final Map<String, List<RtmChannel>> CHANNELS = new HashMap<>();
    private static final Map<String, List<Object[]>> OFFLINE = new HashMap<>();
    private static final Map<String, File> MEDIA = new HashMap<>();
    private static File mediaDir;

    private final RtmClientListener listener;
    private final RtmCallManager callManager = new RtmCallManager(this);
    private final Set<String> subscribed = new HashSet<>();
    String userId;

    private RtmClient(RtmClientListener listener) { this.listener = listener; }

    /**
     * The context and appId are ignored here, while the real SDK checks the app ID and can throw
     * on creation.
     */
    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) {
        return new RtmClient(listener);
    }

    static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    static <T> void ok(ResultCallback<T> cb, T value) {
        if (cb != null) post(() -> cb.onSuccess(value));
    }

    static void fail(ResultCallback<?> cb, int code, String description) {
        if (cb != null) post(() -> cb.onFailure(new ErrorInfo(code, description)));
    }

    private void event(java.util.function.Consumer<RtmClientListener> e) {
        if (listener != null) post(() -> e.accept(listener));
    }

    /**
     * The token is not checked here, unlike the real SDK, which fails the log-in on an invalid or
     * expired token.
     */
    public void login(String token, String userId, ResultCallback<Void> callback) {
        synchronized (LOCK) {
            if (this.userId != null) {
                fail(callback, 8, "already logged in");
                return;
            }
            RtmClient old = ONLINE.get(userId);
            if (old != null) {
                old.drop();
                old.event(l -> l.onConnectionStateChanged(5, 8)); // aborted: logged in elsewhere
            }
            this.userId = userId;
            ONLINE.put(userId, this);
            event(l -> l.onConnectionStateChanged(3, 2));
            ok(callback, null);
            List<Object[]> pending = OFFLINE.remove(userId);
            if (pending != null) for (Object[] p : pending) receive((RtmMessage) p[1], (String) p[0]);
            status(userId, 0);
        }
    }

    public void logout(ResultCallback<Void> callback) {
        synchronized (LOCK) {
            if (userId != null) {
                drop();
                event(l -> l.onConnectionStateChanged(1, 5));
            }
            ok(callback, null);
        }
    }

    private void drop() {
        for (List<RtmChannel> members : new ArrayList<>(CHANNELS.values()))
            for (RtmChannel c : new ArrayList<>(members)) if (c.client == this) c.leave(null);
        ONLINE.remove(userId, this);
        String id = userId;
        userId = null;
        status(id, 2);
    }

    /** Tells every client subscribed to {@code id} its new status (0 online, 2 offline). */
    private static void status(String id, int state) {
        for (RtmClient c : ONLINE.values())
            if (c.subscribed.contains(id)) c.event(l -> l.onPeersOnlineStatusChanged(Collections.singletonMap(id, state)));
    }

    /**
     * The new token is not checked here, while the real SDK validates it.
     */
    public void renewToken(String token, ResultCallback<Void> callback) {
        if (userId != null) ok(callback, null);
        else fail(callback, 102, "not logged in");
    }

    public RtmMessage createMessage(String text) { return new RtmMessage(1, text); }

    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options, ResultCallback<Void> callback) {
        synchronized (LOCK) {
            if (userId == null) {
                fail(callback, 102, "not logged in");
                return;
            }
            RtmClient peer = ONLINE.get(peerId);
            if (peer != null) {
                peer.receive(message.copy(false), userId);
                ok(callback, null);
            } else if (options != null && options.enableOfflineMessaging) {
                OFFLINE.computeIfAbsent(peerId, k -> new ArrayList<>()).add(new Object[]{userId, message.copy(true)});
                fail(callback, 4, "cached by server");
            } else {
                fail(callback, 3, "peer unreachable");
            }
        }
    }

    private void receive(RtmMessage m, String from) {
        if (m instanceof RtmImageMessage) event(l -> l.onImageMessageReceivedFromPeer((RtmImageMessage) m, from));
        else if (m instanceof RtmFileMessage) event(l -> l.onFileMessageReceivedFromPeer((RtmFileMessage) m, from));
        else event(l -> l.onMessageReceived(m, from));
    }

    /**
     * Log-in is not checked here, so a client that is not logged in still gets an answer, while
     * the real SDK fails the query.
     */
    public void queryPeersOnlineStatus(Set<String> peerIds, ResultCallback<Map<String, Boolean>> callback) {
        Map<String, Boolean> result = new HashMap<>();
        synchronized (LOCK) {
            for (String id : peerIds) result.put(id, ONLINE.containsKey(id));
        }
        ok(callback, result);
    }

    public void subscribePeersOnlineStatus(Set<String> peerIds, ResultCallback<Void> callback) {
        Map<String, Integer> now = new HashMap<>();
        synchronized (LOCK) {
            subscribed.addAll(peerIds);
            for (String id : peerIds) now.put(id, ONLINE.containsKey(id) ? 0 : 2);
        }
        ok(callback, null);
        event(l -> l.onPeersOnlineStatusChanged(now));
    }

    /** "Upload": copies the file into a temp folder and names it by a new media id. */
    private static String upload(String path) throws IOException {
        synchronized (LOCK) {
            if (mediaDir == null) mediaDir = Files.createTempDirectory("rtm-media").toFile();
        }
        String mediaId = UUID.randomUUID().toString();
        File copy = new File(mediaDir, mediaId);
        Files.copy(new File(path).toPath(), copy.toPath());
        synchronized (LOCK) {
            MEDIA.put(mediaId, copy);
        }
        return mediaId;
    }

    public void createImageMessageByUploading(String filePath, RtmRequestId requestId, ResultCallback<RtmImageMessage> callback) {
        try {
            ok(callback, new RtmImageMessage(upload(filePath)));
        } catch (IOException | RuntimeException e) {
            fail(callback, 1, String.valueOf(e));
        }
    }

    public void createFileMessageByUploading(String filePath, RtmRequestId requestId, ResultCallback<RtmFileMessage> callback) {
        try {
            ok(callback, new RtmFileMessage(upload(filePath)));
        } catch (IOException | RuntimeException e) {
            fail(callback, 1, String.valueOf(e));
        }
    }

    public void downloadMediaToFile(String mediaId, String filePath, RtmRequestId requestId, ResultCallback<Void> callback) {
        File src;
        synchronized (LOCK) {
            src = mediaId == null ? null : MEDIA.get(mediaId);
        }
        if (src == null) {
            fail(callback, 1, "no such media " + mediaId);
            return;
        }
        try {
            File dst = new File(filePath);
            if (dst.getParentFile() != null) dst.getParentFile().mkdirs();
            Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
            ok(callback, null);
        } catch (IOException | RuntimeException e) {
            fail(callback, 1, String.valueOf(e));
        }
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener listener) {
        return new RtmChannel(this, channelId, listener);
    }

    public RtmCallManager getRtmCallManager() { return callManager; }
}
