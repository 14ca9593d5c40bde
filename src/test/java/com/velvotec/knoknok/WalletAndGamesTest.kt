/*
 * Tests the assets screens, token transfers between the app balance and on-device chain wallets,
 * wallet creation, import, switching and mnemonic backup, refused paid purchases, the ad reward
 * and EKC games and tasks, all against the test server's store. Singleton managers
 * (BlockchainManager, GoldManager, UserManager) keep their state across tests. For that reason
 * every screen opened through open() or follow() is recorded and torn down after each test, and
 * each test starts by clearing the pending values of the managers' LiveData. Most tests put
 * balances and wallets in place directly, walk the screens by clicking, and then check both the
 * store and the managers' cached data.
 */
package com.velvotec.knoknok

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velvotec.common.ktx.convertByBigDecimal
import com.velvotec.common.utils.StringUtil
import com.velvotec.knoknok.game.ui.KKCTransferActivity
import com.velvotec.knoknok.game.ui.RechargeTokenActivity
import com.velvotec.knoknok.login.data.GenerateWalletData
import com.velvotec.knoknok.login.data.WalletType
import com.velvotec.knoknok.manger.BlockchainManager
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.mine.ui.MineSheetDialog
import com.velvotec.knoknok.mine.ui.assets.AssetsActivity
import com.velvotec.knoknok.mine.ui.assets.AssetsFragment
import com.velvotec.knoknok.mine.ui.assets.AssetsKKCActivity
import com.velvotec.knoknok.mine.ui.assets.AssetsKSCActivity
import com.velvotec.knoknok.mine.ui.assets.AssetsWalletFragment
import com.velvotec.knoknok.mine.ui.assets.BackupMnemonicActivity
import com.velvotec.knoknok.mine.ui.assets.KKCRecordFragment
import com.velvotec.knoknok.mine.ui.assets.VerificationMnemonicActivity
import com.velvotec.knoknok.mine.ui.assets.WalletSwitchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.Backend
import server.Store

/** Assets and records, token transfers, chain wallets, unpaid gold and VIP, ad reward, EKC tasks. */
@Config(qualifiers = "xxhdpi") // the profile sheet's floating icons need a dense screen to fit their box
class WalletAndGamesTest : AppTest() {

    /**
     * Controllers of every screen a test opened, in the order they were opened. closeScreens tears
     * them down.
     */
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /** Builds a screen and remembers it, so it is closed after the test (shared managers' LiveData keep observers of open screens). */
    private fun <T : android.app.Activity> open(cls: Class<T>, intent: android.content.Intent? = null): T = launch(cls, intent).also { opened += it }.get()

    /** A value posted to a shared manager's LiveData in an earlier test and dropped with that test's looper would block its later posts. */
    @org.junit.Before
    fun unblockSharedLiveData() {
        // LiveData.postValue only schedules a dispatch when mPendingData equals NOT_SET. A value
        // left pending by a dropped earlier dispatch would make every later post of that LiveData
        // return without notifying anyone. Both fields are private, so reflection resets them.
        val pending = androidx.lifecycle.LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }
        val notSet = androidx.lifecycle.LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        val b = BlockchainManager.instanct
        // Only these LiveData are reset. Another shared LiveData left in that state would still
        // hold back its posts.
        listOf(com.velvotec.knoknok.manger.GoldManager.getInstance().mGoldLiveData, b.addWalletLiveData, b.switchWalletLiveData, b.mWalletAssetsLiveData,
            b.switchNetLiveData, b.mKKCInfoLiveData).forEach { pending.set(it, notSet) }
    }

    /**
     * Tears screens down newest first. runCatching keeps one failed teardown, such as a screen
     * that already finished, from skipping the rest.
     */
    @org.junit.After
    fun closeScreens() = opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }

    /**
     * Twelve words used as the mnemonic of every wallet saved through wallet(). The verify test
     * picks words from this list by index.
     */
    private val words = "apple river stone cloud maple tiger honey lemon orbit piano quiet rapid"

    private fun toast() = ShadowToast.getLatestToast()?.let { t -> ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() }
        ?: t.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() }

    /**
     * Counts a dialog as shown only while it is added and has a view. A dismissed dialog still
     * found by tag returns null.
     */
    private fun shown(fm: FragmentManager, tag: String) = (fm.findFragmentByTag(tag) as? DialogFragment)?.takeIf { it.isAdded && it.view != null }

    private fun dialog(fm: FragmentManager, tag: String): View {
        waitFor { shown(fm, tag) != null }
        return shown(fm, tag)!!.requireView()
    }

    private fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        var next: android.content.Intent? = null
        // Discards started intents until one targets cls, then builds and sets up that screen from
        // the intent the app sent, with its extras, and records it for teardown.
        waitFor { generateSequence { nextStarted(from) }.firstOrNull { it.component?.className == cls.name }?.also { next = it } != null }
        return Robolectric.buildActivity(cls, next).setup().also { opened += it }.get()
    }

    /**
     * Waits until a fragment of type F has a view, because pages in a pager or tab are created
     * after the activity.
     */
    private inline fun <reified F : Fragment> page(a: FragmentActivity): View {
        waitFor { a.supportFragmentManager.fragments.any { it is F && it.view != null } }
        return a.supportFragmentManager.fragments.first { it is F }.requireView()
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /**
     * Returns the item view at pos, laying the list out by hand when no holder is bound yet.
     */
    private fun row(list: RecyclerView, pos: Int): View {
        waitFor {
            if (list.findViewHolderForAdapterPosition(pos) == null) { // a list in a tab shown after the screen's last layout
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 1920)
            }
            list.findViewHolderForAdapterPosition(pos) != null
        }
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** A Polygon wallet kept on the device, as the login or wallet screens save it. */
    private fun wallet(address: String, backup: Boolean = false) =
        BlockchainManager.instanct.saveData(WalletType.POLYGON.value, GenerateWalletData(address, words, "key-$address", backup))

    /** Assets → KKC → withdraw (to the chain wallet). */
    private fun withdrawScreen(): Pair<AssetsKKCActivity, KKCTransferActivity> {
        val assets = open(AssetsActivity::class.java)
        page<AssetsFragment>(assets).findViewById<View>(R.id.llKKC).performClick()
        val kkc = follow(assets, AssetsKKCActivity::class.java)
        kkc.findViewById<View>(R.id.llWithdrawal).performClick()
        val transfer = follow(kkc, KKCTransferActivity::class.java)
        // Returns only once the transfer screen shows a balance, so amount checks run against
        // loaded data.
        waitFor { text(transfer.window.decorView, R.id.tvBalance).isNotEmpty() }
        return kkc to transfer
    }

    @Test
    fun kkcWithdrawalReachesTheWalletLessGasAndIsRecorded() {
        val me = signIn("13800003601")
        server.store().users[me.userId]!!.kkc = 10f
        wallet("0xa36a")
        val (kkc, transfer) = withdrawScreen()
        // The KKC screen shows the store's 10 formatted by convertByBigDecimal.
        assertEquals(10f.convertByBigDecimal(), text(kkc.window.decorView, R.id.tvKKC))
        transfer.findViewById<EditText>(R.id.edit).setText("5")
        transfer.findViewById<View>(R.id.btnOk).performClick()
        val confirm = dialog(transfer.supportFragmentManager, "OrderConfirmDialog")
        // Withdrawing 5 shows 4.5 as the amount received, and the wallet's KKC later becomes 4.5,
        // while the app balance drops from 10 to 5.
        waitFor { text(confirm, R.id.tvReal) == "4.5" }
        confirm.findViewById<View>(R.id.tvConfirm).performClick()
        waitFor { shown(transfer.supportFragmentManager, "RechargeTokenSuccessStateDialog") != null }
        assertEquals(5f, server.store().users[me.userId]!!.kkc)
        waitFor { BlockchainManager.instanct.mWalletAssetsData?.kkc == 4.5f }
        // the spending shows in the KKC records, the amount received in the wallet's chain records
        assertEquals(1, records<KKCRecordFragment>(open(AssetsKKCActivity::class.java), 1).size)
        // The test reads the income page (type 0) of the chain KKC screen, where the whole 5 shows
        // as the single record's price.
        val income = records<com.velvotec.knoknok.mine.ui.assets.ChainRecordFragment>(open(com.velvotec.knoknok.mine.ui.assets.AssetsChainKKCActivity::class.java), 0)
        assertEquals(5, (income.single() as com.velvotec.knoknok.game.data.KKCTransactionsData).price)
    }

    @Test
    fun theTokenScreenInWithdrawModeSendsTheAppsKkcToTheWallet() {
        val me = signIn("13800003605")
        server.store().users[me.userId]!!.kkc = 10f
        wallet("0xa36e")
        // Loads the user's app wallet into GoldManager first, because the token screen in this
        // mode reads the balance from there.
        com.velvotec.knoknok.manger.GoldManager.getInstance().getWalletData()
        waitFor { com.velvotec.knoknok.manger.GoldManager.getInstance().mUserWalletData?.kkc == 10f }
        val screen = open(RechargeTokenActivity::class.java, android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), RechargeTokenActivity::class.java)
            .putExtra(RechargeTokenActivity.Is_POLYGON_TO_KKC, 1))
        screen.findViewById<EditText>(R.id.edit).setText("5")
        screen.findViewById<View>(R.id.btnOk).performClick()
        dialog(screen.supportFragmentManager, "RechargeTokenConfirmDialog").findViewById<View>(R.id.btnSure).performClick()
        waitFor { shown(screen.supportFragmentManager, "RechargeTokenSuccessStateDialog") != null }
        assertEquals(5f, server.store().users[me.userId]!!.kkc)
        waitFor { BlockchainManager.instanct.mWalletAssetsData?.kkc == 4.5f }
    }

    /** The rows of a record page ("type" 0 income, 1 spending) of an assets screen, once loaded. */
    private inline fun <reified F : Fragment> records(a: FragmentActivity, type: Int): List<Any?> {
        // Looks the page up each time it is called, not once. The fragment may not exist, or may
        // have no view, on the first pass.
        val page = { a.supportFragmentManager.fragments.firstOrNull { it is F && it.arguments?.getInt("type") == type && it.view != null } }
        // Returns only once the list has rows, so a caller that expects a single record or a count
        // never reads a list that is still loading.
        waitFor { page()?.requireView()?.findViewById<RecyclerView>(R.id.recycleview)?.let { (it.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() } == true }
        return (page()!!.requireView().findViewById<RecyclerView>(R.id.recycleview).adapter as BaseQuickAdapter<*, *>).data
    }

    @Test
    fun onChainSendNeedsTheMinimumAndAnAddressAndLeavesTheWallet() {
        val me = signIn("13800003604")
        server.store().users[me.userId]!!.kkc = 2000f
        wallet("0xa36d")
        val (_, transfer) = withdrawScreen()
        transfer.findViewById<EditText>(R.id.edit).setText("1500")
        transfer.findViewById<View>(R.id.btnOk).performClick()
        dialog(transfer.supportFragmentManager, "OrderConfirmDialog").findViewById<View>(R.id.tvConfirm).performClick()
        // Withdrawing 1500 leaves 1499.5 in the chain wallet, 0.5 less than sent, as with 5 and
        // 4.5 above.
        waitFor { BlockchainManager.instanct.mWalletAssetsData?.kkc == 1499.5f }
        val chain = open(com.velvotec.knoknok.mine.ui.assets.AssetsChainKKCActivity::class.java)
        chain.findViewById<View>(R.id.llSend).performClick()
        val send = follow(chain, com.velvotec.knoknok.game.ui.KKCChinaTransferActivity::class.java)
        send.findViewById<EditText>(R.id.edit).setText("500")
        send.findViewById<View>(R.id.btnOk).performClick()
        // Sending 500 is refused with the insufficient-balance text even though the wallet holds
        // 1499.5. The next try, 1200, passes the amount check.
        assertEquals(send.getString(R.string.insufficient_wallet_balance), toast())
        send.findViewById<EditText>(R.id.edit).setText("1200")
        send.findViewById<View>(R.id.btnOk).performClick()
        // 1200 passes the amount check, but with no address entered no confirm dialog opens.
        assertEquals(send.getString(R.string.enter_wallet_address), toast())
        assertNull(shown(send.supportFragmentManager, "OrderConfirmDialog"))
        send.findViewById<EditText>(R.id.eTAccount).setText("0xfriend")
        send.findViewById<View>(R.id.btnOk).performClick()
        dialog(send.supportFragmentManager, "OrderConfirmDialog").findViewById<View>(R.id.tvConfirm).performClick()
        // With an address, sending 1200 leaves 299.5 of the 1499.5.
        waitFor { shown(send.supportFragmentManager, "RechargeTokenSuccessStateDialog") != null && BlockchainManager.instanct.mWalletAssetsData?.kkc == 299.5f }
        // sending the network's own coin is limited by its balance (none here), not by the wallet's KKC
        val net = open(com.velvotec.knoknok.mine.ui.assets.AssetsChainOtherNetActivity::class.java)
        net.findViewById<View>(R.id.llSend).performClick()
        val coin = follow(net, com.velvotec.knoknok.game.ui.ChinaAssetTransferActivity::class.java).findViewById<EditText>(R.id.edit)
        coin.setText("5")
        // The coin screen clears an amount above the network coin's balance as it is typed. The
        // wallet holds none of that coin, so "5" leaves the field empty.
        assertEquals("", coin.text.toString())
    }

    @Test
    fun transferAboveTheBalanceIsRefusedWithTheAppsMessage() {
        val me = signIn("13800003602")
        server.store().users[me.userId]!!.kkc = 3f
        wallet("0xa36b")
        val (kkc, transfer) = withdrawScreen()
        val edit = transfer.findViewById<EditText>(R.id.edit)
        edit.setText("5")
        // The app balance is 3, so typing 5 shows the insufficient-balance toast at once and the
        // field is cleared. The next click then has no amount and opens no confirm dialog.
        assertEquals(transfer.getString(R.string.insufficient_wallet_balance), toast())
        assertEquals("", edit.text.toString())
        transfer.findViewById<View>(R.id.btnOk).performClick()
        assertNull(shown(transfer.supportFragmentManager, "OrderConfirmDialog"))
        assertEquals(3f, server.store().users[me.userId]!!.kkc)
        // topping up from a wallet that holds no KKC shows the empty-wallet notice instead
        waitFor { BlockchainManager.instanct.mWalletAssetsData?.kkc == 0f }
        kkc.findViewById<View>(R.id.llRecharge).performClick()
        dialog(kkc.supportFragmentManager, "PolygonEmptyDialog")
    }

    @Test
    fun secondDecimalPointInTheAmountIsRefused() {
        val me = signIn("13800003609")
        server.store().users[me.userId]!!.kkc = 10f
        wallet("0xa36f")
        val (_, transfer) = withdrawScreen()
        val edit = transfer.findViewById<EditText>(R.id.edit)
        edit.setText("1.")
        // a point typed after "1." is dropped and the amount can still be finished
        edit.text.append(".")
        assertEquals("1.", edit.text.toString())
        edit.text.append("5")
        assertEquals("1.5", edit.text.toString())
    }

    @Test
    fun kkcIsConvertedToGoldAndTooLittleForOneCoinIsRefused() {
        val me = signIn("13800003603")
        // 3000 KKC and 5000 gold beans are held, so an amount between the two separates a check
        // against KKC from one against beans.
        server.store().users[me.userId]!!.apply { kkc = 3000f; goldBean = 5000 }
        wallet("0xa36c")
        val assets = open(AssetsActivity::class.java)
        page<AssetsFragment>(assets).findViewById<View>(R.id.llKSC).performClick()
        val ksc = follow(assets, AssetsKSCActivity::class.java)
        ksc.findViewById<View>(R.id.llTokenRecharge).performClick()
        val convert = follow(ksc, com.velvotec.knoknok.mine.ui.assets.KKCToKSCActivity::class.java)
        waitFor { text(convert.window.decorView, R.id.tvExisting) == "3000" }
        val input = convert.findViewById<EditText>(R.id.etInput)
        input.setText("4000") // more than the KKC held, less than the gold beans
        // 4000 is more than the 3000 KKC held, so the button is disabled, even though the beans
        // would cover it.
        assertFalse(convert.findViewById<View>(R.id.btnOk).isEnabled)
        input.setText("10")
        convert.findViewById<View>(R.id.btnOk).performClick()
        // 10 KKC is not enough for one gold and is refused with the server's text.
        waitFor { toast() == "too little KKC for one gold" }
        input.setText("1000")
        convert.findViewById<View>(R.id.btnOk).performClick()
        // Converting 1000 of 3000 leaves 2000 and gives 1 gold, so here 1000 KKC buys one gold.
        waitFor { toast() == convert.getString(R.string.success) && text(convert.window.decorView, R.id.tvExisting) == "2000" }
        assertEquals(1, server.store().users[me.userId]!!.gold)
    }

    @Test
    fun walletCreatedOnTheSwitchScreenIsListedAndSwitchedTo() {
        signIn("13800003701")
        wallet("0xa37a")
        val assets = open(AssetsActivity::class.java)
        val tab = page<AssetsWalletFragment>(assets)
        tab.findViewById<View>(R.id.ivSwitch).performClick()
        val switch = follow(assets, WalletSwitchActivity::class.java)
        val list = switch.findViewById<RecyclerView>(R.id.recyclerView)
        // Only the wallet saved by wallet() is listed before a new one is created.
        waitFor { (list.adapter as BaseQuickAdapter<*, *>).data.size == 1 }
        switch.findViewById<View>(R.id.ivAdministrationWallet).performClick()
        dialog(switch.supportFragmentManager, "WalletManageDialog").findViewById<View>(R.id.tvAdd).performClick()
        dialog(switch.supportFragmentManager, "AddWalletDialog").findViewById<View>(R.id.llCreate).performClick()
        waitFor { toast() == switch.getString(R.string.success) && (list.adapter as BaseQuickAdapter<*, *>).data.size == 2 }
        // The created wallet is the saved Polygon key that is not the first address. Its address
        // is not known in advance.
        val added = BlockchainManager.instanct.saveWalletData!!.polygon!!.keys.first { it != "0xa37a" }
        val pos = (list.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as com.velvotec.knoknok.mine.data.WalletUsdtListData).address == added }
        row(list, pos).performClick()
        // Picking a row ends the switch screen and makes that wallet current.
        assertTrue(switch.isFinishing)
        assertEquals(added, BlockchainManager.instanct.currData!!.address)
        // A newly created wallet shows the backup prompt on the wallet tab, and the tab shows its
        // address shortened by getShowEthText.
        waitFor { text(tab, R.id.tvAddress) == StringUtil.getShowEthText(added) && tab.findViewById<View>(R.id.llBackup).visibility == View.VISIBLE }
        // switching back to the first wallet is kept on the device
        val again = open(WalletSwitchActivity::class.java).findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (again.adapter as BaseQuickAdapter<*, *>).data.size == 2 }
        row(again, (again.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as com.velvotec.knoknok.mine.data.WalletUsdtListData).address == "0xa37a" }).performClick()
        // The current address is read back from the saved JSON, not from the manager, so the
        // switch was written to storage.
        assertEquals("0xa37a", stored().currentAddress)
    }

    @Test
    fun aPolygonWalletsCoinInfoIsAboutMatic() {
        signIn("13800003702")
        wallet("0xa37e")
        val assets = open(AssetsActivity::class.java)
        page<AssetsWalletFragment>(assets).findViewById<View>(R.id.ivAptQa).performClick()
        val qa = dialog(assets.supportFragmentManager, "AssetsQaDialog")
        assertEquals(assets.getString(R.string.assets_what_is_matic), text(qa, R.id.tvDes))
    }

    /** The wallets as kept on the device. */
    private fun stored() = com.google.gson.Gson().fromJson(com.velvotec.common.utils.SpUtils.decodeString(BlockchainManager.SAVE_BLOCKCHAIN_NAME),
        com.velvotec.knoknok.login.data.BlockchainWalletSaveData::class.java)

    @Test
    fun mnemonicImportedOnTheSwitchScreenBecomesTheCurrentWalletAndABadOneIsRefused() {
        signIn("13800003704")
        wallet("0xa37d")
        val switch = open(WalletSwitchActivity::class.java)
        val list = switch.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (list.adapter as BaseQuickAdapter<*, *>).data.size == 1 }
        switch.findViewById<View>(R.id.ivAdministrationWallet).performClick()
        dialog(switch.supportFragmentManager, "WalletManageDialog").findViewById<View>(R.id.tvAdd).performClick()
        dialog(switch.supportFragmentManager, "AddWalletDialog").findViewById<View>(R.id.llMnemonic).performClick()
        val import = follow(switch, com.velvotec.knoknok.login.ui.KeyAndWordsActivity::class.java)
        import.findViewById<EditText>(R.id.etContent).setText("apple river stone")
        import.findViewById<View>(R.id.btnNext).performClick()
        // A three-word mnemonic is refused with the server's text, and no wallet is added to the
        // saved Polygon wallets.
        waitFor { toast() == "4000invalid mnemonic" }
        assertEquals(setOf("0xa37d"), BlockchainManager.instanct.saveWalletData!!.polygon.keys)
        val mine = "zebra amber bright candle dolphin eagle silver torch urban velvet window yellow"
        import.findViewById<EditText>(R.id.etContent).setText(mine)
        import.findViewById<View>(R.id.btnNext).performClick()
        waitFor { import.isFinishing }
        // A valid twelve-word mnemonic closes the import screen and becomes the current wallet.
        // Two Polygon wallets are then saved, and the still-open switch list shows both.
        assertEquals(mine, BlockchainManager.instanct.currData!!.mnemonic)
        assertEquals(2, BlockchainManager.instanct.saveWalletData!!.polygon.size)
        waitFor { (list.adapter as BaseQuickAdapter<*, *>).data.size == 2 }
    }

    @Test
    fun mnemonicIsVerifiedOnlyInTheRightOrder() {
        signIn("13800003702")
        wallet("0xa37b", backup = true)
        val assets = open(AssetsActivity::class.java)
        val tab = page<AssetsWalletFragment>(assets)
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.llBackup).visibility)
        tab.findViewById<View>(R.id.tvBackup).performClick()
        val backup = follow(assets, BackupMnemonicActivity::class.java)
        // The backup screen lists all twelve words.
        assertEquals(12, (backup.findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<*, *>).data.size)
        backup.findViewById<View>(R.id.llBackup).performClick()
        val verify = follow(backup, VerificationMnemonicActivity::class.java)
        val grid = verify.findViewById<RecyclerView>(R.id.recyclerView)
        val w = words.split(" ")
        // Rows are found by word in shufflledData, the verify screen's shuffled order, so each tap
        // hits the word it names whatever the shuffle did.
        fun tap(word: String) = row(grid, verify.shufflledData.indexOfFirst { it.content == word }).performClick()
        listOf(w[8], w[5], w[2]).forEach(::tap)
        verify.findViewById<View>(R.id.btnConfirm).performClick()
        // Words 8, 5 and 2 in that order fail, the screen stays open and the wallet still needs a
        // backup.
        assertEquals(verify.getString(R.string.fail), toast())
        assertFalse(verify.isFinishing)
        assertTrue(BlockchainManager.instanct.currData!!.needBackupMnemonic)
        listOf(w[8], w[5], w[2]).forEach(::tap) // taken back out of their slots
        // The same three words in ascending order pass. The flag is cleared both in the manager
        // and in the saved JSON, and the backup prompt is hidden.
        listOf(w[2], w[5], w[8]).forEach(::tap)
        verify.findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue(verify.isFinishing)
        assertFalse(BlockchainManager.instanct.currData!!.needBackupMnemonic)
        assertFalse(stored().polygon["0xa37b"]!!.needBackupMnemonic)
        waitFor { backup.isFinishing && tab.findViewById<View>(R.id.llBackup).visibility == View.GONE }
    }

    @Test
    fun switchingToANetworkWithoutAWalletCreatesOne() {
        signIn("13800003703")
        wallet("0xa37c")
        val assets = open(AssetsActivity::class.java)
        assets.findViewById<View>(R.id.ivSwitch).performClick()
        // The user has only a Polygon wallet, so choosing BSC creates a BSC wallet. That new
        // wallet is the only saved BSC entry, and it needs a backup.
        dialog(assets.supportFragmentManager, "SwitchNetDialog").findViewById<View>(R.id.llBsc).performClick()
        waitFor { shown(assets.supportFragmentManager, "SwitchNetDialog") == null }
        assertEquals(WalletType.BSC.value, BlockchainManager.instanct.walletType)
        val bsc = BlockchainManager.instanct.currData!!
        assertTrue(bsc.needBackupMnemonic)
        assertEquals(setOf(bsc.address), BlockchainManager.instanct.saveWalletData!!.bsc!!.keys)
    }

    /**
     * Opens the main screen and waits for its home fragment's view, which the profile and games
     * paths use.
     */
    private fun main(): MainActivity {
        val main = open(MainActivity::class.java)
        waitFor { main.homeFragment?.view != null }
        return main
    }

    @Test
    fun watchedAdEarnsGoldUntilTheDailyLimit() {
        val me = signIn("13800003901")
        val main = main()
        // The rewarded ad is a private field of MainActivity that is filled in later, so it is
        // read by reflection once it is not null.
        val field = MainActivity::class.java.getDeclaredField("mInterstitialAd").apply { isAccessible = true }
        waitFor { field.get(main) != null }
        (field.get(main) as com.smaato.sdk.rewarded.RewardedInterstitialAd).showAd()
        dialog(main.supportFragmentManager, "AdSuccessDialog").findViewById<View>(R.id.btnSign).performClick()
        waitFor { shown(main.supportFragmentManager, "AdSuccessDialog") == null }
        // One watched ad, confirmed in its dialog, gives 10 gold.
        assertEquals(10, server.store().users[me.userId]!!.gold)
        // Four more exchange rows of type 2 with the current time are added for this user.
        repeat(4) { server.store().exchanges.add(Backend.obj("userId", me.userId, "exchangeType", 2, "createTime", System.currentTimeMillis())) }
        (field.get(main) as com.smaato.sdk.rewarded.RewardedInterstitialAd).showAd()
        // Five exchange rows for this user must be present before the test checks the result.
        waitFor { server.store().exchanges.count { it["userId"] == me.userId } == 5 }
        // The pause gives a late reply time to arrive, and the following waitFor pass lets it be
        // handled, before the test asserts that nothing happened.
        Thread.sleep(300)
        waitFor { true }
        assertNull(shown(main.supportFragmentManager, "AdSuccessDialog"))
        // At the limit no dialog opens and the gold stays at 10.
        assertEquals(10, server.store().users[me.userId]!!.gold)
    }

    @Test
    fun goldPackWithoutAPlayPurchaseGivesNoGold() {
        val me = signIn("13800003301")
        server.store().users[me.userId]!!.gold = 7
        val assets = open(AssetsActivity::class.java)
        page<AssetsFragment>(assets).findViewById<View>(R.id.llKSC).performClick()
        val ksc = follow(assets, AssetsKSCActivity::class.java)
        ksc.findViewById<View>(R.id.llLegal).performClick()
        val sheet = dialog(ksc.supportFragmentManager, "RechargeSheetDialog")
        // The sheet shows the store's 7 gold, and the first-pack option is visible.
        waitFor { text(sheet, R.id.tvCoin) == "7" }
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.llFirst).visibility)
        row(sheet.findViewById(R.id.recycleView), 0).performClick()
        sheet.findViewById<View>(R.id.llFirst).performClick()
        Thread.sleep(300)
        waitFor { true }
        // With no purchase completed, no paid order exists for the user and the gold stays at 7.
        assertTrue(server.store().orders.values.none { it.userId == me.userId && it.paid })
        assertEquals(7, server.store().users[me.userId]!!.gold)
    }

    @Test
    fun vipWithoutAPlayPurchaseIsNotGranted() {
        val me = signIn("13800003401")
        val main = main()
        main.homeFragment!!.requireView().findViewById<View>(R.id.llMine).performClick()
        dialog(main.supportFragmentManager, MineSheetDialog.TAG).findViewById<View>(R.id.llVip).performClick()
        val vip = dialog(main.supportFragmentManager, "OpenVipDialog")
        vip.findViewById<View>(R.id.btnNext).performClick()
        Thread.sleep(300)
        waitFor { true }
        // The VIP dialog stays open, and VIP is not set in the store or in UserManager.
        assertTrue(shown(main.supportFragmentManager, "OpenVipDialog") != null)
        assertTrue(server.store().orders.values.none { it.userId == me.userId && it.paid })
        assertFalse(server.store().users[me.userId]!!.isVip)
        assertFalse(UserManager.getInstanct().isVip)
    }

    // Beans converted to KKC show in the records of both assets.
    @Test
    fun beansConvertedToKkcShowInTheRecordsOfBothAssets() {
        val me = signIn("13800003604")
        server.store().users[me.userId]!!.goldBean = 500
        wallet("0xa36d")
        val assets = open(AssetsActivity::class.java)
        page<AssetsFragment>(assets).findViewById<View>(R.id.llKSB).performClick()
        val ksb = follow(assets, com.velvotec.knoknok.mine.ui.assets.AssetsKSBActivity::class.java)
        ksb.findViewById<View>(R.id.llWithdrawal).performClick()
        val convert = follow(ksb, com.velvotec.knoknok.mine.ui.assets.KSBToKKCActivity::class.java)
        waitFor { text(convert.window.decorView, R.id.tvExisting) == "500" }
        convert.findViewById<EditText>(R.id.etInput).setText("100")
        convert.findViewById<View>(R.id.btnOk).performClick()
        waitFor { toast() == convert.getString(R.string.success) }
        // Reopens the beans screen to read its exchange records, where the 100 beans show as a
        // single row.
        val paid = records<com.velvotec.knoknok.mine.ui.RecordTradingFragment>(open(ksb.javaClass), 0) // the beans' exchange page
        assertEquals(100, (paid.single() as com.velvotec.knoknok.mine.data.ExchangeJournalData).goldBean)
        // The 100 beans show as one KKC income record with price 3600.
        assertEquals(3600, (records<KKCRecordFragment>(open(AssetsKKCActivity::class.java), 0).single() as com.velvotec.knoknok.game.data.KKCTransactionsData).price)
    }

    /** The games tab of the main screen (its first visit shows the economy announcement). */
    private fun games(): Pair<MainActivity, View> {
        val main = main()
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_party
        waitFor { main.gameFragment?.view != null }
        // The first visit to the games tab opens the announcement dialog. The test waits for it so
        // later dialogs are checked while it is up.
        dialog(main.supportFragmentManager, "EconomicUpAnnounDialog")
        return main to main.gameFragment!!.requireView()
    }

    @Test
    fun loginRewardIsTakenOnceAndUnfinishedTasksSayWhatToDo() {
        val me = signIn("13800003201")
        val (main, tab) = games()
        // The login task is shown with a 5 EKC reward, and the join task's progress reads 0/3.
        waitFor { tab.findViewById<View>(R.id.llLoginTask).visibility == View.VISIBLE && text(tab, R.id.tvJoinProgress) == "0/3" }
        assertEquals("5", text(tab, R.id.tvLoginEkc))
        tab.findViewById<View>(R.id.llLogin).performClick()
        // Claiming hides the login task and sets EKC to 5 on screen and in the store.
        waitFor { tab.findViewById<View>(R.id.llLoginTask).visibility == View.GONE && text(tab, R.id.tvEkc) == "5" }
        assertEquals(5f, server.store().users[me.userId]!!.ekc)
        tab.findViewById<View>(R.id.btnJoin).performClick()
        // Pressing join before the task is done only shows a hint, and the EKC stays at 5.
        assertEquals(main.getString(R.string.please_select_game), toast())
        assertEquals(5f, server.store().users[me.userId]!!.ekc)
    }

    @Test
    fun finishedSocialTaskIsClaimedFromTheTaskListOnlyOnce() {
        val peer = signIn("13800003202")
        val me = signIn("13800003203")
        // Three text matches (matchType 1) with the peer are put in the store for this user, so
        // the task with ruleTypeId 7 can be claimed.
        repeat(3) { server.store().matches[server.store().nextId()] = Store.Match().also { it.userId = me.userId; it.peerUserId = peer.userId; it.matchType = 1 } }
        val (main, tab) = games()
        tab.findViewById<View>(R.id.llEtc).performClick()
        dialog(main.supportFragmentManager, "EkcDialog").findViewById<View>(R.id.llCheckSocial).performClick()
        val tasks = dialog(main.supportFragmentManager, "EkcTaskDialog")
        val list = tasks.findViewById<RecyclerView>(R.id.rvEveryDay)
        val data = { (list.adapter as BaseQuickAdapter<*, *>).data.map { it as com.velvotec.knoknok.game.data.EkcTaskData } }
        waitFor { data().size == 3 }
        val pos = data().indexOfFirst { it.ruleTypeId == 7 }
        // A receiveStatus of 1 marks the task as claimable. After claiming, it becomes 2 and the
        // EKC becomes 10.
        assertEquals(1, data()[pos].receiveStatus)
        row(list, pos).findViewById<View>(R.id.llPrice).performClick()
        waitFor { toast() == main.getString(R.string.success) && data().getOrNull(pos)?.receiveStatus == 2 }
        assertEquals(10f, server.store().users[me.userId]!!.ekc)
        row(list, pos).findViewById<View>(R.id.llPrice).performClick()
        // A second click on the claimed task and a click on the task with ruleTypeId 6 add
        // nothing, so EKC stays at 10.
        row(list, data().indexOfFirst { it.ruleTypeId == 6 }).findViewById<View>(R.id.llPrice).performClick()
        Thread.sleep(300)
        waitFor { true }
        assertEquals(10f, server.store().users[me.userId]!!.ekc)
        // the reward shows in the EKC income records
        assertEquals(1, records<com.velvotec.knoknok.mine.ui.assets.EKCRecordFragment>(open(com.velvotec.knoknok.mine.ui.assets.AssetsEKCActivity::class.java), 0).size)
    }

    /** Games tab → first game's details → its match page's start button → the match screen. */
    private fun matchScreen(start: Int): com.velvotec.knoknok.game.ui.GameMatchActivity {
        val (main, tab) = games()
        val grid = tab.findViewById<RecyclerView>(R.id.allGameRecyclerview)
        // The test waits until the games grid holds three games. Its first game is expected to be
        // Fruit Ninja.
        waitFor { (grid.adapter as BaseQuickAdapter<*, *>).data.size == 3 }
        row(grid, 0).performClick()
        val details = follow(main, com.velvotec.knoknok.game.ui.GameDetailsActivity::class.java)
        waitFor { text(details.window.decorView, R.id.tvName) == "Fruit Ninja" }
        page<com.velvotec.knoknok.game.ui.GameMatchFragment>(details).findViewById<View>(start).performClick()
        return follow(details, com.velvotec.knoknok.game.ui.GameMatchActivity::class.java)
    }

    /** Lets the match screen's countdown and progress animations run. */
    private fun runClock(until: () -> Boolean) = waitFor(20) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); until()
    }

    /**
     * Reads the match screen's started-for-result intents until one targets GameActivity, or
     * returns null when there are none left.
     */
    private fun gameStarted(match: Activity) = generateSequence { org.robolectric.Shadows.shadowOf(match).nextStartedActivityForResult }
        .map { it.intent }.firstOrNull { it.component?.className == com.velvotec.knoknok.game.ui.GameActivity::class.java.name }

    @Test
    fun duelIsMatchedPlayedAndWonAgainstThePeersScore() {
        signIn("13800003101")
        val me = signIn("13800003102")
        server.store().users[me.userId]!!.ekc = 20f
        val match = matchScreen(R.id.llDuleStart)
        val shadow = org.robolectric.Shadows.shadowOf(match)
        var play: android.content.Intent? = null
        // Starting the duel costs 10 of the 20 EKC before the game screen opens.
        runClock { gameStarted(match)?.also { play = it } != null }
        assertEquals(10f, server.store().users[me.userId]!!.ekc)
        val game = Robolectric.buildActivity(com.velvotec.knoknok.game.ui.GameActivity::class.java, play).setup().also { opened += it }.get()
        val web = game.findViewById<android.webkit.WebView>(R.id.webView)
        (org.robolectric.Shadows.shadowOf(web).getJavascriptInterface("gameInterface") as com.velvotec.knoknok.game.GameJava)
            .onGameStateChange("""{"type":5,"data":{"score":50}}""")
        dialog(game.supportFragmentManager, "GameEndDialog").findViewById<View>(R.id.btnOk).performClick()
        assertTrue(game.isFinishing)
        val result = org.robolectric.Shadows.shadowOf(game)
        // Passes the finished game screen's result code and intent back to the match screen, as a
        // returning screen would.
        shadow.receiveResult(play, result.resultCode, result.resultIntent)
        runClock { text(match.window.decorView, R.id.tvResult) == match.getString(R.string.congratulations_on_your_win) }
        // Winning brings the EKC from 10 to 28.
        assertEquals(28f, server.store().users[me.userId]!!.ekc)
    }

    @Test
    fun practiceWithoutEnoughEkcIsRefusedWithTheServersMessage() {
        signIn("13800003103")
        val me = signIn("13800003104")
        val match = matchScreen(R.id.llExerciseStart)
        // With 0 EKC, practice is refused with the server's text and no game screen is started.
        runClock { toast() == "not enough EKC" }
        assertNull(gameStarted(match))
        assertEquals(0f, server.store().users[me.userId]!!.ekc)
    }
}
