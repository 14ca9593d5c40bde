/*
 * Wraps the Tencent IM V2 SDK for one-to-one chat. loginIm registers the message listener and logs
 * the stored user in. After that, every received message is posted to the main thread into
 * messageLiveData. The send methods deliver text, image, sound or custom data to a peer by user id
 * at default priority. History comes in pages of HISTORY_COUNT, and conversation ids use the c2c_
 * prefix.
 */
package com.velvotec.knoknok.manger

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.orhanobut.logger.Logger
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * The app's side of Tencent IM: the signed-in user's session, one-to-one messages, and every new
 * message received, in messageLiveData.
 */
class IMManager private constructor() {

    /**
     * Holds only the latest message, so an observer that is inactive while several messages arrive
     * sees just the last one.
     */
    val messageLiveData = MutableLiveData<V2TIMMessage>()

    private val msgListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage) {
            // setValue must run on the main thread, so each message is posted there as its own
            // setValue. postValue would merge messages that arrive before the main thread runs.
            Handler(Looper.getMainLooper()).post { messageLiveData.value = msg }
        }
    }

    /**
     * Logs the stored user in with its IM signature (User.wxSig), then hands the push token to
     * IM. Nothing happens without a stored user.
     */
    fun loginIm() {
        val user = UserManager.instanct.getUserData() ?: return
        // Removing before adding keeps a single registration when loginIm runs again, so each
        // message is delivered once.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener)
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener)
        // The IM user id is the app's numeric user id as text, and the password is the stored
        // signature.
        V2TIMManager.getInstance().login(user.userId.toString(), user.wxSig, object : V2TIMCallback {
            override fun onSuccess() {
                // The push token is handed over only after a successful login. A failure is only
                // logged, and nothing retries here.
                ThirdPushTokenMgr.instance.setPushTokenToTIM()
            }

            override fun onError(code: Int, desc: String?) {
                Logger.e("loginIm $code $desc")
            }
        })
    }

    fun setSelfInfo(userName: String?, avatar: String?) {
        val info = V2TIMUserFullInfo()
        info.setNickname(userName)
        info.faceUrl = avatar
        // With a null callback, the outcome of the profile update is not reported to anyone.
        V2TIMManager.getInstance().setSelfInfo(info, null)
    }

    /**
     * For example, user 42 gives c2c_42.
     */
    fun getConversationID(userId: String) = "c2c_$userId"

    fun getUsersInfo(userId: String, callback: V2TIMValueCallback<MutableList<V2TIMUserFullInfo>>) {
        V2TIMManager.getInstance().getUsersInfo(listOf(userId), callback)
    }

    /**
     * The HISTORY_COUNT messages before lastMsg (the newest when null), newest first.
     */
    fun getHistoryMessageList(userId: String, lastMsg: V2TIMMessage?, callback: V2TIMValueCallback<MutableList<V2TIMMessage>>) {
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(userId, HISTORY_COUNT, lastMsg, callback)
    }

    fun sendTextMessage(text: String, userId: String, callback: V2TIMSendCallback<V2TIMMessage>) {
        // Arguments are the message, the receiver userId, no group id, default priority,
        // onlineUserOnly false so offline users also receive it, and no offline push info.
        V2TIMManager.getMessageManager().sendMessage(
            V2TIMManager.getMessageManager().createTextMessage(text), userId, null, PRIORITY, false, null, callback
        )
    }

    fun sendImageMessage(path: String, userId: String, callback: V2TIMSendCallback<V2TIMMessage?>) {
        V2TIMManager.getMessageManager().sendMessage(
            V2TIMManager.getMessageManager().createImageMessage(path), userId, null, PRIORITY, false, null, callback
        )
    }

    fun sendAudioMessage(path: String, duration: Int, userId: String, callback: V2TIMSendCallback<V2TIMMessage?>) {
        // duration is passed unchanged to createSoundMessage, together with the file path.
        V2TIMManager.getMessageManager().sendMessage(
            V2TIMManager.getMessageManager().createSoundMessage(path, duration), userId, null, PRIORITY, false, null, callback
        )
    }

    fun sendCustomMessage(data: ByteArray, userId: String) {
        // Sent with a null callback, so the caller learns nothing of success or failure.
        V2TIMManager.getMessageManager().sendMessage(
            V2TIMManager.getMessageManager().createCustomMessage(data), userId, null, PRIORITY, false, null, null
        )
    }

    companion object {
        /**
         * Page size used by getHistoryMessageList.
         */
        private const val HISTORY_COUNT = 20
        private const val PRIORITY = V2TIMMessage.V2TIM_PRIORITY_DEFAULT

        @JvmField
        val instance = IMManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
