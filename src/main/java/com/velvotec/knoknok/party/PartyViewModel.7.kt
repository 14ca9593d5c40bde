package com.velvotec.knoknok.party

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvotec.common.AppGlobals
import com.velvotec.common.base.viewmodel.BaseViewModel
import com.velvotec.common.livedata.SingleLiveData
import com.velvotec.common.net.ResState
import com.velvotec.common.net.RetrofitUtil
import com.velvotec.common.net.StateLiveData
import com.velvotec.knoknok.R
import com.velvotec.knoknok.party.data.BannerData
import com.velvotec.knoknok.party.data.PartyInfoData
import com.velvotec.knoknok.party.data.PartyType
import com.velvotec.knoknok.party.game.data.SaveGameSuccess
import com.velvotec.knoknok.party.repo.PartyRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.RequestBody

// This file shows part 7 of 8 of PartyViewModel: the game-room actions (changing, saving,
// joining, closing and choosing games), the end-game and mic-count actions, and the banner load.
// Members used here that are declared in other parts:
//   var mPartyId: Int
//   val saveGameLiveData: SingleLiveData<SaveGameSuccess>
class PartyViewModel : BaseViewModel() {

    private val repo = PartyRepo()
    private val endGameLiveData = SingleLiveData<Boolean>()  // 游戏结束
    private val changeMicCountLiveData = SingleLiveData<Int>()  // 麦位数量改变
    var partyInfoData: PartyInfoData? = null

    /**更换游戏*/
    fun changeGameRoom(gold: Int, zegoGameId: String) {
        launch({
            //设置为自由模式
            val reqMap: HashMap<String, Any> = HashMap()
            reqMap["partyId"] = mPartyId
            // Game mode uses 8 seats; endGame goes back to 10 seats for audio mode.
            reqMap["indexCount"] = 8
            reqMap["partyType"] = PartyType.GAME.value
            val requestBody: RequestBody = RetrofitUtil.createJsonRequest(reqMap)
            val freeModelResult: ResState<Any> = repo.updateMicType(requestBody)
            if (freeModelResult is ResState.Success) {
                // The game is saved only after the seat and mode switch succeeds, so the server
                // never records a game for a room still in audio mode.
                saveGame(gold, zegoGameId)
            } else if (freeModelResult is ResState.Error) {
                errorLiveData.postValue(freeModelResult.errorData)
            }
        })
    }

    /**保存游戏信息（gameId）*/
    fun saveGame(gold: Int, zegoGameId: String) {
        launch({
            val reqMap: HashMap<String, Any> = HashMap()
            reqMap["gold"] = gold
            reqMap["partyId"] = mPartyId
            reqMap["zegoGameId"] = zegoGameId
            val requestBody: RequestBody = RetrofitUtil.createJsonRequest(reqMap)
            when (val result = repo.saveGame(requestBody)) {
                is ResState.Success -> {
                    val gameId: Long? = result.data as Long?
                    saveGameLiveData.postValue(
                        SaveGameSuccess(
                            gold,
                            mPartyId, zegoGameId.toLong(), gameId ?: 0L
                        )
                    )
                }
                is ResState.Error -> {
                    errorLiveData.postValue(result.errorData)
                }
            }
        })
    }

    /**join游戏*/
    fun joinGame(gameId: Long): StateLiveData<Boolean> {
        // Each call returns a new LiveData that only this request fills, so callers must observe
        // the returned object rather than keep an older one.
        val joinData = StateLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.joinGame(gameId, joinData)
        }
        return joinData
    }

    /**关闭游戏*/
    fun closeGame(gameId: Long): StateLiveData<Boolean> {
        val closeData = StateLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.closeGame(gameId, closeData)
        }
        return closeData
    }

    /** 游戏结束 */
    fun getEndGameLiveData(): SingleLiveData<Boolean> {
        return endGameLiveData
    }

    /** 游戏结束，恢复为自由模式 */
    fun endGame() {
        launch({
            //设置为自由模式
            val reqMap: HashMap<String, Any> = HashMap()
            reqMap["partyId"] = mPartyId
            // This must stay in step with the seat count used for audio mode when leaving a game.
            reqMap["indexCount"] = 10
            reqMap["partyType"] = PartyType.AUDIO.value
            val requestBody: RequestBody = RetrofitUtil.createJsonRequest(reqMap)
            val freeModelResult: ResState<Any> = repo.updateMicType(requestBody)
            if (freeModelResult is ResState.Success) {
                // Observers are told the game ended only after the room is back in audio mode; on
                // failure they get nothing on this channel.
                endGameLiveData.postValue(true)
            } else if (freeModelResult is ResState.Error) {
                errorLiveData.postValue(freeModelResult.errorData)
            }
        })
    }

    /**监听麦位数量变化*/
    fun getChangeMicCountLiveData(): SingleLiveData<Int> {
        return changeMicCountLiveData
    }

    /**修改麦位数量*/
    fun changeMicCount(count: Int) {
        launch({
            val reqMap: HashMap<String, Any> = HashMap()
            reqMap["partyId"] = mPartyId
            // Only the seat count is sent, so the party type is not part of this request.
            reqMap["indexCount"] = count
            val requestBody: RequestBody = RetrofitUtil.createJsonRequest(reqMap)
            val freeModelResult: ResState<Any> = repo.updateMicType(requestBody)
            if (freeModelResult is ResState.Success) {
                // The cached party info changes only after the server accepts the count, so it
                // matches the server state.
                partyInfoData?.indexCount = count
                changeMicCountLiveData.postValue(count)
            } else if (freeModelResult is ResState.Error) {
                // 0 tells observers the change failed, so 0 is never a valid requested count for
                // them.
                changeMicCountLiveData.postValue(0)
                errorLiveData.postValue(freeModelResult.errorData)
            }
        })
    }

    /**
     * 选择游戏，如果在party中就进party,如果不在就创建游戏
     * zegoGameId 具体游戏的id
     */
    fun chooseGame(zegoGameId: Long): MutableLiveData<Int> {
        val liveData: MutableLiveData<Int> = MutableLiveData()
        launch({
            when (val res = repo.chooseGame(zegoGameId)) {
                is ResState.Success -> {
                    // A non-null result means a party for this game already exists, so no party is
                    // created and the existing party id is returned.
                    if (res.data != null) {
                        //创建过房间，加入房间
                        val data = res.data as PartyInfoData
                        liveData.postValue(data.partyId)
                        return@launch
                    }
                    //没有创建过房间，则创建房间
                    val reqMap: HashMap<String, Any> = HashMap()
                    val name = AppGlobals.getApplication().getString(R.string.together_game)
                    reqMap["name"] = name
                    reqMap["isPrivate"] = 1
                    reqMap["partyType"] = PartyType.GAME.value
                    reqMap["clazzId"] = 1
                    reqMap["gold"] = 0
                    reqMap["zegoGameId"] = zegoGameId
                    // 8 seats matches the seat count changeGameRoom uses for game mode.
                    reqMap["indexCount"] = 8     //送礼，自由模式
                    val requestBody: RequestBody = RetrofitUtil.createJsonRequest(reqMap)

                    when (val result = repo.createParty(requestBody)) {
                        is ResState.Success -> {
                            // A null party id from the server is posted as 0, the same value every
                            // failure branch here posts, so observers should treat 0 as "no
                            // party".
                            val partyId: Int? = result.data as Int?
                            liveData.postValue(partyId ?: 0)
                            //保存partyId
                            mPartyId = partyId ?: 0
                            // saveGame runs as its own launch, so a failure there arrives only on
                            // errorLiveData; the caller has already been given the new party id on
                            // liveData.
                            saveGame(0, zegoGameId.toString())
                        }
                        is ResState.Error -> {
                            liveData.postValue(0)
                            //创建房间失败
                            errorLiveData.postValue(result.errorData)
                        }

                    }
                }
                is ResState.Error -> {
                    liveData.postValue(0)
                    errorLiveData.postValue(res.errorData)
                }
            }

        })
        return liveData
    }

    /**banner*/
    fun getBanner(): StateLiveData<List<BannerData>> {
        // A new holder is made per call, so every banner load needs its own observer.
        val bannerData = StateLiveData<List<BannerData>>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.getBanner(bannerData)
        }
        return bannerData
    }

}
