/*
 * Shows achievements derived from stored play statistics and sends taps on unlocked entries to a
 * matching screen. initView binds the header and ad slot, gets the shared store, then calls
 * reload. onResume calls reload again, so progress recorded elsewhere shows when the user comes
 * back. reload passes store counts to YWBZY1031Content.achievementStatuses, writes the unlocked
 * summary and installs an adapter whose rows forward clicks to onAchievementClick.
 */
package com.lansadex.module_yuanweibizhiyuan.ui.challenge

import com.alibaba.android.arouter.facade.annotation.Route
import com.lansadex.module_yuanweibizhiyuan.YwbzyRoute
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031Content
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031SpStore
import com.lansadex.module_yuanweibizhiyuan.databinding.ActivityYwbzy1031AchievementBinding
import com.lansadex.module_yuanweibizhiyuan.databinding.ItemYwbzy1031AchievementBinding
import com.lansadex.module_yuanweibizhiyuan.ui.game.YWBZY1031GameDifficulty
import com.lansadex.module_yuanweibizhiyuan.util.YWBZY1031PageTitle

@Route(path = YwbzyRoute.ACHIEVEMENT)
class YWBZY1031AchievementActivity : BaseActivity<BaseViewModel, ActivityYwbzy1031AchievementBinding>(
    ActivityYwbzy1031AchievementBinding::inflate
) {
    private lateinit var store: YWBZY1031SpStore

    override fun initView() {
        setTopView(binding.pageBack.root)
        YWBZY1031PageTitle.bind(binding.pageHeader.root, "成就", "解锁进度与挑战记录")
        initInformationFlowAd(binding.adFlow)
        store = YWBZY1031SpStore.get(this)
        reload()
    }

    override fun onResume() {
        super.onResume()
        // Skips the refresh until initView has assigned store, because reading an unset lateinit
        // property throws.
        if (::store.isInitialized) reload()
    }

    private fun reload() {
        // Game keys counted toward the "played game types" progress
        val gameKeys = listOf("puzzle", "huerush", "memory", "flip")
        // Arguments are positional, so their order must match achievementStatuses; the last one
        // counts listed games played at least once, for example 2 if only puzzle and memory have
        // plays.
        val statuses = YWBZY1031Content.achievementStatuses(
            store.totalGameBest(),
            store.totalPlayCount(),
            store.favorites().size,
            store.setCount(),
            store.isDailyChallengeDone(),
            gameKeys.count { store.gamePlayCount(it) > 0 }
        )
        // With 3 of 8 statuses unlocked, the summary starts with "已解锁 3/8".
        val unlocked = statuses.count { it.unlocked }
        binding.tvSummary.text = "已解锁 $unlocked/${statuses.size} · 点条目可前往对应玩法"

        // Every reload builds and attaches a new adapter, replacing the previous one instead of
        // updating it.
        val adapter = object : BindingRvAdapter<YWBZY1031Content.AchievementStatus, ItemYwbzy1031AchievementBinding>() {
            override fun onBind(
                holder: BaseBindingHolder<ItemYwbzy1031AchievementBinding>,
                item: YWBZY1031Content.AchievementStatus
            ) {
                val b = holder.binding
                // The badge shows only the first character of the title.
                b.tvBadge.text = item.def.title.take(1)
                b.tvTitle.text = item.def.title
                b.tvDesc.text = item.def.desc
                b.tvProgress.text = item.progressText
                b.tvAction.text = if (item.unlocked) "去看看" else "未达成"
                // Locked entries get a faded badge and a lighter title colour, so they stand out
                // from unlocked ones.
                b.tvBadge.alpha = if (item.unlocked) 1f else 0.45f
                b.tvTitle.setTextColor(if (item.unlocked) 0xFF2D2451.toInt() else 0xFFA899BF.toInt())
                holder.itemView.setOnClickListener { onAchievementClick(item) }
            }

            override fun getItemBinding(parent: ViewGroup): ItemYwbzy1031AchievementBinding =
                ItemYwbzy1031AchievementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        binding.rvAchievements.adapter = adapter
        adapter.setNewData(statuses)
    }

    internal fun onAchievementClick(item: YWBZY1031Content.AchievementStatus) {
        // Locked entries only show a toast with the title and progress text and never navigate.
        if (!item.unlocked) {
            ToastUtils.showShort("${item.def.title} · ${item.progressText}")
            return
        }
        when (item.def.kind) {
            "favorite" -> ARouter.getInstance().build(YwbzyRoute.FAVORITE).navigation()
            "set" -> {
                ToastUtils.showShort("去分类或详情页挑一张设为壁纸吧")
                // For the set achievement, this screen closes after the hint so the user returns
                // to the previous page.
                finish()
            }
            "all_games", "best", "play", "daily" -> {
                // Game-related kinds all open the colour puzzle, passing the difficulty saved in
                // the store.
                ARouter.getInstance().build(YwbzyRoute.GAME_COLOR_PUZZLE)
                    .withInt(YWBZY1031GameDifficulty.EXTRA, store.gameDifficulty()).navigation()
            }
            else -> Unit
        }
    }
}
