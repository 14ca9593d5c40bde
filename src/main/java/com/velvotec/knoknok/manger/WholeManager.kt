/*
 * Holds one app-wide set of observable channels: MutableLiveData and SingleLiveData fields typed
 * by AddFriendResult, String, Int and ShopData that callers post to and observe. It also uploads
 * an FCM token on a background coroutine. Nothing here posts to any of the fields, so all of their
 * traffic comes from callers.
 */
package com.velvotec.knoknok.manger

import androidx.lifecycle.MutableLiveData
import com.velvotec.common.livedata.SingleLiveData
import com.velvotec.common.net.RetrofitManager
import com.velvotec.knoknok.mine.repo.MineApi
import com.velvotec.knoknok.party.data.AddFriendResult
import com.velvotec.knoknok.party.data.ShopData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

class WholeManager private constructor() {
    companion object {
        fun getInstance() = instance
        /**
         * Created on first access under a lock, so concurrent first callers share one instance;
         * the private constructor leaves this as the only way to obtain it.
         */
        @get:JvmName("instance") val instance: WholeManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            WholeManager()
        }
    }

    val onFriendLiveData = MutableLiveData<AddFriendResult>()//申請好友結果
    val onFcmTokenChangeLiveData = MutableLiveData<String>()
    fun sendFcmTokenToServer(token: String) {
        // Runs on the IO dispatcher in GlobalScope, so the call returns at once and the upload is
        // not tied to any screen's lifecycle; any exception from building the service or making
        // the request is caught and dropped.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val service = RetrofitManager.initRetrofit().getService(
                    MineApi::class.java)
                val resp = service.refreshFcmToken(token)
            } catch (e: Exception) {}
        }
    }
    val onLogoutChangeLiveData =
        MutableLiveData<Int>()

    val isNewChange =
        MutableLiveData<Int>()
    val weChatPayResult: SingleLiveData<Int> = SingleLiveData() //回傳微信支付結果
    val changeAvatarFrame = SingleLiveData<ShopData>()//換頭像框-回傳新增
    var mSetThemeLiveData: SingleLiveData<ShopData> = SingleLiveData()
    var mCodeLiveData: SingleLiveData<String> = SingleLiveData()
}
