package com.velvotec.knoknok.mine

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.google.firebase.messaging.FirebaseMessaging
import com.velvotec.common.livedata.HiDataBus
import com.velvotec.common.net.ErrorData
import com.velvotec.common.net.ResState
import com.velvotec.knoknok.base.BaseDataBase
import com.velvotec.knoknok.manger.RtmManager
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.manger.WholeManager
import com.velvotec.knoknok.party.data.AddFriendResult
import com.velvotec.knoknok.party.data.ShopData
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

fun MineViewModel.addFriend(isAttent: Int,searchUserId:Int,fromChannel:Int) {
    launch {
        // On success the result goes to both the screen's own LiveData and the app-wide one, so
        // other screens also refresh the friend state.
        when (val result = repo.addFriend(isAttent,searchUserId,fromChannel)) {
            is ResState.Success -> {
                val addFriendResult = AddFriendResult(searchUserId, isAttent)
                addFriendLiveData.postValue(addFriendResult)
                WholeManager.getInstance().onFriendLiveData.postValue(addFriendResult)
                // Sticky, so an observer that subscribes later still receives the friend request
                // update.
                HiDataBus.with("friendRequest").postStickyData(true)
                sendFollowMessageToPeerUser(searchUserId)
            }

            is ResState.Error -> {
                errorLiveData.postValue(ErrorData(0, result.errorData.message))
            }
        }
    }
}

class SendFollowMessageToPeerUserCallback: ResultCallback<Void> {
    override fun onSuccess(result: Void?) {

    }

    override fun onFailure(errorInfo: ErrorInfo?) {

    }

}

fun MineViewModel.changeAvatarFrame(shopData: ShopData){
    launch {
        // 0 is sent when the frame is already in use
        val shopId = if (shopData.inUse != 1) shopData.shopId else 0
        when (val result = repo.changeAvatarFrame(shopId)){
            is ResState.Success -> {
                WholeManager.getInstance().changeAvatarFrame.postValue(shopData)
                // The user data is fetched again after a change so the saved profile shows the new
                // frame.
                UserManager.getInstanct().getUserDataV2()
            }
            is ResState.Error -> {
                ToastUtils.showShort(result.errorData.message)
            }
        }
    }
}

fun MineViewModel.louout(){
    viewModelScope.launch {
        val logoutSuccess = RtmManager.getInstance().logout()
        logoutSuccess.collect(){
            // Local state is cleared only after the RTM logout reports success; on failure the
            // user stays logged in.
            if (it.success){
                logoutLiveData.postValue(true)
                UserManager.getInstanct().logoutClear()
                FirebaseMessaging.getInstance().deleteToken()
                BaseDataBase.getDBInstance().friendDao.deleteAll()
                V2TIMManager.getInstance().logout(object :V2TIMCallback{
                    override fun onSuccess() {

                    }

                    override fun onError(p0: Int, p1: String?) {

                    }

                })

            }
        }
    }
}
