/*
 * Forwards user profile, settings, payment, wallet, guild, social-account, NFT and invite requests
 * to the injected MineApi, with one suspend method per endpoint. Most methods use one shape: the
 * service call is wrapped in a lambda and given, together with a caller-supplied StateLiveData, to
 * the executeResp inherited from BaseRepository. A few methods use a second shape: they call the
 * service at once and apply executeResp to what it returns, handing that value back to the caller.
 * Arguments pass through unchanged except where this class reorders them, fixes a page size or
 * supplies a constant. The code holds no shared state besides the service and needs no order of
 * calls.
 */
package com.velvotec.knoknok.mine.repo

import com.velvotec.common.base.BaseRepository
import com.velvotec.common.net.StateLiveData
import com.velvotec.knoknok.bean.user.UserInfoData
import com.velvotec.knoknok.main.data.NftData
import com.velvotec.knoknok.mine.data.AllInterestData
import com.velvotec.knoknok.mine.data.AppVersionData
import com.velvotec.knoknok.mine.data.ConsumeJournalData
import com.velvotec.knoknok.mine.data.ExchangeGoldRequestData
import com.velvotec.knoknok.mine.data.ExchangeJournalData
import com.velvotec.knoknok.mine.data.GuildInfoData
import com.velvotec.knoknok.mine.data.GuildPartyDetails
import com.velvotec.knoknok.mine.data.GuildPartyTotalData
import com.velvotec.knoknok.mine.data.InputInviteCodeData
import com.velvotec.knoknok.mine.data.InviteIndexData
import com.velvotec.knoknok.mine.data.MyIncomeData
import com.velvotec.knoknok.mine.data.OrderData
import com.velvotec.knoknok.mine.data.OtherUserData
import com.velvotec.knoknok.mine.data.SaveUserInterestRequestData
import com.velvotec.knoknok.mine.data.SocialAccountData
import com.velvotec.knoknok.mine.data.UserSettingData
import com.velvotec.knoknok.mine.data.VipData
import com.velvotec.knoknok.mine.data.WithdrawInfoData
import com.velvotec.knoknok.mine.data.WithdrawRecordData
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Holds nothing but the service reference, so one instance can serve any number of calls. Every
 * method is suspend and must be called from a coroutine.
 */
class MineRepo(private val service: MineApi) : BaseRepository() {

    /**
     * The request is passed as a lambda rather than as a result, so it runs only when and if
     * executeResp invokes it. The caller's StateLiveData travels with it, and every method that
     * takes a StateLiveData uses this same shape.
     */
    suspend fun getUserInfo(userId:Int,stateLiveData: StateLiveData<UserInfoData>) = executeResp({
        service.getUserInfo(userId)
    } ,stateLiveData)

    suspend fun feedback(
        content: String,stateLiveData: StateLiveData<Boolean>
    ) = executeResp({
        service.feedback(content)
    }, stateLiveData )

    suspend fun saveUserInfo(
        body: RequestBody,stateLiveData: StateLiveData<Boolean>
    ) = executeResp({
        service.saveUserInfo(body)
    }, stateLiveData )

    suspend fun getUserSet(
        stateLiveData: StateLiveData<UserSettingData>
    ) = executeResp({ service.getUserSet() }, stateLiveData )

    suspend fun saveUserSet(
        body: RequestBody, stateLiveData: StateLiveData<Boolean>
    ) = executeResp({ service.saveUserSet(body) }, stateLiveData )


    suspend fun saveUserName(
        body: RequestBody, stateLiveData: StateLiveData<Boolean>
    ) = executeResp({ service.saveUserName(body) }, stateLiveData )

    suspend fun getUserResourceCount(
        paramsType: Int, stateLiveData: StateLiveData<UserResourceCountData>
    ) = executeResp({ service.getUserResourceCount(paramsType) }, stateLiveData )

    suspend fun generatorUserParam(
        paramsType: Int, stateLiveData: StateLiveData<String>
    ) = executeResp({ service.generatorUserParam(paramsType) }, stateLiveData )

    suspend fun getAllInterest(
        stateLiveData: StateLiveData<List<AllInterestData>>
    ) = executeResp({ service.getAllInterest() }, stateLiveData )

    /**
     * Parameters arrive as payType then productId, but the service takes productId first. The swap
     * happens here, so callers must follow this method's order: getOrder(2, "p1", live) sends
     * ("p1", 2).
     */
    suspend fun getOrder(
        payType: Int, productId: String, stateLiveData: StateLiveData<OrderData>
    ) = executeResp({ service.getOrder(productId, payType) }, stateLiveData )

    suspend fun getLotteryOrder(
        payType: Int, stateLiveData: StateLiveData<OrderData>
    ) = executeResp({ service.getLotteryOrder(payType) }, stateLiveData )

    /**
     * The third service argument is always 0, and only token, productId and orderNo come from the
     * caller. For example, googlePayValidate(t, "p1", "o9", live) sends (t, "p1", 0, "o9").
     */
    suspend fun googlePayValidate(
        token: String, productId: String, orderNo: String, stateLiveData: StateLiveData<Boolean>
    ) = executeResp({ service.googlePayValidate(token, productId, 0, orderNo) }, stateLiveData )

    suspend fun getVipData(
        stateLiveData: StateLiveData<VipData>
    ) = executeResp({ service.getVipData() }, stateLiveData )

    suspend fun saveUserInterest(
        data: SaveUserInterestRequestData, stateLiveData: StateLiveData<Boolean>
    ) = executeResp({ service.saveUserInterest(data) }, stateLiveData )


    /**
     * This calls the service immediately instead of deferring it in a lambda, then applies the
     * executeResp extension to the returned value. No StateLiveData is involved, so the caller
     * gets whatever executeResp produces as this method's return value.
     */
    suspend fun addFriend(
        isAttent: Int, searchUserId: Int, fromChannel: Int
    ) = service.addFriend(isAttent, searchUserId, fromChannel).executeResp()


    suspend fun uploadImage(
        file: MultipartBody.Part, stateLiveData: StateLiveData<String>
    ) = executeResp({ service.uploadImage(file) }, stateLiveData )

    suspend fun addUserPic(
        body: RequestBody, stateLiveData: StateLiveData<Int>
    ) = executeResp({ service.addUserPic(body) }, stateLiveData )

    suspend fun delUserPic(
        userPicId: Int, stateLiveData: StateLiveData<Boolean>
    ) = executeResp({ service.delUserPic(userPicId) }, stateLiveData )

    suspend fun exchangeGold(
        body: ExchangeGoldRequestData, stateLiveData: StateLiveData<Boolean>
    ) = executeResp({ service.exchangeGold(body) }, stateLiveData)

    /**
     * The page size is fixed at 10 for both wallet journals, and only the type flag and page index
     * vary. A call with pageIndex 3 sends (exchangeType, 3, 10).
     */
    suspend fun getWalletExchangeJournal(
        exchangeType: Int, pageIndex: Int, stateLiveData: StateLiveData<List<ExchangeJournalData>>
    ) = executeResp({ service.getWalletExchangeJournal(exchangeType, pageIndex, 10) }, stateLiveData)

    /**
     * This uses the same fixed size of 10 as the exchange journal. isConsume is forwarded as
     * given, with no check of its value.
     */
    suspend fun getWalletConsumeJournal(
        isConsume: Int, pageIndex: Int, stateLiveData: StateLiveData<List<ConsumeJournalData>>
    ) = executeResp({ service.getWalletConsumeJournal(isConsume, pageIndex, 10) }, stateLiveData)

    suspend fun getMyIncome(
        stateLiveData: StateLiveData<MyIncomeData>
    ) = executeResp({ service.getMyIncome() }, stateLiveData)


    suspend fun getNewVersion(
        stateLiveData: StateLiveData<AppVersionData>
    ) = executeResp( { service.getNewVersion() }, stateLiveData)

    /**
     * Unlike the wallet journals, the caller chooses the page size here, and nothing limits or
     * defaults it.
     */
    suspend fun getUserList(
        userName: String,pageIndex: Int, pageSize: Int, stateLiveData: StateLiveData<List<OtherUserData>>
    ) = executeResp( { service.getUserList(userName,pageIndex, pageSize) }, stateLiveData)

    /**
     * This uses the immediate, non-lambda shape like addFriend, so the service call happens before
     * executeResp sees its result.
     */
    suspend fun changeAvatarFrame(
        shopId: Int
    ) = service.changeAvatarFrame(shopId).executeResp()

    suspend fun guildInfo(
        stateLiveData: StateLiveData<GuildInfoData>
    ) = executeResp( { service.guildInfo() }, stateLiveData)

    /**
     * Joining returns GuildInfoData rather than a Boolean, so the same live-data type as guildInfo
     * can receive the outcome.
     */
    suspend fun joinGuild(
        code: String,stateLiveData: StateLiveData<GuildInfoData>
    ) = executeResp( { service.joinGuild(code) }, stateLiveData)

    suspend fun exitGuild(
        stateLiveData: StateLiveData<Boolean>
    ) = executeResp( { service.exitGuild() }, stateLiveData)

    suspend fun guildPartyTime(
        index: Int,stateLiveData: StateLiveData<List<String>>
    ) = executeResp( { service.guildPartyTime(index) }, stateLiveData)

    suspend fun setWithdrawAccount(
        refInfo: String, withdrawType: Int, stateLiveData: StateLiveData<Boolean>
    ) = executeResp( { service.setWithdrawAccount(refInfo, withdrawType) }, stateLiveData)

    /**
     * The amount is a Double and is forwarded without rounding or range checks, and the other two
     * flags pass through as given.
     */
    suspend fun withdraw(
        amount: Double, withdrawChannel: Int, inChina: Int, stateLiveData: StateLiveData<Boolean>
    ) = executeResp( { service.withdraw(amount, withdrawChannel, inChina) }, stateLiveData)
    suspend fun isFirstRecharge(
        stateLiveData: StateLiveData<Boolean>
    ) = executeResp( { service.isFirstRecharge() }, stateLiveData)

    suspend fun guildTimeDetails(
        date: String,index: Int,stateLiveData: StateLiveData<List<GuildPartyDetails>>
    ) = executeResp( { service.guildTimeDetails(date, index) }, stateLiveData)

    suspend fun guildPartyTotalDetails(
        date: String,stateLiveData: StateLiveData<GuildPartyTotalData>
    ) = executeResp( { service.guildPartyTotalDetails(date) }, stateLiveData)

    suspend fun getWithdrawRecord(
        index: Int,stateLiveData: StateLiveData<List<WithdrawRecordData>>
    ) = executeResp( { service.getWithdrawRecord(index) }, stateLiveData)

    suspend fun getWithdrawInfo(
        withdrawType: Int,stateLiveData: StateLiveData<WithdrawInfoData>
    ) = executeResp( { service.getWithdrawInfo(withdrawType) }, stateLiveData)

    /**
     * Each of the three face-module methods uses the immediate shape and returns executeResp's
     * value directly, with no StateLiveData.
     */
    suspend fun getFaceModuleList(
        type: Int
    ) = service.getFaceModuleList(type).executeResp()

    suspend fun getBuyFaceModuleList(
    ) = service.getBuyFaceModuleList().executeResp()

    suspend fun saveFaceModule(
        body: RequestBody
    ) = service.saveFaceModule(body).executeResp()

    suspend fun getSocialAccount(
        searchUserId: Int,stateLiveData: StateLiveData<List<SocialAccountData>>
    ) = executeResp( { service.getSocialAccount(searchUserId) }, stateLiveData)

    /**
     * Saving needs both type and account, while deleting needs only type, so a social-account
     * entry is addressed by its type alone when it is removed.
     */
    suspend fun saveSocialAccount(
        type: Int,account: String,stateLiveData: StateLiveData<Boolean>
    ) = executeResp( { service.saveSocialAccount(type, account) }, stateLiveData)
    suspend fun deleteSocialAccount(
        type: Int,stateLiveData: StateLiveData<Boolean>
    ) = executeResp( { service.deleteSocialAccount(type) }, stateLiveData)
    /**
     * The uid is forwarded as a String untouched. Any format rules are left to the service side.
     */
    suspend fun saveUserKnoknokId(
        uid: String,stateLiveData: StateLiveData<Boolean>
    ) = executeResp( { service.saveUserKnoknokId(uid) }, stateLiveData)

    /**
     * This takes a searchUserId, so it can look up any user's wallet, while saveEthAccount takes
     * only the wallet string.
     */
    suspend fun getEthWallet(
        searchUserId: Int,stateLiveData: StateLiveData<String>
    ) = executeResp( { service.getEthWallet(searchUserId) }, stateLiveData)

    suspend fun saveEthAccount(
        ethWallet: String,stateLiveData: StateLiveData<Boolean>
    ) = executeResp( { service.saveEthAccount(ethWallet) }, stateLiveData)

    /**
     * Like getSocialAccount and getEthWallet, this is keyed by searchUserId rather than by the
     * current user.
     */
    suspend fun nftList(searchUserId: Int,stateLiveData: StateLiveData<List<NftData>>
    ) = executeResp( { service.nftList(searchUserId) }, stateLiveData)


    /**
     * pageSize defaults to 10 but comes before the required stateLiveData, so a caller who wants
     * the default must pass stateLiveData by name. The service then receives the arguments
     * reordered as (index, pageSize, userName).
     */
    suspend fun inviteList(userName: String, index: Int, pageSize: Int = 10, stateLiveData: StateLiveData<List<InputInviteCodeData>>
    ) = executeResp( { service.inviteList(index, pageSize, userName) }, stateLiveData)

    /**
     * This takes no request arguments, and the whole result lands in the single InviteIndexData
     * live data.
     */
    suspend fun getInviteIndex(stateLiveData: StateLiveData<InviteIndexData>
    ) = executeResp( { service.getInviteIndex() }, stateLiveData)
}
