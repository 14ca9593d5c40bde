/*
 * Draws a round touch button (an outer ring, a white inner disc and a row of nine vertical bars)
 * and animates it through a press-to-record cycle. A press runs a 200 ms shrink animation. When
 * that ends, the state switches to Recording and a 30-second progress sweep and a repeating bar
 * pulse start. When the sweep finishes, a 200 ms grow animation restores the resting look and
 * reports End. The animator callbacks write startPercent, percent and linePercent, and onDraw
 * reads them, so every frame reflects whichever animator last ran.
 */
package com.velvotec.knoknok.widget.input

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import com.blankj.utilcode.util.SizeUtils
import com.velvotec.knoknok.R
import java.util.ArrayList

class VoiceTouchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Drawing is driven by these phases: Start draws the resting bar shape, Recording adds the
     * progress arc and the pulse, and End draws the resting shape again while the disc grows back.
     */
    enum class RecordState {
        Start, Recording, End
    }

    /**
     * Size in pixels used when the parent does not force an exact size.
     */
    private val defaultSize = 100
    private var mRecordState = RecordState.Start
    private var circleColor = 0
    private var proColor = 0

    /**
     * Ring stroke in pixels. mRectF is inset by half of it so the stroke stays inside the view,
     * and the bars use two thirds of it.
     */
    private var circleWidth = 0f
    private lateinit var mBgArcPaint: Paint
    private lateinit var mBgPaint: Paint
    private lateinit var mLinePaint: Paint
    private lateinit var mRectF: RectF
    private lateinit var mCenterPoint: Point
    /**
     * 0 at rest and 1 fully pressed. It shrinks the white disc by up to startEndDistance and
     * flattens the bars.
     */
    private var startPercent = 0f //开始比例
    /**
     * Fraction of the 30-second sweep, set by mAnimator.
     */
    private var percent = 0f//进度比例
    /**
     * Runs 0..8 from lineAnimator; the bar at index 8 - linePercent is drawn short while
     * recording.
     */
    private var linePercent = 0 //第几条线开始扩散
    private var indexPercent = 0
    private var animTime = 0L
    private var startEndDistance = 0
    private var lineDistance = 0

    /**
     * Half-heights in pixels of the nine bars, symmetric around the middle one; the first entry is
     * also the minimum half-height every bar keeps.
     */
    private val linHeight = ArrayList<Float>()

    var listener: (RecordState) -> Unit = {}


    init {
        // Attributes are read by index: 0 is the ring colour, 1 the ring width and 2 the progress
        // and bar colour, with red and 10 as defaults.
        val ty = context.obtainStyledAttributes(attrs, R.styleable.CircleProgress)
        circleColor = ty.getColor(0, Color.RED)
        proColor = ty.getColor(2, Color.RED)
        // 画笔的线宽,默认为10
        circleWidth = ty.getDimension(1, 10f)

        mRectF = RectF()
        mCenterPoint = Point()

        startEndDistance = SizeUtils.dp2px(12f)
        lineDistance = SizeUtils.dp2px(6f)
        // Must follow the attribute reads, because the paints copy circleColor, proColor and
        // circleWidth when they are built.
        initPaint()

        initAnimator()

        linHeight.add(8f)
        linHeight.add(20f)
        linHeight.add(15f)
        linHeight.add(20f)
        linHeight.add(60f)
        linHeight.add(15f)
        linHeight.add(45f)
        linHeight.add(15f)
        linHeight.add(8f)
    }

    private fun initPaint() {
        mBgArcPaint = Paint()
        mBgArcPaint.isAntiAlias = true
        mBgArcPaint.color = circleColor
        mBgArcPaint.style = Paint.Style.STROKE
        mBgArcPaint.strokeWidth = circleWidth
        mBgArcPaint.strokeCap = Paint.Cap.ROUND

        mLinePaint = Paint()
        mLinePaint.isAntiAlias = true
        mLinePaint.color = proColor
        mLinePaint.style = Paint.Style.STROKE
        // A 10 px ring gives bars about 6.67 px wide.
        mLinePaint.strokeWidth = (circleWidth / 3) * 2
        mLinePaint.strokeCap = Paint.Cap.ROUND

        mBgPaint = Paint()
        mBgPaint.isAntiAlias = true
        mBgPaint.color = Color.WHITE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            measureSize(widthMeasureSpec, defaultSize),
            measureSize(heightMeasureSpec, defaultSize)
        )
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The Recording branch recolours this paint to proColor, so it is reset on every frame
        // before the background ring is drawn.
        mBgArcPaint.color = circleColor
        canvas?.drawArc(mRectF, 0f, 360f, false, mBgArcPaint)
        // The radius uses width only. At startPercent 0 it equals half the width and covers the
        // whole ring stroke, so the ring appears only while pressed. With width 100 and a 36 px
        // distance, it shrinks to 14 at startPercent 1.
        val bgDistance = width / 2 - startEndDistance * startPercent
        canvas?.drawCircle(mCenterPoint.x.toFloat(), mCenterPoint.y.toFloat(), bgDistance, mBgPaint)
        when (mRecordState) {
            RecordState.Start -> {
                startDrawLine(canvas)
            }
            RecordState.Recording -> {
                mBgArcPaint.color = proColor
                // The sweep starts at 270°, the top, and runs clockwise; at 7.5 s percent is 0.25,
                // giving a 90° arc.
                canvas?.drawArc(mRectF, 270f, 360 * percent, false, mBgArcPaint)
                recordDrawLine(canvas)
            }
            RecordState.End -> {
                startDrawLine(canvas)
            }
        }
    }

    private fun recordDrawLine(canvas: Canvas?) {
        // During the first and last 10% of the sweep (3 s each) the bars keep their resting shape
        // instead of pulsing.
        if (percent.toDouble() <= 0.1 || percent.toDouble() >= 0.9) {
            startDrawLine(canvas)
            return
        }
        var index = 0
        // Every bar gets the minimum half-height, except the one at 8 - linePercent, which drops
        // to 20% of it. Since index 8 sits leftmost, the short bar walks from left to right as
        // linePercent rises.
        val startHeight = linHeight[0]
        // drawLines takes four floats per segment: x0, y0, x1, y1.
        val pts = FloatArray(linHeight.size * 4)
        // With nine bars this is 4, so bar 4 is centred and each step shifts by gap plus stroke
        // width.
        val linH = linHeight.size / 2
        for (h in linHeight) {
            var height = startHeight
            val pointX: Float = mCenterPoint.x - (index - linH) * (lineDistance + mLinePaint.strokeWidth)

            if (index == 8 - linePercent) {
                height = 0.2f * startHeight
            }
            pts[index * 4] = pointX // 左上x坐标
            pts[index * 4 + 1] = mCenterPoint.y + height
            pts[index * 4 + 2] = pointX
            pts[index * 4 + 3] = mCenterPoint.y - height
            index += 1
        }
        canvas?.drawLines(pts, mLinePaint)
    }

    fun startDrawLine(canvas: Canvas?) {
        var index = 0
        val startHeight = linHeight[0]
        val pts = FloatArray(linHeight.size * 4)
        val linH = linHeight.size / 2
        for (h in linHeight) {
            // Blends each bar between its full height and the minimum. Bar 60 at startPercent 0.5
            // gives (60 - 8) * 0.5 + 8 = 34 half-height.
            val height = (h - startHeight) * (1 - startPercent)
            val pointX = mCenterPoint.x - (index - linH) * (lineDistance + mLinePaint.strokeWidth)
            pts[index * 4] = pointX // 左上x坐标
            pts[index * 4 + 1] = mCenterPoint.y + height + startHeight
            pts[index * 4 + 2] = pointX
            pts[index * 4 + 3] = mCenterPoint.y - height - startHeight
            index += 1
        }
        canvas?.drawLines(pts, mLinePaint)
    }

    /**
     * Returning true claims the gesture, so ACTION_UP is delivered here after ACTION_DOWN.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                startRecord()
            }
            MotionEvent.ACTION_UP -> {
                stop()
            }

        }
        return true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The arc rectangle spans the view minus half the stroke on each side, so a circle results
        // only when w equals h.
        mCenterPoint.x = w / 2
        mCenterPoint.y = h / 2
        mRectF.left = 0.0f + circleWidth / 2
        mRectF.top = 0.0f + circleWidth / 2
        mRectF.right = w - circleWidth / 2
        mRectF.bottom = h - circleWidth / 2
    }

    private lateinit var mAnimator: ValueAnimator
    private lateinit var startAnimator: ValueAnimator
    private lateinit var endAnimator: ValueAnimator
    private lateinit var lineAnimator: ValueAnimator

    /**
     * Called from init. The animators refer to each other only inside listeners, which run after
     * all four exist.
     */
    fun initAnimator() {
        startAnimator = ValueAnimator.ofFloat(0f, 1f)
            .apply {
                duration = 200
                addUpdateListener {
                    startPercent = it.animatedValue as Float
                    invalidate()
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        listener(mRecordState)
                    }

                    // Chains the recording phase: the sweep drives redraws, and the bar pulse
                    // advances in parallel.
                    override fun onAnimationEnd(animation: Animator) {
                        mRecordState = RecordState.Recording
                        mAnimator.start()
                        lineAnimator.start()
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }

        mAnimator = ValueAnimator.ofFloat(0f, 1f)
            .apply {
                // Linear over 30 s, so percent maps directly to elapsed time.
                duration = 30 * 1000
                interpolator = LinearInterpolator()
                addUpdateListener {
                    percent = it.animatedValue as Float
                    if (((percent * 1000).toInt() % 8) == 0) {
                        indexPercent++
                    }
                    invalidate()
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    // Runs on natural completion and also when stop() calls end(), so either path
                    // grows the disc back.
                    override fun onAnimationEnd(animation: Animator) {
                        mRecordState = RecordState.End
                        endAnimator.start()
                        lineAnimator.end()
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }

        endAnimator = ValueAnimator.ofFloat(0f, 1f)
            .apply {
                duration = 200
                addUpdateListener {
                    // Runs startPercent back from 1 to 0, the reverse of the press animation.
                    startPercent = 1 - it.animatedValue as Float
                    invalidate()
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // The listener receives End here, after the release animation, not at the
                        // moment of release.
                        listener(mRecordState)
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }

        // Steps roughly every 250 ms and loops forever. It does not invalidate on its own, because
        // mAnimator's updates trigger the redraws.
        lineAnimator = ValueAnimator.ofInt(0, 8)
            .apply {
                duration = 2000
                repeatCount = -1
                interpolator = LinearInterpolator()
                addUpdateListener {
                    linePercent = it.animatedValue as Int
                }
            }
    }

    fun startRecord() {
        mRecordState = RecordState.Start
        // The start listener reports Start to the listener when this begins.
        startAnimator.start()
    }

    /**
     * end() fires onAnimationEnd. An early release ends startAnimator, which starts mAnimator,
     * which is then ended, so the full chain to endAnimator still runs.
     */
    fun stop() {
        if (startAnimator.isRunning) {
            startAnimator.end()
        }
        if (mAnimator.isRunning) {
            mAnimator.end()
        }
        mRecordState = RecordState.End
    }

    /**
     * EXACTLY uses the given size, AT_MOST caps the default (limit 80 gives 80, limit 200 gives
     * 100), and any other mode keeps the default.
     */
    private fun measureSize(measureSpec: Int, defaultSize: Int): Int {
        var specSize: Int
        val specMode = MeasureSpec.getMode(measureSpec)
        val measuredSize = MeasureSpec.getSize(measureSpec)
        specSize = defaultSize
        specSize = when (specMode) {
            MeasureSpec.EXACTLY -> measuredSize
            MeasureSpec.AT_MOST -> specSize.coerceAtMost(measuredSize)
            MeasureSpec.UNSPECIFIED -> specSize
            else -> specSize
        }
        return specSize
    }

    /**
     * Same effect as assigning listener directly.
     */
    fun setRecordListener(e: (RecordState) -> Unit) {
        listener = e
    }
}
