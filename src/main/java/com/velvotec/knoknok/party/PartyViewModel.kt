/*
 * Backs the party screens with room state and actions: it loads and caches room information,
 * changes room settings, sends gifts and seat requests, and runs the game-room flow. Most methods
 * start a coroutine on Dispatchers.IO and hand a repository call a StateLiveData to fill. The rest
 * use the base class launch to wait for a ResState, then update cached fields and post to LiveData
 * or errorLiveData. mPartyId is set by getPartyInfo, or by chooseGame after it creates a room, and
 * it names the room for most requests and for every Zego message, so it must be set before those
 * calls. Accepted changes to the mic type, password and notice are also broadcast to the Zego room
 * as typed JSON messages so that other members can update.
 */
package com.velvotec.knoknok.party

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.velvotec.common.AppGlobals
import com.velvotec.common.base.viewmodel.BaseViewModel
import com.velvotec.common.livedata.SingleLiveData
import com.velvotec.common.net.ResState
import com.velvotec.common.net.RetrofitUtil
import com.velvotec.common.net.StateLiveData
import com.velvotec.knoknok.R
import com.velvotec.knoknok.main.data.ActiveInfoData
import com.velvotec.knoknok.main.data.Sponsor
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.manger.WholeManager
import com.velvotec.knoknok.manger.ZegoManager
import com.velvotec.knoknok.meet.data.CountryData
import com.velvotec.knoknok.party.data.BannerData
import com.velvotec.knoknok.party.data.BoxRecordData
import com.velvotec.knoknok.party.data.ChatMultipleGiftsData
import com.velvotec.knoknok.party.data.GiftData
import com.velvotec.knoknok.party.data.GiftType
import com.velvotec.knoknok.party.data.InteractionData
import com.velvotec.knoknok.party.data.LotteryData
import com.velvotec.knoknok.party.data.MarqueeData
import com.velvotec.knoknok.party.data.OnMicType
import com.velvotec.knoknok.party.data.OtherCategoryData
import com.velvotec.knoknok.party.data.PartyBaseData
import com.velvotec.knoknok.party.data.PartyCloseData
import com.velvotec.knoknok.party.data.PartyHistoryData
import com.velvotec.knoknok.party.data.PartyInfoData
import com.velvotec.knoknok.party.data.PartyListData
import com.velvotec.knoknok.party.data.PartyListRequestData
import com.velvotec.knoknok.party.data.PartyOnlineIncomeData
import com.velvotec.knoknok.party.data.PartyOnlineUserData
import com.velvotec.knoknok.party.data.PartyTopicData
import com.velvotec.knoknok.party.data.PartyType
import com.velvotec.knoknok.party.data.PartyUserData
import com.velvotec.knoknok.party.data.PartyWalletData
import com.velvotec.knoknok.party.data.PerformResult
import com.velvotec.knoknok.party.data.RankData
import com.velvotec.knoknok.party.data.SendGiftSuccessData
import com.velvotec.knoknok.party.data.ShopData
import com.velvotec.knoknok.party.data.SignData
import com.velvotec.knoknok.party.data.SignSuccessData
import com.velvotec.knoknok.party.game.data.LiveStream
import com.velvotec.knoknok.party.game.data.SaveGameSuccess
import com.velvotec.knoknok.party.repo.PartyRepo
import com.orhanobut.logger.Logger
import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback
import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback
import im.zego.zegoexpress.entity.ZegoUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.RequestBody

// Holds the party's state and the actions that send gifts, messages and party requests.
class PartyViewModel(private val repo: PartyRepo) : BaseViewModel() {

    /** 派对Id **/
    var mPartyId = 0

    /** 派对信息 **/
    var partyInfoData: PartyInfoData? = null

    /** 派对列表 **/
    val partyListLiveData = StateLiveData<List<PartyListData>>()
    /**
     * Filled by getPartyTopicList.
     */
    val topicListLiveData = StateLiveData<List<PartyTopicData>>()
    /**
     * Filled by createParty; unlike chooseGame, createParty does not copy the new id into
     * mPartyId.
     */
    val createPartyLiveData = StateLiveData<Int>()
    /**
     * A plain MutableLiveData of ResState, because getPartyInfo posts the repository result
     * itself, Success or Error, before caching its data.
     */
    val partyInfoLiveData = MutableLiveData<ResState<PartyInfoData>>()
    /**
     * Shared result of quitHostParty; quitHostAppointmentParty uses its own LiveData so its result
     * never arrives here.
     */
    val quitHostLiveData = StateLiveData<PartyCloseData>()
    val quitAudienceLiveData = StateLiveData<Boolean>()
    val joinLiveData = StateLiveData<Boolean>()
    val speedLiveData = StateLiveData<Boolean>()
    /**
     * Filled by inviteOnlineUser; speedLiveData above is filled by speed and joinLiveData by
     * joinParty.
     */
    val inviteLiveData = StateLiveData<Boolean>()

    /** 派对用户信息 **/
    val userLiveData = StateLiveData<PartyUserData>()

    /** 派对签到信息 **/
    val getSignData = StateLiveData<SignData>()

    /** 签到请求结果 **/
    val signResult = StateLiveData<SignSuccessData>()

    /** 派对财富信息 **/
    val partyWallet = StateLiveData<List<PartyWalletData>>()

    /** 派对贡献榜 **/
    val getRank = StateLiveData<List<RankData>>()

    /** 抽奖记录 **/
    val lotteryHistory = StateLiveData<Boolean>()

    /** 派对基本信息 **/
    val partyBaseInfo = StateLiveData<PartyBaseData>()

    /**
     * Posted only when switchPerform succeeds, and it carries the same PerformResult the caller
     * passed, so observers get the requested perform state and mic index back.
     */
    val mSwitchPerformLiveData = MutableLiveData<PerformResult>()

    /**
     * Posted by updateNameNotice only when a non-empty notice was saved.
     */
    val mUpdateNotice = MutableLiveData<String>()

    // 上麦方式
    var mOnMicType = OnMicType.Free
    // 创建的派对类型
    var mPartyType = PartyType.VIDEO

    /** 房主修改上麦方式 **/
    var mOnMicTypeLiveData = MutableLiveData<OnMicType>()

    /**
     * Posted by setPsw after the server accepts; an empty string means the password was cleared.
     */
    var mSetPswLiveData = SingleLiveData<String>()

    // 是否是第一次充值
    val firstTopUp = MutableLiveData<Boolean>()

    /**
     * 获取派对列表(默认)
     * @param enShort 国家简写
     */
    fun getPartyList(pageIndex: Int, enShort: String) {
        // The repository fills partyListLiveData itself and nothing is returned, so callers
        // observe the field for each page.
        viewModelScope.launch(Dispatchers.IO) {
            repo.getPartyList(pageIndex, enShort, partyListLiveData)
        }
    }

    /**
     * Kept apart from partyListLiveData, so observers of one getPartyList overload do not get
     * results from the other.
     */
    val partyListV2LiveData = StateLiveData<List<PartyListData>>()
    /**
     * 获取派对列表(新版)
     */
    fun getPartyList(body: PartyListRequestData) {
        // Same pattern as the paged overload, but the filter criteria travel in the request
        // object.
        viewModelScope.launch(Dispatchers.IO) {
            repo.getPartyList(body, partyListV2LiveData)
        }
    }

    /**
     * 获取派对话题
     */
    fun getPartyTopicList() {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getPartyTopicList(topicListLiveData)
        }
    }

    /**
     * 获取派对游戏列表
     */
    fun getPartyGameList(): StateLiveData<List<PartyTopicData>> {
        // A new LiveData is built on every call and returned before the request finishes, so the
        // caller must observe this returned object; callers never share it.
        val data = StateLiveData<List<PartyTopicData>>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.getPartyGameList(data)
        }
        return data
    }

    /**
     * 创建派对
     */
    fun createParty(body: RequestBody) {
        // The body is passed through as it is; the new party id lands in createPartyLiveData.
        viewModelScope.launch(Dispatchers.IO) {
            repo.createParty(body, createPartyLiveData)
        }
    }

    //历史记录
    val historyLiveData = StateLiveData<List<PartyHistoryData>>()
    //派对观众列表
    val onlineUserLiveData = StateLiveData<List<PartyOnlineUserData>>()
    //派对上麦用户列表
    val applyUserLiveData = StateLiveData<List<PartyOnlineUserData>>()
    //礼物列表
    val giftLiveData = StateLiveData<List<GiftData>>()
    /**
     * Written with .value by sendInteraction, either at once or from the broadcast callback.
     */
    val mInteractionLiveData = MutableLiveData<InteractionData>()
    //礼物发送成功通知
    val sendGiftLiveData = MutableLiveData<SendGiftSuccessData>()
    /**
     * Posted by setTheme when the server accepts the theme.
     */
    var mSetThemeLiveData = SingleLiveData<ShopData>()
    var mSetBackgroundLiveData = SingleLiveData<String>()
    /**
     * Filled by getLottery.
     */
    val lotteryLiveData = StateLiveData<List<LotteryData>>()
    val marqueeLiveData = StateLiveData<List<MarqueeData>>()
    val maxGiftLiveData = StateLiveData<GiftData>()
    val openBoxLiveData = StateLiveData<List<LotteryData>>()
    val openBoxRecordLiveData = StateLiveData<List<BoxRecordData>>()
    val shopListLiveData = StateLiveData<List<ShopData>>()
    val boxListLiveData = StateLiveData<List<LotteryData>>()
    val shopBuyLiveData = StateLiveData<Boolean>()
    /**
     * Filled by partyOnlineIncome.
     */
    val onlineIncomeLiveData = StateLiveData<List<PartyOnlineIncomeData>>()
    /**
     * Holds the raw ResState from replaceRecharge, so observers handle success and failure from
     * one stream.
     */
    val replaceRechargeLiveData = SingleLiveData<ResState<Boolean>>()
    val saveGameLiveData = SingleLiveData<SaveGameSuccess>()
    val endGameLiveData = SingleLiveData<Boolean>()  // 游戏结束
    /**
     * setTheme posts here and to WholeManager; changeMicCount posts the new count here on success
     * and 0 on failure.
     */
    val changeMicCountLiveData = SingleLiveData<Int>()  // 麦位数量改变
    /**
     * Filled page by page by getMyAppointmentList.
     */
    val myAppointmentListLiveData = StateLiveData<List<PartyListData>>()

    /**
     * Fetches the same room information as getPartyInfo but leaves mPartyId, partyInfoData,
     * mPartyType and mOnMicType untouched, and returns a new LiveData for each call.
     */
    fun getPartyInfoBack(partyId: Int): SingleLiveData<ResState<PartyInfoData>> {
        val liveData = SingleLiveData<ResState<PartyInfoData>>()
        launch {
            liveData.postValue(repo.getPartyInfo(partyId))
        }
        return liveData
    }

    fun getPartyInfo(partyId: Int) {
        // Set before the request and outside the coroutine, so later calls use this id even if the
        // fetch fails.
        mPartyId = partyId
        launch {
            val result = repo.getPartyInfo(partyId)
            // Posted before the fields are cached, whatever the outcome; only Success updates the
            // cache below.
            partyInfoLiveData.postValue(result)
            if (result is ResState.Success) {
                partyInfoData = result.data
                // Only two values are matched: a partyType equal to AUDIO.value gives AUDIO, and
                // any other value (including null or GAME's value) falls back to VIDEO.
                mPartyType = if (result.data?.partyType == PartyType.VIDEO.value) PartyType.VIDEO else if (result.data?.partyType == PartyType.AUDIO.value) PartyType.AUDIO else PartyType.VIDEO
                // Same fallback rule: Invite.value gives Invite, Apply.value gives Apply, and
                // anything else, null included, gives Free.
                mOnMicType = if (result.data?.performType == OnMicType.Invite.value) OnMicType.Invite else if (result.data?.performType == OnMicType.Apply.value) OnMicType.Apply else OnMicType.Free
            }
        }
    }

    /**
     * Changes only the local field; no request, LiveData post or room broadcast follows, unlike
     * updateMicType.
     */
    fun setOnMicType(type: OnMicType) {
        mOnMicType = type
    }

    fun quitAudienceParty(partyId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.quitAudienceParty(partyId, quitAudienceLiveData)
        }
    }

    /**
     * Uses the partyId argument, not mPartyId.
     */
    fun quitHostParty(partyId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.quitHostParty(partyId, quitHostLiveData)
        }
    }

    /**
     * Sends the same request as quitHostParty but returns a LiveData of its own, so
     * quitHostLiveData observers are not triggered.
     */
    fun quitHostAppointmentParty(partyId: Int): StateLiveData<PartyCloseData> {
        val liveData = StateLiveData<PartyCloseData>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.quitHostParty(partyId, liveData)
        }
        return liveData
    }

    /**
     * psw defaults to an empty string when the caller gives none.
     */
    fun joinParty(partyId: Int, psw: String = "") {
        viewModelScope.launch(Dispatchers.IO) {
            repo.joinParty(partyId, psw, joinLiveData)
        }
    }

    /**
     * 更新麦位类型
     */
    fun updateMicType(onMicType: OnMicType) {
        // mOnMicType changes only after the server accepts. Example: choosing Invite sends
        // {"partyId": mPartyId, "performType": Invite.value}; on Success the field is set, posted,
        // and then broadcast as type 15 with the value as text.
        launch {
            val map = HashMap<String, Any>()
            map["partyId"] = mPartyId
            map["performType"] = onMicType.value
            // repo.updateMicType serves as the general party-update request: updateIsPrivate,
            // setPsw, setTheme, setBackground, updateNameNotice, changeGameRoom, endGame and
            // changeMicCount all send it with different keys.
            val body = RetrofitUtil.createJsonRequest(map)
            when (val result = repo.updateMicType(body)) {
                is ResState.Success -> {
                    mOnMicType = onMicType
                    mOnMicTypeLiveData.postValue(mOnMicType)
                    // 15: broadcast command for a mic type change
                    sendBroadcastMessage(
                        15,
                        onMicType.value.toString(),
                        IZegoIMSendBroadcastMessageCallback { _, _ -> }
                    )
                }
                is ResState.Error -> {
                    // On failure mOnMicType keeps its old value and no broadcast is sent.
                    errorLiveData.postValue(result.errorData)
                }
            }
        }
    }


    /**
     * Sends the requested perform value and mic index for mPartyId. Success echoes the request to
     * mSwitchPerformLiveData; an error only shows a toast and leaves state alone.
     */
    fun switchPerform(isPerform: PerformResult) {
        launch({
            when (val result =
                repo.switchPerform(mPartyId, isPerform.perform.value, isPerform.micIndex)) {
                is ResState.Success -> {
                    mSwitchPerformLiveData.postValue(isPerform)
                }
                is ResState.Error -> {
                    ToastUtils.showShort(result.errorData.message)
                }
            }
        }, { })
    }

    fun applyPerform(index: Int) {

        launch({
            // The seat application goes to the server first; the owner is told only after Success,
            // and only while partyInfoData is cached, so getPartyInfo must have succeeded first.
            val state = repo.applyPerform(mPartyId, index)
            if (state is ResState.Success) {
                if (partyInfoData == null) return@launch
                // The command goes only to the room owner, built from the cached owner id, name
                // and avatar.
                val zegoUserArray = ZegoManager.getInstance().createZegoUserArray(
                    partyInfoData!!.ownerUserId,
                    partyInfoData!!.ownerUserName,
                    partyInfoData!!.ownerUserAvatar
                )

                val otherCategoryData = OtherCategoryData<JsonObject>(4)

                // The mic index is attached only for audio parties when index > 0. Example: index
                // 3 in an AUDIO party adds {"micIndex": 3}; index 3 in a VIDEO party, or index 0,
                // sends no data.
                if (index > 0 && mPartyType == PartyType.AUDIO) {
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("micIndex", index)
                    otherCategoryData.data = jsonObject
                }

                // The command text is otherCategoryData.toString(), and the send result is
                // ignored.
                sendCustomCommandMessage(otherCategoryData.toString(), zegoUserArray, object : IZegoIMSendCustomCommandCallback {
                    override fun onIMSendCustomCommandResult(errorCode: Int) {
                    }
                })
            }else if (state is ResState.Error){
                val error = state as ResState.Error
                ToastUtils.showShort(error.errorData.message)
            }
        })
    }

    /**
     * Builds the room-wide message: content becomes a Gson JSON tree, is wrapped in
     * OtherCategoryData with the given type, and the wrapper is serialized and broadcast to room
     * mPartyId.
     */
    fun sendBroadcastMessage(
        type: Int,content: String?, iZegoRoomMessageCallback: IZegoIMSendBroadcastMessageCallback?
    ){
        val gson = Gson()
        // A String content becomes a JSON string primitive, so a caller that passes
        // already-serialized JSON (as sendInteraction does) sends it as an escaped string that
        // receivers must parse a second time.
        val msgJson = gson.toJsonTree(content)
        val otherCategoryData = OtherCategoryData<JsonElement>()
        otherCategoryData.type = type
        otherCategoryData.data = msgJson
        val json = gson.toJson(otherCategoryData)
        // The room id is mPartyId as text, so messages go to whichever room was last loaded or
        // created.
        ZegoManager.getInstance().engine.sendBroadcastMessage(mPartyId.toString(), json,iZegoRoomMessageCallback)
    }

    fun sendCustomCommandMessage(content: String?,
        userList: ArrayList<ZegoUser>, iZegoRoomMessageCallback: IZegoIMSendCustomCommandCallback?
    ){
        // Unlike a broadcast, a custom command reaches only the users in userList.
        ZegoManager.getInstance().engine.sendCustomCommand(mPartyId.toString(), content, userList,iZegoRoomMessageCallback)
    }

    fun partyHistory(pageIndex:Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.partyHistory(pageIndex, historyLiveData)
        }
    }

    fun getPartyUser(pageIndex:Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getPartyUser(mPartyId, pageIndex, onlineUserLiveData)
        }
    }

    fun getPartyApply(pageIndex:Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getPartyApply(mPartyId, pageIndex, applyUserLiveData)
        }
    }

    fun getGift(giftType: GiftType) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getGift(giftType.value,giftLiveData)
        }
    }

    /**
     * A sent interaction (isAccept false) is broadcast as type 14 and shown locally only once Zego
     * reports errorCode 0. An accepted one is shown at once with no broadcast. userId defaults to
     * the current user.
     */
    fun sendInteraction(
        data: GiftData,
        isAccept: Boolean,
        userId: Int = UserManager.getInstanct().userId
    ){
        if (!isAccept){
            // userId fills both id slots, the three text fields are empty, and the count is 1.
            val liveData = ChatMultipleGiftsData(userId,"","","",userId,1,data)
            sendBroadcastMessage(14,Gson().toJson(liveData),object : IZegoIMSendBroadcastMessageCallback{
                override fun onIMSendBroadcastMessageResult(errorCode: Int, messageID: Long) {
                    if (errorCode == 0){
                        Logger.e(errorCode.toString())

                        mInteractionLiveData.value= InteractionData(userId,data)

                    }
                }
            })
        }else{
            // The accepting side updates its own view only; nothing is sent to the room.
            mInteractionLiveData.value= InteractionData(userId,data)
        }


    }

    /**
     * Both outcomes post a SendGiftSuccessData, so observers tell them apart by its last field: 0
     * on Success, the server error code on Error. The receiver is the stream's live user.
     */
    fun sendGifts(zegoStream: LiveStream, amount: Int, giftData: GiftData) {
        launch({
            val state =
                repo.sendGifts(mPartyId, zegoStream.liveUser.userId, amount, giftData)
            if (state is ResState.Success) {
                val data = SendGiftSuccessData(zegoStream, amount, giftData, 0)
                sendGiftLiveData.postValue(data)
            } else if (state is ResState.Error) {
                val errorType = state as ResState.Error
                val data = SendGiftSuccessData(zegoStream, amount, giftData, errorType.errorData.code)
                sendGiftLiveData.postValue(data)
                // The error message is also shown as a toast, on top of the posted result.
                ToastUtils.showShort(errorType.errorData.message)
            }
        }, { })
    }

    /**
     * Same flow as sendGifts, but it spends a wallet entry, and the gift reported to observers is
     * partyWalletData.gift.
     */
    fun sendWalletGifts(zegoStream: LiveStream, amount: Int, partyWalletData: PartyWalletData) {
        launch({
            val state =
                repo.sendWalletGifts(mPartyId, zegoStream.liveUser.userId, amount, partyWalletData)
            if (state is ResState.Success) {
                val data = SendGiftSuccessData(zegoStream, amount, partyWalletData.gift, 0)
                sendGiftLiveData.postValue(data)
            } else if (state is ResState.Error) {
                val errorType = state as ResState.Error
                val data =
                    SendGiftSuccessData(zegoStream, amount, partyWalletData.gift, errorType.errorData.code)
                sendGiftLiveData.postValue(data)
                ToastUtils.showShort(errorType.errorData.message)
            }
        }, { })
    }

    /**
     * speed, getPartyPersonalInfo and inviteOnlineUser all scope their request to mPartyId.
     */
    fun speed() {
        viewModelScope.launch (Dispatchers.IO){
            repo.speed(mPartyId,speedLiveData)
        }
    }
    fun getPartyPersonalInfo(searchUserId:Int) {
        viewModelScope.launch (Dispatchers.IO){
            repo.getPartyPersonalInfo(mPartyId,searchUserId,userLiveData)
        }
    }

    fun inviteOnlineUser(inviteUserId:Int) {
        viewModelScope.launch (Dispatchers.IO){
            repo.inviteOnlineUser(mPartyId,inviteUserId,inviteLiveData)
        }
    }


    fun getSignInfo() {
        viewModelScope.launch (Dispatchers.IO) {
            repo.getSignInfo(getSignData)
        }
    }

    /**
     * The result of the sign request lands in signResult; getSignInfo fills getSignData.
     */
    fun sign() {
        viewModelScope.launch (Dispatchers.IO){
            repo.sign(signResult)
        }
    }


    fun loadPartyWallet() {
        viewModelScope.launch (Dispatchers.IO){
            repo.getPartyWallet(partyWallet)
        }
    }

    /**
     * Uses the explicit partyId and userId, not mPartyId, and returns a new LiveData for each
     * call.
     */
    fun clearPartyWallet(partyId:Int,userId:Int):StateLiveData<Boolean> {
        var data = StateLiveData<Boolean>()
        viewModelScope.launch (Dispatchers.IO) {
            repo.clearPartyWallet(partyId,userId,data)
        }
        return data
    }


    fun loadLotteryHistory() {
        viewModelScope.launch (Dispatchers.IO){
            repo.getLotteryHistory(lotteryHistory)
        }
    }

    fun loadPartyBaseInfo() {
        viewModelScope.launch (Dispatchers.IO) {
            repo.getPartyBaseInfo(mPartyId,partyBaseInfo)
        }
    }

    /**
     * Shared result field; getRankList sends the same request into a LiveData returned per call,
     * so differing rank queries do not overwrite each other.
     */
    fun getRank(rankType:Int,timeRang:Int) {
        viewModelScope.launch (Dispatchers.IO) {
            repo.getRank(rankType,timeRang,getRank)
        }
    }

    fun getRankList(rankType: Int, timeRang: Int): StateLiveData<List<RankData>> {
        var data = StateLiveData<List<RankData>>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.getRank(rankType, timeRang, data)
        }

        return data
    }

    /**
     * Sends isPrivate for mPartyId through the general update request.
     */
    fun updateIsPrivate(isPrivate: Int) {
        launch {
            val hashMap = HashMap<String, Any?>()
            hashMap["partyId"] = mPartyId
            hashMap["isPrivate"] = isPrivate
            val ss = RetrofitUtil.createJsonRequest(hashMap)
            val res = repo.updateMicType(ss)
            if (res is ResState.Success) {

            }

        }
    }

    /**
     * On Success, isPassword is cached as 0 for an empty psw and 1 otherwise, and the room gets
     * type 19 with "0" or "1", never the password itself. There is no Error branch, so a failure
     * posts nothing.
     */
    fun setPsw(psw: String) {
        launch {
            val hashMap = HashMap<String, Any?>()
            hashMap["partyId"] = mPartyId
            hashMap["password"] = psw
            val ss = RetrofitUtil.createJsonRequest(hashMap)
            val res = repo.updateMicType(ss)
            if (res is ResState.Success) {
                if (TextUtils.isEmpty(psw)) {
                    partyInfoData?.isPassword = 0
                } else {
                    partyInfoData?.isPassword = 1
                }
                // 19: password changed, "1" when a password is set
                sendBroadcastMessage(
                    19,
                    if (TextUtils.isEmpty(psw)) "0" else "1",
                    IZegoIMSendBroadcastMessageCallback { _, _ -> }
                )
                // Posted last, after the cache and the broadcast are updated.
                mSetPswLiveData.postValue(psw)

            }
        }
    }

    /**
     * Uses the partyId argument rather than mPartyId. On Success the theme is posted both here and
     * to WholeManager's LiveData, so observers outside this view model see it too.
     */
    fun setTheme(partyId: Int, shopData: ShopData) {
        launch {
            val hashMap = HashMap<String, Any?>()
            hashMap["partyId"] = partyId
            hashMap["themeId"] = shopData.shopId
            val ss = RetrofitUtil.createJsonRequest(hashMap)
            val res = repo.updateMicType(ss)
            if (res is ResState.Success) {
                mSetThemeLiveData.postValue(shopData)
                WholeManager.getInstance().mSetThemeLiveData.postValue(shopData)
            }

        }
    }

    /**
     * Posts the URL only on Success; no broadcast is sent.
     */
    fun setBackground(bgUrl: String) {
        launch {
            val hashMap = HashMap<String, Any?>()
            hashMap["partyId"] = mPartyId
            hashMap["background"] = bgUrl
            val ss = RetrofitUtil.createJsonRequest(hashMap)
            val res = repo.updateMicType(ss)
            if (res is ResState.Success) {
                mSetBackgroundLiveData.postValue(bgUrl)
            }

        }
    }

    /**
     * Empty fields are left out of the request. Example: name "Room", notice "" sends only partyId
     * and name; on Success only partyName is cached and nothing is posted or broadcast.
     */
    fun updateNameNotice(name: String, notice: String) {
        launch {
            val hashMap = HashMap<String, Any?>()
            hashMap["partyId"] = mPartyId
            if (!TextUtils.isEmpty(name))
                hashMap["name"] = name
            if (!TextUtils.isEmpty(notice))
                hashMap["notice"] = notice
            val ss = RetrofitUtil.createJsonRequest(hashMap)
            val res = repo.updateMicType(ss)
            if (res is ResState.Success) {

                if (!TextUtils.isEmpty(name)) {
                    partyInfoData?.partyName = name
                }
                if (!TextUtils.isEmpty(notice)) {
                    partyInfoData?.notice = notice
                    // Only a notice change is posted and broadcast (type 10 with the text); a name
                    // change stays local.
                    mUpdateNotice.postValue(notice)
                    // 10: notice changed
                    sendBroadcastMessage(
                        10,
                        notice,
                        IZegoIMSendBroadcastMessageCallback { _, _ -> }
                    )
                }
            } else if (res is ResState.Error) {
                // Only this settings method and updateMicType forward a failure to errorLiveData;
                // the failure paths of setPsw, setTheme and setBackground post nothing.
                errorLiveData.postValue(res.errorData)
            }
        }
    }

    fun getLottery() {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getLottery(lotteryLiveData)
        }
    }

    /**
     * access may be null and is passed through as it is.
     */
    fun getMarquee(access: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getMarquee(access, marqueeLiveData)
        }
    }

    /**
     * 我的最高送礼
     */
    fun getMaxGift(){
        viewModelScope.launch(Dispatchers.IO) {
            repo.getMaxGift(maxGiftLiveData)
        }
    }

    /**
     * 开箱
     */
    fun openBox(times: Int, openType: Int, partyId: Int){
        viewModelScope.launch (Dispatchers.IO){
            repo.openBox(times, openType, partyId, openBoxLiveData)
        }
    }

    /**
     * 开箱记录
     */
    fun openBoxRecord(pageIndex: Int){
        viewModelScope.launch(Dispatchers.IO) {
            repo.openBoxRecord(pageIndex, openBoxRecordLiveData)
        }
    }

    /**
     * The repository gets a fixed 1 as its first argument. shopMyBagList fills the same
     * shopListLiveData, so observers see whichever list loaded last.
     */
    fun shopList(shopType: Int){
        viewModelScope.launch(Dispatchers.IO) {
            repo.shopList(1,shopType,shopListLiveData)
        }
    }

    fun shopMyBagList(shopType: Int){
        viewModelScope.launch(Dispatchers.IO) {
            repo.shopMyBagList(shopType,shopListLiveData)
        }
    }

    /**
     * Passes a fixed 1 to the repository.
     */
    fun getBoxAll() {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getBoxAll(1,boxListLiveData)
        }
    }


    /**
     * 购买商品
     */
    fun shopBuy(shopId: Int){
        viewModelScope.launch(Dispatchers.IO) {
            repo.shopBuy(shopId, shopBuyLiveData)
        }
    }


    fun partyOnlineIncome(body: RequestBody) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.partyOnlineIncome(body, onlineIncomeLiveData)
        }
    }


    /**
     * Posts the ResState whatever the outcome.
     */
    fun replaceRecharge(gold: Int, targetUserId: Int) {
        launch {
            val state = repo.replaceRecharge(gold, targetUserId)
            replaceRechargeLiveData.postValue(state)
        }
    }

    /**
     * Scoped to mPartyId; each call returns its own LiveData.
     */
    fun clearBeanCount(): StateLiveData<Boolean> {
        val data = StateLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.clearBeanCount(mPartyId, data)
        }
        return data
    }

    /**更换游戏*/
    fun changeGameRoom(gold: Int, zegoGameId: String) {
        // Turns the current room into a game room (8 mic seats, GAME type) and only on Success
        // calls saveGame, which starts its own coroutine. On failure no game is saved.
        launch({
            //设置为自由模式
            val reqMap: HashMap<String, Any> = HashMap()
            reqMap["partyId"] = mPartyId
            reqMap["indexCount"] = 8
            reqMap["partyType"] = PartyType.GAME.value
            val requestBody: RequestBody = RetrofitUtil.createJsonRequest(reqMap)
            val freeModelResult: ResState<Any> = repo.updateMicType(requestBody)
            if (freeModelResult is ResState.Success) {
                saveGame(gold, zegoGameId)
            } else if (freeModelResult is ResState.Error) {
                errorLiveData.postValue(freeModelResult.errorData)
            }
        })
    }

    /**保存游戏信息（gameId）*/
    fun saveGame(gold: Int, zegoGameId: String) {
        // Posts SaveGameSuccess with gold, mPartyId, the game id parsed from zegoGameId, and the
        // server's game id. zegoGameId must hold a number, since it is parsed with toLong.
        launch({
            val reqMap: HashMap<String, Any> = HashMap()
            reqMap["gold"] = gold
            reqMap["partyId"] = mPartyId
            reqMap["zegoGameId"] = zegoGameId
            val requestBody: RequestBody = RetrofitUtil.createJsonRequest(reqMap)
            when (val result = repo.saveGame(requestBody)) {
                is ResState.Success -> {
                    // The server's game id is cast to Long?; a null id is reported as 0.
                    val gameId: Long? = result.data as Long?
                    saveGameLiveData.postValue(
                        SaveGameSuccess(
                            gold,
                            mPartyId, zegoGameId.toLong(), gameId ?: 0L
                        )
                    )
                }
                is ResState.Error -> {
                    errorLiveData.postValue(result.errorData)
                }
            }
        })
    }

    /**join游戏*/
    fun joinGame(gameId: Long): StateLiveData<Boolean> {
        // Each call returns a new LiveData; closeGame below follows the same pattern.
        val joinData = StateLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.joinGame(gameId, joinData)
        }
        return joinData
    }

    /**关闭游戏*/
    fun closeGame(gameId: Long): StateLiveData<Boolean> {
        val closeData = StateLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.closeGame(gameId, closeData)
        }
        return closeData
    }


    /** 游戏结束，恢复为自由模式 */
    fun endGame() {
        // Reverses changeGameRoom: the room goes back to AUDIO type with 10 mic seats, and true is
        // posted only on Success.
        launch({
            //设置为自由模式
            val reqMap: HashMap<String, Any> = HashMap()
            reqMap["partyId"] = mPartyId
            reqMap["indexCount"] = 10
            reqMap["partyType"] = PartyType.AUDIO.value
            val requestBody: RequestBody = RetrofitUtil.createJsonRequest(reqMap)
            val freeModelResult: ResState<Any> = repo.updateMicType(requestBody)
            if (freeModelResult is ResState.Success) {
                endGameLiveData.postValue(true)
            } else if (freeModelResult is ResState.Error) {
                errorLiveData.postValue(freeModelResult.errorData)
            }
        })
    }


    /**修改麦位数量*/
    fun changeMicCount(count: Int) {
        // On Success the cached indexCount is updated and count is posted; on Error 0 is posted
        // along with the error, so 0 marks a failure.
        launch({
            val reqMap: HashMap<String, Any> = HashMap()
            reqMap["partyId"] = mPartyId
            reqMap["indexCount"] = count
            val requestBody: RequestBody = RetrofitUtil.createJsonRequest(reqMap)
            val freeModelResult: ResState<Any> = repo.updateMicType(requestBody)
            if (freeModelResult is ResState.Success) {
                partyInfoData?.indexCount = count
                changeMicCountLiveData.postValue(count)
            } else if (freeModelResult is ResState.Error) {
                changeMicCountLiveData.postValue(0)
                errorLiveData.postValue(freeModelResult.errorData)
            }
        })
    }

    /**
     * 选择游戏，如果在party中就进party,如果不在就创建游戏
     * zegoGameId 具体游戏的id
     */
    fun chooseGame(zegoGameId: Long): MutableLiveData<Int> {
        // The returned LiveData gets an existing party id, a newly created one, or 0 on any
        // failure. Example: if the server returns a PartyInfoData with partyId 42, 42 is posted
        // and nothing is created.
        val liveData: MutableLiveData<Int> = MutableLiveData()
        launch({
            when (val res = repo.chooseGame(zegoGameId)) {
                is ResState.Success -> {
                    if (res.data != null) {
                        //创建过房间，加入房间
                        val data = res.data as PartyInfoData
                        liveData.postValue(data.partyId)
                        return@launch
                    }
                    //没有创建过房间，则创建房间
                    val reqMap: HashMap<String, Any> = HashMap()
                    // With no existing room, a private GAME party is created with 8 seats, gold 0,
                    // clazzId 1 and a name from string resources.
                    val name = AppGlobals.getApplication().getString(R.string.together_game)
                    reqMap["name"] = name
                    reqMap["isPrivate"] = 1
                    reqMap["partyType"] = PartyType.GAME.value
                    reqMap["clazzId"] = 1
                    reqMap["gold"] = 0
                    reqMap["zegoGameId"] = zegoGameId
                    reqMap["indexCount"] = 8     //送礼，自由模式
                    val requestBody: RequestBody = RetrofitUtil.createJsonRequest(reqMap)

                    when (val result = repo.createParty(requestBody)) {
                        is ResState.Success -> {
                            // The creation result is cast to Int?; null becomes 0 in both the
                            // posted value and mPartyId.
                            val partyId: Int? = result.data as Int?
                            liveData.postValue(partyId ?: 0)
                            //保存partyId
                            mPartyId = partyId ?: 0
                            // saveGame reads mPartyId, so it must run after the assignment above.
                            // The Long id passes through toString so that saveGame's toLong parses
                            // it back.
                            saveGame(0, zegoGameId.toString())
                        }
                        is ResState.Error -> {
                            liveData.postValue(0)
                            //创建房间失败
                            errorLiveData.postValue(result.errorData)
                        }

                    }
                }
                is ResState.Error -> {
                    liveData.postValue(0)
                    errorLiveData.postValue(res.errorData)
                }
            }

        })
        return liveData
    }

    /**banner*/
    fun getBanner(): StateLiveData<List<BannerData>> {
        // Each call returns its own LiveData, filled after return.
        val bannerData = StateLiveData<List<BannerData>>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.getBanner(bannerData)
        }
        return bannerData
    }

    /**
     * apply returns the new LiveData, and this@apply hands that same object to the repository; the
     * activity and appointment methods below share this pattern.
     */
    fun getActiveInfo(activityId: Long) =
        StateLiveData<ActiveInfoData>().apply {
            viewModelScope.launch(Dispatchers.IO) {
                repo.getActiveInfo(activityId,this@apply)
            }
        }


    fun joinActive(activityId: Long) =
        StateLiveData<Boolean>().apply {
            viewModelScope.launch(Dispatchers.IO) {
                repo.joinActive(activityId,this@apply)
            }
        }

    /**
     * 活动人员列表
     */
    fun getActiveUser(activityId:Long,type:Int,pageIndex:Int,pageSize:Int) =
        StateLiveData<List<Sponsor>>().apply {
            viewModelScope.launch(Dispatchers.IO) {
                repo.getActiveUser(activityId,type,pageIndex,pageSize,this@apply)
            }
        }

    fun getCountryList() =
        StateLiveData<List<CountryData>>().apply {
            viewModelScope.launch(Dispatchers.IO) {
                repo.getCountryList(this@apply)
            }
        }


    fun appointmentParty(partyId: Int,isIn:Int) =
        StateLiveData<Boolean>().apply {
            viewModelScope.launch(Dispatchers.IO) {
                repo.appointmentParty(partyId,isIn,this@apply)
            }
        }

    /**
     * The page size defaults to 10, and results go to the shared myAppointmentListLiveData.
     */
    fun getMyAppointmentList(pageIndex: Int, pageSize: Int = 10) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getMyAppointmentList(pageIndex, pageSize, myAppointmentListLiveData)
        }
    }

    /**
     * Returns a new LiveData for each call, filled with the appointment status of partyId.
     */
    fun getAppointmentStatus(partyId: Int) =
        StateLiveData<Int>().apply {
            viewModelScope.launch(Dispatchers.IO) {
                repo.getAppointmentStatus(partyId,this@apply)
            }
        }


    /**
     * create ignores modelClass and always builds a PartyViewModel around the given repo, cast to
     * T, so request only PartyViewModel from this factory.
     */
    class ViewModeFactory(private val repo: PartyRepo) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PartyViewModel(
                repo
            ) as T
        }

    }
}
