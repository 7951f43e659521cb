/*
 * Opens module.wallpaper's screens through ModuleRoute or WallpaperInfoActivity.start and checks
 * what they show and do. launched() builds each screen from the application's next started intent
 * after checking its target class. waitFor() idles the main looper in rounds while loads finish on
 * background threads. withImageHost serves stubs/imagehost/files on a free local port and points
 * AppConfigInfo.HTTP_HOST at it for the body's run. TestAlbumProvider, registered under
 * MediaStore's authority, collects what the detail screen saves or shares, and set actions are
 * read back from Robolectric's WallpaperManager shadow.
 */
package com.lansadex.module.wallpaper

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansadex.lib_base.BaseDataBus
import com.lansadex.lib_base.constants.AppConfigInfo
import com.lansadex.lib_base.contentaction.ContentActionConfig
import com.lansadex.lib_base.contentaction.ContentActionItem
import com.lansadex.lib_base.contentaction.ContentActionStore
import com.lansadex.lib_route.ModuleRoute
import com.lansadex.module.wallpaper.activity.Wallpaper0326ListActivity
import com.lansadex.module.wallpaper.activity.Wallpaper0330ListActivity
import com.lansadex.module.wallpaper.activity.Wallpaper0909Activity
import com.lansadex.module.wallpaper.activity.Wallpaper1022ListActivity
import com.lansadex.module.wallpaper.data.wallpaper.WallpaperLiveEntity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** module.wallpaper's lists opened by their ModuleRoute paths, and WallpaperInfoActivity in its modes. */
@RunWith(RobolectricTestRunner::class)
class WallpaperScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /** Callers start the detail screen from an activity. */
    private val host by lazy { Robolectric.buildActivity(android.app.Activity::class.java).setup().get() }

    @Test
    fun animalListFromAssetsOpensItsDetail() {
        AppConfigInfo.RESOURCE_MODE = 1
        ModuleRoute.start(ModuleRoute.WALLPAPER_LIST_260326, string = listOf("type" to "狗"))
        val rv = launched<Wallpaper0326ListActivity>().findViewById<RecyclerView>(R.id.rv)
        // Waits for three rows and for the first to be laid out, since clicking it needs a holder.
        waitFor { rv.adapter!!.itemCount == 3 && rv.findViewHolderForAdapterPosition(0) != null }
        // A row bound again before its first decode ends shows only its new wallpaper.
        @Suppress("UNCHECKED_CAST")
        val adapter = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = adapter.createViewHolder(rv, adapter.getItemViewType(0))
        adapter.bindViewHolder(row, 0)
        // Waits up to about two seconds, 400 × 5 ms, for the first decode's result to be queued on
        // the main looper.
        for (i in 1..400) if (shadowOf(Looper.getMainLooper()).isIdle) Thread.sleep(5) else break
        adapter.bindViewHolder(row, 1)
        // Running that one queued task delivers the row-0 decode after the rebind to row 1, so the
        // image must stay empty.
        shadowOf(Looper.getMainLooper()).runOneTask()
        assertNull(row.itemView.findViewById<ImageView>(R.id.iv).drawable)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val info = launched<WallpaperInfoActivity>()
        val img = info.findViewById<ImageView>(R.id.img)
        waitFor { img.drawable != null }
        assertTrue(img.isShown)
        info.findViewById<View>(R.id.setup).performClick()
        // Setup has put a bitmap into the shadow WallpaperManager's system slot.
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM))
    }

    @Test
    fun databaseListsOpenImageDetailAndLandscapesRollAgain() = withImageHost {
        ModuleRoute.start(ModuleRoute.WALLPAPER_LIST_260326, string = listOf("type" to "猫"))
        val cats = launched<Wallpaper0326ListActivity>().findViewById<RecyclerView>(R.id.rv)
        waitFor { cats.adapter!!.itemCount == 1 }

        ModuleRoute.start(ModuleRoute.WALLPAPER_1022)
        val list = launched<Wallpaper1022ListActivity>()
        val rv = list.findViewById<RecyclerView>(R.id.rv)
        waitFor { rv.adapter!!.itemCount == 2 && rv.findViewHolderForAdapterPosition(0) != null }
        // tv_change loads the landscapes again; the wait then needs two rows and a laid-out first
        // row before it is clicked.
        list.findViewById<android.view.View>(R.id.tv_change).performClick()
        waitFor { rv.adapter!!.itemCount == 2 && rv.findViewHolderForAdapterPosition(0) != null }
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val info = launched<WallpaperInfoActivity>()
        val img = info.findViewById<ImageView>(R.id.img)
        waitFor { img.drawable != null }
        assertTrue(img.isShown)
        // The album provider is registered only now, so the save click below writes the one file
        // it holds.
        val album = Robolectric.setupContentProvider(TestAlbumProvider::class.java, MediaStore.AUTHORITY)
        info.findViewById<View>(R.id.save).performClick()
        // Saving runs off the main thread; wait until the file exists and has bytes.
        waitFor { album.files.size == 1 && album.files[0].length() > 0 }
        assertNotNull(BitmapFactory.decodeFile(album.files[0].path))
    }

    @Test
    fun resourceWallpaperIsShownSetSavedAndShared() {
        val album = Robolectric.setupContentProvider(TestAlbumProvider::class.java, MediaStore.AUTHORITY)
        ContentActionConfig.enableWallpaper(favoriteTags = listOf("wp"), saveTags = listOf("wp"))
        val item = ContentActionItem("res-1", "wp")
        // A drawable resource opens the detail with its picture shown at once, with no wait
        // needed.
        WallpaperInfoActivity.start(host, R.mipmap.default_icon_0723_dao_chu, item)
        val info = launched<WallpaperInfoActivity>()
        val img = info.findViewById<ImageView>(R.id.img)
        assertTrue(img.isShown && img.drawable != null)
        // the item's tag enables favourite and save, not like
        assertEquals(listOf(false, true, true), listOf(R.id.like, R.id.collect, R.id.save).map { info.findViewById<View>(it).isShown })
        info.findViewById<View>(R.id.collect).performClick()
        // The favourite click writes through to ContentActionStore under the item's id.
        assertTrue(ContentActionStore.isFavorited(item.id))

        info.findViewById<View>(R.id.setup).performClick()
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM))
        info.findViewById<View>(R.id.save).performClick()
        // The resource save completes within the click, as no wait comes before this count.
        assertEquals(1, album.files.size)
        info.findViewById<View>(R.id.share).performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent, whose stream uri carries the id of the album file
        // written for sharing.
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The -1 turns the provider's 1-based id into the list index.
        assertNotNull(BitmapFactory.decodeFile(album.files[ContentUris.parseId(shared).toInt() - 1].path))
    }

    @Test
    fun detailRestoredInANewProcessCloses() {
        // A new process starts with the launch state that start() keeps empty.
        WallpaperInfoActivity::class.java.getDeclaredField("mode").apply { isAccessible = true }.set(null, null)
        // With mode cleared the screen has nothing to show and finishes during setup.
        assertTrue(Robolectric.buildActivity(WallpaperInfoActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun localPhotoIsSetAndSharedByItsUri() {
        val file = java.io.File(app.cacheDir, "local.png").apply {
            // A real 90×160 PNG on disk, so the screen can decode it.
            outputStream().use { Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        WallpaperInfoActivity.start(host, Uri.fromFile(file))
        val info = launched<WallpaperInfoActivity>()
        waitFor { info.findViewById<ImageView>(R.id.img).drawable != null }
        info.findViewById<View>(R.id.setup).performClick()
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM))
        info.findViewById<View>(R.id.share).performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // A local photo is shared by its own file uri.
        assertEquals(Uri.fromFile(file), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun liveWallpaperIsDownloadedBeforeThePickerOpens() = withImageHost {
        // The entity's videoUrl is a path on the image host; setup downloads it before the live
        // wallpaper picker opens.
        WallpaperInfoActivity.start(host, WallpaperLiveEntity(id = 1, videoUrl = "live/1.png"))
        val info = launched<WallpaperInfoActivity>()
        info.findViewById<View>(R.id.setup).performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val picker = shadowOf(app).nextStartedActivity
        // The picker intent names LiveWallpaperService as the component to show.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.action)
        assertEquals(ComponentName(app, LiveWallpaperService::class.java),
            picker.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        val video = java.io.File("stubs/imagehost/files/live/1.png").readBytes()
        // The file at liveWallpaperFile must match the served bytes exactly.
        assertArrayEquals(video, WallpaperUtils.liveWallpaperFile(app).readBytes())

        val album = Robolectric.setupContentProvider(TestAlbumProvider::class.java, MediaStore.AUTHORITY)
        info.findViewById<View>(R.id.share).performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("video/*", send.type)
        assertArrayEquals(video, album.files.single().readBytes())
    }

    @Test
    fun businessCoupleAndClassifyGridsShowTheirAssetFolders() {
        // Three routes to one screen: 商务 and 情侣 need only type, while 自定义 also takes a classify
        // extra.
        for ((type, extra) in listOf("商务" to null, "情侣" to null, "自定义" to ("classify" to "风景"))) {
            ModuleRoute.start(ModuleRoute.WALLPAPER0909, string = listOfNotNull("type" to type, extra))
            val rv = launched<Wallpaper0909Activity>().findViewById<RecyclerView>(R.id.rv)
            // rv.adapter may still be null before loading, hence the safe call.
            waitFor { rv.adapter?.itemCount == 3 }
            assertTrue(rv.layoutManager is GridLayoutManager)
        }
    }

    @Test
    fun handedOverAdapterIsShownInTheGivenColumns() {
        val adapter = com.lansadex.lib_base.adapter.AdapterUtils.createBindingAdapter<String, com.lansadex.module.wallpaper.databinding.ItemWallpaper0909Binding> { _, _ -> }
        // The adapter is handed over through BaseDataBus, since an adapter object cannot travel in
        // an intent.
        BaseDataBus.mutableMap["adapter"] = adapter
        ModuleRoute.start(ModuleRoute.WALLPAPER_LIST_260330, int = listOf("span" to 2), string = listOf("title" to "精选"))
        val rv = launched<Wallpaper0330ListActivity>().findViewById<RecyclerView>(R.id.rv)
        assertSame(adapter, rv.adapter)
        assertEquals(2, (rv.layoutManager as GridLayoutManager).spanCount)
        // The screen takes the adapter out of the map, so it is not kept for a later screen.
        assertTrue(BaseDataBus.mutableMap["adapter"] == null)
    }

    private fun withImageHost(body: () -> Unit) {
        val server = imagehost.ImageHost.start("127.0.0.1", 0, java.io.File("stubs/imagehost/files"))
        try {
            AppConfigInfo.HTTP_HOST = "http://127.0.0.1:${server.address.port}/"
            body()
        } finally {
            // Stopped in finally so that a failing body does not leave the server running.
            server.stop(0)
        }
    }

    private inline fun <reified A : Activity> launched(): A {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(A::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(A::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Loads run on Dispatchers.IO and hand back to the main looper. */
    private fun waitFor(done: () -> Boolean) {
        // 150 rounds of 20 ms, about three seconds; on timeout it returns quietly and the next
        // assertion reports the failure.
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }
}
