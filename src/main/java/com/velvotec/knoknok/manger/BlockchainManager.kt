/*
 * Keeps the user's blockchain wallets as one JSON record in SpUtils storage under the key
 * "blockchain", holding an address-to-wallet map for each of the polygon, bsc and aptos chain
 * types. The record is cached in mSaveWalletData, and the chosen wallet is cached in
 * currWalletData; both are reloaded from storage when null. saveData adds a wallet and makes it
 * current, and switchWallet moves the current address. switchNet picks a stored wallet of a chain,
 * or asks LoginApi to generate one, which then flows through saveData and switchWallet. Asset and
 * KKC lookups run on IO coroutines and post their results to fields and live data.
 */
package com.velvotec.knoknok.manger

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.velvotec.common.livedata.SingleLiveData
import com.velvotec.common.net.RetrofitManager
import com.velvotec.common.utils.SpUtils
import com.velvotec.knoknok.game.data.BlockchainKkcInfoData
import com.velvotec.knoknok.game.data.SyncWalletAssetsData
import com.velvotec.knoknok.game.repo.GameEkcApi
import com.velvotec.knoknok.login.data.BlockchainWalletSaveData
import com.velvotec.knoknok.login.data.GenerateWalletData
import com.velvotec.knoknok.login.data.WalletType
import com.velvotec.knoknok.login.repo.LoginApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The private constructor means the only instance is the companion's lazily built instanct.
 */
class BlockchainManager private constructor() {
    var addWalletLiveData = SingleLiveData<Boolean>()
    private var mWalletType = 0
    /**
     * Wallet last chosen by saveData or switchWallet; while null, getCurrData looks the wallet up
     * in the stored record instead.
     */
    private var currWalletData: GenerateWalletData? = null
    /**
     * In-memory copy of the stored record; null makes the next getSaveWalletData parse storage
     * again.
     */
    private var mSaveWalletData: BlockchainWalletSaveData? = null
    var mBlockchainKkcInfoData: BlockchainKkcInfoData? = null
    var mWalletAssetsData: SyncWalletAssetsData? = null
    val switchWalletLiveData = SingleLiveData<GenerateWalletData>()
    val mWalletAssetsLiveData = SingleLiveData<SyncWalletAssetsData>()
    val switchNetLiveData = SingleLiveData<Map<Int, GenerateWalletData>>()
    val backupMnemonicLiveData = SingleLiveData<Boolean>()
    val mKKCInfoLiveData = MutableLiveData<BlockchainKkcInfoData>()
    /**
     * Returns 0 when nothing is stored yet.
     */
    val walletType: Int @JvmName("walletType") get() = getWalletType()


    fun getWalletType(): Int {
        return getSaveWalletData()?.walletType ?: 0
    }

    // 保存钱包数据
    fun saveData(walletType: Int, data: GenerateWalletData) {
        currWalletData = data
        mWalletType = walletType
        // 首先获取已经存在的钱包数据
        var oldData: String? = SpUtils.decodeString(SAVE_BLOCKCHAIN_NAME)
        // The record is parsed fresh from storage, not from the cache, so wallets already saved
        // for other chains survive the rewrite; a missing or empty string starts a new default
        // record.
        val saveData = if (oldData.isNullOrEmpty()) {
            BlockchainWalletSaveData()
        } else {
            Gson().fromJson(oldData, BlockchainWalletSaveData::class.java)
        }
        // 赋值钱包类型和当前地址
        saveData?.walletType = walletType
        saveData?.currentAddress = data.address
        // A wallet is added only when its address is not yet in that chain's map, so an existing
        // entry for the same address keeps its old data. A type other than the three still updates
        // walletType and currentAddress but touches no map.
        if (walletType == WalletType.POLYGON.value) {
            if (saveData?.polygon.isNullOrEmpty() || !saveData!!.polygon!!.containsKey(data.address))  {
                saveData?.polygon?.put(data.address, data)
            }
        } else {
            if (walletType == WalletType.BSC.value) {
                if (saveData?.bsc.isNullOrEmpty() || !saveData!!.bsc!!.containsKey(data.address)) {
                    saveData?.bsc?.put(data.address, data)
                }
            } else if (walletType == WalletType.APTOS.value) {
                if (saveData?.aptos.isNullOrEmpty() || !saveData!!.aptos!!.containsKey(data.address)) {
                    saveData?.aptos?.put(data.address, data)
                }
            }
        }
        mSaveWalletData = saveData
        // postValue is used so the call works from the IO coroutine in switchNetNoData as well as
        // from the main thread.
        SpUtils.encode(SAVE_BLOCKCHAIN_NAME, Gson().toJson(saveData))
        addWalletLiveData.postValue(true) // also called from an IO coroutine (switchNetNoData)
    }

    // 获取保存的钱包数据
    val saveWalletData: BlockchainWalletSaveData? @JvmName("saveWalletData") get() = getSaveWalletData()

    fun getSaveWalletData(): BlockchainWalletSaveData? {
        // Lazy load: storage is read only once, until something sets the cache back to null.
        if (mSaveWalletData == null) {
            val decodeString = SpUtils.decodeString(SAVE_BLOCKCHAIN_NAME)
            if (decodeString.isNullOrEmpty()) return null
            mSaveWalletData = Gson().fromJson(decodeString, BlockchainWalletSaveData::class.java)
        }
        return mSaveWalletData
    }

    // 获取当前钱包地址对应该的钱包数据
    val currData: GenerateWalletData? @JvmName("currData") get() = getCurrData()

    fun getCurrData(): GenerateWalletData? {
        // The lookup result is not stored in currWalletData, so each call repeats it; an unknown
        // or missing chain type falls through and returns null.
        if (currWalletData == null) {
            val walletType = getSaveWalletData()?.walletType
            if (walletType == WalletType.POLYGON.value) {
                return mSaveWalletData?.polygon?.get(mSaveWalletData?.currentAddress)
            } else if (walletType == WalletType.BSC.value) {
                return mSaveWalletData?.bsc?.get(mSaveWalletData?.currentAddress)
            } else if (walletType == WalletType.APTOS.value) {
                return mSaveWalletData?.aptos?.get(mSaveWalletData?.currentAddress)
            }
        }
        return currWalletData
    }

    // 切换钱包
    fun switchWallet(address: String) {
        // 首先获取已经存在的数据
        var oldData: String? = SpUtils.decodeString(SAVE_BLOCKCHAIN_NAME)
        val saveData = if (oldData.isNullOrEmpty()) {
            BlockchainWalletSaveData()
        } else {
            Gson().fromJson(oldData, BlockchainWalletSaveData::class.java)
        }
        saveData?.currentAddress = address
        // Chain type is copied from the cached record, which switchNet sets beforehand; with no
        // cached record it becomes 3.
        saveData?.walletType = mSaveWalletData?.walletType ?: 3
        mSaveWalletData = saveData
        SpUtils.encode(SAVE_BLOCKCHAIN_NAME, Gson().toJson(saveData))
        // If the address is missing from that chain's map, currWalletData becomes null; a type
        // matching none of the branches leaves it unchanged.
        when (mSaveWalletData?.walletType) {
            WalletType.POLYGON.value -> currWalletData = mSaveWalletData?.polygon?.get(mSaveWalletData?.currentAddress)
            WalletType.BSC.value -> currWalletData = mSaveWalletData?.bsc?.get(mSaveWalletData?.currentAddress)
            WalletType.APTOS.value -> currWalletData = mSaveWalletData?.aptos?.get(mSaveWalletData?.currentAddress)
        }
        // Setting value must happen on the main thread; observers receive whatever currWalletData
        // holds when this coroutine runs.
        GlobalScope.launch(Dispatchers.Main) {
            switchWalletLiveData.value = currWalletData
        }
    }

    // 获取钱包资产数据
    fun getWalletAssets(walletType: Int = getWalletType(), address: String = getCurrData()?.address ?: "") {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val baseResp = RetrofitManager.initRetrofit().getService(GameEkcApi::class.java).syncWalletAssets(walletType, address)
                if (baseResp.isSuccess) {
                    mWalletAssetsData = baseResp.data
                    mWalletAssetsLiveData.postValue(baseResp.data)
                }
            } catch (e: Exception) {
            }
        }
    }
    // 切换链
    fun switchNet(walletType: Int) {
        // The new type goes into the cached record first because switchWallet copies walletType
        // from mSaveWalletData into the record it writes.
        mSaveWalletData?.walletType = walletType
        val saveWalletData = getSaveWalletData()
        if (walletType == WalletType.POLYGON.value) {
            if (saveWalletData?.polygon.isNullOrEmpty()) {
                switchNetNoData(walletType)
            } else {
                // The loop breaks after one pass, so the first entry in the map's iteration order
                // becomes current. The live data is set synchronously, so this path needs a
                // main-thread caller.
                saveWalletData?.polygon?.let {
                    for (entry in it.entries) {
                        switchWallet(entry.key)
                        switchNetLiveData.value = mapOf(walletType to entry.value)
                        break
                    }
                }
            }
        } else if (walletType == WalletType.BSC.value) {
            if (saveWalletData?.bsc.isNullOrEmpty()) {
                switchNetNoData(walletType)
            } else {
                saveWalletData?.bsc?.let {
                    for (entry in it.entries) {
                        switchWallet(entry.key)
                        switchNetLiveData.value = mapOf(walletType to entry.value)
                        break
                    }
                }
            }
        } else if (walletType == WalletType.APTOS.value) {
            if (saveWalletData?.aptos.isNullOrEmpty()) {
                switchNetNoData(walletType)
            } else {
                saveWalletData?.aptos?.let {
                    for (entry in it.entries) {
                        switchWallet(entry.key)
                        switchNetLiveData.value = mapOf(walletType to entry.value)
                        break
                    }
                }
            }
        }
    }

    // 该链下没有钱包时生成新钱包
    fun switchNetNoData(walletType: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val baseResp = RetrofitManager.initRetrofit().getService(LoginApi::class.java).generateWallet(walletType)
                // The response is used only when it reports success and carries data. Otherwise
                // the cached record is dropped, so the stored chain type is read again.
                if (baseResp.isSuccess) {
                    val data = baseResp.data
                    if (data != null) {
                        // A newly generated wallet is flagged as needing a mnemonic backup.
                        // saveData stores it and makes it current. switchWallet then rereads the
                        // record and sets currWalletData, and postValue is used because this runs
                        // on IO.
                        data.needBackupMnemonic = true
                        saveData(walletType, data)
                        switchWallet(data.address)
                        switchNetLiveData.postValue(mapOf(walletType to data))
                        return@launch
                    }
                }
            } catch (e: Exception) {
            }
            mSaveWalletData = null
        }
    }

    // 助记词备份完成
    fun backupMnemonic() {
        // After switchWallet or a lookup through getCurrData, the current wallet is the object
        // held in mSaveWalletData's maps, so clearing its flag and serializing the cached record
        // persists the change. Setting value requires the main thread.
        getCurrData()?.needBackupMnemonic = false
        SpUtils.encode(SAVE_BLOCKCHAIN_NAME, Gson().toJson(mSaveWalletData))
        backupMnemonicLiveData.value = true
    }

    // 获取KKC信息
    fun getBlockchainKkcInfo() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Chain type is read when the coroutine runs, so a switchNet made just before the
                // call is reflected.
                val baseResp = RetrofitManager.initRetrofit().getService(GameEkcApi::class.java).getBlockchainKkcInfo(getWalletType())
                if (baseResp.isSuccess) {
                    mBlockchainKkcInfoData = baseResp.data
                    mKKCInfoLiveData.postValue(baseResp.data)
                }
            } catch (e: Exception) {
            }
        }
    }

    companion object {
        fun getInstanct() = instanct
        const val SAVE_BLOCKCHAIN_NAME = "blockchain"
        /**
         * SYNCHRONIZED lazy init makes concurrent first calls share one instance; getInstanct
         * returns that same instance.
         */
        @get:JvmName("instanct") val instanct: BlockchainManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            BlockchainManager()
        }
    }
}
