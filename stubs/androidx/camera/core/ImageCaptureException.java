// Stand-in for CameraX <= 1.2 (androidx.camera.core.ImageCaptureException).
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    /**
     * Drops the error code, which CameraX keeps.
     */
    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
    }
}
