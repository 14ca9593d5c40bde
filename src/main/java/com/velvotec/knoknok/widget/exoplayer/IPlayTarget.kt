/*
 * Contract for a playback host: its container, activation hooks and playing state.
 */
package com.velvotec.knoknok.widget.exoplayer

import android.view.ViewGroup

interface IPlayTarget {
    val owner: ViewGroup?
    fun onActive()
    fun inActive()
    fun isPlaying(): Boolean
}
