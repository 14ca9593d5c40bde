// Stand-in for CameraX <= 1.2 (androidx.camera.core.AspectRatio).
package androidx.camera.core;

public class AspectRatio {
    public static final int RATIO_4_3 = 0;
    public static final int RATIO_16_9 = 1;
}
