/*
 * Robolectric runner that starts the app as a launcher would and reports what the first screen
 * shows, both on stdout and as a PNG.
 */
package com.ixdavo.xchgndghe

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lansadex.lib_base.constants.AppConfigInfo
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.lib_route.ModuleRoute
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The start command (README): creates MyApplication and the launcher activity of the manifest,
 * lets the main looper run, prints the texts on screen and writes target/start.png.
 * Not part of the test run: it is started by name. -Dhttp.host=URL points AppConfigInfo.HTTP_HOST
 * at the stub image host.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // HTTP_HOST is overridden before the activity is built, so requests made from then on use
        // this host.
        System.getProperty("http.host")?.let { AppConfigInfo.HTTP_HOST = it }
        // Prints values set up during application start and whether the autowired service route is
        // registered, as a sign that startup ran.
        println("MyApplication ran: APP_NAME=${AppConfigInfo.APP_NAME}, WEB_PRIVACY_DATA=${MMKVUtils.get("WEB_PRIVACY_DATA", "")}, " +
            "/arouter/service/autowired routed: ${ModuleRoute.hasRoute("/arouter/service/autowired")}")
        // The launcher activity comes from the merged manifest. Without one, the method prints a
        // message and stops.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: return println("no launcher activity")
        // setup() drives the activity through create, start, resume and visible, so its views are
        // attached before any drawing.
        val activity: Activity = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup().get()
        // Runs one second of posted main-looper work in five 200ms steps, so delayed startup tasks
        // can run.
        repeat(5) { ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS) }
        val root = activity.window.decorView
        println("Screen ${activity.javaClass.simpleName} shows:")
        printTexts(root)
        // The sizes are clamped to at least 1 because Bitmap.createBitmap rejects a zero width or
        // height.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/start.png")
    }

    /**
     * Depth-first walk that prints non-blank TextView text. A hidden view is skipped together with
     * its whole subtree.
     */
    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
