// Stand-in for Zego Express 2.x (im.zego.zegoexpress.callback): called once destroyEngine is done.
package im.zego.zegoexpress.callback;

public interface IZegoDestroyCompletionCallback {
    void onDestroyCompletion();
}
