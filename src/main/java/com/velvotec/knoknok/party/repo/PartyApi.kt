/*
 * Declares the Retrofit service for the party feature, covering party rooms, gifts, boxes and
 * lottery, shop, mini games, appointments, sign-in and activities. Every method is a suspend
 * function, so it must be called from a coroutine, and each one decodes its reply into BaseResp
 * around the payload type. GET methods put their arguments into the query string. @FormUrlEncoded
 * POSTs send @Field values as a form body, and @Body methods send a given object or a prebuilt
 * RequestBody. The interface holds no state, and nothing in it orders one call before another.
 */
package com.velvotec.knoknok.party.repo

import com.velvotec.common.net.BaseResp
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
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PartyApi {
    /**
     * With no arguments this requests clazz-list?isEnable=1&classType=2 and decodes the same
     * PartyTopicData list as getPartyTopicList, which calls a different path.
     */
    @GET("/system/system-rest/clazz-list")
    suspend fun getPartyGameList(
        @Query("isEnable") isEnable: Int = 1,
        @Query("classType") classType: Int = 2
    ): BaseResp<List<PartyTopicData>>

    /**
     * This overload sends a GET with three query values to party-list. The single-argument
     * overload below POSTs a serialized PartyListRequestData to party-list-v2. Both decode into
     * the same list type.
     */
    @GET("/party/party-rest/party-list")
    suspend fun getPartyList(
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("enShort") enShort: String,
    ): BaseResp<List<PartyListData>>

    @POST("/party/party-rest/party-list-v2")
    suspend fun getPartyList(@Body body: PartyListRequestData): BaseResp<List<PartyListData>>

    @FormUrlEncoded
    @POST("/knoknok/knoknok-rest/replace-recharge")
    suspend fun replaceRecharge(
        @Field("gold") gold: Int,
        @Field("targetUserId") targetUserId: Int,
    ): BaseResp<Boolean>

    /**
     * Called with no arguments, it asks for the first page of at most 10 enabled banners.
     */
    @GET("/system/system-rest/banner-list")
    suspend fun getBanner(
        @Query("isEnable") isEnable: Int = 1,
        @Query("pageIndex") pageIndex: Int = 1,
        @Query("pageSize") pageSize: Int = 10
    ): BaseResp<List<BannerData>>

    /**
     * The caller builds the RequestBody, so the caller also chooses its content type and encoding.
     * The reply carries an Int.
     */
    @POST("/party/party-rest/save-party")
    suspend fun createParty(@Body body: RequestBody): BaseResp<Int>

    /**
     * The password is always sent as a form field, even when it is an empty string.
     */
    @FormUrlEncoded
    @POST("/party/party-rest/join-party")
    suspend fun joinParty(
        @Field("partyId") partyId: Int,
        @Field("password") password: String,
    ): BaseResp<Boolean>

    /**
     * Unlike getPartyGameList, isEnable has no default here and must be passed.
     */
    @GET("/party/party-rest/party-clazz-list")
    suspend fun getPartyTopicList(
        @Query("isEnable") isEnable: Int
    ): BaseResp<List<PartyTopicData>>

    /**
     * Leaving as an audience member returns only a Boolean, while closing as host, below, returns
     * PartyCloseData.
     */
    @FormUrlEncoded
    @POST("/party/party-rest/quit-party")
    suspend fun quitAudienceParty(
        @Field("partyId") partyId: Int
    ): BaseResp<Boolean>

    @FormUrlEncoded
    @POST("/party/party-rest/close-party")
    suspend fun quitHostParty(
        @Field("partyId") partyId: Int
    ): BaseResp<PartyCloseData>

    @GET("/party/party-rest/party-info")
    suspend fun getPartyInfo(
        @Query("partyId") partyId: Int
    ): BaseResp<PartyInfoData>

    /**
     * partyId picks the room, and searchUserId picks whose data inside that room is returned.
     */
    @GET("/party/party-rest/party-user-info")
    suspend fun getPartyPersonalInfo(
        @Query("partyId") partyId: Int,
        @Query("searchUserId") searchUserId: Int
    ): BaseResp<PartyUserData>

    /**
     * Sends partyId, userId, amount and giftId as form fields.
     */
    @FormUrlEncoded
    @POST("/party/party-rest/send-gift")
    suspend fun sendGifts(
        @Field("partyId") partyId: Int,
        @Field("userId") userId: Int,
        @Field("amount") amount: Int,
        @Field("giftId") giftId: Int
    ): BaseResp<Boolean>

    /**
     * Uses the same form shape as sendGifts, but the Kotlin giftId value goes out under the field
     * name "id", and the call hits the wallet-consume path.
     */
    @FormUrlEncoded
    @POST("/party/party-rest/consume-user-party-wallet")
    suspend fun sendWalletGifts(
        @Field("partyId") partyId: Int,
        @Field("userId") userId: Int,
        @Field("amount") amount: Int,
        @Field("id") giftId: Int
    ): BaseResp<Boolean>

    /**
     * 上麦申请
     */
    @FormUrlEncoded
    @POST("/party/party-rest/apply-perform")
    suspend fun applyPerform(
        @Field("partyId") partyId: Int,
        @Field("index") index: Int
    ): BaseResp<Boolean>

    /**
     * 上麦
     */
    @FormUrlEncoded
    @POST("/party/party-rest/switch-user-perform")
    suspend fun switchPerform(
        @Field("partyId") partyId: Int,
        @Field("isPerform") isPerform: Int,
        @Field("index") index: Int
    ): BaseResp<Boolean>

    /**
     * Decodes into LotteryData, the same type returned by openBox and getLottery.
     */
    @GET("/party/party-rest/box-config")
    suspend fun getBoxAll(
        @Query("isEnable") isEnable: Int
    ): BaseResp<List<LotteryData>>

    /**
     * times and openType are sent unchanged. The reply is a list of LotteryData.
     */
    @FormUrlEncoded
    @POST("/party/party-rest/open-box")
    suspend fun openBox(
        @Field("times") times: Int,
        @Field("openType") openType: Int,
        @Field("partyId") partyId: Int,
    ): BaseResp<List<LotteryData>>

    /**
     * Although it fetches a list, it uses a form POST, so isEnable and giftType travel in the body
     * rather than the query string.
     */
    @FormUrlEncoded
    @POST("/system/system-rest/gift-list")
    suspend fun getGift(
        @Field("isEnable") isEnable: Int,
        @Field("giftType") giftType: Int,
    ): BaseResp<List<GiftData>>

    @GET("/party/party-rest/party-lottery-config")
    suspend fun getLottery(
        @Query("isEnable") isEnable: Int
    ): BaseResp<List<LotteryData>>

    /**
     * Takes no arguments and decodes into BaseResp<Boolean>.
     */
    @GET("/party/party-rest/lottery-hisotry")
    suspend fun getLotteryHistory(): BaseResp<Boolean>

    /**
     * Retrofit leaves out a query parameter whose value is null, so getMarquee(null) sends the
     * same request as the no-argument overload below.
     */
    @GET("/party/party-rest/lottery-marquee")
    suspend fun getMarquee(@Query("access") access: Int?): BaseResp<List<MarqueeData>>

    @GET("/party/party-rest/lottery-marquee")
    suspend fun getMarquee(): BaseResp<List<MarqueeData>>

    @GET("/party/party-rest/box-max-gift")
    suspend fun getMaxGift(): BaseResp<GiftData>

    /**
     * pageIndex and pageSize are passed through unchanged. Any page numbering is set by the
     * server.
     */
    @GET("/party/party-rest/party-user-list")
    suspend fun getPartyUser(
        @Query("partyId") partyId: Int,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResp<List<PartyOnlineUserData>>

    /**
     * Uses the same paging and payload type as getPartyUser, but reads the list of mic
     * applications.
     */
    @GET("/party/party-rest/apply-perform-list")
    suspend fun getPartyApply(
        @Query("partyId") partyId: Int,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResp<List<PartyOnlineUserData>>

    @FormUrlEncoded
    @POST("/party/party-rest/invite-online-user")
    suspend fun inviteOnlineUser(
        @Field("partyId") partyId: Int,
        @Field("inviteUserId") inviteUserId: Int,
    ): BaseResp<Boolean>

    /**
     * Posts a caller-built RequestBody. The reply is a list of PartyOnlineIncomeData.
     */
    @POST("/party/party-rest/online-user-income")
    suspend fun partyOnlineIncome(@Body body: RequestBody): BaseResp<List<PartyOnlineIncomeData>>

    @GET("/party/party-rest/party-base-info")
    suspend fun getPartyBaseInfo(@Query("partyId") partyId: Int): BaseResp<PartyBaseData>

    /**
     * Takes no party id and returns a list of PartyWalletData.
     */
    @GET("/party/party-rest/user-party-wallet")
    suspend fun getPartyWallet(): BaseResp<List<PartyWalletData>>

    @FormUrlEncoded
    @POST("/party/party-rest/clean-party-goldbean")
    suspend fun clearBeanCount(@Field("partyId") partyId: Int): BaseResp<Boolean>

    /**
     * Needs both partyId and userId, whereas clearBeanCount above sends only partyId.
     */
    @FormUrlEncoded
    @POST("/party/party-rest/empty-user-party-wallet")
    suspend fun clearPartyWallet(@Field("partyId") partyId: Int, @Field("userId") userId: Int): BaseResp<Boolean>

    /**
     * Paged by pageIndex and pageSize in the query string.
     */
    @GET("/party/party-rest/party-history")
    suspend fun partyHistory(@Query("pageIndex") pageIndex: Int,  @Query("pageSize") pageSize:Int): BaseResp<List<PartyHistoryData>>

    /**
     * The query names are exactly rankType and timeRang, and both values are sent unchanged.
     */
    @GET("/party/party-rest/rank-list")
    suspend fun getRank(
        @Query("rankType") rankType: Int,
        @Query("timeRang") timeRang: Int
    ): BaseResp<List<RankData>>

    @FormUrlEncoded
    @POST("/party/party-rest/exposure-party-coin")
    suspend fun speed(@Field("partyId") partyId: Int): BaseResp<Boolean>

    /**
     * A form POST whose body carries isEnable and shopType.
     */
    @FormUrlEncoded
    @POST("/system/system-rest/shop-list")
    suspend fun shopList(@Field("isEnable") isEnable: Int,@Field("shopType") shopType: Int): BaseResp<List<ShopData>>

    @FormUrlEncoded
    @POST("/system/system-rest/buy-shop")
    suspend fun shopBuy(@Field("shopId") shopId: Int): BaseResp<Boolean>

    /**
     * Uses the same ShopData list type as shopList, filtered only by shopType.
     */
    @FormUrlEncoded
    @POST("/system/system-rest/user-bag")
    suspend fun shopMyBagList(@Field("shopType") shopType: Int): BaseResp<List<ShopData>>

    /**
     * activityId is a Long, unlike the Int ids used by the party calls.
     */
    @GET("/system/system-rest/activity-user-list")
    suspend fun getActiveUser(
        @Query("activityId") activityId: Long,
        @Query("type") type: Int,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResp<List<Sponsor>>

    /**
     * Posts a caller-built RequestBody. The reply carries a Long, the same width as the gameId
     * taken by joinGame and closeGame.
     */
    @POST("/game/game-rest/save-game")
    suspend fun saveGame(@Body body: RequestBody): BaseResp<Long>

    /**
     * Sends zegoGameId as a Long query value and decodes the reply into PartyInfoData.
     */
    @GET("/party/party-rest/choose-game")
    suspend fun chooseGame(@Query("zegoGameId") zegoGameId: Long): BaseResp<PartyInfoData>

    @FormUrlEncoded
    @POST("/game/game-rest/join-game")
    suspend fun joinGame(
        @Field("gameId") gameId: Long,
    ): BaseResp<Boolean>

    @FormUrlEncoded
    @POST("/game/game-rest/close-game")
    suspend fun closeGame(
        @Field("gameId") gameId: Long,
    ): BaseResp<Boolean>

    /**
     * With no arguments it fetches the first page of 10 entries.
     */
    @GET("/party/party-rest/appointment-party-list")
    suspend fun getMyAppointmentList(    @Query("pageIndex") pageIndex: Int = 1,
                                         @Query("pageSize") pageSize:Int = 10): BaseResp<List<PartyListData>>

    /**
     * isIn is sent as an Int form field.
     */
    @FormUrlEncoded
    @POST("/party/party-rest/switch-appointment-party")
    suspend fun appointmentParty(@Field("partyId") partyId: Int,@Field("isIn") isIn: Int): BaseResp<Boolean>

    /**
     * The Kotlin parameter name does not matter here. The value is sent as the query field
     * partyId.
     */
    @GET("/party/party-rest/appointment-party-status")
    suspend fun getAppointmentStatus(@Query("partyId") pageIndex: Int): BaseResp<Int>

    /**
     * 是否签到
     */
    @GET("/party/party-rest/party-sign-info")
    suspend fun getSignInfo(): BaseResp<SignData>

    /**
     * A POST with no body or fields. The reply decodes into SignSuccessData.
     */
    @POST("/party/party-rest/party-sign")
    suspend fun sign(): BaseResp<SignSuccessData>

    /**
     * Paged by pageIndex and pageSize. The reply is a list of BoxRecordData.
     */
    @GET("/party/party-rest/open-box-record")
    suspend fun openBoxRecord(@Query("pageIndex") pageIndex: Int,
                              @Query("pageSize") pageSize:Int): BaseResp<List<BoxRecordData>>

    /**
     * A form POST that takes an activityId of type Long.
     */
    @FormUrlEncoded
    @POST("/system/system-rest/activity-info")
    suspend fun getActiveInfo(@Field("activityId") activityId: Long): BaseResp<ActiveInfoData>

    @FormUrlEncoded
    @POST("/system/system-rest/join-activity-user")
    suspend fun joinActive(
        @Field("activityId") activityId: Long,
    ): BaseResp<Boolean>

    /**
     * Takes no arguments and returns a list of CountryData.
     */
    @GET("/party/party-rest/party-operation-city-list")
    suspend fun getCountryList(): BaseResp<List<CountryData>>

}
