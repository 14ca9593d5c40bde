// Stand-in for Zego Express 2.x (im.zego.zegoexpress.callback): result of sendCustomCommand.
package im.zego.zegoexpress.callback;

public interface IZegoIMSendCustomCommandCallback {
    void onIMSendCustomCommandResult(int errorCode);
}
