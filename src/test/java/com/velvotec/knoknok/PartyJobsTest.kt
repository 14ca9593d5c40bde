/*
 * Robolectric tests of parties: browsing and joining them, passwords, parties that end, creating
 * and scheduling parties, appointments, mics, chat, room sheets and gifts. The other member of a
 * room is a Peer, a second ZegoExpressEngine logged into the same room id, which records the
 * broadcasts, custom commands and live stream ids that reach it. Tests wait on these records, on
 * the server's store and on the app's views. Server-side actions go through api as the chosen user
 * with a JSON body, and party() records each party it creates in made. After each test, leaveRooms
 * closes those parties and logs out every peer engine and the app's own engine, so no room carries
 * over.
 */
package com.velvotec.knoknok

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.velvotec.knoknok.bean.user.User
import com.velvotec.knoknok.main.ui.SplashActivity
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.manger.ZegoManager
import com.velvotec.knoknok.party.game.AudioGameActivity
import com.velvotec.knoknok.party.provider.HomePartyMultiAdapter
import com.velvotec.knoknok.party.ui.PartyActivity
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo
import im.zego.zegoexpress.entity.ZegoEngineProfile
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoUser
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Browse and join parties, create / schedule a party, appointments, take part in a room,
 * gifts. The other member of the room is played by a second Zego engine and the server's REST calls.
 */
class PartyJobsTest : AppTest() {

    /** A second user in the party room: its own Zego engine, recording what reaches it. */
    private inner class Peer(val user: User, val room: Int) : IZegoEventHandler() {
        /**
         * The text of every broadcast message; tests search it for substrings such as a chat line
         * or a "Type" field.
         */
        val messages = mutableListOf<String>()
        val commands = mutableListOf<String>()
        /**
         * Stream ids that are live now: added on ADD, removed on any other update.
         */
        val streams = mutableSetOf<String>()
        /**
         * Created with a default profile and this object as its event handler, so the overrides
         * below receive the room's events.
         */
        val engine: ZegoExpressEngine = ZegoExpressEngine.createEngine(ZegoEngineProfile(), this)

        init {
            // Joins the room named after the party id, as a user built by the app's ZegoManager;
            // isUserStatusNotify turns on join and leave events.
            engine.loginRoom("$room", ZegoManager.getInstance().createZegoUser(user.userId, user.userName ?: "", user.avatar ?: ""),
                ZegoRoomConfig().apply { isUserStatusNotify = true })
            // Kept so leaveRooms logs this engine out after the test.
            peers += engine
        }

        override fun onIMRecvBroadcastMessage(roomID: String?, messageList: ArrayList<ZegoBroadcastMessageInfo>?) {
            messageList?.forEach { messages += it.message }
        }

        override fun onIMRecvCustomCommand(roomID: String?, fromUser: ZegoUser?, command: String?) {
            commands += command!!
        }

        override fun onRoomStreamUpdate(roomID: String?, updateType: ZegoUpdateType?, streamList: ArrayList<ZegoStream>?, extendedData: JSONObject?) {
            streamList?.forEach { if (updateType == ZegoUpdateType.ADD) streams += it.streamID else streams -= it.streamID }
        }

        /**
         * Marks the mic index in the stream's extra info through the app's own encoder, then
         * publishes "<room>_<userId>"; for example room 7 and user 42 give "7_42", the same form
         * the tests expect from the app.
         */
        fun publish(index: Int) {
            engine.setStreamExtraInfo(ZegoManager.getInstance().streamExtraToJson(false, index), null)
            engine.startPublishingStream("${room}_${user.userId}")
        }
    }

    /**
     * Every peer engine made in a test, logged out in leaveRooms.
     */
    private val peers = mutableListOf<ZegoExpressEngine>()
    /**
     * Host and party id for each party made through party(), closed after the test.
     */
    private val made = mutableListOf<Pair<User, Int>>()

    @After
    fun leaveRooms() {
        // Parties are closed first, then the peers and the app's engine leave their rooms.
        made.forEach { (u, id) -> api(u, "party/party-rest/close-party", "partyId" to id) }
        peers.forEach { it.logoutRoom() }
        ZegoManager.getInstance().engine.logoutRoom()
    }

    /** A REST call of the server as [u]; returns the whole envelope. */
    private fun api(u: User, path: String, vararg kv: Pair<String, Any>): JsonObject {
        val conn = java.net.URL(server.baseUrl() + path).openConnection() as java.net.HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.setRequestProperty("token", u.token)
        // The pairs become one JSON object; a key given twice keeps its last value.
        conn.outputStream.use { it.write(Gson().toJson(mapOf(*kv)).toByteArray()) }
        // Returns the whole envelope, so tests can read "code" (4400 for a closed party) as well
        // as "data".
        return JsonParser.parseString(conn.inputStream.reader().readText()).asJsonObject
    }

    /** [host] creates a party (audio unless [type] says otherwise) and enters it, as the app's create does. */
    private fun party(host: User, name: String, type: Int = 1, vararg extra: Pair<String, Any>): Int {
        // Starts with 10 mics and class 1, then the extras; because mapOf keeps the last value of
        // a key, an extra "indexCount" to 2 leaves the party with 2 mics.
        val id = api(host, "party/party-rest/save-party", "name" to name, "partyType" to type, "indexCount" to 10, "clazzId" to 1, *extra)["data"].asInt
        // A scheduled party (one given appointmentTime) is not joined; any other party is joined
        // by its host at once.
        if (extra.none { it.first == "appointmentTime" }) api(host, "party/party-rest/join-party", "partyId" to id)
        made += host to id
        return id
    }

    private fun info(u: User, id: Int) = api(u, "party/party-rest/party-info", "partyId" to id)
    /**
     * The user's current party id in the store; 0 means the user is in no party.
     */
    private fun inParty(u: User) = server.store().users[u.userId]!!.partyId

    private fun grant() = shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Text of the latest toast: ShadowToast's recorded text when it is not empty, otherwise a
     * custom toast's message TextView.
     */
    private fun toast() = ShadowToast.getLatestToast()?.let { t -> ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() }
        ?: t.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() }

    /**
     * Drains the started intents until one targets cls; intents for other classes read in the same
     * round are consumed.
     */
    private fun started(from: Activity, cls: Class<*>): Intent {
        var found: Intent? = null
        waitFor { generateSequence { nextStarted(from) }.firstOrNull { it.component?.className == cls.name }?.also { found = it } != null }
        return found!!
    }

    private fun dialog(a: FragmentActivity, tag: String): View {
        waitFor { (a.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view != null }
        // Looks only in the activity's own manager, not in child managers, and lays the sheet out
        // at phone size before returning it.
        return (a.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView().also { layout(it) }
    }

    /**
     * Exact 1080 x 1920 px measure and layout, because Robolectric runs no layout pass for these
     * views.
     */
    private fun layout(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 1920)
    }

    private fun row(list: RecyclerView, position: Int): View {
        // Relays the list out each round, since a holder exists only for positions placed during
        // layout.
        waitFor { layout(list); list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** MainActivity on its Meet tab, reached from the launcher. */
    private fun meet(): MainActivity {
        // Permissions are granted before the splash screen, so no prompt appears.
        grant()
        val splash = launch(SplashActivity::class.java).get()
        val main = launch(MainActivity::class.java, started(splash, MainActivity::class.java)).get()
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_meet
        // Waits for the signed-in user's info and the Meet fragment's view.
        waitFor { UserManager.getInstanct().mUserInfoData != null && main.meetFragment?.view != null }
        return main
    }

    private fun room(id: Int): AudioGameActivity {
        grant()
        // Opens the room screen straight from a party id, the way a link or list tap passes it.
        return launch(AudioGameActivity::class.java, Intent().putExtra("partyId", id)).get()
    }

    private fun <T : Activity> follow(from: Activity, cls: Class<T>): T = Robolectric.buildActivity(cls, started(from, cls)).setup().get()

    @Test
    fun partyListShowsTheLivePartiesAndATapJoinsTheRightRoom() {
        val host = signIn("13800001901")
        val audio = party(host, "Audio night")
        val video = party(host, "Video night", 2)
        val me = signIn("13800001902")
        val main = meet()
        val list = main.meetFragment!!.requireView().findViewById<RecyclerView>(R.id.recycleView)
        val adapter = list.adapter as HomePartyMultiAdapter
        // Both new parties must be in the adapter's data before rows are looked up.
        waitFor { adapter.data.count { it.partyData?.partyId == audio || it.partyData?.partyId == video } == 2 }
        // A party's row is its index in the data plus headerLayoutCount; for example, with one
        // header, data index 0 is position 1.
        fun rowOf(id: Int) = row(list, adapter.headerLayoutCount + adapter.data.indexOfFirst { it.partyData?.partyId == id })
        assertEquals("Audio night", rowOf(audio).findViewById<TextView>(R.id.tvName).text.toString())
        rowOf(audio).performClick()
        follow(main, AudioGameActivity::class.java)
        // The audio party opens AudioGameActivity, and the store shows the user inside it.
        waitFor { inParty(me) == audio }
        // The host's peer joins the video room before the tap, so it is there to receive the chat
        // line.
        val peer = Peer(host, video)
        rowOf(video).performClick()
        // A type-2 party opens PartyActivity instead, and joining it moves the user out of the
        // audio party.
        val room = follow(main, PartyActivity::class.java)
        waitFor { inParty(me) == video && room.mViewModel.joinLiveData.value?.data == true }
        // a line typed in the video room reaches the room's other member
        room.mBinding.etInput.setText("hi video")
        room.mBinding.tvSend.performClick()
        waitFor { peer.messages.any { it.contains("hi video") } }
    }

    @Test
    fun aLockedPartyAsksThePasswordAndRefusesAWrongOne() {
        val host = signIn("13800001903")
        val id = party(host, "Locked", 1, "password" to "1234")
        val me = signIn("13800001904")
        val wrong = room(id)
        // A password-protected party asks for the password before joining.
        dialog(wrong, "PartyInputPswDialog").apply {
            findViewById<EditText>(R.id.etInput).setText("9999")
            findViewById<View>(R.id.btnNext).performClick()
        }
        // A wrong password closes the screen, shows the server's message and leaves the user
        // outside any party.
        waitFor { wrong.isFinishing }
        assertEquals("wrong password", toast())
        assertEquals(0, inParty(me))
        // A new screen with the right password joins the party.
        val right = room(id)
        dialog(right, "PartyInputPswDialog").apply {
            findViewById<EditText>(R.id.etInput).setText("1234")
            findViewById<View>(R.id.btnNext).performClick()
        }
        waitFor { inParty(me) == id }
    }

    @Test
    fun anEndedPartyAnswers4400AndTheAppLeaves() {
        val host = signIn("13800001905")
        val id = party(host, "Short one")
        val hostPeer = Peer(host, id)
        // The host's peer publishes on mic 0, so the app lists the host among its streams.
        hostPeer.publish(0)
        val me = signIn("13800001906")
        val inside = room(id)
        waitFor { inParty(me) == id && inside.streamList.any { it.liveUser.userId == host.userId } }
        api(host, "party/party-rest/close-party", "partyId" to id)
        // The party is closed through REST and the host stops publishing; the app's room screen
        // then finishes.
        hostPeer.engine.stopPublishingStream()
        waitFor { inside.isFinishing }
        // After closing, party-info answers code 4400.
        assertEquals(4400, info(me, id)["code"].asInt)
        val late = room(id)
        waitFor { late.isFinishing }
        // Entering later finishes at once and shows the app's closed-party toast.
        assertEquals(late.getString(R.string.party_close_taost), toast())
    }

    /** The party the host [me] scheduled, as the appointment list returns it. */
    private fun scheduled(me: User) = api(me, "party/party-rest/appointment-party-list", "pageIndex" to 1, "pageSize" to 10)["data"].asJsonArray

    /**
     * Local time now plus minutes, formatted "yyyy-MM-dd HH:mm:ss" and converted by the app's
     * TimeUtils.string2GmtString; gmt(60) is one hour from now.
     */
    private fun gmt(minutes: Int) = com.velvotec.knoknok.common.utils.TimeUtils.string2GmtString(
        com.blankj.utilcode.util.TimeUtils.millis2String(System.currentTimeMillis() + minutes * 60_000L, "yyyy-MM-dd HH:mm:ss"))

    private fun hotList(main: MainActivity): RecyclerView {
        val list = main.meetFragment!!.requireView().findViewById<RecyclerView>(R.id.recycleView)
        // Laying out row 0 makes sure the header exists; the hot list lives in that header.
        row(list, 0)
        return (list.adapter as HomePartyMultiAdapter).headerLayout!!.findViewById(R.id.hotRv)
    }

    private fun createDialog(main: MainActivity): View {
        main.meetFragment!!.requireView().findViewById<View>(R.id.rlCreate).performClick()
        val sheet = dialog(main, "PartyCreateDialog")
        // The sheet is returned only once its flex box holds six children.
        waitFor { sheet.findViewById<android.view.ViewGroup>(R.id.flexBox).childCount == 6 }
        return sheet
    }

    @Test
    fun aHostCreatesAnAudioPartyNowOpensItsRoomAndEndsIt() {
        val me = signIn("13800002001")
        val main = meet()
        val sheet = createDialog(main)
        // With no name, Next only shows the name hint toast.
        sheet.findViewById<View>(R.id.btnNext).performClick()
        assertEquals(main.getString(R.string.party_input_name_hint), toast())
        sheet.findViewById<EditText>(R.id.etNickname).setText("My party")
        sheet.findViewById<android.widget.RadioGroup>(R.id.radioGroup).check(R.id.btnAudio)
        sheet.findViewById<View>(R.id.btnNext).performClick()
        val intent = started(main, AudioGameActivity::class.java)
        val id = intent.getIntExtra("partyId", 0)
        // The party already exists on the server before its room screen is launched.
        val data = info(me, id)["data"].asJsonObject
        assertEquals("My party", data["partyName"].asString)
        assertEquals(1, data["partyType"].asInt)
        assertEquals(1, data["isOwner"].asInt)
        val r = launch(AudioGameActivity::class.java, intent).get()
        // The host's own stream shows up once the host is in the room.
        waitFor { inParty(me) == id && r.streamList.any { it.liveUser.userId == me.userId } }
        r.mBinding.ivClose.performClick()
        val end = dialog(r, "PartyEndAffirmDialog")
        // The room's owner gets end_party as the title of the close confirmation.
        assertEquals(r.getString(R.string.end_party), end.findViewById<TextView>(R.id.tvTitle).text.toString())
        end.findViewById<View>(R.id.rlConfirm).performClick()
        // Confirming ends the party, and party-info then answers 4400.
        waitFor { info(me, id)["code"].asInt == 4400 }
    }

    @Test
    fun aScheduledPartyIsCreatedEditedAndCancelled() {
        val me = signIn("13800002002")
        val main = meet()
        val sheet = createDialog(main)
        sheet.findViewById<EditText>(R.id.etNickname).setText("Later on")
        sheet.findViewById<View>(R.id.btnLater).performClick()
        // Later opens a plain platform dialog, reached through ShadowDialog; tv_finish confirms
        // the chosen time.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_finish).performClick()
        val done = dialog(main, "PartyCreateAppointmentSuccessDialog")
        assertEquals("Later on", done.findViewById<TextView>(R.id.tvTitle).text.toString())
        val id = scheduled(me)[0].asJsonObject["partyId"].asInt
        val time = scheduled(me)[0].asJsonObject["appointmentTime"].asString
        // sharing copies the party's link
        done.findViewById<View>(R.id.btnShare).performClick()
        assertEquals(com.velvotec.knoknok.common.ShareStringUtils.getPartyAppointmentShareLink(id),
            main.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        // Status 0 while the party has not started; after the host starts it, the status is 1.
        assertEquals(0, api(me, "party/party-rest/appointment-party-status", "partyId" to id)["data"].asInt)
        done.findViewById<View>(R.id.btnEdit).performClick()
        val edit = dialog(main, "PartyStartAppointmentSuccessDialog")
        edit.findViewById<EditText>(R.id.etNickname).setText("Renamed")
        edit.findViewById<View>(R.id.btnSave).performClick()
        waitFor { scheduled(me)[0].asJsonObject["name"].asString == "Renamed" }
        // the time is kept, to the minute the sheets show
        assertEquals(time.dropLast(2) + "00", scheduled(me)[0].asJsonObject["appointmentTime"].asString)
        // the hot list reloads on the change; from there the host cancels it
        val hot = hotList(main)
        waitFor { (hot.adapter as com.velvotec.knoknok.meet.adapter.MeetHotPartyAdapter).data.any { it.name == "Renamed" } }
        row(hot, 0).performClick()
        val start = dialog(main, "PartyStartAppointmentDialog")
        waitFor { start.findViewById<View>(R.id.btnEdit).visibility == View.VISIBLE }
        start.findViewById<View>(R.id.btnEdit).performClick()
        // Runs the transaction from the edit tap before the edit sheet is looked up.
        main.supportFragmentManager.executePendingTransactions()
        dialog(main, "PartyStartAppointmentSuccessDialog").findViewById<View>(R.id.btnCancel).performClick()
        // Cancelling removes the party from the host's appointment list.
        waitFor { scheduled(me).size() == 0 }
    }

    @Test
    fun aGuestSubscribesToAScheduledPartyAndCanTakeItBack() {
        val host = signIn("13800002101")
        // Scheduled one hour ahead; party() does not join it.
        val id = party(host, "Book me", 1, "appointmentTime" to gmt(60))
        val me = signIn("13800002102")
        val main = meet()
        val hot = hotList(main)
        waitFor { hot.adapter!!.itemCount > 0 }
        row(hot, 0).performClick()
        val sheet = dialog(main, "PartyStartAppointmentDialog")
        val book = sheet.findViewById<TextView>(R.id.btnAppointment)
        waitFor { book.visibility == View.VISIBLE }
        book.performClick()
        dialog(main, "PartyAppointmentSuccessDialog")
        // The guest's appointment list now contains this party.
        assertEquals(id, scheduled(me)[0].asJsonObject["partyId"].asInt)
        assertEquals(main.getString(R.string.already_made_appointment), book.text.toString())
        // A second tap on the same button withdraws the booking, and the label goes back to
        // appointment.
        book.performClick()
        waitFor { scheduled(me).size() == 0 && book.text.toString() == main.getString(R.string.appointment) }
    }

    @Test
    fun theHostStartsAScheduledPartyFromMyAppointments() {
        val me = signIn("13800002103")
        // Scheduled five minutes ahead, close enough to show start_immediately.
        val id = party(me, "Soon", 1, "appointmentTime" to gmt(5))
        val main = meet()
        createDialog(main).findViewById<View>(R.id.llSchedule).performClick()
        val mine = dialog(main, "PartyMyAppointmentDialog").findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { mine.adapter!!.itemCount > 0 }
        row(mine, 0).performClick()
        val start = dialog(main, "PartyStartAppointmentDialog").findViewById<TextView>(R.id.btnStart)
        waitFor { start.visibility == View.VISIBLE && start.text.toString() == main.getString(R.string.start_immediately) }
        start.performClick()
        val r = launch(AudioGameActivity::class.java, started(main, AudioGameActivity::class.java)).get()
        // The host enters the room with the HOST role, and the status below becomes 1.
        waitFor { inParty(me) == id && r.mRoleType == com.velvotec.knoknok.party.data.RoleType.HOST }
        assertEquals(1, api(me, "party/party-rest/appointment-party-status", "partyId" to id)["data"].asInt)
    }

    /** A member on the host's party, with the host (a peer) on mic 0. */
    private fun joined(host: User, me: () -> User, vararg extra: Pair<String, Any>): Triple<Peer, User, AudioGameActivity> {
        // me runs after the party exists and the host publishes on mic 0, so a caller can add its
        // own setup in between.
        val id = party(host, "Talk", 1, *extra)
        val peer = Peer(host, id)
        peer.publish(0)
        val u = me()
        val r = room(id)
        // Returns once the user is in the party and mic slot 0 holds the host.
        waitFor { inParty(u) == id && r.audioAdapter?.data?.getOrNull(0) != null }
        return Triple(peer, u, r)
    }

    /**
     * True when u's entry in the party's user list has isVoice 1.
     */
    private fun onMic(u: User, id: Int) = api(u, "party/party-rest/party-user-list", "partyId" to id)["data"].asJsonArray
        .any { it.asJsonObject["userId"].asInt == u.userId && it.asJsonObject["isVoice"].asInt == 1 }

    @Test
    fun aMemberTakesAndLeavesAMicChatsAndLeavesTheParty() {
        val host = signIn("13800002201")
        val (peer, me, r) = joined(host, { signIn("13800002202") })
        val id = peer.room
        r.mBinding.ivApplyMic.performClick()
        // Taking a mic both publishes "<party>_<userId>" to the peer and marks the user on mic on
        // the server.
        waitFor { peer.streams.contains("${id}_${me.userId}") && onMic(me, id) }
        // Interaction: on a mic the member can send one to the room
        r.mBinding.ivInteraction.performClick()
        row(dialog(r, "PartyInteractionDialog").findViewById(R.id.recycleView), 0).performClick()
        // The interaction reaches the peer as a broadcast containing "Type":14.
        waitFor { peer.messages.any { it.contains("\"Type\":14") } }
        r.mBinding.ivApplyMic.performClick()
        // A second tap leaves the mic: the stream ends and the server clears the mic flag.
        waitFor { !peer.streams.contains("${id}_${me.userId}") && !onMic(me, id) }
        r.mBinding.etInput.setText("hello all")
        r.mBinding.tvSend.performClick()
        waitFor { peer.messages.any { it.contains("hello all") } && r.chatMultipleItemAdapter.data.any { it.chatMultipleChatData?.content == "hello all" } }
        // A broadcast from the peer with Type 2 shows in the app's chat as its data text.
        peer.engine.sendBroadcastMessage("$id", """{"Type":2,"data":"welcome"}""", null)
        waitFor { r.chatMultipleItemAdapter.data.any { it.chatMultipleChatData?.content == "welcome" } }
        // getGlobalVisibleRect is true only when the view has some area on screen, so the mic
        // grid, chat and input must all stay visible.
        assertTrue(listOf(r.mBinding.audioRecyclerView, r.mBinding.recycleviewChat, r.mBinding.etInput).all { it.getGlobalVisibleRect(android.graphics.Rect()) })
        r.mBinding.ivClose.performClick()
        val end = dialog(r, "PartyEndAffirmDialog")
        // A member who is not the owner gets exit_party as the title, not end_party.
        assertEquals(r.getString(R.string.exit_party), end.findViewById<TextView>(R.id.tvTitle).text.toString())
        end.findViewById<View>(R.id.rlConfirm).performClick()
        waitFor { r.isFinishing && inParty(me) == 0 }
        // After the member leaves, only the host is counted.
        assertEquals(1, info(host, id)["data"].asJsonObject["userCount"].asInt)
    }

    @Test
    fun theOnlineListOpensAUserCardAndTheNoticeAndInviteSheetsWork() {
        val host = signIn("13800002203")
        // Renamed in the store, so the card's name can be checked exactly.
        server.store().users[host.userId]!!.userName = "Hostess"
        val friend = signIn("13800002205")
        val (_, me, r) = joined(host, { signIn("13800002204") }, "notice" to "Be kind")
        val f = server.store().follows
        // A mutual follow with friend, so the invite sheet lists someone.
        f.getOrPut(me.userId) { HashMap() }[friend.userId] = 0L
        f.getOrPut(friend.userId) { HashMap() }[me.userId] = 0L
        r.mBinding.rlNotice.performClick()
        val notice = dialog(r, "DialogPartyNoticeBinding")
        assertEquals("Be kind", notice.findViewById<EditText>(R.id.etPartyNotice).text.toString())
        // The notice is shown, but a member has no save button.
        assertEquals(View.GONE, notice.findViewById<View>(R.id.btnSave).visibility)
        r.mBinding.llOnlineCount.performClick()
        val online = dialog(r, "PartyOnlineUserDialog").findViewById<RecyclerView>(R.id.recycleView)
        // Two users online: the host and the member.
        waitFor { online.adapter!!.itemCount == 2 }
        row(online, 0).performClick()
        val card = dialog(r, "PartyUserInfoDialog")
        waitFor { card.findViewById<TextView>(R.id.tvNickname).text.toString() == "Hostess" }
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.llSendGift).visibility)
        r.mBinding.ivInvite.performClick()
        val invite = dialog(r, "PartyInviteDialog").findViewById<RecyclerView>(R.id.recycleView)
        // Data, not just itemCount, because the empty view also counts as an item.
        waitFor { (invite.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.isNotEmpty() } // not the empty view
        row(invite, 0).findViewById<View>(R.id.llDel).performClick()
        waitFor { toast() == r.getString(R.string.success) }
    }

    @Test
    fun aFullSetOfMicsRefusesOneMore() {
        val host = signIn("13800002206")
        val other = signIn("13800002207")
        val (_, me, r) = joined(host, {
            // The lambda runs after party() has created the party, so the host's store record
            // already holds its id.
            val id = server.store().users[host.userId]!!.partyId
            api(other, "party/party-rest/join-party", "partyId" to id)
            // The other user takes mic 1 through REST and publishes on it, filling the second of
            // the two mics.
            api(other, "party/party-rest/switch-user-perform", "partyId" to id, "isPerform" to 1, "index" to 1)
            Peer(other, id).publish(1)
            signIn("13800002208")
        }, "indexCount" to 2)
        waitFor { r.audioAdapter!!.data.all { it != null } }
        r.mBinding.ivApplyMic.performClick()
        // The refusal toast appears at once, so it is checked without waiting.
        assertEquals(r.getString(R.string.party_apply_mic_viewer_full), toast())
        assertTrue(!onMic(me, r.mPartyId))
    }

    /** The gift sheet with its gifts loaded (and, given [gold], the balance shown). */
    private fun giftDialog(r: AudioGameActivity, gold: Int? = null): View {
        r.mBinding.ivGift.performClick()
        val sheet = dialog(r, "PartyGiftDialog")
        val pager = sheet.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewpager)
        // Waits until the pager has pages and, when gold is given, until the balance label shows
        // exactly that number.
        waitFor { pager.adapter!!.itemCount > 0 && (gold == null || sheet.findViewById<TextView>(R.id.tvGold).text.toString() == "$gold") }
        return sheet
    }

    private fun pick(sheet: View, index: Int) {
        // The ViewPager2's inner RecyclerView holds the pages; page 0's grid row at index is the
        // gift that gets tapped.
        val pages = sheet.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewpager).getChildAt(0) as RecyclerView
        row(row(pages, 0).findViewById(R.id.recycleview), index).performClick()
    }

    @Test
    fun aGiftToTheHostMovesGoldAndTheRoomSeesIt() {
        val host = signIn("13800002301")
        val (peer, me, r) = joined(host, { signIn("13800002302").also { server.store().users[it.userId]!!.gold = 100 } })
        val sheet = giftDialog(r, 100)
        pick(sheet, 1) // Heart, 10 gold
        sheet.findViewById<View>(R.id.tvSend).performClick()
        // Moves the main looper's clock forward one second before polling the store.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // 100 − 10 = 90 gold left for the sender, and the host gets 10 goldBean.
        waitFor { server.store().users[me.userId]!!.gold == 90 && server.store().users[host.userId]!!.goldBean == 10 }
        // The peer receives a Type 3 broadcast, and the app's chat gets a gift row addressed to
        // the host.
        waitFor { peer.messages.any { it.contains("\"Type\":3") } && r.chatMultipleItemAdapter.data.any { it.chatMultipleGiftsData?.toUserId == host.userId } }
    }

    @Test
    fun withoutEnoughGoldAGiftOpensRechargeAndMovesNothing() {
        val host = signIn("13800002303")
        val (_, me, r) = joined(host, { signIn("13800002304").also { server.store().users[it.userId]!!.gold = 5 } })
        val sheet = giftDialog(r)
        pick(sheet, 3) // Car, 500 gold
        sheet.findViewById<View>(R.id.tvSend).performClick()
        // The balance toast appears at once, since 500 is more than the 5 held.
        assertEquals(r.getString(R.string.party_no_balance), toast())
        val gifts = r.supportFragmentManager.findFragmentByTag("PartyGiftDialog")!!
        // Recharge opens on the gift sheet's child manager.
        waitFor { gifts.childFragmentManager.findFragmentByTag("RechargeSheetDialog") != null }
        // Neither side's balance changed.
        assertEquals(5, server.store().users[me.userId]!!.gold)
        assertEquals(0, server.store().users[host.userId]!!.goldBean)
    }
}
