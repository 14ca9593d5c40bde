package com.velvotec.knoknok.party

import androidx.lifecycle.viewModelScope
import com.velvotec.common.base.viewmodel.BaseViewModel
import com.velvotec.common.livedata.SingleLiveData
import com.velvotec.common.net.ResState
import com.velvotec.common.net.StateLiveData
import com.velvotec.knoknok.party.data.BoxRecordData
import com.velvotec.knoknok.party.data.GiftData
import com.velvotec.knoknok.party.data.LotteryData
import com.velvotec.knoknok.party.data.PartyOnlineIncomeData
import com.velvotec.knoknok.party.data.ShopData
import com.velvotec.knoknok.party.game.data.SaveGameSuccess
import com.velvotec.knoknok.party.repo.PartyRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.RequestBody

class PartyViewModel : BaseViewModel() {
    private var mPartyId: Int = 0

    private val repo = PartyRepo()

    /**
     * 我的最高送礼
     */
    private val maxGiftLiveData = StateLiveData<GiftData>()

    /**
     * maxGiftLiveData has no getter, so this result is not observable from outside.
     */
    fun getMaxGift(){
        viewModelScope.launch(Dispatchers.IO) {
            repo.getMaxGift(maxGiftLiveData)
        }
    }

    /**
     * 开箱
     */
    private val openBoxLiveData = StateLiveData<List<LotteryData>>()
    fun getOpenBoxLiveData(): StateLiveData<List<LotteryData>> = openBoxLiveData

    /**
     * Each call posts to the same openBoxLiveData, so overlapping opens can deliver results out of
     * order.
     */
    fun openBox(times: Int, openType: Int, partyId: Int){
        viewModelScope.launch (Dispatchers.IO){
            repo.openBox(times, openType, partyId, openBoxLiveData)
        }
    }

    /**
     * 开箱记录
     */
    private val openBoxRecordLiveData = StateLiveData<List<BoxRecordData>>()
    fun getOpenBoxRecordLiveData(): StateLiveData<List<BoxRecordData>> = openBoxRecordLiveData

    fun openBoxRecord(pageIndex: Int){
        viewModelScope.launch(Dispatchers.IO) {
            repo.openBoxRecord(pageIndex, openBoxRecordLiveData)
        }
    }

    private val shopListLiveData = StateLiveData<List<ShopData>>()
    fun getShopListLiveData(): StateLiveData<List<ShopData>> = shopListLiveData
    /**
     * Results share shopListLiveData with shopMyBagList, so an observer cannot tell which call a
     * list came from; the last response to arrive wins.
     */
    fun shopList(shopType: Int){
        viewModelScope.launch(Dispatchers.IO) {
            // The first argument is fixed at 1, so only that page of the shop list is ever
            // requested.
            repo.shopList(1,shopType,shopListLiveData)
        }
    }

    fun shopMyBagList(shopType: Int){
        viewModelScope.launch(Dispatchers.IO) {
            repo.shopMyBagList(shopType,shopListLiveData)
        }
    }

    private val boxListLiveData = StateLiveData<List<LotteryData>>()
    fun getBoxListLiveData(): StateLiveData<List<LotteryData>> = boxListLiveData
    fun getBoxAll() {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getBoxAll(1,boxListLiveData)
        }
    }


    /**
     * 购买商品
     */
    private val shopBuyLiveData = StateLiveData<Boolean>()
    fun getShopBuyLiveData(): StateLiveData<Boolean> = shopBuyLiveData

    fun shopBuy(shopId: Int){
        viewModelScope.launch(Dispatchers.IO) {
            repo.shopBuy(shopId, shopBuyLiveData)
        }
    }

    private val onlineIncomeLiveData = StateLiveData<List<PartyOnlineIncomeData>>()
    fun getOnlineIncomeLiveData() = onlineIncomeLiveData

    fun partyOnlineIncome(body: RequestBody) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.partyOnlineIncome(body, onlineIncomeLiveData)
        }
    }

    /**
     * SingleLiveData rather than StateLiveData, so a recharge result is delivered once and not
     * replayed to a new observer after rotation.
     */
    private val replaceRechargeLiveData = SingleLiveData<ResState<Boolean>>()

    fun getReplaceRechargeLiveData(): SingleLiveData<ResState<Boolean>> = replaceRechargeLiveData

    fun replaceRecharge(gold: Int, targetUserId: Int) {
        // Uses the base launch rather than viewModelScope on Dispatchers.IO, so the result is
        // posted with postValue to be safe off the main thread.
        launch {
            val state = repo.replaceRecharge(gold, targetUserId)
            getReplaceRechargeLiveData().postValue(state)
        }
    }

    /**
     * Each call returns a fresh StateLiveData, so callers must observe the returned instance;
     * earlier ones receive nothing further.
     */
    fun clearBeanCount(): StateLiveData<Boolean> {
        val data = StateLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            // mPartyId is never reassigned in this class, so this always sends 0.
            repo.clearBeanCount(mPartyId, data)
        }
        return data
    }


    private val saveGameLiveData = SingleLiveData<SaveGameSuccess>()
    fun getSaveGameLiveData() = saveGameLiveData
}
