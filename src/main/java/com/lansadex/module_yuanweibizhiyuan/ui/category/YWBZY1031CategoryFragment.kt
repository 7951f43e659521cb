/*
 * Shows wallpapers filtered by a category chosen from a horizontal chip row, and can shuffle the
 * filtered list. initView sets up both adapters, registers one shared callback with three data
 * sources, starts a preload and then calls refreshList. refreshList rebuilds the list from the
 * selected and shuffled fields. onDestroyView unregisters that same callback instance.
 * listSnapshot keeps the last list shown, and the wallpaper adapter reads it through getSnapshot.
 */
package com.lansadex.module_yuanweibizhiyuan.ui.category

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_yuanweibizhiyuan.R
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031Content
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031ImportLibrary
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031SpStore
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031WallpaperCatalog
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031WallpaperItem
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031WallpaperLibrary
import com.lansadex.module_yuanweibizhiyuan.databinding.FragmentYwbzy1031CategoryBinding
import com.lansadex.module_yuanweibizhiyuan.databinding.ItemYwbzy1031ChipBinding
import com.lansadex.module_yuanweibizhiyuan.databinding.ItemYwbzy1031WallpaperBinding
import com.lansadex.module_yuanweibizhiyuan.ui.home.YWBZY1031WallpaperBinder
import com.lansadex.module_yuanweibizhiyuan.util.YWBZY1031AssetLoader

/**
 * 分类页：芯片筛选、打乱顺序。
 */
class YWBZY1031CategoryFragment : BaseFragment<BaseViewModel, FragmentYwbzy1031CategoryBinding>(
    FragmentYwbzy1031CategoryBinding::inflate
) {

    private lateinit var wallpaperAdapter: BindingRvAdapter<YWBZY1031WallpaperItem, ItemYwbzy1031WallpaperBinding>
    private lateinit var chipAdapter: BindingRvAdapter<String, ItemYwbzy1031ChipBinding>

    /**
     * Compared with chip labels by plain string equality; "全部" also gets its own intro text in
     * refreshList.
     */
    private var selected = "全部"
    /**
     * Lasts only until another chip is tapped, because the chip click resets it to false and
     * restores the button label.
     */
    private var shuffled = false
    /**
     * Lets getSnapshot return the same order the user sees, including a shuffled one.
     */
    private var listSnapshot: List<YWBZY1031WallpaperItem> = emptyList()

    /**
     * A single lambda field, so onDestroyView can pass the same instance to each removeObserver.
     * The isAdded check skips refreshes while detached, because refreshList calls requireContext.
     */
    private val onLibraryReady: () -> Unit = {
        if (isAdded) refreshList()
    }

    override fun initView() {
        setTopView(binding.lTitle)
        initInformationFlowAd(binding.adFlow)
        YWBZY1031ImportLibrary.init(requireContext())
        YWBZY1031SpStore.get(requireContext())

        YWBZY1031WallpaperBinder.tuneRecycler(binding.rvWallpapers, grid = true)
        wallpaperAdapter = YWBZY1031WallpaperBinder.createAdapter(
            ctx = requireContext(),
            grid = true,
            getSnapshot = { listSnapshot },
            onFavoriteChanged = { refreshList() }
        )
        binding.rvWallpapers.adapter = wallpaperAdapter

        chipAdapter = object : BindingRvAdapter<String, ItemYwbzy1031ChipBinding>() {
            override fun onBind(holder: BaseBindingHolder<ItemYwbzy1031ChipBinding>, item: String) {
                holder.binding.tvChip.text = item
                // Only the chip whose label equals selected gets the selected background and white
                // text.
                val isSelected = item == selected
                holder.binding.tvChip.setBackgroundResource(
                    if (isSelected) R.drawable.ywbzy_1031_bg_chip_selected else R.drawable.ywbzy_1031_bg_chip
                )
                holder.binding.tvChip.setTextColor(
                    Color.parseColor(if (isSelected) "#FFFFFF" else "#8B7FA8")
                )
                holder.itemView.setOnClickListener {
                    selected = item
                    shuffled = false
                    binding.tvShuffle.text = "打乱顺序"
                    // Rebinds every chip so the chip selected before loses its highlight, not just
                    // the tapped one.
                    notifyDataSetChanged()
                    refreshList()
                }
            }

            // 调用生成的 inflate(LayoutInflater, ViewGroup, boolean)
            override fun getItemBinding(parent: ViewGroup): ItemYwbzy1031ChipBinding =
                ItemYwbzy1031ChipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        binding.rvChips.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvChips.adapter = chipAdapter
        chipAdapter.setNewData(YWBZY1031WallpaperCatalog.categories)

        binding.tvShuffle.text = "打乱顺序"
        // Each tap calls shuffled() again on a fresh category list, so repeated taps give a new
        // order each time.
        binding.tvShuffle.setOnClickListener {
            shuffled = true
            refreshList()
        }

        // All three sources share the one callback, and any of them can trigger a full
        // refreshList.
        YWBZY1031WallpaperLibrary.observe(onLibraryReady)
        YWBZY1031ImportLibrary.observe(onLibraryReady)
        YWBZY1031SpStore.observeLibrary(onLibraryReady)
        YWBZY1031WallpaperLibrary.preload()
        // Fills the list right away with what the catalog holds now; later callbacks redo it.
        refreshList()
    }

    /**
     * Unregisters the same lambda instance that initView registered with all three sources.
     */
    override fun onDestroyView() {
        YWBZY1031WallpaperLibrary.removeObserver(onLibraryReady)
        YWBZY1031ImportLibrary.removeObserver(onLibraryReady)
        YWBZY1031SpStore.removeLibraryObserver(onLibraryReady)
        super.onDestroyView()
    }

    private fun refreshList() {
        var list = YWBZY1031WallpaperCatalog.byCategory(selected)
        if (shuffled) list = list.shuffled()
        // 打乱后再取前4张预热
        listSnapshot = list
        wallpaperAdapter.setNewData(list)
        // Preloads the first four items in display order; a two-item list preloads two, and an
        // empty list preloads none.
        list.take(4).forEach { YWBZY1031AssetLoader.preloadItem(requireContext(), it) }
        binding.tvResultCount.text = "共 ${list.size} 张"
        // The empty hint shows only when the filtered list has no items.
        binding.tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE

        val cards = YWBZY1031Content.categoryCards()
        // Intro text: "全部" gets fixed text, a category card whose name matches supplies subtitle
        // and tip, and otherwise the raw label is shown.
        val card = cards.find { it.name == selected }
        binding.tvCatIntro.text = when {
            selected == "全部" -> "科幻 / 动漫 / 风景 / 柔雾"
            card != null -> "${card.subtitle} · ${card.tip}"
            else -> selected
        }
    }
}
