// Stand-in for CameraX <= 1.2 (androidx.camera.core.Preview): a preview that never gets frames.
package androidx.camera.core;

public final class Preview extends UseCase {
    /**
     * Ignores the provider, whereas CameraX would request a surface from it.
     */
    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
    }

    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}
