/*
 * Robolectric tests that drive MainActivity against the test server through AppTest's helpers.
 * Each test signs in a phone number, and may first save a Polygon wallet in BlockchainManager or
 * switch notifications off. It then launches the main screen and checks which tab fragments and
 * start dialogs are shown, or what the server's store holds afterwards. reset runs before each
 * test and clears the manager's in-memory wallet and the store's version fields, and
 * forgetPartyJump runs after each test and drops the sticky bus event. The store and the wallet
 * must be set before main() launches, because every test reads the start dialogs right after
 * launch.
 */
package com.velvotec.knoknok

import android.app.NotificationManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.AppUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.velvotec.common.livedata.HiDataBus
import com.velvotec.knoknok.bean.user.User
import com.velvotec.knoknok.chat.ui.HomeFragment
import com.velvotec.knoknok.common.FCMService
import com.velvotec.knoknok.game.ui.HomeGameFragment
import com.velvotec.knoknok.login.data.GenerateWalletData
import com.velvotec.knoknok.login.data.WalletType
import com.velvotec.knoknok.main.ui.AppNotificationDialog
import com.velvotec.knoknok.main.ui.AppUpdateDialog
import com.velvotec.knoknok.main.ui.SelectNetDialog
import com.velvotec.knoknok.main.ui.SelectNetSureDialog
import com.velvotec.knoknok.manger.BlockchainManager
import com.velvotec.knoknok.meet.ui.MeetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Main shell (tabs, app update, notification permission, default chain network), leaving a party on start, push token. */
class MainShellTest : AppTest() {

    /** The wallet manager keeps the last wallet in memory beside the cleared storage; the server answers no newer version. */
    @Before
    fun reset() {
        // Reflection writes null into both named fields of the instanct singleton. Without it, a
        // wallet held in memory by an earlier test would hide the no-wallet path and its network
        // dialog.
        listOf("currWalletData", "mSaveWalletData").forEach {
            BlockchainManager::class.java.getDeclaredField(it).apply { isAccessible = true }.set(BlockchainManager.instanct, null)
        }
        // A version of 0 is below the app's own version code. The update test shows that an equal
        // version gives no dialog and one higher gives one, so other tests start without an update
        // offer, and forceUpdate 0 keeps a dialog dismissable.
        server.store().apply { currentVersion = 0; forceUpdate = 0 }
    }

    /** The jump to the party tab is sticky in the app-wide bus: no later main screen starts on it. */
    @After
    fun forgetPartyJump() {
        (HiDataBus::class.java.getDeclaredField("eventMap").apply { isAccessible = true }.get(null) as MutableMap<*, *>).remove("toPartyFragment")
    }

    /**
     * Launches the activity and makes one pass through waitFor with a condition that holds at
     * once, before the caller checks anything.
     */
    private fun main(): MainActivity = launch(MainActivity::class.java).get().also { waitFor { true } }

    /**
     * Saves a Polygon wallet whose address is "0x" and 40 digits, 42 characters in all. With a
     * saved wallet the start skips SelectNetDialog, as the first test checks.
     */
    private fun hasWallet() = BlockchainManager.instanct.saveData(WalletType.POLYGON.value, GenerateWalletData("0x" + "1".repeat(40), "", ""))

    /**
     * Robolectric's notification manager shadow then reports notifications as disabled, which is
     * the case where the start offers AppNotificationDialog.
     */
    private fun notificationsOff() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)

    /**
     * A fragment counts only if it is added and not hidden. Tab fragments that are switched away
     * from stay in the manager, so checking isInstance alone would match them.
     */
    private fun MainActivity.shown(cls: Class<out Fragment>) = supportFragmentManager.fragments.any { cls.isInstance(it) && it.isAdded && !it.isHidden }

    /**
     * Clicking the bottom navigation item is how a user switches tabs.
     */
    private fun MainActivity.tab(id: Int) { findViewById<View>(id).performClick(); waitFor { true } }

    /**
     * Returns null both when no fragment has the tag and when the fragment is still registered but
     * its Dialog is no longer showing.
     */
    private fun MainActivity.dialog(tag: String) = (supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.takeIf { it.dialog?.isShowing == true }

    /**
     * The condition stores the showing fragment in d, so the caller gets the same instance that
     * was seen. d!! depends on waitFor returning only after the condition held.
     */
    private fun MainActivity.waitDialog(tag: String): DialogFragment { var d: DialogFragment? = null; waitFor { dialog(tag)?.also { d = it } != null }; return d!! }

    /**
     * Clicks a view inside the dialog's own layout, then makes one waitFor pass so the click's
     * effects can run.
     */
    private fun DialogFragment.click(id: Int) { requireView().findViewById<View>(id).performClick(); waitFor { true } }

    /**
     * Used before checking that something did not appear, which gives the app time to show it if
     * it were going to.
     */
    private fun pause(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        // Each waitFor pass sleeps 20 ms, so the default 1500 ms is at most about 75 passes.
        while (System.currentTimeMillis() < end) waitFor { Thread.sleep(20); true }
    }

    /** The server's data for [path] called by [who] with the JSON [body], as that user's app would. */
    private fun post(who: User, path: String, body: String): JsonElement {
        // Calls the server directly, outside the app under test, to build state the app then finds
        // on start.
        val conn = java.net.URL(server.baseUrl() + path).openConnection() as java.net.HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        // The server identifies the caller by the token header, so each request acts as the user
        // who.
        conn.setRequestProperty("token", who.token)
        conn.outputStream.use { it.write(body.toByteArray()) }
        // Reads the "data" member of the response envelope. HttpURLConnection's inputStream throws
        // for an error status, so a failed call fails the test here.
        return JsonParser.parseString(conn.inputStream.reader().readText()).asJsonObject["data"]
    }

    /** A started party of [host] with [guests] inside. */
    private fun party(host: User, vararg guests: User): Int {
        // save-party answers with the new party's id in data.
        val id = post(host, "party/party-rest/save-party", """{"name":"Night","partyType":1}""").asInt
        (listOf(host) + guests).forEach { post(it, "party/party-rest/join-party", """{"partyId":$id}""") }
        // The host joins too, since the forEach goes over host plus guests.
        return id
    }

    /**
     * A partyId of 0 is what the tests read as being in no party.
     */
    private fun partyOf(u: User) = server.store().users[u.userId]!!.partyId

    @Test
    fun tabsSwitchAndKeepTheirScreensAcrossARebuild() {
        signIn("13800000701")
        hasWallet()
        // The controller is kept so that recreate() can rebuild this same activity later.
        val controller = launch(MainActivity::class.java)
        var main = controller.get().also { waitFor { true } }
        assertTrue(main.shown(HomeFragment::class.java))
        assertNull(main.dialog(SelectNetDialog.TAG)) // a wallet is there and notifications are on: no start dialogs
        assertNull(main.dialog(AppNotificationDialog.TAG))
        main.tab(R.id.navigation_meet)
        assertTrue(main.shown(MeetFragment::class.java))
        assertFalse(main.shown(HomeFragment::class.java))
        main.tab(R.id.navigation_party)
        assertTrue(main.shown(HomeGameFragment::class.java))
        assertFalse(main.shown(MeetFragment::class.java))
        main.tab(R.id.navigation_meet)
        assertTrue(main.shown(MeetFragment::class.java))
        assertFalse(main.shown(HomeGameFragment::class.java))
        // Destroys the activity and rebuilds it from saved state. The Meet tab, which was chosen
        // last, must still be the one shown.
        controller.recreate()
        main = controller.get().also { waitFor { true } }
        assertTrue(main.shown(MeetFragment::class.java))
        assertFalse(main.shown(HomeFragment::class.java))
        // Each tab fragment class appears exactly once, so restoring after the rebuild did not add
        // a second copy next to the restored one.
        listOf(HomeFragment::class.java, MeetFragment::class.java, HomeGameFragment::class.java).forEach { cls ->
            assertEquals(1, main.supportFragmentManager.fragments.count { cls.isInstance(it) })
        }
    }

    @Test
    fun aJumpToThePartyTabFromAnotherScreenAlsoSelectsItsTab() {
        signIn("13800000709")
        hasWallet()
        val main = main()
        // The event is sticky, so the already started MainActivity receives it. forgetPartyJump
        // removes it after the test so later launches don't start on the party tab.
        HiDataBus.with<String>("toPartyFragment").setStickyData("party")
        waitFor { true }
        assertTrue(main.shown(HomeGameFragment::class.java))
        // the bottom navigation follows the shown screen
        assertEquals(R.id.navigation_party, main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId)
    }

    @Test
    fun updateIsOfferedOnlyForANewerVersionAndAForcedOneCannotBeTouchedAway() {
        signIn("13800000702")
        hasWallet()
        val store = server.store()
        // The server's version equals the installed one, so no update may be offered. pause()
        // gives the dialog time to appear before the null check.
        store.currentVersion = AppUtils.getAppVersionCode()
        val same = main()
        pause()
        assertNull(same.dialog(AppUpdateDialog.TAG))
        // A version one above the app's code makes the server report a newer version, and
        // versionText is the text the dialog shows.
        store.currentVersion = AppUtils.getAppVersionCode() + 1
        store.versionText = "Faster matching"
        val newer = main().waitDialog(AppUpdateDialog.TAG)
        assertEquals("Faster matching", newer.requireView().findViewById<TextView>(R.id.text).text.toString())
        // A non-forced update dialog can be dismissed by touching outside it.
        assertTrue(shadowOf(newer.dialog).isCancelableOnTouchOutside)
        // "Later" removes the dialog fragment entirely, not just its window.
        newer.click(R.id.tvLater)
        assertFalse(newer.isAdded)
        // With forceUpdate 1, the next launch shows a dialog that touching outside cannot dismiss.
        store.forceUpdate = 1
        val forced = main().waitDialog(AppUpdateDialog.TAG)
        assertFalse(shadowOf(forced.dialog).isCancelableOnTouchOutside)
    }

    @Test
    fun notificationsOffAsksToTurnThemOnInTheAppsSettings() {
        signIn("13800000703")
        hasWallet()
        notificationsOff()
        val main = main()
        // Next leads to the system settings page of this app, where notifications can be turned
        // on.
        main.waitDialog(AppNotificationDialog.TAG).click(R.id.btnNext)
        // nextStarted gives the next intent that main started.
        val settings = nextStarted(main)!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The details-settings action takes a "package:" URI naming this app.
        assertEquals("package:${main.packageName}", settings.dataString)
        assertNull(main.dialog(AppNotificationDialog.TAG))
    }

    @Test
    fun withoutAWalletTheStartAsksForANetworkAndMakesItsWalletFirst() {
        signIn("13800000704")
        // With no wallet and notifications off, both start dialogs are due, and they must come one
        // after the other.
        notificationsOff()
        val main = main()
        val pick = main.waitDialog(SelectNetDialog.TAG)
        assertNull(main.dialog(AppNotificationDialog.TAG)) // the next start dialog waits its turn
        // The network is picked first, and rlSure confirms the choice.
        pick.click(R.id.llBsc)
        pick.click(R.id.rlSure)
        val sure = main.waitDialog(SelectNetSureDialog.TAG)
        // The confirmation title is the string resource formatted with the chosen network name
        // "BSC".
        assertEquals(main.getString(R.string.polygon_wallet_has_been_generated_by_default, "BSC"),
            sure.requireView().findViewById<TextView>(R.id.tvTitle).text.toString())
        // The wallet type now matches the pick, and the new wallet is flagged to need a mnemonic
        // backup.
        assertEquals(WalletType.BSC.value, BlockchainManager.instanct.walletType)
        assertTrue(BlockchainManager.instanct.currData!!.needBackupMnemonic)
        sure.click(R.id.rlSure)
        // Only after the network is confirmed does the notification dialog appear, and the network
        // dialog is gone by then.
        main.waitDialog(AppNotificationDialog.TAG)
        assertNull(main.dialog(SelectNetDialog.TAG))
    }

    @Test
    fun aPartyStillJoinedIsLeftOnStartAndClosedWhenItIsMine() {
        // Three users sign in. The last one, me, is the user the test expects the app to act as.
        val host = signIn("13800000705")
        val guest = signIn("13800000706")
        val me = signIn("13800000707")
        hasWallet()
        // All three are in host's party before the app starts.
        val theirs = party(host, guest, me)
        main()
        // Starting the app takes me out of the party, while host and guest stay in it.
        waitFor { partyOf(me) == 0 }
        assertEquals(theirs, partyOf(host))
        assertEquals(theirs, partyOf(guest))
        // This time me hosts and guest is inside.
        party(me, guest)
        main()
        // Starting again ends my own party, so the guest is out of it as well.
        waitFor { partyOf(guest) == 0 }
        assertEquals(0, partyOf(me))
    }

    @Test
    fun pushTokensFromTheSystemReachTheServerOnceLoggedIn() {
        val me = signIn("13800000708")
        hasWallet()
        // Creates the push service as the system would, before the app is logged in on screen.
        val push = Robolectric.setupService(FCMService::class.java)
        // A token that arrives before the main screen starts must still reach the server once it
        // does.
        push.onNewToken("token-at-install")
        main()
        waitFor { server.store().users[me.userId]!!.fcmToken == "token-at-install" }
        // A token renewed while the app runs is sent as well.
        push.onNewToken("token-renewed")
        waitFor { server.store().users[me.userId]!!.fcmToken == "token-renewed" }
    }
}
