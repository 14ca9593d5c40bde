// Stand-in for Zego Express 2.x (im.zego.zegoexpress.callback): result of setStreamExtraInfo.
package im.zego.zegoexpress.callback;

public interface IZegoPublisherSetStreamExtraInfoCallback {
    void onPublisherSetStreamExtraInfoResult(int errorCode);
}
