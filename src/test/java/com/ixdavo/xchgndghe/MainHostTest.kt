/*
 * Robolectric tests of MainActivity's tab host and its pages. They check the home page's content
 * counts and tab switching, category filtering and its count label, the Mine page's store values
 * and nickname editing, and that every built-in catalogue image ships and decodes. The helpers
 * find a page's view through its fragment, click a view by id, and then run the main looper, so
 * posted work settles before the asserts. JUnit makes a new test instance for each test, so each
 * test builds its own activity on first use.
 */
package com.ixdavo.xchgndghe

import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.lansadex.module_yuanweibizhiyuan.R
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031SpStore
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031WallpaperCatalog
import com.lansadex.module_yuanweibizhiyuan.ui.category.YWBZY1031CategoryFragment
import com.lansadex.module_yuanweibizhiyuan.ui.home.YWBZY1031HomeFragment
import com.lansadex.module_yuanweibizhiyuan.ui.mine.YWBZY1031MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainHostTest {
    /**
     * Lazy, so the activity is built and idled the first time a test touches it.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() } }
    private val pager get() = activity.findViewById<ViewPager>(R.id.viewPager)
    private val tabs get() = activity.findViewById<ViewGroup>(R.id.jpBar)

    /**
     * Runs queued main-looper work in three 300ms steps.
     */
    private fun idle() = repeat(3) { ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS) }
    /**
     * Takes the first attached fragment of type F. It fails if no such fragment exists or its view
     * is not created yet.
     */
    private inline fun <reified F : Fragment> page(): View =
        activity.supportFragmentManager.fragments.filterIsInstance<F>().first().requireView()
    /**
     * Idles after the click, so posted navigation and refreshes finish before the next assert.
     */
    private fun View.click(id: Int) = findViewById<View>(id).performClick().also { idle() }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * The !! fails the test if the RecyclerView has no adapter.
     */
    private fun View.count(id: Int) = findViewById<RecyclerView>(id).adapter!!.itemCount

    @Test
    fun hostOpensOnHomeWithTheCatalogueAndSwitchesTabs() {
        // The host is expected to open on tab 0, the home page.
        assertEquals(0, pager.currentItem)
        val home = page<YWBZY1031HomeFragment>()
        // Home is expected to show 5 banners, 4 category entries, a non-empty wallpaper list and
        // exactly 6 hot items.
        assertEquals(5, home.findViewById<ViewPager2>(R.id.vp_banner).adapter!!.itemCount)
        assertEquals(4, home.count(R.id.rv_cats))
        assertTrue(home.count(R.id.rv_wallpapers) > 0 && home.count(R.id.rv_hot) == 6)
        // Clicks the tabs from last to first. Each click must select that page and mark its tab as
        // selected.
        for (i in 4 downTo 0) {
            tabs.getChildAt(i).performClick()
            assertEquals(i, pager.currentItem)
            assertTrue(tabs.getChildAt(i).isSelected)
        }
        // Home cards switch tabs: the category card goes to 1 and the favorite card to 4. On Mine,
        // the works card goes to 3 and the game card to 2.
        home.click(R.id.card_home_category)
        assertEquals(1, pager.currentItem)
        assertTrue(tabs.getChildAt(1).isSelected)
        home.click(R.id.card_home_fav)
        assertEquals(4, pager.currentItem)
        page<YWBZY1031MineFragment>().click(R.id.card_mine_works)
        assertEquals(3, pager.currentItem)
        page<YWBZY1031MineFragment>().click(R.id.card_mine_game)
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun categoryChipsFilterTheGridAndCountIt() {
        val cat = page<YWBZY1031CategoryFragment>()
        // The count for "全部" is taken as the full catalogue size, and the label must read "共 N 张".
        val all = YWBZY1031WallpaperCatalog.byCategory("全部").size
        assertEquals("共 $all 张", cat.text(R.id.tv_result_count))
        val chips = cat.findViewById<RecyclerView>(R.id.rv_chips)
        // The chip list is measured and laid out by hand, so view holders exist for
        // findViewHolderForAdapterPosition.
        chips.measure(0, 0); chips.layout(0, 0, 2000, 200)
        // The chip at position 2 is expected to apply the 动漫 filter.
        chips.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val anime = YWBZY1031WallpaperCatalog.byCategory("动漫")
        // The filtered set must be non-empty, contain only 动漫 items, and be smaller than the full
        // set.
        assertTrue(anime.isNotEmpty() && anime.all { it.category == "动漫" } && anime.size < all)
        assertEquals("共 ${anime.size} 张", cat.text(R.id.tv_result_count))
        assertEquals(anime.size, cat.count(R.id.rv_wallpapers))
        // Shuffling may reorder the grid but must not change the count.
        cat.click(R.id.tv_shuffle)
        assertEquals("共 ${anime.size} 张", cat.text(R.id.tv_result_count))
    }

    @Test
    fun mineShowsTheStoreAndEditsTheNickname() {
        // Store state is written before switching to the Mine tab, which the checks below expect
        // the page to show.
        val store = YWBZY1031SpStore.get(RuntimeEnvironment.getApplication())
        // Two favorites give "2" and "2 张", one wallpaper set gives "1", best scores 30 + 12 give
        // "42", and one viewed wallpaper gives one recent item.
        store.toggleFavorite("sf01"); store.toggleFavorite("an07")
        store.markSetWallpaper()
        store.updateGameBest("puzzle", 30); store.updateGameBest("flip", 12)
        store.markViewed("sc01")
        pager.currentItem = 4; idle()
        val mine = page<YWBZY1031MineFragment>()
        // No nickname is saved here, so the default nickname is expected.
        assertEquals("鸢尾旅人", mine.text(R.id.tv_nick))
        assertEquals(listOf("2", "42", "1", "2 张"), listOf(R.id.tv_stat_fav, R.id.tv_stat_game, R.id.tv_stat_set, R.id.tv_fav_count).map { mine.text(it) })
        assertEquals(1, mine.count(R.id.rv_recent))
        assertEquals(View.GONE, mine.findViewById<View>(R.id.tv_recent_empty).visibility)

        // Padded input must be saved trimmed, and blank input must bring back the default
        // nickname.
        for ((typed, shown) in listOf(" 小鸢 " to "小鸢", "  " to "鸢尾旅人")) {
            mine.click(R.id.row_nick)
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            // The dialog's EditText is created in code with no id, so it is found by searching the
            // view tree.
            fun find(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            find(dialog.window!!.decorView)!!.setText(typed)
            // The positive button saves the nickname and refreshes the page. Idling lets that
            // finish.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
            assertEquals(shown, mine.text(R.id.tv_nick))
        }

        // Clearing history must show the empty label and leave the store with no recent ids.
        mine.click(R.id.row_clear)
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.tv_recent_empty).visibility)
        assertTrue(store.recentIds().isEmpty())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun everyCatalogueImageIsShippedAndDecodes() {
        val assets = RuntimeEnvironment.getApplication().assets
        for (item in YWBZY1031WallpaperCatalog.builtin()) {
            assertNotNull(item.assetPath, assets.open(item.assetPath).use { BitmapFactory.decodeStream(it) })
        }
    }
}
