package com.velvotec.knoknok.party

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.velvotec.common.base.viewmodel.BaseViewModel
import com.velvotec.common.net.ResState
import com.velvotec.common.net.StateLiveData
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.manger.ZegoManager
import com.velvotec.knoknok.party.data.ChatMultipleGiftsData
import com.velvotec.knoknok.party.data.GiftData
import com.velvotec.knoknok.party.data.GiftType
import com.velvotec.knoknok.party.data.InteractionData
import com.velvotec.knoknok.party.data.OtherCategoryData
import com.velvotec.knoknok.party.data.PartyHistoryData
import com.velvotec.knoknok.party.data.PartyInfoData
import com.velvotec.knoknok.party.data.PartyOnlineUserData
import com.velvotec.knoknok.party.data.PartyType
import com.velvotec.knoknok.party.data.PartyWalletData
import com.velvotec.knoknok.party.data.SendGiftSuccessData
import com.velvotec.knoknok.party.game.data.LiveStream
import com.velvotec.knoknok.party.repo.PartyRepo
import com.orhanobut.logger.Logger
import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback
import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback
import im.zego.zegoexpress.entity.ZegoUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Holds the party's state and the actions that send gifts, messages and party requests.
class PartyViewModel : BaseViewModel() {
    private val repo = PartyRepo()
    private var mPartyId = 0

    //直播间详情
    private var partyInfoData: PartyInfoData? = null

    val mInteractionLiveData = MutableLiveData<InteractionData>()

    //礼物发送成功通知
    val sendGiftLiveData = MutableLiveData<SendGiftSuccessData>()

    //派对观众列表
    val onlineUserLiveData = StateLiveData<List<PartyOnlineUserData>>()

    //派对上麦用户列表
    val applyUserLiveData = StateLiveData<List<PartyOnlineUserData>>()

    //历史记录
    val historyLiveData = StateLiveData<List<PartyHistoryData>>()

    //礼物列表
    val giftLiveData = StateLiveData<List<GiftData>>()

    fun applyPerform(index: Int) {

        launch({
            val state = repo.applyPerform(mPartyId, index)
            if (state is ResState.Success) {
                // A null party detail stops here after the server already accepted the request, so
                // no command goes to the owner and the seat change is not announced.
                if (partyInfoData == null) return@launch
                val zegoUserArray = ZegoManager.getInstance().createZegoUserArray(
                    partyInfoData!!.ownerUserId,
                    partyInfoData!!.ownerUserName,
                    partyInfoData!!.ownerUserAvatar
                )

                // Command type 4 is sent only to the owner, built from partyInfoData; the payload
                // carries micIndex only for an audio party with index above 0, otherwise data
                // stays unset.
                val otherCategoryData = OtherCategoryData<JsonObject>(4)

                if (index > 0 && mPartyType == PartyType.AUDIO) {
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("micIndex", index)
                    otherCategoryData.data = jsonObject
                }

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

    fun sendBroadcastMessage(
        type: Int,content: String?, iZegoRoomMessageCallback: IZegoIMSendBroadcastMessageCallback?
    ){
        val gson = Gson()
        // The content string is wrapped as a JSON element, so a JSON text passed in arrives as an
        // escaped string inside data, not as a nested object.
        val msgJson = gson.toJsonTree(content)
        val otherCategoryData = OtherCategoryData<JsonElement>()
        otherCategoryData.type = type
        otherCategoryData.data = msgJson
        val json = gson.toJson(otherCategoryData)
        // The party id doubles as the Zego room id, so messages go to room "0" until mPartyId is
        // set.
        ZegoManager.getInstance().engine.sendBroadcastMessage(mPartyId.toString(), json,iZegoRoomMessageCallback)
    }

    fun sendCustomCommandMessage(content: String?,
        userList: ArrayList<ZegoUser>, iZegoRoomMessageCallback: IZegoIMSendCustomCommandCallback?
    ){
        ZegoManager.getInstance().engine.sendCustomCommand(mPartyId.toString(), content, userList,iZegoRoomMessageCallback)
    }

    fun partyHistory(pageIndex:Int) {
        // These loaders run on the IO dispatcher and hand the LiveData to the repo, which fills
        // it; a new call does not cancel an earlier one for another page.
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

    fun sendInteraction(
        data: GiftData,
        isAccept: Boolean,
        userId: Int = UserManager.getInstanct().userId
    ){
        // A not-accepted interaction is first broadcast as type 14 and only shown locally once the
        // broadcast reports error code 0; an accepted one is shown at once without a broadcast.
        if (!isAccept){
            // The same userId fills both user slots, with count 1 and empty name fields.
            val liveData = ChatMultipleGiftsData(userId,"","","",userId,1,data)
            sendBroadcastMessage(14,Gson().toJson(liveData),object : IZegoIMSendBroadcastMessageCallback{
                override fun onIMSendBroadcastMessageResult(errorCode: Int, messageID: Long) {
                    if (errorCode == 0){
                        Logger.e(errorCode.toString())

                        // Assigning value needs the main thread, which assumes Zego delivers this
                        // callback there.
                        mInteractionLiveData.value= InteractionData(userId,data)

                    }
                }
            })
        }else{
            mInteractionLiveData.value= InteractionData(userId,data)
        }


    }

    /**
     * Success and failure both post a SendGiftSuccessData, code 0 on success and the server error
     * code otherwise, so observers see the result either way.
     */
    fun sendGifts(zegoStream: LiveStream, amount: Int, giftData: GiftData) {
        launch({
            val state =
                repo.sendGifts(mPartyId, zegoStream.liveUser.userId, amount, giftData)
            if (state is ResState.Success) {
                val data = SendGiftSuccessData(zegoStream, amount, giftData, 0)
                // postValue is used because this block may run off the main thread; several quick
                // posts can merge so only the last reaches observers.
                sendGiftLiveData.postValue(data)
            } else if (state is ResState.Error) {
                val errorType = state as ResState.Error
                val data = SendGiftSuccessData(zegoStream, amount, giftData, errorType.errorData.code)
                sendGiftLiveData.postValue(data)
                ToastUtils.showShort(errorType.errorData.message)
            }
        }, { })
    }

    fun sendWalletGifts(zegoStream: LiveStream, amount: Int, partyWalletData: PartyWalletData) {
        launch({
            val state =
                repo.sendWalletGifts(mPartyId, zegoStream.liveUser.userId, amount, partyWalletData)
            if (state is ResState.Success) {
                // The gift reported comes from the wallet entry, so observers treat wallet and
                // ordinary sends alike.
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
}
