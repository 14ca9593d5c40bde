/*
 * Each public method here creates a new StateLiveData, starts a coroutine on the IO dispatcher in
 * viewModelScope that passes the request and that live data to MainRepo, and returns the live data
 * at once, so the caller can observe it before the repo delivers a result. report and
 * contactsCompare first put their arguments into a map and turn it into a JSON body through
 * RetrofitUtil. The other three methods pass their raw arguments to the repo. Calls share no
 * state, and the coroutines are cancelled when the ViewModel is cleared.
 */
package com.velvotec.knoknok.main

import androidx.lifecycle.viewModelScope

import com.velvotec.common.base.viewmodel.BaseViewModel
import com.velvotec.common.net.RetrofitUtil
import com.velvotec.common.net.StateLiveData
import com.velvotec.knoknok.main.data.ContactsComparData
import com.velvotec.knoknok.main.data.MobileData
import com.velvotec.knoknok.main.data.UserInviteIndexData
import com.velvotec.knoknok.main.repo.MainRepo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel(private val repo: MainRepo) : BaseViewModel() {

    /**
     * 举报
     */
    fun report(refType: Int, refId: Long, tipOffType: Int): StateLiveData<Boolean> {
        // A new live data object on each call means an observer of one report only sees that
        // report's outcome.
        val data = StateLiveData<Boolean>()
        val param = hashMapOf<String, Any>()
        param["refId"] = refId
        param["refType"] = refType
        param["tipOffType"] = tipOffType
        // The map keys become the JSON field names, so renaming a key changes the request the repo
        // sends.
        val body = RetrofitUtil.createJsonRequest(param)
        // The launch does not block: this method returns before the repo has run, and the repo
        // alone fills data.
        viewModelScope.launch(Dispatchers.IO) {
            repo.report(body, data)
        }
        return data
    }

    /**
     * 通讯录全量比对
     */
    fun contactsCompare(mutableList: MutableList<MobileData>): StateLiveData<List<ContactsComparData>> {
        val data = StateLiveData<List<ContactsComparData>>()
        val param = hashMapOf<String, Any>()
        // The whole contact list goes under one key, so a single request carries every number.
        param["contactsModelList"] = mutableList
        val body = RetrofitUtil.createJsonRequest(param)
        viewModelScope.launch(Dispatchers.IO) {
            repo.contactsCompare(body, data)
        }
        return data
    }

    /**
     * 设置通讯录忽略
     */
    fun contactsIgnore(mobile: String): StateLiveData<Boolean> {
        val data = StateLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.contactsIgnore(mobile, data)
        }
        return data
    }

    /**
     * 获取邀请首页
     */
    fun userInviteIndex(): StateLiveData<UserInviteIndexData?> {
        val data = StateLiveData<UserInviteIndexData?>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.userInviteIndex(data)
        }
        return data
    }

    /**
     * 绑定邀请码
     */
    fun inputInviteCode(inviteCode: String, uuid: String): StateLiveData<Boolean> {
        val data = StateLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.inputInviteCode(inviteCode, uuid, data)
        }
        return data
    }
}
