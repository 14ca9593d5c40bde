package com.velvotec.knoknok.widget.gift

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.TimeInterpolator
import android.view.View
import android.widget.TextView

/**
 * Animators of the gift banners.
 */
object GiftAnimationUtil {

    /**
     * Slides target horizontally from star to end.
     */
    fun createFlyFromLtoR(
        target: View, star: Float, end: Float, duration: Int, interpolator: TimeInterpolator
    ): ObjectAnimator = ObjectAnimator.ofFloat(target, View.TRANSLATION_X, star, end).apply {
        this.duration = duration.toLong()
        this.interpolator = interpolator
    }

    /**
     * Moves target vertically from star to end while it fades out, after startDelay ms.
     */
    fun createFadeAnimator(
        target: View, star: Float, end: Float, duration: Int, startDelay: Int
    ): ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
        target,
        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, star, end),
        PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
    ).apply {
        this.duration = duration.toLong()
        this.startDelay = startDelay.toLong()
    }

    /**
     * Pops the count label once per gift: it repeats num - 1 times after the first play.
     */
    fun scaleGiftNum(target: TextView, num: Int): ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
        target,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1.7f, 0.8f, 1f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.7f, 0.8f, 1f)
    ).apply {
        duration = 480
        repeatCount = maxOf(num - 1, 0)
    }

    /**
     * Starts the banner: both fly-ins together, then the count, then the fade-out and the reset.
     */
    fun startAnimation(
        flyIn: ObjectAnimator,
        flyIn2: ObjectAnimator,
        scale: ObjectAnimator?,
        fadeOut: ObjectAnimator,
        reset: ObjectAnimator
    ): AnimatorSet {
        val set = AnimatorSet()
        val first = set.play(flyIn).with(flyIn2)
        if (scale != null) {
            first.before(scale)
            set.play(fadeOut).after(scale)
        } else {
            set.play(fadeOut).after(flyIn)
        }
        set.play(reset).after(fadeOut)
        set.start()
        return set
    }
}
