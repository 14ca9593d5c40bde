/*
 * A round record button: a ring with a white rounded shape inside it, which on long press runs a
 * short shrink animation, then a 15 second progress sweep drawn over the ring, then a grow-back
 * animation. Update listeners write mStartPercent (how far the inner shape is inset) and mPercent
 * (the sweep fraction), and onDraw reads them; mRecordState decides whether the sweep is drawn.
 * Releasing the finger calls stop(), which ends any running animator early. Ending an animator
 * fires its end listener, so the next stage, onFinish and the grow-back run as if time had run
 * out.
 */
package com.velvotec.knoknok.widget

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

/**
 * Acts as its own click and long-click listener and forwards both to mListener.
 */
class PublishRecordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr),View.OnClickListener,View.OnLongClickListener{

    private lateinit var mBgArcPaint: Paint
    private lateinit var mBgPaint: Paint
    private lateinit var mRectF: RectF
    private var circleColor: Int = 0 //ring color
    private var proColor: Int = 0 //progress color
    private var circleWidth: Float = 0.toFloat() //ring width

    private lateinit var mCenterPoint: Point


    /**
     * 起始圆距离比例尺边的距离
     */
    private var mStartEndDistance: Int = 0

    private var mLineDistance: Int = 0


    /**
     * Inset fraction of the inner shape, driven 0→1 by startAnimator and 1→0 by endAnimator;
     * onDraw caps what it uses at 0.2.
     */
    private var mStartPercent: Float = 0f

    /**
     * Elapsed fraction of the recording, 0..1; onDraw turns it into a sweep of mPercent * 360
     * degrees.
     */
    private var mPercent: Float = 0f

    private lateinit var mAnimator: ValueAnimator

    private lateinit var startAnimator: ValueAnimator
    private lateinit var endAnimator: ValueAnimator


    private var indexPercent: Int = 0

    private var mAnimTime: Long = 0

    enum class RecordState {
        Start, Recording, End
    }

    /**
     * Only Recording makes onDraw paint the progress arc.
     */
    private var mRecordState = RecordState.Start

    init {
        init(context, attrs)
    }

    /**
     * Pixel size used for wrap_content or unspecified measure specs.
     */
    private val defaultSize = 100

    /**
     * @descrption rewrite the method, auto call when the view size change
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mCenterPoint.x = w / 2
        mCenterPoint.y = h / 2

        // Insetting by half the stroke keeps the whole ring inside the view; with w = 200 and
        // circleWidth = 10 the rect spans 5..195.
        mRectF.left = circleWidth / 2 //left
        mRectF.top = circleWidth / 2 //top
        mRectF.right = w - circleWidth / 2 //right
        mRectF.bottom = h - circleWidth / 2 //bottom
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Attributes are read by index; the defaults are red for both colours and a 10 px ring.
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgress)
        circleColor = a.getColor(0, Color.RED)
        proColor = a.getColor(2, Color.RED)
        circleWidth = a.getDimension(1, 10f)

        //init all attributes
        mRectF = RectF()
        mCenterPoint = Point()

        mStartEndDistance = SizeUtils.dp2px(10f)
        mLineDistance = SizeUtils.dp2px(6f)

        initPaint()
        initAnimator()
        // Returning false leaves the event to the normal click and long-click handling, which the
        // view's own listeners rely on.
        setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    // On press, a message 0 is posted to the view's handler. On release, recording
                    // is ended; nothing is removed from that window-wide handler, since
                    // removeMessages(0) would also drop every posted Runnable (their what is 0).
                    handler.sendEmptyMessage(0)
                } else if (event?.action == MotionEvent.ACTION_UP) {
                    // Runs on every release, whether or not a long press started a recording.
                    stop()
                }
                return false
            }
        })
        this.setOnClickListener(this)
        this.setOnLongClickListener(this)
    }

    private fun initPaint() {
        //ring style
        mBgArcPaint = Paint()
        mBgArcPaint.isAntiAlias = true
        mBgArcPaint.color = circleColor
        mBgArcPaint.style = Paint.Style.STROKE
        mBgArcPaint.strokeWidth = circleWidth
        // Round caps give the progress arc rounded ends.
        mBgArcPaint.strokeCap = Paint.Cap.ROUND

        mBgPaint = Paint()
        mBgPaint.isAntiAlias = true
        mBgPaint.color = Color.WHITE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = measureSize(widthMeasureSpec, defaultSize)
        val heightSize = measureSize(heightMeasureSpec, defaultSize)
        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The paint is shared with the progress arc, which switches it to proColor, so the ring
        // colour is restored on every draw.
        mBgArcPaint.color = circleColor
        canvas?.drawArc(mRectF, 0f, 360f, false, mBgArcPaint)

        // The inner shape starts mStartEndDistance inside each edge, so maxRadius is half its
        // side; width 200 with a 30 px distance gives 70.
        val maxRadius = (width / 2 - mStartEndDistance).toFloat()

        val rectF = RectF()
        // The clamp is written back to the field, so while endAnimator counts 1→0 the shape stays
        // fully shrunk until the value drops below 0.2, the last 80 ms.
        if (mStartPercent > 0.2) {
            mStartPercent = 0.2f
        }
        rectF.left = mStartEndDistance + mStartPercent * maxRadius
        rectF.top = mStartEndDistance + mStartPercent * maxRadius
        rectF.right = width.toFloat() - mStartEndDistance - mStartPercent * maxRadius
        rectF.bottom = height.toFloat() - mStartEndDistance - mStartPercent * maxRadius

        // The corner radius is maxRadius * (1 - 3p): at p = 0 it is half the side, a circle; at p
        // = 0.2 it is 0.4 * maxRadius, a rounded square.
        canvas?.drawRoundRect(
            rectF,
            maxRadius - maxRadius * mStartPercent * 3,
            maxRadius - mStartPercent * maxRadius * 3,
            mBgPaint
        )


        when (mRecordState) {
            RecordState.Recording -> {
                mBgArcPaint.color = proColor
                val sweepAngle = mPercent * 360
                // 270 degrees is the top of the ring, so the sweep grows clockwise from twelve
                // o'clock.
                canvas?.drawArc(mRectF, 270f, sweepAngle, false, mBgArcPaint)
            }
            else -> {
            }
        }
    }

    fun initAnimator() {
        startAnimator = ValueAnimator.ofFloat(0f, 1f)
        startAnimator.duration = 400
        startAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator?) {
                mStartPercent = animation?.animatedValue as Float
                invalidate()
            }
        })
        startAnimator.addListener(object : Animator.AnimatorListener {
            // The progress stage starts only after the shrink has ended, including when stop()
            // forces that end.
            override fun onAnimationEnd(animation: Animator?) {
                mRecordState = RecordState.Recording
                mAnimator.start()
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })

        mAnimator = ValueAnimator.ofFloat(0f, 1f)
        // Linear timing makes mPercent proportional to the time recorded over the full 15 seconds.
        mAnimator.duration = 15000
        mAnimator.interpolator = LinearInterpolator()

        mAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator?) {
                mPercent = animation?.animatedValue as Float
                if ((mPercent * 1000).toInt() % 8 == 0) {
                    indexPercent += 1
                }
                invalidate()
            }
        })

        mAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

            // Fires both when the 15 seconds run out and when stop() calls end(), so onFinish and
            // the grow-back happen in both cases.
            override fun onAnimationEnd(animation: Animator?) {
                mRecordState = RecordState.End
                endAnimator.start()

                mListener?.onFinish()
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })

        endAnimator = ValueAnimator.ofFloat(0f, 1f)
        endAnimator.duration = 400
        endAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator?) {
                // Reverses the shrink by counting the inset back from 1 to 0.
                mStartPercent = 1 - (animation?.animatedValue as Float)
                invalidate()
            }
        })
        endAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })
    }

    fun startRecord() {
        // Resets the state so no sweep is drawn during the shrink.
        mRecordState = RecordState.Start
        startAnimator.start()
    }

    fun stop() {
        // end() jumps an animator to its final value and runs its end listener, so this can set
        // off the later stages synchronously.
        if (startAnimator.isRunning) startAnimator.end()
        if (mAnimator.isRunning) mAnimator.end()
        // Set after the end() calls so that End holds once stop() returns.
        mRecordState = RecordState.End
    }

    /**
     * measure view`s size
     */
    private fun measureSize(measureSpec: Int, defaultSize: Int): Int {
        // EXACTLY uses the given size, AT_MOST caps defaultSize at it, and any other mode uses
        // defaultSize; wrap_content with 300 available gives 100.
        var result = 0
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        when (mode) {
            MeasureSpec.EXACTLY -> result = size //size is set exactly
            MeasureSpec.AT_MOST -> result =  //the max value is size
                Math.min(defaultSize, size)
            else -> result = defaultSize
        }
        return result
    }


    private var mListener: OnRecordListener? = null

    fun setOnRecordListener(listener: OnRecordListener) {
        mListener = listener
    }

    /**
     * Callbacks the host receives for a tap, for the start of a recording and for its end.
     */
    interface OnRecordListener {
        fun onClick()
        fun onLongClick()
        fun onFinish()
    }

    override fun onClick(v: View?) {
        mListener?.onClick()
    }

    override fun onLongClick(v: View?): Boolean {
        startRecord()
        mListener?.onLongClick()
        // Consuming the long click keeps a click from also being delivered when the finger lifts.
        return true
    }


}
