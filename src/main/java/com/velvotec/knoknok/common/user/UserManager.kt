/*
 * Keeps the signed-in user in a process-wide singleton. The User record is cached in memory and
 * persisted through SpUtils under one key, while profile data and events reach observers through
 * LiveData. Call saveUserData or getUserData first, because upInfo and openVip force mUserData
 * non-null.
 */
package com.velvotec.knoknok.common.user

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.velvotec.common.utils.SpUtils

class UserManager private constructor() {

    companion object {
        const val SAVE_USER_NAME = "user"

        /**
         * SYNCHRONIZED lazy creation yields a single instance even on concurrent first access.
         */
        val instanct: UserManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            return@lazy UserManager()
        }
    }

    var mUserData: User? = null

    var mUserInfoData : UserInfoData? = null

    val mUserInfoLiveData = MutableLiveData<UserInfoData>()
    val mOpenVipLiveData = MutableLiveData<Boolean>()

    public fun getUserId(): Int {
        if (mUserData == null) {
            return 0
        }
        return mUserData?.userId!!
    }

    public fun saveUserData(data: User) {
        mUserData = data
        SpUtils.encode(SAVE_USER_NAME, data)
    }

    fun getUserData(): User? {
        // Replaces the in-memory copy with the result, which is null when mmkv is null or nothing
        // was stored.
        return SpUtils.mmkv?.decodeParcelable(SAVE_USER_NAME, User::class.java).also {
            mUserData = it
        }
    }

    fun upInfo(userName:String,gender:Int){
        mUserData?.gender = gender
        mUserData?.userName = userName
        mUserData?.completeBaseInfo = true
        saveUserData(mUserData!!)
    }

    fun saveAvatar(avatar: String) {
        mUserData?.let {
            it.avatar = avatar
            it.completeAvatar = true
            saveUserData(it)
            // postValue lets this run off the main thread.
            mAvatarChangeLiveData.postValue(avatar)
        }
    }

    val mAvatarChangeLiveData = MutableLiveData<String>()

    fun saveNickname(nickname: String) {
        mUserData?.let {
            it.userName = nickname
            saveUserData(it)

        }
    }

    fun setUserInfoData(data: UserInfoData) {
        mUserInfoData = data
    }

    fun refreshUserInfo(){
        // Uses setValue, so this must run on the main thread. A null mUserInfoData is delivered as
        // null.
        mUserInfoLiveData.value = mUserInfoData
    }

    fun getToken():String{
        // Returns "" for a null or empty token.
        return if (TextUtils.isEmpty(mUserData?.token)) "" else mUserData?.token.toString()
    }

    fun openVip(endTime:Long){
        // An existing VIP keeps the old end time, and no event is posted.
        if (mUserData?.isVip == 1){
            return
        }
        mUserData?.isVip = 1
        mUserData?.vipEndTime = endTime
        saveUserData(mUserData!!)
        mOpenVipLiveData.postValue(true)
    }

    fun isVip() = mUserData?.isVip == 1

    fun logoutClear(){
        // Only SpUtils.clearAll runs here. The in-memory mUserData and mUserInfoData are not
        // reset.
        SpUtils.clearAll()
    }
}
