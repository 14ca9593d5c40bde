/*
 * Keeps one StickyLiveData per event name in a concurrent map, created on the first with(). Each
 * one counts its values, so an observer can skip the value that was set before it registered.
 */
package com.velvotec.common.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap

/**
 * Event bus: one LiveData per event name. observe gets only data set after it registers;
 * observeSticky(owner, true, ...) also gets the last data set before.
 */
object HiDataBus {

    private val eventMap = ConcurrentHashMap<String, StickyLiveData<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> with(eventName: String): StickyLiveData<T> =
        eventMap.getOrPut(eventName) { StickyLiveData<T>() } as StickyLiveData<T>

    class StickyLiveData<T> : LiveData<T>() {

        private var version = 0

        fun setStickyData(stickyData: T) = setValue(stickyData)

        fun postStickyData(stickyData: T) = postValue(stickyData)

        override fun setValue(value: T) {
            version++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) =
            observeSticky(owner, false, observer::onChanged)

        fun observeSticky(owner: LifecycleOwner, sticky: Boolean, observer: (T) -> Unit) {
            // Example: registering at version 3 without sticky gives since 3, so the replay of
            // value 3 is skipped and the next set (version 4) is delivered; sticky gives since -1,
            // so the replay passes too.
            val since = if (sticky) -1 else version
            super.observe(owner) { if (version > since) observer(it) }
        }
    }
}
