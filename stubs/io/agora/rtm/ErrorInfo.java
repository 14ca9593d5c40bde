// Stand-in for Agora RTM 1.x (io.agora.rtm): error code and description handed to ResultCallback.onFailure.
package io.agora.rtm;

public class ErrorInfo {
    private final int code;
    private final String description;

    public ErrorInfo(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getErrorCode() { return code; }

    public String getErrorDescription() { return description; }

    @Override
    public String toString() { return code + " " + description; }
}
