/*
 * Supplies fixed display text and data for the wallpaper module: a rotating daily tip, category
 * cards with hex color lists, wallpaper descriptions, game hints, difficulty labels, a time-of-day
 * greeting and achievement progress. For achievements, achievementStatuses maps each catalog
 * entry's kind to one of the counters passed in and marks it unlocked once that counter reaches
 * the target. achievementLines then reduces those statuses to the unlocked titles or a single
 * placeholder line. Apart from reading the current calendar for the tip and the greeting, nothing
 * here keeps state.
 */
package com.lansadex.module_yuanweibizhiyuan.data

import java.util.Calendar

object YWBZY1031Content {

    data class CategoryCard(
        val name: String,
        val subtitle: String,
        val colors: List<String>,
        val tip: String
    )

    data class AchievementDef(
        val id: String,
        val title: String,
        val desc: String,
        val target: Int,
        val kind: String
    )

    data class AchievementStatus(
        val def: AchievementDef,
        val progress: Int,
        val unlocked: Boolean
    ) {
        /**
         * Progress is capped at the target, so progress 12 with target 10 reads 10/10. Unlocked
         * statuses show the unlocked label instead.
         */
        val progressText: String
            get() = if (unlocked) "已解锁" else "进度 ${progress.coerceAtMost(def.target)}/${def.target}"
    }

    val dailyTips = listOf(
        "今日宜换一张柔雾风景，给锁屏一点呼吸感。",
        "科幻系偏暗时，可先预览再决定是否设壁纸。",
        "喜欢的图先收藏，作品页也能去收藏夹挑图加工。",
        "动漫壁纸适合夜间使用，柔和不刺眼。",
        "设壁纸后可在「我的」查看累计换装次数。",
        "挑战小游戏能练色彩记忆，放松也涨熟练度。",
        "拿不准选哪张？用作品里的「对比」左右滑着挑。",
        "相册好图可在作品「导入」一键设成壁纸。",
        "多张纪念照试试作品「宫格」拼成一张壁纸。",
        "背景太杂？作品「柔焦」能做出干净虚化感。",
    )

    fun todayTip(): String {
        // The day of the year (1 to 366), taken modulo the list size, picks the tip, so it changes
        // every day; for example, day 45 gives index 5.
        return dailyTips[Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % dailyTips.size]
    }

    fun categoryCards(): List<CategoryCard> {
        return listOf(
            CategoryCard("科幻", "霓虹与星云", listOf("#E9E4F2", "#5A4578", "#3D2A58"), "柔和未来"),
            CategoryCard("动漫", "月下与街景", listOf("#FFE8F2", "#C9BEDC", "#5A4578"), "插画治愈"),
            CategoryCard("风景", "花田与云海", listOf("#E9E4F2", "#B0BCD4", "#455B8A"), "自然柔景"),
            CategoryCard("柔雾", "暮色与星云", listOf("#E3E8F3", "#8A7AA8", "#455B8A"), "轻雾氛围")
        )
    }

    fun wallpaperDesc(item: YWBZY1031WallpaperItem): String {
        val base = when (item.category) {
            "科幻" -> "柔科幻画面，幽蓝霓虹与雾气交织。适合想要一点未来感又不刺眼的桌面。"
            "动漫" -> "治愈系画面，光影柔和。适合锁屏与夜间使用，氛围安静而有故事感。"
            "风景" -> "柔雾自然风景，远山云海与花田层次分明。一眼望去就有呼吸感。"
            "柔雾" -> "轻雾氛围图，色调偏淡。适合搭配简洁图标与浅色桌面。"
            else -> "精选壁纸，色调柔和，适合锁屏与桌面。"
        }
        // The flags are checked in the order isLocal, isAsset, isRemote, so an item with several
        // flags gets the first matching label. An item with none falls back to the generic label.
        val src = if (item.isLocal) "相册导入" else if (item.isAsset) "精选插画" else if (item.isRemote) "精选图库" else "壁纸"
        return "$base · ${item.tag} · $src"
    }

    fun gameTip(key: String): String = when (key) {
        "puzzle" -> "从浅到深滑动，尽量少步数完成。"
        "flip" -> "记住位置，减少无效翻牌。"
        "memory" -> "关卡越高序列越长，集中注意节奏。"
        "huerush" -> "眯眼扫一遍网格，抓住那格略偏的颜色。"
        else -> "放松玩，顺便熟悉鸢尾配色。"
    }

    /**
     * Only 0 and 2 have their own labels; 1, negatives and any other value get the standard label.
     */
    fun difficultyLabel(level: Int): String = when (level) {
        0 -> "轻松"
        2 -> "进阶"
        else -> "标准"
    }

    /**
     * Each kind must match a branch in achievementStatuses. An unknown kind gets progress 0, and
     * because every target is at least 1, it never unlocks.
     */
    val achievementCatalog: List<AchievementDef> = listOf(
        AchievementDef("play_1", "初试挑战", "完成任意一局色彩挑战", 1, "play"),
        AchievementDef("play_10", "勤练色感", "累计完成 10 局挑战", 10, "play"),
        AchievementDef("best_100", "百分达人", "四款游戏最佳分合计达到 100", 100, "best"),
        AchievementDef("best_250", "鸢尾高手", "四款游戏最佳分合计达到 250", 250, "best"),
        AchievementDef("fav_5", "收藏家", "收藏至少 5 张壁纸", 5, "favorite"),
        AchievementDef("set_3", "换装达人", "成功设置壁纸 3 次", 3, "set"),
        AchievementDef("daily_1", "每日打卡", "完成一次今日挑战", 1, "daily"),
        AchievementDef("all_games", "全能选手", "四款挑战各至少玩过 1 局", 4, "all_games")
    )

    fun achievementStatuses(
        totalBest: Int,
        totalPlay: Int,
        favorites: Int,
        setCount: Int,
        dailyDone: Boolean,
        gamesPlayed: Int
    ): List<AchievementStatus> = achievementCatalog.map { def ->
        val progress = when (def.kind) {
            "best" -> totalBest
            "play" -> totalPlay
            "favorite" -> favorites
            "set" -> setCount
            "daily" -> if (dailyDone) 1 else 0
            "all_games" -> gamesPlayed
            else -> 0
        }
        // The comparison is >=, so reaching the target exactly unlocks; for example, 10 plays
        // unlocks play_10.
        val unlocked = progress >= def.target
        AchievementStatus(def, progress, unlocked)
    }

    fun achievementLines(statuses: List<AchievementStatus>): List<String> {
        val unlocked = statuses.filter { it.unlocked }
        // An empty list and a list with nothing unlocked both produce the single prompt line, so
        // callers always get at least one line.
        return if (unlocked.isEmpty()) {
            listOf("开始第一局，解锁成就")
        } else {
            unlocked.map { it.def.title }
        }
    }

    /**
     * This overload passes a set count of 0, a daily flag of false and 0 games, so set_3, daily_1
     * and all_games never unlock through it.
     */
    fun achievementLines(totalBest: Int, totalPlay: Int, favorites: Int): List<String> {
        return achievementLines(
            achievementStatuses(totalBest, totalPlay, favorites, 0, false, 0)
        )
    }

    fun toolsIntro(): String =
        "把相册图片做成壁纸：导入直设、宫格拼贴、左右对比、柔焦虚化。"

    fun greeting(): String {
        // HOUR_OF_DAY runs from 0 to 23; hour 23 and hours 0 to 4 fall to the else branch.
        val h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        return when (h) {
            in 5..10 -> "早安，愿暗夜鸢尾陪你"
            in 11..13 -> "午安，歇一歇选张壁纸"
            in 14..18 -> "下午好，换个风景换个心情"
            in 19..22 -> "晚安前，给锁屏一点温柔"
            else -> "夜深了，来张静谧壁纸吧"
        }
    }
}
