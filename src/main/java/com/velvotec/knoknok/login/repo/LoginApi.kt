/*
 * Declares the Retrofit suspend endpoints behind sign-in and onboarding: checking a phone number
 * and sending a captcha, logging in and changing passwords, picking avatars and completing the
 * profile, invite codes, syncing, a token request and wallet creation. Every call wraps its
 * payload in BaseResp and must be invoked from a coroutine. Login and password update take a
 * RequestBody the caller builds in full. The mnemonic wallet call instead passes a data object,
 * which Retrofit can only send if a body converter is registered on the Retrofit instance. The
 * remaining POSTs send form fields.
 */
package com.velvotec.knoknok.login.repo

import com.velvotec.common.net.BaseResp
import com.velvotec.knoknok.bean.user.User
import com.velvotec.knoknok.login.data.AvatarData
import com.velvotec.knoknok.login.data.GenerateWalletData
import com.velvotec.knoknok.login.data.InviteIndexConfigData
import com.velvotec.knoknok.login.data.RequestGenerateWalletMnemonicData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every path starts with a slash, so Retrofit resolves it from the root of the base URL's host and
 * drops any path segment the base URL carries. Each FormUrlEncoded method declares at least one
 * Field, as Retrofit requires when it builds the service.
 */
interface LoginApi {
    /**
     * 检查手机号是否存在，返回值见 MobileExist
     */
    @GET("/user/user-rest/check-mobile-exist")
    suspend fun mobileExist(@Query("zone") zone: String, @Query("mobile") mobile: String): BaseResp<Int>

    /**
     * 发送验证码
     * @param mobile 手机号
     * @param zone 国家代码
     */
    @FormUrlEncoded
    @POST("/system/system-rest/send-captcha")
    suspend fun sendCode(@Field("mobile") mobile: String, @Field("zone") zone: String): BaseResp<Boolean>


    /**
     * 登录，登陆方式见 LoginMethod
     */
    @POST("/user/user-rest/login")
    suspend fun login(
        @Body body: RequestBody
    ): BaseResp<User>

    /**
     * 更新或设置密码，方式见 UpdateMethod
     */
    @POST("/user/user-rest/update-user-password")
    suspend fun updatePassword(
        @Body body: RequestBody
    ): BaseResp<Boolean>


    /**
     * 获取头像列表
     */
    @GET("/system/system-rest/avatar-list")
    suspend fun getAvatar(
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("isRegister") isRegister: Int
    ): BaseResp<MutableList<AvatarData>>

    /**
     * 保存用户选定头像
     */
    @FormUrlEncoded
    @POST("/user/user-rest/save-user-avatar")
    suspend fun saveUserAvatar(
        @Field("avatar") avatar: String,
        @Field("avatarId") avatarId: Int
    ): BaseResp<Boolean>

    /**
     * 完善资料
     */
    @FormUrlEncoded
    @POST("/user/user-rest/complete-material")
    suspend fun completeMaterial(
        @Field("userName") userName: String,
        @Field("gender") gender: Int,
        @Field("birthday") birthday: String
    ): BaseResp<Boolean>

    /**
     * 录入邀请码
     */
    @FormUrlEncoded
    @POST("/user/user-rest/input-invite-code")
    suspend fun inputInviteCode(
        @Field("inviteCode") inviteCode: String,
        @Field("uuid") uuid: String
    ): BaseResp<Boolean>

    /**
     * 获取邀请配置
     */
    @GET("/user/user-rest/invite-index-config")
    suspend fun getInviteIndexConfig(): BaseResp<InviteIndexConfigData>

    /**
     * 同步用户资料
     */
    @GET("/user/user-rest/sync-personas")
    suspend fun syncPersonal(): BaseResp<Boolean>

    /**
     * 生成声网token
     */
    @GET("/system/system-rest/generate-agoral-token")
    suspend fun updateAgoraToken(): BaseResp<String>

    /**
     * 生成钱包
     */
    @FormUrlEncoded
    @POST("/knoknok/blockchain-rest/generate-wallet")
    suspend fun generateWallet(@Field("walletType") walletType: Int): BaseResp<GenerateWalletData>

    /**
     * 生成钱包-根据助记词
     */
    @POST("/knoknok/blockchain-rest/generate-wallet-mnemoic")
    suspend fun generateWalletMnemonic(@Body body: RequestGenerateWalletMnemonicData): BaseResp<GenerateWalletData>

    /**
     * 生成钱包-根据Privatekey
     */
    @FormUrlEncoded
    @POST("/knoknok/blockchain-rest/generate-wallet-privatekey")
    suspend fun generateWalletPrivatekey(
        @Field("walletType") walletType: Int,
        @Field("privatekey") privatekey: String
    ): BaseResp<GenerateWalletData>

}
