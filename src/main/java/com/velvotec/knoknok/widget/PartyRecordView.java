/*
 * Draws a fixed-size round record button. When idle it shows a white dot inside a white ring.
 * While recording it shows a red dot, a translucent ring and a white arc that sweeps clockwise
 * from the top as recording time passes. onDraw requests a new frame each time to animate the arc.
 * Once the recording limit passes, the view switches back to idle and notifies the listener.
 * startRecord and stopRecord switch between the two states.
 */
package com.velvotec.knoknok.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.velvotec.knoknok.common.utils.ScreenUtil;

public class PartyRecordView extends View {

    private Paint solidCirclePaint;
    private Paint annulusPaint;
    private Paint progressPaint;

    private int solidCircleColor;
    private int recordSolidCircleColor;

    private int recordAnnulusColor;

    /**
     * These pixel defaults are replaced in init by dp conversions.
     */
    private int solidCircleSize = 14;
    private int size = 25;
    private int annulusWidth = 2;

    /**
     * Recording limit in milliseconds (30 seconds), compared in onDraw against elapsed wall-clock
     * time.
     */
    private int recordTime = 30000;

    private long startTime;

    private boolean isRecording = false;
    private OnSelectListener onSelectListener;

    public PartyRecordView(Context context) {
        this(context, null);
    }

    public PartyRecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PartyRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure specs are ignored, so the view is always a 25dp square whatever the layout
        // asks for.
        setMeasuredDimension(ScreenUtil.dip2px(getContext(), 25f), ScreenUtil.dip2px(getContext(), 25f));
    }

    private void init() {
        size = ScreenUtil.dip2px(getContext(), 25f);
        solidCircleSize = ScreenUtil.dip2px(getContext(), 14f);
        annulusWidth = ScreenUtil.dip2px(getContext(), 2f);
        solidCircleColor = Color.parseColor("#ffffff");
        recordSolidCircleColor = Color.parseColor("#E02020");
        recordAnnulusColor = Color.parseColor("#4DFFFFFF");

        solidCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        solidCirclePaint.setColor(solidCircleColor);

        annulusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        annulusPaint.setColor(solidCircleColor);
        annulusPaint.setStyle(Paint.Style.STROKE);
        annulusPaint.setStrokeWidth(annulusWidth);

        // progressPaint keeps its white colour in both states; only the dot and ring paints change
        // colour in onDraw.
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(solidCircleColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(annulusWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isRecording) {
            solidCirclePaint.setColor(recordSolidCircleColor);
            canvas.drawCircle(getWidth() / 2
                    , getHeight() / 2
                    , solidCircleSize / 2
                    , solidCirclePaint);

            annulusPaint.setColor(recordAnnulusColor);
            // The oval is inset by the stroke width on every side so the centred stroke stays
            // inside the view; on a 25dp view with a 2dp stroke the path spans 2dp to 23dp.
            RectF rectF = new RectF(0 + annulusWidth
                    , 0 + annulusWidth
                    , getWidth() - annulusWidth
                    , getHeight() - annulusWidth);
            canvas.drawArc(rectF,
                    0,
                    360,
                    false,
                    annulusPaint);

            // The sweep angle is elapsed time over the limit times 360, starting at -90 (the top).
            // For example, 15000 ms gives 15000/30000*360 = 180 degrees, a half circle.
            long progress = System.currentTimeMillis() - startTime;
            if (progress <= recordTime) {
                canvas.drawArc(rectF,
                        -90,
                        (float) progress / recordTime * 360,
                        false,
                        progressPaint);
            } else {
                // The flag is cleared before the callback, so stop is fired once; later frames
                // take the idle branch.
                isRecording = false;
                if (onSelectListener != null) {
                    onSelectListener.stop();
                }
            }

            // Requesting another frame keeps the arc moving; the loop ends once isRecording is
            // false, because the idle branch never invalidates.
            invalidate();
        } else {
            solidCirclePaint.setColor(solidCircleColor);
            canvas.drawCircle(getWidth() / 2
                    , getHeight() / 2
                    , solidCircleSize / 2
                    , solidCirclePaint);

            annulusPaint.setColor(solidCircleColor);
            canvas.drawArc(new RectF(0 + annulusWidth
                            , 0 + annulusWidth
                            , getWidth() - annulusWidth
                            , getHeight() - annulusWidth),
                    0,
                    360,
                    false,
                    annulusPaint);
        }
    }

    public void startRecord() {
        isRecording = true;
        // The clock resets on every call, so calling this again while recording restarts the
        // progress from zero.
        startTime = System.currentTimeMillis();
        invalidate();
    }

    public void stopRecord() {
        // Stopping by hand does not call the listener.
        isRecording = false;
        invalidate();
    }

    /**
     * stop is called only when the time limit runs out, from within onDraw.
     */
    public interface OnSelectListener {
        void stop();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
