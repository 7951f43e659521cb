/*
 * Builds the challenge screen: a daily game pick, difficulty chips, shortcut plan cards, four game
 * cards and per-game stats with achievement progress. The difficulty lives in the diff field.
 * initView loads it from the store, and it is written back whenever a chip or plan card changes
 * it. Every game launch goes through openGame, which carries the current value. The store must be
 * assigned before any bind or refresh method runs, since each of them reads it. onResume rebinds
 * the daily card and stats so that results recorded while a game was open appear on return.
 */
package com.lansadex.module_yuanweibizhiyuan.ui.challenge

import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_yuanweibizhiyuan.R
import com.lansadex.module_yuanweibizhiyuan.YwbzyRoute
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031Content
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031SpStore
import com.lansadex.module_yuanweibizhiyuan.databinding.FragmentYwbzy1031ChallengeBinding
import com.lansadex.module_yuanweibizhiyuan.ui.game.YWBZY1031GameDifficulty

class YWBZY1031ChallengeFragment :
    BaseFragment<BaseViewModel, FragmentYwbzy1031ChallengeBinding>(FragmentYwbzy1031ChallengeBinding::inflate) {

    private lateinit var store: YWBZY1031SpStore
    /**
     * Difficulty level 0, 1 or 2, matching the easy, normal and hard chips; it is 1 only until
     * initView replaces it with the stored value.
     */
    private var diff = 1
    /**
     * Pool for the daily pick, indexed by store.dailyGameIndex(), so that index has to stay within
     * 0..3. The last field is the key for best-score and play-count lookups and must match the
     * keys refreshStats passes.
     */
    private val games = listOf(
        YWBZY1031GameEntry("拼", "色彩拼图", "滑动色块，还原柔和渐变秩序", YwbzyRoute.GAME_COLOR_PUZZLE, "puzzle"),
        YWBZY1031GameEntry("差", "色差速找", "网格里找出那一格略不同的颜色", YwbzyRoute.GAME_HUE_RUSH, "huerush"),
        YWBZY1031GameEntry("忆", "色彩记忆", "记住色块顺序并依次点亮", YwbzyRoute.GAME_COLOR_MEMORY, "memory"),
        YWBZY1031GameEntry("对", "图案翻牌配对", "翻开卡片，配对相同色块", YwbzyRoute.GAME_FLIP_MATCH, "flip")
    )

    override fun initView() {
        setTopView(binding.lTitle)
        initInformationFlowAd(binding.adFlow)
        store = YWBZY1031SpStore.get(requireContext())
        diff = store.gameDifficulty()
        bindDaily()
        bindDiffChips()
        bindGameCards()
        bindPlanCards()
        binding.cardAchievements.setOnClickListener {
            ARouter.getInstance().build(YwbzyRoute.ACHIEVEMENT).navigation()
        }
        binding.tvAchievementsMore.setOnClickListener {
            ARouter.getInstance().build(YwbzyRoute.ACHIEVEMENT).navigation()
        }
        refreshStats()
    }

    override fun onResume() {
        super.onResume()
        // Any exception from rebinding is caught and dropped, so a failure leaves the previous
        // texts on screen instead of crashing the resume.
        runCatching {
            bindDaily()
            refreshStats()
        }
    }

    private fun bindGameCards() {
        binding.cardGamePuzzle.setOnClickListener { openGame(YwbzyRoute.GAME_COLOR_PUZZLE) }
        binding.cardGameDiff.setOnClickListener { openGame(YwbzyRoute.GAME_HUE_RUSH) }
        binding.cardGameMemory.setOnClickListener { openGame(YwbzyRoute.GAME_COLOR_MEMORY) }
        binding.cardGameFlip.setOnClickListener { openGame(YwbzyRoute.GAME_FLIP_MATCH) }
    }

    private fun bindDaily() {
        // A done flag changes the description to show the stored best score and tip instead of the
        // recommendation and difficulty.
        val daily = games[store.dailyGameIndex()]
        binding.tvDailyTitle.text = daily.title
        val done = store.isDailyChallengeDone()
        binding.tvDailyDesc.text = if (done) {
            "今日已完成 · 最佳 ${store.gameBest(daily.bestKey)} · ${YWBZY1031Content.gameTip(daily.bestKey)}"
        } else {
            "今日推荐：${daily.desc} · 难度 ${YWBZY1031Content.difficultyLabel(diff)}"
        }
        binding.tvDailyBadge.text = if (done) "今日已完成" else "今日挑战"
        binding.btnDailyStart.text = if (done) "再玩一局" else "开始今日挑战"
        // Listeners are replaced on each call so they target the current daily entry; diff is not
        // captured here but read inside openGame when the click happens.
        binding.btnDailyStart.setOnClickListener { openGame(daily.route, fromDaily = true) }
        binding.cardDaily.setOnClickListener { openGame(daily.route, fromDaily = true) }
        binding.tvChallengeTip.text = "当前 · ${YWBZY1031Content.difficultyLabel(diff)}"
        binding.tvChallengeSubtitle.text = "轻量益智 · ${YWBZY1031Content.gameTip(daily.bestKey)}"
    }

    private fun bindDiffChips() {
        binding.chipDiffEasy.setOnClickListener { select(0) }
        binding.chipDiffNormal.setOnClickListener { select(1) }
        binding.chipDiffHard.setOnClickListener { select(2) }
        paintDiffChips()
    }

    private fun bindPlanCards() {
        binding.cardPlanEasy.setOnClickListener { applyPlan(0) }
        binding.cardPlanNormal.setOnClickListener { applyPlan(1) }
        binding.cardPlanHard.setOnClickListener { applyPlan(2) }
        binding.cardPlanDaily.setOnClickListener {
            openGame(games[store.dailyGameIndex()].route, fromDaily = true)
        }
    }

    /**
     * Persists the choice at once, then repaints the chips and rebinds the daily card because its
     * texts include the difficulty label.
     */
    private fun select(value: Int) {
        diff = value
        store.setGameDifficulty(diff)
        paintDiffChips()
        bindDaily()
    }

    /**
     * Does the same as select, then immediately launches today's daily game at the new difficulty,
     * flagged as a daily run.
     */
    private fun applyPlan(value: Int) {
        diff = value
        store.setGameDifficulty(diff)
        paintDiffChips()
        bindDaily()
        openGame(games[store.dailyGameIndex()].route, fromDaily = true)
    }

    /**
     * Exactly one chip is highlighted when diff is 0..2; any other stored value leaves all three
     * unselected.
     */
    private fun paintDiffChips() {
        paint(binding.chipDiffEasy, diff == 0)
        paint(binding.chipDiffNormal, diff == 1)
        paint(binding.chipDiffHard, diff == 2)
    }

    private fun paint(view: TextView, selected: Boolean) {
        view.setBackgroundResource(if (selected) R.drawable.ywbzy_1031_bg_chip_selected else R.drawable.ywbzy_1031_bg_chip)
        view.setTextColor(if (selected) 0xFFECE6F7.toInt() else 0xFFA899BF.toInt())
    }

    /**
     * Daily entry points pass fromDaily true, while the four game cards use the default false.
     */
    private fun openGame(route: String, fromDaily: Boolean = false) {
        ARouter.getInstance().build(route)
            .withInt(YWBZY1031GameDifficulty.EXTRA, diff)
            .withBoolean("fromDaily", fromDaily)
            .navigation()
    }

    /**
     * Example: 3 recorded plays show "已玩 3局"; 0 plays show the prompt "点击开玩" instead of a count.
     */
    private fun fill(bestKey: String, title: TextView, play: TextView) {
        val best = store.gameBest(bestKey)
        val played = store.gamePlayCount(bestKey)
        title.text = "最佳 $best"
        play.text = if (played > 0) "已玩 ${played}局" else "点击开玩"
    }

    private fun refreshStats() {
        fill("puzzle", binding.tvStatPuzzle, binding.tvPlayPuzzle)
        fill("huerush", binding.tvStatDiff, binding.tvPlayDiff)
        fill("memory", binding.tvStatMemory, binding.tvPlayMemory)
        fill("flip", binding.tvStatFlip, binding.tvPlayFlip)
        binding.tvTotalScore.text = "总分 ${store.totalGameBest()}"
        binding.tvPlayCount.text = "总对局 ${store.totalPlayCount()}"
        // Feeds the total best, total plays, favorites count, set count, daily status and
        // distinct-games count into the achievement rules, then shows unlocked/total and the
        // joined lines. Example: puzzle and flip played, memory and huerush never, gives 2 as the
        // last argument.
        val achievementStatuses = YWBZY1031Content.achievementStatuses(
            store.totalGameBest(),
            store.totalPlayCount(),
            store.favorites().size,
            store.setCount(),
            store.isDailyChallengeDone(),
            // number of distinct games played at least once
            listOf("puzzle", "huerush", "memory", "flip")
                .count { store.gamePlayCount(it) > 0 }
        )
        val unlocked = achievementStatuses.count { it.unlocked }
        binding.tvAchievementsMore.text = "查看全部 $unlocked/${achievementStatuses.size}"
        binding.tvAchievements.text =
            YWBZY1031Content.achievementLines(achievementStatuses).joinToString("  ·  ")
    }

}
