/*
 * Robolectric tests, with native graphics, that open Detail, Set wallpaper, Favorites and
 * Achievements the way their callers do, and check what they show and what they write to
 * YWBZY1031SpStore. opened() takes the next started intent, checks its class and builds that
 * screen from it, so screens are chained one after another. Several tests prepare the store
 * directly (favourites, sets, plays) before opening a screen. The zoom checks send synthetic touch
 * events and read the horizontal scale from the view's image matrix.
 */
package com.lansadex.module_yuanweibizhiyuan

import android.app.Activity
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.ixdavo.xchgndghe.MainActivity
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031ImportLibrary
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031SpStore
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031WallpaperCatalog
import com.lansadex.module_yuanweibizhiyuan.ui.challenge.YWBZY1031AchievementActivity
import com.lansadex.module_yuanweibizhiyuan.ui.detail.YWBZY1031DetailActivity
import com.lansadex.module_yuanweibizhiyuan.ui.detail.YWBZY1031FavoriteActivity
import com.lansadex.module_yuanweibizhiyuan.ui.detail.YWBZY1031SetWallpaperActivity
import com.lansadex.module_yuanweibizhiyuan.ui.game.YWBZY1031ColorPuzzleActivity
import com.lansadex.module_yuanweibizhiyuan.ui.home.YWBZY1031HomeFragment
import com.lansadex.module_yuanweibizhiyuan.util.YWBZY1031WallpaperSetter
import com.lansadex.module_yuanweibizhiyuan.widget.YWBZY1031ZoomImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import java.io.File
import java.util.concurrent.TimeUnit

/** Detail, Set wallpaper, Favorites and Achievements, each opened from its caller. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class YwbzyScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val store by lazy { YWBZY1031SpStore.get(app) }
    /**
     * Built on first use with one extra idle, so the pages' first posted work has run before a
     * test reaches into them.
     */
    private val host by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() } }

    /**
     * Each call advances the main looper's clock by a fixed 300 ms and runs what is due by then.
     */
    private fun idle() = ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
    /**
     * Tries up to 500 times, each try idling 300 ms and then sleeping 20 ms of real time so work
     * off the main thread can finish. It throws after the last try.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(500) { idle(); if (done()) return; Thread.sleep(20) }
        throw AssertionError("timed out")
    }
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick().also { idle() }
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Reads the message TextView inside the latest toast's view.
     */
    private fun toast() = ShadowToast.getLatestToast().view.findViewById<TextView>(android.R.id.message).text.toString()
    private fun RecyclerView.clickAt(i: Int) {
        // Scrolling first binds the holder at [i]; without it the !! on the next line may throw.
        scrollToPosition(i); idle()
        findViewHolderForAdapterPosition(i)!!.itemView.performClick(); idle()
    }

    /** The screen started last, set up on its intent. */
    private inline fun <reified A : Activity> opened(): A {
        // nextStartedActivity removes the intent, so each call takes the next screen started.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(A::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().get().also { idle() }
    }

    private fun openDetail(id: String): YWBZY1031DetailActivity {
        // Starts the detail screen through the router with the id as the "wallpaperId" extra;
        // opened() then picks up that start.
        ARouter.getInstance().build(YwbzyRoute.DETAIL).withString("wallpaperId", id).navigation()
        return opened()
    }

    /**
     * Index MSCALE_X of the 3×3 image matrix is its horizontal scale.
     */
    private fun scaleOf(view: YWBZY1031ZoomImageView) = FloatArray(9).also { view.imageMatrix.getValues(it) }[Matrix.MSCALE_X]

    private fun doubleTap(view: View) {
        // Downs at 0 and 150 ms and ups at 50 and 200 ms, all at the view's centre and all sharing
        // the down time t, form two quick taps on the same point.
        val t = SystemClock.uptimeMillis()
        for ((at, action) in listOf(0 to MotionEvent.ACTION_DOWN, 50 to MotionEvent.ACTION_UP, 150 to MotionEvent.ACTION_DOWN, 200 to MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + at, action, view.width / 2f, view.height / 2f, 0))
        }
    }

    /** Two fingers 300 px apart spread to 400 px. */
    private fun pinchOut(view: View) {
        // The gesture's times start 1 s ahead of the current uptime.
        val t = SystemClock.uptimeMillis() + 1000
        // Builds an event with [count] finger pointers at y = 200 and x = 200 ∓ half, so the two
        // fingers are 2 × half apart.
        fun touch(at: Long, action: Int, half: Float, count: Int = 2) = MotionEvent.obtain(t, t + at, action, count,
            Array(count) { i -> MotionEvent.PointerProperties().apply { id = i; toolType = MotionEvent.TOOL_TYPE_FINGER } },
            Array(count) { i -> MotionEvent.PointerCoords().apply { x = 200f + if (i == 0) -half else half; y = 200f; pressure = 1f; size = 1f } },
            0, 0, 1f, 1f, 0, 0, 0, 0)
        // First finger alone at x = 50.
        view.dispatchTouchEvent(touch(0, MotionEvent.ACTION_DOWN, 150f, 1))
        // The second pointer, at index 1, goes down at x = 350, so the fingers are 300 px apart.
        view.dispatchTouchEvent(touch(10, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150f))
        // Each move widens half by 10; the fifth puts the fingers at 0 and 400, 400 px apart.
        for (i in 1..5) view.dispatchTouchEvent(touch(10L + 10 * i, MotionEvent.ACTION_MOVE, 150f + 10 * i))
    }

    @Test
    fun homeBannerOpensDetailThatZoomsFavouritesAndSetsBothScreens() {
        // ViewPager2 shows its pages through a RecyclerView at child 0, so the current banner page
        // is clicked through that.
        val banner = host.supportFragmentManager.fragments.filterIsInstance<YWBZY1031HomeFragment>().first()
            .requireView().findViewById<ViewPager2>(R.id.vp_banner)
        (banner.getChildAt(0) as RecyclerView).clickAt(banner.currentItem)
        val detail = opened<YWBZY1031DetailActivity>()
        val item = YWBZY1031WallpaperCatalog.find(detail.wallpaperId)!!
        assertEquals(item.title, detail.binding.tvTitle.text.toString())
        val preview = detail.findViewById<YWBZY1031ZoomImageView>(R.id.v_preview)
        // The detail's progress bar turns GONE once the preview has loaded, and only then is the
        // image's scale checked.
        waitFor { detail.findViewById<View>(R.id.pb_detail).visibility == View.GONE }
        assertTrue(preview.drawable is BitmapDrawable)
        val fit = scaleOf(preview)
        doubleTap(preview)
        // One double tap makes the scale 2.5 times the fit scale.
        assertEquals(fit * 2.5f, scaleOf(preview), 0.001f)

        val related = detail.findViewById<RecyclerView>(R.id.rv_related)
        // The related list holds at most four wallpapers of the same category; the -1 leaves out
        // the shown one.
        assertEquals(minOf(4, YWBZY1031WallpaperCatalog.byCategory(item.category).size - 1), related.adapter!!.itemCount)
        assertTrue(related.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_tag).text.startsWith(item.category))

        detail.click(R.id.btn_fav)
        assertEquals("已收藏", detail.text(R.id.btn_fav))
        assertTrue(store.isFavorite(item.id))

        detail.click(R.id.btn_set_wallpaper)
        val set = opened<YWBZY1031SetWallpaperActivity>()
        // Waits until the hint shows the preview text before choosing a mode.
        waitFor { set.text(R.id.tv_hint).startsWith("预览") }
        set.click(R.id.chip_center)
        assertEquals("CENTER", store.wallpaperFitMode())
        set.click(R.id.btn_both)
        // The set count is polled because it is checked after the set has completed, not when the
        // button is pressed.
        waitFor { store.setCount() == 1 }
        assertEquals("桌面与锁屏壁纸已设置", toast())
        val wm = shadowOf(WallpaperManager.getInstance(app))
        // Both the home and the lock wallpaper must be exactly the real screen size.
        val screen = YWBZY1031WallpaperSetter.resolveRealScreenSize(app)
        for (which in listOf(WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK)) {
            assertEquals(screen, wm.getBitmap(which)!!.let { it.width to it.height })
        }
        // the fit mode is remembered the next time
        val again = Robolectric.buildActivity(YWBZY1031SetWallpaperActivity::class.java, set.intent).setup().get()
        assertTrue(again.text(R.id.tv_mode_desc).startsWith("铺满裁切"))
    }

    @Test
    fun doubleTapOnASmallPictureZoomsNoFurtherThanAPinchMay() {
        val view = YWBZY1031ZoomImageView(app)
        view.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))
        view.layout(0, 0, 400, 400)
        // A 100 px picture in a 400 px view fits at scale 4.
        assertEquals(4f, scaleOf(view), 0.001f)
        doubleTap(view)
        // 4 × 2.5 = 10 after the double tap.
        assertEquals(10f, scaleOf(view), 0.001f)
        pinchOut(view)
        // The pinch would widen the fingers from 300 to 400 px, yet the scale stays at 10, so 10
        // is the most a pinch allows here too.
        assertEquals(10f, scaleOf(view), 0.001f)
    }

    @Test
    fun deletingRemovesAnImportedFileAndHidesABuiltInWallpaper() {
        val bitmap = Bitmap.createBitmap(60, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366AA.toInt()) }
        // Adds a user file to the 风景 category next to the built-in wallpaper sc08 deleted below.
        val imported = YWBZY1031ImportLibrary.importBitmap(app, bitmap, "风景")!!
        for (id in listOf(imported.id, "sc08")) {
            val detail = openDetail(id)
            detail.click(R.id.btn_delete)
            // Confirms the newest MessageDialog, the one the delete button opened.
            BaseDialog.getRunningDialogList().filterIsInstance<MessageDialog>().last().dialogImpl.btnSelectPositive.performClick()
            idle()
            assertEquals("已删除", toast())
            assertTrue(detail.isFinishing)
            assertNull(YWBZY1031WallpaperCatalog.find(id))
            assertFalse(YWBZY1031WallpaperCatalog.byCategory("风景").any { it.id == id })
        }
        // The imported picture's file is deleted from storage.
        assertFalse(File(imported.localPath).exists())
        // The built-in list still holds sc08; it is only hidden from find and byCategory.
        assertTrue(YWBZY1031WallpaperCatalog.builtin().any { it.id == "sc08" })
    }

    @Test
    fun favoritesFromMineShowTheStoreOrTheEmptyText() {
        // Page 4 of the host's pager holds the Mine card pressed next.
        host.findViewById<ViewPager>(R.id.viewPager).currentItem = 4; idle()
        host.click(R.id.card_mine_fav)
        // The controller is kept so the screen can be paused and resumed below.
        val controller = Robolectric.buildActivity(YWBZY1031FavoriteActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val favorites = controller.get()
        assertEquals(View.VISIBLE, favorites.findViewById<View>(R.id.tv_empty).visibility)
        // Both ids are not yet favourites, so each toggle adds one.
        store.toggleFavorite("sf01"); store.toggleFavorite("an07")
        // onResume re-reads the favourites, so the two new ones are shown.
        controller.pause().resume(); idle()
        assertEquals(View.GONE, favorites.findViewById<View>(R.id.tv_empty).visibility)
        assertEquals(2, favorites.findViewById<RecyclerView>(R.id.rv_wallpapers).adapter!!.itemCount)
        assertTrue(favorites.text(R.id.tv_fav_summary).startsWith("已收藏 2 张"))
    }

    @Test
    fun achievementsShowProgressAndLeadWhereTheirKindSays() {
        // Five favourites, three wallpaper sets, one flip game played and difficulty 2: with this
        // state 3 of the 8 achievements must be unlocked.
        listOf("sf01", "sf02", "an01", "an02", "sc01").forEach { store.toggleFavorite(it) }
        repeat(3) { store.markSetWallpaper() }
        store.markPlayed("flip"); store.setGameDifficulty(2)
        host.findViewById<ViewPager>(R.id.viewPager).currentItem = 2; idle()
        host.click(R.id.card_achievements)
        val achievements = opened<YWBZY1031AchievementActivity>()
        assertTrue(achievements.text(R.id.tv_summary).startsWith("已解锁 3/8"))
        val rv = achievements.findViewById<RecyclerView>(R.id.rv_achievements)
        assertEquals(8, rv.adapter!!.itemCount)

        rv.clickAt(1) // 勤练色感, locked
        // One game played gives progress 1 of 10.
        assertEquals("勤练色感 · 进度 1/10", toast())
        rv.clickAt(0) // 初试挑战
        // The achievement opens the puzzle at the difficulty stored above, 2.
        assertEquals(2, opened<YWBZY1031ColorPuzzleActivity>().intent.getIntExtra("diff", 0))
        rv.clickAt(4) // 收藏家
        val favorites = opened<YWBZY1031FavoriteActivity>()
        // The favourites screen it opens lists the five favourites set above.
        assertEquals(5, favorites.findViewById<RecyclerView>(R.id.rv_wallpapers).adapter!!.itemCount)
        rv.clickAt(5) // 换装达人
        assertEquals("去分类或详情页挑一张设为壁纸吧", toast())
        // This row shows a hint toast and closes the achievements screen.
        assertTrue(achievements.isFinishing)
    }
}
