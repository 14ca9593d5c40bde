/*
 * Decides where the app goes at launch. Without a stored user id or Agora token it opens the login
 * method screen; otherwise it logs in to Agora with the stored token. A successful login opens the
 * info completion screen when base info is incomplete, or the main screen plus any screen named by
 * the push extras. A failure with code 6 or 0 requests a new token, saves it and logs in again. A
 * failed token refresh falls back to the login method screen. Both observers are registered before
 * initView starts the first login.
 */
package com.velvotec.knoknok.main.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.livedata.HiDataBus
import com.velvotec.knoknok.MainActivity
import com.velvotec.knoknok.chat.ui.ChatActivity
import com.velvotec.knoknok.common.FCMData
import com.velvotec.knoknok.common.FCMPushType
import com.velvotec.knoknok.databinding.ActivitySplashBinding
import com.velvotec.knoknok.login.ui.CompleteInfoActivity
import com.velvotec.knoknok.login.ui.LoginMethodActivity
import com.velvotec.knoknok.login.viewmodel.LoginViewModel
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.party.game.AudioGameActivity
import com.orhanobut.logger.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : BaseActivityKt() {

    private val mBinding: ActivitySplashBinding by lazy {
        ActivitySplashBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }
    }
    /**
     * Koin supplies this view model, scoped to the activity.
     */
    private val mViewModel: LoginViewModel by viewModel<LoginViewModel>()


    override fun initConfig(savedInstanceState: Bundle?) {
        initViewModel()
        initView()
    }

    private fun initViewModel() {
        // Receives the result of every loginAgora call, including retries made after a token
        // refresh.
        mViewModel.loginAgoraLiveData.observe(this) {
            dismissLoading()
            if (it.success) {
                val localUserData = UserManager.instanct.userData
                // A null userData counts as complete, so it goes to the main screen.
                if (localUserData != null && !localUserData.completeBaseInfo) {
                    startActivity(Intent(this, CompleteInfoActivity::class.java))
                    finish()
                } else {
                    val intent = Intent(this, MainActivity::class.java)
                    startActivity(intent)
                    //检查是否有消息跳转
                    val pushIntent = getIntent()
                    val extras: Bundle? = pushIntent.getExtras()
                    if (extras != null) {
                        // A missing type reads as "0". Push routing happens only on this branch,
                        // after a successful login.
                        val type = extras.getString("type", "0")
                        //来自派对的推送
                        if (TextUtils.equals(type, FCMPushType.PARTY.value)) {
                            val params = extras.getString("params")
                            // The params extra is JSON parsed into FCMData. The screen opens only
                            // when refId is present.
                            val fcmData = Gson().fromJson(params, FCMData::class.java)
                            val refId = fcmData.refId
                            if (null != refId) {
                                // This starts after MainActivity, so it sits above the main screen
                                // and back returns there.
                                val intent = Intent(this, AudioGameActivity::class.java)
                                intent.putExtra("partyId", refId.toInt())
                                startActivity(intent)
                            }
                        } else if (TextUtils.equals(type, FCMPushType.CHAT.value)) {
                            //来自chat的推送
                            val chatIntent = Intent(this, ChatActivity::class.java)
                            val params = extras.getString("params")
                            val fcmData = Gson().fromJson(params, FCMData::class.java)
                            val refId = fcmData.refId
                            if (null != refId) {
                                chatIntent.putExtra("userId", refId.toInt())
                                chatIntent.putExtra("userName", fcmData.userName)
                                chatIntent.putExtra("userAvatar", fcmData.userAvatar)
                                startActivity(chatIntent)
                            }
                        } else if (TextUtils.equals(type, FCMPushType.PARTY_LIST.value)) {
                            // The party list type opens no screen. It is posted as sticky data on
                            // the "toPartyFragment" channel.
                            HiDataBus.with<String>("toPartyFragment").setStickyData(type)
                        }
                    }
                    // Runs after every push branch, so the splash leaves the back stack whether or
                    // not a push screen opened.
                    finish()
                }
            } else if ((it != null) && (it.code == 6) || (it != null) && (it.code == 0)) {
                //登录失败时刷新 token 后重新登录
                Logger.e(it.message.toString())
                mViewModel.updateAgoraToken()
            } else {
                // Any other failure only shows a toast, and the splash stays open.
                ToastUtils.showShort(it?.message)
            }
        }
        mViewModel.upAgoraTokenLiveData.observe(this) {
            // A success with no user data falls to the else branch and sends the user to login.
            if (it.isSuccess && UserManager.instanct.userData != null) {
                val userData = UserManager.instanct.userData
                if (userData != null) {
                    // The new token is saved before the retry, so later launches use it. A null
                    // token is saved but not retried.
                    userData.agoralToken = it.data
                    UserManager.instanct.saveUserData(userData)
                    it.data?.let {
                        mViewModel.loginAgora(it, userData.userId)
                    }
                }
            } else {
                val intent = Intent(this@SplashActivity, LoginMethodActivity::class.java)
                startActivity(intent)
                finish()
            }
        }

    }

    private fun initView() {
        val userData = UserManager.instanct.userData
        // A userId of 0 counts as not logged in.
        if (userData == null || userData.userId == 0 || TextUtils.isEmpty(userData.agoralToken)) {
            startActivity(Intent(this, LoginMethodActivity::class.java))
            finish()
        } else {
            // The !! cannot fail, because an empty or null token is handled above.
            mViewModel.loginAgora(userData.agoralToken!!, userData.userId)
        }
    }

}
