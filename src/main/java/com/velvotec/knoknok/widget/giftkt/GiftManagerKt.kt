package com.velvotec.knoknok.widget.giftkt

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Hands queued gifts to free banner views. A gift equal to one being shown adds to that combo.
 */
class GiftManagerKt<T : GiftModel> {
    private val queue = GiftQueueKt<T>()
    private val views = ArrayList<GiftFrameLayoutKt<T>>()
    private val busy = HashSet<GiftFrameLayoutKt<T>>()

    fun addView(view: GiftFrameLayoutKt<T>) {
        views.add(view)
    }

    fun addGift(t: T) {
        val showing = busy.firstOrNull { it.equalsCurrentModel(t) }
        if (showing != null) {
            showing.setRepeatCount(showing.getRepeatCount() + t.giftCount)
            return
        }
        queue.add(t)
        showNext()
    }

    private fun showNext() {
        val view = views.firstOrNull { it !in busy } ?: return
        val t = queue.removeTop() ?: return
        busy.add(view)
        view.setModel(t)
        view.startAnimation(t.giftCount).addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                busy.remove(view)
                showNext()
            }
        })
    }
}
