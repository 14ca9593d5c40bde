/*
 * ViewModel behind the profile, settings, payment, wallet, guild, withdrawal, social account and
 * face-avatar screens. Most methods start an IO coroutine in viewModelScope and pass MineRepo a
 * LiveData, which the repo fills. Shared fields suit screens that observe one result stream, while
 * methods that return a fresh StateLiveData give each caller only its own result. The face editor
 * keeps its current picks in selectFaceModuleMap, keyed by module type, and recover restores
 * defaultFaceModuleMap. Top-level task functions take the ViewModel as receiver to reach its repo
 * and LiveData.
 */
package com.velvotec.knoknok.mine

import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.ToastUtils
import com.google.firebase.messaging.FirebaseMessaging
import com.velvotec.common.base.viewmodel.BaseViewModel
import com.velvotec.common.livedata.HiDataBus
import com.velvotec.common.livedata.SingleLiveData
import com.velvotec.common.net.ErrorData
import com.velvotec.common.net.ResState
import com.velvotec.common.net.RetrofitManager
import com.velvotec.common.net.RetrofitUtil
import com.velvotec.common.net.StateLiveData
import com.velvotec.knoknok.base.BaseDataBase
import com.velvotec.knoknok.bean.user.UserInfoData
import com.velvotec.knoknok.main.data.NftData
import com.velvotec.knoknok.manger.AgoraTextMessageType
import com.velvotec.knoknok.manger.RtmManager
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.manger.WholeManager
import com.velvotec.knoknok.mine.data.AllInterestData
import com.velvotec.knoknok.mine.data.AppVersionData
import com.velvotec.knoknok.mine.data.ConsumeJournalData
import com.velvotec.knoknok.mine.data.ExchangeGoldRequestData
import com.velvotec.knoknok.mine.data.ExchangeJournalData
import com.velvotec.knoknok.mine.data.FaceModuleData
import com.velvotec.knoknok.mine.data.FaceModuleType
import com.velvotec.knoknok.mine.data.GuildInfoData
import com.velvotec.knoknok.mine.data.GuildPartyDetails
import com.velvotec.knoknok.mine.data.GuildPartyTotalData
import com.velvotec.knoknok.mine.data.InputInviteCodeData
import com.velvotec.knoknok.mine.data.InviteIndexData
import com.velvotec.knoknok.mine.data.MyIncomeData
import com.velvotec.knoknok.mine.data.OpenIdData
import com.velvotec.knoknok.mine.data.OrderData
import com.velvotec.knoknok.mine.data.OtherUserData
import com.velvotec.knoknok.mine.data.PhoneContactData
import com.velvotec.knoknok.mine.data.SaveUserInterestRequestData
import com.velvotec.knoknok.mine.data.SelectFaceModule
import com.velvotec.knoknok.mine.data.SocialAccountData
import com.velvotec.knoknok.mine.data.UserSettingData
import com.velvotec.knoknok.mine.data.VipData
import com.velvotec.knoknok.mine.data.WithdrawInfoData
import com.velvotec.knoknok.mine.data.WithdrawRecordData
import com.velvotec.knoknok.mine.repo.MineApi
import com.velvotec.knoknok.mine.repo.MineRepo
import com.velvotec.knoknok.mine.repo.UserResourceCountData
import com.velvotec.knoknok.party.data.AddFriendResult
import com.velvotec.knoknok.party.data.ShopData
import com.orhanobut.logger.Logger
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.SendMessageOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Built by ViewModeFactory with the MineRepo it was given. repo is internal so the top-level task
 * functions in this file can call it.
 */
class MineViewModel(internal val repo: MineRepo) : BaseViewModel(){
    val userInfoLiveData=StateLiveData<UserInfoData>()
    val feedbackLiveData=StateLiveData<Boolean>()
    val saveLiveData=StateLiveData<Boolean>()
    val saveSetLiveData=StateLiveData<Boolean>()
    val getSetLiveData=StateLiveData<UserSettingData>()
    val saveUserNameLiveData=StateLiveData<Boolean>()
    /**
     * Only ever receives true, posted by lououtTask after the RTM logout reports success.
     */
    val logoutLiveData= MutableLiveData<Boolean>()
    val refreshUserInfoLiveData: MutableLiveData<UserInfoData> = MutableLiveData<UserInfoData>()
    val getContactLiveData:MutableLiveData<MutableList<PhoneContactData>> = MutableLiveData<MutableList<PhoneContactData>>()
    val mUserParamLiveData= StateLiveData<String>()
    val mUserResourceLiveData= StateLiveData<UserResourceCountData>()
    val mAllInterestLiveData= StateLiveData<List<AllInterestData>>()
    val mExchangeRecordLiveData = StateLiveData<List<ExchangeJournalData>>()
    val mConsumeJournalLiveData = StateLiveData<List<ConsumeJournalData>>()
    val userListLiveData = StateLiveData<List<OtherUserData>>()
    val mOrderLiveData = StateLiveData<OrderData>()
    val mGooglePayLiveData = StateLiveData<Boolean>()
    val mVipLiveData = StateLiveData<VipData>()
    val saveInterestLiveData = StateLiveData<Boolean>()
    val uploadLiveData: StateLiveData<String> = StateLiveData<String>()
    val delUserPicLiveData = StateLiveData<Boolean>()
    val addUserPicLiveData = StateLiveData<Int>()
    val exchangeGoldLiveData = StateLiveData<Boolean>()
    val incomeLiveData = StateLiveData<MyIncomeData>()
    val appVersionLiveData=StateLiveData<AppVersionData>()
    val addFriendLiveData = MutableLiveData<AddFriendResult>()
    val guildInfoLiveData=StateLiveData<GuildInfoData>()
    val joinGuildLiveData=StateLiveData<GuildInfoData>()
    val exitGuildLiveData=StateLiveData<Boolean>()
    val guildPartyTimeLiveData=StateLiveData<List<String>>()
    val guildTimeDetailsLiveData=StateLiveData<List<GuildPartyDetails>>()
    val guildTotalDetailsLiveData=StateLiveData<GuildPartyTotalData>()
    val withdrawRecordDataLiveData=StateLiveData<List<WithdrawRecordData>>()
    val openIdLiveData=SingleLiveData<OpenIdData>()
    val setWithdrawAccountLiveData=StateLiveData<Boolean>()
    val withdrawLiveData=StateLiveData<Boolean>()
    val isFirstRechargeLiveData=StateLiveData<Boolean>()
    val saveFaceModuleLiveData=MutableLiveData<Boolean>()
    /**
     * Never written in this class. recover copies its entries into selectFaceModuleMap, so it
     * holds the picks to return to, keyed by module type.
     */
    val defaultFaceModuleMap: MutableMap<Int, FaceModuleData> = mutableMapOf()
    val selectFacetLiveData =MutableLiveData<SelectFaceModule>()
    val deleteFacetLiveData =MutableLiveData<FaceModuleData>()
    /**
     * The current face picks, at most one per module type value. An entry for
     * FaceModuleType.EndProduct never coexists with other types, because selectFaceModule enforces
     * this.
     */
    val selectFaceModuleMap: MutableMap<Int, FaceModuleData> = mutableMapOf()
    val recoverFacetLiveData=MutableLiveData<Boolean>()
    /**
     * Like the other forwarders that follow, this hands the shared field to the repo. Repeated
     * calls all report into the same LiveData, and the coroutine is cancelled if the ViewModel is
     * cleared first.
     */
    fun  getUserInfo(userId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getUserInfo(userId,userInfoLiveData)
        }
    }

    fun  feedback(content: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.feedback(content,feedbackLiveData)
        }
    }
    fun  saveUserInfo(body: RequestBody) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.saveUserInfo(body,saveLiveData)
        }
    }
    fun  saveUserSet(body: RequestBody) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.saveUserSet(body,saveSetLiveData)
        }
    }
    /**
     * Only flags equal to 1 go into the JSON body, so 0 (the default) omits the key rather than
     * sending 0. For example, saveUserSet(allowTwitter = 1) sends only allowTwitter=1, and
     * saveUserSet() builds the body from an empty map. The result comes back in a new
     * StateLiveData, not in saveSetLiveData.
     */
    fun  saveUserSet(allowDiscord:Int=0,allowTwitter:Int=0): StateLiveData<Boolean>{
        val data= StateLiveData<Boolean>()
        val map =HashMap<String,Any?>()
        if (allowDiscord==1){
            map["allowDiscord"]=allowDiscord
        }
        if (allowTwitter==1){
            map["allowTwitter"]=allowTwitter
        }
        val body=RetrofitUtil.createJsonRequest(map)
        viewModelScope.launch(Dispatchers.IO) {
            repo.saveUserSet(body,data)
        }
        return data
    }
    fun  getUserSet() {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getUserSet(getSetLiveData)
        }
    }
    fun  saveUserName(body: RequestBody) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.saveUserName(body,saveUserNameLiveData)
        }
    }
    /**
     * Uses the same repo call as saveUserName but posts to a fresh StateLiveData, so its result
     * never reaches observers of saveUserNameLiveData.
     */
    fun  editIntroduction(body: RequestBody): StateLiveData<Boolean>{
        val data= StateLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.saveUserName(body,data)
        }
        return data
    }
    /**
     * Copies every change of the global user info into refreshUserInfoLiveData while lifcycleOwner
     * is at least started. observe and the direct value assignment both need the main thread. Each
     * call adds another observer, so calling it twice sets each change twice.
     */
    fun getUserInfoRefresh() {
        UserManager.getInstanct().mUserInfoLiveData.observe(lifcycleOwner, object : Observer<UserInfoData?> {
            override fun onChanged(it: UserInfoData?) {
                refreshUserInfoLiveData.value = it
            }
        })
    }

    /**
     * Queries all contacts, then runs a second query for the phone numbers of each contact id. A
     * contact with three numbers yields three PhoneContactData entries with the same name, and a
     * contact with no number yields none. Dashes and spaces are stripped, so "555-12 34" becomes
     * "5551234". The list is posted once at the end, even when empty. Reading contacts needs the
     * contacts permission to be granted first.
     */
    fun getAllContacts(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val contacts: ArrayList<PhoneContactData> = ArrayList()
            val cursor: Cursor? = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)
            while (cursor?.moveToNext() == true) {
                val contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                val contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                val phoneNumberCursor: Cursor? = context.getContentResolver().query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId,
                        null, null)
                while (phoneNumberCursor!!.moveToNext()) {
                    val phoneNumber = phoneNumberCursor.getString(phoneNumberCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    val phoneNumberReg=phoneNumber.replace("-","").replace(" ","")
                    contacts.add(PhoneContactData(contactName, phoneNumberReg))
                }
                phoneNumberCursor.close()
            }
            cursor?.close()
            getContactLiveData.postValue(contacts)
        }
    }

    fun generatorUserParam() {
        viewModelScope.launch(Dispatchers.IO) {
            repo.generatorUserParam(1,mUserParamLiveData)
        }
    }
    fun getUserResourceCount() {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getUserResourceCount(1,mUserResourceLiveData)
        }
    }
    fun getAllInterest() {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getAllInterest(mAllInterestLiveData)
        }
    }

    /**
     * All cleanup happens in lououtTask and waits for the RTM logout to succeed.
     */
    fun louout() {
        viewModelScope.launch(Dispatchers.IO) {
            lououtTask(this@MineViewModel)
        }
    }

    /**
     * getOrder and getLotteryOrder both post into mOrderLiveData, so an observer cannot tell which
     * call produced a given order.
     */
    fun getOrder(payType: Int, productId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getOrder(payType,productId,mOrderLiveData)
        }
    }

    fun getLotteryOrder(payType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getLotteryOrder(payType, mOrderLiveData)
        }
    }

    /**
     * The server checks the token, product id and order number; the outcome arrives in
     * mGooglePayLiveData.
     */
    fun googlePayValidate(token: String, productId: String, orderNo: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.googlePayValidate(token,productId,orderNo,mGooglePayLiveData)
        }
    }

    /**
     * For callers that hand over the purchase JSON and its signature: the token and product are
     * read from the JSON and checked by the server like googlePayValidate, without an order number.
     */
    fun googlePay(originalJson: String, signature: String) {
        val purchase = Purchase(originalJson, signature)
        // Only the first product of the purchase is passed on, and the order number is an empty
        // string.
        googlePayValidate(purchase.purchaseToken, purchase.skus[0], "")
    }

    fun getVipData() {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getVipData(mVipLiveData)
        }
    }

    fun saveUserInterest(data: SaveUserInterestRequestData) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.saveUserInterest(data,saveInterestLiveData)
        }
    }

    fun uploadImage(file: MultipartBody.Part) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.uploadImage(file,uploadLiveData)
        }
    }
    /**
     * Same upload as uploadImage, but each call gets its own LiveData. Several uploads running at
     * once therefore report separately instead of all writing into uploadLiveData.
     */
    fun uploadImageBack(file: MultipartBody.Part):StateLiveData<String>{
        val data=StateLiveData<String>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.uploadImage(file,data)
        }
        return data
    }

    fun addUserPic(body: RequestBody) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.addUserPic(body,addUserPicLiveData)
        }
    }

    fun delUserPic(userPicId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.delUserPic(userPicId,delUserPicLiveData)
        }
    }

    /**
     * The request and its follow-up notifications are handled in addFriendTask; fromChannel
     * defaults to 0.
     */
    fun addFriend(
        isAttent: Int, searchUserId: Int,fromChannel:Int=0) {
        viewModelScope.launch(Dispatchers.IO) {
             addFriendTask(this@MineViewModel,isAttent,searchUserId,fromChannel)
        }
    }
    /**
     * 发送点对点消息（关注状态）
     */
    internal   fun sendFollowMessageToPeerUser(searchUserId: Int) {
        // The peer is addressed by the user id turned into a string. Both callbacks are empty, so
        // the outcome of the send is not passed to any LiveData.
        val message = RtmManager.getInstance().createMessage(AgoraTextMessageType.FollowStatus)

        RtmManager.getInstance().getRtmClient().sendMessageToPeer(searchUserId.toString(), message,
            SendMessageOptions(), object : ResultCallback<Void> {
                override fun onSuccess(result: Void?) {
                }

                override fun onFailure(errorInfo: ErrorInfo?) {
                }
            })
    }
    fun exchangeGold(body: ExchangeGoldRequestData) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.exchangeGold(body,exchangeGoldLiveData)
        }
    }

    fun getWalletExchangeJournal(exchangeType:Int, pageIndex:Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getWalletExchangeJournal(exchangeType,pageIndex,mExchangeRecordLiveData)
        }
    }
    fun getWalletConsumeJournal(isConsume:Int,  pageIndex:Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getWalletConsumeJournal(isConsume,pageIndex,mConsumeJournalLiveData)
        }
    }

    fun getMyIncome() {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getMyIncome(incomeLiveData)
        }
    }

    fun getNewVersion() {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getNewVersion(appVersionLiveData)
        }
    }

    /**
     * The page size is fixed at 10 here, and pageIndex selects which page comes back.
     */
    fun getUserList(userName: String, pageIndex: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getUserList(userName,pageIndex,10,userListLiveData)
        }
    }

    fun guildInfo(){
        viewModelScope.launch(Dispatchers.IO) {
            repo.guildInfo(guildInfoLiveData)
        }
    }
    fun joinGuild(code:String){
        viewModelScope.launch(Dispatchers.IO) {
            repo.joinGuild(code,joinGuildLiveData)
        }
    }
    fun exitGuild(){
        viewModelScope.launch(Dispatchers.IO) {
            repo.exitGuild(exitGuildLiveData)
        }
    }
    fun guildPartyTime(index:Int){
        viewModelScope.launch(Dispatchers.IO) {
            repo.guildPartyTime(index,guildPartyTimeLiveData)
        }
    }
    fun guildTimeDetails(date:String,index:Int){
        viewModelScope.launch(Dispatchers.IO) {
            repo.guildTimeDetails(date,index,guildTimeDetailsLiveData)
        }
    }
    fun guildPartyTotalDetails(date:String){
        viewModelScope.launch(Dispatchers.IO) {
            repo.guildPartyTotalDetails(date,guildTotalDetailsLiveData)
        }
    }
    fun getWithdrawRecord(index:Int){
        viewModelScope.launch(Dispatchers.IO) {
            repo.getWithdrawRecord(index,withdrawRecordDataLiveData)
        }
    }
    /**
     * Unlike the repo-backed calls, this one calls MineApi directly. An exception is only logged,
     * so openIdLiveData receives nothing on failure.
     */
    fun getOpenId(code:String){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val api = RetrofitManager.initRetrofit().getService(MineApi::class.java)
                val apiData=api.getOpenId(code)
                openIdLiveData.postValue(apiData)
            }catch (e:Exception){
                Logger.e(e.toString())
            }
        }

    }
    fun setWithdrawAccount(refInfo:String,withdrawType:Int){
        viewModelScope.launch(Dispatchers.IO) {
            repo.setWithdrawAccount(refInfo,withdrawType,setWithdrawAccountLiveData)
        }
    }
    fun withdraw(amount:Double,withdrawChannel:Int,inChina:Int){
        viewModelScope.launch(Dispatchers.IO) {
            repo.withdraw(amount,withdrawChannel,inChina,withdrawLiveData)
        }
    }
    fun isFirstRecharge(){
        viewModelScope.launch(Dispatchers.IO) {
            repo.isFirstRecharge(isFirstRechargeLiveData)
        }
    }
    /**
     * Returns a fresh LiveData per withdrawType so that lookups for different types do not
     * overwrite each other.
     */
    fun getWithdrawInfo(withdrawType:Int):StateLiveData<WithdrawInfoData>{
        val data=StateLiveData<WithdrawInfoData>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.getWithdrawInfo(withdrawType,data)
        }
        return data
    }
    fun changeAvatarFrame(shopData: ShopData){
        viewModelScope.launch(Dispatchers.IO) {
            changeAvatarFrameTask(this@MineViewModel,shopData)
        }
    }
    /**
     * On success, each module with isChoose == 1 is stored in selectFaceModuleMap under its type
     * before the list is posted. A later chosen item of the same type overwrites an earlier one,
     * and entries from earlier calls are kept. A null list records nothing and posts nothing, so
     * the returned LiveData stays empty. Errors go to errorLiveData, not to the returned object.
     */
    fun getFaceModuleList(type: Int):MutableLiveData<List<FaceModuleData>>{
        val data=MutableLiveData<List<FaceModuleData>>()
        launch {
            when(val state=repo.getFaceModuleList(type)){
                is ResState.Success ->{
                    val   returnData=state.data
                    returnData?.forEach { faceData->
                        if (faceData.isChoose==1){
                            selectFaceModuleMap[faceData.type]=faceData
                        }
                    }
                    if (returnData!=null)
                        data.postValue(returnData)
                }
                is ResState.Error -> {
                    errorLiveData.postValue(state.errorData)
                }
            }
        }

        return data
    }
    /**
     * Posts state.data as it arrives, null included, and leaves selectFaceModuleMap untouched.
     */
    fun getBuyFaceModuleList():MutableLiveData<List<FaceModuleData>>{
        val data=MutableLiveData<List<FaceModuleData>>()
        launch {
            when(val state=repo.getBuyFaceModuleList()){
                is ResState.Success ->{
                        data.postValue(state.data)
                }
                is ResState.Error -> {
                    errorLiveData.postValue(state.errorData)
                }
            }
        }
        return data
    }

    /**
     * Returns at once for a null or empty faceUrl, so neither saveFaceModuleLiveData nor
     * errorLiveData hears anything. moduleIdList is added to the body only when it has items. On
     * success, the same faceUrl is also saved as the user's avatar through UserManager.
     */
    fun saveFaceModule(faceUrl:String?,moduleIdList:List<Int>?){
        if (faceUrl.isNullOrEmpty()){
            return
        }
        launch {
            val map =HashMap<String,Any?>()
            map["faceUrl"]=faceUrl
            if (!moduleIdList.isNullOrEmpty()){
                map["moduleIdList"]=moduleIdList//模块id列表
            }
            val body=RetrofitUtil.createJsonRequest(map)
            when(val state=repo.saveFaceModule(body)){
                is ResState.Success ->{
                    saveFaceModuleLiveData.postValue(true)
                    UserManager.getInstanct().saveAvatar(faceUrl)
                }
                is ResState.Error -> {
                    errorLiveData.postValue(state.errorData)
                }
            }
        }
    }

    /**
     * Signals the screen first, then replaces every current pick with the default entries. It
     * assigns value directly, so it must be called on the main thread.
     */
    fun recover() {
        recoverFacetLiveData.value=true
        selectFaceModuleMap.clear()
        selectFaceModuleMap.putAll(defaultFaceModuleMap)
    }

    /**
     * Each type holds one pick, so choosing a second module of the same type replaces the first.
     * For example, with picks of types A and B, choosing an end product leaves only the end
     * product, and then choosing type A leaves only A. Sets value directly, so it must be called
     * on the main thread.
     */
    fun selectFaceModule(data: FaceModuleData,isDefault: Boolean=false) {
        //选择成品时清空其他模块，选择其他模块时移除成品
        if (data.type==FaceModuleType.EndProduct.value)
            selectFaceModuleMap.clear()
        else{
            if (selectFaceModuleMap.containsKey(FaceModuleType.EndProduct.value)){
                selectFaceModuleMap.remove(FaceModuleType.EndProduct.value)
            }
        }
        selectFaceModuleMap[data.type]=data
        selectFacetLiveData.value = SelectFaceModule(isDefault,data)
    }

    /**
     * Removes whatever is picked for data's type, even if that pick is a different module than
     * data.
     */
    fun deleteFaceModule(data: FaceModuleData) {
        deleteFacetLiveData.value = data
        selectFaceModuleMap.remove(data.type)
    }

    /**
     * This method and the ones below each return a fresh StateLiveData per call, so each caller
     * observes only the result of its own request.
     */
    fun saveSocialAccount(type:Int,account:String): StateLiveData<Boolean> {
        val data=StateLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.saveSocialAccount(type,account,data)
        }
        return data
    }

    fun deleteSocialAccount(type:Int): StateLiveData<Boolean> {
        val data=StateLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.deleteSocialAccount(type,data)
        }
        return data
    }

    fun getSocialAccount(searchUserId: Int): StateLiveData<List<SocialAccountData>> {
        val data=StateLiveData<List<SocialAccountData>>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.getSocialAccount(searchUserId,data)
        }
        return data
    }

    fun saveUserKnoknokId(uid:String): StateLiveData<Boolean> {
        val data=StateLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.saveUserKnoknokId(uid,data)
        }
        return data
    }

    fun saveEthAccount(ethWallet: String): StateLiveData<Boolean> {
        val data=StateLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.saveEthAccount(ethWallet,data)
        }
        return data
    }

    fun getEthWallet(searchUserId: Int): StateLiveData<String> {
        val data=StateLiveData<String>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.getEthWallet(searchUserId,data)
        }
        return data
    }

    fun nftList(searchUserId: Int): StateLiveData<List<NftData>> {
        val data=StateLiveData<List<NftData>>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.nftList(searchUserId,data)
        }
        return data
    }

    fun inviteList(userName:String,index:Int, pageSize:Int=10): StateLiveData<List<InputInviteCodeData>> {
        val data=StateLiveData<List<InputInviteCodeData>>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.inviteList(userName,index,pageSize,data)
        }
        return data
    }

    /**
     * A getter, not a stored value. Each read starts a new request and returns a new
     * StateLiveData, so read it once and keep the reference.
     */
    val inviteIndex: StateLiveData<InviteIndexData> get() {
        val data=StateLiveData<InviteIndexData>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.getInviteIndex(data)
        }
        return data
    }
   /**
    * Builds a MineViewModel whatever modelClass is requested; the cast only holds when modelClass
    * is MineViewModel or one of its supertypes.
    */
   class ViewModeFactory(private val repo: MineRepo) : ViewModelProvider.Factory {
       @Suppress("UNCHECKED_CAST")
       override fun <T : ViewModel> create(modelClass: Class<T>): T {
           return MineViewModel(repo) as T
       }
   }

}

/**
 * On success, the result is spread out: AddFriendResult(searchUserId, isAttent) goes to the local
 * and the global friend LiveData, true is posted on the "friendRequest" bus, and the peer is told
 * over RTM. On error, only the message is kept, posted in an ErrorData with code 0.
 */
fun addFriendTask(vm: MineViewModel, isAttent: Int,searchUserId:Int,fromChannel:Int) = with(vm) {
    launch {
        when (val result = repo.addFriend(isAttent,searchUserId,fromChannel)) {
            is ResState.Success -> {
                val addFriendResult = AddFriendResult(searchUserId, isAttent)
                addFriendLiveData.postValue(addFriendResult)
                WholeManager.getInstance().onFriendLiveData.postValue(addFriendResult)
                HiDataBus.with<Boolean>("friendRequest").postStickyData(true)
                sendFollowMessageToPeerUser(searchUserId)
            }

            is ResState.Error -> {
                errorLiveData.postValue(ErrorData(0, result.errorData.message))
            }
        }
    }
}

/**
 * Both handlers ignore their result.
 */
class SendFollowMessageToPeerUserCallback: ResultCallback<Void> {
    override fun onSuccess(result: Void?) {

    }

    override fun onFailure(errorInfo: ErrorInfo?) {

    }

}

/**
 * On success, the ShopData is broadcast through WholeManager and the user data is reloaded through
 * UserManager. On error, the message is shown as a toast instead of being posted to errorLiveData.
 */
fun changeAvatarFrameTask(vm: MineViewModel, shopData: ShopData) = with(vm) {
    launch {
        // 0 is sent when the frame is already in use
        val shopId = if (shopData.inUse != 1) shopData.shopId else 0
        when (val result = repo.changeAvatarFrame(shopId)){
            is ResState.Success -> {
                WholeManager.getInstance().changeAvatarFrame.postValue(shopData)
                UserManager.getInstanct().getUserDataV2()
            }
            is ResState.Error -> {
                ToastUtils.showShort(result.errorData.message)
            }
        }
    }
}

/**
 * Collects the RTM logout flow. For each emission marked success, it first posts true to
 * logoutLiveData, then clears the stored user, deletes the push token, empties the local friend
 * table and logs out of IM. An emission without success does nothing, so observers of
 * logoutLiveData never see false. The IM logout callbacks are empty.
 */
fun lououtTask(vm: MineViewModel) = with(vm) {
    viewModelScope.launch {
        val logoutSuccess = RtmManager.getInstance().logout()
        logoutSuccess.collect(){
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
