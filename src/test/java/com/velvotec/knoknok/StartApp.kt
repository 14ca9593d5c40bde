/*
 * Launches the splash screen and then builds, one after another, each activity that the current
 * screen starts, until a screen starts nothing more. It then draws that last screen into a PNG
 * file and prints the screen's class name.
 */
package com.velvotec.knoknok

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.velvotec.knoknok.main.ui.SplashActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): with the backend stand-in on loopback, runs the launcher through
 * BaseApplication, follows the screens it opens, writes the one in front to
 * target/start-screen.png and prints its name. Run by `mvn test -Dtest=StartApp`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun start() {
        var activity: Activity = launch(SplashActivity::class.java).get()
        // The condition always holds, so this call only gives the screen's queued work a turn
        // before the next screen is looked up.
        waitFor(5) { true }
        while (true) {
            // The loop follows the chain of started intents and stops at the first screen that
            // started none.
            val intent = nextStarted(activity) ?: break
            // The component is required, so only explicit intents can be followed here.
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            waitFor(5) { true }
        }
        val view = activity.window.decorView
        // Bitmap.createBitmap rejects a zero width or height, so a view that was never laid out
        // still gets a 1×1 bitmap.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Foreground activity: ${activity.javaClass.name} (screen written to ${png.absolutePath})")
    }
}
