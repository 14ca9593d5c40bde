// Stand-in for Zego Express 2.x (im.zego.zegoexpress.ZegoExpressEngine): rooms, their users, streams,
// broadcast messages and custom commands kept in this JVM and shared by every engine created in the
// process (each createEngine makes another client). No audio or video: devices only keep their
// switches. Events are posted to the main Looper and read the handler set at delivery time.
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback;
import im.zego.zegoexpress.callback.IZegoPublisherSetStreamExtraInfoCallback;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import org.json.JSONObject;

public class ZegoExpressEngine {
    private static final int NOT_IN_ROOM = 1; // any non-zero code is a failure for the callers

    private static class Room {
        final Map<ZegoExpressEngine, ZegoRoomConfig> members = new LinkedHashMap<>();
        final List<ZegoStream> streams = new ArrayList<>();
    }

    private static final Object LOCK = new Object();
    private static final Map<String, Room> ROOMS = new HashMap<>();
    private static long messageIds;
    private static ZegoExpressEngine current;

    private IZegoEventHandler handler;
    private final Map<String, ZegoUser> rooms = new LinkedHashMap<>();
    private ZegoStream published;
    private String publishedRoom;
    private String extraInfo;
    private boolean microphoneMuted;
    private boolean speakerMuted;

    private ZegoExpressEngine(IZegoEventHandler handler) { this.handler = handler; }

    /**
     * The config is dropped here, whereas the real SDK applies it to the engines created after the
     * call.
     */
    public static void setEngineConfig(ZegoEngineConfig config) {}

    /**
     * The profile is ignored here, while the real SDK uses its app ID, app sign and scenario to
     * set up the engine.
     */
    public static ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler handler) {
        synchronized (LOCK) {
            return current = new ZegoExpressEngine(handler);
        }
    }

    /** Leaves the rooms of the engine created last; it stays usable afterwards. */
    public static void destroyEngine(IZegoDestroyCompletionCallback callback) {
        ZegoExpressEngine e;
        synchronized (LOCK) {
            e = current;
        }
        if (e != null) e.logoutRoom();
        if (callback != null) post(callback::onDestroyCompletion);
    }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    private void emit(Consumer<IZegoEventHandler> e) {
        post(() -> {
            IZegoEventHandler h = handler;
            if (h != null) e.accept(h);
        });
    }

    /** Emits to every member of the room but this engine, for those passing {@code notify}. */
    private void others(Room r, boolean onlyNotified, Consumer<IZegoEventHandler> e) {
        for (Map.Entry<ZegoExpressEngine, ZegoRoomConfig> m : r.members.entrySet())
            if (m.getKey() != this && (!onlyNotified || m.getValue().isUserStatusNotify)) m.getKey().emit(e);
    }

    private static void count(Room r, String roomID) {
        int n = r.members.size();
        for (ZegoExpressEngine m : r.members.keySet()) m.emit(h -> h.onRoomOnlineUserCountUpdate(roomID, n));
    }

    private static <T> ArrayList<T> list(T item) {
        ArrayList<T> l = new ArrayList<>();
        l.add(item);
        return l;
    }

    private static ZegoStream copy(ZegoStream s) {
        ZegoStream c = new ZegoStream();
        c.streamID = s.streamID;
        c.user = s.user;
        c.extraInfo = s.extraInfo;
        return c;
    }

    public void setEventHandler(IZegoEventHandler handler) { this.handler = handler; }

    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config) {
        ZegoRoomConfig cfg = config != null ? config : new ZegoRoomConfig();
        synchronized (LOCK) {
            Room r = ROOMS.computeIfAbsent(roomID, k -> new Room());
            if (r.members.containsKey(this)) return;
            ArrayList<ZegoUser> users = new ArrayList<>();
            for (ZegoExpressEngine m : r.members.keySet()) users.add(m.rooms.get(roomID));
            ArrayList<ZegoStream> streams = new ArrayList<>();
            for (ZegoStream s : r.streams) streams.add(copy(s));
            r.members.put(this, cfg);
            rooms.put(roomID, user);
            emit(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTING, 0, new JSONObject()));
            emit(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTED, 0, new JSONObject()));
            if (cfg.isUserStatusNotify && !users.isEmpty()) emit(h -> h.onRoomUserUpdate(roomID, ZegoUpdateType.ADD, users));
            if (!streams.isEmpty()) emit(h -> h.onRoomStreamUpdate(roomID, ZegoUpdateType.ADD, streams, new JSONObject()));
            others(r, true, h -> h.onRoomUserUpdate(roomID, ZegoUpdateType.ADD, list(user)));
            count(r, roomID);
        }
    }

    public void logoutRoom() {
        synchronized (LOCK) {
            for (String roomID : new ArrayList<>(rooms.keySet())) logoutRoom(roomID);
        }
    }

    public void logoutRoom(String roomID) {
        synchronized (LOCK) {
            Room r = ROOMS.get(roomID);
            if (r == null || !r.members.containsKey(this)) return;
            if (published != null && roomID.equals(publishedRoom)) stopPublishingStream();
            r.members.remove(this);
            ZegoUser user = rooms.remove(roomID);
            others(r, true, h -> h.onRoomUserUpdate(roomID, ZegoUpdateType.DELETE, list(user)));
            count(r, roomID);
            if (r.members.isEmpty()) ROOMS.remove(roomID);
        }
    }

    /** Publishes into the room logged in first. */
    public void startPublishingStream(String streamID) {
        synchronized (LOCK) {
            if (rooms.isEmpty()) {
                emit(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, NOT_IN_ROOM, new JSONObject()));
                return;
            }
            if (published != null) stopPublishingStream();
            String roomID = rooms.keySet().iterator().next();
            ZegoStream s = new ZegoStream();
            s.streamID = streamID;
            s.user = rooms.get(roomID);
            s.extraInfo = extraInfo;
            ROOMS.get(roomID).streams.add(s);
            published = s;
            publishedRoom = roomID;
            emit(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISHING, 0, new JSONObject()));
            others(ROOMS.get(roomID), false, h -> h.onRoomStreamUpdate(roomID, ZegoUpdateType.ADD, list(copy(s)), new JSONObject()));
        }
    }

    public void stopPublishingStream() {
        synchronized (LOCK) {
            if (published == null) return;
            ZegoStream s = published;
            String roomID = publishedRoom;
            published = null;
            publishedRoom = null;
            Room r = ROOMS.get(roomID);
            r.streams.remove(s);
            emit(h -> h.onPublisherStateUpdate(s.streamID, ZegoPublisherState.NO_PUBLISH, 0, new JSONObject()));
            others(r, false, h -> h.onRoomStreamUpdate(roomID, ZegoUpdateType.DELETE, list(copy(s)), new JSONObject()));
        }
    }

    public void setStreamExtraInfo(String extraInfo, IZegoPublisherSetStreamExtraInfoCallback callback) {
        synchronized (LOCK) {
            this.extraInfo = extraInfo;
            if (published != null) {
                ZegoStream s = published;
                s.extraInfo = extraInfo;
                String roomID = publishedRoom;
                others(ROOMS.get(roomID), false, h -> h.onRoomStreamExtraInfoUpdate(roomID, list(copy(s))));
            }
        }
        if (callback != null) post(() -> callback.onPublisherSetStreamExtraInfoResult(0));
    }

    /**
     * The canvas is ignored and nothing is rendered, unlike the real SDK, which draws the played
     * video into it.
     */
    public void startPlayingStream(String streamID, ZegoCanvas canvas) {
        boolean found = false;
        synchronized (LOCK) {
            for (String roomID : rooms.keySet())
                for (ZegoStream s : ROOMS.get(roomID).streams) found |= s.streamID.equals(streamID);
        }
        ZegoPlayerState state = found ? ZegoPlayerState.PLAYING : ZegoPlayerState.PLAY_REQUESTING;
        emit(h -> h.onPlayerStateUpdate(streamID, state, 0, new JSONObject()));
    }

    public void stopPlayingStream(String streamID) {
        emit(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.NO_PLAY, 0, new JSONObject()));
    }

    /**
     * Empty here, while the real SDK shows the local camera preview in the canvas until
     * stopPreview is called.
     */
    public void startPreview(ZegoCanvas canvas) {}

    public void stopPreview() {}

    /**
     * Only the flag is kept here, while in the real SDK muting also stops the microphone audio
     * from being sent.
     */
    public void muteMicrophone(boolean mute) { microphoneMuted = mute; }

    public boolean isMicrophoneMuted() { return microphoneMuted; }

    /**
     * Only the flag is kept here, while the real SDK also silences the audio of every played
     * stream.
     */
    public void muteSpeaker(boolean mute) { speakerMuted = mute; }

    public boolean isSpeakerMuted() { return speakerMuted; }

    /**
     * These camera and video calls do nothing here, while the real SDK applies them to the capture
     * device and the published video.
     */
    public void mutePublishStreamVideo(boolean mute) {}

    public void enableCamera(boolean enable) {}

    public void useFrontCamera(boolean enable) {}

    /** No sound is captured here, so no sound level is ever reported. */
    public void startSoundLevelMonitor(int millisecond) {}

    public void sendBroadcastMessage(String roomID, String message, IZegoIMSendBroadcastMessageCallback callback) {
        long id;
        synchronized (LOCK) {
            Room r = ROOMS.get(roomID);
            ZegoUser from = rooms.get(roomID);
            if (r == null || from == null) {
                if (callback != null) post(() -> callback.onIMSendBroadcastMessageResult(NOT_IN_ROOM, 0));
                return;
            }
            ZegoBroadcastMessageInfo info = new ZegoBroadcastMessageInfo();
            info.message = message;
            info.messageID = id = ++messageIds;
            info.sendTime = System.currentTimeMillis();
            info.fromUser = from;
            others(r, false, h -> h.onIMRecvBroadcastMessage(roomID, list(info)));
        }
        if (callback != null) post(() -> callback.onIMSendBroadcastMessageResult(0, id));
    }

    /** An empty or null user list sends to everyone else in the room. */
    public void sendCustomCommand(String roomID, String command, ArrayList<ZegoUser> toUserList, IZegoIMSendCustomCommandCallback callback) {
        synchronized (LOCK) {
            Room r = ROOMS.get(roomID);
            ZegoUser from = rooms.get(roomID);
            if (r == null || from == null) {
                if (callback != null) post(() -> callback.onIMSendCustomCommandResult(NOT_IN_ROOM));
                return;
            }
            for (ZegoExpressEngine m : r.members.keySet()) {
                if (m == this) continue;
                boolean to = toUserList == null || toUserList.isEmpty();
                if (!to) for (ZegoUser u : toUserList) to |= u.userID.equals(m.rooms.get(roomID).userID);
                if (to) m.emit(h -> h.onIMRecvCustomCommand(roomID, from, command));
            }
        }
        if (callback != null) post(() -> callback.onIMSendCustomCommandResult(0));
    }
}
