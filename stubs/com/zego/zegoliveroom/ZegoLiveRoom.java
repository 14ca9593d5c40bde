// Stand-in for the old ZegoLiveRoom SDK (com.zego.zegoliveroom.ZegoLiveRoom): no media or room
// service here. Logging in succeeds with no streams in the room, room messages are sent, ending a
// guest's live succeeds; publishing, playing and devices do nothing; join-live requests get no answer.
package com.zego.zegoliveroom;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.zego.zegoliveroom.callback.IZegoEndJoinLiveCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoResponseCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.im.IZegoIMCallback;
import com.zego.zegoliveroom.callback.im.IZegoRoomMessageCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

public class ZegoLiveRoom {
    private String roomId;
    private long messageId;

    public static boolean setUser(String userId, String userName) {
        return true;
    }

    /**
     * This callback is dropped, as are those of the setters below, so events such as
     * onStreamUpdated, onKickOut or onRecvRoomMessage never fire, whereas the SDK reports them.
     */
    public boolean setZegoRoomCallback(IZegoRoomCallback callback) {
        return true;
    }

    public boolean setZegoLivePublisherCallback(IZegoLivePublisherCallback callback) {
        return true;
    }

    public boolean setZegoLivePlayerCallback(IZegoLivePlayerCallback callback) {
        return true;
    }

    public boolean setZegoIMCallback(IZegoIMCallback callback) {
        return true;
    }

    public void setRoomConfig(boolean audienceCreateRoom, boolean userStateUpdate) {
    }

    public boolean loginRoom(String roomId, int role, IZegoLoginCompletionCallback callback) {
        this.roomId = roomId;
        post(() -> callback.onLoginCompletion(0, new ZegoStreamInfo[0]));
        return true;
    }

    public boolean logoutRoom() {
        roomId = null;
        return true;
    }

    public boolean respondJoinLiveReq(int seq, int rspResult) {
        return true;
    }

    public boolean requestJoinLive(IZegoResponseCallback callback) {
        return true;
    }

    public boolean endJoinLive(String userId, IZegoEndJoinLiveCallback callback) {
        String room = roomId;
        post(() -> callback.onEndJoinLive(0, room));
        return true;
    }

    /**
     * The content goes nowhere, so no other user in the room receives it, unlike the SDK, which
     * delivers room messages to the room's other users.
     */
    public boolean sendRoomMessage(int type, int category, String content, IZegoRoomMessageCallback callback) {
        String room = roomId;
        long id = ++messageId;
        if (callback != null) post(() -> callback.onSendRoomMessage(0, room, id));
        return true;
    }

    public boolean enableMic(boolean enable) {
        return true;
    }

    public boolean enableCamera(boolean enable) {
        return true;
    }

    public boolean setFrontCam(boolean front) {
        return true;
    }

    public boolean setPreviewView(View view) {
        return true;
    }

    public boolean setPreviewViewMode(int mode) {
        return true;
    }

    public boolean startPreview() {
        return true;
    }

    public boolean stopPreview() {
        return true;
    }

    public boolean updateStreamExtraInfo(String extraInfo) {
        return true;
    }

    public boolean startPublishing(String streamId, String title, int flag, String extraInfo) {
        return true;
    }

    public boolean stopPublishing() {
        return true;
    }

    public boolean startPlayingStream(String streamId, View view) {
        return true;
    }

    public boolean setViewMode(int mode, String streamId) {
        return true;
    }

    public boolean stopPlayingStream(String streamId) {
        return true;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
