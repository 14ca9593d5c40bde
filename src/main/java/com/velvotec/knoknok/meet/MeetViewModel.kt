/*
 * Drives a matchmaking screen: requests go through the repository, and results reach the UI
 * through LiveData fields. For settings, topics, history, saving and feedback, a StateLiveData is
 * handed to the repository, which fills it. Match start, random pick and grading check the
 * returned ResState here instead. startMatch records the match id and, when no peer is returned,
 * starts a ten-second timer. When the timer finishes, it stops the match and requests a random
 * user. A random user found that way is posted and sent an RTM call invitation, while no user or
 * an error posts a rematch signal.
 */
package com.velvotec.knoknok.meet

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.velvotec.common.base.viewmodel.BaseViewModel
import com.velvotec.common.net.ResState
import com.velvotec.common.net.StateLiveData
import com.velvotec.knoknok.R
import com.velvotec.knoknok.manger.CallMatchData
import com.velvotec.knoknok.manger.InvitationData
import com.velvotec.knoknok.manger.InvitationType
import com.velvotec.knoknok.manger.RtmManager
import com.velvotec.knoknok.meet.data.MatchData
import com.velvotec.knoknok.meet.data.MatchSettingData
import com.velvotec.knoknok.meet.data.MatchType
import com.velvotec.knoknok.meet.data.MeetHistoryData
import com.velvotec.knoknok.meet.data.TopicData
import com.velvotec.knoknok.meet.repo.MeetRepo
import com.velvotec.knoknok.mine.data.OtherInterestUserData
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MeetViewModel(private val repo: MeetRepo) : BaseViewModel() {
    /**
     * Read by the timer's onFinish. startMatch's parameter of the same name does not update it, so
     * callers set it directly.
     */
    var targetGender = 0
    /**
     * Set only by a successful startMatch, and passed by the timer to stopMatch and randUser.
     */
    private var matchId = 0
    val matchSettingLiveData = StateLiveData<MatchSettingData>()
    val setMatchLiveData = StateLiveData<Boolean>()
    val topicLiveData = StateLiveData<List<TopicData>>()
    val startMatchLiveData = MutableLiveData<MatchData>()
    /**
     * Posted true when randUser gets an Error or a Success with null data.
     */
    val matchFailLiveData = MutableLiveData<Boolean>()//重新匹配
    val matchSuccessLiveData = MutableLiveData<OtherInterestUserData>()

    fun getMatchSetting(searchUserId: Int) {
        viewModelScope.launch(Dispatchers.IO) { repo.getMatchSetting(searchUserId, matchSettingLiveData) }
    }

    fun setMatch(audio: Int, image: Int, invitation: Int) {
        viewModelScope.launch(Dispatchers.IO) { repo.setMatch(audio, image, invitation, setMatchLiveData) }
    }

    fun topicList(copywritingType: Int, refId: Int) {
        viewModelScope.launch(Dispatchers.IO) { repo.topicList(copywritingType, refId, topicLiveData) }
    }

    fun startMatch(matchType: Int, targetGender: Int) {
        launch {
            val result = repo.startMatch(matchType, targetGender)
            if (result is ResState.Success) result.data?.let { matchData ->
                matchId = matchData.matchId
                startMatchLiveData.postValue(matchData)
                // With peerUserId 0 the countdown starts, and unless stopMatchCountTime cancels it
                // within 10 s, onFinish falls back to a random user.
                if (matchData.peerUserId == 0) matchCountTime.start()
            }
            // Errors go to BaseViewModel's errorLiveData, while a Success with null data posts
            // nothing at all.
            if (result is ResState.Error) errorLiveData.postValue(result.errorData)
        }
    }

    fun stopMatch(matchId: Int) {
        launch { repo.stopMatch(matchId) }
    }

    fun randUser(matchId: Int, targetGender: Int) {
        launch {
            val result = repo.randUser(matchId, targetGender)
            when (result) {
                is ResState.Success -> {
                    val matchData = result.data
                    // A missing user is treated like an Error, so both paths ask the UI to
                    // rematch.
                    if (matchData == null) matchFailLiveData.postValue(true)
                    else {
                        matchSuccessLiveData.postValue(matchData)
                        // The payload pairs the SendCall type with the match id and the Text match
                        // type, and it is sent as its toString to the user id as a string.
                        val invitation = InvitationData<CallMatchData>()
                        invitation.type = InvitationType.SendCall.value
                        invitation.data = CallMatchData(matchId, MatchType.Text.value)
                        RtmManager.getInstance().createLocalInvitation(matchData.userId.toString(), invitation.toString())
                        // Both callbacks are empty, so the outcome of sending is not reported, and
                        // matchSuccessLiveData has already been posted before the send.
                        RtmManager.getInstance().sendLocalInvitation(object : ResultCallback<Void> {
                            override fun onSuccess(responseInfo: Void?) {}

                            override fun onFailure(errorInfo: ErrorInfo?) {}
                        })
                    }
                }
                is ResState.Error -> {
                    matchFailLiveData.postValue(true)
                }
            }
        }
    }

    fun gradeMatch(matchId: Int, peerUserId: Int, points: Int) {
        launch {
            val result = repo.gradeMatch(matchId, peerUserId, points)
            // A toast appears only when data is true, while false, null or Error stay silent.
            if (result is ResState.Success) result.data?.let { if (it) ToastUtils.showShort(R.string.success) }
        }
    }

    // When no peer is found in time, stop the match and fall back to a random user
    val matchCountTime = object : CountDownTimer(10 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            // The two calls each launch their own coroutine, so nothing here orders their
            // requests.
            stopMatch(matchId)
            randUser(matchId, targetGender)
        }
    }

    fun stopMatchCountTime() {
        // Cancelling before the 10 s elapse keeps onFinish from stopping the match and picking a
        // random user.
        matchCountTime.cancel()
    }

    val historyLiveData = StateLiveData<List<MeetHistoryData>>()
    fun matchHistory(pageIndex: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.matchHistory(pageIndex, historyLiveData)
        }
    }

    val saveHistoryLiveData = StateLiveData<Boolean>()
    fun saveMatch(userId: Int, peerUserId: Int, matchStartTime: String, matchEndTime: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The start and end times are passed through as strings without any parsing or checks.
            repo.saveMatch(userId, peerUserId, matchStartTime, matchEndTime, saveHistoryLiveData)
        }
    }

    val feedbackLiveData = StateLiveData<Boolean>()
    fun feedbackMatch(isAccept: Int, fromUserId: Int) {
        viewModelScope.launch(Dispatchers.IO) { repo.feedbackMatch(isAccept, fromUserId, feedbackLiveData) }
    }
}
