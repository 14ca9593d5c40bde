/*
 * Drives the login and onboarding screens by turning UI calls into background coroutines that call
 * LoginRepo and report back through LiveData. Most methods launch on Dispatchers.IO inside
 * viewModelScope and give the repo a StateLiveData declared next to the method, which the repo
 * fills in and the screen observes. The later methods instead create a new LiveData per call and
 * return it, so each caller observes only its own request. The second login overload does more of
 * the work itself: it builds the JSON body, stores the user and runs an RTM login before it
 * reports success.
 */
package com.velvotec.knoknok.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvotec.common.base.viewmodel.BaseViewModel
import com.velvotec.common.base.viewmodel.Result
import com.velvotec.common.livedata.SingleLiveData
import com.velvotec.common.net.ErrorData
import com.velvotec.common.net.ResState
import com.velvotec.common.net.RetrofitUtil
import com.velvotec.common.net.StateLiveData
import com.velvotec.common.utils.StringUtil
import com.velvotec.knoknok.base.BaseDataBase
import com.velvotec.knoknok.bean.user.User
import com.velvotec.knoknok.common.utils.AnalyticsUtils
import com.velvotec.knoknok.login.data.AvatarData
import com.velvotec.knoknok.login.data.GenerateWalletData
import com.velvotec.knoknok.login.data.InviteIndexConfigData
import com.velvotec.knoknok.login.data.RequestGenerateWalletMnemonicData
import com.velvotec.knoknok.login.repo.LoginRepo
import com.velvotec.knoknok.manger.RtmManager
import com.velvotec.knoknok.manger.UserManager
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Because the work runs in viewModelScope, pending requests are cancelled once this ViewModel is
 * cleared, and their LiveData receives nothing after that.
 */
class LoginViewModel(
    private val repo: LoginRepo
) : BaseViewModel() {

    /*手机号是否存在*/
    val mobileExistLiveData = StateLiveData<Int>()
    /**
     * The result arrives in mobileExistLiveData rather than as a return value, so observers must
     * be attached to that field, and repeated calls all post into the same instance.
     */
    fun mobileExist(zone: String, mobile: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.mobileExist(zone, mobile, mobileExistLiveData)
        }
    }
    /*登录*/
    val loginLiveData = StateLiveData<User>()
    fun login(mobile: String, password: String, zone: String, loginMethod: Int = 1) {
        viewModelScope.launch(Dispatchers.IO) {
            // Local friend rows are deleted before the request is sent, so they are gone even if
            // the login then fails.
            BaseDataBase.getDBInstance().friendDao.deleteAll()
            repo.login(mobile, password, zone, loginMethod, loginLiveData)
        }
    }

    /*登录*/
    fun login(mobile: String?="", password: String?="", zone: String?="", loginMethod: Int = 1,unionId:String?="") :SingleLiveData<ResState<User?>>{
        // A new SingleLiveData is returned for each call and filled later from the block passed to
        // launch, so callers must observe the returned instance.
        val data = SingleLiveData<ResState<User?>>()
        launch( {
            val map = hashMapOf<String, Any?>()
            // Null or empty arguments are left out of the body. For example, a call with only
            // unionId "abc" sends just loginMethod 1 and unionId "abc", because loginMethod is
            // always included.
            if (!zone.isNullOrEmpty()) map["zone"] = zone
            if (!mobile.isNullOrEmpty()) map["mobile"] = mobile
            // The password is passed through StringUtil.md5 before it goes into the request map,
            // so the plain text is never placed in the map.
            if (!password.isNullOrEmpty()) map["password"] = StringUtil.md5(password)
            map["loginMethod"] = loginMethod
            if (!unionId.isNullOrEmpty())  map["unionId"] = unionId

            val requestBody = RetrofitUtil.createJsonRequest(map)
            val res=   repo.login(requestBody)
            when(res) {
                is ResState.Success ->  {
                    // A Success whose data is null posts nothing, so the observer receives no
                    // value for that attempt.
                    res.data?.apply{
                        AnalyticsUtils.setUserId(userId)
                        UserManager.getInstanct().saveUserData(this)
                        // Success is reported only after the RTM login flow emits. Each emission
                        // posts either the original server response or an Error with code -1 and
                        // message "rtm_error". agoralToken must be non-null here or the !! throws.
                        RtmManager.getInstance().login(agoralToken!!,userId).collect{
                            if (it.success) {
                                data.postValue(res)
                            }else {
                                data.postValue(ResState.Error(ErrorData(-1,"rtm_error")))
                            }

                        }

                    }
                }
                is ResState.Error ->  data.postValue(res)

                else -> true
            }
        })
return data
    }

    /*完善资料*/
    val completeMaterialLiveData = StateLiveData<Boolean>()
    fun completeMaterial(userName: String, gender: Int, birthday: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.completeMaterial(userName, gender, birthday, completeMaterialLiveData)
        }
    }

    /*发送验证码*/
    val sendCodeLiveData = StateLiveData<Boolean>()
    fun sendCode(mobile: String, zone: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.sendCode(mobile, zone, sendCodeLiveData)
        }
    }

    /*修改密码*/
    val upPsdLiveData = StateLiveData<Boolean>()
    fun updatePassword(captcha: String?, mobile: String, password: String, updateMethod: Int, zone: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.updatePassword(captcha, mobile, password, updateMethod, zone, upPsdLiveData)
        }
    }

    val upAgoraTokenLiveData = StateLiveData<String>()
    fun updateAgoraToken() {
        viewModelScope.launch(Dispatchers.IO) {
            Logger.e("更新token")
            repo.updateAgoraToken(upAgoraTokenLiveData)
        }
    }

    /*登录Agora*/
    val loginAgoraLiveData: MutableLiveData<Result<Void>> = MutableLiveData()
    /**
     * Every Result emitted by the RTM login flow is posted. postValue is needed because this runs
     * off the main thread.
     */
    fun loginAgora(token: String, userId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            RtmManager.getInstance().login(token, userId).collect{
                loginAgoraLiveData.postValue(it)
            }

        }
    }



    /*头像列表*/
    val avatarLiveData = StateLiveData<MutableList<AvatarData>>()
    fun getAvatar(isRegister: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getAvatar(1, 100, isRegister, avatarLiveData)
        }
    }

    /*保存头像*/
    val saveAvatarLiveData = StateLiveData<Boolean>()
    fun saveUserAvatar(avatar: String, avatarId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.saveUserAvatar(avatar, avatarId, saveAvatarLiveData)
        }
    }


    //同步个人数据
    fun syncPersonal() {
        // The second lambda receives the failure and logs its message, using toString when the
        // message is null. No LiveData reports the outcome.
        launch({
            repo.syncPersonal()
        }, {
            Logger.e(it.message ?: it.toString())
        })

    }
    /*填写邀请码*/
    fun  inputInviteCode(inviteCode:String,uuid:String): StateLiveData<Boolean> {
        // A new StateLiveData is created per call and returned before the repo finishes, so the
        // caller must observe this returned instance to get the result.
        val result=StateLiveData<Boolean>()
          viewModelScope.launch(Dispatchers.IO) {
          repo.inputInviteCode(inviteCode,uuid,result)
      }
        return result

    }
    fun  getInviteIndexConfig(): StateLiveData<InviteIndexConfigData> {
        val result=StateLiveData<InviteIndexConfigData>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.getInviteIndexConfig(result)
        }
        return result

    }

    fun  generateWallet(walletType:Int): StateLiveData<GenerateWalletData> {
        val result=StateLiveData<GenerateWalletData>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.generateWallet(walletType,result)
        }
        return result

    }
    fun  generateWalletPrivatekey(walletType:Int, privatekey:String): StateLiveData<GenerateWalletData> {
        val result=StateLiveData<GenerateWalletData>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.generateWalletPrivatekey(walletType, privatekey,result)
        }
        return result

    }

    fun  generateWalletMnemonic(walletType:Int, mutableList:  MutableList<String> ): StateLiveData<GenerateWalletData> {
        // The request object is built on the calling thread before the coroutine starts.
        val requestData= RequestGenerateWalletMnemonicData(mutableList,walletType);
        val result=StateLiveData<GenerateWalletData>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.generateWalletMnemonic(requestData,result)
        }
        return result

    }

}
