/*
 * Holds one process-wide push token in a lazily created singleton and passes it to the IM SDK's
 * offline push manager. Call setThirdPushToken before setPushTokenToTIM, because the config is
 * built from whatever the field holds at that moment, which may still be null.
 */
package com.velvotec.knoknok.manger

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig

class ThirdPushTokenMgr private constructor(){

    private var mThirdPushToken: String? = null

    fun getThirdPushToken(): String? {
        return mThirdPushToken
    }

    fun setThirdPushToken(token: String) {
        mThirdPushToken = token
    }

    companion object {
        fun getInstance() = instance
        /**
         * The SYNCHRONIZED lazy makes concurrent first callers share one instance, which
         * getInstance also returns.
         */
        @get:JvmName("instance") val instance: ThirdPushTokenMgr by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ThirdPushTokenMgr() }
    }

    // Registers the vendor push token with the IM offline push service
    fun setPushTokenToTIM() {
        val config = V2TIMOfflinePushConfig(
                21738L,
                mThirdPushToken)

        V2TIMManager.getOfflinePushManager()
                .setOfflinePushConfig(
                    config,
                    object : V2TIMCallback {
                        override fun onSuccess() {
                        }

                        override fun onError(code: Int, desc: String) {
                        }
                    })
    }
}
