/*
 * Drives the app end to end under Robolectric. Two users sign in against an in-process server
 * store: one is the app's user, and the other is a Peer that talks over the IM and RTM clients
 * directly. Each test writes state into the store (friendships, settings, the match queue), starts
 * the app from its launcher, clicks views, and then waits for rows, toasts and peer-side calls to
 * appear. Peer captures what reaches the other user through Recorder proxies and an IM listener,
 * so assertions can check both sides. The @Before and @After methods reset the process-wide RTM
 * login and the paused frames so that each test starts fresh.
 */
package com.velvotec.knoknok

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageManager
import com.velvotec.knoknok.bean.user.User
import com.velvotec.knoknok.chat.data.ChatProviderMultiEntity
import com.velvotec.knoknok.chat.data.FriendData
import com.velvotec.knoknok.chat.ui.ChatActivity
import com.velvotec.knoknok.chat.ui.FriendChatActivity
import com.velvotec.knoknok.chat.ui.ImageActivity
import com.velvotec.knoknok.main.ui.SplashActivity
import com.velvotec.knoknok.manger.AgoraTextMessageType
import com.velvotec.knoknok.manger.RtmManager
import com.velvotec.knoknok.meet.ui.MatchActivity
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmCallEventListener
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmFileMessage
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmMessage
import io.agora.rtm.RtmRequestId
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import server.Store

/** Chat with a friend, live 1:1 chat, a match invitation from another user. */
class ChatJobsTest : AppTest() {

    /** Records each call of a listener interface (method name and arguments). */
    private class Recorder {
        /**
         * Proxy callbacks append here while waitFor lambdas read it; CopyOnWriteArrayList lets a
         * reader iterate over a snapshot while another call appends.
         */
        val calls = CopyOnWriteArrayList<Pair<String, Array<Any?>>>()
        /**
         * hashCode, equals and toString are answered directly so the proxy behaves as a normal
         * object in listener lists; every other method is recorded, with null args turned into an
         * empty array, and returns null.
         */
        fun <T> of(cls: Class<T>): T = cls.cast(java.lang.reflect.Proxy.newProxyInstance(cls.classLoader, arrayOf(cls)) { p, m, a ->
            when (m.name) {
                "hashCode" -> System.identityHashCode(p)
                "equals" -> p === a[0]
                "toString" -> "recorder"
                else -> { calls += m.name to (a ?: emptyArray()); null }
            }
        })
        fun args(name: String) = calls.filter { it.first == name }.map { it.second }
        /**
         * Takes each recorded call's first argument as an RtmMessage and decodes its text through
         * RtmManager into the object whose type and text fields the tests compare.
         */
        fun texts(name: String = "onMessageReceived") = args(name).map { RtmManager.instance.getMessageText((it[0] as RtmMessage).text) }
    }

    /** The other user, logged in to the IM and RTM stand-ins. */
    private class Peer(val user: User) {
        val rtm = Recorder()
        val room = Recorder()
        val calls = Recorder()
        /**
         * Logs in with the user id as its account string; call-invitation events go to the calls
         * recorder.
         */
        val client: RtmClient = RtmClient.createInstance(null, "", rtm.of(RtmClientListener::class.java)).also {
            it.login(null, user.userId.toString(), null)
            it.rtmCallManager.setEventListener(calls.of(RtmCallEventListener::class.java))
        }
        /**
         * The peer's own IM login; the listener added in init collects each new message into got.
         */
        val im = V2TIMManager().also { it.login(user.userId.toString(), "", null) }
        val got = CopyOnWriteArrayList<V2TIMMessage>()
        var channel: RtmChannel? = null

        init {
            V2TIMMessageManager(im).addAdvancedMsgListener(object : V2TIMAdvancedMsgListener() {
                override fun onRecvNewMessage(msg: V2TIMMessage) { got += msg }
            })
        }

        fun join(other: Int) {
            // The channel name puts the larger id first, so ids 12 and 30 give "30_12" whichever
            // of the two is this user's.
            val a = maxOf(other, user.userId); val b = minOf(other, user.userId)
            channel = client.createChannel("${a}_$b", room.of(RtmChannelListener::class.java)).also { it.join(null) }
        }

        /**
         * Needs join() first, since channel!! throws while no channel exists.
         */
        fun type(text: String) = channel!!.sendMessage(RtmManager.instance.createMessage(AgoraTextMessageType.Text, text), null)

        /**
         * Sends a real IM text message to the user's id, unlike type(), which only writes into the
         * shared channel.
         */
        fun send(text: String, to: User) = V2TIMMessageManager(im).sendMessage(
            V2TIMMessageManager(im).createTextMessage(text), to.userId.toString(), null, 0, false, null, null)
    }

    @Before
    fun freshRtmSession() {
        // The app's RTM client is one per process: a user of an earlier test may still be logged in.
        RtmManager.instance.getRtmClient().logout(null)
        // Every media file then reports 3000 ms, which the tests expect to see as a 3 second
        // voice.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
    }

    /**
     * Also logs out after each test, so the next test does not find this user logged in.
     */
    @After
    fun rtmLogout() = RtmManager.instance.getRtmClient().logout(null)

    /** invited() pauses the host's frames; no later test or rerun starts with them paused. */
    @After
    fun resumeFrames() = ShadowChoreographer.setPaused(false)

    /**
     * Writes a mutual follow and one friend event for each direction straight into the store.
     */
    private fun befriend(a: Int, b: Int) {
        val s = server.store()
        s.follows.getOrPut(a) { HashMap() }[b] = 0L
        s.follows.getOrPut(b) { HashMap() }[a] = 0L
        s.friendEvents.add(longArrayOf(a.toLong(), b.toLong(), 1, System.currentTimeMillis()))
        s.friendEvents.add(longArrayOf(b.toLong(), a.toLong(), 1, System.currentTimeMillis()))
    }

    /**
     * Grants camera, microphone and storage up front so no permission request interrupts the flow.
     */
    private fun grant() = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
        android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
        android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Consumes the activities started from `from` until one targets cls; any other intents started
     * before it are used up and are gone for later calls.
     */
    private fun started(from: Activity, cls: Class<*>): Intent {
        var found: Intent? = null
        waitFor { generateSequence { nextStarted(from) }.firstOrNull { it.component?.className == cls.name }?.also { found = it } != null }
        return found!!
    }

    /** The app's start for the signed-in user: the launcher, then the main screen it opens. */
    private fun start(): MainActivity {
        grant()
        val splash = launch(SplashActivity::class.java).get()
        return launch(MainActivity::class.java, started(splash, MainActivity::class.java)).get()
    }

    /** Opens the friend's row in the chat tab. */
    private fun openFriendChat(main: MainActivity, friend: Int): org.robolectric.android.controller.ActivityController<FriendChatActivity> {
        // Local functions, so each waitFor pass looks up the current fragment view and adapter
        // data again.
        fun list() = main.homeFragment?.view?.findViewById<RecyclerView>(R.id.recycleView)
        // Gives -1 while the list, its adapter or the friend's row is missing.
        fun row() = (list()?.adapter as? BaseQuickAdapter<*, *>)?.data?.indexOfFirst { (it as FriendData).userId == friend } ?: -1
        waitFor { row() >= 0 }
        // The chat tab stacks its header rows above the list, which gets no height on the small test screen.
        list()!!.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list()!!.layout(0, 0, 1080, 1920)
        // findViewHolderForAdapterPosition only returns a holder after layout, which is why the
        // measure and layout above must come first.
        list()!!.findViewHolderForAdapterPosition(row())!!.itemView.performClick()
        return launch(FriendChatActivity::class.java, started(main, FriendChatActivity::class.java))
    }

    /**
     * Every row of the chat list cast to ChatProviderMultiEntity; throws if the activity has no
     * R.id.recyclerView.
     */
    private fun rows(a: Activity) = (a.findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<*, *>).data.map { it as ChatProviderMultiEntity }

    /**
     * Moves the main looper's clock forward by ms and runs the work that falls due in that time.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** A picture file as the album would hand it over, returned through the app's picker result. */
    private fun pickImage(a: Activity) {
        // The nanoTime suffix keeps file names distinct when one test picks more than once.
        val file = File(a.cacheDir, "pick${System.nanoTime()}.png")
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        a.findViewById<View>(R.id.tvOpenAlbum).performClick()
        // Takes the request that the album click started and answers it with this file's Uri.
        val request = shadowOf(a).nextStartedActivityForResult.intent
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** Holds the record button while the microphone (stand-in: the test) writes the recording. */
    private fun record(a: Activity) {
        val button = a.findViewById<View>(R.id.record)
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // Written between press and release, so the file already has data at the player's path
        // when the press ends.
        File(com.velvotec.knoknok.chat.AudioPlayer.getInstance().path).writeBytes(ByteArray(2048) { it.toByte() })
        button.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0f, 0f, 0))
        // Lets the work that follows the release run on the main looper.
        idle(1000)
    }

    /**
     * Uses the plain toast text when it is set and not empty, otherwise the message view of a
     * custom toast view; null when no toast has been shown.
     */
    private fun toast() = ShadowToast.getLatestToast()?.let { t -> ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() }
        ?: t.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() }

    private fun fragmentView(a: FragmentActivity, tag: String): View {
        // Fragment transactions commit later, so the dialog's view has to be waited for after it
        // is shown.
        waitFor { (a.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view != null }
        return (a.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    @Test
    fun friendChatFromTheChatTabCarriesTextBothWaysButNotAnEmptyMessage() {
        val friend = Peer(signIn("13800007001"))
        val me = signIn("13800007002")
        befriend(me.userId, friend.user.userId)
        val chat = openFriendChat(start(), friend.user.userId).get()
        waitFor { chat.findViewById<TextView>(R.id.tvState).text == chat.getString(R.string.active_now) }

        // Sending with an empty input must reach neither the friend nor the chat list.
        chat.findViewById<View>(R.id.llSend).performClick()
        idle(100)
        assertTrue(friend.got.isEmpty() && rows(chat).isEmpty())

        chat.findViewById<EditText>(R.id.etInput).setText("hello")
        // Text typed but not yet sent already shows up on the friend's RTM side.
        waitFor { friend.rtm.texts().any { it.type == AgoraTextMessageType.Text.value && it.text == "hello" } }
        chat.findViewById<View>(R.id.llSend).performClick()
        // After sending, the text must reach the friend's IM and also appear as a row, and the
        // input is cleared.
        waitFor { friend.got.any { it.textElem?.text == "hello" } && rows(chat).any { it.message?.textElem?.text == "hello" } }
        assertEquals("", chat.findViewById<EditText>(R.id.etInput).text.toString())

        friend.join(me.userId)
        // The state label changes to R.string.inputting only once the friend has joined the shared
        // channel.
        waitFor { chat.findViewById<TextView>(R.id.tvState).text == chat.getString(R.string.inputting) }
        friend.type("hi back")
        // A channel message shows as the last row, marked isInput.
        waitFor { rows(chat).lastOrNull()?.let { it.isInput && it.rtmMessage?.text?.contains("hi back") == true } == true }
        friend.send("hi back", me)
        // After the friend's real IM message arrives, the last row must no longer be an isInput
        // row.
        waitFor { !rows(chat).last().isInput }
        // The list and the input must both still be on screen after the rows have grown.
        assertTrue(listOf(R.id.recyclerView, R.id.etInput).all { chat.findViewById<View>(it).getGlobalVisibleRect(android.graphics.Rect()) })
    }

    @Test
    fun friendChatSendsAPickedImageAndARecordedVoice() {
        val friend = Peer(signIn("13800007003"))
        val me = signIn("13800007004")
        befriend(me.userId, friend.user.userId)
        val chat = openFriendChat(start(), friend.user.userId).get()

        pickImage(chat)
        // Picking the image already sends it to the friend as a peer image over RTM, before llSend
        // is clicked.
        waitFor { friend.rtm.args("onImageMessageReceivedFromPeer").isNotEmpty() }
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.ivSelfImage).visibility)
        chat.findViewById<View>(R.id.llSend).performClick()
        waitFor { friend.got.any { it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE } && rows(chat).any { it.message?.imageElem != null } }

        record(chat)
        waitFor { friend.rtm.args("onFileMessageReceivedFromPeer").isNotEmpty() }
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.llSelfSound).visibility)
        // "3" comes from the 3000 ms that the media shadow reports, shown as seconds.
        assertEquals("3", chat.findViewById<TextView>(R.id.tvDuration).text.toString())
        chat.findViewById<View>(R.id.llSend).performClick()
        // The IM sound message carries the duration in milliseconds, 3000 here.
        waitFor { friend.got.any { it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND && it.soundElem.duration == 3000 } }
    }

    @Test
    fun aVoiceTheFriendSendsThroughTheChannelShowsAsAVoiceRow() {
        val friend = Peer(signIn("13800007007"))
        val me = signIn("13800007008")
        befriend(me.userId, friend.user.userId)
        val chat = openFriendChat(start(), friend.user.userId).get()
        friend.join(me.userId)
        waitFor { chat.findViewById<TextView>(R.id.tvState).text == chat.getString(R.string.inputting) }
        // the friend uploads a recording and sends it into the shared channel; the app downloads it
        val voice = File(chat.cacheDir, "peer${System.nanoTime()}.aac").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        friend.client.createFileMessageByUploading(voice.path, RtmRequestId(), object : ResultCallback<RtmFileMessage> {
            override fun onSuccess(message: RtmFileMessage) = friend.channel!!.sendMessage(message, null)
            override fun onFailure(error: ErrorInfo?) {}
        })
        // The downloaded voice becomes an isInput row with duration 3, the 3000 ms from the media
        // shadow in seconds.
        waitFor { rows(chat).any { it.isInput && it.soundData?.duration == 3 } }
    }

    @Test
    fun anUnsentTextIsKeptAsDraftAndTheChatCanBeReported() {
        val friend = signIn("13800007005")
        val me = signIn("13800007006")
        befriend(me.userId, friend.userId)
        val main = start()
        val first = openFriendChat(main, friend.userId)
        // A hidden tvState shows the friend is not in the channel before the draft text is typed.
        waitFor { first.get().findViewById<TextView>(R.id.tvState).visibility == View.GONE }
        first.get().findViewById<EditText>(R.id.etInput).setText("see you")
        // Destroying the chat without sending is the step that must keep the text as a draft.
        first.pause().stop().destroy()

        val chat = openFriendChat(main, friend.userId).get()
        waitFor { chat.findViewById<EditText>(R.id.etInput).text.toString() == "see you" }

        chat.findViewById<View>(R.id.ivMore).performClick()
        // Choosing the tvAd item must show a custom toast whose tvName holds report_toast and must
        // close the report dialog.
        fragmentView(chat, "ChatReportDialog").findViewById<View>(R.id.tvAd).performClick()
        waitFor { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvName)?.text == chat.getString(R.string.report_toast) }
        idle(100)
        assertNull(chat.supportFragmentManager.findFragmentByTag("ChatReportDialog"))
    }

    @Test
    fun aFriendsVoiceKeptInTheDraftOutlastsMyOwnTextDraft() {
        val friend = Peer(signIn("13800007011"))
        val me = signIn("13800007012")
        befriend(me.userId, friend.user.userId)
        val main = start()
        waitFor { (main.homeFragment?.view?.findViewById<RecyclerView>(R.id.recycleView)?.adapter as? BaseQuickAdapter<*, *>)?.data?.any { (it as FriendData).userId == friend.user.userId } == true }
        // the friend sends a recording while no chat is open; the chat tab keeps it as the draft's peer part
        val voice = File(main.cacheDir, "peer${System.nanoTime()}.aac").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        friend.client.createFileMessageByUploading(voice.path, RtmRequestId(), object : ResultCallback<RtmFileMessage> {
            override fun onSuccess(message: RtmFileMessage) = friend.client.sendMessageToPeer(me.userId.toString(), message, null, null)
            override fun onFailure(error: ErrorInfo?) {}
        })
        // Waits until the app has downloaded this peer's voice, then lets main-thread work settle
        // before the chat is opened.
        waitFor { RtmManager.instance.onReceivedDownFileLiveData.value?.peerUserId == friend.user.userId.toString() }
        idle(100)
        val first = openFriendChat(main, friend.user.userId)
        waitFor { rows(first.get()).any { it.isInput && it.soundData?.duration == 3 } }
        first.get().findViewById<EditText>(R.id.etInput).setText("later")
        first.pause().stop().destroy()

        val chat = openFriendChat(main, friend.user.userId).get()
        waitFor { chat.findViewById<EditText>(R.id.etInput).text.toString() == "later" }
        // The friend's voice row must still be there alongside the restored text draft.
        assertTrue(rows(chat).any { it.isInput && it.soundData?.duration == 3 })
    }

    @Test
    fun aChatPushOpensTheLiveChatWhereTextImageAndVoiceReachThePeer() {
        val peer = Peer(signIn("13800008001"))
        val me = signIn("13800008002")
        peer.join(me.userId)
        // A push intent with type "2" whose params name the peer by refId and userName.
        val push = Intent().putExtra("type", "2").putExtra("params", """{"refId":"${peer.user.userId}","userName":"Peer"}""")
        grant()
        val splash = launch(SplashActivity::class.java, push).get()
        waitFor { splash.isFinishing }
        // The launcher opens the main screen and, above it, the chat the push names.
        val opened = generateSequence { nextStarted(splash) }.toList()
        assertTrue(opened.any { it.component?.className == MainActivity::class.java.name })
        val intent = opened.first { it.component?.className == ChatActivity::class.java.name }
        // The chat is addressed to the peer by the id carried in the push.
        assertEquals(peer.user.userId, intent.getIntExtra(ChatActivity.USER_ID, 0))
        val chat = launch(ChatActivity::class.java, intent).get()
        waitFor { chat.findViewById<TextView>(R.id.tvState).text == chat.getString(R.string.inputting) }

        chat.findViewById<EditText>(R.id.etContent).setText("hey")
        // Text typed into etContent reaches the channel with no send click.
        waitFor { peer.room.texts().any { it.text == "hey" } }
        peer.type("yo")
        waitFor { chat.findViewById<TextView>(R.id.tvPeerContent).text.toString() == "yo" }

        pickImage(chat)
        // The image must arrive in the channel carrying a non-empty thumbnail.
        waitFor { peer.room.args("onImageMessageReceived").any { (it[0] as RtmImageMessage).thumbnail?.isNotEmpty() == true } }
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.ivChatSelf).visibility)
        chat.findViewById<View>(R.id.ivChatSelf).performClick()
        val viewer = launch(ImageActivity::class.java, started(chat, ImageActivity::class.java)).get()
        viewer.findViewById<View>(R.id.ivSave).performClick()
        // Tapping the sent image opens the viewer, and saving from it must show the save_success
        // toast.
        waitFor { toast() == viewer.getString(R.string.save_success) }

        record(chat)
        // The recorded voice goes into the channel as a file message and shows as llVoice.
        waitFor { peer.room.args("onFileMessageReceived").isNotEmpty() }
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.llVoice).visibility)
    }

    @Test
    fun aMatchedPeerWhoBlocksImagesCanOnlyGetTextAndVoice() {
        val peer = Peer(signIn("13800008003"))
        // Sets the peer's image setting to 0 and queues the peer as a waiting match.
        server.store().users[peer.user.userId]!!.settings["image"] = 0
        server.store().matchQueue.add(Store.Match().also { it.id = server.store().nextId(); it.userId = peer.user.userId; it.matchType = 1 })
        val me = signIn("13800008004")
        server.store().users[me.userId]!!.apply { datingPurpose.add(1); interests.add(11); pics[1] = "a.jpg" }
        com.velvotec.common.utils.SpUtils.encode("isAgreeMeetTerms", true)
        val main = start()
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_meet
        waitFor { com.velvotec.knoknok.manger.UserManager.getInstanct().mUserInfoData != null && main.meetFragment?.view != null }
        main.meetFragment!!.requireView().findViewById<View>(R.id.llText).performClick()
        val match = launch(MatchActivity::class.java, started(main, MatchActivity::class.java)).get()
        val chat = launch(ChatActivity::class.java, started(match, ChatActivity::class.java)).get()
        // The album and camera buttons must end up disabled while the voice button stays enabled.
        waitFor { !chat.findViewById<View>(R.id.ivAlbum).isEnabled }
        assertFalse(chat.findViewById<View>(R.id.ivTakePicture).isEnabled)
        assertTrue(chat.findViewById<View>(R.id.ivVoice).isEnabled)
    }

    /** The other user invites me to a text match over RTM; the invitation sheet shows on my main screen. */
    private fun invited(phone: String, myPhone: String): Triple<Peer, MainActivity, View> {
        val peer = Peer(signIn(phone))
        val me = signIn(myPhone)
        val main = start()
        waitFor { main.homeFragment?.view != null }
        // The sheet's 15 s countdown moves with the test's clock, not to its end on one idle().
        ShadowChoreographer.setPaused(true)
        val invitation = peer.client.rtmCallManager.createLocalInvitation(me.userId.toString())
        // The invitation's JSON content names a matchId and matchType for the app to read.
        invitation.content = """{"type":1,"data":{"matchId":7,"matchType":1}}"""
        peer.client.rtmCallManager.sendLocalInvitation(invitation, null)
        val sheet = fragmentView(main, "MeetSafetyDialog")
        // Waits until the sheet has filled in tvEvaluate, so clicks on it are not made too early.
        waitFor { sheet.findViewById<TextView>(R.id.tvEvaluate).text.isNotEmpty() }
        return Triple(peer, main, sheet)
    }

    @Test
    fun anAcceptedInvitationOpensTheMatchWithTheInviter() {
        val (peer, main, sheet) = invited("13800017001", "13800017002")
        sheet.findViewById<View>(R.id.tvAccept).performClick()
        // The started MatchActivity carries the inviter's id under "UserID", and the inviter's
        // call listener must see the accept.
        assertEquals(peer.user.userId, started(main, MatchActivity::class.java).getIntExtra("UserID", 0))
        assertTrue(peer.calls.args("onLocalInvitationAccepted").isNotEmpty())
    }

    @Test
    fun aRefusedInvitationOpensNothing() {
        val (peer, main, sheet) = invited("13800017003", "13800017004")
        sheet.findViewById<View>(R.id.tvPass).performClick()
        waitFor { peer.calls.args("onLocalInvitationRefused").isNotEmpty() && main.supportFragmentManager.findFragmentByTag("MeetSafetyDialog") == null }
        // A refusal is also stored on the server as feedback with isAccept 0 from this inviter.
        assertTrue(server.store().matchFeedbacks.any { it["fromUserId"] == peer.user.userId && it["isAccept"] == 0 })
        assertTrue(generateSequence { nextStarted(main) }.none { it.component?.className == MatchActivity::class.java.name })
    }

    @Test
    fun anInvitationAcceptedBeforeTheCountdownEndsIsNotRefusedByIt() {
        val (peer, main, sheet) = invited("13800017005", "13800017006")
        // the server holds its answer to the accept until the 15 s countdown has run out
        synchronized(server.store()) {
            // While this block holds the store's lock the accept gets no answer, so idle(16_000)
            // lets the countdown finish first.
            sheet.findViewById<View>(R.id.tvAccept).performClick()
            idle(16_000)
        }
        assertEquals(peer.user.userId, started(main, MatchActivity::class.java).getIntExtra("UserID", 0))
        // No refusal feedback may be stored even though the countdown ran out after the accept.
        assertTrue(server.store().matchFeedbacks.none { it["fromUserId"] == peer.user.userId && it["isAccept"] == 0 })
    }
}
