/*
 * Base class for gift banner layouts. Subclasses bind a model, decide whether a new model
 * continues the current combo, keep the combo count and build the animation. They write showing
 * while the animation runs, and callers read it through isShowing.
 */
package com.velvotec.knoknok.widget.giftkt

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

abstract class GiftFrameLayoutKt<T : GiftModel> : RelativeLayout {


     /**
      * This is written by subclass animation listeners, not by this class.
      */
     var showing = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun isShowing(): Boolean {
        return showing
    }

    /**
     * 用于比较是否能够进行combo
     *
     * @param t 数据源
     * @return bool
     */
    abstract fun equalsCurrentModel(t: T): Boolean

    /**
     * combo次数
     * @return 数量
     */
    abstract fun getRepeatCount(): Int

    abstract fun setRepeatCount(repeatCount: Int)

    /**
     * 绑定数据
     *
     * @param model 传入数据源
     */
    abstract fun setModel(model: T)

    /**
     * 播放动画数据
     */
    abstract fun startAnimation(count: Int): AnimatorSet


}
