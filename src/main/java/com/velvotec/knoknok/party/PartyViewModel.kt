package com.velvotec.knoknok.party

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvotec.common.base.viewmodel.BaseViewModel
import com.velvotec.common.livedata.SingleLiveData
import com.velvotec.common.net.ResState
import com.velvotec.common.net.StateLiveData
import com.velvotec.knoknok.party.data.BoxRecordData
import com.velvotec.knoknok.party.data.GiftData
import com.velvotec.knoknok.party.data.InteractionData
import com.velvotec.knoknok.party.data.LotteryData
import com.velvotec.knoknok.party.data.MarqueeData
import com.velvotec.knoknok.party.data.OnMicType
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
import com.velvotec.knoknok.party.game.data.SaveGameSuccess
import com.velvotec.knoknok.party.repo.PartyRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.RequestBody

class PartyViewModel(private val repo: PartyRepo) : BaseViewModel() {

    /** 派对Id **/
    var mPartyId = 0

    /** 派对信息 **/
    var partyInfoData: PartyInfoData? = null

    /** 派对列表 **/
    val partyListLiveData = StateLiveData<List<PartyListData>>()
    val topicListLiveData = StateLiveData<List<PartyTopicData>>()
    val createPartyLiveData = StateLiveData<Int>()
    /**
     * This holds a ResState directly in a plain MutableLiveData, unlike the StateLiveData fields
     * around it, so observers unwrap the state themselves.
     */
    val partyInfoLiveData = MutableLiveData<ResState<PartyInfoData>>()
    val quitHostLiveData = StateLiveData<PartyCloseData>()
    val quitAudienceLiveData = StateLiveData<Boolean>()
    val joinLiveData = StateLiveData<Boolean>()
    val speedLiveData = StateLiveData<Boolean>()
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
     * This is a plain MutableLiveData with no request state, so it carries only the PerformResult
     * value.
     */
    val mSwitchPerformLiveData = MutableLiveData<PerformResult>()

    val mUpdateNotice = MutableLiveData<String>()

    // 上麦方式
    var mOnMicType = OnMicType.Free
    // 创建的派对类型
    var mPartyType = PartyType.VIDEO

    /** 房主修改上麦方式 **/
    var mOnMicTypeLiveData = MutableLiveData<OnMicType>()

    /**
     * The password travels as a String in a SingleLiveData, separate from the mOnMicTypeLiveData
     * change.
     */
    var mSetPswLiveData = SingleLiveData<String>()

    // 是否是第一次充值
    val firstTopUp = MutableLiveData<Boolean>()

    /**
     * 获取派对列表(默认)
     * @param enShort 国家简写
     */
    fun getPartyList(pageIndex: Int, enShort: String) {
        // Runs on the IO dispatcher inside viewModelScope, so the request is cancelled when the
        // ViewModel is cleared. The repo fills the LiveData it is handed rather than returning a
        // value.
        viewModelScope.launch(Dispatchers.IO) {
            repo.getPartyList(pageIndex, enShort, partyListLiveData)
        }
    }

    /**
     * This is kept apart from partyListLiveData so results from the two list requests never
     * overwrite each other.
     */
    val partyListV2LiveData = StateLiveData<List<PartyListData>>()
    /**
     * 获取派对列表(新版)
     */
    fun getPartyList(body: PartyListRequestData) {
        // This overload fills partyListV2LiveData, not partyListLiveData, so screens using the new
        // request body must observe the V2 LiveData.
        viewModelScope.launch(Dispatchers.IO) {
            repo.getPartyList(body, partyListV2LiveData)
        }
    }

    /**
     * 获取派对话题
     */
    fun getPartyTopicList() {
        // Every call refills the same topicListLiveData, so repeated calls replace the list
        // instead of appending to it.
        viewModelScope.launch(Dispatchers.IO) {
            repo.getPartyTopicList(topicListLiveData)
        }
    }

    /**
     * 获取派对游戏列表
     */
    fun getPartyGameList(): StateLiveData<List<PartyTopicData>> {
        // Each call builds a new LiveData, so observers of an earlier call never receive this
        // request's result; observe the returned instance.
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
        // The result arrives through createPartyLiveData as an Int; the request body is passed
        // through unchanged.
        viewModelScope.launch(Dispatchers.IO) {
            repo.createParty(body, createPartyLiveData)
        }
    }

    val historyLiveData = StateLiveData<List<PartyHistoryData>>()
    val onlineUserLiveData = StateLiveData<List<PartyOnlineUserData>>()
    val applyUserLiveData = StateLiveData<List<PartyOnlineUserData>>()
    val giftLiveData = StateLiveData<List<GiftData>>()
    val mInteractionLiveData = MutableLiveData<InteractionData>()
    val sendGiftLiveData = MutableLiveData<SendGiftSuccessData>()
    var mSetThemeLiveData = SingleLiveData<ShopData>()
    var mSetBackgroundLiveData = SingleLiveData<String>()
    val lotteryLiveData = StateLiveData<List<LotteryData>>()
    val marqueeLiveData = StateLiveData<List<MarqueeData>>()
    val maxGiftLiveData = StateLiveData<GiftData>()
    val openBoxLiveData = StateLiveData<List<LotteryData>>()
    val openBoxRecordLiveData = StateLiveData<List<BoxRecordData>>()
    val shopListLiveData = StateLiveData<List<ShopData>>()
    val boxListLiveData = StateLiveData<List<LotteryData>>()
    val shopBuyLiveData = StateLiveData<Boolean>()
    val onlineIncomeLiveData = StateLiveData<List<PartyOnlineIncomeData>>()
    /**
     * The result is wrapped in ResState inside a SingleLiveData, so both success and failure go
     * out through this one field.
     */
    val replaceRechargeLiveData = SingleLiveData<ResState<Boolean>>()
    val saveGameLiveData = SingleLiveData<SaveGameSuccess>()
    val endGameLiveData = SingleLiveData<Boolean>()
    val changeMicCountLiveData = SingleLiveData<Int>()
    val myAppointmentListLiveData = StateLiveData<List<PartyListData>>()

}
