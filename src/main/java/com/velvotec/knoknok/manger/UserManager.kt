/*
 * Keeps the signed-in user's data in a lazily created singleton and sends each change through
 * saveUserData, so memory and the SpUtils store under key "user" stay in step. Profile and VIP
 * edits change mUserData, then notify observers through LiveData. getUserV2 and getUserDataV2
 * fetch details on the IO dispatcher, cache them in mUserInfoData and pass the name and avatar to
 * IMManager.
 */
package com.velvotec.knoknok.manger

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.velvotec.common.livedata.SingleLiveData
import com.velvotec.common.net.BaseResp
import com.velvotec.common.net.RetrofitManager
import com.velvotec.common.utils.SpUtils
import com.velvotec.knoknok.bean.user.User
import com.velvotec.knoknok.bean.user.UserInfoData
import com.velvotec.knoknok.mine.repo.MineApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 用户管理
 */
class UserManager private constructor() {
    var mUserData: User? = null
    var mUserInfoData: UserInfoData? = null
    val mUserInfoLiveData = MutableLiveData<UserInfoData?>()
    val mOpenVipLiveData = MutableLiveData<Boolean>()
    val mAvatarChangeLiveData = MutableLiveData<String>()
    /**
     * Yields 0 when no user is loaded, so the fetch methods then request id 0.
     */
    @get:JvmName("userId")
    val userId: Int
        get() = if (mUserData == null) {
            0
        } else mUserData!!.userId

    fun saveUserData(data: User) {
        mUserData = data
        SpUtils.encode(SAVE_USER_NAME, data)
    }

    fun getUserId() = userId

    val userData: User? @JvmName("userData") get() = getUserData()

    fun getUserData(): User? {
        // Replaces the in-memory user with the decoded record, which drops any unsaved edits; a
        // null mmkv yields null.
        mUserData = SpUtils.mmkv?.decodeParcelable("user", User::class.java)
        return mUserData
    }

    fun upInfo(userName: String, gender: Int) {
        mUserData?.gender = gender
        mUserData?.userName = userName
        mUserData?.completeBaseInfo = true
        // Requires a loaded user, because mUserData!! throws when it is null.
        saveUserData(mUserData!!)
    }

    fun saveAvatar(avatar: String) {
        if (mUserData != null) {
            mUserData!!.avatar = avatar
            mUserData!!.completeAvatar = true
            if (mUserInfoData != null) {
                mUserInfoData!!.avatar = avatar
            }
            saveUserData(mUserData!!)
            // postValue lets this run off the main thread, which happens when getUserV2 calls it
            // from the IO dispatcher.
            mAvatarChangeLiveData.postValue(avatar)
        }
    }

    fun saveNickname(nickname: String) {
        if (mUserData != null) {
            mUserData!!.userName = nickname
            saveUserData(mUserData!!)
        }
    }

    fun setUserInfoData(data: UserInfoData) {
        mUserInfoData = data
    }

    fun refreshUserInfo() {
        // setValue must run on the main thread, unlike the postValue calls elsewhere.
        mUserInfoLiveData.setValue(mUserInfoData)
    }

    // 获取token
    val token: String
        get() = if (TextUtils.isEmpty(mUserData?.token)) "" else mUserData?.token.toString()

    // 开通会员
    fun openVip(time: Long) {
        // Returns early when the user is already VIP, so vipEndTime stays unchanged and no event
        // is posted.
        if (mUserData != null && mUserData!!.isVip == 1) {
            return
        }
        mUserData?.isVip = 1
        mUserData?.vipEndTime = time
        saveUserData(mUserData!!)
        mOpenVipLiveData.postValue(true)
    }

    // 是否是vip
    val isVip: Boolean
        get() = mUserData?.isVip == 1

    // 清除登陆信息
    fun logoutClear() {
        SpUtils.clearAll()
    }

    // 用户详情
    fun getUserV2(): SingleLiveData<UserInfoData?> {
        val liveData = SingleLiveData<UserInfoData?>()
        GlobalScope.launch(Dispatchers.IO) {
            val resp: BaseResp<UserInfoData>
            resp = try {
                val service = RetrofitManager.initRetrofit().getService(MineApi::class.java)
                service.getUserInfo(userId)
            } catch (e: Exception) {
                // A failed request ends the coroutine without posting, so observers of the
                // returned liveData receive nothing.
                return@launch
            }
            try {
                mUserInfoData = resp.getData()
                // Syncs the avatar only when it differs, so saveAvatar persists it and fires
                // mAvatarChangeLiveData. A null server avatar is skipped.
                if (!TextUtils.equals(mUserData?.avatar, mUserInfoData?.avatar)) {
                    mUserInfoData?.avatar?.let { saveAvatar(it) }
                }
                liveData.postValue(mUserInfoData)
                val info = resp.getData()
                IMManager.getInstance().setSelfInfo(info?.userName, info?.avatar)
            } catch (e: Exception) {
            }
        }
        // Returned at once, before the request finishes; the result arrives later through
        // postValue.
        return liveData
    }

    // 获取用户信息
    fun getUserDataV2() {
        // Makes the same request as getUserV2 but only caches the result and updates IM, with no
        // avatar sync and no LiveData.
        GlobalScope.launch(Dispatchers.IO) {
            val resp: BaseResp<UserInfoData>
            resp = try {
                val service = RetrofitManager.initRetrofit().getService(MineApi::class.java)
                service.getUserInfo(userId)
            } catch (e: Exception) {
                return@launch
            }
            try {
                mUserInfoData = resp.getData()
                val info = resp.getData()
                IMManager.getInstance().setSelfInfo(info?.userName, info?.avatar)
            } catch (e: Exception) {
            }
        }
    }

    companion object {
        fun getInstanct() = instanct
        const val SAVE_USER_NAME = "user"
        @get:JvmName("instanct") val instanct: UserManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { UserManager() }
    }
}
