/*
 * Exercises the party room's host tools and mini-game flow under Robolectric, against the test
 * server and its in-memory store. Each test sets up users, gold and parties by writing to the
 * store or posting straight to the backend. It then opens AudioGameActivity and clicks through
 * dialogs, which it finds by fragment tag. Finally it checks both the widgets and what party-info
 * reports. The SUD engine never runs: its state callbacks are invoked through GameManager's
 * private listener. Gold that the app itself checks is set in the store and then reloaded into
 * GoldManager, so the server and the app agree before a test acts.
 */
package com.velvotec.knoknok

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.velvotec.knoknok.bean.user.User
import com.velvotec.knoknok.manger.GameManager
import com.velvotec.knoknok.manger.GoldManager
import com.velvotec.knoknok.party.data.PartyType
import com.velvotec.knoknok.party.game.AudioGameActivity
import com.velvotec.knoknok.party.ui.PartyThemeFragment
import com.velvotec.knoknok.party.ui.ShopActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * Party extras in the audio/game room: capsule machine (Google Play never pays here), boost,
 * host settings, a SUD mini-game (the test plays the engine's reports), agent top-up,
 * clearing one's own gold beans.
 */
class PartyHostAndGamesTest : AppTest() {

    /** The game manager outlives a test (one process runs them all): no ready player carries over. */
    @org.junit.Before
    fun noReadyPlayers() = GameManager.getInstance().readyUserMap.clear()

    /** A call to the backend as [u] (set-up and checks of party state the store does not hold). */
    private fun api(u: User, path: String, body: String = "{}"): JsonObject {
        // Posts the body as JSON with the user's token header and parses the whole response
        // envelope. It reads inputStream, so an HTTP error status throws instead of returning
        // JSON.
        val conn = java.net.URL(server.baseUrl() + path).openConnection() as java.net.HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.setRequestProperty("token", u.token)
        conn.outputStream.use { it.write(body.toByteArray()) }
        return JsonParser.parseString(conn.inputStream.reader().readText()).asJsonObject
    }

    /**
     * Only the data object of party-info is returned; tests compare it with the UI to see what the
     * server actually stored.
     */
    private fun info(u: User, id: Int) = api(u, "party/party-rest/party-info", """{"partyId":$id}""")["data"].asJsonObject

    /** A started party of [host] (type 1 audio, 3 game). */
    private fun party(host: User, type: Int = 1, extra: String = "") =
        api(host, "party/party-rest/save-party", """{"name":"Fun","notice":"","partyType":$type,"performType":1$extra}""")["data"].asInt

    /**
     * Reads the store directly, so the balance is the server's own, with no app round trip; the !!
     * fails at once for a user the store does not hold.
     */
    private fun gold(u: User) = server.store().users[u.userId]!!.gold

    /** The room as a party row opens it, once the server has let the user in. */
    private fun room(u: User, id: Int): AudioGameActivity {
        // The permissions are granted before launch, so the room finds them already held when it
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // The intent carries only partyId, the same extra a party row passes.
        val a = launch(AudioGameActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AudioGameActivity::class.java).putExtra("partyId", id)).get()
        // Both conditions are needed before any click: the activity has loaded its party info, and
        // the server has recorded the user as inside this party.
        waitFor { a.mPartyInfoData != null && server.store().users[u.userId]!!.partyId == id }
        return a
    }

    private fun dialog(a: FragmentActivity, tag: String): View {
        // Waits until the tag names a DialogFragment whose view exists; a fragment that is added
        // but not yet created does not count.
        waitFor { (a.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view != null }
        return (a.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    /**
     * Unlike dialog, this does not wait: it is false when no fragment has the tag, the fragment is
     * not a DialogFragment, or it has already been removed.
     */
    private fun shown(a: FragmentActivity, tag: String) = (a.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.isAdded == true

    /**
     * Prefers the text ShadowToast recorded; when that is null or empty, it falls back to the
     * message TextView of the toast's own view. The result is null when no toast has been shown.
     */
    private fun toast() = ShadowToast.getLatestToast()?.let { t -> ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() }
        ?: t.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() }

    private fun View.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * Items with no content are dropped, so only text entries of the chat adapter are compared.
     */
    private fun chat(a: AudioGameActivity) = a.chatMultipleItemAdapter.data.mapNotNull { it.content }

    private fun settings(a: AudioGameActivity): View {
        // The settings sheet opens from the iv_pay button.
        a.findViewById<View>(R.id.iv_pay).performClick()
        return dialog(a, "PartySettingDialog")
    }

    private fun row(list: RecyclerView, i: Int): View {
        waitFor {
            // With no real window the list may have zero size and bind no rows; once the adapter
            // holds the position, a forced 1080×1920 measure and layout makes the holder exist. If
            // the adapter never reaches i+1 items, the wait cannot succeed.
            if (list.findViewHolderForAdapterPosition(i) == null && list.adapter!!.itemCount > i) { // lay out a list drawn in no space
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 1920)
            }
            list.findViewHolderForAdapterPosition(i) != null
        }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Plays the SUD engine reporting a state of the loaded game to the app. */
    private fun engineReports(state: String) {
        // gameListener is private, so reflection reads it from the GameManager singleton; the call
        // passes a null handle and "{}" as the state data, which is what the app then receives as
        // the engine's report.
        val f = GameManager::class.java.getDeclaredField("gameListener").apply { isAccessible = true }
        (f.get(GameManager.getInstance()) as tech.sud.mgp.core.ISudFSMMG).onGameStateChange(null, state, "{}")
    }

    private fun wallet(u: User, gold: Int) {
        // Sets the balance in the store first, then makes GoldManager refetch it, and waits until
        // the cached wallet shows the same amount; the app's own gold checks read that cache.
        server.store().users[u.userId]!!.gold = gold
        GoldManager.getInstance().getWalletData()
        waitFor { GoldManager.getInstance().mUserWalletData?.gold == gold }
    }

    @Test
    fun hostBoostsThePartyWithGoldAndTooLittleGoldIsRefused() {
        val me = signIn("13800002501")
        // 150 gold covers one boost but not two: the first leaves 50, and the second must then be
        // refused.
        server.store().users[me.userId]!!.gold = 150
        val id = party(me)
        val room = room(me, id)
        fun boost() {
            room.findViewById<View>(R.id.iv_speed).performClick()
            // A boost takes two steps: choose in the speed sheet, then confirm in the separate
            // confirm sheet.
            dialog(room, "PartySpeedDialog").click(R.id.btnNext)
            dialog(room, "PartyConfirmSpeedDialog").click(R.id.rlConfirm)
        }
        boost()
        // 150 − 100 = 50, and the success toast must appear in the same wait.
        waitFor { gold(me) == 50 && toast() == room.getString(R.string.success) }
        // The server now marks the party as in exposure.
        assertEquals(1, info(me, id)["inExposure"].asInt)
        boost()
        // The refusal text is the server's message, shown as a toast.
        waitFor { toast() == "not enough gold for an exposure boost" }
        // Being refused also opens the recharge sheet; waiting for its view is the check.
        dialog(room, "RechargeSheetDialog")
        assertEquals(50, gold(me))
    }

    @Test
    fun capsuleMachineOpensTheGooglePlayOfferButAnUnpaidOrderGrantsNothing() {
        val host = signIn("13800002401")
        val id = party(host)
        val me = signIn("13800002402")
        // With no gold, nothing can be paid for from the balance.
        server.store().users[me.userId]!!.gold = 0
        val room = room(me, id)
        // The capsule machine dialog shows on its own when the room opens; no click opens it.
        dialog(room, "PartyCapsuleMachineDialog").click(R.id.btnSign)
        // Advances the main looper's clock by three seconds, so delayed posts run; after that the
        // spree dialog has replaced the capsule dialog.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        val spree = dialog(room, "PartySpreeDialog")
        assertFalse(shown(room, "PartyCapsuleMachineDialog"))
        // The spree sheet lists three offers once its list has loaded.
        waitFor { spree.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 3 }
        spree.click(R.id.btnSign)
        // The condition is already true, so the asserts below see the state after this one pass of
        // waitFor: the spree sheet is still up and nothing has been granted.
        waitFor { true }
        assertTrue(shown(room, "PartySpreeDialog"))
        assertEquals(View.VISIBLE, room.findViewById<View>(R.id.ivAward).visibility)
        // No order of this user is marked paid, so the gold and the lottery-hisotry flag below
        // must be unchanged.
        assertTrue(server.store().orders.values.none { it.userId == me.userId && it.paid })
        assertEquals(0, gold(me))
        assertFalse(api(me, "party/party-rest/lottery-hisotry")["data"].asBoolean)
    }

    @Test
    fun hostEditsDetailsMicModeAndMicCount() {
        val me = signIn("13800002601")
        val id = party(me)
        val room = room(me, id)
        // A new audio party starts with ten mic slots.
        waitFor { room.audioAdapter!!.data.size == 10 }
        val set = settings(room)
        set.click(R.id.llEditDel)
        val edit = dialog(room, "PartyEditDetailsDialog")
        edit.findViewById<EditText>(R.id.etTitle).setText("Friday night")
        // An empty notice blocks the save, so the edit dialog stays shown; the second save with a
        // notice goes through.
        edit.findViewById<EditText>(R.id.etPartyNotice).setText("")
        edit.click(R.id.btnSave)
        assertTrue(shown(room, "PartyEditDetailsDialog"))
        edit.findViewById<EditText>(R.id.etPartyNotice).setText("Be kind")
        edit.click(R.id.btnSave)
        // The saved notice is also posted into the room's chat.
        waitFor { info(me, id)["partyName"].asString == "Friday night" && "Be kind" in chat(room) }
        assertEquals("Be kind", info(me, id)["notice"].asString)

        set.click(R.id.llMicSet)
        val mic = dialog(room, "PartySettingMicDialog")
        // Choosing invite mode shows as the mic_invite label and is stored as performType 3.
        mic.click(R.id.llInvite)
        mic.click(R.id.btnSave)
        waitFor { room.findViewById<TextView>(R.id.tv_mic_type).text == room.getString(R.string.mic_invite) }
        assertEquals(3, info(me, id)["performType"].asInt)

        set.click(R.id.llMicCount)
        val count = dialog(room, "PartyMicCountDialog")
        // Row 0 of the count sheet is five mics: the room drops from 10 slots to 5 and the server
        // stores indexCount 5.
        row(count.findViewById(R.id.recyclerView), 0).performClick()
        count.click(R.id.btnNext)
        waitFor { room.audioAdapter!!.data.size == 5 && !shown(room, "PartyMicCountDialog") }
        assertEquals(5, info(me, id)["indexCount"].asInt)
    }

    @Test
    fun micCountNextWithoutAPickKeepsTheRoomsCount() {
        val me = signIn("13800002606")
        // extra begins with a comma, so it goes into the save-party JSON object as one more field,
        // here 15 mics.
        val id = party(me, extra = ""","indexCount":15""")
        val room = room(me, id)
        waitFor { room.audioAdapter!!.data.size == 15 }
        settings(room).click(R.id.llMicCount)
        dialog(room, "PartyMicCountDialog").click(R.id.btnNext) // nothing picked: the sheet starts on the room's own count
        waitFor { !shown(room, "PartyMicCountDialog") }
        // Both the server and the seat list keep 15, so Next without a pick sends no smaller
        // count.
        assertEquals(15, info(me, id)["indexCount"].asInt)
        assertEquals(15, room.audioAdapter!!.data.size)
    }

    @Test
    fun hostLocksThePartyWithAFourDigitPasswordAndUnlocksIt() {
        val me = signIn("13800002602")
        val id = party(me)
        val room = room(me, id)
        val set = settings(room)
        set.click(R.id.llLock)
        val lock = dialog(room, "DialogPartySetLockBinding")
        // Three digits are refused; the lock dialog stays and the server still reports no
        // password.
        lock.findViewById<EditText>(R.id.etInput).setText("123")
        lock.click(R.id.btnNext)
        // The condition is already true; the pass only lets queued work run before isPassword is
        // read.
        waitFor { true }
        assertEquals(0, info(me, id)["isPassword"].asInt)
        lock.findViewById<EditText>(R.id.etInput).setText("1234")
        lock.click(R.id.btnNext)
        // A four-digit password closes the dialog and posts host_lock_room into the chat.
        waitFor { !shown(room, "DialogPartySetLockBinding") && room.getString(R.string.host_lock_room) in chat(room) }
        assertEquals(1, info(me, id)["isPassword"].asInt)
        // On a locked party the same lock button opens the cancel dialog rather than the password
        // entry.
        set.click(R.id.llLock)
        dialog(room, "PartyLockCancelDialog").click(R.id.btnNext)
        waitFor { !shown(room, "PartyLockCancelDialog") && room.getString(R.string.host_unlock_room) in chat(room) }
        assertEquals(0, info(me, id)["isPassword"].asInt)
    }

    @Test
    fun hostStartsAPartyGameWithAnEntryFeeAndEndsIt() {
        val me = signIn("13800002604")
        val id = party(me)
        val room = room(me, id)
        settings(room).click(R.id.llGame)
        // Row 0 of the game list is the game whose zegoGameId is checked below; fee row 1 is an
        // entry price of 20 gold.
        row(dialog(room, "PartySetGameDialog").findViewById(R.id.recycleView), 0).performClick()
        val fee = dialog(room, "GameSetGoldCountPartyDialog")
        row(fee.findViewById(R.id.recyclerView), 1).performClick()
        fee.click(R.id.btnNext)
        // Switching to a game turns the room into PartyType.GAME, and the server reports partyType
        // 3.
        waitFor { room.mPartyType == PartyType.GAME && !shown(room, "GameSetGoldCountPartyDialog") }
        val game = info(me, id)
        assertEquals(3, game["partyType"].asInt)
        assertEquals(20, game["gamePrice"].asInt)
        assertEquals(1461227817776713818L, game["zegoGameId"].asLong)
        // Game mode shows eight seats and puts one child, the game's view, into gameFL.
        assertEquals(8, room.gameAudioAdapter!!.data.size)
        assertEquals(1, room.findViewById<ViewGroup>(R.id.gameFL).childCount)
        val set = settings(room)
        // While a game runs, theme and background settings only answer with their "not supported"
        // toasts.
        set.click(R.id.llThemeSet)
        assertEquals(room.getString(R.string.no_support_theme_set), toast())
        set.click(R.id.llBgSet)
        assertEquals(room.getString(R.string.no_support_bg_set), toast())

        // Ending the game restores an audio party: type 1, ten seats and an empty game stage.
        room.findViewById<View>(R.id.ivEndGame).performClick()
        waitFor { room.mPartyType == PartyType.AUDIO }
        assertEquals(1, info(me, id)["partyType"].asInt)
        assertEquals(10, room.audioAdapter!!.data.size)
        assertEquals(0, room.findViewById<ViewGroup>(R.id.gameFL).childCount)
    }

    @Test
    fun hostAppliesAnOwnedThemeFromTheShopAndAPickedBackground() {
        val me = signIn("13800002605")
        // Theme 202 is put in the user's bought items, so it appears in the bag without a
        // purchase.
        server.store().users[me.userId]!!.shopBought.add(202)
        val id = party(me)
        val room = room(me, id)
        val set = settings(room)
        set.click(R.id.llThemeSet)
        // Theme settings start ShopActivity; Robolectric only records the intent, so the test
        // launches it itself, and does the same for the bag opened from tvMy.
        val shopIntent = shadowOf(room).nextStartedActivity
        val shop = launch(ShopActivity::class.java, shopIntent).get()
        shop.findViewById<View>(R.id.tvMy).performClick()
        val bag = launch(ShopActivity::class.java, shadowOf(shop).nextStartedActivity).get()
        waitFor { bag.supportFragmentManager.fragments.any { it is PartyThemeFragment && it.view != null } }
        val themes = bag.supportFragmentManager.fragments.first { it is PartyThemeFragment } as PartyThemeFragment
        waitFor { themes.partyThemeAdapter?.data?.isNotEmpty() == true } // the bag's themes, not the empty view in row 0
        // On an owned theme, llBuy applies it; both the server and the room's view model must then
        // show theme 202.
        row(themes.requireView().findViewById(R.id.recycleView), 0).findViewById<View>(R.id.llBuy).performClick()
        waitFor { info(me, id)["themeId"].asInt == 202 && room.mViewModel.partyInfoData?.themeId == 202 }

        set.click(R.id.llBgSet)
        val pick = shadowOf(room).nextStartedActivity
        // Background settings start a system picker with ACTION_PICK; the test answers it with a
        // file Uri.
        assertEquals(Intent.ACTION_PICK, pick.action)
        val png = java.io.File(room.cacheDir, "bg.png")
        // Writes the embedded image bytes to bg.png in the cache, so there is a real file to
        // return as the picked image.
        png.writeBytes(java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="))
        shadowOf(room).receiveResult(pick, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(png)))
        // The server stores the upload under its files/ path, and the view model holds the same
        // URL.
        waitFor { info(me, id)["background"].asString.let { it.startsWith(server.baseUrl() + "files/") && it == room.mViewModel.partyInfoData?.background } }
    }

    @Test
    fun playerPaysTheGameEntryFeeWhenReadyAndTooLittleGoldSendsThemToTopUp() {
        val host = signIn("13800002701")
        // Type 3 is a game party; indexCount 8 matches the eight game seats checked below.
        val id = party(host, 3, ""","indexCount":8""")
        // Sets the game and its entry fee of 20 gold through the backend, before the member
        // enters.
        api(host, "game/game-rest/save-game", """{"partyId":$id,"gold":20,"zegoGameId":"1461227817776713818"}""")
        val me = signIn("13800002702")
        // 10 gold is less than the 20 fee, so the first ready must fail.
        wallet(me, 10)
        val room = room(me, id)
        val stage = room.findViewById<ViewGroup>(R.id.gameFL)
        // The stage must hold exactly GameManager's own game view, so the game has loaded before
        // the engine reports.
        waitFor { stage.childCount == 1 && stage.getChildAt(0) == GameManager.getInstance().game?.gameView }
        assertEquals(8, room.gameAudioAdapter!!.data.size)

        engineReports("mg_common_self_click_ready_btn")
        // Confirming with 10 of 20 gold opens the recharge sheet, takes no gold and readies no
        // one.
        dialog(room, "JoinGameSureDialog").click(R.id.btnNext)
        dialog(room, "RechargeSheetDialog")
        assertEquals(10, gold(me))
        assertEquals(emptyMap<String, Boolean>(), GameManager.getInstance().readyUserMap)

        wallet(me, 100)
        engineReports("mg_common_self_click_ready_btn")
        waitFor { shown(room, "JoinGameSureDialog") }
        val sure = dialog(room, "JoinGameSureDialog")
        // With 100 gold the confirm sheet's title names the 20-gold fee.
        assertTrue(sure.findViewById<TextView>(R.id.tvTitle).text.contains("20"))
        sure.click(R.id.btnNext)
        waitFor { GameManager.getInstance().readyUserMap[me.userId.toString()] == true }
        // 100 − 20 = 80 after the player is marked ready.
        assertEquals(80, gold(me))
        assertEquals("20", room.findViewById<TextView>(R.id.tvGameGold).text.toString())

        // Cancelling the join clears the ready map and resets the shown game gold to "0".
        engineReports("mg_common_self_click_cancel_join_btn")
        waitFor { GameManager.getInstance().readyUserMap.isEmpty() && room.findViewById<TextView>(R.id.tvGameGold).text.toString() == "0" }
    }

    @Test
    fun aFreeGameReadiesThePlayerWithoutAskingForGold() {
        val host = signIn("13800002703")
        val id = party(host, 3, ""","indexCount":8""")
        // A gold of 0 makes the game free.
        api(host, "game/game-rest/save-game", """{"partyId":$id,"gold":0,"zegoGameId":"1468180338417074177"}""")
        val me = signIn("13800002704")
        wallet(me, 0)
        val room = room(me, id)
        val stage = room.findViewById<ViewGroup>(R.id.gameFL)
        waitFor { stage.childCount == 1 && stage.getChildAt(0) == GameManager.getInstance().game?.gameView }
        engineReports("mg_common_self_click_ready_btn")
        // With no fee, the ready report readies the player at once: no confirm sheet opens and the
        // balance stays 0.
        waitFor { GameManager.getInstance().readyUserMap[me.userId.toString()] == true }
        assertFalse(shown(room, "JoinGameSureDialog"))
        assertEquals(0, gold(me))
    }

    @Test
    fun agentTopsUpGoldForAnotherUserInThePartyAndTooLittleGoldIsRefused() {
        val host = signIn("13800002801")
        val id = party(host)
        // The host joins the party through the backend, so the online list shows the host for the
        // agent to pick.
        api(host, "party/party-rest/join-party", """{"partyId":$id}""")
        val me = signIn("13800002802")
        // Only an agent sees the llAgent option on another user's card; 500 gold is the agent's
        // balance.
        server.store().users[me.userId]!!.apply { agent = true; gold = 500 }
        server.store().users[host.userId]!!.gold = 0
        val room = room(me, id)
        room.findViewById<View>(R.id.ll_online_count).performClick()
        row(dialog(room, "PartyOnlineUserDialog").findViewById(R.id.recycleView), 0).performClick()
        val card = dialog(room, "PartyUserInfoDialog")
        waitFor { card.findViewById<View>(R.id.llAgent).visibility == View.VISIBLE }
        card.click(R.id.llAgent)
        val topUp = dialog(room, "AgentTopUpDialog")
        // 600 is more than the agent's 500, so the server refuses and neither balance changes.
        topUp.findViewById<EditText>(R.id.etMoney).setText("600")
        topUp.click(R.id.btnNext)
        dialog(room, "AgentTopUpAffirmDialog").click(R.id.btnNext)
        waitFor { toast() == "not enough gold" }
        assertEquals(500, gold(me))
        assertEquals(0, gold(host))
        // Cancelling only closes the confirm step; the top-up dialog stays open for a second
        // amount.
        dialog(room, "AgentTopUpAffirmDialog").click(R.id.btnCancel)
        waitFor { !shown(room, "AgentTopUpAffirmDialog") }

        // 200 of 500 goes through: the agent keeps 300, the host goes from 0 to 200, and the
        // top-up dialog and user card both close.
        topUp.findViewById<EditText>(R.id.etMoney).setText("200")
        topUp.click(R.id.btnNext)
        dialog(room, "AgentTopUpAffirmDialog").click(R.id.btnNext)
        val done = dialog(room, "AgentTopUpSuccessDialog")
        assertTrue(done.findViewById<TextView>(R.id.tvMoney).text.contains("200"))
        waitFor { !shown(room, "AgentTopUpDialog") && !shown(room, "PartyUserInfoDialog") }
        assertEquals(300, gold(me))
        assertEquals(200, gold(host))
    }

    @Test
    fun seatedUserClearsOnlyTheirOwnGoldBeans() {
        val fan = signIn("13800004401")
        val guest = signIn("13800004402")
        val me = signIn("13800004403")
        // Only the fan has gold to send gifts.
        server.store().users[fan.userId]!!.gold = 1000
        val id = party(me)
        // Both the guest and the fan join the party, so the gifts go to users inside it.
        for (u in listOf(guest, fan)) api(u, "party/party-rest/join-party", """{"partyId":$id}""")
        // Five of gift 2 to the host and one to the guest give 50 and 10 beans, so one gift 2 is
        // worth 10 beans.
        api(fan, "party/party-rest/send-gift", """{"partyId":$id,"userId":${me.userId},"giftId":2,"amount":5}""")
        api(fan, "party/party-rest/send-gift", """{"partyId":$id,"userId":${guest.userId},"giftId":2,"amount":1}""")
        val room = room(me, id)
        // Seat 0 is the host, and it shows their 50 beans once the seats have loaded.
        waitFor { room.audioAdapter!!.data[0]?.goldBean == 50 }
        row(room.findViewById(R.id.audioRecyclerView), 0).findViewById<View>(R.id.llBean).performClick()
        dialog(room, "PartyBeanCleanDialog").click(R.id.tvClean)
        waitFor { room.audioAdapter!!.data[0]?.goldBean == 0 && !shown(room, "PartyBeanCleanDialog") }
        // online-user-income reports beans for the listed users in order: the host's are cleared
        // to 0 and the guest's 10 are untouched.
        val beans = api(me, "party/party-rest/online-user-income", """{"partyId":$id,"userIdList":[${me.userId},${guest.userId}]}""")["data"].asJsonArray
        assertEquals(listOf(0, 10), beans.map { it.asJsonObject["goldBean"].asInt })
    }
}
