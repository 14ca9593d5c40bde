/*
 * Shows a party invite as a system overlay banner across the top of the screen, with the inviter's
 * name and avatar, and opens the party when the banner is tapped. All state is static and shared
 * by every call: the window manager, the context, the banner view, the name, avatar and party id,
 * the hide timer and the isShown flag. showFB stores the data, hides the app's tasks from recents,
 * then shows or refreshes the banner. It also restarts a five-second timer whose finish calls
 * hideFloatBox, which removes the banner, clears the state and puts the tasks back in recents.
 * Dragging moves the banner, and a release near where the drag began counts as a tap.
 */
package com.velvotec.knoknok.party.ui;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.ActivityRequest;
import com.velvotec.knoknok.common.ImageLoader;
import com.velvotec.knoknok.common.utils.ScreenUtil;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

public class PartyInviteView {
    /**
     * True from a successful addView until hideFloatBox removes the view; it decides whether
     * showFloatBoxToCall adds a new view or only refreshes the existing one.
     */
    public static Boolean isShown = false;
    private static WindowManager wm;
    /**
     * Saved when a banner is added; hideFloatBox and onClickToResume use it, and while it is null
     * setExcludeFromRecents does nothing.
     */
    private static Context appContext;
    private static View mView;
    private static String mName;
    private static String mAvatar;
    private static CountDownTimer countDownTimer;
    /**
     * Each showFB overwrites this, so a tap opens the most recent invite.
     */
    private static int mPartyId;


    public static void showFB(Context context, String name, String avatar, int id) {
        // These are stored before showFloatBoxToCall because it reads them from the fields, both
        // when adding the banner and when refreshing one already shown.
        mName = name;
        mAvatar = avatar;
        mPartyId = id;
        setExcludeFromRecents(context,true);
        showFloatBoxToCall(context);
        // Cancelling the old timer and starting a new one makes every call restart the five
        // seconds, so a second invite 3 s after the first keeps the banner up for 5 s more instead
        // of 2.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(5 * 1000, 1000) { //5秒后隐藏
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                hideFloatBox();
            }
        };

        countDownTimer.start();
    }

    private static WindowManager.LayoutParams createLayoutParams(Context context) {
        // 获取WindowManager.LayoutParams
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        // Window type by API level: 19 to 23 get the toast type, 26 and above the application
        // overlay type, and all others, both below 19 and 24 to 25, the phone type; for example
        // API 25 gets TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Toast
            params.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // TYPE_APPLICATION_OVERLAY
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            // TYPE_PHONE
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        // Not touch modal lets touches outside the banner reach the windows behind it, and not
        // focusable keeps key input with the app underneath.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        // 背景透明
        params.format = PixelFormat.TRANSLUCENT;

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Uses appContext rather than the parameter, so appContext must already be set, as
        // showFloatBoxToCall does before calling this.
        params.height = ScreenUtil.dip2px(appContext, 120);
        // 位置
        params.gravity = Gravity.TOP;
        final DisplayMetrics mDisplayMetrics = context.getResources().getDisplayMetrics();
        // The horizontal offset starts at the screen width in pixels, and the drag handling adds
        // to it.
        params.x = mDisplayMetrics.widthPixels;
        params.y = 0;


        return params;
    }

    private static View.OnTouchListener createTouchListener() {
        return new View.OnTouchListener() {

            int oldOffsetX;
            int oldOffsetY;
            int tag = 0;
            // 悬浮球 所需成员变量
            float lastX, lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int action = event.getAction();
                float x = event.getX();
                float y = event.getY();
                final LayoutParams layoutParams = (LayoutParams) v.getLayoutParams();
                if (layoutParams == null) {
                    return true;
                }
                if (tag == 0) {
                    oldOffsetX = layoutParams.x; // 偏移量
                    oldOffsetY = layoutParams.y; // 偏移量
                }
                if (action == MotionEvent.ACTION_DOWN) {
                    lastX = x;
                    lastY = y;
                } else if (action == MotionEvent.ACTION_MOVE) {
                    layoutParams.x += (int) (x - lastX) / 3;
                    layoutParams.y += (int) (y - lastY) / 3;
                    tag = 1;
                    wm.updateViewLayout(v, layoutParams);
                } else if (action == MotionEvent.ACTION_UP) {
                    int currentX = layoutParams.x;
                    int currentY = layoutParams.y;
                    if (Math.abs(oldOffsetX - currentX) <= 20 && Math.abs(oldOffsetY - currentY) <= 20) {
                        onClickToResume();
                    } else {
                        tag = 0;
                    }
                }

                return true;
            }
        };
    }

    /**
     * 显示悬浮球
     *
     * @param context 上下文
     */
    public static void showFloatBoxToCall(Context context) {
        // While a banner is shown, only its name and avatar are refreshed, because adding a second
        // view would orphan the first one in the WindowManager.
        if (isShown) {
            if (mView != null) {
                ((TextView) mView.findViewById(R.id.tv_name)).setText(mName);
                ImageLoader.loadAvater(context, mAvatar, (CircleImageView) mView.findViewById(R.id.avater));
            }
            return;
        }
        // The context is saved only when a new banner is added; a refresh while shown keeps the
        // earlier one.
        appContext = context;

        Context mAppContext = appContext;
        // 获取WindowManager
        wm = (WindowManager) mAppContext
                .getSystemService(Context.WINDOW_SERVICE);

        final LayoutParams params = createLayoutParams(appContext);
        mView = LayoutInflater.from(mAppContext).inflate(R.layout.party_notification_popup,
                null);

        // 拖动与点击处理
        mView.setOnTouchListener(new OnTouchListener() {

            // Offsets at the start of a gesture, used on release to tell a tap from a drag; tag is
            // 0 while a new gesture's start still has to be captured.
            int oldOffsetX;
            int oldOffsetY;
            int tag = 0;
            float lastX, lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int action = event.getAction();
                float x = event.getX();
                float y = event.getY();
                // The start offsets are retaken on every event until the first move sets tag, so
                // they hold the position from before the drag.
                if (tag == 0) {
                    oldOffsetX = params.x; // 偏移量
                    oldOffsetY = params.y; // 偏移量
                }
                if (action == MotionEvent.ACTION_DOWN) {
                    lastX = x;
                    lastY = y;
                } else if (action == MotionEvent.ACTION_MOVE) {
                    // The cast applies before the division, so the finger's shift is truncated and
                    // then divided by three: a 31.7 px shift moves the banner 10 px.
                    params.x += (int) (x - lastX) / 3; // 减小偏移量
                    params.y += (int) (y - lastY) / 3; // 减小偏移量
                    tag = 1;
                    if (mView != null) {
                        wm.updateViewLayout(mView, params); // 刷新显示
                    }
                } else if (action == MotionEvent.ACTION_UP) {
                    int currentX = params.x;
                    int currentY = params.y;
                    // A release within 20 px of the start on both axes counts as a tap and opens
                    // the party without hiding the banner. Only a larger drag resets tag, so that
                    // the next gesture captures a new start.
                    if (Math.abs(oldOffsetX - currentX) <= 20
                            && Math.abs(oldOffsetY - currentY) <= 20) {
                        onClickToResume();
                    } else {
                        tag = 0;
                    }
                }

                return true;
            }
        });
        // 添加悬浮窗
        wm.addView(mView, params);
        isShown = true;
        CircleImageView imageView = mView.findViewById(R.id.avater);
        TextView textView = mView.findViewById(R.id.tv_name);
        textView.setText(mName);
        ImageLoader.loadAvater(context, mAvatar, imageView);
    }

    /**
     * 隐藏
     */
    public static void hideFloatBox() {
        // This runs before the isShown check, so recents are restored even when no banner is up.
        setExcludeFromRecents(appContext,false);
        if (isShown) {
            if (mView != null) {
                wm.removeView(mView);
            }
            mView = null;
            isShown = false;
            mView = null;
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }
    }


    public static void onClickToResume() {
        // Uses the context and party id of the last shown invite.
        ActivityRequest.goPartyActivity(appContext,mPartyId);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void setExcludeFromRecents(Context context, boolean isExclude) {
        if (context == null) {
            return;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // AppTask lists exist only from API 21, so below that the call has no effect; every task
        // of the app gets the same flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.AppTask> tasks = am.getAppTasks();
            for (ActivityManager.AppTask task : tasks) {
                task.setExcludeFromRecents(isExclude);
            }
        }
    }


}
