// Stand-in for RongCloud RTCLib 3.x (cn.rongcloud.rtc.room.RongRTCMixConfig): how the streams of a
// live broadcast are laid out.
package cn.rongcloud.rtc.room;

import java.util.ArrayList;

/**
 * The setters only store their values and nothing here reads them, so the layout has no effect; in
 * RongCloud it sets the layout of the mixed stream.
 */
public class RongRTCMixConfig {
    private MixLayoutMode layoutMode;
    private String hostUserId;
    private MediaConfig mediaConfig;
    private ArrayList<CustomLayoutList.CustomLayout> customLayouts;

    public void setLayoutMode(MixLayoutMode layoutMode) {
        this.layoutMode = layoutMode;
    }

    public void setHostUserId(String hostUserId) {
        this.hostUserId = hostUserId;
    }

    public void setMediaConfig(MediaConfig mediaConfig) {
        this.mediaConfig = mediaConfig;
    }

    public void setCustomLayouts(ArrayList<CustomLayoutList.CustomLayout> customLayouts) {
        this.customLayouts = customLayouts;
    }

    /**
     * Only CUSTOM here; the RongCloud enum has more layout modes.
     */
    public enum MixLayoutMode {
        CUSTOM
    }

    /**
     * Only CROP here; the RongCloud enum has more render modes.
     */
    public enum VideoRenderMode {
        CROP
    }

    public static class MediaConfig {
        private VideoConfig videoConfig;

        public void setVideoConfig(VideoConfig videoConfig) {
            this.videoConfig = videoConfig;
        }

        public static class VideoConfig {
            private VideoLayout videoLayout;
            private VideoExtend extend;

            public void setVideoLayout(VideoLayout videoLayout) {
                this.videoLayout = videoLayout;
            }

            public void setExtend(VideoExtend extend) {
                this.extend = extend;
            }

            public static class VideoLayout {
                private int width;
                private int height;
                private int fps;

                public void setWidth(int width) {
                    this.width = width;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public void setFps(int fps) {
                    this.fps = fps;
                }
            }

            public static class VideoExtend {
                private final VideoRenderMode renderMode;

                public VideoExtend(VideoRenderMode renderMode) {
                    this.renderMode = renderMode;
                }
            }
        }
    }

    public static class CustomLayoutList {
        public static class CustomLayout {
            private String userId;
            private int x;
            private int y;
            private int width;
            private int height;

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setX(int x) {
                this.x = x;
            }

            public void setY(int y) {
                this.y = y;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public void setHeight(int height) {
                this.height = height;
            }
        }
    }
}
