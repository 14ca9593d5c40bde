// Stand-in for CameraX <= 1.2 (androidx.camera.core.CameraControl).
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {
    /**
     * CameraX also declares zoom and focus calls here; this stub has only the torch.
     */
    ListenableFuture<Void> enableTorch(boolean torch);
}
