/*
 * Hides a FloatingActionButton inside a CoordinatorLayout while nested content scrolls one way and
 * brings it back when it scrolls the other. Only vertical nested scrolls are accepted. Positive
 * consumed dy slides the button down out of view, and negative dy returns it to its resting place.
 */
package com.velvotec.knoknok.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabScrollBehavior extends FloatingActionButton.Behavior {

    /**
     * CoordinatorLayout creates behaviors named in layout XML through this (Context, AttributeSet)
     * constructor.
     */
    public FabScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        if (dyConsumed > 0) {
            //向上滑动，隐藏FAB
            animateOut(child);
        } else if (dyConsumed < 0) {
            //向下滑动，显示FAB
            animateIn(child);
        }
    }

    private void animateOut(FloatingActionButton button) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) button.getLayoutParams();
        // Moving down by the height plus the bottom margin clears the parent's bottom edge, e.g.
        // 56 + 16 = 72px.
        int fabBottomMargin = params.bottomMargin;
        //隐藏时使用动画
        button.animate().translationY(button.getHeight() + fabBottomMargin).setInterpolator(new LinearInterpolator()).start();

    }

    private void animateIn(FloatingActionButton button) {
        //显示时以动画移回原位置
        button.animate().translationY(0).setInterpolator(new LinearInterpolator()).start();
    }

    /**
     * The comparison is exact, so a scroll reporting both axes is rejected and no onNestedScroll
     * calls follow for it.
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        //判断是否为垂直滚动
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }
}
