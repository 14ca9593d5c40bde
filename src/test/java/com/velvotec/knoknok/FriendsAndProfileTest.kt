/*
 * Drives the app's friend and profile screens under Robolectric against the inherited test server,
 * then checks that server's store for follows, friendships, reports, gold and profile fields. Each
 * test signs users in, opens MainActivity and walks through sheets and lists with small helpers.
 * frames and until poll while advancing the main looper clock, sheet waits for a showing
 * DialogFragment, and clickRow scrolls, lays out and clicks a row. follow posts to the server
 * directly, as the other user's app would. State shared across tests includes the server store,
 * Contacts.numbers and the app-wide friend LiveData, which @Before resets.
 */
package com.velvotec.knoknok

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.velvotec.knoknok.bean.user.User
import com.velvotec.knoknok.chat.ui.ImageActivity
import com.velvotec.knoknok.main.data.AddressBookData
import com.velvotec.knoknok.mine.data.FaceModuleType
import com.velvotec.knoknok.mine.data.SocialAccountType
import com.velvotec.knoknok.mine.ui.AddHobbyActivity
import com.velvotec.knoknok.mine.ui.AddPurposeActivity
import com.velvotec.knoknok.mine.ui.AddSocialAccountDialog
import com.velvotec.knoknok.mine.ui.CustomAvatarActivity
import com.velvotec.knoknok.mine.ui.EditIntroductionsActivity
import com.velvotec.knoknok.mine.ui.HomePageActivity
import com.velvotec.knoknok.mine.ui.MineSheetDialog
import com.velvotec.knoknok.mine.ui.RechargeSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Add friends, my friends / remove one, view a profile, edit the profile, change the avatar. */
// xxhdpi: the density the app's icons are drawn for (the profile's floating account icons must fit their box);
// a tall screen, as the avatar editor's layout stacks its preview above the pager of parts.
@Config(qualifiers = "h1000dp-xxhdpi")
class FriendsAndProfileTest : AppTest() {

    /** A friend change posted while an earlier test's looper was reset stays pending in this app-wide LiveData and swallows later posts. */
    @Before
    fun clearPendingFriendChange() {
        // LiveData.postValue only schedules a dispatch when mPendingData holds the NOT_SET
        // sentinel. Writing the sentinel back through reflection means the next post is delivered
        // again instead of silently overwriting a stale pending value.
        val pending = androidx.lifecycle.LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }
        pending.set(com.velvotec.knoknok.manger.WholeManager.instance.onFriendLiveData,
            androidx.lifecycle.LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null))
    }

    /** The phone book the app reads: contact i + 1 has numbers[i]. */
    class Contacts : android.content.ContentProvider() {
        /**
         * Kept in the companion so the provider instance Robolectric creates reads what the test
         * set. It must be assigned before setupContentProvider, and it persists across tests until
         * it is reassigned.
         */
        companion object { var numbers = listOf<String>() }
        override fun onCreate() = true
        /**
         * Phone-data URIs (path starting /data) answer one NUMBER row, looked up by the integer
         * after '=' in the selection, minus one. For example, "contact_id=2" gives numbers[1]. Any
         * other URI lists every contact with _ID i + 1 and name "Pal" + i.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            if (uri.path!!.startsWith("/data")) MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)).apply { addRow(arrayOf(numbers[s!!.substringAfter("=").toInt() - 1])) }
            else MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME)).apply { numbers.indices.forEach { addRow(arrayOf("${it + 1}", "Pal$it")) } }
        /**
         * This method and the three below do nothing, because the app only reads the phone book.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: android.content.ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: android.content.ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /** Like waitFor (with room for a loaded machine), but lets the clock run too, so dialog windows get laid out (as on a device, before answers arrive). */
    private fun frames(done: () -> Boolean) = waitFor(20) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); done() }

    /**
     * The first non-null value of get is captured inside the poll and returned.
     */
    private fun <T> until(get: () -> T?): T { var v: T? = null; frames { get()?.also { v = it } != null }; return v!! }

    /**
     * Waits for the home fragment's view so that home() can call requireView without throwing.
     */
    private fun main(): MainActivity = launch(MainActivity::class.java).get().also { frames { it.homeFragment?.view != null } }

    private fun MainActivity.home() = homeFragment!!.requireView()

    /**
     * A dialog that has been added but is not yet showing keeps the poll going. Only the root view
     * of a showing dialog is returned.
     */
    private fun FragmentManager.sheet(tag: String) = until { (findFragmentByTag(tag) as? DialogFragment)?.takeIf { it.dialog?.isShowing == true }?.view }

    private fun FragmentActivity.sheet(tag: String) = supportFragmentManager.sheet(tag)

    /**
     * The empty frames call lets one clock step pass, so work posted by the click handler runs
     * before the caller continues.
     */
    private fun View.click(id: Int) { findViewById<View>(id).performClick(); frames { true } }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * A RecyclerView creates view holders only after measure and layout. This gives it a fixed
     * 1080x1920 pixel size.
     */
    private fun layout(list: View) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    /** Clicks the child [id] (0: the row itself) of row [pos] of [list] once the row is there. */
    private fun clickRow(list: RecyclerView, pos: Int, id: Int = 0) {
        // Each poll scrolls, lays out and accepts the holder only once the adapter data has more
        // than pos rows, so a stale layout is never clicked. For example, pos 6 needs at least 7
        // rows.
        val holder = until { list.scrollToPosition(pos); layout(list); list.findViewHolderForAdapterPosition(pos)?.takeIf { rows(list).size > pos } }
        (if (id == 0) holder.itemView else holder.itemView.findViewById(id)).performClick()
        frames { true }
    }

    /**
     * The adapter is cast to BaseQuickAdapter, whose data is its backing list. Any other adapter
     * type throws here.
     */
    private fun rows(list: RecyclerView) = (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data

    /**
     * Returns null when no toast was shown. When the toast's text is empty, the message TextView
     * inside its custom view is read instead.
     */
    private fun toast() = ShadowToast.getLatestToast()?.let { t -> ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() }
        ?: t.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() }

    /** Waits for the activity to start [cls] (skipping other starts) and returns that Intent. */
    private fun started(from: Activity, cls: Class<*>): Intent {
        var found: Intent? = null
        // Each poll drains the queued started intents and keeps the first one for cls. Intents for
        // other classes are consumed and dropped.
        frames { generateSequence { nextStarted(from) }.firstOrNull { it.component?.className == cls.name }?.also { found = it } != null }
        return found!!
    }

    /**
     * This is the server-side record, so changing its fields changes what the server answers to
     * the app.
     */
    private fun user(u: User) = server.store().users[u.userId]!!

    /** [who] follows [whom] on the server, as that user's app would. */
    private fun follow(who: User, whom: User) {
        // A raw POST as who: the token header identifies the follower and the body names whom.
        val conn = java.net.URL(server.baseUrl() + "knoknok/knoknok-rest/switch-user-attention").openConnection() as java.net.HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.setRequestProperty("token", who.token)
        conn.outputStream.use { it.write("""{"attentionUserId":${whom.userId},"isAttent":1}""".toByteArray()) }
        // Reading the response makes the request run. HttpURLConnection throws here on an error
        // status.
        conn.inputStream.close()
    }

    /** Signs [phone] in with a name, so its profile sheet shows when loaded. */
    private fun named(phone: String, name: String) = signIn(phone).also { user(it).userName = name }

    /** Chat tab → my profile sheet, once my data is in it. */
    private fun mySheet(main: MainActivity, me: User): View {
        main.home().click(R.id.llMine)
        // Waits until the nickname field shows the server's name, so callers act on a sheet that
        // has loaded my data.
        return main.sheet(MineSheetDialog.TAG).also { s -> frames { s.text(R.id.etNickname) == user(me).userName } }
    }

    /** Chat tab → friend requests → search by [peer]'s id → the found row's avatar opens the profile. */
    private fun searchedProfile(main: MainActivity, peer: User): View {
        main.home().click(R.id.ivFriendRequest)
        main.sheet("FriendRequestDialog").click(R.id.llSearch)
        val search = main.sheet("FriendSearchDialog")
        // The IME search action starts the search, just as the keyboard's search key would.
        search.findViewById<EditText>(R.id.etContent).apply { setText(peer.userId.toString()) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        clickRow(search.findViewById(R.id.recycleView), 0, R.id.ivAvatar)
        // Returns only after the opened profile shows the peer's server-side name.
        return main.sheet(MineSheetDialog.TAG).also { s -> frames { s.text(R.id.tvOtherName) == user(peer).userName } }
    }


    @Test
    fun searchByAnUnknownIdShowsTheMessageAndFollowingAFoundUserMakesFriendsOnceFollowedBack() {
        val peer = signIn("13800000902")
        val me = signIn("13800000903")
        val main = main()
        main.home().click(R.id.ivFriendRequest)
        main.sheet("FriendRequestDialog").click(R.id.llSearch)
        val search = main.sheet("FriendSearchDialog")
        val list = search.findViewById<RecyclerView>(R.id.recycleView)
        val box = search.findViewById<EditText>(R.id.etContent)
        // No user has this id, so the search answers with an empty list.
        box.setText("999999999"); box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // the empty answer lands before the next search (two answers posted at once reach the list as one)
        val answers = androidx.lifecycle.ViewModelProvider(main.supportFragmentManager.findFragmentByTag("FriendSearchDialog")!!)[com.velvotec.knoknok.mine.MineViewModel::class.java].userListLiveData
        // Waits for the view model's answer to arrive before the next search is typed.
        frames { answers.value != null }
        layout(list)
        assertEquals(main.getString(R.string.search_user_empty), list.text(R.id.tvEmpty))
        box.setText(peer.userId.toString()); box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        clickRow(list, 0, R.id.tvAdd)
        // Following alone creates a one-way follow. The following assertion shows that friendship
        // needs both directions.
        frames { server.store().follows(me.userId, peer.userId) }
        assertFalse(server.store().friends(me.userId, peer.userId))
        follow(peer, me)
        // After the peer follows back, the pair counts as friends.
        assertTrue(server.store().friends(me.userId, peer.userId))
    }

    @Test
    fun aSearchWithNoMatchEmptiesTheRowsOfTheSearchBefore() {
        val peer = signIn("13800000904")
        signIn("13800000905")
        val main = main()
        main.home().click(R.id.ivFriendRequest)
        main.sheet("FriendRequestDialog").click(R.id.llSearch)
        val search = main.sheet("FriendSearchDialog")
        val list = search.findViewById<RecyclerView>(R.id.recycleView)
        val box = search.findViewById<EditText>(R.id.etContent)
        box.setText(peer.userId.toString()); box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val answers = androidx.lifecycle.ViewModelProvider(main.supportFragmentManager.findFragmentByTag("FriendSearchDialog")!!)[com.velvotec.knoknok.mine.MineViewModel::class.java].userListLiveData
        frames { rows(list).size == 1 }
        val found = answers.value
        box.setText("999999999"); box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // the empty answer replaces the found row with the empty view
        frames { answers.value !== found }
        layout(list)
        assertTrue(rows(list).isEmpty())
        assertEquals(main.getString(R.string.search_user_empty), list.text(R.id.tvEmpty))
    }

    @Test
    fun inTheFullRequestListOneIsAcceptedAndAnotherDeclined() {
        // Four peers follow me, so the request sheet has more than its first page of three.
        val peers = (0..3).map { signIn("1380000091$it") }
        val me = signIn("13800000920")
        peers.forEach { follow(it, me); Thread.sleep(2) } // each request at its own millisecond, so newest first is one order
        val main = main()
        main.home().click(R.id.ivFriendRequest)
        val check = main.sheet("FriendRequestDialog").findViewById<View>(R.id.tvCheck)
        frames { check.visibility == View.VISIBLE } // more requests than the first page of three
        check.performClick()
        val list = main.sheet("FriendApplicationDialog").findViewById<RecyclerView>(R.id.recycleView)
        // Accepting row 0 befriends peers[3], the newest request.
        clickRow(list, 0, R.id.llAdd)
        frames { peers.count { server.store().friends(me.userId, it.userId) } == 1 }
        assertTrue(server.store().friends(me.userId, peers[3].userId)) // newest request first
        // After the acceptance, row 0 is peers[2]. Declining it removes that peer's follow of me.
        clickRow(list, 0, R.id.llDel)
        frames { !server.store().follows(peers[2].userId, me.userId) }
        // Ids are sorted because only the set of remaining requests is checked, not their order.
        assertEquals(listOf(peers[0], peers[1]).map { it.userId }, rows(list).map { (it as com.velvotec.knoknok.chat.data.FriendData).userId }.sorted())
    }

    @Test
    fun contactsWhoUseTheAppAreListedAnIgnoredOneStaysAwayAndAnotherIsFollowed() {
        val ignored = signIn("13800000932")
        val peer = signIn("13800000930")
        val me = signIn("13800000931")
        // Numbers are given with spaces and dashes. The server-side check below expects the plain
        // digits, so the app must strip them. Contact 1 is the ignored user and contact 2 is the
        // peer.
        Contacts.numbers = listOf("138 0000 0932", "138-0000 0930")
        // The provider is registered under the contacts authority before MainActivity reads the
        // phone book.
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        val main = main()
        main.home().click(R.id.ivFriendRequest)
        val requests = main.sheet("FriendRequestDialog")
        val found = requests.findViewById<RecyclerView>(R.id.addressRecycleView)
        // Gives the index of u's row in list, or -1 when u is absent.
        val row = { list: RecyclerView, u: User -> rows(list).indexOfFirst { (it as AddressBookData).data?.userId == u.userId } }
        // Waits until the ignored user's row appears, then taps its ignore button.
        clickRow(found, until { row(found, ignored).takeIf { it >= 0 } }, R.id.tvIgnore)
        // The ignored number is recorded on my server record and the row leaves the list.
        frames { user(me).ignoredContacts.contains("13800000932") && row(found, ignored) < 0 }
        requests.click(R.id.llAddressBook)
        val book = main.sheet("AddressBookDialog").findViewById<RecyclerView>(R.id.recycleView)
        clickRow(book, until { row(book, peer).takeIf { it >= 0 } }, R.id.tvAdd)
        frames { server.store().follows(me.userId, peer.userId) }
        // The ignored contact also stays out of the full address book.
        assertTrue(row(book, ignored) < 0)
    }


    @Test
    fun removingAFriendFromMyFriendsEndsTheFriendshipAndDropsTheChat() {
        val peer = signIn("13800001030")
        val me = named("13800001031", "Me")
        // Mutual follows make the pair friends before the app starts, so the peer appears among
        // the chats.
        follow(peer, me); follow(me, peer)
        val main = main()
        val chats = main.home().findViewById<RecyclerView>(R.id.recycleView)
        val inChats = { rows(chats).any { (it as com.velvotec.knoknok.chat.data.FriendData).userId == peer.userId } }
        frames { inChats() }
        mySheet(main, me).click(R.id.llMyFriend)
        val list = main.sheet("MyFriendDialog").findViewById<RecyclerView>(R.id.recycleView)
        clickRow(list, 0, R.id.llDel)
        main.sheet("RemoveFriendDialog").click(R.id.tvRemove)
        // Removing a friend clears both follow directions on the server.
        frames { !server.store().follows(me.userId, peer.userId) && !server.store().follows(peer.userId, me.userId) }
        // Both the friend list and the chat list drop the peer.
        frames { rows(list).isEmpty() && !inChats() }
    }

    @Test
    fun aFriendIsRemovedFromTheirProfileAfterConfirming() {
        val peer = named("13800001040", "Pal")
        val me = signIn("13800001041")
        follow(peer, me); follow(me, peer)
        val main = main()
        searchedProfile(main, peer).click(R.id.llRemove)
        // The confirmation is an AlertDialog whose positive button performs the removal.
        val tips = until { main.supportFragmentManager.findFragmentByTag("TipsDialog") as? DialogFragment }
        (tips.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        frames { !server.store().follows(me.userId, peer.userId) && !server.store().follows(peer.userId, me.userId) }
    }


    @Test
    fun aFriendsProfileShowsPhotosCopiesTheIdAndSwitchesTheOnlineNotice() {
        val peer = named("13800001101", "Pal")
        val me = signIn("13800001102")
        follow(peer, me); follow(me, peer)
        val pic = server.baseUrl() + "static/pal.png"
        // Gives the peer a uid and one photo stored under a fresh id.
        user(peer).apply { uid = "pal11011"; pics[server.store().nextId()] = pic }
        val main = main()
        val sheet = searchedProfile(main, peer)
        assertEquals("pal11011", sheet.text(R.id.tvKnoknok))
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.llUserReport2).visibility)
        // Entries that belong only to my own profile are hidden on someone else's.
        assertFalse(listOf(R.id.llEditProfile, R.id.llMyFriend, R.id.llMyShop, R.id.llMyWallet, R.id.llVip).any { sheet.findViewById<View>(it).isShown })
        sheet.click(R.id.ivCopyKnoknok)
        assertEquals("pal11011", main.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        assertEquals(main.getString(R.string.success), toast())
        // The switch is marked pressed before the click, as a finger would leave it.
        sheet.findViewById<View>(R.id.switchNotify).apply { isPressed = true; performClick() }
        // The online notification setting is stored per peer on my server record.
        frames { user(me).peerSettings[peer.userId]?.get("onlineNotification") == 1 }
        clickRow(sheet.findViewById(R.id.rvMedia), 0)
        val image = started(main, ImageActivity::class.java)
        // The photo row opens ImageActivity with the photo's URL. It is then launched to check
        // that it starts with that intent.
        assertTrue(image.getStringExtra("image_path")!!.endsWith("static/pal.png"))
        launch(ImageActivity::class.java, image)
    }

    @Test
    fun aStrangersProfileFromARequestIsReportedAndAddedBack() {
        val peer = named("13800001111", "Stranger")
        val me = signIn("13800001112")
        follow(peer, me)
        val main = main()
        main.home().click(R.id.ivFriendRequest)
        clickRow(main.sheet("FriendRequestDialog").findViewById(R.id.recycleView), 0, R.id.ivAvatar)
        val sheet = main.sheet(MineSheetDialog.TAG).also { s -> frames { s.text(R.id.tvOtherName) == "Stranger" } }
        // The second report entry is hidden when the peer is not a friend.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.llUserReport2).visibility)
        sheet.click(R.id.llUserReport1)
        // Row 2 of the report reasons. The assertion below ties it to tipOffType 2.
        clickRow(main.sheet("ReportDialog").findViewById(R.id.recyclerView), 2)
        frames { server.store().reports.any { it["refId"] == peer.userId.toLong() && it["refType"] == 1 && it["tipOffType"] == 2 } }
        frames { toast() == main.getString(R.string.success) }
        // The peer already follows me, so adding back completes the friendship.
        sheet.click(R.id.llAdd)
        frames { server.store().friends(me.userId, peer.userId) }
    }


    @Test
    fun theNicknameIsEditedInlineAndPurposesAndHobbiesAreSaved() {
        val me = named("13800001201", "Old")
        val main = main()
        val sheet = mySheet(main, me)
        // The keyboard's done action saves the nickname with no separate button.
        sheet.findViewById<EditText>(R.id.etNickname).apply { setText("Newname") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        frames { user(me).userName == "Newname" }
        sheet.click(R.id.tvPurpose)
        // The started intent is launched by hand, because Robolectric does not start activities on
        // its own.
        val purpose = launch(AddPurposeActivity::class.java, started(main, AddPurposeActivity::class.java)).get()
        // Row 1 is saved as purpose 2.
        clickRow(purpose.findViewById(R.id.recyclerView), 1)
        purpose.findViewById<View>(R.id.btnNext).performClick()
        frames { user(me).datingPurpose == listOf(2) && purpose.isFinishing }
        sheet.click(R.id.tvHobby)
        val hobby = launch(AddHobbyActivity::class.java, started(main, AddHobbyActivity::class.java)).get()
        val hobbies = hobby.findViewById<RecyclerView>(R.id.recyclerView)
        // Retries layout until the first group's second chip exists, then taps it. It is saved as
        // interest 12.
        until { layout(hobbies); hobbies.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<android.view.ViewGroup>(R.id.flexBox)?.getChildAt(1) }.performClick()
        hobby.findViewById<View>(R.id.btnNext).performClick()
        frames { user(me).interests == listOf(12) && hobby.isFinishing }
    }

    private fun editProfile(main: MainActivity, sheet: View): View {
        sheet.click(R.id.llEditProfile)
        // The edit sheet belongs to the profile sheet's child fragment manager, so the activity's
        // manager cannot find it.
        return (main.supportFragmentManager.findFragmentByTag(MineSheetDialog.TAG) as Fragment).childFragmentManager.sheet("EDIT_PROFILE")
    }

    @Test
    fun theIdNeedsEightCharactersAndCanBeChangedOnlyOnce() {
        val me = named("13800001211", "Me")
        val main = main()
        val sheet = mySheet(main, me)
        editProfile(main, sheet).click(R.id.rlEditKnoknokId)
        val edit = main.sheet("EditKnoknokDialog")
        edit.findViewById<EditText>(R.id.edit).setText("short")
        // "short" has five characters and is refused with the failure tip.
        edit.click(R.id.tvSend)
        assertEquals(main.getString(R.string.edit_knoknok_id_fail_tip), toast())
        edit.findViewById<EditText>(R.id.edit).setText("myid2024")
        edit.click(R.id.tvSend)
        // An eight-character id is saved and shown on the profile.
        frames { user(me).uid == "myid2024" && sheet.text(R.id.tvKnoknok) == "myid2024" }
        editProfile(main, sheet).click(R.id.rlEditKnoknokId)
        // A second attempt shows the already-edited tip and opens no edit dialog.
        frames { toast() == main.getString(R.string.already_edit_knoknok_id) }
        assertNull(main.supportFragmentManager.findFragmentByTag("EditKnoknokDialog"))
        assertEquals(1, user(me).uidChanges)
    }

    @Test
    fun theBioIsSavedAndShownOnTheProfile() {
        val me = named("13800001221", "Me")
        val main = main()
        val sheet = mySheet(main, me)
        editProfile(main, sheet).click(R.id.rlIntroductions)
        // The for-result request is kept, so the bio screen's result can be delivered back to
        // MainActivity below.
        val request = until { shadowOf(main).nextStartedActivityForResult }
        val bio = launch(EditIntroductionsActivity::class.java, request.intent).get()
        bio.findViewById<EditText>(R.id.etContent).setText("Hello there")
        bio.findViewById<View>(R.id.tvSure).performClick()
        frames { user(me).introductions == "Hello there" && bio.isFinishing }
        // Hands the bio screen's result code and intent to the original request, which updates the
        // profile's bio text.
        shadowOf(main).receiveResult(request.intent, shadowOf(bio).resultCode, shadowOf(bio).resultIntent)
        frames { sheet.text(R.id.tvIntroductions) == "Hello there" }
    }

    @Test
    fun aPhotoIsUploadedToAndDeletedFromTheProfile() {
        val me = named("13800001231", "Me")
        val main = main()
        val sheet = mySheet(main, me)
        val media = sheet.findViewById<RecyclerView>(R.id.rvMedia)
        clickRow(media, 0) // the upload slot
        main.sheet("SelectAvatarTypeDialog").click(R.id.tvImage)
        val pick = until { shadowOf(main).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val png = File(main.cacheDir, "photo.png")
        // Writes a small 8x8 PNG to the cache to be returned as the picked image.
        png.outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        // The list then holds the upload slot plus the new photo.
        frames { user(me).pics.size == 1 && rows(media).size == 2 }
        // Row 1 is the uploaded photo, and its deletion dialog removes it.
        clickRow(media, 1)
        main.sheet("DeleteMediaDialog").click(R.id.tvDelete)
        frames { user(me).pics.isEmpty() && rows(media).size == 1 }
    }

    /** Taps the floating account icon [id]; icons float about and may overlap, the first in the list under the finger wins. */
    private fun tap(v: com.velvotec.knoknok.widget.ParticleChainView, id: Int) {
        // Waits until an icon with this id is floating.
        val p = until { v.mRandomParticles.firstOrNull { it.id == id } }
        // sortBy is stable, so this moves only the target to the front, where the hit test checks
        // first.
        v.mRandomParticles.sortBy { it.id != id }
        // The touch lands at the centre of the icon's bitmap.
        val x = p.positionX + p.bitmap.width / 2f
        val y = p.positionY + p.bitmap.height / 2f
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { v.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0)) }
        frames { true }
    }

    @Test
    fun aSixthSocialAccountIsAddedAnEmptyOneRefusedAndDeletingOneAllowsAddingAgain() {
        val me = named("13800001241", "Me")
        // Five accounts are preset, so adding one more reaches six.
        user(me).social.putAll(mapOf(2 to "disc", 3 to "snap", 4 to "twit", 5 to "insta", 6 to "0xabc"))
        val main = main()
        val chain = mySheet(main, me).findViewById<com.velvotec.knoknok.widget.ParticleChainView>(R.id.particleChainView)
        val tiles = { chain.mRandomParticles.map { it.id }.toSet() }
        // Five account icons plus the add icon.
        frames { tiles() == setOf(2, 3, 4, 5, 6, SocialAccountType.Add.value) }
        tap(chain, SocialAccountType.Add.value)
        val types = main.sheet("SocialAccountDialog").findViewById<RecyclerView>(R.id.recyclerView)
        frames { rows(types) == listOf(SocialAccountType.Tiktok) } // only the types not added yet
        clickRow(types, 0)
        val add = main.sheet(AddSocialAccountDialog.TAG)
        add.click(R.id.tvSend)
        // Sending with an empty field is refused with a toast.
        assertEquals(main.getString(R.string.please_input_full), toast())
        add.findViewById<EditText>(R.id.edit).setText("me.tok")
        add.click(R.id.tvSend)
        frames { user(me).social[SocialAccountType.Tiktok.value] == "me.tok" && tiles() == setOf(1, 2, 3, 4, 5, 6) } // six: no more adding
        tap(chain, SocialAccountType.Tiktok.value)
        main.sheet("EditSocialAccountDialog").click(R.id.llDelete)
        // Deleting one brings the add icon back.
        frames { !user(me).social.containsKey(SocialAccountType.Tiktok.value) && tiles() == setOf(2, 3, 4, 5, 6, SocialAccountType.Add.value) }
    }


    private fun customAvatar(main: MainActivity, me: User): CustomAvatarActivity {
        mySheet(main, me).click(R.id.rlAvatar)
        main.sheet("AvatarDialog").click(R.id.btnAvatar)
        // Opens the avatar editor from the profile's avatar dialog and launches it by hand.
        return launch(CustomAvatarActivity::class.java, started(main, CustomAvatarActivity::class.java)).get()
    }

    /** The list of the avatar screen's page for the module [type]. */
    private fun page(a: CustomAvatarActivity, type: Int) = until {
        // Pages are matched by their "type" argument. The -1 default keeps fragments without one
        // from matching.
        a.supportFragmentManager.fragments.firstOrNull { it.arguments?.getInt("type", -1) == type }?.view?.findViewById<RecyclerView>(R.id.recyclerView)
    }

    /** Waits for the lists of the background and face-shape pages, which a pick on another page fills in from. */
    private fun shapesLoaded(a: CustomAvatarActivity) = frames {
        listOf(FaceModuleType.Background.value, FaceModuleType.FaceShape.value).all { type ->
            val v = a.supportFragmentManager.fragments.firstOrNull { it.arguments?.getInt("type", -1) == type }?.view
            v != null && listOf(R.id.recyclerView, R.id.colorRecyclerView).all { (v.findViewById<RecyclerView>(it).adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.isNotEmpty() == true }
        }
    }

    @Test
    fun aPaidPresetAvatarNeedsGoldAndAFreeOneIsSaved() {
        val me = named("13800001301", "Me")
        val main = main()
        val custom = customAvatar(main, me)
        val presets = page(custom, 0)
        clickRow(presets, 6) // preset avatar 7 costs 100 gold
        custom.findViewById<View>(R.id.save).performClick()
        // The refusal text comes from the server's answer.
        frames { toast() == "not enough gold" }
        // No avatar is recorded as bought after the refusal.
        assertTrue(user(me).avatarsBought.isEmpty())
        clickRow(presets, 2) // preset avatar 3 is free
        custom.findViewById<View>(R.id.save).performClick()
        // Saving the free preset stores its id and the avatar path.
        frames { user(me).avatarId == 3 && user(me).avatar.endsWith("avatar/3.png") }
    }

    @Test
    fun paidPartsWithoutEnoughGoldOpenTheRechargeSheetAndBuyNothing() {
        val me = named("13800001311", "Me")
        // 30 gold is less than the eye's price of 40.
        user(me).gold = 30
        val main = main()
        val custom = customAvatar(main, me)
        shapesLoaded(custom)
        clickRow(page(custom, 4), 3) // eye 404 costs 40 gold; background and face come with it
        custom.findViewById<View>(R.id.save).performClick()
        val confirm = custom.sheet("BuyAvatarConfirmDialog")
        // The confirmation shows the price through the pay_gold format.
        assertEquals(String.format(main.getString(R.string.pay_gold), "40"), confirm.text(R.id.tvPay))
        confirm.click(R.id.tvPay)
        custom.sheet(RechargeSheetDialog.TAG)
        // Opening the recharge sheet changes neither gold nor purchases.
        assertEquals(30, user(me).gold)
        assertTrue(user(me).facesBought.isEmpty())
        // exactly the price in gold goes on to the purchase instead
        (custom.supportFragmentManager.findFragmentByTag(RechargeSheetDialog.TAG) as DialogFragment).dismiss()
        user(me).gold = 40
        // Refreshes the wallet from the server, so the screen's gold label reads 40 before paying
        // again.
        com.velvotec.knoknok.manger.GoldManager.getInstance().getWalletData()
        frames { custom.findViewById<TextView>(R.id.tvGold).text.toString() == "40" }
        confirm.click(R.id.tvPay)
        frames { custom.supportFragmentManager.findFragmentByTag("BuyAvatarConfirmDialog") == null }
        // With enough gold the confirmation closes and no recharge sheet opens.
        assertNull(custom.supportFragmentManager.findFragmentByTag(RechargeSheetDialog.TAG))
    }

    @Test
    fun aPaidPartIsBoughtAndTheAvatarIsUploadedAndSaved() {
        val me = named("13800001312", "Me")
        user(me).gold = 100
        val custom = customAvatar(main(), me)
        shapesLoaded(custom)
        clickRow(page(custom, 4), 3) // eye 404 costs 40 gold
        custom.findViewById<View>(R.id.save).performClick()
        custom.sheet("BuyAvatarConfirmDialog").click(R.id.tvPay)
        frames { user(me).faceModules.contains(404) }
        // 100 minus the eye's 40 leaves 60.
        assertEquals(60, user(me).gold)
        // The uploaded avatar image is stored under filesDir/s3/knoknok/ at the saved avatar path
        // and is not empty.
        assertTrue(File(custom.filesDir, "s3/knoknok/" + user(me).avatar).length() > 0)
    }

    @Test
    fun moreOnTheHomePageOfAProfileTheServerRefusedOpensNothing() {
        val peer = signIn("13800001320")
        signIn("13800001321")
        // the earlier screens' client, built once per JVM, is pointed at this class's server, which
        // answers the page's profile request with "no such endpoint" and no data
        val client = com.velvotec.knoknok.common.net.RetrofitSingleton.getInstance()
        // Calls the singleton's private init through reflection, so it rebuilds against the
        // current server.
        client.javaClass.getDeclaredMethod("init").apply { isAccessible = true }.invoke(client)
        val page = launch(HomePageActivity::class.java, Intent(RuntimeEnvironment.getApplication(), HomePageActivity::class.java).putExtra("user_id", peer.userId)).get()
        val end = System.currentTimeMillis() + 1500
        // Lets 1.5 s of wall-clock time pass while the clock steps on, so the refused answer
        // arrives.
        frames { System.currentTimeMillis() > end }
        page.findViewById<View>(R.id.iv_more).performClick()
        frames { true }
        // With no profile data, the more button opens no dialog.
        assertNull(page.supportFragmentManager.findFragmentByTag("HPD"))
        // Only checks that the party button's click completes without throwing.
        page.findViewById<View>(R.id.ll_party).performClick()
        frames { true }
    }
}
