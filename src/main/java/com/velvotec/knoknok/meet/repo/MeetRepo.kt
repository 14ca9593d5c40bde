/*
 * Forwards meet and match requests to MeetApi and passes their responses through executeResp from
 * BaseRepository. Methods that take a StateLiveData give executeResp a lambda that makes the call,
 * deliver results through that live data and return nothing; the others make the call themselves
 * and return a ResState to the caller.
 */
package com.velvotec.knoknok.meet.repo

import com.velvotec.common.base.BaseRepository
import com.velvotec.common.net.ResState
import com.velvotec.common.net.RetrofitUtil
import com.velvotec.common.net.StateLiveData
import com.velvotec.knoknok.meet.data.MatchData
import com.velvotec.knoknok.meet.data.MatchSettingData
import com.velvotec.knoknok.meet.data.MeetHistoryData
import com.velvotec.knoknok.meet.data.TopicData
import com.velvotec.knoknok.mine.data.OtherInterestUserData

class MeetRepo(private val service: MeetApi) : BaseRepository() {

    suspend fun getMatchSetting(searchUserId: Int, stateLiveData: StateLiveData<MatchSettingData>) {
        return executeResp({ service.getMatchSetting(searchUserId) }, stateLiveData)
    }

    suspend fun setMatch(audio: Int, image: Int, invitation: Int, stateLiveData: StateLiveData<Boolean>) {
        // The keys audio, image and invitation become the JSON field names of the request body, so
        // renaming them changes what the server receives.
        val map = hashMapOf<String, Any>()
        map["audio"] = audio
        map["image"] = image
        map["invitation"] = invitation
        val json = RetrofitUtil.createJsonRequest(map)
        return executeResp({ service.setMatch(json) }, stateLiveData)
    }

    /**
     * Here the service call runs as an argument before executeResp is entered, so executeResp only
     * receives an already-made response, unlike the lambda forms above.
     */
    suspend fun startMatch(matchType: Int, targetGender: Int): ResState<MatchData> =
        executeResp(service.startMatch(matchType, targetGender))

    suspend fun stopMatch(matchId: Int): ResState<Boolean> = executeResp(service.stopMatch(matchId))

    suspend fun randUser(matchId: Int, targetGender: Int): ResState<OtherInterestUserData> =
        executeResp(service.randUser(matchId, targetGender))

    suspend fun gradeMatch(matchId: Int, peerUserId: Int, points: Int): ResState<Boolean> =
        executeResp(service.gradeMatch(matchId, peerUserId, points))

    suspend fun matchHistory(pageIndex: Int, stateLiveData: StateLiveData<List<MeetHistoryData>>) {
        // Page size is fixed at 10
        return executeResp({ service.matchHistory(pageIndex, 10) }, stateLiveData)
    }

    /**
     * Start and end times are passed on as given, with no parsing or formatting here.
     */
    suspend fun saveMatch(
        userId: Int, peerUserId: Int, matchStartTime: String, matchEndTime: String,
        stateLiveData: StateLiveData<Boolean>
    ) {
        return executeResp(
            { service.saveMatch(userId, peerUserId, matchStartTime, matchEndTime) },
            stateLiveData
        )
    }

    suspend fun feedbackMatch(
        isAccept: Int, fromUserId: Int,
        stateLiveData: StateLiveData<Boolean>
    ) {
        return executeResp(
            { service.feedbackMatch(isAccept, fromUserId) },
            stateLiveData
        )
    }

    suspend fun topicList(
        copywritingType: Int, refId: Int,
        stateLiveData: StateLiveData<List<TopicData>>
    ) {
        // The third argument is always 1, so callers can choose only the type and reference id.
        return executeResp(
            { service.topicList(copywritingType, refId, 1) },
            stateLiveData
        )
    }
}
