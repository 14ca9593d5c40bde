/*
 * Wraps each login and account request of the LoginApi service in BaseRepository's executeResp.
 * Most methods pass the service call as a lambda together with a StateLiveData that receives the
 * outcome. Two methods instead await the call directly and return the ResState to the caller.
 * login and updatePassword build a JSON body from a map, with the plain password replaced by its
 * md5 hash before it is sent.
 */
package com.velvotec.knoknok.login.repo

import com.velvotec.common.base.BaseRepository
import com.velvotec.common.net.ResState
import com.velvotec.common.net.RetrofitUtil
import com.velvotec.common.net.StateLiveData
import com.velvotec.common.utils.StringUtil
import com.velvotec.knoknok.bean.user.User
import com.velvotec.knoknok.login.data.AvatarData
import com.velvotec.knoknok.login.data.GenerateWalletData
import com.velvotec.knoknok.login.data.InviteIndexConfigData
import com.velvotec.knoknok.login.data.RequestGenerateWalletMnemonicData
import okhttp3.RequestBody

/**
 * 登录相关数据仓库
 */
class LoginRepo(private val service: LoginApi) : BaseRepository() {

    /**
     * The map holds zone, mobile, the hashed password and loginMethod. RetrofitUtil turns it into
     * a JSON RequestBody, and the outcome is posted to stateLiveData, not returned.
     */
    suspend fun login(mobile: String, password: String, zone: String, loginMethod: Int,
                      stateLiveData: StateLiveData<User>) {
        val map = HashMap<String, Any>()
        map["zone"] = zone
        map["mobile"] = mobile
        map["password"] = StringUtil.md5(password) // md5加密密码
        map["loginMethod"] = loginMethod
        val body = RetrofitUtil.createJsonRequest(map)
        executeResp({ service.login(body) }, stateLiveData)
    }

    /**
     * The caller supplies a ready body, so no hashing happens here. service.login is awaited
     * before executeResp is entered, and its ResState is returned to the caller.
     */
    suspend fun login(body: RequestBody): ResState<User> {
        return executeResp(service.login(body))
    }

    suspend fun mobileExist(zone: String, mobile: String, stateLiveData: StateLiveData<Int>) {
        executeResp({ service.mobileExist(zone, mobile) }, stateLiveData)
    }

    suspend fun completeMaterial(userName: String, gender: Int, birthday: String,
                                 stateLiveData: StateLiveData<Boolean>) {
        executeResp({ service.completeMaterial(userName, gender, birthday) }, stateLiveData)
    }

    suspend fun sendCode(mobile: String, zone: String, stateLiveData: StateLiveData<Boolean>) {
        executeResp({ service.sendCode(mobile, zone) }, stateLiveData)
    }

    suspend fun getAvatar(pageIndex: Int, pageSize: Int, isRegister: Int, stateLiveData: StateLiveData<MutableList<AvatarData>>) {
        executeResp({ service.getAvatar(pageIndex, pageSize, isRegister) }, stateLiveData)
    }

    suspend fun saveUserAvatar(avatar: String, avatarId: Int, stateLiveData: StateLiveData<Boolean>) {
        executeResp({ service.saveUserAvatar(avatar, avatarId) }, stateLiveData)
    }

    /**
     * updatePassword mirrors login's body building with the same md5 step, but captcha is
     * optional.
     */
    suspend fun updatePassword(
        captcha: String?,mobile: String,
        password: String, updateMethod: Int, zone: String,
        stateLiveData: StateLiveData<Boolean>
    ) {
        val map = HashMap<String, Any>()
        map["zone"] = zone
        // Both a null and an empty captcha leave the key out. For example, with captcha = null the
        // body carries only zone, mobile, password and updateMethod.
        if (!captcha.isNullOrEmpty()) {
            map["captcha"] = captcha
        }
        map["mobile"] = mobile
        map["password"] = StringUtil.md5(password)
        map["updateMethod"] = updateMethod
        val body = RetrofitUtil.createJsonRequest(map)
        executeResp({ service.updatePassword(body) }, stateLiveData)
    }

    suspend fun updateAgoraToken(stateLiveData: StateLiveData<String>) {
        executeResp({ service.updateAgoraToken() }, stateLiveData)
    }

    /**
     * Like the body-taking login, this awaits the call itself and hands back the ResState.
     */
    suspend fun syncPersonal(): ResState<Boolean> {
        return executeResp(service.syncPersonal())
    }

    suspend fun inputInviteCode(inviteCode: String, uuid: String,
                                stateLiveData: StateLiveData<Boolean>) {
        executeResp({ service.inputInviteCode(inviteCode, uuid) }, stateLiveData)
    }

    suspend fun getInviteIndexConfig(stateLiveData: StateLiveData<InviteIndexConfigData>) {
        executeResp({ service.getInviteIndexConfig() }, stateLiveData)
    }

    /**
     * The three wallet methods all report a GenerateWalletData through stateLiveData. They differ
     * only in what seeds the request: walletType alone, walletType with a privatekey, or a
     * prepared mnemonic body.
     */
    suspend fun generateWallet(walletType: Int,stateLiveData: StateLiveData<GenerateWalletData>) {
        executeResp({ service.generateWallet(walletType) }, stateLiveData)
    }

    suspend fun generateWalletPrivatekey(walletType: Int,privatekey:String,stateLiveData: StateLiveData<GenerateWalletData>) {
        executeResp({ service.generateWalletPrivatekey(walletType,privatekey) }, stateLiveData)
    }

    suspend fun generateWalletMnemonic(body: RequestGenerateWalletMnemonicData, stateLiveData: StateLiveData<GenerateWalletData>) {
        executeResp({ service.generateWalletMnemonic(body) }, stateLiveData)
    }

}
