/*
 * Gives the game and wallet screens a ViewModel that passes each request to GameEkcRepo, running
 * it on the IO dispatcher. Most methods create a new StateLiveData, hand it to the repository to
 * fill, and return it at once, so callers must observe it to see the result. Game details and the
 * paged record methods write into shared fields instead, so every call for that data lands in one
 * observable. Only getEkc reads the repository result itself: it reports success on its own
 * LiveData and failures on the inherited errorLiveData.
 */
package com.velvotec.knoknok.game

import androidx.lifecycle.viewModelScope
import com.velvotec.common.base.viewmodel.BaseViewModel
import com.velvotec.common.livedata.SingleLiveData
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
import com.velvotec.knoknok.game.repo.GameEkcRepo
import com.velvotec.knoknok.manger.BlockchainManager
import com.velvotec.knoknok.manger.GoldManager
import com.velvotec.knoknok.mine.data.EkcRecordData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Needs a GameEkcRepo supplied from outside, and sends all its network work through it; the work
 * started in viewModelScope stops when the ViewModel is cleared.
 */
class GameEkcViewModel(
    private val repo: GameEkcRepo
) : BaseViewModel() {
    /**
     * Every getGameDetails call shares this field, so a call for another gameId posts into the
     * same object that an earlier observer is already watching.
     */
    val gameDetailsLiveData = StateLiveData<GameDetailsData>()
    /**
     * These four list fields are filled by the paging methods below, which return nothing; a
     * screen observes the field and each page it requests is posted into that same field.
     */
    val transactionsStateLiveData = StateLiveData<List<KKCTransactionsData>>() //兑换列表
    val kkcTransactionsStateLiveData = StateLiveData<List<KKCTransactionsData>>() //KKC列表
    val ekcRecordStateLiveData = StateLiveData<List<EkcRecordData>>() //EKC记录
    val chainRecordStateLiveData = StateLiveData<List<KKCTransactionsData>>() //链上记录

    fun getEkcTaskList(type: Int, group: Int) : StateLiveData<List<EkcTaskData>>{
        // Each call gets a new instance, so the results of overlapping calls never mix, unlike the
        // shared fields above.
        val data = StateLiveData<List<EkcTaskData>>()
        // Runs the request off the main thread; the repository posts its outcome into data.
        viewModelScope.launch(Dispatchers.IO) {
            repo.getEkcTaskList(type, group,data)
        }
        // Returned before the request finishes, so the LiveData has no value until the repository
        // posts one.
        return data
    }

    fun getEkc(ruleTypeId: Int): SingleLiveData<Boolean> {
        val data = SingleLiveData<Boolean>()
        // Uses BaseViewModel's launch instead of viewModelScope directly, and checks the ResState
        // here instead of passing data to the repository.
        launch({
            val res = repo.getEkc(ruleTypeId)
            when (res) {
                is ResState.Success -> {
                    // Observers of data only ever receive true, because a failure posts nothing to
                    // data; callers must also watch errorLiveData to learn of errors.
                    data.postValue(true)
                    // Refreshes wallet data through GoldManager, and only after the claim has
                    // succeeded.
                    GoldManager.getInstance().getWalletData()
                }

                is ResState.Error -> {
                    errorLiveData.postValue(res.errorData)
                }
            }
        })
        return data
    }

    fun getGameDetails(gameId: Int): StateLiveData<GameDetailsData> {
        // Returns gameDetailsLiveData instead of a new instance, so the same object comes back for
        // every gameId.
        viewModelScope.launch(Dispatchers.IO) {
            repo.getGameDetails(gameId, gameDetailsLiveData)
        }
        return gameDetailsLiveData
    }

    fun getGameList(): StateLiveData<List<GameListData>> {
        val data = StateLiveData<List<GameListData>>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.getGameList(data)
        }
        return data
    }

    fun readyGame(gameId: Int, gameType: Int): StateLiveData<ReadyGameData> {
        val data = StateLiveData<ReadyGameData>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.readyGame(gameId, gameType, data)
        }
        return data
    }


    fun joinGame(
        gameId: Int, gameType: Int, peerUserId: Int
    ): StateLiveData<JoinGameData> {
        val data = StateLiveData<JoinGameData>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.joinGame(gameId, gameType, peerUserId, data)
        }
        return data
    }

    //结束游戏
    fun endGame(body: EndGameRequestData): StateLiveData<GameEndData> {
        val data = StateLiveData<GameEndData>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.endGame(body, data)
        }
        return data
    }

    //领取体验金
    fun getExperienceRewards(gameId: Int): StateLiveData<Boolean> {
        val data = StateLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.getExperienceRewards(gameId, data)
        }
        return data
    }

    //凭证兑换KKC-----注意：是凭证兑换KKC
    fun polygonToKkc(amount: Double): StateLiveData<Boolean> {
        val data = StateLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.polygonToKkc(amount, data)
        }
        return data
    }
    //KKC兑换-----注意：是KKC兑换
    fun kkcToPolygon(amount: Double): StateLiveData<Boolean> {
        val data = StateLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.kkcToPolygon(amount, data)
        }
        return data
    }

    /**
     * Forwards amount and account unchanged; nothing here checks them before the repository sends
     * the request.
     */
    fun polygonToPolygon(amount: Double, account: String): StateLiveData<Boolean> {
        val data = StateLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.polygonToPolygon(amount, account, data)
        }
        return data
    }

    fun getGas(type: Int): StateLiveData<String> {
        // The gas value arrives as a String and is not parsed here.
        val data = StateLiveData<String>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.getGas(type, data)
        }
        return data
    }

    fun getTransactions(pageIndex: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // The page size is fixed at 10 here, while getKKCRecord lets the caller choose it.
            repo.getTransactions(pageIndex, 10, transactionsStateLiveData)
        }
    }

    /**
     * pageSize defaults to 10; the results arrive in kkcTransactionsStateLiveData, not in a return
     * value.
     */
    fun getKKCRecord(type: Int, pageIndex: Int, pageSize: Int = 10) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getKKCRecord(type, pageIndex, pageSize, kkcTransactionsStateLiveData)
        }
    }

    //获取KKC基本信息
    fun getKkcInfo(): StateLiveData<KkcInfoData>{
        val data = StateLiveData<KkcInfoData>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.getKkcInfo(data)
        }
        return data
    }

    // 通过钱包地址同步用户钱包信息
    fun syncWalletAssets(walletType: Int, address: String): StateLiveData<SyncWalletAssetsData>{
        val data = StateLiveData<SyncWalletAssetsData>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.syncWalletAssets(walletType, address, data)
        }
        return data
    }

    fun getEkcRecord(type: Int, pageIndex: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // As in getTransactions, the page size is fixed at 10 and the results go to the shared
            // ekcRecordStateLiveData.
            repo.getEkcRecord(type, pageIndex,10,ekcRecordStateLiveData)
        }
    }

    //获取钱包几种资产的信息
    fun getBlockchainKkcInfo(walletType: Int): StateLiveData<BlockchainKkcInfoData>{
        val data = StateLiveData<BlockchainKkcInfoData>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.getBlockchainKkcInfo(walletType, data)
        }
        return data
    }

    //获取钱包usdt列表几种资产的信息
    fun getWalletUsdtList(body:RequestWalletUsdtListData): StateLiveData<Map<String,Float>>{
        // The Map of String to Float is posted by the repository and is not changed here.
        val data = StateLiveData<Map<String,Float>>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.getWalletUsdtList(body, data)
        }
        return data
    }

    //KKC兑换
    fun kkcToOther(converType: Int, walletType: Int, amount: Double): StateLiveData<Boolean>{
        val data = StateLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.kkcToOther(converType, walletType, amount, data)
        }
        return data
    }

    // 转账到企业钱包转账
    fun kkcToChain(body: RequestKKCToChainData): StateLiveData<Boolean>{
        val data = StateLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.kkcToChain(body, data)
        }
        return data
    }

    // 区块链账户间usdt代币转账
    fun blockChainAssetTransfer(body: RequestBlockChainData):StateLiveData<Boolean>{
        val data = StateLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.blockChainAssetTransfer(body, data)
        }
        return data
    }

    // 区块链账户间KKC转账
    fun blockChainKKCTransfer(body: RequestBlockChainData):StateLiveData<Boolean>{
        val data = StateLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.blockChainKKCTransfer(body, data)
        }
        return data
    }

    // 区块链积分记录
    fun getChainRecord(
        type: Int,
        walletType: Int,
        assetType: Int,
        pageIndex: Int,
        pageSize: Int = 10,
        address: String = BlockchainManager.getInstanct().currData?.address?:""
    ) {
        // When no address is passed, the default is read from BlockchainManager's current data at
        // call time, with an empty string if there is none; the repository takes address before
        // the paging values, so the arguments are reordered here.
        viewModelScope.launch(Dispatchers.IO) {
            repo.getChainRecord(type, walletType,assetType,address,pageIndex,pageSize,chainRecordStateLiveData)
        }
    }
}
