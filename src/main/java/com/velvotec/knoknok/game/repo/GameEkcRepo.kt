/*
 * Forwards each game, task and KKC/EKC wallet request to the injected GameEkcApi, calling the
 * service method of the same name with the caller's arguments. Nearly every method hands
 * executeResp, inherited from BaseRepository, a lambda around the service call plus the caller's
 * StateLiveData, and returns nothing, so results reach callers only through that StateLiveData.
 * The second getEkc is the one method that returns a ResState instead. No state is kept beyond the
 * service reference, so calls need no particular order.
 */
package com.velvotec.knoknok.game.repo

import com.velvotec.common.base.BaseRepository
import com.velvotec.common.net.ResState
import com.velvotec.common.net.StateLiveData
import com.velvotec.knoknok.game.data.BlockchainKkcInfoData
import com.velvotec.knoknok.game.data.EkcTaskData
import com.velvotec.knoknok.game.data.EndGameRequestData
import com.velvotec.knoknok.game.data.GameDetailsData
import com.velvotec.knoknok.game.data.GameEndData
import com.velvotec.knoknok.game.data.GameListData
import com.velvotec.knoknok.game.data.JoinGameData
import com.velvotec.knoknok.game.data.KKCTransactionsData
import com.velvotec.knoknok.game.data.KkcInfoData
import com.velvotec.knoknok.game.data.ReadyGameData
import com.velvotec.knoknok.game.data.RequestBlockChainData
import com.velvotec.knoknok.game.data.RequestKKCToChainData
import com.velvotec.knoknok.game.data.RequestWalletUsdtListData
import com.velvotec.knoknok.game.data.SyncWalletAssetsData
import com.velvotec.knoknok.mine.data.EkcRecordData

/**
 * The service is the only field; every method reads it and nothing here reassigns it.
 */
class GameEkcRepo(private val service: GameEkcApi) : BaseRepository() {
    /**
     * 获取任务列表
     */
    suspend fun getEkcTaskList(type: Int, group: Int, stateLiveData: StateLiveData<List<EkcTaskData>>) {
        // The call is passed as a lambda rather than made here, so the request runs only when
        // executeResp invokes it; every StateLiveData method below follows this pattern.
        executeResp({ service.getEkcTaskList(type, group) }, stateLiveData)
    }

    /**
     * 领取任务奖励
     */
    suspend fun getEkc(ruleTypeId: Int, stateLiveData: StateLiveData<Boolean>) {
        executeResp({ service.getEkc(ruleTypeId) }, stateLiveData)
    }

    /**
     * Overload for callers that want the outcome as a return value instead of through a
     * StateLiveData; Kotlin selects it when no second argument is given.
     */
    suspend fun getEkc(ruleTypeId: Int): ResState<Boolean> {
        // Unlike the lambda form, service.getEkc is evaluated here as an argument, so the request
        // is made before executeResp is entered and executeResp receives its result.
        return executeResp(service.getEkc(ruleTypeId))
    }

    /**
     * 获取游戏详情
     */
    suspend fun getGameDetails(gameId: Int, stateLiveData: StateLiveData<GameDetailsData>) {
        executeResp({ service.getGameDetails(gameId) }, stateLiveData)
    }

    /**
     * 获取游戏列表
     */
    suspend fun getGameList(stateLiveData: StateLiveData<List<GameListData>>) {
        executeResp({ service.getGameList() }, stateLiveData)
    }

    /**
     * 准备游戏
     */
    suspend fun readyGame(gameId: Int, gameType: Int, stateLiveData: StateLiveData<ReadyGameData>) {
        executeResp({ service.readyGame(gameId, gameType) }, stateLiveData)
    }

    /**
     * 加入游戏
     */
    suspend fun joinGame(gameId: Int, gameType: Int, peerUserId: Int, stateLiveData: StateLiveData<JoinGameData>) {
        // Arguments reach the service in a different order than this method declares them:
        // peerUserId goes second and gameType third, so swapping them here would mix the two Int
        // values.
        executeResp({ service.joinGame(gameId, peerUserId, gameType) }, stateLiveData)
    }

    /**
     * 游戏结算上报
     */
    suspend fun endGame(body: EndGameRequestData, stateLiveData: StateLiveData<GameEndData>) {
        executeResp({ service.endGame(body) }, stateLiveData)
    }

    /**
     * 领取体验奖励
     */
    suspend fun getExperienceRewards(gameId: Int, stateLiveData: StateLiveData<Boolean>) {
        executeResp({ service.getExperienceRewards(gameId) }, stateLiveData)
    }

    /**
     * Polygon 转 KKC
     */
    suspend fun polygonToKkc(amount: Double, stateLiveData: StateLiveData<Boolean>) {
        // amount is forwarded as given, with no check here on zero or negative values;
        // kkcToPolygon and polygonToPolygon do the same.
        executeResp({ service.polygonToKkc(amount) }, stateLiveData)
    }

    /**
     * KKC 转 Polygon
     */
    suspend fun kkcToPolygon(amount: Double, stateLiveData: StateLiveData<Boolean>) {
        executeResp({ service.kkcToPolygon(amount) }, stateLiveData)
    }

    /**
     * Polygon 转账
     */
    suspend fun polygonToPolygon(amount: Double, account: String, stateLiveData: StateLiveData<Boolean>) {
        executeResp({ service.polygonToPolygon(amount, account) }, stateLiveData)
    }

    /**
     * Gas
     */
    suspend fun getGas(type: Int, stateLiveData: StateLiveData<String>) {
        executeResp({ service.getGas(type) }, stateLiveData)
    }

    /**
     * KKC 流水
     */
    suspend fun getTransactions(pageIndex: Int, pageSize: Int, stateLiveData: StateLiveData<List<KKCTransactionsData>>) {
        executeResp({ service.getTransactions(pageIndex, pageSize) }, stateLiveData)
    }

    /**
     * KKC 流水
     */
    suspend fun getKKCRecord(type: Int, pageIndex: Int, pageSize: Int, stateLiveData: StateLiveData<List<KKCTransactionsData>>) {
        // Same result type as getTransactions, with an extra leading type argument forwarded to
        // the service.
        executeResp({ service.getKKCRecord(type, pageIndex, pageSize) }, stateLiveData)
    }

    /**
     * KKC信息
     */
    suspend fun getKkcInfo(stateLiveData: StateLiveData<KkcInfoData>) {
        executeResp({ service.getKkcInfo() }, stateLiveData)
    }

    /**
     * EKC 流水
     */
    suspend fun getEkcRecord(type: Int, pageIndex: Int, pageSize: Int = 10, stateLiveData: StateLiveData<List<EkcRecordData>>) {
        // Because the defaulted pageSize comes before stateLiveData, a caller relying on the
        // default must name the last argument; for example, getEkcRecord(type, 1, stateLiveData =
        // live) sends pageIndex 1 and pageSize 10.
        executeResp({ service.getEkcRecord(type, pageIndex, pageSize) }, stateLiveData)
    }

    /**
     * 同步链上钱包资产到APP
     */
    suspend fun syncWalletAssets(walletType: Int, address: String, stateLiveData: StateLiveData<SyncWalletAssetsData>) {
        executeResp({ service.syncWalletAssets(walletType, address) }, stateLiveData)
    }

    /**
     * 链上KKC/GasFee余额
     */
    suspend fun getBlockchainKkcInfo(walletType: Int, stateLiveData: StateLiveData<BlockchainKkcInfoData>) {
        executeResp({ service.getBlockchainKkcInfo(walletType) }, stateLiveData)
    }

    /**
     * 获取兑换钱包usdt对应usdt的数量
     */
    suspend fun getWalletUsdtList(body: RequestWalletUsdtListData, stateLiveData: StateLiveData<Map<String, Float>>) {
        // The request goes as one body object rather than separate parameters, as it also does for
        // kkcToChain and the two blockChain transfers.
        executeResp({ service.getWalletUsdtList(body) }, stateLiveData)
    }

    /**
     * KKC兑换/提现其他类型资产
     */
    suspend fun kkcToOther(
        converType: Int, walletType: Int, amount: Double, stateLiveData: StateLiveData<Boolean>
    ) {
        executeResp({ service.kkcToOther(converType, walletType, amount) }, stateLiveData)
    }

    /**
     * APP转账至链上钱包（APP->链上钱包）
     */
    suspend fun kkcToChain(body: RequestKKCToChainData, stateLiveData: StateLiveData<Boolean>) {
        executeResp({ service.kkcToChain(body) }, stateLiveData)
    }

    /**
     * 链上资产提现至用户钱包
     */
    suspend fun blockChainAssetTransfer(body: RequestBlockChainData, stateLiveData: StateLiveData<Boolean>) {
        // blockChainAssetTransfer and blockChainKKCTransfer take the same RequestBlockChainData
        // type and differ only in which service method receives it.
        executeResp({ service.blockChainAssetTransfer(body) }, stateLiveData)
    }

    /**
     * 链上发放KKC至用户钱包
     */
    suspend fun blockChainKKCTransfer(body: RequestBlockChainData, stateLiveData: StateLiveData<Boolean>) {
        executeResp({ service.blockChainKKCTransfer(body) }, stateLiveData)
    }

    /**
     * KKC兑换链上记录
     */
    suspend fun getChainRecord(
        type: Int,
        walletType: Int,
        assetType: Int,
        address: String,
        pageIndex: Int,
        pageSize: Int,
        stateLiveData: StateLiveData<List<KKCTransactionsData>>
    ) {
        // All six query arguments pass through in their declared order, unlike joinGame, and
        // pageIndex and pageSize are not checked here.
        executeResp({ service.getChainRecord(type, walletType, assetType, address, pageIndex, pageSize) }, stateLiveData)
    }
}
