/*
 * Base view model. Its launch helper posts a loading flag and then runs a suspend block on the IO
 * dispatcher inside viewModelScope. Exceptions are logged and passed to an optional error handler,
 * and an optional completion handler runs in finally. It also keeps the last lifecycle owner seen
 * in onAny; the other lifecycle overrides are empty hooks.
 */
package com.velvotec.common.base.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvotec.common.base.ViewModelLifecycle
import com.velvotec.common.livedata.SingleLiveData
import com.velvotec.common.net.ErrorData
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "BaseViewModel"

open class BaseViewModel : ViewModel(), ViewModelLifecycle {

    /**
     * Set only by onAny, so reading it before any lifecycle event throws.
     */
    lateinit var lifcycleOwner: LifecycleOwner

    val loadingLiveData = SingleLiveData<Boolean>()

    val errorLiveData = SingleLiveData<ErrorData>()
    /** `launch { ... }`: the trailing lambda is the block. */
    fun launch(block: suspend () -> Unit) = launch(block, null, null)

    fun launch(
        block: suspend () -> Unit,
        error: (suspend (Throwable) -> Unit)? = null,
        complete: (suspend () -> Unit)? = null
    ) {
        // postValue lets this call run from any thread.
        loadingLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                block()
            } catch (e: Exception) {
                Logger.e(e.message.toString())
                // Both handlers run on the IO dispatcher, so any UI updates they make must be
                // posted.
                error?.invoke(e)
            } finally {
                complete?.invoke()
            }
        }
    }
    override fun onAny(owner: LifecycleOwner, event: Lifecycle.Event) {
        lifcycleOwner = owner
    }

    override fun onCreate() {

    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onStart() {

    }

    override fun onStop() {

    }

    override fun onDestroy() {

    }
}
