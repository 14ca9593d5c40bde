/*
 * Draws three grey dots in a row at the view's centre. A two-second ValueAnimator shows this view
 * and an attached RelativeLayout while it runs, then hides both when it ends. Construction builds
 * the paint and the animator, and `onSizeChanged` fixes the centre point. Call `setRl` before
 * `start` if the layout should be toggled along with the view. Each animation frame stores its
 * progress in `mPercent` and requests a redraw.
 */
package com.velvotec.knoknok.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.blankj.utilcode.util.SizeUtils

class ChatInputView : View {
    lateinit var mContext: Context
    private var mAnimator: ValueAnimator? = null
    private var mPercent = 0f
    /**
     * Nullable so the view works without a layout attached. Its visibility follows the animation
     * only once `setRl` has set it.
     */
    var inputRl: RelativeLayout? = null
    private lateinit var mCenterPoint: Point
    private lateinit var mCirclePaint: Paint
    constructor(context: Context) : this(context, null) {
        mContext = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        mContext = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        mContext = context
        init()
    }

    private fun init() {
        mCenterPoint = Point()
        initPaint()
        initAnimator()
    }

    private fun initPaint() {
        mCirclePaint = Paint()
        mCirclePaint.isAntiAlias = true // 抗锯齿
        mCirclePaint.color = Color.parseColor("#D8D8D8") // 点颜色
        mCirclePaint.style = Paint.Style.FILL // 样式填充
        mCirclePaint.strokeCap = Paint.Cap.ROUND
    }

    /**
     * Public, and a later call replaces the animator built during construction.
     */
    fun initAnimator() {
        mAnimator = ValueAnimator.ofFloat(0f, 1f)
        mAnimator?.duration = 2000
        mAnimator?.addUpdateListener { animation ->
            mPercent = animation.animatedValue as Float // 当前进度
            invalidate()
        }
        // The view and layout are shown at animation start and set to GONE at the end.
        mAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                visibility = VISIBLE
                inputRl?.visibility = VISIBLE
            }

            override fun onAnimationEnd(animator: Animator) {
                visibility = GONE
                inputRl?.visibility = GONE
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 小圆点半径
        val dotInitRadius = SizeUtils.dp2px(2f).toFloat()
        val foldDistance = SizeUtils.dp2px(6f).toFloat()

        canvas.drawCircle(mCenterPoint.x.toFloat(), mCenterPoint.y.toFloat(), dotInitRadius, mCirclePaint)
        canvas.drawCircle(
            mCenterPoint.x - 2 * dotInitRadius - foldDistance,
            mCenterPoint.y.toFloat(),
            dotInitRadius,
            mCirclePaint
        )
        canvas.drawCircle(
            mCenterPoint.x + 2 * dotInitRadius + foldDistance,
            mCenterPoint.y.toFloat(),
            dotInitRadius,
            mCirclePaint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldRh: Int) {
        super.onSizeChanged(w, h, oldw, oldRh)
        // Until the first size change the centre stays at (0,0), so the dots would be drawn in the
        // top-left corner.
        mCenterPoint.x = w / 2 //中点 x 坐标
        mCenterPoint.y = h / 2 //中点 y 坐标
    }

    fun start() {
        // `initAnimator` runs during construction, so `mAnimator` is set before this call.
        mAnimator!!.start()
    }

    fun setRl(rl: RelativeLayout) {
        inputRl = rl
    }
}
