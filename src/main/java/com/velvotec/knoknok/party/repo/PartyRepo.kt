/*
 * Wraps the party, gift, shop, game, activity and appointment endpoints of PartyApi in suspend
 * functions, and each of them passes the request to executeResp from BaseRepository. Most methods
 * give executeResp a lambda plus an optional StateLiveData, so the result reaches observers and
 * the function itself returns Unit. A smaller set calls the service first and returns
 * executeResp's result straight to the caller. Apart from fixed arguments and page sizes, no
 * values are changed on the way through, and no state is kept between calls.
 */
package com.velvotec.knoknok.party.repo

import com.velvotec.common.base.BaseRepository
import com.velvotec.common.net.ResState
import com.velvotec.common.net.StateLiveData
import com.velvotec.knoknok.main.data.ActiveInfoData
import com.velvotec.knoknok.main.data.Sponsor
import com.velvotec.knoknok.meet.data.CountryData
import com.velvotec.knoknok.party.data.BannerData
import com.velvotec.knoknok.party.data.BoxRecordData
import com.velvotec.knoknok.party.data.GiftData
import com.velvotec.knoknok.party.data.LotteryData
import com.velvotec.knoknok.party.data.MarqueeData
import com.velvotec.knoknok.party.data.PartyBaseData
import com.velvotec.knoknok.party.data.PartyCloseData
import com.velvotec.knoknok.party.data.PartyHistoryData
import com.velvotec.knoknok.party.data.PartyInfoData
import com.velvotec.knoknok.party.data.PartyListData
import com.velvotec.knoknok.party.data.PartyListRequestData
import com.velvotec.knoknok.party.data.PartyOnlineIncomeData
import com.velvotec.knoknok.party.data.PartyOnlineUserData
import com.velvotec.knoknok.party.data.PartyTopicData
import com.velvotec.knoknok.party.data.PartyUserData
import com.velvotec.knoknok.party.data.PartyWalletData
import com.velvotec.knoknok.party.data.RankData
import com.velvotec.knoknok.party.data.ShopData
import com.velvotec.knoknok.party.data.SignData
import com.velvotec.knoknok.party.data.SignSuccessData
import okhttp3.RequestBody

/**
 * Holds only the injected PartyApi, and no method reads or writes other repository state.
 */
class PartyRepo(private val service: PartyApi) : BaseRepository() {


    suspend fun getPartyList(
        pageIndex: Int,
        enShort: String,
        stateLiveData: StateLiveData<List<PartyListData>>?
    ) {
        // The lambda is handed to executeResp rather than invoked here, so the request runs inside
        // executeResp; the page size is fixed at 10 and enShort is passed as given.
        executeResp({
            service.getPartyList(pageIndex, 10, enShort)
        }, stateLiveData)
    }

    //聊天房筛选或搜索id
    suspend fun getPartyList(
        body: PartyListRequestData,
        stateLiveData: StateLiveData<List<PartyListData>>?
    ) {
        // Sends the whole filter body instead of page arguments; the result type matches the paged
        // overload, so one StateLiveData type serves both.
        executeResp({
            service.getPartyList(body)
        }, stateLiveData)
    }

    suspend fun getPartyTopicList(
        stateLiveData: StateLiveData<List<PartyTopicData>>?
    ) {
        executeResp({
            // A fixed 1 is always sent as the only argument, and callers cannot choose another
            // value.
            service.getPartyTopicList(1)
        }, stateLiveData)
    }

    //获取游戏列表
    suspend fun getPartyGameList(
        stateLiveData: StateLiveData<List<PartyTopicData>>?
    ) {
        executeResp({
            service.getPartyGameList()
        }, stateLiveData)
    }

    suspend fun createParty(
        body: RequestBody,
        stateLiveData: StateLiveData<Int>?
    ) {
        // Posts the Int result through stateLiveData; the overload below suits callers that need
        // the result returned instead.
        executeResp({
            service.createParty(body)
        }, stateLiveData)
    }

    /**
     * Unlike the lambda form, service.createParty runs before executeResp is entered, so an
     * exception thrown by the call itself propagates to the caller instead of reaching
     * executeResp.
     */
    suspend fun createParty(
        body: RequestBody
    ) = executeResp(service.createParty(body))

    suspend fun quitAudienceParty(
        partyId: Int,
        stateLiveData: StateLiveData<Boolean>?
    ) {
        executeResp({
            service.quitAudienceParty(partyId)
        }, stateLiveData)
    }

    suspend fun quitHostParty(
        partyId: Int,
        stateLiveData: StateLiveData<PartyCloseData>?
    ) {
        // Host exit reports PartyCloseData, while audience exit above reports only a Boolean.
        executeResp({
            service.quitHostParty(partyId)
        }, stateLiveData)
    }

    /**
     * psw has a default but stateLiveData after it does not, so a caller who skips the password
     * must pass stateLiveData by name.
     */
    suspend fun joinParty(
        partyId: Int,
        psw: String = "",
        stateLiveData: StateLiveData<Boolean>?
    ) {
        executeResp({
            service.joinParty(partyId, psw)
        }, stateLiveData)
    }

    suspend fun updateMicType(body: RequestBody) = executeResp(service.createParty(body))


    /**
     * Returns executeResp's result with no observer, and the service call is made eagerly, as in
     * createParty's direct overload.
     */
    suspend fun getPartyInfo(partyId: Int) = executeResp(service.getPartyInfo(partyId))

    //switch 1观众 2麦位上
    //index  麦位 或 退出标识
    suspend fun switchPerform(partyId: Int, perform: Int, index: Int): ResState<Boolean> {
        // A perform of 2 is sent as 1, and every other value passes through: perform 2 gives
        // switch 1, perform 1 gives 1, perform 0 gives 0, while index is forwarded unchanged.
        val switch = if (perform == 2) 1 else perform
        return executeResp(service.switchPerform(partyId, switch, index))
    }

    suspend fun applyPerform(partyId: Int, index: Int): ResState<Boolean> {
        // Same eager direct style as switchPerform, but partyId and index go out without any
        // mapping.
        return executeResp(service.applyPerform(partyId, index))
    }

    suspend fun partyHistory(
        pageIndex: Int,
        stateLiveData: StateLiveData<List<PartyHistoryData>>?
    ) {
        executeResp({
            // Page size is fixed at 10 here, as in getPartyList, getPartyUser, getPartyApply and
            // openBoxRecord.
            service.partyHistory(pageIndex, 10)
        }, stateLiveData)
    }

    suspend fun getPartyUser(
        partyId: Int,
        pageIndex: Int,
        stateLiveData: StateLiveData<List<PartyOnlineUserData>>?
    ) {
        executeResp({
            // Online users and applicants in the next method share PartyOnlineUserData and the
            // page size of 10, and differ only in the endpoint.
            service.getPartyUser(partyId, pageIndex, 10)
        }, stateLiveData)
    }

    suspend fun getPartyApply(
        partyId: Int,
        pageIndex: Int,
        stateLiveData: StateLiveData<List<PartyOnlineUserData>>?
    ) {
        executeResp({
            service.getPartyApply(partyId, pageIndex, 10)
        }, stateLiveData)
    }

    suspend fun getGift(
        giftType: Int,
        stateLiveData: StateLiveData<List<GiftData>>?
    ) {
        executeResp({
            // The first argument is always 1; only giftType varies with the caller.
            service.getGift(1, giftType)
        }, stateLiveData)
    }

    /**
     * Only giftData.giftId is sent, and the rest of the GiftData object is not read here.
     */
    suspend fun sendGifts(partyId: Int, userId: Int, amount: Int, giftData: GiftData) =
        executeResp(service.sendGifts(partyId, userId, amount, giftData.giftId))

    /**
     * Same shape as sendGifts, but the wallet item is identified by PartyWalletData.id.
     */
    suspend fun sendWalletGifts(
        partyId: Int,
        userId: Int,
        amount: Int,
        giftData: PartyWalletData
    ) =
        executeResp(service.sendWalletGifts(partyId, userId, amount, giftData.id))

    suspend fun speed(partyId: Int, stateLiveData: StateLiveData<Boolean>?) {
        executeResp({
            service.speed(partyId)
        }, stateLiveData)
    }

    suspend fun getPartyPersonalInfo(
        partyId: Int,
        searchUserId: Int,
        stateLiveData: StateLiveData<PartyUserData>?
    ) {
        executeResp({
            service.getPartyPersonalInfo(partyId, searchUserId)
        }, stateLiveData)
    }

    suspend fun inviteOnlineUser(
        partyId: Int,
        inviteUserId: Int,
        stateLiveData: StateLiveData<Boolean>?
    ) {
        executeResp({
            // The labelled return just yields the service result from the lambda; it is equivalent
            // to leaving the call as the last expression, as the other methods do.
            return@executeResp service.inviteOnlineUser(partyId, inviteUserId)
        }, stateLiveData)
    }

    suspend fun getSignInfo(stateLiveData: StateLiveData<SignData>?) {
        executeResp({
            return@executeResp service.getSignInfo()
        }, stateLiveData)
    }

    suspend fun sign(stateLiveData: StateLiveData<SignSuccessData>?) {
        executeResp({
            return@executeResp service.sign()
        }, stateLiveData)
    }

    suspend fun getPartyWallet(stateLiveData: StateLiveData<List<PartyWalletData>>?) {
        executeResp({
            return@executeResp service.getPartyWallet()
        }, stateLiveData)
    }

    suspend fun clearPartyWallet(
        partyId: Int,
        userId: Int,
        stateLiveData: StateLiveData<Boolean>?
    ) {
        executeResp({
            return@executeResp service.clearPartyWallet(partyId, userId)
        }, stateLiveData)
    }

    suspend fun getLotteryHistory(stateLiveData: StateLiveData<Boolean>?) {
        executeResp({
            return@executeResp service.getLotteryHistory()
        }, stateLiveData)
    }

    /**
     * stateLiveData is non-nullable here, unlike most methods, so a caller must always supply an
     * observer; getMaxGift and partyOnlineIncome have the same rule.
     */
    suspend fun getPartyBaseInfo(partyId: Int, stateLiveData: StateLiveData<PartyBaseData>) {
        executeResp({
            service.getPartyBaseInfo(partyId)
        }, stateLiveData)
    }


    suspend fun getRank(
        rankType: Int,
        timeRang: Int,
        stateLiveData: StateLiveData<List<RankData>>?
    ) {
        executeResp({
            // rankType and timeRang go to the service unchanged, and no range check is done here.
            service.getRank(rankType, timeRang)
        }, stateLiveData)
    }

    suspend fun getLottery(
        stateLiveData: StateLiveData<List<LotteryData>>?
    ) {
        executeResp({
            // A fixed 1 is always sent, as in getPartyTopicList and getGift.
            service.getLottery(1)
        }, stateLiveData)
    }

    suspend fun getMarquee(access: Int?, stateLiveData: StateLiveData<List<MarqueeData>>?) {
        // A null access picks the service overload without the parameter instead of sending a
        // null; any non-null value, including 0, goes through the one-argument call.
        if (access == null) {
            executeResp({
                service.getMarquee()
            }, stateLiveData)
        } else {
            executeResp({
                service.getMarquee(access)
            }, stateLiveData)
        }
    }

    suspend fun getMaxGift(stateLiveData: StateLiveData<GiftData>) {
        executeResp({
            service.getMaxGift()
        }, stateLiveData)
    }

    //盲盒购买
    suspend fun openBox(
        times: Int, openType: Int, partyId: Int, stateLiveData: StateLiveData<List<LotteryData>>?
    ) {
        // times, openType and partyId are forwarded in that order without checks, and the results
        // arrive as LotteryData, the same type getLottery uses.
        executeResp({
            service.openBox(times, openType, partyId)
        }, stateLiveData)
    }

    suspend fun openBoxRecord(pageIndex: Int, stateLiveData: StateLiveData<List<BoxRecordData>>?) {
        executeResp({
            service.openBoxRecord(pageIndex, 10)
        }, stateLiveData)
    }

    //商店列表
    suspend fun shopList(isEnable: Int, shopType: Int, stateLiveData: StateLiveData<List<ShopData>>?){
        executeResp({
            // isEnable and shopType are forwarded unchanged; filtering is left to the service.
            service.shopList(isEnable,shopType)
        }, stateLiveData)
    }
    //获得购买的背包装备
    suspend fun shopMyBagList(shopType: Int, stateLiveData: StateLiveData<List<ShopData>>?){
        executeResp({
            // Takes only shopType, so no isEnable filter is sent, unlike shopList.
            service.shopMyBagList(shopType)
        }, stateLiveData)
    }

    //使用商城物品
    suspend fun shopBuy(shopId: Int, stateLiveData: StateLiveData<Boolean>?){
        executeResp({
            service.shopBuy(shopId)
        }, stateLiveData)
    }

    suspend fun getBoxAll(isEnable: Int, stateLiveData: StateLiveData<List<LotteryData>>?) {
        executeResp({
            service.getBoxAll(isEnable)
        }, stateLiveData)
    }

    suspend fun partyOnlineIncome(
        body: RequestBody,
        stateLiveData: StateLiveData<List<PartyOnlineIncomeData>>
    ) {
        executeResp({
            service.partyOnlineIncome(body)
        }, stateLiveData)
    }

    //后台充值
    suspend fun replaceRecharge(gold: Int, targetUserId: Int): ResState<Boolean> {
        // Returns the ResState directly so the caller can branch on it; gold and targetUserId are
        // not checked here.
        return executeResp(service.replaceRecharge(gold, targetUserId))
    }

    //清除积分
    suspend fun clearBeanCount(partyId: Int, stateLiveData: StateLiveData<Boolean>?){
        executeResp({
            service.clearBeanCount(partyId)
        },stateLiveData)
    }

//Zego 扩展----------start

    //------start创建游戏扩展---------

    suspend fun saveGame(body: RequestBody): ResState<Long>{
        // Direct eager style: the ResState carries a Long payload back to the caller instead of
        // posting it to an observer.
        return executeResp(service.saveGame(body))
    }

    suspend fun joinGame(gameId:Long,stateLiveData: StateLiveData<Boolean>?){
        executeResp({
            service.joinGame(gameId)
        }, stateLiveData)
    }
    suspend fun closeGame(gameId: Long,stateLiveData: StateLiveData<Boolean>?){
        executeResp({
            service.closeGame(gameId)
        }, stateLiveData)
    }

    // 切换游戏
    suspend fun chooseGame(zegoGameId: Long,stateLiveData: StateLiveData<PartyInfoData>?){
        // Posts the returned PartyInfoData to stateLiveData; the overload right after it returns
        // the result of the same request directly.
        executeResp({
            service.chooseGame(zegoGameId)
        }, stateLiveData)
    }

    // 切换游戏
    suspend fun chooseGame(zegoGameId: Long) = executeResp(service.chooseGame(zegoGameId))

    //--------end----------
    //----------start热门活动扩展-------------

    // 获取热门活动列表
    suspend fun getBanner(stateLiveData: StateLiveData<List<BannerData>>?){
        executeResp({
            service.getBanner()
        }, stateLiveData)
    }
    //获取热门活动详情
    suspend fun getActiveInfo(activityId:Long,stateLiveData: StateLiveData<ActiveInfoData>?){
        executeResp({
            service.getActiveInfo(activityId)
        }, stateLiveData)
    }
    // 参与热门活动
    suspend fun joinActive(activityId:Long,stateLiveData: StateLiveData<Boolean>?){
        executeResp({
            service.joinActive(activityId)
        }, stateLiveData)
    }

    /**
     * Unlike the fixed-size paged methods, pageSize comes from the caller; getMyAppointmentList
     * below follows the same rule.
     */
    suspend fun getActiveUser(activityId:Long,type:Int,pageIndex:Int, pageSize:Int,stateLiveData: StateLiveData<List<Sponsor>>?){
        executeResp({
            service.getActiveUser(activityId, type, pageIndex, pageSize)
        }, stateLiveData)
    }

    //----------end热门活动扩展-------------

//---------家族扩展----------------

    suspend fun getCountryList(stateLiveData: StateLiveData<List<CountryData>>?){
        executeResp({
            service.getCountryList()
        }, stateLiveData)
    }

//----------家族end------------

    suspend fun appointmentParty(partyId: Int, isIn:Int,stateLiveData: StateLiveData<Boolean>?){
        executeResp({
            service.appointmentParty(partyId,isIn)
        }, stateLiveData)
    }

    suspend fun getMyAppointmentList(pageIndex:Int,pageSize:Int,stateLiveData: StateLiveData<List<PartyListData>>?){
        executeResp({
            service.getMyAppointmentList(pageIndex,pageSize)
        }, stateLiveData)
    }

    /**
     * The status arrives as a plain Int posted to stateLiveData, and no mapping to a richer type
     * happens here.
     */
    suspend fun getAppointmentStatus(partyId: Int,stateLiveData: StateLiveData<Int>?){
        executeResp({
            service.getAppointmentStatus(partyId)
        }, stateLiveData)
    }

}
