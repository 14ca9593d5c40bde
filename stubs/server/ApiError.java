// Stand-in for the app's REST server (not available): an error answer {"code":code,"resultMsg":msg,"data":null}.
package server;

public class ApiError extends Exception {
    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
