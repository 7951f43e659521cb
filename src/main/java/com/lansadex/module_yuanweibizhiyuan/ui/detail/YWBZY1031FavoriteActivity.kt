/*
 * Lists the saved favorite wallpapers in a single-column list. It reloads them from the preference
 * store when the screen is created, on every resume, and whenever the adapter reports a change to
 * a favorite. The adapter reads the current list through the getSnapshot lambda, which returns the
 * favSnapshot field. For that reason reload assigns the field first and only then pushes the same
 * list into the adapter. The empty-state view and the summary text are both derived from that one
 * snapshot.
 */
package com.lansadex.module_yuanweibizhiyuan.ui.detail

import com.alibaba.android.arouter.facade.annotation.Route
import com.lansadex.module_yuanweibizhiyuan.YwbzyRoute
import android.view.View
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031ImportLibrary
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031SpStore
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031WallpaperItem
import com.lansadex.module_yuanweibizhiyuan.databinding.ActivityYwbzy1031FavoriteBinding
import com.lansadex.module_yuanweibizhiyuan.databinding.ItemYwbzy1031WallpaperBinding
import com.lansadex.module_yuanweibizhiyuan.ui.home.YWBZY1031WallpaperBinder
import com.lansadex.module_yuanweibizhiyuan.util.YWBZY1031PageTitle

@Route(path = YwbzyRoute.FAVORITE)
class YWBZY1031FavoriteActivity : BaseActivity<BaseViewModel, ActivityYwbzy1031FavoriteBinding>(ActivityYwbzy1031FavoriteBinding::inflate) {

    private lateinit var adapter: BindingRvAdapter<YWBZY1031WallpaperItem, ItemYwbzy1031WallpaperBinding>
    /**
     * Starts empty, so getSnapshot yields an empty list until the first reload runs.
     */
    private var favSnapshot: List<YWBZY1031WallpaperItem> = emptyList()

    override fun initView() {
        setTopView(binding.pageBack.root)
        YWBZY1031PageTitle.bind(binding.pageHeader.root, "我的收藏", "喜欢的壁纸都在这里")
        initInformationFlowAd(binding.adFlow)

        YWBZY1031SpStore.get(this)
        YWBZY1031ImportLibrary.init(this)

        YWBZY1031WallpaperBinder.tuneRecycler(binding.rvWallpapers, false)
        adapter = YWBZY1031WallpaperBinder.createAdapter(
            ctx = this,
            grid = false,
            getSnapshot = { favSnapshot },
            onFavoriteChanged = { reload() }
        )
        binding.rvWallpapers.adapter = adapter
        reload()
    }

    override fun onResume() {
        super.onResume()
        // The guard skips the reload if initView has not yet assigned the adapter, because reload
        // dereferences it.
        if (::adapter.isInitialized) reload()
    }

    private fun reload() {
        // Replace the snapshot before setNewData so getSnapshot and the adapter hold the same
        // list.
        favSnapshot = YWBZY1031SpStore.get(this).favorites()
        // For example, with 3 favorites the empty view is hidden and the summary reads "已收藏 3 张".
        binding.tvEmpty.visibility = if (favSnapshot.isEmpty()) View.VISIBLE else View.GONE
        binding.tvFavSummary.text = if (favSnapshot.isEmpty()) {
            "还没有收藏，去首页或分类挑几张喜欢的吧"
        } else {
            "已收藏 ${favSnapshot.size} 张 · 再次点「已收藏」可取消"
        }
        adapter.setNewData(favSnapshot)
    }
}
