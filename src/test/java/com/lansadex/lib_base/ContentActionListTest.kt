/*
 * Drives a like and a favourite through the UI and reads them back from the list screens. The test
 * enables article actions for chosen tags, opens LongTextLoaderActivity with a tagged item, and
 * taps the title bar's first two action icons. It then starts ContentActionListActivity once for
 * favourites and once for likes. openList() builds from the intent the host last started, so each
 * start…() call must be followed by one openList(), in that order.
 */
package com.lansadex.lib_base

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.lansadex.lib_base.contentaction.ContentActionConfig
import com.lansadex.lib_base.contentaction.ContentActionItem
import com.lansadex.lib_base.contentaction.ContentActionListActivity
import com.lansadex.lib_base.widget.TitleBar2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A like and a favourite made from a screen's title bar show in the liked and favourited lists. */
@RunWith(RobolectricTestRunner::class)
class ContentActionListTest {
    private val app = RuntimeEnvironment.getApplication()
    /** Callers start these screens from an activity. */
    private val host: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }


    @Test
    fun likeAndFavouriteFromTheBarShowInTheirLists() {
        // Likes cover only 故事 while favourites cover 故事 and 诗歌, which is why the favourite list
        // shows one tab more than the like list.
        ContentActionConfig.enableArticle(likeTags = listOf("故事"), favoriteTags = listOf("故事", "诗歌"))
        // The item's tag 故事 is in both tag lists, so the one item should appear in both lists.
        val item = ContentActionItem.create("story/1", "故事", mapOf("title" to "第一篇"))
        LongTextLoaderActivity.start(host, "第一篇", content = "text", key = "", actionItem = item)
        val screen = Robolectric.buildActivity(LongTextLoaderActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val bar = screen.findViewById<TitleBar2>(R.id.title_bar)
        clickBarIcon(bar, 0) // like
        clickBarIcon(bar, 1) // favourite

        ContentActionListActivity.startFavorite(host, ContentActionConfig.getArticleFavoriteTags(), "收藏的文章")
        val favourites = openList()
        // Tabs are a leading 全部 followed by the configured tags in their given order.
        assertEquals(listOf("全部", "故事", "诗歌"), tabs(favourites))
        assertEquals(listOf("第一篇"), titles(favourites))

        ContentActionListActivity.startLike(host, ContentActionConfig.getArticleLikeTags(), "点赞的文章")
        val likes = openList()
        assertEquals(listOf("全部", "故事"), tabs(likes))
        assertEquals(listOf("第一篇"), titles(likes))
        // The tag's own page lists it too.
        likes.findViewById<ViewPager2>(R.id.vp).currentItem = 1
        // Changing the page is handled through the main looper; idling lets page 1's fragment and
        // rows be created before titles() looks them up.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("第一篇"), titles(likes))
    }

    /** The bar's action row is its last child; its icons come in the order like, favourite, export. */
    private fun clickBarIcon(bar: TitleBar2, index: Int) {
        (bar.getChildAt(bar.childCount - 1) as android.view.ViewGroup).getChildAt(index).performClick()
    }

    private fun openList(): FragmentActivity {
        // Consumes the host's pending start, so the list built is the one the last start…() call
        // asked for.
        val activity = Robolectric.buildActivity(ContentActionListActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun tabs(activity: FragmentActivity): List<String> {
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    /** Titles on the current page of the list. */
    private fun titles(activity: FragmentActivity): List<String> {
        // Finds the current page by the tag "f" plus its position, the tag FragmentStateAdapter
        // gives when item ids equal positions; the !! fails the test if that page does not exist
        // yet.
        val page = activity.supportFragmentManager.findFragmentByTag("f" + activity.findViewById<ViewPager2>(R.id.vp).currentItem)!!
        val rv = page.requireView().findViewById<RecyclerView>(R.id.rv)
        return (0 until rv.adapter!!.itemCount).map {
            // findViewHolderForAdapterPosition gives null for rows not laid out, so this only
            // reads lists short enough to be fully on screen.
            rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_title).text.toString()
        }
    }
}
