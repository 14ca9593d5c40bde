// Stand-in for CameraX <= 1.2 (androidx.camera.core.VideoCapture): there is no camera, so every
// recording fails through OnVideoSavedCallback.onError.
package androidx.camera.core;

import android.net.Uri;

import java.io.File;
import java.util.concurrent.Executor;

public final class VideoCapture extends UseCase {
    public void startRecording(OutputFileOptions outputFileOptions, Executor executor, OnVideoSavedCallback callback) {
        executor.execute(() -> callback.onError(0, "No camera available", null));
    }

    /**
     * Empty, as no recording ever starts; CameraX ends a running recording and saves it.
     */
    public void stopRecording() {
    }

    public interface OnVideoSavedCallback {
        void onVideoSaved(OutputFileResults outputFileResults);

        void onError(int videoCaptureError, String message, Throwable cause);
    }

    public static final class OutputFileOptions {
        private OutputFileOptions() {
        }

        public static final class Builder {
            public Builder(File file) {
            }

            public OutputFileOptions build() {
                return new OutputFileOptions();
            }
        }
    }

    public static class OutputFileResults {
        private final Uri savedUri;

        private OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class Builder {
        /**
         * This setter and setBitRate ignore their value, which CameraX applies to the recording.
         */
        public Builder setVideoFrameRate(int videoFrameRate) {
            return this;
        }

        public Builder setBitRate(int bitRate) {
            return this;
        }

        public VideoCapture build() {
            return new VideoCapture();
        }
    }
}
