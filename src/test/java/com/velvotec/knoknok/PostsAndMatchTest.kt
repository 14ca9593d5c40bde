/*
 * Drives the feed of dynamics and the random text match through real screens, against the test
 * server's store reached through server.store(). Tests put users, friendships, posts and
 * match-queue entries straight into the store, then check the store and the screens after each
 * click. Each test signs in one or more accounts, and the screens act as the last one signed in:
 * the likes, comments and posts they make carry that user's id. Helpers open the feed, use its
 * single row at position 0, wait for dialog fragments by tag and read started intents until the
 * wanted screen appears.
 */
package com.velvotec.knoknok

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.velvotec.knoknok.dynamic.ui.DynamicActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import server.Store

/** Browse / like / comment / delete dynamics; publish a text card; random text match. */
class PostsAndMatchTest : AppTest() {

    /**
     * Writes the follow in both directions with time 0, so each user is the other's friend. A
     * one-way entry might not make a post show in the feed or make a user a forwarding target.
     */
    private fun befriend(a: Int, b: Int) {
        val f = server.store().follows
        f.getOrPut(a) { HashMap() }[b] = 0L
        f.getOrPut(b) { HashMap() }[a] = 0L
    }

    /**
     * Puts a post straight into the store under a fresh id from nextId(), with no request made.
     * The returned object is the stored instance, so tests read its likes, comments and deleted
     * flag to see what the app changed.
     */
    private fun post(userId: Int, text: String) = Store.Post().also {
        it.id = server.store().nextId().toLong(); it.userId = userId; it.isInterplay = 1; it.txt = text
        server.store().posts[it.id] = it
    }

    /**
     * Returns only once the list has an item and row 0 has a view holder, so the row helpers below
     * can use it without a null check.
     */
    private fun feed(): DynamicActivity {
        val a = launch(DynamicActivity::class.java).get()
        waitFor { list(a).adapter!!.itemCount > 0 && list(a).findViewHolderForAdapterPosition(0) != null }
        return a
    }

    private fun list(a: DynamicActivity) = a.findViewById<RecyclerView>(R.id.recyclerView)
    /**
     * Always reads position 0, because each test that uses it puts exactly one post in the feed.
     */
    private fun row(a: DynamicActivity, id: Int) = list(a).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(id)
    /**
     * A dialog is added by tag but its view is created later, so this waits for the view before
     * requireView() is called.
     */
    private fun fragmentView(a: androidx.fragment.app.FragmentActivity, tag: String): View {
        waitFor { (a.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view != null }
        return (a.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    /**
     * Opens the comment dialog from the first row's comment icon, types the text and presses send.
     * The result is checked by the caller, in the store or in a toast.
     */
    private fun comment(a: DynamicActivity, text: String) {
        row(a, R.id.ivComment).performClick()
        val dialog = fragmentView(a, "DynamicCommentDialog")
        dialog.findViewById<EditText>(R.id.edit).setText(text)
        dialog.findViewById<View>(R.id.tvSend).performClick()
    }

    /**
     * Takes the latest toast's plain text. If that is null or empty, it reads the message TextView
     * of the toast's custom view instead, so both kinds of toast compare as strings.
     */
    private fun toast() = ShadowToast.getLatestToast()?.let { t -> ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() }
        ?: t.view?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() }

    /**
     * Grants the permissions on the application's shadow, so screens that check them before
     * opening a camera or picker go straight on.
     */
    private fun grant(vararg p: String) = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(*p)

    /** Waits for the activity to start [cls] (skipping other starts) and returns that Intent. */
    private fun started(from: android.app.Activity, cls: Class<*>): android.content.Intent {
        var found: android.content.Intent? = null
        // Takes started intents one at a time and discards them until one targets cls. An intent
        // for another screen is consumed and is not seen by a later call.
        waitFor { generateSequence { nextStarted(from) }.firstOrNull { it.component?.className == cls.name }?.also { found = it } != null }
        return found!!
    }

    @Test
    fun friendsPostIsShownLikedAndCommented() {
        val friend = signIn("13800001501")
        val me = signIn("13800001502")
        befriend(me.userId, friend.userId)
        val p = post(friend.userId, "hello from a friend")
        val feed = feed()
        row(feed, R.id.ivLike).performClick()
        // The like reaches the store through the app's request, so the test waits for the user's
        // id to appear in the post's likes set.
        waitFor { p.likes.contains(me.userId) }
        comment(feed, "nice")
        waitFor { p.comments.any { it.userId == me.userId && it.content == "nice" } }
        // A success toast is expected after the comment is stored.
        waitFor { toast() == feed.getString(R.string.success) }
    }

    @Test
    fun aLikeCountsOncePerUser() {
        val friend = signIn("13800001503")
        val me = signIn("13800001504")
        befriend(me.userId, friend.userId)
        val p = post(friend.userId, "like me")
        // Two feed screens show the same post, so the second like comes from a screen that has not
        // seen the first.
        val first = feed()
        val second = feed()
        row(first, R.id.ivLike).performClick()
        waitFor { row(first, R.id.ivLike).isSelected }
        row(second, R.id.ivLike).performClick()
        waitFor { row(second, R.id.ivLike).isSelected }
        // After both screens show the like as selected, the set holds the user's id only once, not
        // twice.
        assertEquals(setOf(me.userId), p.likes)
    }

    @Test
    fun commentOnADeletedPostFailsWithTheMessage() {
        val friend = signIn("13800001505")
        val me = signIn("13800001506")
        befriend(me.userId, friend.userId)
        val p = post(friend.userId, "soon gone")
        val feed = feed()
        // The post is marked deleted only after the feed has loaded it, so the row is still shown
        // and the comment goes to a post the server now refuses.
        p.deleted = true
        comment(feed, "too late")
        // The toast shows the server's text for the refused comment, and the post gets no comment.
        waitFor { toast() == "this dynamic was deleted" }
        assertTrue(p.comments.isEmpty())
    }

    @Test
    fun authorDeletesOwnPost() {
        val me = signIn("13800001507")
        val p = post(me.userId, "mine")
        val feed = feed()
        row(feed, R.id.ivMore).performClick()
        // For the author's own post, the more sheet's tvReport entry deletes the post. The test
        // expects both the stored flag and an empty list.
        fragmentView(feed, "DynamicItemMoreDialog").findViewById<View>(R.id.tvReport).performClick()
        waitFor { p.deleted && list(feed).adapter!!.itemCount == 0 }
    }

    @Test
    fun aPostIsForwardedToTheChosenFriend() {
        val author = signIn("13800001508")
        val friend = signIn("13800001509")
        val me = signIn("13800001510")
        befriend(me.userId, author.userId)
        befriend(me.userId, friend.userId)
        val p = post(author.userId, "pass it on")
        // Logs the app's user into IM, then opens a second IM session as the chosen friend. Its
        // listener collects every message that session receives.
        com.velvotec.knoknok.manger.IMManager.instance.loginIm()
        val got = mutableListOf<com.tencent.imsdk.v2.V2TIMMessage>()
        val peer = com.tencent.imsdk.v2.V2TIMManager().also { it.login(friend.userId.toString(), "", null) }
        com.tencent.imsdk.v2.V2TIMMessageManager(peer).addAdvancedMsgListener(object : com.tencent.imsdk.v2.V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(msg: com.tencent.imsdk.v2.V2TIMMessage) { got += msg }
        })
        val feed = feed()
        row(feed, R.id.ivMore).performClick()
        fragmentView(feed, "DynamicItemMoreDialog").findViewById<View>(R.id.tvShare).performClick()
        val pick = fragmentView(feed, "PublishRemindFriendDialog")
        val friends = pick.findViewById<RecyclerView>(R.id.recycleView)
        val rows = (friends.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data
        // The user is friends with both the author and the friend, so the picker lists two rows.
        // The test waits for the second row's holder so either one can be clicked.
        waitFor { rows.size == 2 && friends.findViewHolderForAdapterPosition(1) != null }
        // The friend's position is looked up by userId because the order of the two rows is not
        // fixed by the test.
        val pos = rows.indexOfFirst { (it as com.velvotec.knoknok.dynamic.data.PublishRemindFriendData).friend.userId == friend.userId }
        friends.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        pick.findViewById<View>(R.id.llOk).performClick()
        // A forward arrives as a custom message. Its data bytes, read as a string, hold "momentId"
        // followed by the post's id.
        waitFor { got.any { String(it.customElem.data).contains("\"momentId\":${p.id}") } }
    }

    @Test
    fun aShareSentAfterTheSheetIsClosedStillSaysSo() {
        val friend = signIn("13800001515")
        val me = signIn("13800001516")
        befriend(me.userId, friend.userId)
        post(friend.userId, "share me")
        val feed = feed()
        row(feed, R.id.ivMore).performClick()
        fragmentView(feed, "DynamicItemMoreDialog").findViewById<View>(R.id.tvShare).performClick()
        // The more sheet is kept so it can be dismissed after the share is confirmed. The success
        // toast must still show once the sheet, and any fragment holding the callback, is gone.
        val sheet = feed.supportFragmentManager.findFragmentByTag("DynamicItemMoreDialog") as DialogFragment
        val pick = fragmentView(feed, "PublishRemindFriendDialog")
        val friends = pick.findViewById<RecyclerView>(R.id.recycleView)
        waitFor { friends.findViewHolderForAdapterPosition(0) != null }
        friends.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        pick.findViewById<View>(R.id.llOk).performClick()
        sheet.dismiss()
        // Runs the dismiss transaction at once, so the sheet is removed before the share's reply
        // comes back.
        feed.supportFragmentManager.executePendingTransactions()
        waitFor { toast() == feed.getString(R.string.success) }
    }

    @Test
    fun textMatchPairsWithTheWaitingUserAndOpensTheChat() {
        val peer = signIn("13800001601")
        // The peer logs into the messaging client and is put in the match queue with matchType 1,
        // so a text match finds the peer already waiting.
        io.agora.rtm.RtmClient.createInstance(null, "", null).login("", peer.userId.toString(), null)
        server.store().matchQueue.add(Store.Match().also { it.id = server.store().nextId(); it.userId = peer.userId; it.matchType = 1 })
        val me = signIn("13800001602")
        // Gives the searching user a dating purpose, an interest and a picture in the store before
        // the app loads the profile.
        server.store().users[me.userId]!!.apply { datingPurpose.add(1); interests.add(11); pics[1] = "a.jpg" }
        // Marks the meeting terms as agreed in local storage, so pressing the text option goes to
        // matching and does not ask first.
        com.velvotec.common.utils.SpUtils.encode("isAgreeMeetTerms", true)
        grant(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val splash = launch(com.velvotec.knoknok.main.ui.SplashActivity::class.java).get()
        // The app is started from the splash screen, and MainActivity is built from the intent the
        // splash screen actually sent.
        val main = launch(MainActivity::class.java, started(splash, MainActivity::class.java)).get()
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_meet
        // Waits for both the loaded user info and the meet tab's view, because the text-match
        // button lives in that tab.
        waitFor { com.velvotec.knoknok.manger.UserManager.getInstanct().mUserInfoData != null && main.meetFragment?.view != null }
        main.meetFragment!!.requireView().findViewById<View>(R.id.llText).performClick()
        val match = launch(com.velvotec.knoknok.meet.ui.MatchActivity::class.java, started(main, com.velvotec.knoknok.meet.ui.MatchActivity::class.java)).get()
        // The match screen opens the chat with the peer's id in the "userId" extra, and the peer's
        // queue entry is taken out of the queue.
        assertEquals(peer.userId, started(match, com.velvotec.knoknok.chat.ui.ChatActivity::class.java).getIntExtra("userId", 0))
        assertTrue(server.store().matchQueue.isEmpty())
    }

    /** Text card: the card is uploaded to the bucket, published with its key and shown in a friend's feed. */
    @Test
    fun aTextCardIsUploadedPublishedAndShownToAFriend() {
        val friend = signIn("13800001402")
        val me = signIn("13800001401")
        befriend(me.userId, friend.userId)
        grant(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        val feed = launch(DynamicActivity::class.java).get()
        feed.findViewById<View>(R.id.rlPublish).performClick()
        val publish = launch(com.velvotec.knoknok.dynamic.ui.PublishActivity::class.java, started(feed, com.velvotec.knoknok.dynamic.ui.PublishActivity::class.java)).get()
        waitFor { publish.supportFragmentManager.fragments.any { it is com.velvotec.knoknok.dynamic.ui.PublishTextFragment && it.view != null } }
        // Page 1 of the pager is the text-card page. The fragment is looked up by type, not by
        // position.
        publish.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).currentItem = 1
        val text = publish.supportFragmentManager.fragments.first { it is com.velvotec.knoknok.dynamic.ui.PublishTextFragment }.requireView()
        text.findViewById<EditText>(R.id.edit).setText("hello card")
        // The take button is pressed only after the card background has been given a height by
        // layout.
        waitFor { text.findViewById<View>(R.id.rlBg).height > 0 }
        text.findViewById<View>(R.id.ivTake).performClick()
        val preview = launch(com.velvotec.knoknok.dynamic.ui.DynamicPreviewActivity::class.java, started(publish, com.velvotec.knoknok.dynamic.ui.DynamicPreviewActivity::class.java)).get()
        preview.findViewById<View>(R.id.llSure).performClick()
        val sheet = fragmentView(preview, "DynamicSendToDialog")
        val images = sheet.findViewById<RecyclerView>(R.id.imageRecyclerView)
        // The preview list sits in a dialog that has not been laid out yet, so it is measured and
        // laid out at a fixed 1080×1920 to bind its first row. Its first data item is the card's
        // local file path.
        images.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        images.layout(0, 0, 1080, 1920)
        assertTrue(java.io.File((images.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data[0] as String).exists())
        sheet.findViewById<EditText>(R.id.edit).setText("my first post")
        sheet.findViewById<View>(R.id.llSyncNow).performClick() // shown to friends too
        sheet.findViewById<View>(R.id.llSure).performClick()
        // Publishing returns to the feed screen. The test only needs that start to have happened
        // before it reads the store.
        started(preview, DynamicActivity::class.java)
        val post = server.store().posts.values.last { it.userId == me.userId && it.txt == "my first post" }
        // The stored post's single picture key names a file under filesDir/s3/knoknok that is not
        // empty, so the card was uploaded under the key that was published.
        assertTrue(java.io.File(preview.filesDir, "s3/knoknok/" + post.pics.single()).length() > 0)
        // Signing in again as the friend makes the friend's feed the one loaded. Its first item
        // must carry the same picture keys.
        signIn("13800001402")
        assertEquals(post.pics, (list(feed()).adapter as com.velvotec.knoknok.dynamic.adapter.DynamicAdapter).data[0].data!!.pics)
    }
}
