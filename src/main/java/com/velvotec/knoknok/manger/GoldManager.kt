/*
 * Keeps one process-wide copy of the user's wallet and refreshes it from the wallet API. Both
 * fetch methods store a successful result in mUserWalletData and post it to mGoldLiveData, so
 * observers see either refresh. getWalletData gives its caller no result, while getWallet also
 * reports the outcome to whoever collects its flow.
 */
package com.velvotec.knoknok.manger

import androidx.lifecycle.MutableLiveData
import com.velvotec.common.net.RetrofitManager
import com.velvotec.knoknok.common.LiveDataResult
import com.velvotec.knoknok.mine.data.UserWalletData
import com.velvotec.knoknok.mine.repo.MineApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlin.LazyThreadSafetyMode

class GoldManager private constructor() {

    /**
     * Last successful wallet; stays null until a request succeeds and is not cleared when a later
     * one fails.
     */
    var mUserWalletData: UserWalletData? = null

    companion object {
        fun getInstance() = instance
        /**
         * Created lazily under a lock on first access, so concurrent callers share one object.
         */
        @get:JvmName("instance") val instance: GoldManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            GoldManager()
        }
    }

    /**
     * Written with postValue because updates arrive from IO threads.
     */
    val mGoldLiveData: MutableLiveData<UserWalletData> =MutableLiveData()


    fun getWalletData() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val mineApi = RetrofitManager.initRetrofit().getService(MineApi::class.java)
                val data = mineApi.getUserWallet()
                // A non-success response or any exception leaves the stored and posted values
                // untouched, and the caller gets no signal.
                if (data.isSuccess) {
                    mUserWalletData = data.data
                    mGoldLiveData.postValue(data.data)
                }
            } catch (e: Exception) {
            }
        }
    }

    // Emits a single result for the wallet request; a failed request yields code -1.
    fun getWallet(): Flow<LiveDataResult<UserWalletData?>> = flow {
        emitAll(callbackFlow<LiveDataResult<UserWalletData?>> {
            try {
                val mineApi = RetrofitManager.initRetrofit().getService(MineApi::class.java)
                val data = mineApi.getUserWallet()
                if (data.isSuccess) {
                    mUserWalletData = data.data
                    mGoldLiveData.postValue(data.data)
                    // Each branch offers one result and closes the channel, so the flow ends after
                    // a single element.
                    offer(
                        LiveDataResult(
                            data = data.data
                        )
                    )
                    channel.close()
                } else {
                    offer(
                        LiveDataResult(
                            data.code,
                            data.resultMsg.toString(),
                            null
                        )
                    )
                    channel.close()
                }
            } catch (e: Exception) {
                offer(
                    LiveDataResult(
                        -1,
                        "net error", null
                    )
                )
                channel.close()
            }
            // Suspends the producer until the channel is closed, which callbackFlow requires.
            awaitClose()
        })
    }

}
