package com.velvotec.knoknok.party

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.velvotec.common.base.viewmodel.BaseViewModel
import com.velvotec.common.net.StateLiveData
import com.velvotec.knoknok.main.data.ActiveInfoData
import com.velvotec.knoknok.main.data.Sponsor
import com.velvotec.knoknok.meet.data.CountryData
import com.velvotec.knoknok.party.data.PartyListData
import com.velvotec.knoknok.party.repo.PartyRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PartyViewModel(private val repo: PartyRepo) : BaseViewModel() {

    /**
     * Shared across calls to getMyAppointmentList, so every page result is posted to this one
     * object; observers see each page in turn, not an accumulated list.
     */
    val myAppointmentListLiveData = StateLiveData<List<PartyListData>>()


    /**
     * Each call returns a fresh StateLiveData, so callers must observe the returned instance; a
     * second call does not update the first one's observers.
     */
    fun getActiveInfo(activityId: Long) =
        StateLiveData<ActiveInfoData>().apply {
            // The request runs in viewModelScope, so it is cancelled when the view model is
            // cleared and the returned data may then never be filled.
            viewModelScope.launch(Dispatchers.IO) {
                repo.getActiveInfo(activityId,this@apply)
            }
        }


    fun joinActive(activityId: Long) =
        StateLiveData<Boolean>().apply {
            viewModelScope.launch(Dispatchers.IO) {
                repo.joinActive(activityId,this@apply)
            }
        }

    /**
     * 活动人员列表
     */
    fun getActiveUser(activityId:Long,type:Int,pageIndex:Int,pageSize:Int) =
        StateLiveData<List<Sponsor>>().apply {
            viewModelScope.launch(Dispatchers.IO) {
                repo.getActiveUser(activityId,type,pageIndex,pageSize,this@apply)
            }
        }

    fun getCountryList() =
        StateLiveData<List<CountryData>>().apply {
            viewModelScope.launch(Dispatchers.IO) {
                repo.getCountryList(this@apply)
            }
        }


    fun appointmentParty(partyId: Int,isIn:Int) =
        StateLiveData<Boolean>().apply {
            viewModelScope.launch(Dispatchers.IO) {
                repo.appointmentParty(partyId,isIn,this@apply)
            }
        }

    /**
     * Returns nothing; results arrive through myAppointmentListLiveData.
     */
    fun getMyAppointmentList(pageIndex: Int, pageSize: Int = 10) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getMyAppointmentList(pageIndex, pageSize, myAppointmentListLiveData)
        }
    }

    fun getAppointmentStatus(partyId: Int) =
        StateLiveData<Int>().apply {
            viewModelScope.launch(Dispatchers.IO) {
                repo.getAppointmentStatus(partyId,this@apply)
            }
        }


    class ViewModeFactory(private val repo: PartyRepo) : ViewModelProvider.Factory {
        /**
         * Always builds PartyViewModel regardless of modelClass, so the cast fails for any other
         * requested type.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return PartyViewModel(
                repo
            ) as T
        }

    }
}
