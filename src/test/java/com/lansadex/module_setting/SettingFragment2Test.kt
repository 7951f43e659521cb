/*
 * Robolectric tests for the settings list that the ModuleRoute.SETTING2 fragment shows. openRows
 * attaches that fragment to a bare AppCompatActivity and returns the title view of every row, and
 * each test presses rows and checks what follows. One test checks the cache row's size before and
 * after its confirm dialog. The other checks, through started(), which screen each row opens, and
 * builds the privacy and about screens from the captured intents so their contents can be checked.
 * findText searches a view tree for an exact text.
 */
package com.lansadex.module_setting

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.allen.library.SuperTextView
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.lansadex.lib_base.constants.AppConfigInfo
import com.lansadex.lib_base.contentaction.ContentActionConfig
import com.lansadex.lib_base.contentaction.ContentActionListActivity
import com.lansadex.lib_route.ModuleRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.TimeUnit

/** SettingFragment2 as Mine's row_setting shows it: the ModuleRoute.SETTING2 fragment over a host activity. */
@RunWith(RobolectricTestRunner::class)
class SettingFragment2Test {
    private val app = RuntimeEnvironment.getApplication()

    private fun openRows(): List<SuperTextView> {
        // setup() drives the activity through create, start and resume, so its fragment manager
        // can commit the page straight away.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = ARouter.getInstance().build(ModuleRoute.SETTING2).navigation() as SettingFragment2
        // commitNow adds the page synchronously into the activity's root content container, so
        // requireView() works on the next lines.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Runs the posted main-thread work, such as the list's layout. Without it the view holders
        // looked up below may not exist yet.
        shadowOf(Looper.getMainLooper()).idle()
        val rv = page.requireView().findViewById<RecyclerView>(R.id.rv)
        // findViewHolderForAdapterPosition returns null for a row that is not bound, and the !!
        // then throws, so every row must fit in the laid-out list.
        return (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById(R.id.tv) }
    }

    @Test
    fun cacheSizeShowsOnFirstOpenAndClearingEmptiesTheCache() {
        // The 5000 bytes are written before the page opens, so the size the cache row reads on
        // first open cannot be "0B".
        val junk = File(app.cacheDir, "junk.bin").apply { writeBytes(ByteArray(5000)) }
        val rows = openRows()
        // The titles must match this exact list and order. rows[1] below relies on the cache row
        // being second.
        assertEquals(listOf("隐私条款", "清理缓存", "关于我们"), rows.map { it.leftTextView.text.toString() })
        val cache = rows[1]
        assertNotEquals("0B", cache.rightTextView.text.toString())
        assertFalse(cache.rightTextView.text.isNullOrEmpty())

        cache.performClick()
        // The newest running MessageDialog is taken to be the one the cache row just opened.
        val dialog = BaseDialog.getRunningDialogList().filterIsInstance<MessageDialog>().last()
        dialog.dialogImpl.btnSelectPositive.performClick()
        // Advances the main looper's clock by 3 seconds so the clearing and the label refresh,
        // even if posted with a delay, run before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        assertFalse(junk.exists())
        assertEquals("0B", cache.rightTextView.text.toString())
    }

    @Test
    fun privacyAboutAndEnabledFavouriteRowsOpenTheirPages() {
        // Called before openRows because the rows are built when the fragment opens; without it
        // getValue("收藏的壁纸") below throws.
        ContentActionConfig.enableWallpaper(favoriteTags = listOf("wp"))
        // Keyed by title, so getValue fails loudly if a row is missing.
        val rows = openRows().associateBy { it.leftTextView.text.toString() }
        rows.getValue("隐私条款").performClick()
        // The activity is built from the intent the row started, so any extras the row put in
        // reach it.
        val privacy = Robolectric.buildActivity(PrivacySettingActivity::class.java, started(PrivacySettingActivity::class.java)).setup().get()
        assertEquals(AppConfigInfo.PRIVACY_URL, shadowOf(privacy.webView).lastLoadedUrl)
        // Pressing the 用户协议 text must make the same web view load the user protocol URL in place
        // of the privacy one.
        privacy.findViewById<View>(android.R.id.content).findText("用户协议")!!.performClick()
        assertEquals(AppConfigInfo.USER_PROTOCOL_URL, shadowOf(privacy.webView).lastLoadedUrl)

        rows.getValue("关于我们").performClick()
        val about = Robolectric.buildActivity(AboutUsActivity::class.java, started(AboutUsActivity::class.java)).setup().get()
        assertNotNull(about.findViewById<View>(android.R.id.content).findText(AppConfigInfo.APP_NAME))
        assertNotNull(about.findViewById<View>(android.R.id.content).findText(AppConfigInfo.APP_COMPANY))

        rows.getValue("收藏的壁纸").performClick()
        // Only checks that the list screen was started; it is not built.
        started(ContentActionListActivity::class.java)
    }

    /**
     * nextStartedActivity removes the intent it returns, so successive calls check the started
     * screens in the order they were started. component!! fails for an intent with no explicit
     * class.
     */
    private fun started(cls: Class<*>): Intent =
        shadowOf(app).nextStartedActivity.also { assertEquals(cls.name, it.component!!.className) }

    /**
     * Depth-first in child order: the first view whose whole text equals [text] is returned, or
     * null if none does.
     */
    private fun View.findText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }
}
