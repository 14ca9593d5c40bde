/*
 * Wraps an RTM signalling client as a process-wide singleton. It logs users in and out through
 * cold Flows, builds and parses JSON text messages, and turns client and call callbacks into
 * LiveData posts that the UI observes. The client is created lazily by getRtmClient(), which also
 * attaches the call-event listener, so every other method goes through it. Outgoing invitations
 * must be created before they are sent or cancelled, and accept and refuse act on the most
 * recently received invitation. An aborted connection leads to logout, local cleanup and a jump to
 * the login screen, and an incoming call invitation can open an invite dialog.
 */
package com.velvotec.knoknok.manger

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velvotec.common.AppGlobals
import com.velvotec.common.base.viewmodel.Result
import com.velvotec.common.livedata.SingleLiveData
import com.velvotec.knoknok.R
import com.velvotec.knoknok.base.BaseApplication
import com.velvotec.knoknok.common.utils.PathUtils
import com.velvotec.knoknok.login.ui.LoginMethodActivity
import com.velvotec.knoknok.meet.ui.MeetInviteDialog
import com.orhanobut.logger.Logger
import io.agora.rtm.ErrorInfo
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmCallEventListener
import io.agora.rtm.RtmCallManager
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmFileMessage
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmMediaOperationProgress
import io.agora.rtm.RtmMessage
import io.agora.rtm.RtmRequestId
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 声网信令
 */
class RtmManager : RtmClientListener {
    /**
     * Set only by a successful login callback; the "already logged in" failure path (code 8)
     * leaves it unchanged.
     */
    private var account: User? = null

    //邀请弹框
    private var meetInviteDialog: MeetInviteDialog? = null

    /**
     * A new Gson instance is built on every access, so callers share no serializer state.
     */
    val gson: Gson
        get() = Gson()

    /**
     * Holds the outgoing invitation made by createLocalInvitation; sendLocalInvitation and
     * cancelLocalInvitation pass whatever this holds to the call manager.
     */
    var mLocalInvitation: LocalInvitation? = null
    var mRemoteInvitation: RemoteInvitation? = null

    /**
     * Cold flow: nothing runs until collected. Because the seed is false, the first stage emits a
     * success result straight away, and the login stage runs on that result; a seed of true would
     * route through logout() first and skip login if that failed.
     */
    fun login(token: String, userId: Int): Flow<Result<Void>> = flowOf(false).flatMapConcat {
        //为true时先登出
        if (!it) flowOf(Result<Void>(true)) else logout()
    }.flatMapConcat {
        //上一步成功后再登录
        if (it.success) {
            //创建流
            callbackFlow<Result<Void>> {
                // The RTM user id is the decimal string of the numeric userId, e.g. 42 becomes
                // "42".
                getRtmClient().login(token,
                    userId.toString(),
                    object : ResultCallback<Void?> {
                        override fun onSuccess(p0: Void?) {
                            // Records the user as Online before the result is offered, so
                            // collectors see the account already set.
                            account = User(userId.toString(), UserStatus.Online)
                            offer(Result<Void>(true))
                            channel.close()
                        }

                        override fun onFailure(p0: ErrorInfo?) {
                            // 8: 已登录,视为成功
                            if (p0?.errorCode == 8) {
                                offer(Result<Void>(true))
                            } else {
                                // A null ErrorInfo becomes error code 0 with a null description.
                                offer(Result<Void>(false, p0?.errorCode ?: 0, null, p0?.errorDescription))
                            }
                            Logger.e("${p0?.errorCode}-${p0?.errorDescription}")
                            channel.close()
                        }
                    })
                // Keeps the callbackFlow open until a callback closes the channel; without it the
                // flow would end before the SDK answered.
                awaitClose()
            }
        } else {
            flowOf(it)
        }
    }

    /**
     * Emits a single Result. Success closes the channel normally, while failure offers a failed
     * result and then cancels the producer scope.
     */
    fun logout(): Flow<Result<Void>> {
        return flowOf(true).flatMapConcat {
            callbackFlow<Result<Void>> {
                getRtmClient().logout(object : ResultCallback<Void> {
                    override fun onSuccess(p0: Void?) {
                        Logger.e("logout_onSuccess")
                        offer(Result<Void>(true))
                        channel.close()
                    }

                    override fun onFailure(p0: ErrorInfo?) {
                        Logger.e("logout_onFailure" + p0?.errorDescription)
                        offer(Result<Void>(false, p0?.errorCode!!, null, p0?.errorDescription))
                        cancel(CancellationException())
                    }
                })
                awaitClose()
            }
        }
    }

    /**
     * Serializes the type's value and optional text as JSON and sends that string as the message
     * body; getMessageText reverses this on the receiving side.
     */
    fun createMessage(type: AgoraTextMessageType, text: String? = null): RtmMessage {
        val message = AgoraTextMessage(type.value, text)
        return getRtmClient().createMessage(gson.toJson(message))
    }

    /**
     * Parses a body built by createMessage back into AgoraTextMessage.
     */
    fun getMessageText(json: String): AgoraTextMessage {
        return gson.fromJson(json, AgoraTextMessage::class.java)
    }

    /**
     * Called by the client on connection state changes; every state other than 5 is ignored here.
     */
    override fun onConnectionStateChanged(state: Int, reason: Int) {
        // 此回调返回 RTM 连接状态的改变, 以及导致状态改变的原因
        // 5: 连接被中断(ABORTED)
        if (state == 5) {
            GlobalScope.launch(Dispatchers.IO) {
                // Local cleanup and navigation happen only when logout succeeds; a failed logout
                // leaves the user state and screen as they are.
                instance.logout().collect {
                    if (it.success) {
                        //登出
                        UserManager.instanct.logoutClear()
                        //登出语音房间
                        ZegoManager.instance.engine.logoutRoom()
                        // Starting an activity and showing a toast need the main thread, so this
                        // block leaves the IO dispatcher. The flags clear the existing task so the
                        // login screen becomes its only activity.
                        withContext(Dispatchers.Main) {
                            val intent = Intent(AppGlobals.getApplication(), LoginMethodActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            AppGlobals.getApplication().startActivity(intent)
                            ToastUtils.showShort(R.string.other_login)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each peer text message is wrapped with the sender id in a Message.
     */
    override fun onMessageReceived(message: RtmMessage?, peerId: String?) {
        Logger.e("${message?.text}")
        //消息
        val message = Message(peerId!!, message!!)
        // postValue delivers on the main thread; if several posts land before delivery, plain
        // LiveData observers receive only the latest value.
        onReceivedLiveData.postValue(message)
        onReceivedSingleLiveData.postValue(message)
    }

    override fun onImageMessageReceivedFromPeer(
        rtmImageMessage: RtmImageMessage,
        peerId: String?
    ) {
        onReceivedImageLiveData.postValue(rtmImageMessage)
    }

    /**
     * Observers get the raw file message at once; the downloaded copy is announced later through
     * onReceivedDownFileLiveData.
     */
    override fun onFileMessageReceivedFromPeer(rtmFileMessage: RtmFileMessage, peerId: String?) {
        onReceivedFileLiveData.postValue(rtmFileMessage)
        // The local target path is derived from the media id, so a file is written to the same
        // path each time that media id is downloaded.
        val fileName = PathUtils.getChatVoice(AppGlobals.getApplication(), rtmFileMessage.mediaId)
        instance.getRtmClient().downloadMediaToFile(rtmFileMessage.mediaId, fileName,
            RtmRequestId(),
            object : ResultCallback<Void> {
                override fun onSuccess(p0: Void?) {
                    // Fires only after the file is fully written, pairing the peer id, the message
                    // and the local path; on failure the error is only logged.
                    onReceivedDownFileLiveData.postValue(DownFileMessage(peerId!!, rtmFileMessage, fileName))
                }

                override fun onFailure(p0: ErrorInfo?) {
                    Logger.e("downloadMediaToFile-onFailure${p0?.errorDescription}")
                }

            })
    }

    override fun onMediaUploadingProgress(
        rtmMediaOperationProgress: RtmMediaOperationProgress?,
        l: Long
    ) {

    }

    override fun onMediaDownloadingProgress(
        rtmMediaOperationProgress: RtmMediaOperationProgress?,
        l: Long
    ) {

    }

    /**
     * Posts Unit so observers can renew the token; the value carries no data.
     */
    override fun onTokenExpired() {
        onTokenExpiredLiveData.postValue(Unit)
    }

    /**
     * Forwards the SDK map of peer id to status code unchanged.
     */
    override fun onPeersOnlineStatusChanged(peersOnlineStatus: Map<String, Int>?) {
        onlineStatusLiveData.postValue(peersOnlineStatus)
    }

    //呼叫管理器
    fun getRtmCallManager(): RtmCallManager {
        return getRtmClient().rtmCallManager
    }

    /**
     * Replaces any earlier outgoing invitation; the content string is what the callee parses in
     * onRemoteInvitationReceived.
     */
    fun createLocalInvitation(userId: String, content: String) {
        mLocalInvitation = getRtmCallManager().createLocalInvitation(userId)
        mLocalInvitation?.content = content

    }

    /**
     * Must follow createLocalInvitation, because the call manager receives whatever
     * mLocalInvitation holds at the time of the call.
     */
    fun sendLocalInvitation(resultCallback: ResultCallback<Void>) {
        getRtmCallManager().sendLocalInvitation(mLocalInvitation, resultCallback)
    }

    fun cancelLocalInvitation(resultCallback: ResultCallback<Void>) {
        getRtmCallManager().cancelLocalInvitation(mLocalInvitation, resultCallback)
    }

    /**
     * Acts on the last invitation stored by onRemoteInvitationReceived, so a newer incoming
     * invitation replaces the target of refuse and accept.
     */
    fun refuseRemoteInvitation(resultCallback: ResultCallback<Void>) {
        getRtmCallManager().refuseRemoteInvitation(mRemoteInvitation, resultCallback)
    }

    fun acceptRemoteInvitation(resultCallback: ResultCallback<Void>) {
        getRtmCallManager().acceptRemoteInvitation(mRemoteInvitation, resultCallback)
    }

    /**
     * Called from getRtmClient right after creation, so the listener is registered once per client
     * instance.
     */
    fun setCallEventListener() {
        getRtmCallManager().setEventListener(object : RtmCallEventListener {
            override fun onLocalInvitationReceivedByPeer(localInvitation: LocalInvitation?) {

            }

            override fun onLocalInvitationAccepted(localInvitation: LocalInvitation?, response: String?) {
                // Posts accepted (true) or refused (false) with the callee id as an Int, e.g.
                // callee "42" gives CallResult(true, 42).
                callLiveData.postValue(CallResult(true, localInvitation?.calleeId!!.toInt()))
            }

            override fun onLocalInvitationRefused(localInvitation: LocalInvitation?, response: String?) {
                callLiveData.postValue(CallResult(false, localInvitation?.calleeId!!.toInt()))
            }

            override fun onLocalInvitationCanceled(localInvitation: LocalInvitation?) {
            }

            override fun onLocalInvitationFailure(localInvitation: LocalInvitation?, errorCode: Int) {
            }

            override fun onRemoteInvitationReceived(remoteInvitation: RemoteInvitation) {
                mRemoteInvitation = remoteInvitation
                // Dialog work needs the main thread, and any parse or display exception is caught
                // and only printed.
                GlobalScope.launch {
                    withContext(Dispatchers.Main) {
                        try {
                        // A content string that is not valid JSON makes this constructor throw;
                        // the catch below then drops the invitation.
                        val jsonObject = JSONObject(remoteInvitation.content)
                        if (jsonObject.has("type") && jsonObject.getInt("type") == InvitationType.SendCall.value) {
                            // With no visible activity this gives the string "null", which matches
                            // none of the names, so showing the dialog is attempted and fails
                            // inside showMatchInvite's try.
                            val currentClassName = BaseApplication.lastVisibleActivity?.javaClass?.simpleName.toString()
                            // 这些页面中不弹邀请框
                            if (!(currentClassName.equals("MatchVoiceActivity") || currentClassName.equals("PartyActivity")
                                || currentClassName.equals("AudioGameActivity") || currentClassName.equals("GameActivity")
                                || currentClassName.equals("GameMatchActivity"))
                            ) {
                                if (meetInviteDialog?.dialog != null && meetInviteDialog?.dialog?.isShowing == true) {
                                    meetInviteDialog?.dismiss()
                                }
                                // The TypeToken keeps the generic CallMatchData argument, so data
                                // is deserialized as that type and not as a plain map.
                                val type = object : TypeToken<InvitationData<CallMatchData>>() {

                                }.type
                                // The same content is parsed a second time as typed data; a
                                // missing data or matchType falls back to matchType 0.
                                val baseInvitationData: InvitationData<CallMatchData> = Gson().fromJson(remoteInvitation.content, type)
                                //呼叫弹框
                                showMatchInvite(remoteInvitation.callerId, baseInvitationData.data?.matchType ?: 0)
                            }

                        }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            override fun onRemoteInvitationAccepted(remoteInvitation: RemoteInvitation?) {
            }

            override fun onRemoteInvitationRefused(remoteInvitation: RemoteInvitation?) {
            }

            // Only closes the dialog if it is showing; the stored mRemoteInvitation is left in
            // place.
            override fun onRemoteInvitationCanceled(remoteInvitation: RemoteInvitation?) {
                if (meetInviteDialog?.dialog != null && meetInviteDialog?.dialog?.isShowing == true) {
                    meetInviteDialog?.dismiss()
                }
            }

            override fun onRemoteInvitationFailure(remoteInvitation: RemoteInvitation?, errorCode: Int) {
            }
        })
    }

    //邀请弹框
    private fun showMatchInvite(userId: String, matchType: Int) {
        // A fresh dialog instance replaces the field each time, so later dismiss calls reach only
        // the newest one.
        meetInviteDialog = MeetInviteDialog()

        var bundle = Bundle()
        bundle.putString("userId", userId)
        bundle.putInt("matchType", matchType)
        meetInviteDialog?.arguments = bundle

        try {
            // Showing needs the last visible activity's fragment manager; if that activity is
            // missing or its state forbids the transaction, the exception is caught and no dialog
            // appears.
            meetInviteDialog?.show(BaseApplication.lastVisibleActivity?.supportFragmentManager!!, "MeetSafetyDialog")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        fun getInstance() = instance
        /**
         * A synchronized lazy singleton; the JvmName annotation and getInstance give Java callers
         * access to the same instance.
         */
        @get:JvmName("instance") val instance: RtmManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { RtmManager() }
    }

    val rtmClient: RtmClient @JvmName("rtmClient") get() = getRtmClient()

    /**
     * Creates the client on first use with this object as the client listener, picking the app id
     * by the release flag.
     */
    fun getRtmClient(): RtmClient {
        if (mRtmClient == null) {
            mRtmClient = RtmClient.createInstance(
                BaseApplication.context,
                if (BaseApplication.isRelease) "YOUR_AGORA_RELEASE_APP_ID" else "YOUR_AGORA_DEBUG_APP_ID",
                this
            )
            // Runs after mRtmClient is assigned, so its nested getRtmClient call returns the new
            // client rather than creating a second one.
            setCallEventListener()
        }
        return mRtmClient!!
    }

    /**
     * Plain MutableLiveData fields hold their last value for new observers; the SingleLiveData
     * fields carry one-off events such as messages, files and call results.
     */
    val onlineStatusLiveData = MutableLiveData<Map<String, Int>>()
    val onReceivedLiveData = MutableLiveData<Message>()
    val onReceivedSingleLiveData = SingleLiveData<Message>()
    val onReceivedImageLiveData = SingleLiveData<RtmImageMessage>()
    val onReceivedFileLiveData = SingleLiveData<RtmFileMessage>()
    val onReceivedDownFileLiveData = SingleLiveData<DownFileMessage>()
    val callLiveData = SingleLiveData<CallResult>()
    val onTokenExpiredLiveData = MutableLiveData<Unit>()


    /**
     * Declared last, but it is written only when getRtmClient first runs.
     */
    private var mRtmClient: RtmClient? = null
}
