/*
 * Tests lib_base pieces against a small screen built in code. ScreenBinding stacks a TitleBar2 and
 * a RecyclerView in a vertical LinearLayout, ItemBinding wraps a bare TextView, and TitleScreen
 * gives ScreenBinding to BaseActivity and hands over its title bar in initView. The tests cover
 * BaseActivity's content view and title bar, the binding adapter's data and clicks, cache size and
 * clearing, and PermissionBuilder's granted and denied paths, including the skipped request once a
 * permission counts as never ask.
 */
package com.lansadex.lib_base

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.CacheDataManager
import com.lansadex.lib_base.utils.StatusBarUtils
import com.lansadex.lib_base.widget.TitleBar2
import com.lansadex.lib_permission.PermissionBuilder
import com.lansadex.lib_permission.utils.PermissionDeniedRecord
import com.lansadex.lib_permission.utils.PermissionNeverAskUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * A ViewBinding built by hand, so the test needs no layout XML; inflate has the (LayoutInflater)
 * shape that BaseActivity's constructor takes.
 */
class ScreenBinding(private val root: LinearLayout, val titleBar: TitleBar2, val rv: RecyclerView) : ViewBinding {
    override fun getRoot() = root

    companion object {
        fun inflate(inflater: LayoutInflater): ScreenBinding {
            val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
            val titleBar = TitleBar2(inflater.context).also { root.addView(it) }
            val rv = RecyclerView(inflater.context).also { root.addView(it) }
            return ScreenBinding(root, titleBar, rv)
        }
    }
}

/**
 * Row binding for the adapter; inflate ignores parent and attach and returns an unattached
 * TextView.
 */
class ItemBinding(private val root: TextView) : ViewBinding {
    override fun getRoot() = root
    val text get() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) = ItemBinding(TextView(inflater.context))
    }
}

class TitleScreen : BaseActivity<BaseViewModel, ScreenBinding>(ScreenBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it is in place when the content views are
        // created.
        setTheme(com.ixdavo.xchgndghe.R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        setTopView(binding.titleBar)
        binding.titleBar.setTitle("标题")
    }
}

@RunWith(RobolectricTestRunner::class)
class LibBaseTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun screen() = Robolectric.buildActivity(TitleScreen::class.java).setup().get()

    @Test
    fun baseActivityShowsBindingTitleBarAndGoesBack() {
        val activity = screen()
        val bar = activity.binding.titleBar
        // The binding's root is the first child of the content frame.
        assertSame(activity.binding.root, activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertEquals("标题", bar.title.text)
        assertEquals(View.VISIBLE, bar.back.visibility)
        // Top padding equal to the status bar height keeps the title clear of the status bar.
        assertEquals(StatusBarUtils.getStatusBarHeight(activity), bar.paddingTop)
        bar.back.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bindingAdapterShowsDataAndReportsClicks() {
        val activity = screen()
        val clicked = mutableListOf<Any>()
        val adapter = AdapterUtils.createBindingAdapter<String, ItemBinding> { binding, item, position ->
            binding.text.text = "$position:$item"
        }.apply {
            // One click fires both listeners, first with the item and then with the item and
            // position, as the expected list's order shows.
            setOnClickListener { clicked += it }
            setOnClickListener2 { item, position -> clicked += "$item@$position" }
        }
        val rv = activity.binding.rv.apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        adapter.setNewData(listOf("a", "b", "c"))
        // A fixed 1080×1920 measure and layout makes the rows bind without a real window.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        assertEquals(3, adapter.itemCount)
        val row = rv.findViewHolderForAdapterPosition(1)!!.itemView as TextView
        assertEquals("1:b", row.text)
        row.performClick()
        assertEquals(listOf<Any>("b", "b@1"), clicked)
        // setNewData replaces the list rather than adding to it.
        adapter.setNewData(listOf("z"))
        assertEquals(1, adapter.itemCount)
    }

    @Test
    fun cacheSizeCountsNestedFilesAndClearEmptiesTheFolders() {
        // Two 1 KB files, one in a nested folder, must total 2.00KB.
        File(app.cacheDir, "a.bin").writeBytes(ByteArray(1024))
        File(app.cacheDir, "d/e").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(1024))
        assertEquals("2.00KB", CacheDataManager.getTotalCacheSize(app).getOrThrow())
        CacheDataManager.clearAllCache(app)
        assertEquals("0B", CacheDataManager.getTotalCacheSize(app).getOrThrow())
        // Clearing empties cacheDir but keeps the folder itself.
        assertTrue(app.cacheDir.isDirectory)
    }

    @Test
    fun permissionBuilderGrantsAtOnceWhenHeld() {
        val perms = listOf(Manifest.permission.READ_MEDIA_IMAGES)
        // A denial is recorded first, to show that a grant clears it.
        PermissionDeniedRecord.recordDenial(perms)
        shadowOf(app).grantPermissions(*perms.toTypedArray())
        var result = ""
        // With the permission already held, the callback runs within build.
        PermissionBuilder(perms).onGranted { result = "granted" }.onDenied { result = "denied" }.build(screen())
        assertEquals("granted", result)
        assertTrue(!PermissionDeniedRecord.hasDeniedAtLeast(perms, 1))
    }

    @Test
    fun permissionBuilderDeniedRecordsAndThenSkipsTheSystemRequest() {
        val perms = listOf(Manifest.permission.READ_MEDIA_VIDEO)
        val activity = screen()
        var denied = 0
        // onGranted fails the test if it is ever called.
        val builder = PermissionBuilder(perms).setMessage("需要权限", "去开启")
            .onGranted { error("granted") }.onDenied { denied++ }
        builder.build(activity)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(perms, request.requestedPermissions.toList())
        // The result is fed back by hand, since Robolectric records permission requests without
        // answering them.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(1, denied)
        assertTrue(PermissionDeniedRecord.hasDeniedAtLeast(perms, 1))
        // Robolectric gives no rationale, as after "don't ask again": the next build asks nobody.
        assertTrue(PermissionNeverAskUtils.isNeverAsk(perms))
        builder.build(activity)
        assertEquals(2, denied)
        // The same request object shows no new system request was made on the second build.
        assertSame(request, shadowOf(activity).lastRequestedPermission)
    }
}
