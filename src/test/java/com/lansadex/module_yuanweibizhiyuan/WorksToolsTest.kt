package com.lansadex.module_yuanweibizhiyuan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.ixdavo.xchgndghe.MainActivity
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031ImportLibrary
import com.lansadex.module_yuanweibizhiyuan.ui.detail.YWBZY1031SetWallpaperActivity
import com.lansadex.module_yuanweibizhiyuan.util.YWBZY1031WallpaperDraft
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.utils.DoubleUtils
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit

/**
 * The Works tab's tools, opened from its cards. Photos are put in the content resolver under
 * MediaStore Uris; the picker (PictureSelector, started by lib_base's PicSelector) hands them back
 * through the result listener it was given, and the app's code takes them on from there.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WorksToolsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val host by lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }
    private lateinit var tool: Activity
    private val colors = listOf(0xFFE05050, 0xFF50A050, 0xFF5050E0, 0xFFE0C040).map { it.toInt() }

    private fun idle(ms: Long = 0) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)
    private fun waitFor(done: () -> Boolean) {
        repeat(1000) { idle(); if (done()) return; Thread.sleep(20) }
        throw AssertionError("timed out")
    }
    private fun click(id: Int) = tool.findViewById<View>(id).performClick().also { idle() }
    private fun text(id: Int) = tool.findViewById<TextView>(id).text.toString()

    /** Opens the Works tab, presses [card] and starts the tool it opened (media permission given unless [granted] is false). */
    private fun open(card: Int, granted: Boolean = true): Activity {
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        host.get().findViewById<ViewPager>(R.id.viewPager).currentItem = 3; idle()
        host.get().findViewById<View>(card).performClick(); idle()
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        tool = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        // The picker's double-click guard keeps the last press in a static, while each test's clock
        // starts anew: forget the last test's press, and press after the guard's 600 ms.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        idle(700)
        return tool
    }

    /** A solid photo of colors[i] in the resolver under content://media/external/images/media/i. */
    private fun photo(i: Int): Uri {
        val uri = Uri.parse("content://media/external/images/media/${100 + i}")
        val bytes = ByteArrayOutputStream().also {
            Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(colors[i % colors.size]) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { bytes.inputStream() }
        return uri
    }

    /** The picker was opened: the user chooses photos [indices] and confirms. */
    private fun choose(vararg indices: Int) {
        assertTrue(startedScreens().contains(PictureSelectorSupporterActivity::class.java.name))
        val media = indices.map { LocalMedia.generateLocalMedia(photo(it).toString(), "image/png") }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(ArrayList(media))
        idle(700) // past the picker's double-click guard
    }

    /** The screens started since the last look (the permission request comes before the picker). */
    private fun startedScreens() = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()

    /** Set wallpaper was opened on the tool's draft. */
    private fun draftOpened(target: String?): Bitmap {
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(YWBZY1031SetWallpaperActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("fromDraft", false))
        assertEquals(target, intent.getStringExtra("preferredTarget"))
        return YWBZY1031WallpaperDraft.peek()!!
    }

    @Test
    fun importSavesPickedPhotosInTheChosenCategoryAndSetsTheLast() {
        open(R.id.card_tool_import)
        val before = YWBZY1031ImportLibrary.snapshot().size
        click(R.id.btn_pick)
        choose(0, 1, 2)
        waitFor { text(R.id.tv_status).startsWith("已就绪 3 张") }
        click(R.id.chip_anime)
        click(R.id.btn_save_library)
        waitFor { text(R.id.tv_status).endsWith("本次入库 3") }
        val lib = YWBZY1031ImportLibrary.snapshot()
        assertEquals(before + 3, lib.size)
        assertEquals(3, lib.count { it.category == "动漫" })
        click(R.id.btn_lock)
        assertEquals(colors[2], draftOpened("LOCK").let { it.getPixel(it.width / 2, it.height / 2) })
    }

    @Test
    fun gridMakesNinePhotosIntoOneWallpaper() {
        open(R.id.card_tool_grid)
        click(R.id.btn_grid_3)
        click(R.id.btn_pick)
        choose(*IntArray(9) { it })
        waitFor { text(R.id.tv_status) == "已生成 3×3 宫格 · 可设为壁纸" }
        click(R.id.btn_both)
        assertNotNull(draftOpened("BOTH"))
    }

    @Test
    fun compareSetsTheRightPhotoPickedFromTheAlbum() {
        // the catalogue's library items are served by the image host
        val server = imagehost.ImageHost.start("127.0.0.1", 0, java.io.File("stubs/imagehost/files"))
        try {
            com.lansadex.lib_base.constants.AppConfigInfo.HTTP_HOST = "http://127.0.0.1:${server.address.port}/"
            open(R.id.card_tool_compare)
            waitFor { tool.findViewById<ImageView>(R.id.iv_preview).drawable != null } // two random catalogue items first
            click(R.id.btn_pick_left); choose(0)
            click(R.id.btn_pick_right); choose(1)
            // the split preview's right half shows the picked photo
            waitFor { (tool.findViewById<ImageView>(R.id.iv_preview).drawable as BitmapDrawable).bitmap.let { it.getPixel(it.width * 3 / 4, it.height / 2) } == colors[1] }
            click(R.id.btn_set_right)
            assertEquals(colors[1], draftOpened("BOTH").let { it.getPixel(it.width / 2, it.height / 2) })
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun blurTakesOnePhotoToSetWallpaper() {
        open(R.id.card_tool_blur)
        click(R.id.btn_pick)
        choose(3)
        waitFor { tool.findViewById<ImageView>(R.id.iv_preview).drawable != null }
        click(R.id.btn_home)
        assertNotNull(draftOpened("HOME"))
    }

    @Test
    fun deniedMediaPermissionShowsTheMessageAndOpensNoPicker() {
        open(R.id.card_tool_blur, granted = false)
        click(R.id.btn_pick)
        val request = shadowOf(tool).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), request.requestedPermissions.toList())
        tool.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertEquals("未授权相册权限", ShadowToast.getLatestToast().view.findViewById<TextView>(android.R.id.message).text.toString())
        assertFalse(startedScreens().contains(PictureSelectorSupporterActivity::class.java.name))
        assertEquals(View.VISIBLE, tool.findViewById<View>(R.id.iv_add).visibility)
    }
}
