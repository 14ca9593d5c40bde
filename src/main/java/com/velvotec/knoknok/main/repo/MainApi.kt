/*
 * Declares, as Retrofit suspend functions, the HTTP endpoints for submitting a report, comparing
 * and ignoring phone contacts, and the invite-friend flow. The report and compare calls send a
 * prebuilt RequestBody as-is, while the ignore and invite-code calls send named form fields. Every
 * reply is wrapped in BaseResp, and only the invite index payload is declared nullable.
 */
package com.velvotec.knoknok.main.repo

import com.velvotec.common.net.BaseResp
import com.velvotec.knoknok.main.data.ContactsComparData
import com.velvotec.knoknok.main.data.UserInviteIndexData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Retrofit builds the implementation at runtime; the paths begin with a slash, so they resolve
 * against the host root of the base URL, not any path segment it carries.
 */
interface MainApi {
    /**
     * 提交举报
     */
    @POST("/system/system-rest/tipoff")
    suspend fun report(
        @Body body: RequestBody
    ): BaseResp<Boolean>

    /**
     * 手机通讯录比对
     */
    @POST("/knoknok/knoknok-rest/contacts-compare")
    suspend fun contactsCompare(
        @Body body: RequestBody
    ): BaseResp<List<ContactsComparData>>

    /**
     * 通讯录忽略
     */
    @FormUrlEncoded
    @POST("/knoknok/knoknok-rest/contacts-ignore")
    suspend fun contactsIgnore(
        @Field("mobile") mobile: String
    ): BaseResp<Boolean>

    /**
     * 邀请好友首页信息
     */
    @GET("/user/user-rest/user-invite-index")
    suspend fun userInviteIndex(): BaseResp<UserInviteIndexData?>

    /**
     * 填写邀请码
     */
    @FormUrlEncoded
    @POST("/user/user-rest/input-invite-code")
    suspend fun inputInviteCode(
        @Field("inviteCode") inviteCode: String,
        @Field("uuid") uuid: String
    ): BaseResp<Boolean>
}
