/*
 * Retrofit declarations for posts, called "behavior" on the server. Each call suspends and returns
 * a BaseResp wrapper. The calls cover the feed, unread notices, deletes, publishing, comments,
 * detail, liking and forwarding. A nullable payload type means the body's data may be absent, and
 * callers must handle null.
 */
package com.velvotec.knoknok.dynamic.repo

import com.velvotec.common.net.BaseResp
import com.velvotec.knoknok.dynamic.data.DynamicInteractionItemData
import com.velvotec.knoknok.dynamic.data.DynamicItemData
import com.velvotec.knoknok.dynamic.data.DynamicUnRead
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Dynamics ("behavior" on the server): the feed, publishing, likes, comments and notices.
 */
interface DynamicApi {

    /**
     * The filter and paging go as a prebuilt JSON RequestBody rather than as fields.
     */
    @POST("/knoknok/knoknok-rest/index-behavior-list")
    suspend fun getDynamicList(@Body body: RequestBody): BaseResp<List<DynamicItemData>>

    @GET("/knoknok/knoknok-rest/myself-behaviour-notice")
    suspend fun dynamicUnRead(): BaseResp<DynamicUnRead?>

    /**
     * The form field here is spelled "behaviorId", while the other calls send "behaviourId". Each
     * name must match what the server reads.
     */
    @FormUrlEncoded
    @POST("/knoknok/knoknok-rest/delete-behavior")
    suspend fun deleteDynamic(@Field("behaviorId") momentId: Long): BaseResp<Boolean?>

    /**
     * Paged by index and size. isUnread is an Int flag rather than a Boolean.
     */
    @GET("/knoknok/knoknok-rest/behavior-social-list")
    suspend fun getDynamicInteractionList(
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("isUnread") isUnread: Int
    ): BaseResp<List<DynamicInteractionItemData>>

    /**
     * Takes a JSON body and answers with the new post's Long id.
     */
    @POST("/knoknok/knoknok-rest/save-behavior")
    suspend fun publish(@Body body: RequestBody): BaseResp<Long>

    /**
     * refCommentId and refUserId are 0 for a comment that replies to nobody.
     */
    @FormUrlEncoded
    @POST("/knoknok/knoknok-rest/comment-behavior")
    suspend fun commentDynamic(
        @Field("behaviourId") momentId: Long,
        @Field("content") content: String,
        @Field("refCommentId") refCommentId: Long,
        @Field("refUserId") refUserId: Int
    ): BaseResp<Long?>

    @FormUrlEncoded
    @POST("/knoknok/knoknok-rest/delete-comment")
    suspend fun deleteDynamicComment(@Field("commentId") id: Long): BaseResp<Boolean?>

    @GET("/knoknok/knoknok-rest/behavior-detail")
    suspend fun dynamicDetails(@Query("behaviourId") momentId: Long): BaseResp<DynamicItemData?>

    /**
     * isLike is sent as an Int, matching the int flags in the post beans.
     */
    @FormUrlEncoded
    @POST("/knoknok/knoknok-rest/switch-like-behavior")
    suspend fun switchLikeDynamic(
        @Field("behaviourId") momentId: Long,
        @Field("isLike") isLike: Int
    ): BaseResp<Boolean?>

    /**
     * Reposts the moment to the caller's own feed.
     */
    @FormUrlEncoded
    @POST("/knoknok/knoknok-rest/forward-behavior")
    suspend fun forward(@Field("behaviourId") momentId: Long): BaseResp<Boolean?>
}
