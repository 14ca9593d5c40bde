/*
 * Holds the client's network addresses as public static final strings, plus one int constant, with
 * no methods or mutable state. Other classes read the members directly. DOMAIN and RC_KEY are each
 * chosen from BaseApplication.isRelease and never change after that. Most other entries are
 * request paths meant to be joined to DOMAIN. The rest are complete web, gateway or storage
 * addresses that stand on their own. Paths appear both with and without a leading slash and are
 * stored exactly as written.
 */
package com.velvotec.knoknok.im.net;

import com.velvotec.knoknok.base.BaseApplication;

public class SealTalkUrl {

    public static final String DOMAIN = BaseApplication.isRelease ? "https://api.service.example/" : "http://203.0.113.10:8899/";
    /**
     * WEBURL keeps a trailing slash and M_DOMIN below does not. The two cannot be swapped when a
     * path with its own leading slash is appended.
     */
    public static final String WEBURL = "https://m.service-cn.example/";
    public static final String M_DOMIN = "https://m.service-cn.example";
    //########################RC############################
    public static final String RC_KEY = BaseApplication.isRelease ? "YOUR_RC_APP_KEY_RELEASE" : "YOUR_RC_APP_KEY_DEBUG";

    /**
     * Paths in this run are relative, with no leading slash, but LOGIN, GET_TOKEN and
     * GET_GENDER_DIALOG among them do start with one. Whatever joins these to DOMAIN must accept
     * both forms.
     */
    public static final String ARGEE_FRIENDS = "friendship/agree";
    public static final String INGORE_FRIENDS = "friendship/ignore";
    public static final String CHECK_PHONE_AVAILABLE = "user/check_phone_available";
    public static final String SEND_SC_MSG = "misc/send_sc_msg";
    public static final String VERIFY_CODE = "user/verify_code_yp";
    public static final String REGISTER = "user/register";
    public static final String LOGIN = "/user/user-rest/login";
    public static final String GET_TOKEN = "/system/system-rest/refresh-rc-token";
    public static final String GET_IMAGE_UPLOAD_TOKEN = "user/get_image_token";
    public static final String SET_PORTRAIT = "user/set_portrait_uri";
    public static final String REGION_LIST = "user/regionlist";
    public static final String SET_NICK_NAME = "user/set_nickname";
    public static final String SET_ST_ACCOUNT = "user/set_st_account";
    public static final String SET_GENDER = "user/set_gender";
    public static final String GET_GENDER_DIALOG = "/user/user-rest/can-alert-gender";
    public static final String INVITE_FRIEND = "friendship/invite";
    public static final String SET_PRIVACY = "user/set_privacy";
    public static final String ADD_BLACK_LIST = "user/add_to_blacklist";
    public static final String REMOVE_BLACK_LIST = "user/remove_from_blacklist";
    public static final String GET_BLACK_LIST = "user/blacklist";
    public static final String GET_PRIVACY = "user/get_privacy";
    public static final String DELETE_FREIND = "friendship/delete";
    public static final String FIND_FRIEND = "user/find_user";
    public static final String MULTI_DELETE_FRIEND = "friendship/batch_delete";
    public static final String SET_DISPLAY_NAME = "friendship/set_display_name";
    public static final String SET_FRIEND_DESCRIPTION = "friendship/set_friend_description";
    public static final String GET_FRIEND_DESCRIPTION = "friendship/get_friend_description";
    /**
     * Screen capture and poke status each come as a set path and a matching get path under the
     * same prefix. Renaming one side leaves its partner unchanged.
     */
    public static final String SET_SCREEN_CAPTURE = "misc/set_screen_capture";
    public static final String GET_SCREEN_CAPTURE = "misc/get_screen_capture";
    public static final String SET_RECEIVE_POKE_MESSAGE_STATUS = "user/set_poke";
    public static final String GET_RECEIVE_POKE_MESSAGE_STATUS = "user/get_poke";

    //聊天室
    public static final String GET_DISCOVERY_CHAT_ROOM = "misc/demo_square";
    public static final String GET_FRIEND_ALL = "friendship/all";
    /**
     * {friendId} is a placeholder segment that the caller fills with a real id before sending. For
     * example, id 123 gives friendship/123/profile.
     */
    public static final String GET_FRIEND_PROFILE = "friendship/{friendId}/profile";
    public static final String GET_CONTACTS_INFO = "friendship/get_contacts_info";

    //===================group========================
    public static final String GROUP_CREATE = "group/create";
    public static final String GROUP_RENAME = "group/rename";
    public static final String GROUP_GET_EXITED = "group/exited_list";
    /**
     * The bulletin is read through this path and written through GROUP_SET_BULLETIN further down,
     * so the pair is defined apart.
     */
    public static final String GROUP_GET_BULLETIN = "group/get_bulletin";
    public static final String GROUP_DISMISS = "group/dismiss";
    public static final String GROUP_ADD_MEMBER = "group/add";
    public static final String GROUP_KICK_MEMBER = "group/kick";
    /**
     * The whole path after group/ is the {group_id} placeholder. GROUP_GET_MEMBER_INFO uses the
     * same placeholder name and adds /members, so both must be filled with the same id.
     */
    public static final String GROUP_GET_INFO = "group/{group_id}";
    /**
     * This constant is listed with the group calls, but its path sits under the user/ prefix
     * rather than group/.
     */
    public static final String GROUP_GET_ALL_IN_CONTACT = "user/favgroups";
    public static final String GROUP_SAVE_TO_CONTACT = "group/fav";
    public static final String GROUP_QUIT = "group/quit";
    public static final String GROUP_TRANSFER = "group/transfer";
    public static final String GROUP_GET_MEMBER_INFO = "group/{group_id}/members";
    public static final String GROUP_SET_PORTRAIT_URL = "group/set_portrait_uri";
    public static final String GROUP_MUTE_ALL = "group/mute_all";
    public static final String GROUP_ADD_MANAGER = "group/set_manager";
    public static final String GROUP_REMOVE_MANAGER = "group/remove_manager";
    public static final String GROUP_GET_MEMBER_INFO_DES = "group/get_member_info";
    public static final String GROUP_SET_MEMBER_INFO_DES = "group/set_member_info";
    public static final String GROUP_MEMBER_PROTECTION = "group/set_member_protection";
    public static final String GROUP_SET_DISPLAY_NAME = "group/set_display_name";
    public static final String GROUP_SET_BULLETIN = "group/set_bulletin";
    /**
     * The regular-clear state is read here and written through GROUP_SET_REGULAR_CLEAR on the next
     * line.
     */
    public static final String GROUP_GET_REGULAR_CLEAR_STATE = "group/get_regular_clear";
    public static final String GROUP_SET_REGULAR_CLEAR = "group/set_regular_clear";
    public static final String GROUP_SET_CERTIFICATION = "group/set_certification";
    public static final String GROUP_CLEAR_NOTICE = "group/clear_notice";
    public static final String GROUP_GET_NOTICE_INFO = "group/notice_info";
    public static final String GROUP_SET_NOTICE_STATUS = "group/agree";
    public static final String GROUP_JOIN = "group/join";
    public static final String GROUP_COPY = "group/copy_group";
    /**
     * From here on most entries start with a slash and sit under service prefixes such as
     * /user/user-rest, /knoknok/knoknok-rest, /system/system-rest and /party/party-rest.
     * CLIENT_VERSION and the full http/https addresses are the exceptions.
     */
    public static final String COUNTRY_LIST = "/system/system-rest/country-list";//国家码列表
    public static final String GET_KNOKNOK_INDEX = "/knoknok/knoknok-rest/knoknok-index";//首页
    public static final String GET_USER_CONTACT = "/knoknok/knoknok-rest/user-relation";//获取用户最后一次聊天与关系
    public static final String PAY_TYPE = "/knoknok/knoknok-rest/choose-pay-type";//支付方式
    public static final String GET_USER_INFORMATION = "/user/user-rest/user-information";//用户基本信息
    public static final String SAVE_USER_INFO = "/user/user-rest/save-user-information";//保存用户信息
    public static final String SAVE_USER_LOCATION = "/knoknok/knoknok-rest/save-user-location";     //保存用户位置
    public static final String SAVE_USER_AVATAR = "/user/user-rest/save-user-avatar";       //保存头像
    /**
     * This holds exactly the same string as GET_USER_INFO further down. The two are separate
     * constants, so editing one leaves the other on the old path.
     */
    public static final String GET_USER_BASE_INFO = "/user/user-rest/user-base-info";   //用户基本信息
    public static final String GET_ORDER_PRODUCT_ID = "/knoknok/knoknok-rest/order-product";         //会员金币pro_id
    public static final String GET_ORDER_ID = "/knoknok/knoknok-rest/order-vip";   //会员金币订单号
    public static final String START_MATCH = "/knoknok/knoknok-rest/start-match";  //开始匹配
    public static final String STOP_MATCH = "/knoknok/knoknok-rest/stop-match";  //停止匹配
    public static final String MATCH_STATUS = "/knoknok/knoknok-rest/match-status";  //匹配状态
    public static final String USER_MESSAGE_LIST = "/knoknok/knoknok-rest/user-message-list";     //会话列表
    public static final String NEARBY_LBS = "/knoknok/knoknok-rest/lbs-user-list";   //附近的人
    public static final String GET_MINE_DATA = "/knoknok/knoknok-rest/user-index";     //我的
    public static final String GET_USER_SETTING = "/user/user-rest/user-setting";    //全局设置
    public static final String SAVE_USER_SETTING = "/user/user-rest/save-user-setting";    //保存全局设置
    public static final String SWITCH_FOLLOW = "/knoknok/knoknok-rest/switch-user-attention"; //关注
    public static final String SWITCH_BLACK = "/knoknok/knoknok-rest/switch-user-blacklist";  //拉黑
    public static final String COMPLETE_MATERIAL = "/user/user-rest/complete-material";   //完善资料
    /**
     * This duplicates the value of GET_USER_BASE_INFO above. Callers may use either name and reach
     * the same endpoint.
     */
    public static final String GET_USER_INFO = "/user/user-rest/user-base-info";     //用户基本信息
    public static final String SAVE_AUTH_AVATAR = "/user/user-rest/save-user-auth-avatar";     //保存认证大头照
    public static final String UPDATE_GENDER = "/user/user-rest/change-user-gender";          //切换性别
    public static final String USER_POCK = "/knoknok/knoknok-rest/greeting";          //打招呼
    public static final String GET_VIEW_USER_LIST = "/knoknok/knoknok-rest/view-user-list";          //浏览用户
    public static final String NEARBY_DYNAMIC = "/knoknok/knoknok-rest/index-behavior-list";   //附近动态
    public static final String PUBLISH_DYNAMIC = "/knoknok/knoknok-rest/save-behavior";        //发表动态
    public static final String GET_USER_SELECTABLE_LANGUAGE = "/knoknok/knoknok-rest/user-selectable-language"; //获取翻译语言
    public static final String SAVE_MATCH_LANGUAGE = "/knoknok/knoknok-rest/save-user-selectable-language";     //设置匹配语言
    public static final String MY_DYNAMIC_NOTICE = "/knoknok/knoknok-rest/myself-behaviour-notice";  //消息通知
    public static final String DYNAMIC_INTERACT_LIST = "/knoknok/knoknok-rest/behavior-social-list";  //互动（点赞//评论）列表
    public static final String DYNAMIC_LIKE = "/knoknok/knoknok-rest/switch-like-behavior";     //动态点赞
    public static final String MINE_DYNAMIC = "/knoknok/knoknok-rest/behavior-list";    //个人动态列表
    public static final String ADD_USER_PIC = "/user/user-rest/add-user-pic";           //新增个人照片
    public static final String GET_USER_PIC_LIST = "/user/user-rest/user-pic-list";     //个人照片列表
    public static final String SEND_POKE_GIFT = "/knoknok/knoknok-rest/send-greeting-gift";   //发送打招呼礼物
    public static final String HOME_POKE_USER = "/knoknok/knoknok-rest/greet-user-queue";   //打招呼用户队列
    public static final String WALLET_MY_INCOME = "/knoknok/knoknok-rest/income";           //收益
    public static final String WALLET_CONSUME_JOURNAL = "/knoknok/knoknok-rest/consume-journal-list";           //消费记录
    public static final String WALLET_EXCHANGE_JOURNAL = "/knoknok/knoknok-rest/exchange-journal-list";           //提币记录
    public static final String USER_SOCIAL_INFO = "/knoknok/knoknok-rest/user-social-info";           //用户社交信息
    public static final String DYNAMIC_DETAIL = "/knoknok/knoknok-rest/behavior-detail";           //动态详情
    public static final String GOOGLE_PAY_VALIDATE = "/knoknok/knoknok-rest/google-pay-validate";  //谷歌订阅验证
    public static final String BANNER_LIST = "/system/system-rest/banner-list";     //banner列表
    public static final String DELETE_USER_PIC = "/user/user-rest/delete-user-pic";  //删除用户照片
    public static final String REFRESH_FCM_TOKEN = "/system/system-rest/refresh-fcm-token"; //上传FCMToken
    public static final String DELETE_DYNAMIC = "/knoknok/knoknok-rest/delete-behavior";   //删除动态
    public static final String WALLET_EXCHANGE_GOLD = "/knoknok/knoknok-rest/exchange-gold";    //兑换金币
    public static final String SEND_CODE = "/system/system-rest/send-captcha";  //发送验证码
    public static final String GET_SPLASH = "/system/system-rest/splash-show";   //启动页详情
    public static final String APP_VERSION = "/system/system-rest/app-version";   //app版本
    public static final String FEEDBACK = "/system/system-rest/feedback";  //反馈
    public static final String GET_COMMENT_LIST = "/knoknok/knoknok-rest/comment-list";    //评论列表
    public static final String ADD_COMMENT = "/knoknok/knoknok-rest/comment-behavior";        //提交评论
    public static final String DELETE_COMMENT = "/knoknok/knoknok-rest/delete-comment";      //删除评论
    /**
     * This is a complete address rather than a path, so it is used as written instead of being
     * joined to DOMAIN.
     */
    public  static  final  String PLAYER_MAX_GETWAY="https://pay-gate.payermax.com/aggregate-pay-gate/api/gateway";
    public  static  final  String PLAYER_MAX_CALLBACK="https://m.service.example/pay.html?title=";
    public static final String GET_GREETING_COUNT = "/knoknok/knoknok-rest/greeting-count";    //获取打招呼剩余次数
    public static final String USER_BLACK_LIST = "/knoknok/knoknok-rest/black-user-list";    //黑名单列表
    /**
     * Unlike its neighbours, this path has no leading slash and follows the older relative form
     * used in the first part of the class.
     */
    public static final String CLIENT_VERSION = "misc/client_version";    //版本
    public static final String FLUSH_UNREAD_MESSAGE = "/knoknok/knoknok-rest/flush-unread-message";   //清空未读消息
    public static final String PARTY_List = "/party/party-rest/party-list";
    public static final String PARTY_List_FOLLOW = "/party/party-rest/attent-user-party-list";
    public static final String PARTY_CREATE = "/party/party-rest/save-party";
    public static final String PARTY_SWITCH_PERFORM = "/party/party-rest/switch-user-perform";
    public static final String PARTY_JOIN = "/party/party-rest/join-party";
    public static final String PARTY_QUIT = "/party/party-rest/quit-party";
    public static final String PARTY_INFO = "/party/party-rest/party-info";
    public static final String PARTY_USER_LIST = "/party/party-rest/party-user-list";
    public static final String PARTY_APPLY_PERFORM = "/party/party-rest/apply-perform";
    public static final String PARTY_APPLY_PERFORM_LIST = "/party/party-rest/apply-perform-list";
    /**
     * It is named with the party prefix but lives under /system/system-rest, not
     * /party/party-rest.
     */
    public static final String PARTY_GIFTS_LIST = "/system/system-rest/gift-list"; //gift列表
    public static final String PARTY_SEND_GIFTS = "/party/party-rest/send-gift";
    public static final String PARTY_ATTENDED_USER_LIST = "/party/party-rest/attended-party-user-list";
    /**
     * This is a full share page address on the web host, not a DOMAIN path. It is one of several
     * entries here that use plain http.
     */
    public static final String PARTY_SHARE_CODE = "http://m.service.example/party-share.html";   //派对分享页
    /**
     * This and the next line are opposite lookups. One turns a party id into a share code and the
     * other turns the code back into an id, so a change to the code format on one side must match
     * the other.
     */
    public static final String PARTY_ID_TO_CODE = "/system/system-rest/cover-info-code";  //派对id->派对识别码
    public static final String PARTY_CODE_TO_ID = "/system/system-rest/cover-code-info";  //派对识别码->派对id
    public static final String PARTY_CLOSE = "/party/party-rest/close-party";
    public static final String PARTY_EXPOSURE = "/party/party-rest/exposure-party";
    public static final String PARTY_PERSON_INFO = "/party/party-rest/party-user-info";
    public static final String PARTY_SAVE_ZEGO = "/party/party-rest/save-zego-apply-seq";
    public static final String MESSAGE_INDEX = "/knoknok/knoknok-rest/message-index";
    public static final String AUTH_WOMAN_GOLD = "/knoknok/knoknok-rest/reply"; //女性认证奖励金币
    /**
     * Compare CHAT_PAY below, which is a different endpoint: statistics-greeting-income versus
     * greeting-income.
     */
    public static final String GREETING_INCOME = "/knoknok/knoknok-rest/statistics-greeting-income";//打招呼收益统计
    //匹配邀请反馈
    public static final String MATCH_CALL_INVITE_FEEDBACK = "/knoknok/knoknok-rest/feedback-match";
    //聊天支出
    public static final String CHAT_PAY = "/knoknok/knoknok-rest/greeting-income";
    /**
     * This holds the same page address as SERVICE_MEMBER on the next line. Each constant must be
     * edited on its own if the pages ever differ.
     */
    public static final String SERVICE_AGREEMENT = "https://m.service.example/privacy.html";
    public static final String SERVICE_MEMBER = "https://m.service.example/privacy.html";


    //提币问答
    public static final String WALLET_QA_WITHDRAW = "http://m.service.example/pay-get.html";
    //充值问答
    public static final String WALLET_QA_PAY = "http://m.service.example/pay-qa.html";

    //动态分享
    public static final String DYNAMIC_SHARE = M_DOMIN + "/dynamic.html?id=";
    //封面上传路径
    public static final String IMAGE_ALIYUN = "http://media.storage.example/";
    /**
     * This is another /knoknok/knoknok-rest path. It sits after the full web addresses, so it is
     * joined to DOMAIN like the other slash-prefixed paths.
     */
    public static final String ADD_MATCH_TIMES = "/knoknok/knoknok-rest/add-match-count";//增加匹配次数
    /**
     * This is a compile-time int constant, so the compiler copies its value into each class that
     * reads it. A change here takes effect in those classes only after they are recompiled.
     */
    public static final int IS_CHINA = 2;
}
