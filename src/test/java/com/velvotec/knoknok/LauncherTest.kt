/*
 * Launches SplashActivity with and without a stored session and checks which activity it starts
 * next. With a session the splash does work first, so the second test waits for the start instead
 * of reading it at once.
 */
package com.velvotec.knoknok

import com.velvotec.knoknok.login.ui.LoginMethodActivity
import com.velvotec.knoknok.main.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** The launcher routes a stored session to the main screen and no session to the login. */
class LauncherTest : AppTest() {

    @Test
    fun withoutSessionOpensTheLoginMethods() {
        val splash = launch(SplashActivity::class.java).get()
        assertEquals(LoginMethodActivity::class.java.name, nextStarted(splash)?.component?.className)
    }

    @Test
    fun savedSessionLogsInToMessagingAndOpensTheMainScreen() {
        signIn("13800000001")
        val splash = launch(SplashActivity::class.java).get()
        var next: android.content.Intent? = null
        waitFor { nextStarted(splash)?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
    }
}
