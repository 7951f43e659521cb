/*
 * Runs one ordered test of the AdUtils singleton under Robolectric on a single FragmentActivity.
 * It makes three inits with growing configs, then calls splash, full-screen interaction,
 * information flow with banner, and the reward dialog, in that order. A local counter tallies
 * callbacks, AdMMKVUtils is read back under fixed keys to check stored show times, and a list
 * captures the reward result. Each interval check reads the time the call before it stored, so the
 * steps can't be reordered freely.
 */
package com.sc.lib_ad

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * AdUtils with ad ids set, over the ad SDK stand-ins (every load fails): callers go on, show times
 * are saved, intervals hold.
 */
@RunWith(RobolectricTestRunner::class)
class AdUtilsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val ads = AdUtils.getInstance()
    /**
     * A full set of ids with a reward count of 1, passed to the third init so every load below
     * runs after ids have been configured.
     */
    private val ids = AdUtils.AdUtilsData().setAdAppId("5001").setSplashId("s").setInformationId("i")
        .setBannerId("b").setInteractionNewId("n").setRewardVideoId("r").setRewardVideoNum(1).setRewardVideoNorm(true)

    // AdUtils is a process-wide singleton: leave it as this app runs, without ad ids; the next
    // test's MyApplication starts Koin again
    @After
    fun noIds() {
        ads.adConfigInit(app, false, AdUtils.AdUtilsData()) {}
        stopKoin()
    }

    @Test
    fun everyCallGoesOnWithoutAds() {
        var released = 0
        ads.adConfigInit(app, false, AdUtils.AdUtilsData()) { released++ }
        // Only an app id and channel 3, with no slot ids: this init must still release its caller
        // for the total below to reach five.
        ads.adConfigInit(app, false, AdUtils.AdUtilsData().setAdAppId("5001").setAd_channel(3)) { released++ }
        ads.adConfigInit(app, false, ids) { released++ }
        // setup() drives the activity through create, start and resume, so it can host content
        // views and show dialogs.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ads.loadSplashAd(activity, FrameLayout(activity)) { released++ }
        // The first splash load must leave a positive show time under this key.
        assertTrue(AdMMKVUtils.get("SPLASH_SHOW_TIME", 0L) > 0)
        ads.loadSplashAd(activity, FrameLayout(activity)) { released++ } // inside the interval
        // Three inits and two splash loads: the test expects five callback runs in total across
        // them.
        assertEquals(5, released)

        ads.loadNewInteractionAd(activity)
        assertTrue(AdMMKVUtils.get("INTERACTION_SHOW_TIME", 0L) > 0)
        // Storing a known marker value lets the next assertion tell whether the second call saved
        // a fresh show time.
        AdMMKVUtils.save("INTERACTION_SHOW_TIME", 1L)
        ads.loadNewInteractionAd(activity) // inside the 120 s interval: not requested, time kept
        assertEquals(1L, AdMMKVUtils.get("INTERACTION_SHOW_TIME", 0L))

        val scroll = ScrollView(activity)
        val ad = FrameLayout(activity)
        val banner = FrameLayout(activity)
        // ScrollView takes only one direct child, so the ad and banner containers sit stacked
        // inside one LinearLayout.
        scroll.addView(LinearLayout(activity).apply { addView(ad); addView(banner) })
        activity.setContentView(scroll)

        ad.showInformationFlowAdAndScrollToBottom(activity, scroll)
        ads.loadBannerAd(activity, banner)
        // Robolectric's main looper doesn't run queued tasks on its own; idling it runs whatever
        // the two loads posted before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        // After both loads the activity must count as active, and destroyInformationFlowAd must
        // clear that.
        assertTrue(AdUtils.weakActivityManager.isActive(activity))
        assertTrue(AdMMKVUtils.get("BANNER_SHOW_TIME", 0L) > 0)
        activity.destroyInformationFlowAd()
        assertFalse(AdUtils.weakActivityManager.isActive(activity))

        val unlocked = mutableListOf<Boolean>()
        ads.loadRewardVideoAdDialog(activity) { unlocked += it }
        // The reward flow must first open an AdDialog; the cast fails the test if the latest
        // dialog is of another type.
        val dialog = ShadowDialog.getLatestDialog() as AdDialog
        assertTrue(dialog.isShowing)
        findText(dialog.window!!.decorView, "确认")!!.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(listOf(false), unlocked) // the reward video's load error ends the flow
    }

    /**
     * Depth-first search: it checks the view itself, then each child in index order, and returns
     * the first TextView whose text equals the string, or null when none matches.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
