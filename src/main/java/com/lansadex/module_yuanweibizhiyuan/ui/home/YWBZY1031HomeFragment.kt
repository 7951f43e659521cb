/*
 * Drives the home tab: a ViewPager2 banner that advances itself every 3800 ms, a horizontal row of
 * category cards, a recommend list and a hot grid, all filled from the wallpaper catalog. initView
 * builds the adapters, registers one shared callback, onLibraryReady, with three library sources
 * and then fills the screen; each later report from a source rebuilds the cards and feeds. The
 * banner list is replaced only when it is empty or holds an id no longer in the catalog, so
 * ordinary refreshes keep the current banner page. Every place that schedules bannerTick first
 * removes pending ticks, so tick chains do not pile up.
 */
package com.lansadex.module_yuanweibizhiyuan.ui.home

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.launcher.ARouter
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_yuanweibizhiyuan.R
import com.lansadex.module_yuanweibizhiyuan.YwbzyRoute
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031Content
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031ImportLibrary
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031SpStore
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031WallpaperCatalog
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031WallpaperItem
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031WallpaperLibrary
import com.lansadex.module_yuanweibizhiyuan.databinding.FragmentYwbzy1031HomeBinding
import com.lansadex.module_yuanweibizhiyuan.databinding.ItemYwbzy1031CatCardBinding
import com.lansadex.module_yuanweibizhiyuan.databinding.ItemYwbzy1031WallpaperBinding
import com.lansadex.module_yuanweibizhiyuan.util.YWBZY1031AssetLoader
import com.lansadex.module_yuanweibizhiyuan.util.YWBZY1031TabNav

/**
 * 首页：banner、分类卡片、推荐与热门壁纸
 */
class YWBZY1031HomeFragment :
    BaseFragment<BaseViewModel, FragmentYwbzy1031HomeBinding>(FragmentYwbzy1031HomeBinding::inflate) {

    /**
     * Both list adapters are assigned in initView before any observer is registered, so
     * refreshRecommendAndHot never reaches them uninitialised through onLibraryReady.
     */
    private lateinit var recommendAdapter: BindingRvAdapter<YWBZY1031WallpaperItem, ItemYwbzy1031WallpaperBinding>
    private lateinit var hotAdapter: BindingRvAdapter<YWBZY1031WallpaperItem, ItemYwbzy1031WallpaperBinding>
    private lateinit var bannerAdapter: YWBZY1031BannerAdapter
    /**
     * Current banner items; their count also drives the dot row, the banner visibility and the
     * wrap-around arithmetic in bannerTick and preloadAround.
     */
    private var banners: List<YWBZY1031WallpaperItem> = emptyList()
    /** 列表当前展示的数据，供适配器回调读取 */
    private var recommendSnapshot: List<YWBZY1031WallpaperItem> = emptyList()
    private var hotSnapshot: List<YWBZY1031WallpaperItem> = emptyList()
    /**
     * Main-looper handler, so banner ticks change the pager on the UI thread.
     */
    private val bannerHandler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself after each move and wraps past the end: with 5 banners on page 4, (4 + 1) % 5
     * = 0. When the fragment is detached or there are fewer than two banners it returns without
     * reposting, so autoplay stays off until onResume or bindBanner schedule it again.
     */
    private val bannerTick = object : Runnable {
        override fun run() {
            if (!isAdded || banners.size <= 1) {
                return
            }
            val next = (binding.vpBanner.currentItem + 1) % banners.size
            binding.vpBanner.setCurrentItem(next, true)
            bannerHandler.postDelayed(this, 3800L)
        }
    }
    /**
     * Keeps dots and image preloading in step with the page, whether it was moved by a swipe or by
     * bannerTick.
     */
    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            updateDots(position)
            preloadAround(position)
        }
    }
    /**
     * A single lambda instance is passed to all three observe calls, so the same reference can be
     * handed to each remove call in onDestroyView; the isAdded check skips reports that arrive
     * while the fragment is detached.
     */
    private val onLibraryReady: () -> Unit = {
        if (isAdded) {
            refreshFeeds()
            bindCats()
        }
    }

    override fun initView() {
        setTopView(binding.lTitle)
        initInformationFlowAd(binding.adFlow)

        // Nested scrolling is off for both lists; the hot grid's height is instead fixed through
        // fixNestedWaterfallHeight after each data change.
        binding.rvWallpapers.isNestedScrollingEnabled = false
        binding.rvHot.isNestedScrollingEnabled = false
        YWBZY1031WallpaperBinder.tuneRecycler(binding.rvWallpapers, grid = false)
        YWBZY1031WallpaperBinder.tuneRecycler(binding.rvHot, grid = true)
        // The adapters read their data through getSnapshot lambdas, so they always see the current
        // snapshot field, and the trailing callback reruns refreshRecommendAndHot for both lists.
        recommendAdapter = YWBZY1031WallpaperBinder.createAdapter(
            requireContext(),
            false,
            getSnapshot = { recommendSnapshot },
        ) { refreshRecommendAndHot() }
        hotAdapter = YWBZY1031WallpaperBinder.createAdapter(
            requireContext(),
            true,
            getSnapshot = { hotSnapshot },
        ) { refreshRecommendAndHot() }
        binding.rvWallpapers.adapter = recommendAdapter
        binding.rvHot.adapter = hotAdapter

        bannerAdapter = YWBZY1031BannerAdapter { openDetail(it) }
        binding.vpBanner.adapter = bannerAdapter
        binding.vpBanner.offscreenPageLimit = 1
        binding.vpBanner.clipToPadding = true
        binding.vpBanner.clipChildren = true
        // Reaches the pager's first child as a RecyclerView after layout, then clears its padding,
        // clipping, overscroll glow and decorations and keeps three cached views; the safe cast
        // makes this a no-op if that child is something else.
        binding.vpBanner.post {
            val rv = binding.vpBanner.getChildAt(0) as? RecyclerView ?: return@post
            rv.setPadding(0, 0, 0, 0)
            rv.clipToPadding = true
            rv.clipChildren = true
            rv.overScrollMode = View.OVER_SCROLL_NEVER
            rv.setItemViewCacheSize(3)
            // Always removing index 0 until the count reaches zero drops every decoration.
            while (rv.itemDecorationCount > 0) {
                rv.removeItemDecorationAt(0)
            }
        }
        binding.vpBanner.registerOnPageChangeCallback(pageCallback)

        // Sources are initialised and observed before preload starts, so readiness reported during
        // preloading reaches onLibraryReady.
        YWBZY1031ImportLibrary.init(requireContext())
        YWBZY1031SpStore.get(requireContext())
        YWBZY1031WallpaperLibrary.observe(onLibraryReady)
        YWBZY1031ImportLibrary.observe(onLibraryReady)
        YWBZY1031SpStore.observeLibrary(onLibraryReady)
        YWBZY1031WallpaperLibrary.preload()

        // Fills the screen at once from whatever the catalog holds now; observer callbacks refill
        // it later.
        bindCats()
        refreshFeeds()
        binding.tvRefresh.setOnClickListener { refreshRecommendAndHot() }

        // Opens the first banner; with no banners openDetail gets null and does nothing.
        binding.cardHomeHero.setOnClickListener { openDetail(banners.firstOrNull()) }
        binding.cardHomeRandom.setOnClickListener {
            val pick = YWBZY1031WallpaperCatalog.byCategory("全部")
                .randomOrNull()
            openDetail(pick)
        }
        binding.cardHomeCategory.setOnClickListener { YWBZY1031TabNav.switchTo(this, YWBZY1031TabNav.CATEGORY) }
        binding.cardHomeFav.setOnClickListener { YWBZY1031TabNav.switchTo(this, YWBZY1031TabNav.MINE) }
    }

    /**
     * Routes to the detail screen with the item's id as the wallpaperId extra; a null item is
     * ignored.
     */
    fun openDetail(item: YWBZY1031WallpaperItem?) {
        item ?: return
        ARouter.getInstance()
            .build(YwbzyRoute.DETAIL)
            .withString("wallpaperId", item.id)
            .navigation()
    }

    /**
     * On return, banner pages are rebound and their neighbours preloaded, then autoplay restarts
     * after any pending tick is cleared.
     */
    override fun onResume() {
        super.onResume()
        if (banners.isNotEmpty()) {
            bannerAdapter.notifyItemRangeChanged(0, banners.size)
            preloadAround(binding.vpBanner.currentItem)
        }
        bannerHandler.removeCallbacks(bannerTick)
        if (banners.size > 1) {
            bannerHandler.postDelayed(bannerTick, 3800L)
        }
    }

    /**
     * Autoplay is stopped while the fragment is not resumed.
     */
    override fun onPause() {
        bannerHandler.removeCallbacks(bannerTick)
        super.onPause()
    }

    /**
     * Ticks and the page callback are stopped before banner images are released and the adapter
     * detached, then the observers are removed so onLibraryReady cannot reach this view; super
     * runs last, after every binding access.
     */
    override fun onDestroyView() {
        bannerHandler.removeCallbacks(bannerTick)
        binding.vpBanner.unregisterOnPageChangeCallback(pageCallback)
        releaseBannerImages()
        binding.vpBanner.adapter = null
        YWBZY1031WallpaperLibrary.removeObserver(onLibraryReady)
        YWBZY1031ImportLibrary.removeObserver(onLibraryReady)
        YWBZY1031SpStore.removeLibraryObserver(onLibraryReady)
        super.onDestroyView()
    }

    /**
     * Each call, including every library update, builds a new adapter and layout manager for
     * rvCats; each card shows its category's count and cover.
     */
    private fun bindCats() {
        val catAdapter = object :
            BindingRvAdapter<YWBZY1031Content.CategoryCard, ItemYwbzy1031CatCardBinding>() {
            override fun getItemBinding(parent: ViewGroup): ItemYwbzy1031CatCardBinding =
                ItemYwbzy1031CatCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            override fun onBind(
                holder: BaseBindingHolder<ItemYwbzy1031CatCardBinding>,
                item: YWBZY1031Content.CategoryCard,
            ) {
                holder.binding.tvName.text = item.name
                holder.binding.tvSub.text = item.subtitle
                val count = YWBZY1031WallpaperCatalog.byCategory(item.name).size
                holder.binding.tvCount.text = "$count 张 · ${item.tip}"
                val cover = YWBZY1031WallpaperCatalog.coverOf(item.name)
                if (cover != null) {
                    YWBZY1031AssetLoader.bindItem(
                        holder.binding.ivCover,
                        requireContext(),
                        cover,
                        16f,
                        YWBZY1031AssetLoader.DisplayMode.CROP,
                    )
                }
                holder.itemView.setOnClickListener {
                    // The cover captured at bind time is used, else the category's first
                    // wallpaper; an empty category opens nothing.
                    val first = cover ?: YWBZY1031WallpaperCatalog.byCategory(item.name).firstOrNull()
                    openDetail(first)
                }
            }
        }

        binding.rvCats.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvCats.adapter = catAdapter
        catAdapter.setNewData(YWBZY1031Content.categoryCards())
    }

    /** 仅当 banner 为空或含已不在目录中的壁纸时重建 banner，其余只刷新列表 */
    private fun refreshFeeds() {
        val catalog = YWBZY1031WallpaperCatalog.byCategory("全部")
        val catalogIds = catalog.mapTo(hashSetOf()) { it.id }
        // Example: banners hold ids a and b, and the catalog no longer contains b, so the banners
        // are rebuilt.
        if (banners.isEmpty() || banners.any { it.id !in catalogIds }) {
            // Fallback chain: bannerItems(5), else the first 5 asset or local items, else the
            // first 5 of any kind; an empty catalog leaves banners empty.
            banners = YWBZY1031WallpaperCatalog.bannerItems(5)
                .ifEmpty {
                    catalog.filter { it.isAsset || it.isLocal }
                        .take(5)
                }
                .ifEmpty { catalog.take(5) }
            bindBanner()
        }
        refreshRecommendAndHot()
        updateEmptyState(catalog.isEmpty())
    }

    /** 推荐取目录推荐列表，热门从四个分类中随机取 6 张 */
    private fun refreshRecommendAndHot() {
        val catalog = YWBZY1031WallpaperCatalog.byCategory("全部")
        // An empty catalog clears both lists and still recomputes the hot grid's height so it
        // shrinks to nothing.
        if (catalog.isEmpty()) {
            recommendSnapshot = emptyList()
            hotSnapshot = emptyList()
            recommendAdapter.setNewData(recommendSnapshot)
            hotAdapter.setNewData(hotSnapshot)
            YWBZY1031WallpaperBinder.fixNestedWaterfallHeight(binding.rvHot)
            updateEmptyState(true)
            return
        }
        recommendSnapshot = YWBZY1031WallpaperCatalog.recommend()
        recommendAdapter.setNewData(recommendSnapshot)
        // Keeps only the four listed categories, shuffles and takes 6, so each call yields a new
        // random set; fewer than 6 matches gives all of them.
        hotSnapshot = catalog.filter { item ->
            item.category in listOf("动漫", "风景", "科幻", "柔雾")
        }.shuffled().take(6)
        hotAdapter.setNewData(hotSnapshot)
        YWBZY1031WallpaperBinder.fixNestedWaterfallHeight(binding.rvHot)
        // The height is fixed again after 320 ms, once the grid has laid out its new items; the
        // isAdded check skips this if the fragment has left.
        binding.rvHot.postDelayed({
            if (isAdded) {
                YWBZY1031WallpaperBinder.fixNestedWaterfallHeight(binding.rvHot)
            }
        }, 320L)
        // Preloads the first six items overall: with 4 recommended and 6 hot, that is all 4
        // recommended plus 2 hot.
        for (item in (recommendSnapshot + hotSnapshot).take(6)) {
            YWBZY1031AssetLoader.preloadItem(requireContext(), item)
        }
        updateEmptyState(false)
    }

    /**
     * The flag controls only the feed message; the banner views follow the banners field, and dots
     * appear only for two or more banners.
     */
    private fun updateEmptyState(waterfallEmpty: Boolean) {
        binding.tvFeedEmpty.visibility = if (waterfallEmpty) View.VISIBLE else View.GONE
        binding.tvBannerEmpty.visibility = if (banners.isEmpty()) View.VISIBLE else View.GONE
        binding.vpBanner.visibility = if (banners.isNotEmpty()) View.VISIBLE else View.GONE
        binding.lBannerDots.visibility = if (banners.size > 1) View.VISIBLE else View.GONE
    }

    /**
     * Submits the banners and rebuilds the dots, then restarts autoplay only when there is more
     * than one banner.
     */
    private fun bindBanner() {
        bannerAdapter.submit(banners)
        rebuildDots(banners.size)
        updateEmptyState(YWBZY1031WallpaperCatalog.byCategory("全部").isEmpty())
        // Deferred to a later message-loop pass; the guard covers a detach or emptied banners in
        // the meantime, then the pager jumps to page 0 without animation, redraws it, selects dot
        // 0 and preloads.
        binding.vpBanner.post {
            if (!isAdded || banners.isEmpty()) {
                return@post
            }
            binding.vpBanner.setCurrentItem(0, false)
            bannerAdapter.notifyItemChanged(0)
            updateDots(0)
            preloadAround(0)
        }
        bannerHandler.removeCallbacks(bannerTick)
        if (banners.size > 1) {
            bannerHandler.postDelayed(bannerTick, 3800L)
        }
    }

    /** 预加载当前页及左右相邻页 */
    private fun preloadAround(position: Int) {
        if (!isAdded || banners.isEmpty()) {
            return
        }
        val ctx = requireContext()
        YWBZY1031AssetLoader.preloadBanner(ctx, banners.getOrNull(position))
        if (banners.size > 1) {
            // Neighbours wrap around: with 5 banners at position 0, left is 4 and right is 1; with
            // 2 banners both neighbours are the same page.
            val left = (position - 1 + banners.size) % banners.size
            val right = (position + 1) % banners.size
            YWBZY1031AssetLoader.preloadBanner(ctx, banners.getOrNull(left))
            YWBZY1031AssetLoader.preloadBanner(ctx, banners.getOrNull(right))
        }
    }

    /**
     * Returns early when the adapter was never created, then releases only the holders currently
     * attached to the pager's RecyclerView.
     */
    private fun releaseBannerImages() {
        if (!::bannerAdapter.isInitialized) {
            return
        }
        val rv = binding.vpBanner.getChildAt(0) as? RecyclerView ?: return
        for (index in 0 until rv.childCount) {
            val holder = rv.getChildViewHolder(rv.getChildAt(index))
            (holder as? YWBZY1031BannerAdapter.VH)?.release()
        }
    }

    private fun rebuildDots(count: Int) {
        binding.lBannerDots.removeAllViews()
        // Converts dp to pixels: at density 3 the 6 dp gap is 18 px and each 8 dp dot is 24 px;
        // the gap is added only before dots after the first.
        val gap = (6 * resources.displayMetrics.density).toInt()
        repeat(count) { index ->
            val dot = View(requireContext()).apply {
                background = requireContext().getDrawable(R.drawable.ywbzy_1031_bg_banner_dot)
                val size = (8 * resources.displayMetrics.density).toInt()
                layoutParams = LinearLayout.LayoutParams(size, size).apply {
                    if (index > 0) {
                        marginStart = gap
                    }
                }
            }
            binding.lBannerDots.addView(dot)
        }
    }

    /**
     * Each dot's selected state picks its drawable state; a position outside the dot count leaves
     * every dot unselected.
     */
    private fun updateDots(selected: Int) {
        for (index in 0 until binding.lBannerDots.childCount) {
            binding.lBannerDots.getChildAt(index).isSelected = index == selected
        }
    }
}
