/*
 * Holds a ProgressiveMediaSource factory that starts as null and a string-keyed map of
 * PageListPlay instances.
 */
package com.velvotec.knoknok.widget.exoplayer

import com.google.android.exoplayer2.source.ProgressiveMediaSource

 class PageListPlayManager{
     private var mediaSourceFactory: ProgressiveMediaSource.Factory? = null
     private val sPageListPlayHashMap: HashMap<String, PageListPlay> = HashMap()
 }
