/*
 * Hosts up to six per-user video tiles and arranges them in a fixed grid chosen by how many tiles
 * are present. addUserVideoView builds each tile, records its data in a map keyed by user id and
 * adds it as a child. The lookup methods walk the children to find the tile whose user id or
 * stream id matches, then pass the update to that tile. delUserVideoView removes both the map
 * entry and the tile. Tile clicks are passed to a single listener as the tile's user id.
 */
package com.velvotec.knoknok.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.velvotec.knoknok.party.data.InteractionData;
import com.velvotec.knoknok.party.data.VideoUserData;

import java.util.HashMap;

public class VideoViewGroup extends ViewGroup {

    public VideoViewGroup(Context context) {
        this(context, null);
    }

    public VideoViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * 用户点击监听
     */
    public interface OnUserClickListener {
        /**
         * Receives the user id of the tile that was tapped.
         */
        public void onClick(int userId);
    }

    /**
     * Data of each added user keyed by user id; isHaveUser answers from here rather than from the
     * children.
     */
    private HashMap<Integer, VideoUserData> userDataMap = new HashMap<>();
    //点击监听
    private OnUserClickListener onUserClickListener;

    private void init() {
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // The group always reports the full offered size, whatever the spec modes, after each
        // child has been measured against that spec.
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        // Each child spec comes from the parent spec, the padding and the child's LayoutParams;
        // onLayout later sets the real bounds, so these sizes only guide the child's own
        // measurement.
        final LayoutParams lp = child.getLayoutParams();
        final int childWidthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec,
                getPaddingLeft() + getPaddingRight(), lp.width);
        final int childHeightMeasureSpec = getChildMeasureSpec(parentHeightMeasureSpec,
                getPaddingLeft() + getPaddingRight(), lp.height);
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Each branch tiles the group for an exact child count, so with zero or more than six
        // children nothing is laid out. Integer division can leave a pixel unused at the right or
        // bottom edge of the grid cells.
        int childCount = getChildCount();
        if (childCount == 1) {
            for (int i = 0; i < childCount; i++) {
                UserVideoView userVideoView = (UserVideoView) getChildAt(i);
                userVideoView.layout(0, 0, getWidth(), getHeight());
            }
        } else if (childCount == 2) {
            for (int i = 0; i < childCount; i++) {
                UserVideoView userVideoView = (UserVideoView) getChildAt(i);
                // With height 1000, child 0 gets top 0 and bottom 1000/2 = 500. Child 1 gets top
                // 500 and bottom 1000/1 = 1000, giving two full-width halves stacked vertically.
                userVideoView.layout(0, getHeight() / 2 * i, getWidth(), getHeight() / (childCount - i));
            }
        } else if (childCount == 3) {
            for (int i = 0; i < childCount; i++) {
                // The first two children split the top half side by side, and the third spans the
                // full width of the bottom half.
                if (i == 0 || i == 1) {
                    UserVideoView userVideoView = (UserVideoView) getChildAt(i);
                    userVideoView.layout(getWidth() / 2 * i, 0, getWidth() / 2 * (i + 1), getHeight() / 2);
                } else {
                    UserVideoView userVideoView = (UserVideoView) getChildAt(i);
                    userVideoView.layout(0, getHeight() / 2, getWidth(), getHeight());
                }
            }
        } else if (childCount == 4) {
            int childW = getWidth() / 2;
            int childH = getHeight() / 2;
            for (int i = 0; i < childCount; i++) {
                UserVideoView userVideoView = (UserVideoView) getChildAt(i);
                // Children fill a 2x2 grid row by row; index 3 gives col 1, row 1, the
                // bottom-right quarter.
                int col = i % 2;
                int row = i / 2;
                userVideoView.layout(col * childW, row * childH, (col + 1) * childW, (row + 1) * childH);
            }
        } else if (childCount == 5) {
            int childW = getWidth() / 2;
            // Three rows: the first four children fill the 2x2 top two-thirds and the fifth spans
            // the bottom third at full width, reaching getHeight() so it absorbs any rounding
            // remainder.
            int childH = getHeight() / 3;
            for (int i = 0; i < childCount; i++) {
                if (i < 4) {
                    UserVideoView userVideoView = (UserVideoView) getChildAt(i);
                    int col = i % 2;
                    int row = i / 2;
                    userVideoView.layout(col * childW, row * childH, (col + 1) * childW, (row + 1) * childH);
                } else {
                    UserVideoView userVideoView = (UserVideoView) getChildAt(i);
                    userVideoView.layout(0, 2 * childH, getWidth(), getHeight());
                }
            }
        } else if (childCount == 6) {
            int childW = getWidth() / 2;
            int childH = getHeight() / 3;
            for (int i = 0; i < childCount; i++) {
                // The top four cells match the five-child case, while the bottom third is split
                // into two half-width tiles.
                if (i < 4) {
                    UserVideoView userVideoView = (UserVideoView) getChildAt(i);
                    int col = i % 2;
                    int row = i / 2;
                    userVideoView.layout(col * childW, row * childH, (col + 1) * childW, (row + 1) * childH);
                } else if (i == 4) {
                    //第五个孩子
                    UserVideoView userVideoView = (UserVideoView) getChildAt(i);
                    userVideoView.layout(0, 2 * childH, childW, getHeight());
                } else {
                    //第六个孩子
                    UserVideoView userVideoView = (UserVideoView) getChildAt(i);
                    userVideoView.layout(childW, 2 * childH, 2 * childW, getHeight());
                }
            }
        }
    }

    public void addUserVideoView(VideoUserData videoUserData, int currentUserId) {
        // The request is ignored once six tiles exist, the largest count onLayout arranges.
        if (getChildCount() >= 6) {
            return;
        }
        // A repeated user id replaces the earlier map entry.
        userDataMap.put(videoUserData.getUserId(), videoUserData);
        UserVideoView userVideoView = new UserVideoView(getContext());
        userVideoView.setVideoUserData(videoUserData);
        userVideoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after the tile was added still
                // receives its clicks.
                if (onUserClickListener != null) {
                    onUserClickListener.onClick(videoUserData.getUserId());
                }
            }
        });
        // The current user's tile goes to index 0, so it takes the first cell in onLayout and is
        // drawn beneath the others; other tiles are appended.
        if (videoUserData.getUserId() == currentUserId) {
            //当前用户放在最底层
            addView(userVideoView, 0);
        } else {
            // From Lollipop on, Z equals the user id, so tiles of higher ids draw above lower ones
            // regardless of index.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                userVideoView.setZ(videoUserData.getUserId());
            }
            addView(userVideoView);
        }
        invalidate();
    }


    public void updateExtra(int userId, String extraInfo) {
        // Only the first tile with a matching user id is updated; without a match the call does
        // nothing.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            UserVideoView userVideoView = (UserVideoView) getChildAt(i);
            int userVideId = userVideoView.getUserId();
            if (userId == userVideId) {
                userVideoView.updateExtra(userId, extraInfo);
                return;
            }
        }
    }

    /**
     * 互动显示
     */
    public void showInteraction(InteractionData interaction) {
        int childCount = getChildCount();
        // Same lookup as updateExtra, matching the interaction's user id and passing its gift data
        // to the tile.
        for (int i = 0; i < childCount; i++) {
            UserVideoView userVideoView = (UserVideoView) getChildAt(i);
            int userVideId = userVideoView.getUserId();
            if (interaction.getUserId() == userVideId) {
                com.velvotec.knoknok.party.data.GiftData data = interaction.getData();
                userVideoView.showInteraction(data);
                return;
            }
        }
    }

    /**
     * 说话
     */
    public void speak(String streamId) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            UserVideoView userVideoView = (UserVideoView) getChildAt(i);
            String sId = userVideoView.getStreamID();
            // Matches by stream id rather than user id; streamId must not be null because equals
            // is called on it.
            if (streamId.equals(sId)) {
                userVideoView.speak();
                return;
            }
        }
    }


    /**
     * 是否已有该用户
     */
    public boolean isHaveUser(int userId) {
        // Answers from the map, so a user turned away by the six-tile check in addUserVideoView is
        // reported as absent.
        if (userDataMap.containsKey(userId)) {
            return true;
        }
        return false;
    }

    /**
     * 删除用户
     */
    public void delUserVideoView(int userId) {
        userDataMap.remove(userId);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            UserVideoView userVideoView = (UserVideoView) getChildAt(i);
            int userVideId = userVideoView.getUserId();
            if (userId == userVideId) {
                // Removing shifts later children down one index, and the next onLayout uses the
                // layout for the smaller count.
                removeViewAt(i);
                return;
            }
        }
    }

    /**
     * Returns null when no tile has that user id.
     */
    public TextureView getSurfaceView(int userId) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            UserVideoView userVideoView = (UserVideoView) getChildAt(i);
            int userVideId = userVideoView.getUserId();
            if (userId == userVideId) {
                return userVideoView.getSurfaceView();
            }
        }
        return null;
    }

    public void setOnUserClickListener(OnUserClickListener onUserClickListener) {
        this.onUserClickListener = onUserClickListener;
    }

    /**
     * 是否已满
     */
    public boolean isFull() {
        // Six is the same cap that addUserVideoView enforces.
        if (getChildCount() >= 6) {
            return true;
        }
        return false;
    }
}
