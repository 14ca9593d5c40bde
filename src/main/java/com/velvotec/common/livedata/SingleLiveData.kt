/*
 * Each observer registration keeps its own seen count. The shared counter rises on every set, and
 * an observer passes a value on only when the counter has moved since it last did.
 */
package com.velvotec.common.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicInteger

/**
 * One-shot LiveData: each value set or posted is delivered once, and not replayed to an observer
 * that registers later.
 */
class SingleLiveData<T> : MutableLiveData<T>() {

    private val version = AtomicInteger(0)

    // Each observer gets each value once (every observer, not only the first one).
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Starting from the current count skips the replay of a value that was set before
        // registration.
        var seen = version.get()
        super.observe(owner) { if (seen != version.get()) { seen = version.get(); observer.onChanged(it) } }
    }

    override fun setValue(value: T?) {
        version.incrementAndGet()
        super.setValue(value)
    }
}
