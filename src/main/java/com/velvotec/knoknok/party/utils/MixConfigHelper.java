/*
 * Builds a RongCloud RTC mix configuration that tiles the local user and the remote users into one
 * canvas, then submits it to the live session. onChange and onUserChange both go through
 * onSubmitChange. That method builds the config with createMixConfig, applies it through
 * setMixConfig, and passes the asynchronous result to whatever callback setCallback stored.
 * release clears that callback so later results are dropped. The canvas takes its size from the
 * Activity window and its frame rate from the SDK's local source config. setLayout then places the
 * local user plus up to five remote users into halves or thirds of that canvas.
 */
package com.velvotec.knoknok.party.utils;

import android.app.Activity;

import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.callback.RongRTCResultUICallBack;
import cn.rongcloud.rtc.config.RongCenterConfig;
import cn.rongcloud.rtc.room.RongRTCLiveInfo;
import cn.rongcloud.rtc.room.RongRTCMixConfig;
import cn.rongcloud.rtc.room.RongRTCMixConfig.CustomLayoutList;
import cn.rongcloud.rtc.room.RongRTCMixConfig.MediaConfig;
import cn.rongcloud.rtc.room.RongRTCMixConfig.MediaConfig.VideoConfig;
import cn.rongcloud.rtc.room.RongRTCRoom;
import cn.rongcloud.rtc.stream.local.RongRTCLocalSourceManager;

import com.velvotec.knoknok.common.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理合流布局切换的逻辑
 */
public class MixConfigHelper {

    private static final String TAG = "MixConfigHelper";
    /**
     * Optional listener for setMixConfig results. When it is null, success and failure are
     * silently ignored; release sets it back to null.
     */
    private RongRTCResultUICallBack mCallback;
    private RongRTCLiveInfo mLiveInfo;
    private final RongRTCRoom mRTCRoom;
    /**
     * Used only to read the window width and height, which size both the canvas and every tile.
     */
    private Activity mContext;

    public MixConfigHelper(RongRTCLiveInfo info, RongRTCRoom room, Activity activity) {
        mLiveInfo = info;
        mRTCRoom = room;
        mContext = activity;
    }

    /**
     * Builds and submits the layout, then returns the config. The returned value is what was sent,
     * not proof that the server accepted it; acceptance arrives later through mCallback.
     */
    public RongRTCMixConfig onChange(List<String> userList) {
        return onSubmitChange(userList);
    }

    public void release() {
        mCallback = null;
    }

    /**
     * Same submission as onChange, but the built config is discarded.
     */
    public void onUserChange(List<String> userList) {
        this.onSubmitChange(userList);
    }

    /**
     * 确认修改
     */
    private RongRTCMixConfig onSubmitChange(List<String> userList) {
        RongRTCMixConfig mixConfig = createMixConfig(userList);
        // mCallback is read when the UI callback fires, not when the config is submitted. A
        // callback that is set or cleared after this call therefore still decides who gets
        // notified.
        mLiveInfo.setMixConfig(mixConfig, new RongRTCResultUICallBack() {


            @Override
            public void onUiSuccess() {
                if (mCallback != null) {
                    mCallback.onSuccess();
                }
            }

            @Override
            public void onUiFailed(RTCErrorCode errorCode) {
                if (mCallback != null) {
                    mCallback.onFailed(errorCode);
                }
            }
        });

        return mixConfig;
    }

    /**
     * The host is always the local user, and all sizes come from the current window. For example,
     * a 1080x1920 window gives a 1080x1920 canvas, and the tiles are fractions of it.
     */
    public RongRTCMixConfig createMixConfig(List<String> userList) {
        RongRTCMixConfig config = new RongRTCMixConfig();
        config.setLayoutMode(RongRTCMixConfig.MixLayoutMode.CUSTOM);
        config.setHostUserId(mRTCRoom.getLocalUser().getUserId());
        MediaConfig mediaConfig = new MediaConfig();
        VideoConfig videoConfig = new VideoConfig();
        VideoConfig.VideoLayout videoLayout = new VideoConfig.VideoLayout();
        // The frame rate is taken from the global local-source config, so the mixed stream uses
        // the FPS configured there.
        RongCenterConfig config1 = RongRTCLocalSourceManager.getInstance().getRongRTCConfig();
        videoLayout.setWidth(ScreenUtil.getWindowWidth(mContext));
        videoLayout.setHeight(ScreenUtil.getWindowHeight(mContext));
        videoLayout.setFps(config1.getVideoFPS());
        videoConfig.setVideoLayout(videoLayout);
        // 合流视屏的渲染模式，FILL为图片自动填充至宽高，CROP为图片按宽高比例适配充满屏幕，分辨率越高越清晰，本质类似scaleType。
        videoConfig.setExtend(new VideoConfig.VideoExtend(RongRTCMixConfig.VideoRenderMode.CROP));
        mediaConfig.setVideoConfig(videoConfig);
        config.setMediaConfig(mediaConfig);

        // Starts empty; setLayout appends one tile per participant and returns the same list.
        ArrayList<CustomLayoutList.CustomLayout> customLayoutList = new ArrayList<>();
        //根据不同人数设置不同的布局
        config.setCustomLayouts(setLayout(userList, customLayoutList));
        return config;
    }

    /**
     * 根据人数设置不同的布局
     */
    private ArrayList<CustomLayoutList.CustomLayout> setLayout(List<String> userList, ArrayList<CustomLayoutList.CustomLayout> customLayoutList) {
        // With no remote users, the local user fills the whole canvas. A list longer than five
        // matches no branch, so the returned list stays empty.
        if (userList == null || userList.isEmpty()) {
            customLayoutList.add(createCustomLayout(mRTCRoom.getLocalUser().getUserId(), 0, 0, ScreenUtil.getWindowWidth(mContext), ScreenUtil.getWindowHeight(mContext)));
        } else if (userList.size() == 1) {
            // One remote user gives top and bottom halves. For a 1080x1920 window, the local user
            // is at (0,0,1080,960) and the remote user at (0,960,1080,960).
            customLayoutList.add(createCustomLayout(mRTCRoom.getLocalUser().getUserId(), 0, 0, ScreenUtil.getWindowWidth(mContext), ScreenUtil.getWindowHeight(mContext) / 2));
            customLayoutList.add(createCustomLayout(userList.get(0), 0, ScreenUtil.getWindowHeight(mContext) / 2, ScreenUtil.getWindowWidth(mContext), ScreenUtil.getWindowHeight(mContext) / 2));
        } else if (userList.size() == 2) {
            // Two remote users: the local user takes the top-left quarter, the first remote user
            // the top-right quarter, and the second remote user the whole bottom half.
            customLayoutList.add(createCustomLayout(mRTCRoom.getLocalUser().getUserId(), 0, 0, ScreenUtil.getWindowWidth(mContext) / 2, ScreenUtil.getWindowHeight(mContext) / 2));
            for (int j = 0; j < userList.size(); j++) {
                if (j == 0) {
                    customLayoutList.add(createCustomLayout(userList.get(j), ScreenUtil.getWindowWidth(mContext) / 2, 0, ScreenUtil.getWindowWidth(mContext) / 2, ScreenUtil.getWindowHeight(mContext) / 2));
                } else {
                    customLayoutList.add(createCustomLayout(userList.get(j), 0, ScreenUtil.getWindowHeight(mContext) / 2, ScreenUtil.getWindowWidth(mContext), ScreenUtil.getWindowHeight(mContext) / 2));
                }
            }
        } else if (userList.size() == 3) {
            // Three remote users fill a 2x2 grid in list order after the local user: top-right,
            // then bottom-left, then bottom-right.
            customLayoutList.add(createCustomLayout(mRTCRoom.getLocalUser().getUserId(), 0, 0, ScreenUtil.getWindowWidth(mContext) / 2, ScreenUtil.getWindowHeight(mContext) / 2));
            for (int j = 0; j < userList.size(); j++) {
                if (j == 0) {
                    customLayoutList.add(createCustomLayout(userList.get(j), ScreenUtil.getWindowWidth(mContext) / 2, 0, ScreenUtil.getWindowWidth(mContext) / 2, ScreenUtil.getWindowHeight(mContext) / 2));
                } else if (j == 1) {
                    customLayoutList.add(createCustomLayout(userList.get(j), 0, ScreenUtil.getWindowHeight(mContext) / 2, ScreenUtil.getWindowWidth(mContext) / 2, ScreenUtil.getWindowHeight(mContext) / 2));
                } else {
                    customLayoutList.add(createCustomLayout(userList.get(j), ScreenUtil.getWindowWidth(mContext) / 2, ScreenUtil.getWindowHeight(mContext) / 2, ScreenUtil.getWindowWidth(mContext) / 2, ScreenUtil.getWindowHeight(mContext) / 2));
                }
            }
        } else if (userList.size() == 4) {
            // Four remote users use three rows of height H/3. The local user and the first remote
            // user share the top row, the second and third share the middle, and the fourth spans
            // the full width of the bottom row. For H=1920, the rows start at 0, 640 and 1280.
            customLayoutList.add(createCustomLayout(mRTCRoom.getLocalUser().getUserId(), 0, 0, ScreenUtil.getWindowWidth(mContext) / 2, ScreenUtil.getWindowHeight(mContext) / 3));
            for (int j = 0; j < userList.size(); j++) {
                if (j == 0) {
                    customLayoutList.add(createCustomLayout(userList.get(j), ScreenUtil.getWindowWidth(mContext) / 2, 0, ScreenUtil.getWindowWidth(mContext) / 2, ScreenUtil.getWindowHeight(mContext) / 3));
                } else if (j == 1) {
                    customLayoutList.add(createCustomLayout(userList.get(j), 0, ScreenUtil.getWindowHeight(mContext) / 3, ScreenUtil.getWindowWidth(mContext) / 2, ScreenUtil.getWindowHeight(mContext) / 3));
                } else if (j == 2) {
                    customLayoutList.add(createCustomLayout(userList.get(j), ScreenUtil.getWindowWidth(mContext) / 2, ScreenUtil.getWindowHeight(mContext) / 3, ScreenUtil.getWindowWidth(mContext) / 2, ScreenUtil.getWindowHeight(mContext) / 3));
                } else {
                    // The offset is (H/3)*2 in integer arithmetic. For H=1000, the bottom row
                    // starts at 666 and is 333 tall.
                    customLayoutList.add(createCustomLayout(userList.get(j), 0, ScreenUtil.getWindowHeight(mContext) / 3 * 2, ScreenUtil.getWindowWidth(mContext), ScreenUtil.getWindowHeight(mContext) / 3));
                }
            }
        } else if (userList.size() == 5) {
            // Five remote users fill a two-column, three-row grid in reading order, with the local
            // user in the first cell.
            customLayoutList.add(createCustomLayout(mRTCRoom.getLocalUser().getUserId(), 0, 0, ScreenUtil.getWindowWidth(mContext) / 2, ScreenUtil.getWindowHeight(mContext) / 3));
            for (int j = 0; j < userList.size(); j++) {
                if (j == 0) {
                    customLayoutList.add(createCustomLayout(userList.get(j), ScreenUtil.getWindowWidth(mContext) / 2, 0, ScreenUtil.getWindowWidth(mContext) / 2, ScreenUtil.getWindowHeight(mContext) / 3));
                } else if (j == 1) {
                    customLayoutList.add(createCustomLayout(userList.get(j), 0, ScreenUtil.getWindowHeight(mContext) / 3, ScreenUtil.getWindowWidth(mContext) / 2, ScreenUtil.getWindowHeight(mContext) / 3));
                } else if (j == 2) {
                    customLayoutList.add(createCustomLayout(userList.get(j), ScreenUtil.getWindowWidth(mContext) / 2, ScreenUtil.getWindowHeight(mContext) / 3, ScreenUtil.getWindowWidth(mContext) / 2, ScreenUtil.getWindowHeight(mContext) / 3));
                } else if (j == 3) {
                    customLayoutList.add(createCustomLayout(userList.get(j), 0, ScreenUtil.getWindowHeight(mContext) / 3 * 2, ScreenUtil.getWindowWidth(mContext) / 2, ScreenUtil.getWindowHeight(mContext) / 3));
                } else {
                    customLayoutList.add(createCustomLayout(userList.get(j), ScreenUtil.getWindowWidth(mContext) / 2, ScreenUtil.getWindowHeight(mContext) / 3 *2, ScreenUtil.getWindowWidth(mContext) / 2, ScreenUtil.getWindowHeight(mContext) / 3));
                }
            }
        }

        return customLayoutList;
    }

    /**
     * Wraps one tile. (x, y) is the top-left corner and width and height are its size, all in
     * pixels of the canvas set in createMixConfig.
     */
    public CustomLayoutList.CustomLayout createCustomLayout(String userId, int x, int y, int width, int height) {
        CustomLayoutList.CustomLayout customLayout = new CustomLayoutList.CustomLayout();
        customLayout.setUserId(userId);
        customLayout.setX(x);
        customLayout.setY(y);
        customLayout.setWidth(width);
        customLayout.setHeight(height);
        return customLayout;
    }

    public RongRTCResultUICallBack getCallback() {
        return mCallback;
    }

    /**
     * Can be set before or after a submission, because the result handler reads the field only
     * when the result arrives.
     */
    public void setCallback(RongRTCResultUICallBack mCallback) {
        this.mCallback = mCallback;
    }

}
