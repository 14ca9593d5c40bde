package com.velvotec.knoknok.party

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.velvotec.common.base.viewmodel.BaseViewModel
import com.velvotec.common.livedata.SingleLiveData
import com.velvotec.common.net.ResState
import com.velvotec.common.net.RetrofitUtil
import com.velvotec.common.net.StateLiveData
import com.velvotec.knoknok.party.data.OnMicType
import com.velvotec.knoknok.party.data.PartyCloseData
import com.velvotec.knoknok.party.data.PartyInfoData
import com.velvotec.knoknok.party.data.PartyType
import com.velvotec.knoknok.party.data.PerformResult
import com.velvotec.knoknok.party.repo.PartyRepo
import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PartyViewModel : BaseViewModel() {

    private val repo: PartyRepo = PartyRepo()
    private var mPartyId: Int = 0
    private val quitHostLiveData = StateLiveData<PartyCloseData>()
    private val quitAudienceLiveData = StateLiveData<Boolean>()
    private val joinLiveData = StateLiveData<Boolean>()
    private var mOnMicType: OnMicType? = null

    /**
     * Each call gets its own SingleLiveData, so the shared party info state is not changed by this
     * fetch.
     */
    fun getPartyInfoBack(partyId: Int): SingleLiveData<ResState<PartyInfoData>> {
        val liveData = SingleLiveData<ResState<PartyInfoData>>()
        launch {
            liveData.postValue(repo.getPartyInfo(partyId))
        }
        return liveData
    }

    fun getPartyInfo(partyId: Int) {
        // The id is stored before the request starts, so getMPartyId() returns it even when the
        // fetch fails.
        mPartyId = partyId
        launch {
            val result = repo.getPartyInfo(partyId)
            getPartyInfoLiveData().postValue(result)
            if (result is ResState.Success) {
                setPartyInfoData(result.data)
                // Any partyType other than the AUDIO value, including a null data or field, falls
                // back to VIDEO.
                setMPartyType(if (result.data?.partyType == PartyType.VIDEO.value) PartyType.VIDEO else if (result.data?.partyType == PartyType.AUDIO.value) PartyType.AUDIO else PartyType.VIDEO)
                // Any performType other than the Invite or Apply values, including null, is
                // treated as Free.
                setMOnMicType(if (result.data?.performType == OnMicType.Invite.value) OnMicType.Invite else if (result.data?.performType == OnMicType.Apply.value) OnMicType.Apply else OnMicType.Free)
            }
        }
    }

    fun setOnMicType(type: OnMicType) {
        mOnMicType = type
    }

    fun quitAudienceParty(partyId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.quitAudienceParty(partyId, getQuitAudienceLiveData())
        }
    }

    fun quitHostParty(partyId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.quitHostParty(partyId, getQuitHostLiveData())
        }
    }

    /**
     * Unlike quitHostParty, this returns a fresh StateLiveData per call rather than posting to the
     * shared quitHostLiveData.
     */
    fun quitHostAppointmentParty(partyId: Int): StateLiveData<PartyCloseData> {
        val liveData = StateLiveData<PartyCloseData>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.quitHostParty(partyId, liveData)
        }
        return liveData
    }

    /**
     * An empty psw is sent when no password is given.
     */
    fun joinParty(partyId: Int, psw: String = "") {
        viewModelScope.launch(Dispatchers.IO) {
            repo.joinParty(partyId, psw, getJoinLiveData())
        }
    }

    /**
     * 更新麦位类型
     */
    fun updateMicType(onMicType: OnMicType) {
        launch {
            val map = HashMap<String, Any>()
            map["partyId"] = getMPartyId()
            map["performType"] = onMicType.value
            val body = RetrofitUtil.createJsonRequest(map)
            when (val result = repo.updateMicType(body)) {
                is ResState.Success -> {
                    // Local state and observers change only after the server accepts the new type,
                    // and the broadcast to others follows after that; on error the old type stays.
                    setMOnMicType(onMicType)
                    getMOnMicTypeLiveData().postValue(getMOnMicType())
                    // 15: broadcast command for a mic type change
                    sendBroadcastMessage(
                        15,
                        onMicType.value.toString(),
                        IZegoIMSendBroadcastMessageCallback { _, _ -> }
                    )
                }
                is ResState.Error -> {
                    errorLiveData.postValue(result.errorData)
                }
            }
        }
    }


    fun switchPerform(isPerform: PerformResult) {
        launch({
            when (val result =
                repo.switchPerform(getMPartyId(), isPerform.perform.value, isPerform.micIndex)) {
                is ResState.Success -> {
                    // The perform switch is posted back only on success; an error shows a toast
                    // and leaves observers unchanged.
                    getMSwitchPerformLiveData().postValue(isPerform)
                }
                is ResState.Error -> {
                    ToastUtils.showShort(result.errorData.message)
                }
            }
        }, { })
    }

}
