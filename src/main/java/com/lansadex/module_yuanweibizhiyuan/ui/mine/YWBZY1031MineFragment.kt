/*
 * Shows the Mine tab. It displays the nickname, counts read from YWBZY1031SpStore, an achievement
 * line, the recently viewed wallpapers, and entry points to favorites, the challenge and works
 * tabs, and settings. refresh is the one place that reads the store and writes every value to the
 * views. It runs at the end of initView, on each resume once initView has run, after history is
 * cleared, after a nickname is saved, and after a favorite is toggled in the recent list.
 * recentSnapshot is both the data given to the adapter and the list its click handlers read by
 * position.
 */
package com.lansadex.module_yuanweibizhiyuan.ui.mine

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_route.ModuleRoute
import com.lansadex.module_yuanweibizhiyuan.YwbzyRoute
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031Content
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031SpStore
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031WallpaperItem
import com.lansadex.module_yuanweibizhiyuan.databinding.FragmentYwbzy1031MineBinding
import com.lansadex.module_yuanweibizhiyuan.databinding.ItemYwbzy1031WallpaperBinding
import com.lansadex.module_yuanweibizhiyuan.ui.home.YWBZY1031WallpaperBinder
import com.lansadex.module_yuanweibizhiyuan.util.YWBZY1031TabNav

/** 我的：昵称、统计、最近浏览、收藏与设置入口 */
class YWBZY1031MineFragment :
    BaseFragment<BaseViewModel, FragmentYwbzy1031MineBinding>(FragmentYwbzy1031MineBinding::inflate) {

    /**
     * Set only in initView. onResume checks isInitialized before using it.
     */
    private lateinit var store: YWBZY1031SpStore
    private lateinit var recentAdapter: BindingRvAdapter<YWBZY1031WallpaperItem, ItemYwbzy1031WallpaperBinding>
    /**
     * The adapter's getSnapshot lambda reads this field at click time, so refresh assigns it in
     * the same step as setNewData.
     */
    private var recentSnapshot: List<YWBZY1031WallpaperItem> = emptyList()

    override fun initView() {
        setTopView(binding.lTitle)
        initInformationFlowAd(binding.adFlow)
        store = YWBZY1031SpStore.get(requireContext())

        YWBZY1031WallpaperBinder.tuneRecycler(binding.rvRecent, false)
        // The list is single-column, and any favorite toggled in it calls refresh, so the counts
        // and the favorite total update at once.
        recentAdapter = YWBZY1031WallpaperBinder.createAdapter(requireContext(), false, { recentSnapshot }) { refresh() }
        binding.rvRecent.isNestedScrollingEnabled = false
        binding.rvRecent.adapter = recentAdapter

        binding.rowNick.setOnClickListener { editNickname() }
        binding.rowFavorite.setOnClickListener { open(YwbzyRoute.FAVORITE) }
        binding.cardMineFav.setOnClickListener { open(YwbzyRoute.FAVORITE) }
        // The challenge row and the game card both switch tabs through YWBZY1031TabNav rather than
        // routing to a new page.
        binding.rowChallenge.setOnClickListener { YWBZY1031TabNav.switchTo(this, YWBZY1031TabNav.CHALLENGE) }
        binding.cardMineGame.setOnClickListener { YWBZY1031TabNav.switchTo(this, YWBZY1031TabNav.CHALLENGE) }
        binding.cardMineWorks.setOnClickListener { YWBZY1031TabNav.switchTo(this, YWBZY1031TabNav.WORKS) }
        // Clearing history is followed by refresh, so the empty label replaces the list straight
        // away.
        binding.rowClear.setOnClickListener {
            store.clearBrowseHistory()
            ToastUtils.showShort("已清除浏览记录")
            refresh()
        }
        binding.rowSetting.setOnClickListener { openSettings() }
        // The about line starts with the app's label as read from the package manager.
        binding.tvAbout.text = "${requireContext().applicationInfo.loadLabel(requireContext().packageManager)} · 精选壁纸与色彩小游戏"
        refresh()
    }

    /**
     * refresh uses store and recentAdapter, both lateinit and set only in initView. The guard
     * skips refresh when initView has not run yet.
     */
    override fun onResume() {
        super.onResume()
        // Favourites, scores and history change on other screens.
        if (::store.isInitialized) refresh()
    }

    private fun refresh() {
        // The favorite count is read once and then used for the stat, for the "N 张" label and for
        // the achievement line.
        val favCount = store.favoriteIds().size
        binding.tvNick.text = store.nickname()
        binding.tvMineTip.text = YWBZY1031Content.greeting()
        binding.tvStatFav.text = favCount.toString()
        // In MainHostTest, best scores of 30 and 12 show here as 42.
        binding.tvStatGame.text = store.totalGameBest().toString()
        binding.tvStatSet.text = store.setCount().toString()
        binding.tvFavCount.text = "$favCount 张"
        // The achievement lines are joined on one row with a spaced dot between them.
        binding.tvChallengeBrief.text =
            YWBZY1031Content.achievementLines(store.totalGameBest(), store.totalPlayCount(), favCount).joinToString("  ·  ")
        recentSnapshot = store.recentWallpapers()
        // recentSnapshot is assigned before setNewData, so clicks always look up positions in the
        // list the adapter is showing.
        recentAdapter.setNewData(recentSnapshot)
        // An empty history shows the empty label and hides the list. A non-empty history does the
        // reverse.
        binding.tvRecentEmpty.visibility = if (recentSnapshot.isEmpty()) View.VISIBLE else View.GONE
        binding.rvRecent.visibility = if (recentSnapshot.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun editNickname() {
        // The field is prefilled with the current nickname, and the cursor is placed at its end.
        val input = EditText(requireContext()).apply {
            setText(store.nickname())
            setSelection(text.length)
        }
        // Saving trims the input and then calls refresh. MainHostTest expects " 小鸢 " to show as
        // 小鸢, and blank input to show the default nickname again.
        AlertDialog.Builder(requireContext())
            .setTitle("修改昵称")
            .setView(input)
            .setNegativeButton("取消", null)
            .setPositiveButton("保存") { _, _ ->
                store.setNickname(input.text.toString().trim())
                refresh()
            }
            .show()
    }

    private fun open(path: String) {
        // Any failure while navigating is caught and shown as a toast instead of being thrown.
        runCatching { ARouter.getInstance().build(path).navigation(requireContext()) }
            .onFailure { ToastUtils.showShort("页面打开失败，请重试") }
    }

    /** 设置页是 ModuleRoute.SETTING2 的 Fragment，盖在宿主内容之上，返回键退出 */
    private fun openSettings() {
        // navigation() with no context returns the route's target object. If that is null, not a
        // Fragment, or navigation throws, a toast is shown and nothing is added.
        val page = runCatching { ARouter.getInstance().build(ModuleRoute.SETTING2).navigation() }.getOrNull() as? Fragment
            ?: return ToastUtils.showShort("页面打开失败，请重试")
        // The page is added over android.R.id.content on the activity's fragment manager. Because
        // it is on the back stack, the back key removes it.
        requireActivity().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, page)
            .addToBackStack(null)
            .commit()
    }
}
