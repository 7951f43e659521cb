/*
 * Shows a grid of wallpapers whose adapter is handed over through BaseDataBus.mutableMap under the
 * key "adapter", so the caller must store it there before opening this screen. initView sets up
 * the title bar and the feed ad, then initIntent applies the adapter. The column count, the list
 * padding and the title come from intent extras, with defaults used for any extra that is missing.
 */
package com.lansadex.module.wallpaper.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.lansadex.lib_route.ModuleRoute
import androidx.recyclerview.widget.GridLayoutManager

import com.lansadex.lib_base.BaseDataBus
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.module.wallpaper.WallpaperModel
import com.lansadex.module.wallpaper.databinding.ActivityWallpaper0326ListBinding
import com.example.lib_dialog_common.DialogCommonUtils

@Route(path = ModuleRoute.WALLPAPER_LIST_260330)
class Wallpaper0330ListActivity : BaseActivity<WallpaperModel, ActivityWallpaper0326ListBinding>(
    ActivityWallpaper0326ListBinding::inflate,
    WallpaperModel::class.java
) {
    override fun initView() {
        setTopView(binding.titleBar)
        initInformationFlowAd(binding.adFlow)
        initIntent()
    }

    private fun initIntent() {
        // remove() takes the adapter out of the shared map, so it is used only once; if it is
        // absent or not a BindingRvAdapter, the safe cast gives null and the list has no adapter.
        binding.rv.adapter =
            BaseDataBus.mutableMap.remove("adapter") as? BindingRvAdapter<*, *>

        // A missing "span" extra gives 3 columns.
        val span = intent.getIntExtra("span", 3)
        binding.rv.layoutManager = GridLayoutManager(this, span)

        // Each padding extra goes through DialogCommonUtils.getDp before use; the defaults are 8,
        // 8, 8 and 13 for left, top, right and bottom.
        val paddingLeft = DialogCommonUtils.getDp(intent.getIntExtra("paddingLeft", 8))
        val paddingTop = DialogCommonUtils.getDp(intent.getIntExtra("paddingTop", 8))
        val paddingRight = DialogCommonUtils.getDp(intent.getIntExtra("paddingRight", 8))
        val paddingBottom = DialogCommonUtils.getDp(intent.getIntExtra("paddingBottom", 13))

        binding.rv.setPadding(
            paddingLeft,
            paddingTop,
            paddingRight,
            paddingBottom
        )

        // 设置标题
        val title = intent.getStringExtra("title") ?: "壁纸"
        binding.titleBar.setTitle(title)
    }
}
