/*
 * Runs dialog interceptors one at a time. The Builder collects distinct interceptors and an
 * optional host, and build() hands them to a chain. Each process() call invokes the next
 * interceptor, which resumes the chain by calling process() itself. Once all have run, one more
 * call empties the list and the chain goes inert.
 */
package com.velvotec.knoknok.main.dialogChain

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class DialogChain private constructor(
    val activity: FragmentActivity? = null,
    val fragment: Fragment? = null,
    private var interceptors: MutableList<DialogInterceptor>?
) {

    private var index = 0

    fun process() {
        interceptors?.let {
            val index = index
            val size = it.size
            // With three interceptors, calls one to three run indices 0 to 2; the fourth sees
            // index equal to size and clears; later calls find the list null.
            if (index in 0 until size) {
                val interceptor = it[this.index]
                // Advancing before intercept makes a nested process() move on instead of rerunning
                // this interceptor.
                this.index++
                interceptor.intercept(this)
            } else if (index == it.size) {
                // 清空所有信息
                clearAllInterceptors()
            }
        }

    }

    private fun clearAllInterceptors() {
        interceptors?.clear()
        interceptors = null
    }

    open class Builder(private val initialCapacity: Int = 0) {

        private var activity: FragmentActivity? = null
        private var fragment: Fragment? = null
        /**
         * LazyThreadSafetyMode.NONE gives no locking, so use the builder from one thread.
         */
        private val interceptors: ArrayList<DialogInterceptor> by lazy(LazyThreadSafetyMode.NONE) {
            ArrayList(
                initialCapacity
            )
        }

        fun addInterceptor(interceptor: DialogInterceptor): Builder {
            // contains uses equals, so a repeated interceptor keeps its first position only.
            if (!interceptors.contains(interceptor)) {
                interceptors.add(interceptor)
            }
            return this
        }

        fun attach(fragment: Fragment): Builder {
            this.fragment = fragment
            return this
        }

        fun attach(activity: FragmentActivity): Builder {
            this.activity = activity
            return this
        }

        fun build(): DialogChain {
            // The builder's own list is passed, so clearing at the end also empties it.
            return DialogChain(activity, fragment, interceptors)
        }

    }

    companion object {
        /**
         * Creates a builder for a new dialog chain.
         */
        @JvmStatic
        fun create(initialCapacity: Int = 0): Builder {
            return Builder(initialCapacity)
        }
    }

}
