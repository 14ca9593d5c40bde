/*
 * Robolectric UI tests that start the app from the splash screen, tap through the Meet tab,
 * leaderboards, shop, bag, feed reports, game feedback, settings feedback and event screens, then
 * check what the app shows and what the in-process test server stored. Each test first signs users
 * in and seeds the server's store directly (gold, VIP end, settings, posts, follows, history), and
 * only then launches screens. After that it drives views and waits on dialogs found by fragment
 * tag. The helper until pumps the main looper, so delayed posts fire while a condition is polled.
 * The helpers started and follow turn an intent the app started into a running activity, and size
 * and row force the layout passes that Robolectric skips, so list rows and sheets get views to
 * tap.
 */
package com.velvotec.knoknok

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvotec.knoknok.game.ui.GameDetailsActivity
import com.velvotec.knoknok.main.ui.ActiveActivity
import com.velvotec.knoknok.main.ui.HtmlActivity
import com.velvotec.knoknok.manger.GoldManager
import com.velvotec.knoknok.meet.ui.MeetNftFragment
import com.velvotec.knoknok.mine.ui.FeedbackActivity
import com.velvotec.knoknok.mine.ui.MineSheetDialog
import com.velvotec.knoknok.party.provider.HomePartyMultiAdapter
import com.velvotec.knoknok.party.provider.HomePartyProviderMultiEntity
import com.velvotec.knoknok.party.ui.AvatarFrameFragment
import com.velvotec.knoknok.party.ui.PartyThemeFragment
import com.velvotec.knoknok.party.ui.RankActivity
import com.velvotec.knoknok.party.ui.RankDetailsFragment
import com.velvotec.knoknok.party.ui.RankFragment
import com.velvotec.knoknok.party.ui.ShopActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import server.Backend
import server.Store

/** Match settings / safety / history, NFT showcase, ranks, events, shop, report and feedback. */
@org.robolectric.annotation.Config(qualifiers = "xxhdpi")
class MeetRanksShopTest : AppTest() {

    /**
     * Text of the latest toast: ShadowToast's recorded text when it is not empty, otherwise the
     * message TextView of a custom toast view, and null when no toast was shown.
     */
    private fun toast() = ShadowToast.getLatestToast()?.let { t -> ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() }
        ?: t.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() }

    /** As waitFor, but the app's clock runs too (delayed posts fire, as on a device). */
    private fun until(seconds: Int = 10, done: () -> Boolean) {
        // The deadline is wall-clock time; the default of 10 seconds gives 10 * 1000 = 10,000 ms.
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            // Each round moves the main looper's clock 20 ms forward and runs whatever comes due,
            // so postDelayed work in the app fires even though the test thread only sleeps 10 ms
            // per round.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        // One last check after the deadline catches a condition met in the final round; if it
        // still fails, check throws "timed out" and the test fails.
        check(done()) { "timed out" }
    }

    /**
     * Grants runtime permissions on the Robolectric application, so the app's permission checks
     * pass without showing a prompt.
     */
    private fun grant(vararg p: String) = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(*p)

    /**
     * Drains the activity's started intents (generateSequence stops when nextStarted gives null)
     * and keeps the first one for cls; it polls under until because the app may start the activity
     * from a delayed post.
     */
    private fun started(from: Activity, cls: Class<*>): Intent {
        var found: Intent? = null
        // Intents for other classes that are drained in the same round are consumed and will not
        // be seen by a later call.
        until { generateSequence { nextStarted(from) }.firstOrNull { it.component?.className == cls.name }?.also { found = it } != null }
        // found is set by the time until returns, because until throws when no intent matched.
        return found!!
    }

    /**
     * Builds the activity from the intent the app really started, so its extras arrive, and setup
     * takes it through create, start and resume.
     */
    private fun <T : Activity> follow(from: Activity, cls: Class<T>): T = Robolectric.buildActivity(cls, started(from, cls)).setup().get()

    /** The fragment shown under [tag] anywhere in the activity (dialogs open on child managers too). */
    private fun find(fm: FragmentManager, tag: String): Fragment? =
        fm.findFragmentByTag(tag) ?: fm.fragments.firstNotNullOfOrNull { if (it.isAdded) find(it.childFragmentManager, tag) else null }

    /**
     * Counts only a DialogFragment that is added and has a view, so a sheet that is still being
     * created or already torn down reads as not shown.
     */
    private fun shown(a: FragmentActivity, tag: String) = (find(a.supportFragmentManager, tag) as? DialogFragment)?.takeIf { it.isAdded && it.view != null }

    /**
     * Waits for the sheet and returns its root view; tests tap views inside it by id.
     */
    private fun dialog(a: FragmentActivity, tag: String): View {
        until { shown(a, tag) != null }
        return shown(a, tag)!!.requireView()
    }

    /**
     * Waits until no shown dialog carries the tag, which means it was dismissed or its view was
     * destroyed.
     */
    private fun gone(a: FragmentActivity, tag: String) = until { shown(a, tag) == null }

    /** Sheets get no layout pass under Robolectric: size them as a phone screen would. */
    private fun size(v: View) {
        // Exact 1080 x 1920 px measure and layout, a phone screen at the xxhdpi qualifier set on
        // the class, so children get real bounds.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 1920)
    }

    /** Row [i] of a list, laid out. */
    private fun row(list: RecyclerView, i: Int): View {
        // The list is re-laid-out on every round, because adapter data can arrive after the first
        // pass and a RecyclerView only creates holders during layout; a position below the 1920 px
        // window never gets a holder.
        until { size(list); list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Form-style POST: each pair is written as key=value from its toString, joined with &, and the
     * user's token goes in the "token" header.
     */
    private fun api(token: String, path: String, vararg kv: Pair<String, Any>): String {
        val conn = java.net.URL(server.baseUrl() + path).openConnection() as java.net.HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("token", token)
        conn.outputStream.use { o -> o.write(kv.joinToString("&") { "${it.first}=${it.second}" }.toByteArray()) }
        // Returns the envelope's "data" element as JSON text, so a numeric id comes back as digits
        // that callers turn into a number with toInt.
        return com.google.gson.JsonParser.parseString(conn.inputStream.reader().readText()).asJsonObject["data"].toString()
    }

    /**
     * The server's own user record; tests change its fields directly to seed state, and !! fails
     * the test if the id is unknown.
     */
    private fun user(id: Int) = server.store().users[id]!!

    /** Launch → main screen on the Meet tab, with the wallet loaded. */
    private fun meet(): MainActivity {
        // Main is built from the intent the splash screen starts, so it begins with the same
        // extras as a real launch.
        val splash = launch(com.velvotec.knoknok.main.ui.SplashActivity::class.java).get()
        val main = launch(MainActivity::class.java, started(splash, MainActivity::class.java)).get()
        // Registered as recursive (true), so the profile sheet is sized even when it opens on a
        // child fragment manager.
        main.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // the profile sheet places its particles by the view's size (80dp, more than its 96px icons at xxhdpi)
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: android.os.Bundle?) {
                if (f is MineSheetDialog) size(v)
            }
        }, true)
        // Setting selectedItemId goes through the navigation listener, just like tapping the Meet
        // tab.
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_meet
        // Returns only once the Meet fragment has a view and GoldManager holds the wallet, which
        // the gold checks in the tests depend on.
        until { main.meetFragment?.view != null && GoldManager.getInstance().mUserWalletData != null }
        return main
    }

    private fun meetView(main: MainActivity) = main.meetFragment!!.requireView()

    /**
     * The app only sees balance changes made straight in the store after it fetches the wallet
     * again; this refetches and waits until the cached gold equals expected.
     */
    private fun gold(expected: Int) {
        GoldManager.getInstance().getWalletData()
        until { GoldManager.getInstance().mUserWalletData?.gold == expected }
    }

    // The gender filter needs 5 gold; matching with it without VIP asks for VIP or 10 gold.
    @Test
    fun genderFilterNeedsGoldAndMatchingWithItNeedsVipOrTenGold() {
        val me = signIn("13800041801")
        // 4 gold, one short of the 5 the filter needs.
        user(me.userId).gold = 4
        grant(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = meet()
        gold(4)
        val filter = meetView(main).findViewById<TextView>(R.id.tvFilter)
        // The label before any filter is applied, kept to prove that a refused filter leaves it
        // unchanged.
        val both = filter.text.toString()
        meetView(main).findViewById<View>(R.id.rlFilter).performClick()
        val sheet = dialog(main, "MeetGenderFilterDialog")
        sheet.findViewById<View>(R.id.llGirls).performClick()
        sheet.findViewById<View>(R.id.btnNext).performClick()
        // With 4 gold, Next opens the recharge sheet instead of applying Girls; the filter sheet
        // stays open for a second try.
        dialog(main, "RechargeSheetDialog")
        assertEquals(both, filter.text.toString())
        assertTrue(shown(main, "MeetGenderFilterDialog") != null)

        user(me.userId).gold = 5
        gold(5)
        // The same sheet's Next, tapped again with exactly 5 gold, now applies the filter and
        // closes the sheet.
        sheet.findViewById<View>(R.id.btnNext).performClick()
        gone(main, "MeetGenderFilterDialog")
        // The label joins the two strings with " · ", for example Girls · Global.
        assertEquals(main.getString(R.string.girls) + " · " + main.getString(R.string.global), filter.text.toString())

        meetView(main).findViewById<View>(R.id.llText).performClick()
        // Without VIP, a filtered text match asks through MeetSureDialog; paying with the coin
        // button while short of gold leads to recharge.
        dialog(main, "MeetSureDialog").findViewById<View>(R.id.btnPayCoin).performClick()
        // This recharge sheet is opened on the Meet fragment's child manager, so it is looked up
        // there and not on the activity.
        until { (find(main.meetFragment!!.childFragmentManager, "RechargeSheetDialog") as? DialogFragment)?.view != null }
        // Drains the remaining started intents; none of them may be MatchActivity, because no
        // match started.
        assertNull(generateSequence { nextStarted(main) }.firstOrNull { it.component?.className == com.velvotec.knoknok.meet.ui.MatchActivity::class.java.name })
    }

    /**
     * Picks the Girls filter, waits for its sheet to close, then taps Text match; the caller then
     * handles the MeetSureDialog, or its absence for a VIP.
     */
    private fun filteredTextMatch(main: MainActivity) {
        until { com.velvotec.knoknok.manger.UserManager.getInstanct().mUserInfoData != null }
        meetView(main).findViewById<View>(R.id.rlFilter).performClick()
        dialog(main, "MeetGenderFilterDialog").apply { findViewById<View>(R.id.llGirls).performClick(); findViewById<View>(R.id.btnNext).performClick() }
        gone(main, "MeetGenderFilterDialog")
        meetView(main).findViewById<View>(R.id.llText).performClick()
    }

    // With a gender filter, 10 gold pays for the match once and a short balance is refused; a VIP is not asked or charged.
    @Test
    fun tenGoldOrVipLetAFilteredMatchStart() {
        val me = signIn("13800041805")
        user(me.userId).apply { gold = 10; datingPurpose.add(1); interests.add(11); pics[1] = "a.jpg" }
        com.velvotec.common.utils.SpUtils.encode("isAgreeMeetTerms", true)
        grant(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val payer = meet()
        gold(10)
        filteredTextMatch(payer)
        dialog(payer, "MeetSureDialog").findViewById<View>(R.id.btnPayCoin).performClick()
        val screen = com.velvotec.knoknok.meet.ui.MatchActivity::class.java
        val match = started(payer, screen)
        // The first launch of the match screen takes the 10 gold, bringing the store from 10 to 0.
        launch(screen, match)
        until { user(me.userId).gold == 0 }
        // Replaying the same intent with 0 gold makes the screen finish on its own, and the
        // balance stays at 0.
        val short = launch(screen, match).get() // the same filtered match again, now without the gold
        until { short.isFinishing }
        assertEquals(0, user(me.userId).gold)

        // VIP until one day from now (86,400,000 ms); 5 gold is left so that any charge would show
        // in the balance.
        user(me.userId).apply { vipEnd = System.currentTimeMillis() + 86_400_000L; gold = 5 }
        signIn("13800041805")
        val vip = meet()
        filteredTextMatch(vip)
        launch(screen, started(vip, screen))
        // Two match records for this user: the paid one earlier and now the VIP one.
        until { server.store().matches.values.count { it.userId == me.userId } == 2 }
        assertNull(shown(vip, "MeetSureDialog"))
        assertEquals(5, user(me.userId).gold)
    }

    // Safety: the switches show the saved settings and Next saves them.
    @Test
    fun safetySwitchesShowAndSaveTheMatchSettings() {
        val me = signIn("13800041802")
        // Audio is saved as 0, so its switch must start off; the test expects image and invitation
        // to start on.
        user(me.userId).settings["audio"] = 0
        val main = meet()
        main.meetFragment!!.showSafety()
        val sheet = dialog(main, "MeetSafetyDialog")
        val audio = sheet.findViewById<CompoundButton>(R.id.switchAudio)
        val images = sheet.findViewById<CompoundButton>(R.id.switchImages)
        val invite = sheet.findViewById<CompoundButton>(R.id.switchInvite)
        // Polled, because the saved settings load after the sheet opens.
        until { !audio.isChecked && images.isChecked && invite.isChecked }
        images.isChecked = false
        sheet.findViewById<View>(R.id.btnNext).performClick()
        gone(main, "MeetSafetyDialog")
        until { toast() == main.getString(R.string.setting_success) }
        // Only these three keys are compared: audio stays 0, image becomes 0 from the switch, and
        // invitation stays 1.
        assertEquals(mapOf("audio" to 0, "image" to 0, "invitation" to 1), user(me.userId).settings.filterKeys { it in setOf("audio", "image", "invitation") })
    }

    // History: past matches under a date header; the avatar opens the peer's profile.
    @Test
    fun historyListsPastMatchesByDayAndOpensThePeer() {
        val peer = signIn("13800041803")
        val me = signIn("13800041804")
        // A history entry written straight into the store: 65 seconds long, created now.
        server.store().matchHistory.add(Backend.obj("userId", me.userId, "peerUserId", peer.userId, "createTime", System.currentTimeMillis(), "duration", 65))
        val main = meet()
        main.meetFragment!!.showHistory()
        val list = dialog(main, "MeetHistoryDialog").findViewById<RecyclerView>(R.id.recycleView)
        // At least two items, because row 0 is the date header and the match itself is row 1.
        until { list.adapter!!.itemCount >= 2 }
        val item = row(list, 1)
        assertEquals(user(peer.userId).userName, item.findViewById<TextView>(R.id.tvName).text.toString())
        item.findViewById<View>(R.id.ivAvatar).performClick()
        // The profile sheet must be opened with the peer's id as its userId argument.
        until { shown(main, MineSheetDialog.TAG)?.arguments?.getInt("userId") == peer.userId }
    }

    // Each NFT page's "more" link opens the dialog of its kind; minting is not open yet.
    @Test
    fun nftPagesOpenTheirInfoDialog() {
        signIn("13800044301")
        val main = meet()
        val pages = main.meetFragment!!.childFragmentManager
        // Both NFT pages are child fragments of the Meet fragment; the test waits until both have
        // views.
        until { pages.fragments.filterIsInstance<MeetNftFragment>().count { it.view != null } == 2 }
        val titles = pages.fragments.filterIsInstance<MeetNftFragment>().map { page ->
            val desc = page.requireView().findViewById<TextView>(R.id.tvDesc)
            (desc.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single() }.onClick(desc)
            val title = dialog(main, "MeetNftDialog").findViewById<TextView>(R.id.tvTitle).text.toString()
            // Closed and waited out before the next page, so the next page's title is not read
            // from this page's dialog.
            shown(main, "MeetNftDialog")!!.dismiss()
            gone(main, "MeetNftDialog")
            title
        }
        // Compared as a set, so the order of the pages does not matter.
        assertEquals(setOf(main.getString(R.string.microphone_nft_total), main.getString(R.string.party_nft_total)), titles.toSet())
        pages.fragments.filterIsInstance<MeetNftFragment>()[0].requireView().findViewById<View>(R.id.rlBuy).performClick()
        until { toast() == main.getString(R.string.coming_soon) }
    }

    // Gifts sent in a party rank their senders (gift) and receivers (attractiveness); top 3 on the podium, the rest below.
    @Test
    fun leaderboardsRankSendersAndReceivers() {
        val host = signIn("13800042900")
        // Creates an audio party through REST; "data" is the new id as digits.
        val party = api(host.token!!, "party/party-rest/save-party", "name" to "ranked", "partyType" to 1).toInt()
        // Sender i (i = 1..4) sends gift 2 i times to the host. The top sender shows 40, so four
        // gifts count 10 each. The host receives 1 + 2 + 3 + 4 = 10 gifts, worth 100.
        val senders = (1..4).map { i ->
            signIn("1380004290$i").also { user(it.userId).gold = 100; api(it.token!!, "party/party-rest/send-gift", "partyId" to party, "userId" to host.userId, "giftId" to 2, "amount" to i) }
        }
        // The viewer sends nothing, so it does not show on any board.
        signIn("13800042909")
        val main = meet()
        meetView(main).findViewById<View>(R.id.tvLeaderboard).performClick()
        val ranks = follow(main, RankActivity::class.java)
        // Two RankFragments, taken in fragment-manager order as gift then attractiveness, each
        // holding three detail pages.
        val (gift, attractive) = ranks.supportFragmentManager.fragments.filterIsInstance<RankFragment>().map { f ->
            until { f.childFragmentManager.fragments.filterIsInstance<RankDetailsFragment>().size == 3 }
            f.childFragmentManager.fragments.filterIsInstance<RankDetailsFragment>().map { it.requireView() }
        }
        for (page in gift) { // day, week, month
            // Sender 4 is first, sender 2 is third, and only sender 1 is left for the list under
            // the podium.
            until { page.findViewById<TextView>(R.id.tvName1).text.toString() == user(senders[3].userId).userName }
            assertEquals("40", page.findViewById<TextView>(R.id.tvGold1).text.toString())
            assertEquals(user(senders[1].userId).userName, page.findViewById<TextView>(R.id.tvName3).text.toString())
            assertEquals(1, page.findViewById<RecyclerView>(R.id.recycleView).adapter!!.itemCount)
        }
        // Only the host received gifts, so the host leads the attractiveness board with 100.
        until { attractive[0].findViewById<TextView>(R.id.tvName1).text.toString() == user(host.userId).userName }
        assertEquals("100", attractive[0].findViewById<TextView>(R.id.tvGold1).text.toString())
        gift[0].findViewById<View>(R.id.ivAvatar1).performClick()
        // Tapping the first avatar opens the profile sheet with the top sender's id.
        until { shown(ranks, MineSheetDialog.TAG)?.arguments?.getInt("userId") == senders[3].userId }
        ranks.findViewById<View>(R.id.llExplain).performClick()
        dialog(ranks, "PartyRankExplainDialog")
    }

    // Rebuilt after a rotation, the rank pages keep their rank type and show its list again.
    @Test
    fun leaderboardPagesKeepTheirRankTypeWhenRecreated() {
        val host = signIn("13800042910")
        val party = api(host.token!!, "party/party-rest/save-party", "name" to "rotated", "partyType" to 1).toInt()
        // 1000 gold covers 50 gifts of gift 2.
        val sender = signIn("13800042911").also { user(it.userId).gold = 1000; api(it.token!!, "party/party-rest/send-gift", "partyId" to party, "userId" to host.userId, "giftId" to 2, "amount" to 50) }
        signIn("13800042919")
        // recreate destroys and rebuilds the activity, so the rank fragments are restored from
        // saved state rather than built fresh.
        val ranks = launch(RankActivity::class.java).recreate().get()
        val (gift, attractive) = ranks.supportFragmentManager.fragments.filterIsInstance<RankFragment>().map { f ->
            until { f.childFragmentManager.fragments.filterIsInstance<RankDetailsFragment>().size == 3 }
            f.childFragmentManager.fragments.filterIsInstance<RankDetailsFragment>().map { it.requireView() }
        }
        // The restored pages must still show sender and host on the boards that fit their rank
        // type; a mixed-up type would show the wrong name.
        for (page in gift) until { page.findViewById<TextView>(R.id.tvName1).text.toString() == user(sender.userId).userName }
        for (page in attractive) until { page.findViewById<TextView>(R.id.tvName1).text.toString() == user(host.userId).userName }
    }

    /**
     * Goes from the Meet avatar to the profile sheet, taps My Shop, and returns the shop activity
     * that was started.
     */
    private fun shop(main: MainActivity): ShopActivity {
        meetView(main).findViewById<View>(R.id.ivAvatar).performClick()
        dialog(main, MineSheetDialog.TAG).findViewById<View>(R.id.llMyShop).performClick()
        return follow(main, ShopActivity::class.java)
    }

    private fun shopList(shop: ShopActivity, page: Int): RecyclerView {
        // Page 0 is the avatar frames and page 1 the party themes, chosen by exact class; first
        // throws if that page is absent.
        val f = shop.supportFragmentManager.fragments.first { it.javaClass == listOf(AvatarFrameFragment::class.java, PartyThemeFragment::class.java)[page] }
        // Waits for the page's adapter to hold data, so rows exist to tap.
        until { f.view != null && (f.requireView().findViewById<RecyclerView>(R.id.recycleView).adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        return f.requireView().findViewById(R.id.recycleView)
    }

    // A frame is bought with gold; one that costs more than the gold left is refused and offers a recharge.
    @Test
    fun shopSellsFramesForGoldAndRefusesWithoutEnoughGold() {
        val me = signIn("13800043801")
        // 250 gold: frame 301 costs 200 (250 to 50), and the second frame costs more than the 50
        // left.
        user(me.userId).gold = 250
        val shop = shop(meet())
        val frames = shopList(shop, 0)
        row(frames, 0).findViewById<View>(R.id.llBuy).performClick()
        dialog(shop, "PartyThemeBuyDialog").findViewById<View>(R.id.btnNext).performClick()
        assertEquals(shop.getString(R.string.buy_success_avatar_tip), dialog(shop, "PartyThemeBuySuccessDialog").findViewById<TextView>(R.id.tvTip).text.toString())
        assertEquals(setOf(301), user(me.userId).shopBought)
        assertEquals(50, user(me.userId).gold)
        // After the purchase the first row's price text turns into already_buy.
        until { row(frames, 0).findViewById<TextView>(R.id.tvGold).text.toString() == shop.getString(R.string.already_buy) }

        row(frames, 1).findViewById<View>(R.id.llBuy).performClick()
        dialog(shop, "PartyThemeBuyDialog").findViewById<View>(R.id.btnNext).performClick()
        // The refused buy opens recharge and shows the server's "not enough gold" toast.
        dialog(shop, "RechargeSheetDialog")
        until { toast() == "not enough gold" }
        // Neither the owned set nor the balance changed after the refusal.
        assertEquals(setOf(301), user(me.userId).shopBought)
        assertEquals(50, user(me.userId).gold)
    }

    // The bag equips a bought frame on the profile (party themes: PartyHostAndGamesTest).
    @Test
    fun bagEquipsABoughtFrame() {
        val me = signIn("13800043802")
        // Frame 302 is owned before the bag opens.
        user(me.userId).shopBought.add(302)
        val main = meet()
        // The shop's "my" tab starts another ShopActivity, which serves as the bag and carries the
        // my_bag title.
        val bag = follow(shop(main).apply { findViewById<View>(R.id.tvMy).performClick() }, ShopActivity::class.java)
        assertEquals(bag.getString(R.string.my_bag), bag.findViewById<TextView>(R.id.tvTitle).text.toString())
        // In the bag the buy button equips the frame; the server stores 302 as avatarFrame and the
        // row switches to use_cancel.
        row(shopList(bag, 0), 0).findViewById<View>(R.id.llBuy).performClick()
        until { user(me.userId).avatarFrame == 302 }
        until { row(shopList(bag, 0), 0).findViewById<TextView>(R.id.tvGold).text.toString() == bag.getString(R.string.use_cancel) }
    }

    /** A post of the friend's that my feed shows (we follow each other). */
    private fun friendsPost(friend: com.velvotec.knoknok.bean.user.User, me: com.velvotec.knoknok.bean.user.User): Store.Post {
        // Follows are stored in both directions, since the feed shows a friend's post only when
        // each follows the other.
        server.store().follows.getOrPut(me.userId) { HashMap() }[friend.userId] = 0L
        server.store().follows.getOrPut(friend.userId) { HashMap() }[me.userId] = 0L
        // The id comes from the store's nextId; the post is marked interplay 1 with text, the way
        // the feed lists it.
        val post = Store.Post().also { it.id = server.store().nextId().toLong(); it.userId = friend.userId; it.isInterplay = 1; it.txt = "spam" }
        server.store().posts[post.id] = post
        return post
    }

    // A friend's post is reported with the chosen reason (refType 0); cancel sends nothing.
    @Test
    fun reportingAFriendsPostSendsTheReason() {
        val friend = signIn("13800044101")
        val me = signIn("13800044102")
        val post = friendsPost(friend, me)
        val feed = launch(com.velvotec.knoknok.dynamic.ui.DynamicActivity::class.java).get()
        // Row 0 is the friend's post, the only one in the feed.
        row(feed.findViewById(R.id.recyclerView), 0).findViewById<View>(R.id.ivMore).performClick()
        val more = dialog(feed, "DynamicItemMoreDialog")
        more.findViewById<View>(R.id.tvReport).performClick()
        val report = dialog(feed, "ReportDialog")
        assertEquals(feed.getString(R.string.report_dynamic), report.findViewById<TextView>(R.id.title).text.toString())
        // Row 12 closes the report sheet without reporting, which the empty reports check below
        // confirms.
        row(report.findViewById(R.id.recyclerView), 12).performClick()
        gone(feed, "ReportDialog")
        assertTrue(server.store().reports.none { it["userId"] == me.userId })
        more.findViewById<View>(R.id.tvReport).performClick()
        // Row 3 sends tipOffType 3; a post's report has refType 0.
        row(dialog(feed, "ReportDialog").findViewById(R.id.recyclerView), 3).performClick()
        // A sent report also closes the "more" sheet behind it.
        gone(feed, "DynamicItemMoreDialog")
        until { toast() == feed.getString(R.string.success) }
        // Exactly one report from this user, holding these four fields.
        assertEquals(listOf(Backend.obj("userId", me.userId, "refId", post.id, "refType", 0, "tipOffType", 3)), server.store().reports.filter { it["userId"] == me.userId })
    }

    // A report sheet open when the screen is rebuilt (rotation) closes instead of crashing it.
    @Test
    fun openReportSheetClosesWhenTheScreenIsRecreated() {
        friendsPost(signIn("13800044105"), signIn("13800044106"))
        val feed = launch(com.velvotec.knoknok.dynamic.ui.DynamicActivity::class.java)
        row(feed.get().findViewById(R.id.recyclerView), 0).findViewById<View>(R.id.ivMore).performClick()
        dialog(feed.get(), "DynamicItemMoreDialog").findViewById<View>(R.id.tvReport).performClick()
        dialog(feed.get(), "ReportDialog")
        val rebuilt = feed.recreate().get()
        // find is used instead of shown, so even a restored fragment without a view makes the wait
        // fail.
        until { find(rebuilt.supportFragmentManager, "ReportDialog") == null && find(rebuilt.supportFragmentManager, "DynamicItemMoreDialog") == null }
    }

    // Game feedback is a report on the game, answered by the thanks sheet.
    @Test
    fun gameFeedbackReportsTheGame() {
        val me = signIn("13800044103")
        // Game 1; the report below carries refId 1 as a long and refType 2.
        val game = launch(GameDetailsActivity::class.java, Intent().putExtra("gameId", 1)).get()
        game.findViewById<View>(R.id.ivFeedback).performClick()
        // Row 0 of the feedback sheet sends tipOffType 0.
        row(dialog(game, "GameFeedbackDialog").findViewById(R.id.recyclerView), 0).performClick()
        dialog(game, "GameFeedbackSuccessDialog")
        assertEquals(listOf(Backend.obj("userId", me.userId, "refId", 1L, "refType", 2, "tipOffType", 0)), server.store().reports.filter { it["userId"] == me.userId })
    }

    // Feedback from the settings sheet needs some text and reaches the server.
    @Test
    fun feedbackFromSettingsIsSent() {
        val me = signIn("13800044104")
        val main = meet()
        meetView(main).findViewById<View>(R.id.ivAvatar).performClick()
        dialog(main, MineSheetDialog.TAG).findViewById<View>(R.id.llSetting).performClick()
        dialog(main, "SETTING").findViewById<View>(R.id.llFeedback).performClick()
        val feedback = follow(main, FeedbackActivity::class.java)
        assertFalse(feedback.findViewById<View>(R.id.tvSure).isEnabled)
        feedback.findViewById<EditText>(R.id.etContent).setText("x")
        // Typing and then clearing the text disables the button again, so the check follows the
        // current text and not any earlier input.
        feedback.findViewById<EditText>(R.id.etContent).setText("")
        assertFalse(feedback.findViewById<View>(R.id.tvSure).isEnabled)
        feedback.findViewById<EditText>(R.id.etContent).setText("the party list is slow")
        feedback.findViewById<View>(R.id.tvSure).performClick()
        // Sending closes the screen; the toast is checked after it finishes.
        until { feedback.isFinishing }
        until { toast() == feedback.getString(R.string.feedback_success) }
        // single fails unless exactly one feedback from this user was stored.
        assertEquals("the party list is slow", server.store().feedbacks.single { it["userId"] == me.userId }["content"])
    }

    // The Meet list's banner opens its event, which books the user once and links to its details page.
    @Test
    fun eventIsBookedOnceAndLinksToItsDetails() {
        signIn("13800043001")
        grant(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR)
        val main = meet()
        val list = meetView(main).findViewById<RecyclerView>(R.id.recycleView)
        val adapter = list.adapter as HomePartyMultiAdapter
        // The first data item must be the ACTIVE entry, which holds the banner.
        until { adapter.data.firstOrNull()?.itemType == HomePartyProviderMultiEntity.ACTIVE }
        // Adapter positions count header rows first, so data item 0 sits at headerLayoutCount.
        val banner = row(list, adapter.headerLayoutCount).findViewById<com.youth.banner.Banner<*, *>>(R.id.banner)
        // The banner's ViewPager2 keeps its pages in an inner RecyclerView, its child 0.
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        // The outer list is laid out again each round so the banner pages get children.
        until { size(list); pages.childCount > 0 }
        pages.getChildAt(0).performClick()
        val event = follow(main, ActiveActivity::class.java)
        until { event.findViewById<TextView>(R.id.tvTitle).text.toString() == "Welcome party night" }
        assertEquals(event.getString(R.string.book_an_event), event.findViewById<TextView>(R.id.tvAppointment).text.toString())
        event.findViewById<View>(R.id.tvAppointment).performClick()
        dialog(event, "AppointmentSuccessDialog")
        assertEquals(event.getString(R.string.book_an_event_already), event.findViewById<TextView>(R.id.tvAppointment).text.toString())
        // After booking, the people count shows the format string filled with "1".
        until { event.findViewById<TextView>(R.id.tvPeople).text.toString() == String.format(event.getString(R.string.people_count_book_an_event), "1") }

        // A fresh screen for event 1 still shows it as booked, since that state comes from the
        // server.
        val again = launch(ActiveActivity::class.java, Intent().putExtra(ActiveActivity.ACTIVITY_ID, 1L)).get()
        until { again.findViewById<TextView>(R.id.tvAppointment).text.toString() == event.getString(R.string.book_an_event_already) }
        again.findViewById<View>(R.id.tvDetails).performClick()
        val html = follow(again, HtmlActivity::class.java)
        assertEquals(again.getString(R.string.active_details), html.findViewById<TextView>(R.id.tvTitle).text.toString())
    }
}
