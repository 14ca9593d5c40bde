/*
 * Wraps the SudMGP game SDK as one shared instance that initializes the SDK, loads one game at a
 * time into an activity and answers the SDK's callbacks. Incoming game and player events are
 * forwarded to SingleLiveData streams for observers, and each callback is answered through the
 * handle it supplies. Outgoing app states (ready, join, leave, playing) and state queries go
 * through the loaded game, so they only reach a game after loadGame has run; before that the
 * notify calls send nothing. readyUserMap is built from player-ready events and cleared when a
 * game starts or settles.
 */
package com.velvotec.knoknok.manger

import android.app.Activity
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.JsonObject
import com.velvotec.common.AppGlobals
import com.velvotec.common.livedata.SingleLiveData
import com.velvotec.common.utils.LanguageUtil
import com.velvotec.knoknok.base.BaseApplication
import com.velvotec.knoknok.party.game.data.GameStateChange
import com.velvotec.knoknok.party.game.data.PlayerStateChange
import com.orhanobut.logger.Logger
import org.json.JSONObject
import tech.sud.mgp.core.ISudFSMMG
import tech.sud.mgp.core.ISudFSMStateHandle
import tech.sud.mgp.core.ISudFSTAPP
import tech.sud.mgp.core.ISudListenerInitSDK
import tech.sud.mgp.core.SudMGP

/**
 * The private constructor means every caller obtains the same object through the companion's
 * instance.
 */
class GameManager private constructor(){
    /**
     * Every notify and query call goes through this reference; it stays null until loadGame runs.
     */
    var game: ISudFSTAPP? = null
    /**
     * Receives every game state event, including the ones the listener also handles itself.
     */
    val gameStateChangeLiveData = SingleLiveData<GameStateChange>()
    val playerStateChangeLiveData = SingleLiveData<PlayerStateChange>()
    /**
     * Set to true after each player-ready event, whether or not readyUserMap changed.
     */
    val refreshGoldLiveData = SingleLiveData<Boolean>()

    companion object {
        fun getInstance() = instance
        // Created on first access under a lock, so concurrent first callers still get a single
        // GameManager.
        @get:JvmName("instance") val instance: GameManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            GameManager()
        }
    }
    fun initGameSDK() {
        // The debug flag passed to the SDK is true whenever the app is not a release build.
        SudMGP.initSDK(
            AppGlobals.getApplication(), "YOUR_SUD_APP_ID", "YOUR_SUD_APP_KEY",
            !BaseApplication.isRelease,
            object : ISudListenerInitSDK {
                override fun onSuccess() {

                }

                // A failed init is only logged, and nothing here retries it.
                override fun onFailure(code: Int, errInfo: String?) {
                    Logger.e(code.toString()+errInfo)
                }
            })
    }

    fun destroyGame() {
        game?.stopMG()
        game?.destroyMG()
        SudMGP.destroyMG(game)
    }

    /**
     * Any previous game is torn down first, so this manager refers to at most one game; the user
     * id and token come from UserManager and the language from LanguageUtil.
     */
    fun loadGame(activity: Activity,roomID:String,mgID:Long): ISudFSTAPP {
        if (game!=null){
            destroyGame()
        }
         game =  SudMGP.loadMG(
            activity, UserManager.instanct.userId.toString(), roomID, UserManager.instanct.token, mgID,LanguageUtil.getGameLang(),
            gameListener
        );
        return game!!
    }
    /**
     * Passed to loadMG, so every SDK callback for the loaded game arrives here.
     */
    private val gameListener: ISudFSMMG = object : ISudFSMMG {
        /**
         * 页面加载完成回调
         */
        override fun onGameStarted() {
            Logger.e("onGameStarted")
            // Ready flags from an earlier game would be stale, so they are dropped when the page
            // finishes loading.
            readyUserMap.clear()
        }

        /**
         * 页面销毁回调
         */
        override fun onGameDestroyed() {
            Logger.e("onGameDestroyed")
        }

        /**
         * 游戏log
         */
        override fun onGameLog(content: String?) {
            Logger.e(content.toString())
        }

        /**
         * 获取game_view信息
         */
        override fun onGetGameViewInfo(handle: ISudFSMStateHandle, dataJson: String) {
            Logger.e("onGetGameViewInfo"+dataJson)
            // The full app screen size is reported as the game view size.
            val appScreenWidth = ScreenUtils.getAppScreenWidth()
            val appScreenHeight = ScreenUtils.getAppScreenHeight()
            notifyGameViewInfo(handle, appScreenWidth, appScreenHeight)
        }

        // When the SDK asks for configuration, the reply marks the ready, join, cancel-join,
        // lobby-player and play-again controls as custom and hides level, rules and version; a
        // null payload gets a plain success reply instead.
        override fun onGetGameCfg(handle: ISudFSMStateHandle?, dataJson: String?) {
            if (dataJson != null) {
                val showUIBody = JsonObject().apply {
                    addProperty("custom", true)
                }
                val hideUIBody = JsonObject().apply {
                    addProperty("hide", true)
                }
                val uiObject = JsonObject().apply {
                    // 准备按钮
                    add("ready_btn", showUIBody)
                    // 加入按钮
                    add("join_btn", showUIBody)
                    // 取消加入按钮
                    add("cancel_join_btn", showUIBody)
                    // 房间成员
                    add("lobby_players", showUIBody)
                    // 房间等级
                    add("level", hideUIBody)
                    // 房间规则
                    add("lobby_rule", hideUIBody)
                    // 游戏版本号
                    add("version", hideUIBody)
                    // 再来一局按钮
                    add("game_settle_again_btn", showUIBody)
                }
                val root = JsonObject().apply {
                    add("ui", uiObject)
                }
                val cfg = root.toString()
                handle?.success(cfg);
            } else {
                handle?.success("{\"ret_code\": 0, \"ret_msg\": \"success\"}");
            }
        }

        /**
         * 游戏状态变化
         * @param handle 用于返回处理结果（传 JSON 字符串）
         * @param state 游戏状态事件名
         * @param dataJson 数据（JSON 字符串）
         */
        override fun onGameStateChange(
            handle: ISudFSMStateHandle?,
            state: String?,
            dataJson: String?
        ) {
            Logger.e("$state ## $dataJson")
            // Every state is published before the switch, so observers see the same events that
            // are handled below.
            gameStateChangeLiveData.setValue(GameStateChange(state,dataJson))
            when(state){
                "mg_common_self_click_start_btn"->{
                    // When the user taps start, the game is told that this user is now playing.
                    notifyAppCommonSelfPlaying(true)
                }
                "mg_common_game_settle"->{
                    // A finished round resets ready tracking, so players must report ready again.
                    readyUserMap.clear()
                }
            }
            // Every state change is acknowledged with success, whatever the state was.
            handle?.success("{\"ret_code\": 0, \"ret_msg\": \"success\"}");
        }

        /**
         * 玩家状态变化
         * @param handle 用于返回处理结果（传 JSON 字符串）
         * @param userID 发生状态变化的玩家ID
         * @param state 状态事件名
         * @param dataJson 数据（JSON 字符串）
         */
        override fun onPlayerStateChange(
            handle: ISudFSMStateHandle?,
            userID: String?,
            state: String?,
            dataJson: String?
        ) {
            Logger.e("$state##$dataJson##$userID")
            playerStateChangeLiveData.setValue(PlayerStateChange(state,dataJson,userID))
            when(state){
                "mg_common_player_ready"->{
                    // A null payload is parsed as an empty object, and absent keys fall back to
                    // defaults, so a missing ready flag counts as not ready.
                    val json = JSONObject(dataJson?:"{}")
                    json.optInt("retCode")
                    val isReady = json.optBoolean("isReady")
                    // Only true flags are stored. For example, user "42" reporting isReady true
                    // stores "42" to true, and a later false removes "42", so the keys form the
                    // set of ready users.
                    if (isReady){
                        // A null or empty user id is never stored as a key.
                        if (!userID.isNullOrEmpty()){
                            readyUserMap[userID] = isReady
                        }else{
                            readyUserMap.remove(userID)
                        }
                    }else{
                        readyUserMap.remove(userID)
                    }
                    refreshGoldLiveData.value = true
                }
            }
            handle?.success("{\"ret_code\": 0, \"ret_msg\": \"success\"}");
        }

        /**
         * CODE过期
         */
        override fun onExpireCode(handle: ISudFSMStateHandle?, code: String?) {
        }
    }
    /**
     * Replies with the view size and the insets of the game area inside it: 0 on the left and
     * right, 180dp at the top and 120dp at the bottom. At a density of 3.0, the top inset becomes
     * 540 px.
     */
    private fun notifyGameViewInfo(
        handle: ISudFSMStateHandle,
        gameViewWidth: Int,
        gameViewHeight: Int,
    ) {
        val res = JSONObject()
        res.put("ret_code", 0)
        res.put("ret_msg", "success")
        val viewSize = JSONObject()
        viewSize.put("width", gameViewWidth)
        viewSize.put("height", gameViewHeight)
        res.put("view_size", viewSize)
        val viewGameRect = JSONObject()
        viewGameRect.put("left", 0)
        viewGameRect.put("top", SizeUtils.dp2px(180f))
        viewGameRect.put("right", 0)
        viewGameRect.put("bottom", SizeUtils.dp2px(120F))
        res.put("view_game_rect", viewGameRect)
        Logger.e(res.toString())
        handle.success(res.toString())
    }

    /**
     * Sends this user's ready flag; any exception while building or sending it is printed and
     * swallowed.
     */
    fun notifyAppCommonSelfReady(isReady: Boolean) {
        try {
            val data = JSONObject()
            data.put("isReady", isReady)
            val sendData = data.toString()
            game?.notifyStateChange("app_common_self_ready", sendData, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Sends a join or leave with the given seat index; isSeatRandom is always true and teamId is
     * always 1.
     */
    fun notifyAppCommonSelfIn(isIn: Boolean,index:Int) {
        val data = JSONObject()
        data.put("isIn", isIn)
        data.put("seatIndex", index)
        data.put("isSeatRandom", true)
        data.put("teamId", 1)
        val sendData = data.toString()
        game?.notifyStateChange("app_common_self_in", sendData, null)
    }
    /**
     * Reads this user's own ready state from the game and, if it is ready, sends not-ready before
     * leaving, so the ready flag is withdrawn before the leave is sent.
     */
    fun notifyAppCommonCancelJoin(){

        try {
            val data = game?.getPlayerState(UserManager.instanct.userId.toString(),"mg_common_player_ready")
            if (!data.isNullOrEmpty()){
                val json = JSONObject(data)
                // getBoolean throws when the key is absent; the catch below absorbs that and the
                // leave is still sent.
                val isReady = json.getBoolean("isReady")
                if (isReady){
                    notifyAppCommonSelfReady(false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs even when reading or clearing the ready state failed, using seat index -1.
        notifyAppCommonSelfIn(false,-1)
    }

    private fun notifyAppCommonSelfPlaying(isPlaying: Boolean) {
        try {
            val data = JSONObject()
            data.put("isPlaying", isPlaying)
            val sendData = data.toString()
            game?.notifyStateChange("app_common_self_playing", sendData, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the gameState number from the game's state JSON, or 0 when no game is loaded or the
     * key is absent.
     */
    fun getGameState():Int{
       val gameState =  game?.getGameState("mg_common_game_state")
        val json = JSONObject(gameState?:"{}")
        if (json.has("gameState")){
            return json.getInt("gameState")
        }else{
            return 0
        }
    }

    /**
     * Values that can be compared with the number returned by getGameState, where 0 is IDLE.
     */
    enum class GameState(val value: Int){
        IDLE(0),
        LOADING(1),
        PLAYING(2)
    }
    /**
     * Maps user ids to true for users currently reported ready; only the listener's callbacks
     * change it.
     */
    val readyUserMap: MutableMap<String, Boolean> = mutableMapOf()
}
