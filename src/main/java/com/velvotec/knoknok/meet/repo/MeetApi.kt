/*
 * Declares the meet feature's Retrofit endpoints as suspend functions, each returning the server's
 * BaseResp envelope. startMatch returns MatchData. gradeMatch, randUser and stopMatch then take a
 * matchId. The other calls read or write match settings, match records, feedback, history pages
 * and topic lists.
 */
package com.velvotec.knoknok.meet.repo

import com.velvotec.common.net.BaseResp
import com.velvotec.knoknok.meet.data.MatchData
import com.velvotec.knoknok.meet.data.MatchSettingData
import com.velvotec.knoknok.meet.data.MeetHistoryData
import com.velvotec.knoknok.meet.data.TopicData
import com.velvotec.knoknok.mine.data.OtherInterestUserData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MeetApi {
    /**
     * Because the path starts with a slash, Retrofit resolves it from the host root and drops any
     * path in the base URL.
     */
    @GET("/knoknok/knoknok-rest/user-match-setting")
    suspend fun getMatchSetting(@Query("searchUserId") searchUserId: Int): BaseResp<MatchSettingData>

    /**
     * The caller builds the RequestBody, so its content type and serialization are decided outside
     * this interface.
     */
    @POST("/knoknok/knoknok-rest/match-setting")
    suspend fun setMatch(@Body body: RequestBody): BaseResp<Boolean>

    @FormUrlEncoded
    @POST("/knoknok/knoknok-rest/save-match-record")
    suspend fun saveMatch(
        @Field("userId") userId: Int,
        @Field("peerUserId") peerUserId: Int,
        @Field("matchStartTime") matchStartTime: String,
        @Field("matchEndTime") matchEndTime: String
    ): BaseResp<Boolean>


    @FormUrlEncoded
    @POST("/knoknok/knoknok-rest/feedback-match")
    suspend fun feedbackMatch(
        @Field("isAccept") isAccept: Int,
        @Field("fromUserId") fromUserId: Int
    ): BaseResp<Boolean>

    @FormUrlEncoded
    @POST("/knoknok/match-rest/start-match")
    suspend fun startMatch(
        @Field("matchType") matchType: Int,
        @Field("targetGender") targetGender: Int,
    ): BaseResp<MatchData>

    @FormUrlEncoded
    @POST("/knoknok/match-rest/grade")
    suspend fun gradeMatch(
        @Field("matchId") matchId: Int,
        @Field("peerUserId") peerUserId: Int,
        @Field("points") points: Int,
    ): BaseResp<Boolean>


    @FormUrlEncoded
    @POST("/knoknok/match-rest/next-user")
    suspend fun randUser(
        @Field("matchId") matchId: Int,
        @Field("targetGender") targetGender: Int,
    ): BaseResp<OtherInterestUserData>

    @FormUrlEncoded
    @POST("/knoknok/match-rest/stop-match")
    suspend fun stopMatch(
        @Field("matchId") matchId: Int,
    ): BaseResp<Boolean>


    /**
     * Page parameters go in the query string, and the starting index is not fixed here.
     */
    @GET("/knoknok/knoknok-rest/match-history")
    suspend fun matchHistory(
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResp<List<MeetHistoryData>>

    @GET("/system/system-rest/copywriting-list")
    suspend fun topicList(
        @Query("copywritingType") copywritingType: Int,
        @Query("refId") refId: Int,
        @Query("isEnable") isEnable: Int,
    ): BaseResp<List<TopicData>>
}
