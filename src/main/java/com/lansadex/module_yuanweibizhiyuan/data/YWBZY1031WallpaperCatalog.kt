/*
 * Builds the wallpaper catalog by merging a fixed list of bundled asset wallpapers with entries
 * from YWBZY1031ImportLibrary and YWBZY1031WallpaperLibrary, and hides any item whose id
 * YWBZY1031SpStore reports as removed. Every public query applies the same visibility test
 * (hasImage and not removed), while delete chooses between removing an import and marking a
 * builtin id as hidden. The bundled list is rebuilt on each builtin() call, so its order follows
 * the declaration order in assetWallpapers.
 */
package com.lansadex.module_yuanweibizhiyuan.data

import android.content.Context

object YWBZY1031WallpaperCatalog {

    /**
     * The first entry, "全部", belongs to no item; byCategory treats it as the value that skips the
     * builtin category filter.
     */
    val categories = listOf(
        "全部",
        "科幻",
        "动漫",
        "风景",
        "柔雾",
    )

    fun builtin(): List<YWBZY1031WallpaperItem> = assetWallpapers()

    /**
     * Joins builtin, import and library items in that order and filters each source separately; no
     * de-duplication by id happens here.
     */
    fun all(): List<YWBZY1031WallpaperItem> = builtin().filter { it.hasImage && !YWBZY1031SpStore.isIdRemoved(it.id) } + YWBZY1031ImportLibrary.snapshot()
        .filter { it.hasImage && !YWBZY1031SpStore.isIdRemoved(it.id) } + YWBZY1031WallpaperLibrary.snapshot()
        .filter { it.hasImage && !YWBZY1031SpStore.isIdRemoved(it.id) }

    /**
     * Items where isLocal is true are removed through the import library, and that call's result
     * is returned; any other item stays in its source but its id is marked removed, so the result
     * is always true.
     */
    fun delete(context: Context, item: YWBZY1031WallpaperItem): Boolean {
        return when {
            item.isLocal -> YWBZY1031ImportLibrary.remove(context, item.id)
            else -> {
                YWBZY1031SpStore.get(context).markRemoved(item.id)
                true
            }
        }
    }

    fun byCategory(category: String): List<YWBZY1031WallpaperItem> {
        val base = if (category == "全部") builtin()
        else builtin().filter { it.category == category }
        // sortedBy binds only to the library list, so builtin and import items keep their own
        // order. distinctBy keeps the first item for each id, so on a clash a builtin item beats
        // an import, and an import beats a library item.
        return (base + YWBZY1031ImportLibrary.byCategory(category) + YWBZY1031WallpaperLibrary.byCategory(category).sortedBy { it.id })
            .distinctBy { it.id }
            .filter { it.hasImage && !YWBZY1031SpStore.isIdRemoved(it.id) }
    }

    fun find(id: String): YWBZY1031WallpaperItem? {
        // Only find() calls ensureInit before reading the import library.
        YWBZY1031ImportLibrary.ensureInit()
        // The sources are checked in order and the first id match wins before the visibility
        // check, so a hidden builtin match yields null rather than falling through to a later
        // source.
        return (builtin().firstOrNull { it.id == id }
            ?: YWBZY1031ImportLibrary.find(id)
            ?: YWBZY1031WallpaperLibrary.find(id))?.takeIf { it.hasImage && !YWBZY1031SpStore.isIdRemoved(it.id) }
    }

    /**
     * 各分类默认封面图
     */
    private val coverIdByCategory = mapOf(
        "科幻" to "sf03",
        "动漫" to "an07",
        "风景" to "sc07",
        "柔雾" to "rw02",
    )

    /** 分类封面；默认封面不可用时取该分类下首个可见壁纸，壁纸库中按 id 取最小者 */
    fun coverOf(category: String): YWBZY1031WallpaperItem? {
        // Example: for "科幻", sf03 is returned if visible; otherwise sf01, the first visible
        // builtin item in that category, would be next.
        coverIdByCategory[category]?.let { builtin().firstOrNull { item -> item.id == it && item.hasImage && !YWBZY1031SpStore.isIdRemoved(it) }?.let { item -> return item } }
        builtin().firstOrNull { it.category == category && it.hasImage && !YWBZY1031SpStore.isIdRemoved(it.id) }?.let { return it }
        YWBZY1031ImportLibrary.byCategory(category).firstOrNull { it.hasImage && !YWBZY1031SpStore.isIdRemoved(it.id) }?.let { return it }
        return YWBZY1031WallpaperLibrary.byCategory(category).filter { it.hasImage && !YWBZY1031SpStore.isIdRemoved(it.id) }.minByOrNull { it.id }
    }

    /** 轮播精选（尽量跨系列） */
    private val bannerIds = listOf(
        "an07",
        "sc08",
        "sf04",
        "rw03",
        "an08",
    )

    /**
     * A limit below 1 is raised to 1; with the default of 5, all five curated ids can fill the
     * result without any extras.
     */
    fun bannerItems(limit: Int = 5): List<YWBZY1031WallpaperItem> {
        val byId = builtin().associateBy { it.id }
        val curated = bannerIds.mapNotNull { id ->
            byId[id]?.takeIf { it.isUsableBanner() }
        }.take(limit.coerceAtLeast(1))
        // Curated items keep the order of bannerIds, not the order of the catalog.
        if (curated.size >= limit.coerceAtLeast(1)) return curated
        // Fill-ins come only from builtin and imported items, never from the wallpaper library,
        // and they skip ids already chosen.
        val extra = (builtin() + YWBZY1031ImportLibrary.snapshot())
            .filter { it.isUsableBanner() && it.id !in curated.map { c -> c.id } }
            .distinctBy { it.id }
        return (curated + extra).take(limit.coerceAtLeast(1))
    }

    /**
     * An item passes only when it is visible and has a non-blank path for its kind: assetPath for
     * asset items, localPath for local ones.
     */
    private fun YWBZY1031WallpaperItem.isUsableBanner(): Boolean =
        hasImage && !YWBZY1031SpStore.isIdRemoved(id) && (
            (isAsset && assetPath.isNotBlank()) || (isLocal && localPath.isNotBlank())
        )

    /** 随机推荐（内置、导入与壁纸库各随机抽取） */
    fun recommend(): List<YWBZY1031WallpaperItem> {
        // The pool holds at most 6 builtin, 2 imported and 2 library items, so 10 at most,
        // shuffled again after they are combined.
        val builtinPick = builtin().filter { it.hasImage && !YWBZY1031SpStore.isIdRemoved(it.id) }.shuffled().take(6)
        val localPick = YWBZY1031ImportLibrary.snapshot().filter { it.hasImage && !YWBZY1031SpStore.isIdRemoved(it.id) }.shuffled().take(2)
        val onlinePick = YWBZY1031WallpaperLibrary.snapshot().filter { it.hasImage && !YWBZY1031SpStore.isIdRemoved(it.id) }.shuffled().take(2)
        val mixed = (builtinPick + localPick + onlinePick).shuffled().distinctBy { it.id }
        // If the pool is empty, up to 8 asset or local items from all() are tried, and after that
        // any 8 items from all().
        return mixed.ifEmpty { all().filter { it.isAsset || it.isLocal }.shuffled().take(8) }.ifEmpty { all().shuffled().take(8) }
    }

    // ── 内置资源（assets/zhutibizhi） ──

    // 分类 → zhutibizhi 子目录
    private val assetDirByCategory = mapOf(
        "科幻" to "scifi",
        "动漫" to "anime",
        "风景" to "landscape",
        "柔雾" to "soft",
    )

    /**
     * The path is built from the category's folder, e.g. sf01 becomes
     * "zhutibizhi/scifi/ywbzy_scifi_neon_city.jpg"; a category missing from the map uses its own
     * name as the folder.
     */
    private fun asset(
        id: String,
        title: String,
        category: String,
        file: String,
        colors: List<String>,
        tag: String,
    ) = YWBZY1031WallpaperItem(
        id = id,
        title = title,
        category = category,
        colors = colors,
        tag = tag,
        assetPath = "zhutibizhi/${assetDirByCategory[category] ?: category}/$file",
    )

    /**
     * Holds 25 items: 4 科幻, 9 动漫, 9 风景 and 3 柔雾. The curated cover and banner ids point into this
     * list by id.
     */
    private fun assetWallpapers(): List<YWBZY1031WallpaperItem> = listOf(
        // ── 科幻（资源目录 scifi，ywbzy_scifi_* 命名） ──
        asset("sf01", "淡紫霓虹城", "科幻", "ywbzy_scifi_neon_city.jpg", listOf("#E9E4F2", "#455B8A", "#3D2A58"), "未来"),
        asset("sf02", "星云舱窗", "科幻", "ywbzy_scifi_nebula_cabin.jpg", listOf("#C9BEDC", "#5A4578", "#2E3F6A"), "星际"),
        asset("sf03", "水晶浮岛", "科幻", "ywbzy_scifi_crystal_isles.jpg", listOf("#E9E4F2", "#B0BCD4", "#455B8A"), "幻境"),
        asset("sf04", "花甸机伴", "科幻", "ywbzy_scifi_meadow_bot.jpg", listOf("#E6F5F0", "#C9BEDC", "#455B8A"), "柔科幻"),

        // ── 动漫（资源目录 anime） ──
        asset("an01", "月下少女", "动漫", "rw_anime_moon.jpg", listOf("#D8BFD8", "#9370DB", "#2A2438"), "梦幻"),
        asset("an02", "晴空搭档", "动漫", "rw_anime_sky.jpg", listOf("#E8F6FF", "#C9BEDC", "#67E8F9"), "清新"),
        asset("an03", "雨巷灯火", "动漫", "rw_anime_rain.jpg", listOf("#E8E4FF", "#F472B6", "#5A4578"), "氛围"),
        asset("an04", "萤火魔女", "动漫", "rw_anime_witch.jpg", listOf("#E3E8F3", "#8A7AA8", "#5A4578"), "奇幻"),
        asset("an05", "屋檐守望", "动漫", "rw_anime_roof.jpg", listOf("#FFE8F0", "#FF8FB8", "#455B8A"), "治愈"),
        asset("an06", "夜街漫步", "动漫", "rw_anime_nightwalk.jpg", listOf("#E8E4FF", "#F472B6", "#3D2A58"), "夜色"),
        asset("an07", "樱下轻语", "动漫", "ywbzy_anime_sakura_girl.jpg", listOf("#FFE8F2", "#C9BEDC", "#455B8A"), "柔和"),
        asset("an08", "暮色屋顶", "动漫", "ywbzy_anime_rooftop_dusk.jpg", listOf("#FFE4D6", "#C9BEDC", "#5A4578"), "傍晚"),
        asset("an09", "雨街霓虹", "动漫", "ywbzy_anime_rain_street.jpg", listOf("#E8E4FF", "#F2C2CD", "#5A4578"), "街景"),

        // ── 风景（资源目录 landscape） ──
        asset("sc01", "薰衣小径", "风景", "rw_lavender_garden.jpg", listOf("#F3E8FF", "#D8BFD8", "#C4B5FD"), "花园"),
        asset("sc02", "蜜桃山丘", "风景", "rw_peach_hill.jpg", listOf("#FFE4D1", "#F5B9A8", "#E08A6A"), "暖阳"),
        asset("sc03", "晴湾云海", "风景", "rw_blue_horizon.jpg", listOf("#E0F2FE", "#B0BCD4", "#7DD3FC"), "开阔"),
        asset("sc04", "薄荷草甸", "风景", "rw_mint_meadow.jpg", listOf("#ECFAEC", "#A8D9C8", "#86A789"), "清晨"),
        asset("sc05", "麦浪金秋", "风景", "rw_wheat_field.jpg", listOf("#FFF4E6", "#E8C98A", "#FFC857"), "田野"),
        asset("sc06", "青浪晨光", "风景", "rw_teal_wave.jpg", listOf("#E0F7FA", "#A8D9C8", "#26C6DA"), "海岸"),
        asset("sc07", "鸢尾花海", "风景", "ywbzy_land_lavender_field.jpg", listOf("#E9E4F2", "#A898C4", "#5A4578"), "花田"),
        asset("sc08", "雾湖倒影", "风景", "ywbzy_land_mist_lake.jpg", listOf("#E3F0FB", "#C5DCEC", "#455B8A"), "静谧"),
        asset("sc09", "桃雾丘陵", "风景", "ywbzy_land_peach_hills.jpg", listOf("#FFF0E4", "#F5B9A8", "#C9BEDC"), "柔景"),

        // ── 柔雾（资源目录 soft） ──
        asset("rw01", "丁香暮色", "柔雾", "rw_lilac_dusk.jpg", listOf("#E3E8F3", "#8A7AA8", "#455B8A"), "暮色"),
        asset("rw02", "樱雾轻粉", "柔雾", "rw_sakura_mist.jpg", listOf("#FFE8F2", "#FF8FB8", "#C9BEDC"), "粉雾"),
        asset("rw03", "星夜轻云", "柔雾", "rw_star_night.jpg", listOf("#2E3F6A", "#2B2D42", "#C4B5FD"), "夜空"),
    )
}
