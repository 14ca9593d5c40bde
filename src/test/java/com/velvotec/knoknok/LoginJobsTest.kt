/*
 * Drives the login screens one at a time under Robolectric against the test server. Robolectric
 * records a start without running it, so `opens` waits for the start and checks its class, and
 * `follow` then builds the started activity from that same Intent. State is read back through
 * `user`, which finds the record by zone "86" and number. The checks cover stored md5 password
 * hashes, profile fields and invite links. `pause` keeps the looper turning for a while where a
 * test must show that nothing happens.
 */
package com.velvotec.knoknok

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.velvotec.common.utils.StringUtil
import com.velvotec.knoknok.login.data.CountryInfo
import com.velvotec.knoknok.login.ui.AvatarActivity
import com.velvotec.knoknok.login.ui.CompleteInfoActivity
import com.velvotec.knoknok.login.ui.ForgetPsdActivity
import com.velvotec.knoknok.login.ui.InviteCodeActivity
import com.velvotec.knoknok.login.ui.LoginMethodActivity
import com.velvotec.knoknok.login.ui.PasswordActivity
import com.velvotec.knoknok.login.ui.PhoneActivity
import com.velvotec.knoknok.login.ui.SelectCountryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Phone login / sign-up, password reset by captcha, profile completion. */
class LoginJobsTest : AppTest() {

    /**
     * Waits for the next start, fails if it is of another class, and returns its Intent.
     */
    private fun opens(from: Activity, cls: Class<*>): Intent {
        var next: Intent? = null
        waitFor { nextStarted(from)?.also { next = it } != null }
        assertEquals(cls.name, next!!.component!!.className)
        return next!!
    }

    /**
     * Builds the started screen from the exact Intent it was given, so its extras, such as
     * telCode, reach it.
     */
    private fun <T : Activity> follow(from: Activity, cls: Class<T>): T =
        Robolectric.buildActivity(cls, opens(from, cls)).setup().get()

    /**
     * Keeps the looper running for ms in 20 ms steps. An assertion that nothing happened would
     * otherwise run before a slow answer could arrive.
     */
    private fun pause(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) waitFor { Thread.sleep(20); true }
    }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.enabled(id: Int) = findViewById<View>(id).isEnabled

    /**
     * Waits for a toast first, then reads its text or, when that is empty, the message view of a
     * custom toast.
     */
    private fun toast(): String? {
        waitFor { ShadowToast.getLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() }
            ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    /**
     * Always looks in zone "86"; pickedCountryIsTheZoneOfTheNumber looks up its other zone itself.
     */
    private fun user(phone: String) = server.store().byMobile("86", phone)

    /** From the phone screen (as the login methods open it) to the password screen. */
    private fun toPassword(phone: String): PasswordActivity {
        // Starts from PhoneActivity directly instead of going through the login methods.
        val phoneScreen = launch(PhoneActivity::class.java).get()
        phoneScreen.type(R.id.etPhone, phone)
        phoneScreen.click(R.id.btnNext)
        return follow(phoneScreen, PasswordActivity::class.java)
    }

    private fun enterPassword(screen: Activity, password: String) {
        screen.type(R.id.etPassword, password)
        screen.click(R.id.btnNext)
    }

    @Test
    fun newNumberSignsUpWithPasswordAndOpensProfileCompletion() {
        val methods = launch(LoginMethodActivity::class.java).get()
        methods.click(R.id.btnPhone)
        val phoneScreen = follow(methods, PhoneActivity::class.java)
        assertFalse(phoneScreen.enabled(R.id.btnNext))
        // Typing and then clearing the number must leave Next disabled again.
        phoneScreen.type(R.id.etPhone, "1")
        phoneScreen.type(R.id.etPhone, "")
        assertFalse(phoneScreen.enabled(R.id.btnNext))
        phoneScreen.type(R.id.etPhone, "13900000001")
        phoneScreen.click(R.id.btnNext)
        val password = follow(phoneScreen, PasswordActivity::class.java)
        // A new number has no password to forget, so the link is hidden.
        assertEquals(View.GONE, password.findViewById<View>(R.id.tvForgetPsw).visibility)
        assertFalse(password.enabled(R.id.btnNext))
        // Seven characters keep Next disabled; eight enable it.
        password.type(R.id.etPassword, "1234567")
        assertFalse(password.enabled(R.id.btnNext))
        enterPassword(password, "12345678")
        follow(password, CompleteInfoActivity::class.java)
        // The server stores the md5 of the password.
        assertEquals(StringUtil.md5("12345678"), user("13900000001")!!.password)
    }

    @Test
    fun registeredNumberLogsInAndWrongPasswordStaysWithMessage() {
        signIn("13900000002", StringUtil.md5("12345678"))
        // With completeAvatar set, a good login goes straight to the main screen.
        user("13900000002")!!.completeAvatar = true
        val password = toPassword("13900000002")
        assertEquals(View.VISIBLE, password.findViewById<View>(R.id.tvForgetPsw).visibility)
        enterPassword(password, "87654321")
        assertEquals("wrong password", toast())
        // A wrong password starts nothing and leaves the screen open.
        assertNull(nextStarted(password))
        assertFalse(password.isFinishing)
        enterPassword(password, "12345678")
        opens(password, MainActivity::class.java)
    }

    @Test
    fun numberWithoutPasswordSetsOneThenLogsIn() {
        signIn("13900000003")
        // A user without a password sets one on the password screen.
        user("13900000003")!!.apply { this.password = null; completeAvatar = true }
        val password = toPassword("13900000003")
        enterPassword(password, "abcdefgh")
        opens(password, MainActivity::class.java)
        assertEquals(StringUtil.md5("abcdefgh"), user("13900000003")!!.password)
    }

    @Test
    fun pickedCountryIsTheZoneOfTheNumber() {
        val phoneScreen = launch(PhoneActivity::class.java).get()
        phoneScreen.click(R.id.llAreaCode)
        // The country picker is started for a result. Its Intent is taken from the for-result
        // queue to build the picker.
        val request = shadowOf(phoneScreen).nextStartedActivityForResult.intent
        // The same start is also drained from the plain start queue, so the later follow from this
        // screen sees the password screen.
        nextStarted(phoneScreen)
        val picker = Robolectric.buildActivity(SelectCountryActivity::class.java, request).setup().get()
        val list = picker.findViewById<ListView>(R.id.lv_select_country)
        // Takes the first country whose code is not the default "86", so a change of zone can be
        // seen.
        val pos = (0 until list.adapter.count).first { (list.adapter.getItem(it) as CountryInfo).tel != "86" }
        val country = list.adapter.getItem(pos) as CountryInfo
        list.performItemClick(null, pos, 0)
        assertTrue(picker.isFinishing)
        // The picker's result is handed back by hand.
        shadowOf(phoneScreen).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals(country.tel, phoneScreen.findViewById<TextView>(R.id.tvCountryCode).text.toString())
        phoneScreen.type(R.id.etPhone, "5550001")
        phoneScreen.click(R.id.btnNext)
        val password = follow(phoneScreen, PasswordActivity::class.java)
        // The chosen code travels to the password screen as telCode.
        assertEquals(country.tel, password.intent.getStringExtra("telCode"))
        enterPassword(password, "12345678")
        follow(password, CompleteInfoActivity::class.java)
        // The account is created under the chosen zone.
        assertTrue(server.store().byMobile(country.tel, "5550001") != null)
    }

    /** Password reset from the password screen's "forgot" link. */
    private fun toForget(phone: String): ForgetPsdActivity {
        signIn(phone, StringUtil.md5("12345678"))
        user(phone)!!.completeAvatar = true
        val password = toPassword(phone)
        password.click(R.id.tvForgetPsw)
        val forget = follow(password, ForgetPsdActivity::class.java)
        forget.click(R.id.tvSendCode)
        // The captcha is stored on the server under the zone plus the number, and the send button
        // stays disabled after a send.
        waitFor { server.store().captchas["86$phone"] != null && !forget.enabled(R.id.tvSendCode) }
        return forget
    }

    @Test
    fun forgottenPasswordIsResetWithTheCaptchaSent() {
        val forget = toForget("13900000004")
        // Types the captcha the server stored.
        forget.type(R.id.etCode, server.store().captchas["8613900000004"]!!)
        forget.click(R.id.btnNext)
        val password = follow(forget, PasswordActivity::class.java)
        enterPassword(password, "newpass99")
        opens(password, MainActivity::class.java)
        assertEquals(StringUtil.md5("newpass99"), user("13900000004")!!.password)
    }

    @Test
    fun blankOrWrongCaptchaDoesNotResetThePassword() {
        val forget = toForget("13900000005")
        // A code of only spaces is refused on the screen with a toast.
        forget.type(R.id.etCode, "  ")
        forget.click(R.id.btnNext)
        assertEquals(forget.getString(R.string.enter_code), toast())
        assertNull(nextStarted(forget))
        forget.type(R.id.etCode, "wrong")
        forget.click(R.id.btnNext)
        // A wrong code still leads on to the password screen.
        val password = follow(forget, PasswordActivity::class.java)
        enterPassword(password, "newpass99")
        // Gives the new password's request time to be answered.
        pause()
        // Nothing is started, and the old password is kept.
        assertNull(nextStarted(password))
        assertEquals(StringUtil.md5("12345678"), user("13900000005")!!.password)
    }

    /** Name, gender (bottom sheet) and birthday (picker), then Next. */
    private fun completeInfo(): CompleteInfoActivity {
        val info = launch(CompleteInfoActivity::class.java).get()
        assertFalse(info.enabled(R.id.btnNext))
        // Confirms the birthday picker at its default date, which is saved as 20000101.
        info.click(R.id.tvBirthday)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_finish).performClick()
        info.type(R.id.etNickname, "Nina")
        assertFalse(info.enabled(R.id.btnNext))
        info.click(R.id.tvGender)
        // Lets the gender sheet be added before it is looked up.
        waitFor { true }
        val sheet = info.supportFragmentManager.findFragmentByTag("GENDER") as DialogFragment
        // llGirl is saved as gender 2.
        sheet.requireView().findViewById<View>(R.id.llGirl).performClick()
        sheet.requireView().findViewById<View>(R.id.btnNext).performClick()
        assertTrue(info.enabled(R.id.btnNext))
        info.click(R.id.btnNext)
        return info
    }

    @Test
    fun profileIsCompletedThenInviteCodeIsAsked() {
        val inviter = signIn("13900000006")
        // complete=false leaves the profile to be filled in on the screens.
        signIn("13900000007", complete = false)
        val info = completeInfo()
        val invite = follow(info, InviteCodeActivity::class.java)
        user("13900000007")!!.apply {
            assertEquals("Nina", userName); assertEquals(2, gender); assertEquals("20000101", birthday)
            assertTrue(completeBaseInfo)
        }
        invite.type(R.id.etInput, "NOSUCHCODE")
        invite.click(R.id.btnNext)
        // An unknown code is refused with a toast, and the screen stays.
        assertEquals("no such invite code", toast())
        assertNull(nextStarted(invite))
        invite.type(R.id.etInput, inviter.inviteCode!!)
        invite.click(R.id.btnNext)
        opens(invite, MainActivity::class.java)
        // The new user is linked to the inviter whose code was entered.
        assertEquals(inviter.userId, user("13900000007")!!.invitedBy)
    }

    @Test
    fun noInviteStepWhenTheServerSaysSo() {
        val inviter = signIn("13900000008")
        signIn("13900000009", complete = false)
        // A user who was already invited skips the invite screen.
        user("13900000009")!!.invitedBy = inviter.userId
        opens(completeInfo(), MainActivity::class.java)
    }

    @Test
    fun birthdayPickedLastEnablesNext() {
        val info = launch(CompleteInfoActivity::class.java).get()
        info.type(R.id.etNickname, "Nina")
        info.click(R.id.tvGender)
        waitFor { true }
        val sheet = info.supportFragmentManager.findFragmentByTag("GENDER") as DialogFragment
        sheet.requireView().findViewById<View>(R.id.llGirl).performClick()
        sheet.requireView().findViewById<View>(R.id.btnNext).performClick()
        // Name and gender alone keep Next disabled.
        assertFalse(info.enabled(R.id.btnNext))
        // the birthday, picked after name and gender, is the last field Next waits for
        info.click(R.id.tvBirthday)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_finish).performClick()
        assertTrue(info.enabled(R.id.btnNext))
    }

    @Test
    fun userWithoutAvatarPicksADefaultOneAfterLogin() {
        // Unlike the other login tests, completeAvatar is not set, so the login leads to
        // AvatarActivity.
        signIn("13900000010", StringUtil.md5("12345678"))
        val password = toPassword("13900000010")
        enterPassword(password, "12345678")
        val avatars = follow(password, AvatarActivity::class.java)
        assertFalse(avatars.enabled(R.id.btnNext))
        val list = avatars.findViewById<RecyclerView>(R.id.recycleView)
        // Lays the list out at 1080×1920 until row 1 is bound, because nothing else lays it out.
        waitFor {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(1) != null
        }
        // Row 1 is the default avatar saved as avatarId 2.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(avatars.enabled(R.id.btnNext))
        avatars.click(R.id.btnNext)
        opens(avatars, MainActivity::class.java)
        user("13900000010")!!.apply { assertEquals(2, avatarId); assertTrue(completeAvatar) }
    }
}
