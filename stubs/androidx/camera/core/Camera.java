// Stand-in for CameraX <= 1.2 (androidx.camera.core.Camera).
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();
}
