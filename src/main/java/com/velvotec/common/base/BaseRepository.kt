/*
 * Turns network responses into states that observers can use. The first executeResp runs a
 * suspending request, posts the BaseResp it gets back to an optional StateLiveData, and forwards
 * code 4002 to LogoutManager. The second executeResp maps an existing BaseResp to a ResState
 * success or error, running an optional hook first. The extension function calls the second
 * executeResp.
 */
package com.velvotec.common.base

import android.util.Log
import com.velvotec.common.net.BaseResp
import com.velvotec.common.net.ErrorData
import com.velvotec.common.net.ResState
import com.velvotec.common.net.StateLiveData
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

private const val TAG = "BaseRepository"

open class BaseRepository {

    suspend fun <T> executeResp(
        block: suspend () -> BaseResp<T>,
        data: StateLiveData<T>?
    ) {
        // Starting from an empty BaseResp means the finally step still has something to post if
        // the block throws before assigning a result.
        var baseResp = BaseResp<T>()
        try {
            baseResp = block.invoke()
            if (baseResp.code == 4002) {
                LogoutManager.instance.onLogoutChangeLiveData.postValue(4002)
            }
        } catch (e: Exception) {
            e.let {
                // A failed request is reported as code -1 with the exception's message.
                baseResp.code = -1
                baseResp.resultMsg = it.message
                Logger.e(it.message.toString())
            }
        } finally {
            // Posting in finally means observers get a value on success and on failure alike.
            data?.postValue(baseResp)
        }
    }

    suspend fun <T : Any> executeResp(
        resp: BaseResp<T>,
        successBlock: (suspend CoroutineScope.() -> Unit)? = null,
        errorBlock: (suspend CoroutineScope.() -> Unit)? = null
    ): ResState<T> {
        return coroutineScope {
            if (resp.isSuccess()) {
                // Each hook runs inside coroutineScope before the state is built, so a hook that
                // throws stops the state from being returned.
                successBlock?.let { it() }
                ResState.Success(resp.data)
            } else {
                Log.d(TAG, "executeResp: error")
                errorBlock?.let { it() }
                ResState.Error(ErrorData(resp.code, resp.resultMsg))
            }
        }
    }

    suspend fun <T : Any> BaseResp<T>.executeResp(): ResState<T> = executeResp(this)
}
