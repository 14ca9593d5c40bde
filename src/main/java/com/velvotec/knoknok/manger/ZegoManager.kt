/*
 * Wraps a lazily created ZegoExpressEngine singleton and converts the current user's data into the
 * JSON that travels with room users and streams. login builds a ZegoUser from UserManager data and
 * joins a room, and logout leaves one room or all of them. destroyEngine tears the engine down, so
 * the engine getter rebuilds it on next use. Display info is Gson JSON of UserNameAvaterData
 * packed into ZegoUser.userName, and jsonToUser reverses it. Stream extra info is written with
 * Gson and read back with org.json.
 */
package com.velvotec.knoknok.manger

import android.text.TextUtils
import com.google.gson.Gson
import com.velvotec.common.AppGlobals
import com.velvotec.knoknok.party.data.StreamExtraInfo
import com.velvotec.knoknok.party.game.data.LiveUser
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.entity.ZegoEngineConfig
import im.zego.zegoexpress.entity.ZegoEngineProfile
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoUser
import kotlin.LazyThreadSafetyMode
import org.json.JSONException
import org.json.JSONObject

class ZegoManager {
    companion object {
        fun getInstance() = instance
        @get:JvmName("instance") val instance: ZegoManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ZegoManager()
        }
    }

    /**
     * Builds the engine on first read, calling setEngineConfig before createEngine so the advanced
     * config is in place for the new engine. Later reads return the cached instance until
     * destroyEngine clears it.
     */
    val engine: ZegoExpressEngine get() {
        if (mEngine == null) {
            val config = ZegoEngineConfig();
            config.advancedConfig["audio_device_mode"] = "2"
            config.advancedConfig["max_channels"] = "15"
            ZegoExpressEngine.setEngineConfig(config);
            val profile = ZegoEngineProfile()
            profile.appID = 0L // YOUR_ZEGO_APP_ID
            profile.appSign = "YOUR_ZEGO_APP_SIGN"
            profile.scenario = ZegoScenario.LIVE
            profile.application = AppGlobals.getApplication()
            mEngine = ZegoExpressEngine.createEngine(profile, null);
        }
        return mEngine!!
    }
    private var mEngine: ZegoExpressEngine? = null
    fun login(roomId: String) {
        val user = createZegoUser()
        val config = ZegoRoomConfig()
        // Asks the SDK for join and leave notifications about other users in this room.
        config.isUserStatusNotify = true
        engine.loginRoom(roomId, user, config)
    }

    fun logout(roomId: String?) {
        // A null or empty id leaves every room the engine is in; otherwise only the named room is
        // left.
        if (roomId.isNullOrEmpty()) engine.logoutRoom()
        else engine.logoutRoom(roomId)
    }

    /**
     * The cached engine field is cleared, so a later getEngine creates a new instance instead of
     * returning the destroyed one.
     */
    fun destroyEngine() {
        ZegoExpressEngine.destroyEngine(null)
        mEngine = null
    }

    /**
     * Plain flag kept on the singleton for callers; nothing here reads or writes it.
     */
    var isInParty = false

    /**
     * A missing name or avatar becomes an empty string, while the frame gif stays nullable.
     */
    fun createSelfLiveUser(): LiveUser {
        return LiveUser(
            UserManager.instanct.userId, UserManager.instanct.mUserData?.userName ?:"", UserManager.instanct.mUserData?.avatar ?:"",
            UserManager.instanct.mUserInfoData?.userAvatar?.gif)
    }

    fun createZegoUser(): ZegoUser {
        val userInfo = UserManager.instanct.getUserData()
        val userAvaterFrame =
            UserManager.instanct.mUserInfoData?.userAvatar?.gif
        val user = ZegoUser(userInfo?.userId.toString())
        val data = UserNameAvaterData(userInfo?.userName ?: "", userInfo?.avatar ?: "",userAvaterFrame?:"")
        // userName carries Gson JSON of UserNameAvaterData rather than a plain name, and
        // jsonToUser decodes it on the receiving side.
        user.userName = Gson().toJson(data)
        return user
    }

    fun createZegoUser(
        userId: Int,
        name: String,
        avatar: String,
        avatarFrame: String = ""
    ): ZegoUser {
        val user = ZegoUser(userId.toString())
        val data = UserNameAvaterData(name, avatar,avatarFrame)
        user.userName = Gson().toJson(data)
        return user
    }

    /**
     * Uses the same encoding as the createZegoUser overload that takes explicit fields, wrapped in
     * a one-element list.
     */
    fun createZegoUserArray(
        userId: Int,
        name: String,
        avatar: String,
        avatarFrame: String = ""
    ): ArrayList<ZegoUser> {
        val list = ArrayList<ZegoUser>()
        val user = ZegoUser(userId.toString())
        val data = UserNameAvaterData(name, avatar,avatarFrame)
        user.userName = Gson().toJson(data)
        list.add(user)
        return list
    }

    /**
     * Decodes the JSON written by userToJson and the createZegoUser overloads; Gson throws on
     * malformed input.
     */
    fun jsonToUser(json: String): UserNameAvaterData {
        return Gson().fromJson(json, UserNameAvaterData::class.java)
    }

    fun userToJson(name: String, avatar: String, avatarFrame: String = ""): String {
        val data = UserNameAvaterData(name, avatar,avatarFrame)
        return Gson().toJson(data)
    }

    /**
     * Requires current user data with a non-null name and avatar, because the !! operators throw
     * NullPointerException otherwise. A missing frame becomes an empty string.
     */
    fun userToJson(): String {
        val userInfo = UserManager.instanct.getUserData()
        val userAvaterFrame =
            UserManager.instanct.mUserInfoData?.userAvatar?.gif
        val data =
            UserNameAvaterData(userInfo?.userName!!, userInfo?.avatar!!,userAvaterFrame?:"")
        return Gson().toJson(data)
    }

    /**
     * Empty or null input yields the defaults (camera on, mic index -1); keys missing from the
     * JSON keep those defaults, and malformed JSON yields the defaults too.
     */
    fun jsonToStreamExtra(json: String?): StreamExtraInfo {
        if (TextUtils.isEmpty(json)) {
            return StreamExtraInfo(true, -1)
        }

        // For example, {"micIndex":3} yields camera on and mic 3, while {} yields camera on and
        // mic -1.
        val extraInfo = StreamExtraInfo(true, -1)

        val extras = try { JSONObject(json) } catch (e: JSONException) { return extraInfo }
        if (extras.has("micIndex")) {
            extraInfo.micIndex = extras.getInt("micIndex")
        }

        if (extras.has("isEnableCamera")) {
            extraInfo.isEnableCamera = extras.getBoolean("isEnableCamera")
        }
            return extraInfo
    }

    /**
     * Gson writes StreamExtraInfo's own field names, and jsonToStreamExtra reads only the keys
     * micIndex and isEnableCamera, so those names must match for values to round-trip.
     */
    fun streamExtraToJson(isEnableVideo: Boolean,micIndex: Int): String {
        val extraInfo = StreamExtraInfo(isEnableVideo,micIndex)
        return Gson().toJson(extraInfo)
    }
 }
