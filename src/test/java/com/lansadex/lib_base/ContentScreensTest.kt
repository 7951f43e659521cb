/*
 * Starts each lib_base content screen through its static start helper from a host activity, then
 * builds the started activity from the captured intent and checks what it shows: asset web pages,
 * grid and linear lists that open text and image screens, an image list and an image preview.
 * launched() takes the host's next started intent and checks its target class. waitFor() idles the
 * main looper in rounds so work ending on background threads can post back. Two tests rebind a row
 * by hand to check that a late decode never lands on a row already reused.
 */
package com.lansadex.lib_base

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Each lib_base content screen as its start…() call sets it going, on the test assets lib_base_test/. */
@RunWith(RobolectricTestRunner::class)
class ContentScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /** Callers start these screens from an activity. */
    private val host: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }


    @Test
    fun assetHtmlPageLoadsTheFileAndTheWrappedFormInjectsItsStyle() {
        AssetsHTMLWebViewActivity.startAssetHtml(host, "Page", "lib_base_test/page.html")
        val plain = launched<AssetsHTMLWebViewActivity>().findViewById<android.webkit.WebView>(R.id.web_view)
        assertEquals("file:///android_asset/lib_base_test/page.html", shadowOf(plain).lastLoadedUrl)

        AssetsHTMLWebViewActivity.start(host, "Page", "pics", "lib_base_test/page.html", fontSizeSp = 18)
        // The wrapped form reads the page and passes it to loadDataWithBaseURL, so the page's
        // heading, the 18px font size and the image path under pics all show up in the data.
        val data = shadowOf(launched<AssetsHTMLWebViewActivity>().findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadDataWithBaseURL.data
        assertTrue(data.contains("<h1>Hello page</h1>") && data.contains("font-size: 18px") && data.contains("src=\"pics/1.png\""))
        // A 30px font size must not appear in the data, so only the size passed in is applied.
        assertTrue(!data.contains("font-size:30px"))
    }

    @Test
    fun assetHtmlPageKeepsRefreshingItsAdAfterAPause() {
        AssetsHTMLWebViewActivity.startAssetHtml(host, "Page", "lib_base_test/page.html")
        val page = Robolectric.buildActivity(AssetsHTMLWebViewActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val ad = page.get().findViewById<FrameLayout>(R.id.ad_flow)
        // Each tick of the page's timer empties the ad frame and loads the ad again.
        ad.addView(View(app))
        waitFor { ad.childCount == 0 }
        // After pause and resume the marker must vanish again, showing the timer runs on after
        // resuming.
        page.pause()
        ad.addView(View(app))
        page.resume()
        waitFor { ad.childCount == 0 }
        assertEquals(0, ad.childCount)
    }

    @Test
    fun gridListOfLongTextsOpensTheTextScreen() {
        CustomAdGridListActivity.startAssetsLongText(host, "lib_base_test/texts", key = "", title = "Texts", span = 3)
        val list = launched<CustomAdGridListActivity>()
        val rv = list.findViewById<RecyclerView>(R.id.rv)
        // span = 3 reaches the grid as its column count.
        assertEquals(3, (rv.layoutManager as GridLayoutManager).spanCount)
        assertEquals("a", (rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv)).text)
        // Clicking the second row opens LongTextLoaderActivity with that row's text; the trailing
        // newline in the expected text shows the file is shown as read.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val text = launched<LongTextLoaderActivity>()
        assertEquals("Second long text.\n", text.findViewById<TextView>(R.id.tv).text.toString())
        // Without a banner picture the banner area is hidden.
        assertEquals(View.GONE, text.findViewById<View>(R.id.l_iv_bg).visibility)
    }

    @Test
    fun listScreensKeepTheirRowsWhenRecreatedAndOpenEmptyWithoutStart() {
        CustomAdGridListActivity.startAssetsLongText(host, "lib_base_test/texts", key = "", title = "Texts")
        // recreate() rebuilds the activity in the same process; both rows must survive it.
        val grid = Robolectric.buildActivity(CustomAdGridListActivity::class.java, shadowOf(host).nextStartedActivity).setup().recreate().get()
        assertEquals(2, grid.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
        CustomAdLinearListActivity.startAssetsLongImage(host, "lib_base_test/images", key = "", extension = "png", title = "Images")
        val intent = shadowOf(host).nextStartedActivity
        val linear = Robolectric.buildActivity(CustomAdLinearListActivity::class.java, intent).setup().recreate().get()
        assertEquals(2, linear.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
        // Restored in a new process, where start never ran.
        assertNull(Robolectric.buildActivity(CustomAdLinearListActivity::class.java, intent).setup().get().findViewById<RecyclerView>(R.id.rv).adapter)
    }

    @Test
    fun linearListOfLongImagesOpensTheImageScreen() {
        CustomAdLinearListActivity.startAssetsLongImage(host, "lib_base_test/images", key = "", extension = "png", title = "Images")
        val rv = launched<CustomAdLinearListActivity>().findViewById<RecyclerView>(R.id.rv)
        assertEquals(2, rv.adapter!!.itemCount)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val iv = launched<LongImageLoaderActivity>().findViewById<ImageView>(R.id.iv)
        // The image decodes off the main thread, so its drawable appears only after some looper
        // rounds.
        waitFor { iv.drawable != null }
        assertEquals(20, (iv.drawable as BitmapDrawable).bitmap.width)
        // The height follows the screen width at the image's 1:3 ratio.
        assertEquals(app.resources.displayMetrics.widthPixels * 3, iv.layoutParams.height)
    }

    @Test
    fun longTextShowsContentWithItsBannerPicture() {
        // A banner resource and an 8f radius must show the picture and make the banner frame clip
        // to its outline.
        LongTextLoaderActivity.start(host, "T", content = "plain text", key = "", bannerResId = R.mipmap.default_icon_0723_dao_chu, bannerRadius = 8f)
        val screen = launched<LongTextLoaderActivity>()
        assertEquals("plain text", screen.findViewById<TextView>(R.id.tv).text.toString())
        assertNotNull(screen.findViewById<ImageView>(R.id.iv).drawable)
        assertTrue(screen.findViewById<View>(R.id.l_iv_bg).clipToOutline)
    }

    @Test
    fun imageListLoadsEveryImageOfTheFolder() {
        ListImageLoaderActivity.start(host, "Images", "lib_base_test/images", "")
        val rv = launched<ListImageLoaderActivity>().findViewById<RecyclerView>(R.id.rv)
        assertEquals(2, rv.adapter!!.itemCount)
        val first = rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.iv_image)
        waitFor { first.drawable != null }
        // Row height scales the screen width by the image's height-to-width ratio: a 20-wide,
        // 60-high image gives width × 60 / 20, three times the width.
        assertEquals(app.resources.displayMetrics.widthPixels * 60 / 20, first.layoutParams.height)

        // A row bound again before its first decode ends shows only its new image.
        @Suppress("UNCHECKED_CAST")
        val adapter = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // A holder made outside the RecyclerView lets the test bind it twice when it chooses.
        val row = adapter.createViewHolder(rv, adapter.getItemViewType(0))
        val image = row.itemView.findViewById<ImageView>(R.id.iv_image)
        adapter.bindViewHolder(row, 0)
        // Waits up to about two seconds, 400 × 5 ms, until the first decode has posted its result,
        // so that result is queued but not yet run.
        for (i in 1..400) if (shadowOf(Looper.getMainLooper()).isIdle) Thread.sleep(5) else break
        // Rebinds to row 1 before that queued result runs; running exactly one task then delivers
        // the stale row-0 decode, which must be dropped.
        adapter.bindViewHolder(row, 1)
        shadowOf(Looper.getMainLooper()).runOneTask()
        assertNull(image.drawable)
        waitFor { image.drawable != null }
        // The second image gives width × 30 / 20, so only the row's own decode was applied.
        assertEquals(app.resources.displayMetrics.widthPixels * 30 / 20, image.layoutParams.height)
    }

    @Test
    fun imagePreviewShowsTheChosenImageAndSwitchesByThumbnail() {
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // A null entry is an image that cannot be shown; starting at index 1 shows the error view.
        ImagePreview0819Activity.start(host, listOf(bitmap, null), 1)
        val screen = launched<ImagePreview0819Activity>()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_error).visibility)
        // Clicking the first thumbnail switches to the real bitmap and hides the error.
        screen.findViewById<RecyclerView>(R.id.rv).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_error).visibility)
        assertEquals(bitmap, (screen.findViewById<ImageView>(R.id.iv).drawable as BitmapDrawable).bitmap)
    }

    private inline fun <reified A : Activity> launched(): A {
        // Consumes the host's latest start and fails the test if it targets another activity.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(A::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(A::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Loads run on Dispatchers.IO and hand back to the main looper. */
    private fun waitFor(done: () -> Boolean) {
        // At most 100 rounds of 20 ms, about two seconds; on timeout it returns quietly and the
        // next assertion reports the failure.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }
}
