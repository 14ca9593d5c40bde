/*
 * Declares the Retrofit endpoints for the game flow and for EKC, KKC, Polygon and blockchain
 * balances, journals and transfers. Every method is a suspend function returning a BaseResp
 * envelope, so callers must run them in a coroutine and unwrap the result themselves. Parameters
 * go out in three ways: @Query values are appended to the URL, @Field values are sent as a form
 * body by @FormUrlEncoded methods, and @Body objects are serialized by the Retrofit instance's
 * converter.
 */
package com.velvotec.knoknok.game.repo

import com.velvotec.common.net.BaseResp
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
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GameEkcApi {

    /**
     * Paths start with "/", so Retrofit resolves them against the host of the base URL and drops
     * any path segment the base URL carries.
     */
    @GET("/knoknok-game/knoknok-game-rest/knoknok-game-list")
    suspend fun getGameList(): BaseResp<List<GameListData>>

    @GET("/knoknok-game/knoknok-game-rest/knoknok-game-info")
    suspend fun getGameDetails(@Query("gameId") gameId: Int): BaseResp<GameDetailsData>

    @FormUrlEncoded
    @POST("/knoknok-game/knoknok-game-rest/ready-knoknok-game")
    suspend fun readyGame(
        @Field("gameId") gameId: Int,
        @Field("gameType") gameType: Int
    ): BaseResp<ReadyGameData>

    /**
     * Unlike readyGame, this call also sends peerUserId as a form field.
     */
    @FormUrlEncoded
    @POST("/knoknok-game/knoknok-game-rest/start-knoknok-game")
    suspend fun joinGame(
        @Field("gameId") gameId: Int,
        @Field("peerUserId") peerUserId: Int,
        @Field("gameType") gameType: Int
    ):BaseResp<JoinGameData>

    /**
     * No form encoding here: the whole EndGameRequestData object becomes the request body through
     * the configured converter.
     */
    @POST("/knoknok-game/knoknok-game-rest/close-knoknok-game")
    suspend fun endGame(@Body body: EndGameRequestData): BaseResp<GameEndData>

    @FormUrlEncoded
    @POST("/knoknok-game/knoknok-game-rest/eran-experience-rewards")
    suspend fun getExperienceRewards(
        @Field("gameId") gameId: Int
    ):BaseResp<Boolean>

    /**
     * Paging is done by the caller through pageIndex and pageSize. This interface sets no default
     * and checks no range.
     */
    @GET("/knoknok/knoknok-rest/ekc-journal-list")
    suspend fun getEkcRecord(
        @Query("type") type: Int,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int
    ):BaseResp<List<EkcRecordData>>



    @FormUrlEncoded
    @POST("/knoknok/knoknok-rest/eran-ekc")
    suspend fun getEkc(@Field("ruleTypeId") ruleTypeId:Int):BaseResp<Boolean>


    @GET("/knoknok/knoknok-rest/user-ekc-list")
    suspend fun getEkcTaskList(@Query("type") type: Int,@Query("group") group: Int):BaseResp<List<EkcTaskData>>

    @GET("/knoknok/knoknok-rest/kkc-journal-list-v2")
    suspend fun getKKCRecord(
        @Query("type") type: Int,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int
    ):BaseResp<List<KKCTransactionsData>>

    @GET("/knoknok/knoknok-rest/kkn-journal-list")
    suspend fun getTransactions(
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int
    ):BaseResp<List<KKCTransactionsData>>

    /**
     * Retrofit writes the Double with toString, so 1.5 is sent as "1.5", but 0.0001 goes out as
     * "1.0E-4".
     */
    @FormUrlEncoded
    @POST("/knoknok/knoknok-rest/batch-transfer")
    suspend fun kkcToPolygon(
        @Field("amount") amount: Double
    ):BaseResp<Boolean>

    /**
     * The balance comes back as a String, so callers must parse it themselves before doing any
     * arithmetic.
     */
    @GET("/knoknok/knoknok-rest/polygon-balance")
    suspend fun getPolygonBalance():BaseResp<String>

    @GET("/knoknok/knoknok-rest/polygon-accounts")
    suspend fun getPolygonAccounts():BaseResp<String>

    /**
     * The trailing comma after otherAccount is legal Kotlin and does not change the request.
     */
    @FormUrlEncoded
    @POST("/knoknok/knoknok-rest/transfer-meta-tx-other")
    suspend fun polygonToPolygon(
        @Field("amount") amount:Double,
        @Field("otherAccount") otherAccount: String,
    ):BaseResp<Boolean>

    @FormUrlEncoded
    @POST("/knoknok/knoknok-rest/transfer-meta-tx")
    suspend fun polygonToKkc(
        @Field("amount") amount:Double
    ):BaseResp<Boolean>

    @POST("/knoknok/knoknok-rest/transfer-platform-kkc")
    suspend fun kkcToChain(
        @Body body: RequestKKCToChainData
    ):BaseResp<Boolean>

    /**
     * converType, walletType and amount are all sent as form fields in one POST.
     */
    @FormUrlEncoded
    @POST("/knoknok/knoknok-rest/platform-token-conversion")
    suspend fun kkcToOther(
        @Field("converType") converType:Int,
        @Field("walletType") walletType: Int,
        @Field("amount") amount:Double
    ):BaseResp<Boolean>

    @GET("/knoknok/knoknok-rest/kkc-service-change")
    suspend fun getGas(@Query("type") type:Int): BaseResp<String>

    /**
     * The response maps each String key sent by the server to a Float, with no further typing.
     */
    @POST("/knoknok/blockchain-rest/wallet-usdt-list")
    suspend fun getWalletUsdtList(@Body body: RequestWalletUsdtListData): BaseResp<Map<String,Float>>

    @GET("/knoknok/blockchain-rest/sync-wallet-assets")
    suspend fun syncWalletAssets(@Query("walletType") walletType:Int,@Query("address") address:String):BaseResp<SyncWalletAssetsData>

    @GET("/knoknok/knoknok-rest/nft-base-info")
    suspend fun getKkcInfo():BaseResp<KkcInfoData>

    /**
     * This is a POST with no parameters, so Retrofit sends it with an empty request body.
     */
    @POST("/knoknok/knoknok-rest/do-batch-transfer")
    suspend fun manualTransfer():BaseResp<Boolean>

    /**
     * This call and blockChainAssetTransfer take the same RequestBlockChainData type. Only the
     * path differs.
     */
    @POST("/knoknok/user-blockchain/transfer-blockchain-kkc")
    suspend fun blockChainKKCTransfer(
        @Body body: RequestBlockChainData
    ):BaseResp<Boolean>

    @POST("/knoknok/user-blockchain/transfer-blockchain-asset")
    suspend fun blockChainAssetTransfer(
        @Body body: RequestBlockChainData
    ):BaseResp<Boolean>

    /**
     * All six filters are sent as query parameters, including address, which Retrofit URL-encodes.
     */
    @GET("/knoknok/user-blockchain/blockchain-journal-list")
    suspend fun getChainRecord(
        @Query("type") type: Int,
        @Query("walletType") walletType: Int,
        @Query("assetType") assetType: Int,
        @Query("address") address: String,
        @Query("pageIndex") pageIndex:Int,
        @Query("pageSize") pageSize: Int
    ): BaseResp<List<KKCTransactionsData>>

    @GET("/knoknok/blockchain-rest/sync-blockchain-kkc-info")
    suspend fun getBlockchainKkcInfo(@Query("walletType") walletType:Int):BaseResp<BlockchainKkcInfoData>
}
