/*
 * A View that owns a 2-second ValueAnimator running from 0 to 1. Every animation frame stores the
 * current fraction in mPercent and calls invalidate, and start() runs the animation once. All
 * constructors delegate down to the three-argument one, which reads, and then recycles, the
 * RippleView styleable and creates the animator. onDraw hands off to View's default drawing.
 */
package com.velvotec.knoknok.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.velvotec.knoknok.R

/**
 * 水波纹效果
 *
 */
class RippleView : View {

    /**
     * The latest animated fraction, in the range 0 to 1.
     */
    private var mPercent: Float = 0f

    constructor(context: Context) : this(context, null) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context,
        attrs,
        0){
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ){
        initStyle(context, attrs)
        initAnimator()
        init()
    }

    private fun init() {
    }

    private fun initPaint() {

    }

    private fun initStyle(
        context: Context,
        attrs: AttributeSet?
    ) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RippleView)
        array.recycle()
    }

    /**
     * Every constructor reaches the three-argument one, which calls initAttributeSet's counterpart
     * initAnimator, so this is assigned before start() can run.
     */
    private lateinit var mAnimator: ValueAnimator

    private fun initAnimator() {
        mAnimator = ValueAnimator.ofFloat(0f, 1f)
        // No repeat count is set, so each start() plays one 2000 ms pass.
        mAnimator.duration = 2000
        mAnimator.addUpdateListener(object: ValueAnimator.AnimatorUpdateListener{
            override fun onAnimationUpdate(animation: ValueAnimator) {
                // The cast to Float holds because the animator was made with ofFloat.
                mPercent = animation.animatedValue as Float
                invalidate()
            }
        })
        mAnimator.addListener(object :Animator.AnimatorListener{
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    public fun start() {
        mAnimator.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }


}
