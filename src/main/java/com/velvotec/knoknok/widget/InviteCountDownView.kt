/*
 * Counts down a number of seconds and shows the remainder split into days, hours, minutes and
 * seconds. setTime starts a CountDownTimer and records the absolute deadline on the
 * elapsedRealtime clock in endAt. Detaching cancels the timer, and reattaching restarts it for
 * whatever time is left before endAt, so the countdown keeps its deadline across detach and
 * reattach.
 */
package com.velvotec.knoknok.widget

import android.content.Context
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ViewInviteTimeBinding

class InviteCountDownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    lateinit var bind: ViewInviteTimeBinding

    private var timer: CountDownTimer? = null
    /**
     * Deadline in elapsedRealtime milliseconds; it stays 0 until setTime runs, so attaching before
     * that starts nothing.
     */
    private var endAt = 0L

    init {
        iniView()
    }

    private fun iniView() {
        val view = LayoutInflater.from(context).inflate(R.layout.view_invite_time, this, true)
        bind = ViewInviteTimeBinding.bind(view)
    }


    fun setTime(second: Int) {
        // Ticks every second for the given number of seconds; a second call replaces the
        // running timer.
        timer?.cancel()
        endAt = SystemClock.elapsedRealtime() + second * 1000L
        val countDown = object : CountDownTimer(second * 1000L, 1000L) {

            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 59999 ms left shows 59 seconds.
                showTime((millisUntilFinished / 1000).toInt())
            }

            // Nothing is done at the end, so the display keeps the last ticked value.
            override fun onFinish() {}
        }
        timer = countDown
        countDown.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val left = endAt - SystemClock.elapsedRealtime()
        // Rounds partial seconds up, e.g. 1500 ms left gives (1500 + 999) / 1000 = 2 seconds.
        if (timer == null && left > 0) setTime(((left + 999) / 1000).toInt())
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        timer = null
        super.onDetachedFromWindow()
    }

    private fun showTime(second: Int) {
        // Example: 90061 seconds shows 1 day, 1 hour, 1 minute and 1 second.
        bind.tvDay.text = (second / 86400).toString()
        bind.tvHour.text = (second % 86400 / 3600).toString()
        bind.tvMinute.text = (second % 3600 / 60).toString()
        bind.tvSecond.text = (second % 60).toString()
    }
}
