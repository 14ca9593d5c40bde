/*
 * Declares the Retrofit suspend endpoints behind the chat feature: a paged friend-list query, a
 * sync of friend data keyed by a Long date, and an online chat invite. Each call wraps its payload
 * in BaseResp.
 */
package com.velvotec.knoknok.chat.repo

import com.velvotec.common.net.BaseResp
import com.velvotec.knoknok.chat.data.FriendData
import com.velvotec.knoknok.chat.data.FriendUpDateData
import retrofit2.http.GET
import retrofit2.http.Query

interface ChatApi {

    @GET("/knoknok/knoknok-rest/attent-user-list")
    suspend fun getFriend(@Query("searchUserId")searchUserId:String,
                          @Query("attentStauts")attentStauts:Int,@Query("pageIndex")pageIndex:Int,@Query("pageSize")pageSize:Int,
                          @Query("userName")userName:String?,@Query("isCount")isCount:Int?
    ): BaseResp<List<FriendData>>

    @GET("/knoknok/knoknok-rest/friend-data-sync")
    suspend fun getFriendDataSync(
        @Query("syncDate")syncDate:Long
    ): BaseResp<List<FriendUpDateData>>

    /**
     * This path starts with /system instead of /knoknok. A leading slash makes Retrofit resolve it
     * against the host root of the base URL.
     */
    @GET("/system/system-rest/manage/send-online-chat-invite")
    suspend fun inviteFriend(
        @Query("inviteUserId") inviteUserId:Int
    ): BaseResp<Boolean>
}
