/*
 * Declares the app's HTTP endpoints as a Retrofit interface; RetrofitSingleton builds its proxy
 * and hands it out through getsApiService. Each call returns an RxJava Observable. That Observable
 * sends nothing until it is subscribed, then emits the decoded response once. Most replies are
 * decoded as a Result wrapper around the payload. The rest are decoded straight into their own
 * data classes: splash, version, login, message index, contact, mine page, user information,
 * picture list and the gateway reply. Arguments travel as query parameters, as form fields on
 * methods marked FormUrlEncoded, as a body on methods marked Body, or as a multipart part for the
 * image upload.
 */
package com.velvotec.knoknok.common.net;

import com.velvotec.knoknok.common.net.request.ExchangeGoldRequestData;
import com.velvotec.knoknok.common.net.request.LoginRequestData;
import com.velvotec.knoknok.common.net.request.MatchLanguageRequestData;
import com.velvotec.knoknok.common.net.request.PublishDynamicRequestData;
import com.velvotec.knoknok.common.net.request.UserSettingRequestData;
import com.velvotec.knoknok.dynamic.data.CommentListData;
import com.velvotec.knoknok.dynamic.data.InteractNotificationData;
import com.velvotec.knoknok.dynamic.data.NearbyDynamicData;
import com.velvotec.knoknok.home.data.KnoknokIndex;
import com.velvotec.knoknok.home.data.NearbyData;
import com.velvotec.knoknok.im.net.model.Result;
import com.velvotec.knoknok.login.data.LoginData;
import com.velvotec.knoknok.main.data.AppVersionData;
import com.velvotec.knoknok.main.data.SplashImageData;
import com.velvotec.knoknok.match.data.StartMatch;
import com.velvotec.knoknok.match.data.UserSocialInfo;
import com.velvotec.knoknok.message.data.MessageIndexData;
import com.velvotec.knoknok.message.data.UserContactData;
import com.velvotec.knoknok.message.data.UserMessageListData;
import com.velvotec.knoknok.mine.data.BaseUserInfo;
import com.velvotec.knoknok.mine.data.ConsumeJournalData;
import com.velvotec.knoknok.mine.data.ExchangeJournalData;
import com.velvotec.knoknok.mine.data.MineData;
import com.velvotec.knoknok.mine.data.MyDynamicNotificationData;
import com.velvotec.knoknok.mine.data.MyIncomeData;
import com.velvotec.knoknok.mine.data.OrderData;
import com.velvotec.knoknok.mine.data.PayPlayerMaxData;
import com.velvotec.knoknok.mine.data.UserInfomationData;
import com.velvotec.knoknok.mine.data.UserPicListData;
import com.velvotec.knoknok.mine.data.UserWalletData;
import com.velvotec.knoknok.party.data.ApplyPerformListData;
import com.velvotec.knoknok.party.data.BannerData;
import com.velvotec.knoknok.party.data.GiftData;
import com.velvotec.knoknok.party.data.OnlineUsersData;
import com.velvotec.knoknok.party.data.PartyCloseData;
import com.velvotec.knoknok.party.data.PartyInfoData;
import com.velvotec.knoknok.party.data.PartyPersonalInfoData;
import com.velvotec.knoknok.party.data.PartySquareData;
import com.velvotec.knoknok.party.data.ScreenCountryData;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Paths that begin with a slash resolve against the host root of the base URL, so any path inside
 * the base URL is dropped. The payment gateway POST gives a full URL and bypasses the base URL
 * entirely. Two method names are overloaded: the four-argument getWalletConsumeJournal hits the
 * same path as the three-argument one with an extra consumeRefType filter, while the two
 * getUserInfo forms hit different paths and decode different types. Methods taking an okhttp
 * RequestBody send it as built, with its own media type, instead of going through the Gson
 * converter.
 */
public interface ApiService {

    //获取启动页
    @GET("/system/system-rest/splash-show")
    Observable<SplashImageData> getSplashImage();

    //获取升级提示
    @GET("/system/system-rest/app-version")
    Observable<AppVersionData> getAppVersion(@Query("buildVersion") int buildVersion);

    //用户登录接口
    @POST("/user/user-rest/login")
    Observable<LoginData> login(@Body LoginRequestData loginRequestData);

    //获取用户基础信息
    @GET("/user/user-rest/user-base-info")
    public Observable<Result<BaseUserInfo>> getUserInfo(@Query("userId") int userId);

    //获取首页数据
    @GET("/knoknok/knoknok-rest/knoknok-index")
    Observable<Result<KnoknokIndex>> getKnoknokData();

    //开始匹配
    @FormUrlEncoded
    @POST("/knoknok/knoknok-rest/start-match")
    Observable<Result<StartMatch>> startMatch(@Field("longitude") double longitude, @Field("latitude") double latitude);

    //停止匹配
    @POST("/knoknok/knoknok-rest/stop-match")
    Observable<Result<Boolean>> stopMatch();

    //保存用户地理位置
    @FormUrlEncoded
    @POST("/knoknok/knoknok-rest/save-user-location")
    Observable<Result<Boolean>> saveUserLocation(@Field("longitude") double longitude, @Field("latitude") double latitude);

    //获取匹配语言
    @GET("/knoknok/knoknok-rest/user-selectable-language")
    Observable<Result<ArrayList<Integer>>> getUserSelectLanguage();

    //保存匹配语言
    @POST("/knoknok/knoknok-rest/save-user-selectable-language")
    Observable<Result<Boolean>> saveMatchLanguage(@Body MatchLanguageRequestData matchLanguageRequestData);

    //获取匹配状态
    @GET("/knoknok/knoknok-rest/match-status")
    Observable<Result<Integer>> getMatchStatus();

    //消息主页的信息
    @GET("/knoknok/knoknok-rest/message-index")
    Observable<MessageIndexData> getMessageIndex();

    //获取私信目录
    @GET("/knoknok/knoknok-rest/user-message-list")
    Observable<Result<ArrayList<UserMessageListData>>> getUserMessageList(@Query("pageIndex") int pageIndex,
                                                                          @Query("pageSize") int pageSize,
                                                                          @Query("messageType") int messageType);

    //获取用户对联系人的个人信息
    @GET("/knoknok/knoknok-rest/user-relation")
    Observable<UserContactData> getUserContact(@Query("peerUserId") int peerUserId);

    //处理匹配后用户选择过后的请求
    @FormUrlEncoded
    @POST("/knoknok/knoknok-rest/feedback-match")
    Observable<Result<Boolean>> matchCallInviteFeedback(@Field("isAccept") int isAccept, @Field("fromUserId") int fromUserId);

    //刷新未读消息
    @POST("/knoknok/knoknok-rest/flush-unread-message")
    Observable<Result<Boolean>> flushUnreadMessage();

    //是否可以弹出性别弹窗
    @GET("/user/user-rest/can-alert-gender")
    Observable<Result<Boolean>> getGenderDialog();

    //联系人个人信息
    @GET("/knoknok/knoknok-rest/user-social-info")
    Observable<Result<UserSocialInfo>> getUserSocialInfo(@Query("peerUserId") int peerUserId);

    //获取用户金币与钻石
    @GET("/knoknok/knoknok-rest/user-wallet")
    Observable<Result<UserWalletData>> getUserWallet();

    //获取消费记录
    //全部
    @GET("/knoknok/knoknok-rest/consume-journal-list")
    Observable<Result<ArrayList<ConsumeJournalData>>> getWalletConsumeJournal(@Query("isConsume") int isConsume,
                                                                              @Query("pageIndex") int pageIndex,
                                                                              @Query("pageSize") int pageSize);

    //部分
    @GET("/knoknok/knoknok-rest/consume-journal-list")
    Observable<Result<ArrayList<ConsumeJournalData>>> getWalletConsumeJournal(@Query("isConsume") int isConsume,
                                                                              @Query("pageIndex") int pageIndex,
                                                                              @Query("pageSize") int pageSize,
                                                                              @Query("consumeRefType") int consumeRefType);

    //获取订单
    @FormUrlEncoded
    @POST("/knoknok/knoknok-rest/order-vip")
    Observable<Result<OrderData>> getOrderId(@Field("payType") int payType, @Field("vipType") int vipType);

    //获取兑换记录
    @GET("/knoknok/knoknok-rest/exchange-journal-list")
    Observable<Result<ArrayList<ExchangeJournalData>>> getWalletExchangeJournal(@Query("exchangeType") int exchangeType,
                                                                                @Query("pageIndex") int pageIndex,
                                                                                @Query("pageSize") int pageSize);

    //金币兑换
    @POST("/knoknok/knoknok-rest/exchange-gold")
    Observable<Result<Boolean>> exchangeGold(@Body ExchangeGoldRequestData exchangeGoldRequestData);

    //回复后获取认证女用户金币
    @FormUrlEncoded
    @POST("/knoknok/knoknok-rest/reply")
    Observable<Result<Boolean>> getAuthWomanGold(@Field("peerUserId") int peerUserId);

    //PayerMax支付网关
    @POST("https://pay-gate.payermax.com/aggregate-pay-gate/api/gateway")
    Observable<PayPlayerMaxData> getPlayerMax(@Body RequestBody requestBody);

    //获取商品订单
    @FormUrlEncoded
    @POST("/knoknok/knoknok-rest/order-product")
    Observable<Result<OrderData>> getOrderProductId(@Field("payType") int payType, @Field("productId") String productId);

    //验证google支付订单
    @GET("/knoknok/knoknok-rest/google-pay-validate")
    Observable<Result<Boolean>> getGooglePayValidate(@Query("token") String token,
                                                     @Query("productId") String productId,
                                                     @Query("isSubscription") int isSubscription,
                                                     @Query("orderNo") String orderNo);

    //获取支付渠道
    @GET("/knoknok/knoknok-rest/choose-pay-type")
    Observable<Result<Integer>> getPayType();

    //上传头像,封面
    @Multipart
    @POST("/system/system-rest/upload")
    Observable<Result<String>> uploadImage(@Part MultipartBody.Part file);

    //获取登录用户信息
    @GET("/lgykt/lgykt-rest/user-info")
    Observable<LoginData> getUserInfo();

    //获取我的页面数据
    @GET("/knoknok/knoknok-rest/user-index")
    Observable<MineData> getMineData();

    //发起聊天扣费
    @FormUrlEncoded
    @POST("/knoknok/knoknok-rest/greeting-income")
    Observable<Result<Boolean>> chatPay(@Field("userId") int userId);

    //设置用户性别
    @FormUrlEncoded
    @POST("/user/user-rest/change-user-gender")
    Observable<Result<Boolean>> updateGender(@Field("gender") int gender);

    //保存用户设置
    @POST("/user/user-rest/save-user-setting")
    Observable<Result<Boolean>> saveUserSetting(@Body UserSettingRequestData userSettingRequestData);

    //获取用户设置
    @GET("/user/user-rest/user-setting")
    Observable<Result<UserSettingRequestData>> getUserSetting();

    //保存用户头像
    @FormUrlEncoded
    @POST("/user/user-rest/save-user-avatar")
    Observable<Result<Boolean>> saveUSerAvatar(@Field("avatar") String avatar);

    //用户新增个人相册
    @POST("/user/user-rest/add-user-pic")
    Observable<Result<Integer>> addUserPic(@Body RequestBody requestBody);

    //刷新FCM推送token
    @FormUrlEncoded
    @POST("/system/system-rest/refresh-fcm-token")
    Observable<Result<Boolean>> refreshFcmToken(@Field("fcmToken") String fcmToken);

    //获取用户个人信息
    @GET("/user/user-rest/user-information")
    Observable<UserInfomationData> getUserInformation(@Query("userId") int userId);

    //用户保存个人信息
    @POST("/user/user-rest/save-user-information")
    Observable<Result<Boolean>> saveUserInfo(@Body UserInfomationData.DataBean dataBean);

    //删除相册照片
    @FormUrlEncoded
    @POST("/user/user-rest/delete-user-pic")
    Observable<Result<Boolean>> deleteUserPic(@Field("userPicId") int userPicId);

    //反馈
    @FormUrlEncoded
    @POST("/system/system-rest/feedback")
    Observable<Result<Boolean>> feedback(@Field("content") String content);

    //完善资料
    @FormUrlEncoded
    @POST("/user/user-rest/complete-material")
    Observable<Result<Boolean>> toCompleteMaterial(@Field("userName") String userName, @Field("gender") int gender, @Field("birthday") String birthday);

    //保存认证头像
    @FormUrlEncoded
    @POST("/user/user-rest/save-user-auth-avatar")
    Observable<Result<Boolean>> saveAuthAvatar(@Field("authAvatar") String authAvatar);

    //获取用户个人相册列表
    @FormUrlEncoded
    @POST("/user/user-rest/user-pic-list")
    Observable<UserPicListData> getUserPicList(@Field("userId") int userId);

    //保存zego申请上麦序号
    @FormUrlEncoded
    @POST("/party/party-rest/save-zego-apply-seq")
    Observable<Result<Boolean>> saveZegoSeq(@Field("partyId") int partyId,
                                            @Field("seq") int seq,
                                            @Field("applyUserId") int applyUserId);

    //获取派对列表
    @GET("/party/party-rest/party-list")
    Observable<Result<ArrayList<PartySquareData>>> getPartyList(@Query("pageIndex") int pageIndex,
                                                                @Query("pageSize") int pageSize,
                                                                @Query("enShort") String enShort);

    //派对详情数据
    @GET("/party/party-rest/party-info")
    Observable<Result<PartyInfoData>> getPartyInfo(@Query("partyId") int partyId);

    //派对在线用户列表
    @GET("/party/party-rest/party-user-list")
    Observable<Result<ArrayList<OnlineUsersData>>> getPartyUSer(@Query("partyId") int partyId,
                                                                @Query("pageIndex") int pageIndex,
                                                                @Query("pageSize") int pageSize);

    //参加过派对的用户列表
    @FormUrlEncoded
    @POST("/party/party-rest/attended-party-user-list")
    Observable<Result<ArrayList<OnlineUsersData>>> getPartyAttendUSer(@Field("partyId") int partyId,
                                                                      @Field("pageIndex") int pageIndex,
                                                                      @Field("pageSize") int pageSize);

    //申请上麦列表
    @GET("/party/party-rest/apply-perform-list")
    Observable<Result<ArrayList<ApplyPerformListData>>> applyPerformList(@Query("partyId") int partyId,
                                                                         @Query("pageIndex") int pageIndex,
                                                                         @Query("pageSize") int pageSize);

    //点赞
    @FormUrlEncoded
    @POST("/knoknok/knoknok-rest/switch-like-behavior")
    Observable<Result<Boolean>> dynamicSwitchLike(@Field("behaviourId") long behaviourId,
                                                  @Field("isLike") int isLike);

    //举办派对
    @POST("/party/party-rest/save-party")
    Observable<Result<Integer>> createParty(@Body RequestBody requestBody);

    //获取当前用户的派对权限
    @GET("/party/party-rest/party-user-info")
    Observable<Result<PartyPersonalInfoData>> getPArtyPersonalInfo(@Query("partyId") int partyId,
                                                                   @Query("searchUserId") int searchUserId);

    //加入派对
    @FormUrlEncoded
    @POST("/party/party-rest/join-party")
    Observable<Result<Boolean>> joinParty(@Field("partyId") int partyId);

    //派对打赏
    @FormUrlEncoded
    @POST("/party/party-rest/send-gift")
    Observable<Result<Boolean>> sendGifts(@Field("partyId") int partyId,
                                          @Field("userId") int userId,
                                          @Field("amount") int amount,
                                          @Field("giftId") int giftId);

    //退出派对
    @FormUrlEncoded
    @POST("/party/party-rest/quit-party")
    Observable<Result<Boolean>> quitParty(@Field("partyId") int partyId);

    //派对上下麦
    @FormUrlEncoded
    @POST("/party/party-rest/switch-user-perform")
    Observable<Result<Boolean>> switchPerform(@Field("partyId") int partyId,
                                              @Field("isPerform") int isPerform);

    //派对申请上麦
    @FormUrlEncoded
    @POST("/party/party-rest/apply-perform")
    Observable<Result<Boolean>> applyPerform(@Field("partyId") int partyId);

    //派对曝光
    @FormUrlEncoded
    @POST("/party/party-rest/exposure-party")
    Observable<Result<Boolean>> exposureParty(@Field("partyId") int partyId);

    //派对关闭
    @FormUrlEncoded
    @POST("/party/party-rest/close-party")
    Observable<Result<PartyCloseData>> closeParty(@Field("partyId") int partyId);

    //批量记录招呼
    @POST("/knoknok/knoknok-rest/record-batch-greet")
    Observable<Result<Boolean>> recordBatchGreet();

    //获取首页打招呼用户队列
    @GET("/knoknok/knoknok-rest/greet-user-queue")
    Observable<Result<ArrayList<NearbyData>>> getHomePokeUser();

    //统计搭讪收益
    @FormUrlEncoded
    @POST("/knoknok/knoknok-rest/statistics-greeting-income")
    Observable<Result<Integer>> getGreetingIncome(@Field("sendUserId") int sendUserId);

    //获取派对头部列表
    @GET("/system/system-rest/banner-list")
    Observable<Result<ArrayList<BannerData>>> getPartyBannerList(@Query("pageIndex") int pageIndex,
                                                                 @Query("pageSize") int pageSize,
                                                                 @Query("isEnable") int isEnable,
                                                                 @Query("enShort") String enShort);

    //获取派对关注列表
    @GET("/party/party-rest/attent-user-party-list")
    Observable<Result<ArrayList<PartySquareData>>> getPartyFollowList(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize);

    //获取派对送礼
    @FormUrlEncoded
    @POST("/system/system-rest/gift-list")
    Observable<Result<ArrayList<GiftData>>> getPartyGifts(@Field("isEnable") int isEnable,
                                                          @Field("giftType") int giftType);

    //获取我的最近浏览列表
    @GET("/knoknok/knoknok-rest/view-user-list")
    Observable<Result<ArrayList<NearbyData>>> getViewUser(@Query("pageIndex") int pageIndex,
                                                          @Query("pageSize") int pageSize);

    //获取我的关注列表
    @GET("/knoknok/knoknok-rest/attent-user-list")
    Observable<Result<ArrayList<NearbyData>>> getAttentUser(@Query("searchUserId") int searchUserId,
                                                            @Query("attentStauts") int attentStauts,
                                                            @Query("pageIndex") int pageIndex,
                                                            @Query("pageSize") int pageSize,
                                                            @Query("userName") String userName);

    //获取我的拉黑列表
    @GET("/knoknok/knoknok-rest/black-user-list")
    Observable<Result<ArrayList<NearbyData>>> getUserBlack(@Query("pageIndex") int pageIndex,
                                                           @Query("pageSize") int pageSize);

    //获取我的动态消息
    @GET("/knoknok/knoknok-rest/myself-behaviour-notice")
    Observable<Result<MyDynamicNotificationData>> getMyDynamicNotice();

    //拉黑用户
    @FormUrlEncoded
    @POST("/knoknok/knoknok-rest/switch-user-blacklist")
    Observable<Result<Boolean>> switchBlackUser(@Field("isBlock") int isBlock,
                                                @Field("blackUserId") int blackUserId);

    //关注用户
    @FormUrlEncoded
    @POST("/knoknok/knoknok-rest/switch-user-attention")
    Observable<Result<Boolean>> switchFollow(@Field("isAttent") int isAttent,
                                             @Field("attentionUserId") int attentionUserId);

    //国家地区数据
    @GET("/system/system-rest/country-list")
    Observable<Result<ArrayList<ScreenCountryData>>> getCountryList();

    //获取用户动态列表
    @GET("/knoknok/knoknok-rest/behavior-list")
    Observable<Result<ArrayList<NearbyDynamicData>>> getMineDynamic(@Query("pageIndex") int pageIndex,
                                                                    @Query("pageSize") int pageSize,
                                                                    @Query("userId") int userId,
                                                                    @Query("searchType") int searchType);

    //搭讪送礼
    @FormUrlEncoded
    @POST("/knoknok/knoknok-rest/send-greeting-gift")
    Observable<Result<Boolean>> sendPokeGift(@Field("userId") int userId,
                                             @Field("giftId") int giftId,
                                             @Field("amount") int amount,
                                             @Field("giftType") int giftType);

    /**
     * 获取我的收益
     */
    @GET("/knoknok/knoknok-rest/income")
    Observable<Result<MyIncomeData>> getMyIncome();

    /**
     * 获取搭讪消息数量
     */
    @GET("/knoknok/knoknok-rest/greeting-count")
    Observable<Result<Integer>> getGreetingCount(@Query("gender") int gender);

    /**
     * 获取动态互动消息通知
     */
    @GET("/knoknok/knoknok-rest/behavior-social-list")
    Observable<Result<ArrayList<InteractNotificationData>>> getDynamicInteract(@Query("isSearchMyself") int isSearchMyself,
                                                                               @Query("isRead") int isRead,
                                                                               @Query("pageIndex") int pageIndex,
                                                                               @Query("pageSize") int pageSize,
                                                                               @Query("searchEndTime") long searchEndTime);

    /**
     * 获取动态详情数据
     */
    @GET("/knoknok/knoknok-rest/behavior-detail")
    Observable<Result<NearbyDynamicData>> getDynamicDetail(@Query("behaviourId") long behaviourId);

    //获取评论列表
    @GET("/knoknok/knoknok-rest/comment-list")
    Observable<Result<ArrayList<CommentListData>>> getCommentList(@Query("behaviourId") long behaviourId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    //评论
    @FormUrlEncoded
    @POST("/knoknok/knoknok-rest/comment-behavior")
    Observable<Result<Integer>> addComment(@Field("content") String content,
                                           @Field("behaviourId") long behaviourId,
                                           @Field("refUserId") long refUserId,
                                           @Field("refCommentId") long refCommentId);

    //用户发送搭讪
    @FormUrlEncoded
    @POST("/knoknok/knoknok-rest/greeting")
    Observable<Result<Boolean>> userPock(@Field("peerUserId") int userId, @Field("content") String content, @Field("fromUserGender") int fromUserGender);


    //附近用户
    @POST("/knoknok/knoknok-rest/lbs-user-list")
    Observable<Result<ArrayList<NearbyData>>> getNearby(@Body RequestBody requestBody);

    //附近动态
    @POST("/knoknok/knoknok-rest/index-behavior-list")
    Observable<Result<ArrayList<NearbyDynamicData>>> getNearbyDynamic(@Body RequestBody requestBody);

    //发布动态
    @POST("/knoknok/knoknok-rest/save-behavior")
    Observable<Result<Long>> publishDynamic(@Body PublishDynamicRequestData publishDynamicRequestData);

    //删除动态
    @FormUrlEncoded
    @POST("/knoknok/knoknok-rest/delete-behavior")
    Observable<Result<Boolean>> deleteDynamic(@Field("behaviorId") long behaviorId);

    //通过code获取id
    @POST("/system/system-rest/cover-code-info")
    Observable<Result<Integer>> codeToId(@Body RequestBody requestBody);

    //增加匹配次数
    @POST("/knoknok/knoknok-rest/add-match-count")
    Observable<Result<Integer>> addMatchTimes();


    /**
     * Interface fields are implicitly public, static and final. The trailing question mark means
     * callers append the query parameters directly to build a share link.
     */
    String shareUrl = "http://h5.share.example/course.html?";

    /**
     * Same form as shareUrl: a prefix ending in a question mark, to which the caller appends a
     * query string.
     */
    String shareLiveUrl = "http://h5.share.example/live.html?";


}
