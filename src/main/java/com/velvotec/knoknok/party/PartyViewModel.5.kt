package com.velvotec.knoknok.party

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.velvotec.common.base.viewmodel.BaseViewModel
import com.velvotec.common.livedata.SingleLiveData
import com.velvotec.common.net.ResState
import com.velvotec.common.net.RetrofitUtil
import com.velvotec.common.net.StateLiveData
import com.velvotec.knoknok.manger.WholeManager
import com.velvotec.knoknok.party.data.GiftData
import com.velvotec.knoknok.party.data.LotteryData
import com.velvotec.knoknok.party.data.MarqueeData
import com.velvotec.knoknok.party.data.PartyInfoData
import com.velvotec.knoknok.party.data.RankData
import com.velvotec.knoknok.party.data.ShopData
import com.velvotec.knoknok.party.repo.PartyRepo
import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PartyViewModel : BaseViewModel() {

    var partyInfoData: PartyInfoData? = null

    private val repo = PartyRepo()


    private val getRank: StateLiveData<MutableList<RankData?>?> = StateLiveData()
    var mSetThemeLiveData: SingleLiveData<ShopData> = SingleLiveData()
    var mSetBackgroundLiveData: SingleLiveData<String> = SingleLiveData()
    val lotteryLiveData = StateLiveData<List<LotteryData>>()
    val marqueeLiveData = StateLiveData<List<MarqueeData>>()
    val maxGiftLiveData = StateLiveData<GiftData>()



    /**
     * Each call returns a fresh StateLiveData that the repo fills on the IO dispatcher, so callers
     * must observe the returned instance.
     */
    fun getRankList(rankType: Int, timeRang: Int): StateLiveData<MutableList<RankData>> {
        var data = StateLiveData<MutableList<RankData>>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.getRank(rankType, timeRang, data)
        }

        return data
    }

    fun updateIsPrivate(isPrivate: Int) {
        launch {
            val hashMap = HashMap<String, Any?>()
            hashMap["partyId"] = mPartyId
            hashMap["isPrivate"] = isPrivate
            val ss = RetrofitUtil.createJsonRequest(hashMap)
            val res = repo.updateMicType(ss)
            // Success leaves partyInfoData unchanged and sends no broadcast, so local state keeps
            // the old value until it is reloaded.
            if (res is ResState.Success) {

            }

        }
    }

    fun setPsw(psw: String) {
        launch {
            val hashMap = HashMap<String, Any?>()
            hashMap["partyId"] = mPartyId
            hashMap["password"] = psw
            val ss = RetrofitUtil.createJsonRequest(hashMap)
            val res = repo.updateMicType(ss)
            if (res is ResState.Success) {
                // The server gets the raw string, but partyInfoData keeps only a flag: 0 for an
                // empty password (none set), 1 otherwise.
                if (TextUtils.isEmpty(psw)) {
                    partyInfoData?.password = 0
                } else {
                    partyInfoData?.password = 1
                }
                // 19: password changed, "1" when a password is set
                sendBroadcastMessage(
                    19,
                    if (TextUtils.isEmpty(psw)) "0" else "1",
                    IZegoIMSendBroadcastMessageCallback { _, _ -> }
                )
                // Posted only after the server accepted the change and partyInfoData plus the room
                // broadcast were updated, so observers see the new password in step with the other
                // room members.
                mSetPswLiveData.postValue(psw)

            }
        }
    }

    fun setTheme(partyId: Int, shopData: ShopData) {
        launch {
            val hashMap = HashMap<String, Any?>()
            // Unlike the other updates, this uses the partyId argument rather than mPartyId.
            hashMap["partyId"] = partyId
            hashMap["themeId"] = shopData.shopId
            val ss = RetrofitUtil.createJsonRequest(hashMap)
            val res = repo.updateMicType(ss)
            if (res is ResState.Success) {
                mSetThemeLiveData.postValue(shopData)
                // Posted to both the screen-scoped and the app-wide LiveData so listeners outside
                // this ViewModel also pick up the new theme.
                WholeManager.getInstance().mSetThemeLiveData.postValue(shopData)
            }

        }
    }

    fun setBackground(bgUrl: String) {
        launch {
            val hashMap = HashMap<String, Any?>()
            hashMap["partyId"] = mPartyId
            hashMap["background"] = bgUrl
            val ss = RetrofitUtil.createJsonRequest(hashMap)
            val res = repo.updateMicType(ss)
            if (res is ResState.Success) {
                mSetBackgroundLiveData.postValue(bgUrl)
            }

        }
    }

    fun updateNameNotice(name: String, notice: String) {
        launch {
            val hashMap = HashMap<String, Any?>()
            hashMap["partyId"] = mPartyId
            // Blank fields are left out of the request map, so an empty name or notice never
            // clears the stored value; only non-empty values are sent and mirrored locally.
            if (!TextUtils.isEmpty(name))
                hashMap["name"] = name
            if (!TextUtils.isEmpty(notice))
                hashMap["notice"] = notice
            val ss = RetrofitUtil.createJsonRequest(hashMap)
            val res = repo.updateMicType(ss)
            if (res is ResState.Success) {

                if (!TextUtils.isEmpty(name)) {
                    partyInfoData?.partyName = name
                }
                if (!TextUtils.isEmpty(notice)) {
                    partyInfoData?.notice = notice
                    // The notice is posted and broadcast only when it changed; a name-only update
                    // stays local and sends no room message.
                    mUpdateNotice.postValue(notice)
                    // 10: notice changed
                    sendBroadcastMessage(
                        10,
                        notice,
                        IZegoIMSendBroadcastMessageCallback { _, _ -> }
                    )
                }
            } else if (res is ResState.Error) {
                // Only this update surfaces a server error through errorLiveData; the other update
                // calls ignore failures.
                errorLiveData.postValue(res.errorData)
            }
        }
    }

    fun getLottery() {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getLottery(lotteryLiveData)
        }
    }

    fun getMarquee(access: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getMarquee(access, marqueeLiveData)
        }
    }


}
