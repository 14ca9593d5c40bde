package com.velvotec.knoknok.party

import androidx.lifecycle.viewModelScope
import com.velvotec.common.base.viewmodel.BaseViewModel
import com.velvotec.common.net.StateLiveData
import com.velvotec.knoknok.party.data.PartyBaseData
import com.velvotec.knoknok.party.data.PartyUserData
import com.velvotec.knoknok.party.data.PartyWalletData
import com.velvotec.knoknok.party.data.RankData
import com.velvotec.knoknok.party.data.SignData
import com.velvotec.knoknok.party.data.SignSuccessData
import com.velvotec.knoknok.party.repo.PartyRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each load method runs its repository call on Dispatchers.IO inside viewModelScope, so the work
 * is cancelled when this view model is cleared and results reach the UI only through the
 * StateLiveData passed in.
 */
class PartyViewModel : BaseViewModel() {

    /**
     * Stays 0 until assigned, so speed, personal info, invite and base info calls made before then
     * all send party id 0.
     */
    private var mPartyId: Int = 0

    /**
     * Every call dereferences repo, so it must be initialised first or the launched coroutine
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var repo: PartyRepo

    private lateinit var speedLiveData: StateLiveData<Boolean>

    private lateinit var inviteLiveData:StateLiveData<Boolean>
    private lateinit var userLiveData: StateLiveData<PartyUserData>

    private lateinit var getSignData: StateLiveData<SignData>
    private lateinit var signResult: StateLiveData<SignSuccessData>

    private lateinit var  partyWallet: StateLiveData<List<PartyWalletData>>

    private lateinit var getRank: StateLiveData<List<RankData>>

    private lateinit var lotteryHistory: StateLiveData<Boolean>

    private lateinit var partyBaseInfo: StateLiveData<PartyBaseData>



    fun speed() {
        viewModelScope.launch (Dispatchers.IO){
            repo.speed(getMPartyId(),getSpeedLiveData())
        }
    }
    fun getPartyPersonalInfo(searchUserId:Int) {
        viewModelScope.launch (Dispatchers.IO){
            repo.getPartyPersonalInfo(getMPartyId(),searchUserId,getUserLiveData())
        }
    }

    fun inviteOnlineUser(inviteUserId:Int) {
        viewModelScope.launch (Dispatchers.IO){
            repo.inviteOnlineUser(getMPartyId(),inviteUserId,getInviteLiveData())
        }
    }


    fun getSignInfo() {
        viewModelScope.launch (Dispatchers.IO) {
            repo.getSignInfo(getGetSignData())
        }
    }

    fun sign() {
        viewModelScope.launch (Dispatchers.IO){
            repo.sign(getSignResult())
        }
    }


    fun loadPartyWallet() {
        viewModelScope.launch (Dispatchers.IO){
            repo.getPartyWallet(getPartyWallet())
        }
    }

    /**
     * Unlike the other calls, this builds a fresh StateLiveData per call and returns it at once,
     * before the request finishes, so each clear gets its own result holder and callers must
     * observe the returned object.
     */
    fun clearPartyWallet(partyId:Int,userId:Int):StateLiveData<Boolean> {
        var data = StateLiveData<Boolean>()
        viewModelScope.launch (Dispatchers.IO) {
            repo.clearPartyWallet(partyId,userId,data)
        }
        return data
    }


    fun loadLotteryHistory() {
        viewModelScope.launch (Dispatchers.IO){
            repo.getLotteryHistory(getLotteryHistory())
        }
    }

    fun loadPartyBaseInfo() {
        viewModelScope.launch (Dispatchers.IO) {
            repo.getPartyBaseInfo(getMPartyId(),getPartyBaseInfo())
        }
    }

    fun getRank(rankType:Int,timeRang:Int) {
        viewModelScope.launch (Dispatchers.IO) {
            repo.getRank(rankType,timeRang,getGetRank())
        }
    }



}
