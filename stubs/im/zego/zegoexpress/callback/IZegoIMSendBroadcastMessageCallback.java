// Stand-in for Zego Express 2.x (im.zego.zegoexpress.callback): result of sendBroadcastMessage.
package im.zego.zegoexpress.callback;

public interface IZegoIMSendBroadcastMessageCallback {
    void onIMSendBroadcastMessageResult(int errorCode, long messageID);
}
