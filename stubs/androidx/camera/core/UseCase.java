// Stand-in for CameraX <= 1.2 (androidx.camera.core.UseCase): base of Preview, ImageCapture, VideoCapture.
package androidx.camera.core;

public abstract class UseCase {
}
