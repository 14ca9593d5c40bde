/*
 * Shared base for the Robolectric tests. It runs one Backend server per test class and, in
 * teardown, lets pending main-looper work drain before app state is wiped. Its helpers poll the
 * looper, launch activities and sign users in by calling the server's login directly. Subclasses
 * sign in the users they need, drive the screens, and use waitFor for anything that answers from
 * another thread.
 */
package com.velvotec.knoknok

import android.app.Activity
import android.os.Looper
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import com.velvotec.common.utils.SpUtils
import com.velvotec.knoknok.bean.user.User
import com.velvotec.knoknok.manger.UserManager
import server.Backend

/**
 * Base of the app's tests: the backend stand-in runs on loopback and the app (BaseApplication)
 * is pointed at it through the knoknok.baseUrl setting; screens are driven under Robolectric.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        lateinit var server: Backend

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = Backend.start()
            // Set in the class setup before any test launches an activity, so the app reads this
            // server's address from its first request.
            System.setProperty("knoknok.baseUrl", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
        }
    }

    @After
    fun stopApp() {
        // Answers still on their way reach the main looper before Robolectric clears it for the next
        // test: a singleton's LiveData whose posted value is cleared away takes no later posts.
        var quiet = 0
        // Counts idle checks made 20 ms apart: five in a row, about 100 ms of quiet, ends the
        // wait; any busy check drains the looper and starts the count over; 3 s ends the wait
        // regardless.
        val end = System.currentTimeMillis() + 3000
        while (quiet < 5 && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            if (shadowOf(Looper.getMainLooper()).isIdle) quiet++ else { quiet = 0; shadowOf(Looper.getMainLooper()).idle() }
        }
        // Saved preferences and the global Koin context are dropped, so the next test's app starts
        // with no stored session and a fresh Koin context.
        SpUtils.clearAll()
        stopKoin()
    }

    /** Runs the main looper until [done] holds (network calls answer on other threads). */
    fun waitFor(seconds: Int = 10, done: () -> Boolean) {
        // Polls every 20 ms and steps the looper before each check; past the deadline it steps
        // once more and throws IllegalStateException("timed out") if done still fails, so code
        // after a returned waitFor can rely on done having held.
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            step()
            if (done()) return
            Thread.sleep(20)
        }
        step()
        check(done()) { "timed out" }
    }

    // With the Choreographer paused, frames (and the layouts waiting on them) run only as the clock moves.
    private fun step() = if (ShadowChoreographer.isPaused()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        else shadowOf(Looper.getMainLooper()).idle()

    /**
     * setup() takes the activity through create, start, post-create, resume and visible before it
     * is returned.
     */
    fun <T : Activity> launch(cls: Class<T>, intent: android.content.Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup()

    /**
     * Registers (or logs in) a phone user on the backend as the app's login does and saves the
     * session where the app keeps it; [complete] marks the profile as completed on the server.
     */
    fun signIn(phone: String, password: String = "e14fcd72fc01736928c70c08a0328de5", complete: Boolean = true): User {
        // Calls the login endpoint over plain HttpURLConnection with the given phone and password,
        // then maps the JSON response's data field to User; the app's own network stack is not
        // used here.
        fun post(): User {
            val body = """{"mobile":"$phone","password":"$password","zone":"86","loginMethod":1}"""
            val conn = java.net.URL(server.baseUrl() + "user/user-rest/login").openConnection() as java.net.HttpURLConnection
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json")
            conn.outputStream.use { it.write(body.toByteArray()) }
            val json = com.google.gson.JsonParser.parseString(conn.inputStream.reader().readText()).asJsonObject
            return com.google.gson.Gson().fromJson(json["data"], User::class.java)
        }
        var user = post()
        // Marks the stored user as completed on the server, then logs in again so that the
        // returned User carries the flag.
        if (complete && !user.completeBaseInfo) {
            server.store().users[user.userId]!!.completeBaseInfo = true
            user = post()
        }
        // The last signIn becomes the session the app uses, so the tests sign the other user in
        // first and the app's user last.
        UserManager.instanct.saveUserData(user)
        return user
    }

    /** The activity the app started last from [from], or null. */
    fun nextStarted(from: Activity) = shadowOf(from).nextStartedActivity
}
