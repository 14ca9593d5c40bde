/*
 * Arranges up to six UserVideoView tiles in a grid whose shape depends on how many tiles there
 * are. addUserVideoView builds a tile from VideoUserData and puts the local user's tile first, so
 * that user takes the first slot. The remaining methods find a tile by scanning the children in
 * order and comparing ids, then forward stream updates, start the speaking effect, remove the tile
 * or return its TextureView. Every child is cast to UserVideoView, so only such tiles may be
 * added.
 */
package com.velvotec.knoknok.party.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.velvotec.knoknok.party.data.VideoUserData;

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

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The group always takes the full size it is offered, whatever the measure mode, and
        // measures each child with the override below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 调用父类方法，测量子控件的宽和高
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // 根据父控件传递过来的测量规格计算出自己的宽和高
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(sizeWidth, sizeHeight);
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec,
                                int parentHeightMeasureSpec) {
        // Builds child specs from the parent spec minus padding and the child's own width and
        // height, ignoring margins.
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        int childWidthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec,
                getPaddingLeft() + getPaddingRight(), lp.width);
        int childHeightMeasureSpec = getChildMeasureSpec(parentHeightMeasureSpec,
                getPaddingTop() + getPaddingBottom(), lp.height);

        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        // One tile fills the whole group.
        if(count == 1){
            for(int i=0;i<count;i++){
                UserVideoView child = (UserVideoView)getChildAt(i);
                child.layout(0,0,getWidth(),getHeight());
            }

        }else if(count == 2){
            for(int i=0;i<count;i++){
                UserVideoView child = (UserVideoView)getChildAt(i);
                // Stacks halves: i=0 gives top 0 and bottom h/2; i=1 gives top h/2 and bottom
                // h/(2-1) = h.
                child.layout(0,getHeight()/2 * i,getWidth(),getHeight()/(count-i));
            }
        }else if(count == 3){
            for(int i=0;i<count;i++){
                if(i==0 || i == 1){
                    UserVideoView child = (UserVideoView)getChildAt(i);
                    // The first two tiles split the top half left and right; the third spans the
                    // full bottom half.
                    child.layout(getWidth()/2*i,0,getWidth()/2*(i+1),getHeight()/2);
                }else {
                    UserVideoView child = (UserVideoView)getChildAt(i);
                    child.layout(0,getHeight()/2,getWidth(),getHeight());
                }
            }
        }else if(count == 4){
            int num = getWidth()/2;
            int num1 = getHeight()/2;
            for(int i=0;i<count;i++){
                UserVideoView child = (UserVideoView)getChildAt(i);
                // 2x2 grid: column i%2 and row i/2, e.g. i=3 gives the bottom-right quarter.
                child.layout(num*(i%2),num1*(i/2),num*(i%2+1),num1*(i/2+1));
            }
        }else if(count == 5){
            int num = getWidth()/2;
            int num1 = getHeight()/3;
            for(int i=0;i<count;i++){
                if(i < 4){
                    UserVideoView child = (UserVideoView)getChildAt(i);
                    // The first four tiles fill a 2x2 grid in the top two thirds; the fifth spans
                    // the bottom third.
                    child.layout(num*(i%2),num1*(i/2),num*(i%2+1),num1*(i/2+1));
                }else {
                    UserVideoView child = (UserVideoView)getChildAt(i);
                    child.layout(0,num1*2,getWidth(),getHeight());
                }
            }
        }else if(count == 6){
            int num = getWidth()/2;
            int num1 = getHeight()/3;
            for(int i=0;i<count;i++){
                if(i < 4){
                    UserVideoView child = (UserVideoView)getChildAt(i);
                    child.layout(num*(i%2),num1*(i/2),num*(i%2+1),num1*(i/2+1));
                }else if(i == 4) {
                    UserVideoView child = (UserVideoView)getChildAt(i);
                    // Three rows of two; tiles 4 and 5 share the bottom row.
                    child.layout(0,num1*2,num,getHeight());
                }else {
                    UserVideoView child = (UserVideoView)getChildAt(i);
                    child.layout(num,num1*2,num*2,getHeight());
                }
            }
        }

    }
    private void init() {

    }

    public void addUserVideoView(VideoUserData data,int localUserId){
        UserVideoView videoView = new UserVideoView(getContext());
        videoView.setVideoUserData(data);
        int index = 0;
        // The local user's tile goes to index 0 so onLayout always gives it the first slot; the
        // others are appended in arrival order.
        if(data.getUserId().equals(String.valueOf(localUserId))){
            index = 0;
            addView(videoView,index);
        }else {
            addView(videoView);
        }
        invalidate();
    }
    public void updateExtra(String streamID, String extra){
        int count = getChildCount();
        for(int i=0;i<count;i++){
            UserVideoView child = (UserVideoView)getChildAt(i);
            // Matches the given id against each tile's user id and updates only the first tile
            // that matches.
            if(streamID.equals(child.getUserId())){
                child.updateExtra(streamID, extra);
                break;
            }
        }

    }

    public void speak(String streamID) {
        int count = getChildCount();
        for(int i=0;i<count;i++){
            UserVideoView child = (UserVideoView)getChildAt(i);
            // Matches on stream id; with no match nothing happens.
            if(streamID.equals(child.getStreamID())){
                child.speak();
                break;
            }
        }

    }
    public void delUserVideoView(String userId){
        int count = getChildCount();
        for(int i=0;i<count;i++){
            UserVideoView child = (UserVideoView)getChildAt(i);
            if(userId.equals(child.getUserId())){
                // Removes only the first match; removeViewAt triggers a new layout, so the
                // remaining tiles are rearranged for the new count.
                removeViewAt(i);
                break;
            }
        }
    }
    public TextureView getSurfaceView(String userId){
        int count = getChildCount();
        for(int i=0;i<count;i++){
            UserVideoView child = (UserVideoView)getChildAt(i);
            if(userId.equals(child.getUserId())){
               return child.getSurfaceView();
            }
        }
        // No tile has this user id.
        return null;
    }
}
