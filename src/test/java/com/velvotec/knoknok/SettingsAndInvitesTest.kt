/*
 * Exercises the settings sheet's notice switches, language switching, about and log-out, invite
 * codes, the full invite list and SMS invites to address-book contacts. Each test seeds the server
 * store, opens screens through `open`, reaches nested dialogs by tag through the right fragment
 * manager, and polls with `waitFor`. `open` records every controller, and `closeScreens` destroys
 * them after each test, newest first. Toasts and started Intents are read from Robolectric
 * shadows, so assertions see exactly what the app showed or launched.
 */
package com.velvotec.knoknok

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.RadioButton
import com.hjq.language.MultiLanguages
import java.util.Locale
import android.provider.ContactsContract
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velvotec.knoknok.main.data.AddressBookData
import org.robolectric.Shadows.shadowOf
import com.velvotec.knoknok.login.ui.LoginMethodActivity
import com.velvotec.knoknok.main.ui.HtmlActivity
import com.velvotec.knoknok.mine.ui.InviteTeamDetailsActivity
import com.velvotec.knoknok.mine.ui.LanguageActivity
import com.velvotec.knoknok.mine.ui.MineSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Settings (notice switches, language, about, log out); invite code on the invite page. */
@Config(qualifiers = "xxhdpi") // the profile sheet's floating icons need a dense screen to fit their box
class SettingsAndInvitesTest : AppTest() {

    /**
     * Controllers for every screen built by `open`, in launch order.
     */
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /** Builds a screen and remembers it, so it is closed after the test (shared managers' LiveData keep observers of open screens). */
    private fun <T : android.app.Activity> open(cls: Class<T>, intent: android.content.Intent? = null): T = launch(cls, intent).also { opened += it }.get()

    /**
     * Tears down newest first. `runCatching` keeps an exception on one screen from skipping the
     * rest or replacing the test's own failure.
     */
    @org.junit.After
    fun closeScreens() = opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }

    /**
     * The manager is passed as a lambda, so it is fetched again on every poll rather than captured
     * once.
     */
    private fun dialog(fm: () -> FragmentManager, tag: String): View {
        waitFor { (fm().findFragmentByTag(tag) as? DialogFragment)?.view != null }
        return (fm().findFragmentByTag(tag) as DialogFragment).requireView()
    }

    private fun toast() = ShadowToast.getLatestToast()?.let { t -> ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() }
        ?: t.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() }

    /** Main screen → my profile sheet (chat tab "me") → settings sheet. */
    private fun settings(): Pair<MainActivity, View> {
        // The settings sheet is a child of the profile sheet, so its tag is looked up in the
        // profile sheet's `childFragmentManager`, not the activity's.
        val main = open(MainActivity::class.java)
        waitFor { main.homeFragment?.view != null }
        main.homeFragment!!.requireView().findViewById<View>(R.id.llMine).performClick()
        val mine = dialog({ main.supportFragmentManager }, MineSheetDialog.TAG)
        mine.findViewById<View>(R.id.llSetting).performClick()
        val sheet = main.supportFragmentManager.findFragmentByTag(MineSheetDialog.TAG) as DialogFragment
        return main to dialog({ sheet.childFragmentManager }, "SETTING")
    }

    @Test
    fun noticeSwitchesShowAndSaveTheServerSettings() {
        val me = signIn("13800004201")
        // This is the live settings map of the user in the server store, changed by the app's save
        // requests. Only `greetingNotify` is set (to 0); other keys are absent.
        val saved = server.store().users[me.userId]!!.settings
        saved["greetingNotify"] = 0
        val (_, sheet) = settings()
        val chat = sheet.findViewById<SwitchCompat>(R.id.switchChat)
        // The add switch turning on shows the settings have loaded. Keys absent from the map
        // appear checked, as the party switch shows.
        waitFor { sheet.findViewById<SwitchCompat>(R.id.switchAdd).isChecked }
        assertFalse(chat.isChecked)
        assertTrue(sheet.findViewById<SwitchCompat>(R.id.switchParty).isChecked)
        // `toMap()` takes a snapshot for an exact comparison. Any extra key written during loading
        // would fail here.
        assertEquals(mapOf("greetingNotify" to 0), saved.toMap()) // showing the loaded values saves nothing
        // The switch is marked pressed before the click, as a real touch would leave it, and the
        // result is read from the store.
        chat.isPressed = true
        chat.performClick()
        // Turning the chat switch from off to on saves 1.
        waitFor { saved["greetingNotify"] == 1 }
        val party = sheet.findViewById<SwitchCompat>(R.id.switchParty)
        party.isPressed = true
        party.performClick()
        // The party switch, on by default, saves 0 when turned off.
        waitFor { saved["partyNotification"] == 0 }
    }

    @Test
    fun languageAndAboutOpenAndLogOutReturnsToLogin() {
        signIn("13800004202")
        val (main, sheet) = settings()
        sheet.findViewById<View>(R.id.llLanguage).performClick()
        // The very next started Intent must be LanguageActivity; the inline assert fails
        // otherwise.
        val language = open(LanguageActivity::class.java, nextStarted(main)!!.also { assertEquals(LanguageActivity::class.java.name, it.component!!.className) })
        // With no language chosen, the automatic option starts out checked.
        assertTrue(language.findViewById<RadioButton>(R.id.rbAuto).isChecked)
        language.findViewById<RadioButton>(R.id.rb_english).performClick()
        assertEquals(Locale.ENGLISH, MultiLanguages.getAppLanguage())
        // Picking English restarts LanguageActivity. The sequence drains started Intents looking
        // for it.
        assertTrue(generateSequence { nextStarted(language) }.any { it.component?.className == LanguageActivity::class.java.name }) // reopened in the new language
        language.findViewById<RadioButton>(R.id.rbAuto).performClick()
        // Choosing the automatic option returns the app to the system language.
        assertTrue(MultiLanguages.isSystemLanguage())
        sheet.findViewById<View>(R.id.llAboutUs).performClick()
        val mine = main.supportFragmentManager.findFragmentByTag(MineSheetDialog.TAG) as DialogFragment
        // About opens `ContactUsDialog` inside the profile sheet's child manager.
        dialog({ mine.childFragmentManager }, "ContactUsDialog")
        sheet.findViewById<View>(R.id.llLogOut).performClick()
        var login: Intent? = null
        waitFor { generateSequence { nextStarted(main) }.firstOrNull { it.component?.className == LoginMethodActivity::class.java.name }?.also { login = it } != null }
        // Log-out starts LoginMethodActivity with FLAG_ACTIVITY_CLEAR_TASK set, clearing the task
        // beneath it.
        assertTrue(login!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    /** Main screen → Meet tab → the invite banner (after the event's) heading the party list → the invite page. */
    private fun invitePage(): HtmlActivity {
        val main = open(MainActivity::class.java)
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_meet
        waitFor { main.meetFragment?.view != null }
        val list = main.meetFragment!!.requireView().findViewById<RecyclerView>(R.id.recycleView)
        // Each call measures and lays out the list so the row right after the headers gets a view
        // holder. It returns that row's Banner, or null until it is bound.
        val banners = { list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition((list.adapter as BaseQuickAdapter<*, *>).headerLayoutCount)?.itemView?.findViewById<com.youth.banner.Banner<*, *>>(R.id.banner) }
        waitFor { banners() != null }
        // Moves one banner forward. The 500 ms idle lets the smooth scroll settle before its pages
        // are read.
        banners()!!.run { setCurrentItem(currentItem + 1, true) } // swiped to the next banner
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        // The Banner's ViewPager2 holds its pages in an inner RecyclerView, and the first laid-out
        // child of that is clicked.
        waitFor { (banners()!!.viewPager2.getChildAt(0) as RecyclerView).childCount > 0 }
        (banners()!!.viewPager2.getChildAt(0) as RecyclerView).getChildAt(0).performClick()
        val page = open(HtmlActivity::class.java, generateSequence { nextStarted(main) }.first { it.component?.className == HtmlActivity::class.java.name })
        // The page's right-hand button reads the fill-in-invitation-code text.
        assertEquals(page.getString(R.string.fill_in_the_invitation_code), page.findViewById<TextView>(R.id.tvRight).text.toString())
        return page
    }

    /**
     * Returns the dialog view, so a caller can retype and submit again in the same dialog.
     */
    private fun enterCode(page: HtmlActivity, code: String): View {
        page.findViewById<View>(R.id.tvRight).performClick()
        val d = dialog({ page.supportFragmentManager }, "InputInviteCodeDialog")
        d.findViewById<EditText>(R.id.etInput).setText(code)
        d.findViewById<View>(R.id.btnNext).performClick()
        return d
    }

    @Test
    fun inviteCodeOfAnotherUserIsAccepted() {
        val friend = signIn("13800004001")
        val me = signIn("13800004002")
        val page = invitePage()
        // The code comes from the friend's record in the server store.
        enterCode(page, server.store().users[friend.userId]!!.inviteCode)
        waitFor { server.store().users[me.userId]!!.invitedBy == friend.userId }
        // Success shows the success toast and dismisses the code dialog.
        waitFor { toast() == page.getString(R.string.success) && page.supportFragmentManager.findFragmentByTag("InputInviteCodeDialog") == null }
    }

    @Test
    fun ownOrUnknownInviteCodeIsRefusedWithTheServersMessage() {
        val me = signIn("13800004003")
        val page = invitePage()
        val d = enterCode(page, server.store().users[me.userId]!!.inviteCode)
        // The refusal shows the server's message text as sent.
        waitFor { toast() == "this is your own invite code" }
        d.findViewById<EditText>(R.id.etInput).setText("NOSUCHCODE")
        d.findViewById<View>(R.id.btnNext).performClick()
        waitFor { toast() == "no such invite code" }
        // Neither refusal sets `invitedBy`, and the dialog stays open for another try.
        assertEquals(0, server.store().users[me.userId]!!.invitedBy)
        assertTrue(page.supportFragmentManager.findFragmentByTag("InputInviteCodeDialog") != null)
    }

    @Test
    fun inviteesAvatarInTheFullInviteListOpensTheirProfile() {
        // Six invitees sign in first, and `me` signs in last as the acting user.
        val invitees = (11..16).map { signIn("138000040$it") }
        val me = signIn("13800004005")
        // Invitations are recorded directly in the store rather than through the code dialog.
        invitees.forEach { server.store().users[it.userId]!!.invitedBy = me.userId } // six accepted my code
        val main = open(MainActivity::class.java)
        waitFor { main.homeFragment?.view != null }
        main.homeFragment!!.requireView().findViewById<View>(R.id.llTeam).performClick()
        val team = open(InviteTeamDetailsActivity::class.java, nextStarted(main))
        val all = team.findViewById<View>(R.id.tvTotalCount)
        waitFor { all.visibility == View.VISIBLE } // the page shows five; "view all" opens the full list
        all.performClick()
        val list = dialog({ team.supportFragmentManager }, "InviteTotalDialog").findViewById<RecyclerView>(R.id.recycleView)
        // The full list holds all six invitees.
        waitFor { (list.adapter as BaseQuickAdapter<*, *>).data.size == 6 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Position 1 maps to `invitees[1]`, as the assertion below requires, so the list has no
        // header and keeps the invitees' order.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ivAvatar).performClick()
        waitFor { team.supportFragmentManager.findFragmentByTag(MineSheetDialog.TAG) != null }
        // The profile sheet opens with the tapped invitee's id under `USER_ID` in its arguments.
        assertEquals(invitees[1].userId, team.supportFragmentManager.findFragmentByTag(MineSheetDialog.TAG)!!.requireArguments().getInt(MineSheetDialog.USER_ID))
    }

    /** The phone book the app reads: one contact, [number]. */
    class Contacts : android.content.ContentProvider() {
        /**
         * Shared by all instances; the test sets it before registering the provider.
         */
        companion object { var number = "" }
        override fun onCreate() = true
        /**
         * URIs whose path starts with `/data` get one phone row holding `number`. Any other URI
         * gets one contact with id 1 and the name Pal. Projection, selection and sort arguments
         * are ignored.
         */
        override fun query(uri: android.net.Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            if (uri.path!!.startsWith("/data")) android.database.MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)).apply { addRow(arrayOf(number)) }
            else android.database.MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME)).apply { addRow(arrayOf("1", "Pal")) }
        /**
         * The provider is read-only: type is null, inserts return null, and deletes and updates
         * report 0 rows.
         */
        override fun getType(uri: android.net.Uri): String? = null
        override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri? = null
        override fun delete(uri: android.net.Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: android.net.Uri, v: android.content.ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun contactNotOnTheAppIsInvitedBySmsWithMyCode() {
        val me = signIn("13800004004")
        Contacts.number = "5550101"
        // Registering under the contacts authority routes the app's contact queries to the
        // `Contacts` provider.
        org.robolectric.Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        val main = open(MainActivity::class.java)
        waitFor { main.homeFragment?.view != null }
        main.homeFragment!!.requireView().findViewById<View>(R.id.ivFriendRequest).performClick()
        dialog({ main.supportFragmentManager }, "FriendRequestDialog").findViewById<View>(R.id.llAddressBook).performClick()
        val book = dialog({ main.supportFragmentManager }, "AddressBookDialog").findViewById<RecyclerView>(R.id.recycleView)
        val rows = { (book.adapter as BaseQuickAdapter<*, *>).data.map { it as AddressBookData } }
        waitFor { rows().any { it.data?.mobile == "5550101" } }
        book.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        book.layout(0, 0, 1080, 1920)
        // Adapter positions count header rows, while `rows()` indexes data only, so the header
        // count is added.
        val pos = rows().indexOfFirst { it.data?.mobile == "5550101" } + (book.adapter as BaseQuickAdapter<*, *>).headerLayoutCount
        var sms: Intent? = null
        waitFor { // the invite needs my invite page data, loaded with the sheet
            // The click is repeated on every poll, and each poll drains started Intents looking
            // for an ACTION_VIEW one.
            book.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.tvAdd).performClick()
            generateSequence { nextStarted(main) }.firstOrNull { it.action == Intent.ACTION_VIEW }?.also { sms = it } != null
        }
        // The SMS goes to `smsto:` plus the contact's number, and its body must contain my invite
        // code from the store.
        assertEquals("smsto:5550101", sms!!.dataString)
        assertTrue(sms!!.getStringExtra("sms_body")!!.contains(server.store().users[me.userId]!!.inviteCode))
    }
}
