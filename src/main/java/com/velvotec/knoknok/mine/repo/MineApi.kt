/*
 * Declares the Retrofit endpoints behind the user's own area: profile, settings, follows, guild
 * party history, wallet, withdrawals, payments, face models, feedback and uploads. Each suspend
 * function becomes one HTTP call once moduleMine builds the interface through RetrofitManager.
 * @FormUrlEncoded calls send their @Field values as form pairs, @Body calls send a serialized
 * object or a prepared RequestBody, and uploadImage sends multipart. Paths begin with a slash, so
 * Retrofit resolves them from the host root. getOpenId names a full URL instead and returns its
 * payload unwrapped, while every other call expects BaseResp.
 */
package com.velvotec.knoknok.mine.repo

import com.velvotec.common.net.BaseResp
import com.velvotec.knoknok.bean.user.UserInfoData
import com.velvotec.knoknok.main.data.NftData
import com.velvotec.knoknok.mine.data.AllInterestData
import com.velvotec.knoknok.mine.data.AppVersionData
import com.velvotec.knoknok.mine.data.ConsumeJournalData
import com.velvotec.knoknok.mine.data.ExchangeGoldRequestData
import com.velvotec.knoknok.mine.data.ExchangeJournalData
import com.velvotec.knoknok.mine.data.FaceModuleData
import com.velvotec.knoknok.mine.data.GuildInfoData
import com.velvotec.knoknok.mine.data.GuildPartyDetails
import com.velvotec.knoknok.mine.data.GuildPartyTotalData
import com.velvotec.knoknok.mine.data.InputInviteCodeData
import com.velvotec.knoknok.mine.data.InviteIndexData
import com.velvotec.knoknok.mine.data.MyIncomeData
import com.velvotec.knoknok.mine.data.OpenIdData
import com.velvotec.knoknok.mine.data.OrderData
import com.velvotec.knoknok.mine.data.OtherUserData
import com.velvotec.knoknok.mine.data.SaveUserInterestRequestData
import com.velvotec.knoknok.mine.data.SocialAccountData
import com.velvotec.knoknok.mine.data.UserSettingData
import com.velvotec.knoknok.mine.data.UserWalletData
import com.velvotec.knoknok.mine.data.VipData
import com.velvotec.knoknok.mine.data.WithdrawInfoData
import com.velvotec.knoknok.mine.data.WithdrawRecordData
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface MineApi {

    /**
     * 关注，取关
     * @param isAttent 关注=1，取关=0
     * @param attentionUserId 关注人id
     * @param fromChannel 关注来源： 0 KnoKnok用户 ，1：friend匹配，2:KnoKnok附近用户，3：B.C（10），4：活动页（20）5: 派对用户 6:talk个人主页 7:新版本派对查看
     */
    @FormUrlEncoded
    @POST("/knoknok/knoknok-rest/switch-user-attention")
    suspend fun addFriend(
        @Field("isAttent") isAttent: Int,
        @Field("attentionUserId") attentionUserId: Int,
        @Field("fromChannel") fromChannel: Int
    ): BaseResp<Boolean>


    /**
     * 添加个人图片列表
     */
    @POST("/user/user-rest/add-user-pic")
    suspend fun addUserPic(
        @Body body: RequestBody,
    ): BaseResp<Int>

    /**
     * 使用资源
     * @param paramsType 底框=5,气泡=3,Talk=4
     */
    @GET("/user/user-rest/user-resource")
    suspend fun getUserResourceCount(
        @Query("paramsType") paramsType: Int,
    ): BaseResp<UserResourceCountData>


    /**
     * 切换底框和气泡
     * @shopId id
     */
    @FormUrlEncoded
    @POST("/user/user-rest/change-avatar")
    suspend fun changeAvatarFrame(
        @Field("shopId") shopId: Int,
    ): BaseResp<Boolean>


    /**
     * 删除自己的照片
     */
    @FormUrlEncoded
    @POST("/user/user-rest/delete-user-pic")
    suspend fun delUserPic(
        @Field("userPicId") userPicId: Int
    ): BaseResp<Boolean>


    /**
     * Sends a bare GET with no query or body, and the version details arrive inside the BaseResp
     * wrapper, which the caller has to unpack before it reaches AppVersionData.
     */
    @GET("/system/system-rest/app-version")
    suspend fun getNewVersion(
    ): BaseResp<AppVersionData>

    /**
     * 生成公关校对内容，性别生成6位1，年龄生成120位2
     * @param paramsType 1 or 2
     */
    @GET("/user/user-rest/generator-user-param")
    suspend fun generatorUserParam(
        @Query("paramsType") paramsType: Int,
    ): BaseResp<String>

    @GET("/system/system-rest/total-interest")
    suspend fun getAllInterest(
    ): BaseResp<List<AllInterestData>>

    /**
     * 购买使用的人脸模型列表
     */
    @GET("/knoknok/knoknok-rest/buyFaceModuleList")
    suspend fun getBuyFaceModuleList(): BaseResp<List<FaceModuleData>>

    /**
     * 查看ETH钱包账户
     * @param searchUserId 用户id
     */
    @GET("/user/user-rest/user-eth-wallet")
    suspend fun getEthWallet(
        @Query("searchUserId") searchUserId: Int,
    ): BaseResp<String>

    /**
     * 历史生成成功的人脸列表
     * @param type 类型 0：黑白，1：彩色
     */
    @FormUrlEncoded
    @POST("/knoknok/knoknok-rest/face-module-list")
    suspend fun getFaceModuleList(
        @Field("type") type: Int
    ): BaseResp<List<FaceModuleData>>


    /**
     * 邀请码首页信息
     */
    @GET("/user/user-rest/user-invite-index")
    suspend fun getInviteIndex(): BaseResp<InviteIndexData>

    /**
     * 商城抽奖
     */
    @FormUrlEncoded
    @POST("/party/party-rest/party-lottery")
    suspend fun getLotteryOrder(@Field("id") id: Int): BaseResp<OrderData>

    /**
     * 获取我的收益
     */
    @GET("/knoknok/knoknok-rest/income")
    suspend fun getMyIncome(): BaseResp<MyIncomeData>


    /**
     * 获取openId
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    suspend fun getOpenId(
        @Query("code") code: String,
        @Query("appid") appid: String = "YOUR_WECHAT_APP_ID",
        @Query("secret") secret: String = "YOUR_WECHAT_APP_SECRET",
        @Query("grant_type") grant_type: String = "authorization_code",
    ): OpenIdData

    /**
     * 获取订单
     * @param productId 商品id
     * @param payType 点卡=2,google：3
     */
    @FormUrlEncoded
    @POST("/knoknok/knoknok-rest/order-product")
    suspend fun getOrder(
        @Field("productId") productId: String, @Field("payType") payType: Int
    ): BaseResp<OrderData>


    /**
     * 查看三方账户
     * @param searchUserId 用户id
     */
    @GET("/user/user-rest/user-social-account")
    suspend fun getSocialAccount(
        @Query("searchUserId") searchUserId: Int
    ): BaseResp<List<SocialAccountData>>

    /**
     * 获取用户信息
     */
    @GET("/user/user-rest/user-information-v2")
    suspend fun getUserInfo(
        @Query("userId") userId: Int
    ): BaseResp<UserInfoData>

    /**
     * 邀请记录列表
     */
    @FormUrlEncoded
    @POST("/user/user-rest/user-invite-record-list")
    suspend fun inviteList(
        @Field("pageIndex") pageIndex: Int,
        @Field("pageSize") pageSize: Int,
        @Field("userName") userName: String,
    ): BaseResp<List<InputInviteCodeData>>

    /**
     * 查询用户列表
     * @param userName 手机号
     */
    @GET("/user/user-rest/user-list")
    suspend fun getUserList(
        @Query("userName") userName: String,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,

        ): BaseResp<List<OtherUserData>>

    /**
     * 新版本谷歌返回结果校验
     */
    @GET("/knoknok/knoknok-rest/google-pay-validate")
    suspend fun googlePayValidate(
        @Query("token") token: String,
        @Query("productId") productId: String,
        @Query("isSubscription") isSubscription: Int,
        @Query("orderNo") orderNo: String,
    ): BaseResp<Boolean>

    /**
     * 我的-设置，详情
     */
    @GET("/user/user-rest/user-setting")
    suspend fun getUserSet(): BaseResp<UserSettingData>

/**************************************************************************************************************
 *                                                     公会派对开始*
 **************************************************************************************************************/

    /**
     * 退出公会
     */
    @POST("/user/user-rest/quit-sociay")
    suspend fun exitGuild(): BaseResp<Boolean>


    /**
     * 公会内的属性
     */
    @POST("/user/user-rest/sociay-user-property")
    suspend fun guildInfo(): BaseResp<GuildInfoData>


    /**
     *  加入公会
     *  @inviteCode 邀请码
     */
    @FormUrlEncoded
    @POST("/user/user-rest/join-sociay")
    suspend fun joinGuild(@Field("inviteCode") inviteCode: String): BaseResp<GuildInfoData>


    /**
     * 公会派对历史归档日期
     */
    @GET("/party/party-rest/party-user-history-date")
    suspend fun guildPartyTime(
        @Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int = 10
    ): BaseResp<List<String>>

    /**
     * 公会历史派对归档日期-玫瑰，副总裁，魅力值
     * @param date "2023-03-04"
     */
    @FormUrlEncoded
    @POST("/party/party-rest/party-user-statistics")
    suspend fun  guildPartyTotalDetails(@Field("date") date: String,): BaseResp<GuildPartyTotalData>

    /**
     * 公会历史派对归档详情
     * @param date "2023-03-04"
     */
    @GET("/party/party-rest/party-user-detail")
    suspend fun guildTimeDetails(
        @Query("date") date: String,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int = 10,
    ): BaseResp<List<GuildPartyDetails>>

/**************************************************************************************************************
 *                                                     公会派对结束
 **************************************************************************************************************/

/**************************************************************************************************************
 *                                                     钱包相关开始
 **************************************************************************************************************/

    /**
     * 兑换
     */
    @POST("/knoknok/knoknok-rest/exchange-gold")
    suspend fun exchangeGold(@Body body: ExchangeGoldRequestData): BaseResp<Boolean>


    /**
     * 兑换记录
     * @param exchangeType 金币:1,钻石:2
     */
    @GET("/knoknok/knoknok-rest/exchange-journal-list")
    suspend fun getWalletExchangeJournal(
        @Query("exchangeType") exchangeType: Int,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResp<List<ExchangeJournalData>>

    /**
     * 提现
     * @param inChina 0,不在中国.1,中国
     * @param withdrawChannel 提现渠道 0-其他 10-微信提现 20-PayPal提现
     */
    @FormUrlEncoded
    @POST("/knoknok/knoknok-rest/withdraw")
    suspend fun withdraw(
        @Field("amount") amount: Double,
        @Field("withdrawChannel") withdrawChannel: Int,
        @Field("inChina") inChina: Int
    ): BaseResp<Boolean>

    /**
     * 长黑白彩生成消费记录
     * @param isConsume 是否消费 1-是  0-否
     */
    @GET("/knoknok/knoknok-rest/consume-journal-list")
    suspend fun getWalletConsumeJournal(
        @Query("isConsume") isConsume: Int,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("consumeRefType") consumeRefType: Int = 0,
    ): BaseResp<List<ConsumeJournalData>>

    /**
     * 提现记录
     * @param pageSize 每页条数
     * @param pageIndex 页码
     */
    @GET("/knoknok/knoknok-rest/withdraw-record")
    suspend fun getWithdrawRecord(
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int = 10,
    ): BaseResp<List<WithdrawRecordData>>

    /**
     * 提现信息
     * @param withdrawType 提现类型 0-其他 10-微信提现 20-PayPal提现
     */
    @GET("/knoknok/knoknok-rest/withdraw-info")
    suspend fun getWithdrawInfo(
        @Query("withdrawType") withdrawType: Int
    ): BaseResp<WithdrawInfoData>

    /**
     * 获取坤币详情
     */
    @GET("/knoknok/knoknok-rest/user-wallet")
    suspend fun getUserWallet(): BaseResp<UserWalletData>

    /**
     *   充值页判断是否显示首冲
     */
    @GET("/knoknok/knoknok-rest/is-recharge")
    suspend fun isFirstRecharge(@Query("productId") productId: String = "150_coins_first"): BaseResp<Boolean>

    /**
     * 设置提现信息
     * @param withdrawType 提现类型 0-其他 10-微信提现 20-PayPal提现
     * @param refInfo 提现账户信息(微信微信号,paypal邮箱)
     */
    @FormUrlEncoded
    @POST("/knoknok/knoknok-rest/set-withdraw-info")
    suspend fun setWithdrawAccount(
        @Field("refInfo") refInfo: String,
        @Field("withdrawType") withdrawType: Int
    ): BaseResp<Boolean>

    /**
     * vip信息
     */
    @GET("/user/user-rest/vip-info")
    suspend fun getVipData(): BaseResp<VipData>


/**************************************************************************************************************
 *                                                     钱包相关结束
 **************************************************************************************************************/

/**************************************************************************************************************
 *                                                       意见反馈
 **************************************************************************************************************/

    /**
     * 意见反馈
     * @param picList "https://xxx,https://xxx"
     */
    @FormUrlEncoded
    @POST("/system/system-rest/feedback")
    suspend fun feedback(
        @Field("content") content: String,
        @Field("link") link: String,
        @Field("picList") picList: String,
    ): BaseResp<Boolean>

    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST("/system/system-rest/feedback")
    suspend fun feedback(
        @Field("content") content: String
    ): BaseResp<Boolean>

/**************************************************************************************************************
 *                                                    人脸生成
 **************************************************************************************************************/

    /**
     * 保存人脸信息
     */
    @POST("/knoknok/knoknok-rest/build-user-face-module")
    suspend fun saveFaceModule(@Body body: RequestBody): BaseResp<Boolean>

    /**
     * NFT列表
     */
    @GET("/knoknok/knoknok-rest/user-opensea-nft-list")
    suspend fun nftList(@Query("searchUserId") searchUserId: Int): BaseResp<List<NftData>>

/**************************************************************************************************************
 *                                                    用户信息更改
 **************************************************************************************************************/

    /**
     * 保存用户信息
     */
    @POST("/user/user-rest/save-user-information")
    suspend fun saveUserInfo(@Body body: RequestBody): BaseResp<Boolean>

    /**
     * 保存用户名称
     */
    @POST("/user/user-rest/save-user-information")
    suspend fun saveUserName(@Body body: RequestBody): BaseResp<Boolean>

    /**
     * 保存用户社交账户
     */
    @FormUrlEncoded
    @POST("/user/user-rest/save-user-social-account")
    suspend fun saveSocialAccount(
        @Field("type") type: Int, @Field("account") account: String?
    ): BaseResp<Boolean>

    /**
     * 删除用户社交账户
     */
    @FormUrlEncoded
    @POST("/user/user-rest/delete-user-social-account")
    suspend fun deleteSocialAccount(@Field("type") type: Int): BaseResp<Boolean>

    /**
     * 保存用户uid
     */
    @FormUrlEncoded
    @POST("/user/user-rest/save-user-uid")
    suspend fun saveUserKnoknokId(@Field("uid") uid: String): BaseResp<Boolean>

    /**
     *保存用户兴趣
     */
    @POST("/user/user-rest/save-user-interest")
    suspend fun saveUserInterest(@Body body: SaveUserInterestRequestData): BaseResp<Boolean>

    /**
     * 保存eth账户
     * @param ethWallet eth地址
     */
    @FormUrlEncoded
    @POST("/user/user-rest/save-user-eth-wallet")
    suspend fun saveEthAccount(@Field("ethWallet") ethWallet: String): BaseResp<Boolean>


    /**
     * 上传图片
     */
    @Headers(
        "CONNECT_TIMEOUT:600000", "READ_TIMEOUT:600000", "WRITE_TIMEOUT:600000"
    )
    @POST("/system/system-rest/upload")
    @Multipart
    suspend fun uploadImage(@Part file: MultipartBody.Part): BaseResp<String>

    /**
     * 保存设置
     */
    @POST("/user/user-rest/save-user-setting")
    suspend fun saveUserSet(@Body body: RequestBody): BaseResp<Boolean>

    /**
     * 刷新Fcmtoken
     */
    @FormUrlEncoded
    @POST("/system/system-rest/refresh-fcm-token")
    suspend fun refreshFcmToken(
        @Field("fcmToken") fcmToken: String
    ): BaseResp<Boolean>
}
