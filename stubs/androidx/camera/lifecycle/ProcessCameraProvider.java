// Stand-in for CameraX <= 1.2 (androidx.camera.lifecycle.ProcessCameraProvider): no camera on the
// JVM; it binds use cases to a camera that gives no picture (captures fail through their callbacks).
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        // Ignores its arguments, whereas CameraX binds the use cases to the selected camera.
        return () -> torch -> Futures.immediateFuture(null);
    }

    public void unbindAll() {
    }

    public boolean hasCamera(CameraSelector cameraSelector) {
        // Always true here, whereas CameraX checks for a matching camera.
        return true;
    }
}
