/*
 * Keeps wallpapers fetched asynchronously from the wallpaper SDK in an in-memory list and tells
 * registered listeners whenever that list is set or reshuffled. preload starts a fetch only when
 * the cache is empty or a refresh is forced, and the loading flag lets just one fetch run at a
 * time. The fetch callback converts entities, drops those with no usable paths, caps the result by
 * per-category sampling, replaces the cache and notifies. Listener callbacks always run on the
 * main thread.
 */
package com.lansadex.module_yuanweibizhiyuan.data

import android.os.Handler
import android.os.Looper

import com.lansadex.lib_base.recycler.decrypt
import com.lansadex.module.wallpaper.WallpaperModel
import com.lansadex.module.wallpaper.WallpaperUtils
import com.lansadex.module.wallpaper.data.wallpaper.WallpaperEntity
import com.lansadex.module_yuanweibizhiyuan.util.YWBZY1031AssetLoader

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 远程壁纸库：把 SDK 异步回调结果缓存在内存中，缓存变化时通知监听者。
 */
object YWBZY1031WallpaperLibrary {

    /** 缓存上限：超出时按分类均衡抽样 */
    private const val MAX_REMOTE = 180

    private val model: WallpaperModel by lazy { WallpaperModel() }

    /**
     * Set through compareAndSet so concurrent preload calls start only one fetch; it is cleared in
     * the callback's finally block, or right away if the fetch call throws synchronously.
     */
    private val loading = AtomicBoolean(false)

    /**
     * The list is replaced whole and never mutated, and the field is volatile, so readers on other
     * threads see either the old list or the new one.
     */
    @Volatile
    private var cache: List<YWBZY1031WallpaperItem> = emptyList()

    /**
     * Iteration works on a snapshot, so a listener can add or remove observers while it is being
     * notified.
     */
    private val listeners = CopyOnWriteArrayList<() -> Unit>()

    /** 初始化 SDK，失败时静默忽略 */
    fun initSdk() {
        runCatching {
            WallpaperUtils.init()
            YWBZY1031AssetLoader.ensureSdk()
        }
    }

    fun snapshot(): List<YWBZY1031WallpaperItem> = cache

    fun find(id: String): YWBZY1031WallpaperItem? = cache.firstOrNull { it.id == id }

    /**
     * Any category other than "全部" is filtered by exact match, so an unknown name yields an empty
     * list.
     */
    fun byCategory(category: String): List<YWBZY1031WallpaperItem> = when (category) {
        "全部" -> cache
        else -> cache.filter { it.category == category }
    }

    fun isReady(): Boolean = cache.isNotEmpty()

    fun observe(listener: () -> Unit) {
        listeners.add(listener)
    }

    fun removeObserver(listener: () -> Unit) {
        listeners.remove(listener)
    }

    /**
     * @param force true = 强制重新拉取
     */
    fun preload(force: Boolean = false) {
        initSdk()
        // When data is already cached, listeners are still notified, so a caller waiting on
        // preload gets its callback without a new fetch.
        if (!force && cache.isNotEmpty()) {
            notifyChanged()
            return
        }
        if (!loading.compareAndSet(false, true)) return

        runCatching {
            model.getAllWallpaper { list ->
                try {
                    val mapped = list.mapNotNull { it.toAppItem() }
                    cache = pickBalanced(mapped.shuffled(), MAX_REMOTE).shuffled()
                } finally {
                    loading.set(false)
                    notifyChanged()
                }
            }
        }.onFailure {
            loading.set(false)
        }
    }

    /** 重新洗牌：只打乱现有次序，库为空时强制重新拉取 */
    fun reshuffle() {
        if (cache.isEmpty()) {
            preload(force = true)
            return
        }
        cache = cache.shuffled()
        notifyChanged()
    }

    /** 每个分类均衡取样，不足上限时再从其余条目随机补齐 */
    private fun pickBalanced(source: List<YWBZY1031WallpaperItem>, limit: Int): List<YWBZY1031WallpaperItem> {
        if (source.size <= limit) return source.shuffled()
        val buckets = source.groupBy { it.category }
            .mapValues { (_, v) -> v.shuffled() }
        val order = buckets.keys.shuffled()
        if (order.isEmpty()) return emptyList()
        // Worked example: limit 180 across 4 categories gives 45 per category. If one category
        // holds only 10, out has 145 items, and the remaining 35 are filled from other entries.
        // With more categories than the limit, per becomes 1 and the final take trims the extra
        // items.
        val per = (limit / order.size).coerceAtLeast(1)
        val out = ArrayList<YWBZY1031WallpaperItem>()
        order.forEach { key ->
            out.addAll(buckets[key].orEmpty().take(per))
        }
        if (out.size < limit) {
            val picked = out.map { it.id }.toHashSet()
            // The filter works by id, so any entry that shares an id with an item already picked
            // is also excluded.
            val rest = source.shuffled().filter { it.id !in picked }
            out.addAll(rest.take(limit - out.size))
        }
        return out.take(limit).shuffled()
    }

    private fun notifyChanged() {
        val run = {
            listeners.forEach { runCatching { it() } }
            Unit
        }
        // On the main thread the callbacks run at once; otherwise they are posted to the main
        // looper.
        if (Looper.myLooper() == Looper.getMainLooper()) run()
        else Handler(Looper.getMainLooper()).post { run() }
    }

    // ---------------------------------------------------------------------------------------------

    private fun WallpaperEntity.toAppItem(): YWBZY1031WallpaperItem? {
        val thumb = decryptPath(thumbUrl)
        val video = decryptPath(videoUrl)
        // An entity is dropped only when both paths come out empty, whether they were missing or
        // failed to decrypt.
        if (thumb.isBlank() && video.isBlank()) return null
        val sub = subClassFy.orEmpty()
        val category = mapCategory(sub)
        val id = "lib_${this.id}"
        val title = this.title?.takeIf { it.isNotBlank() } ?: "壁纸 ${this.id}"
        return YWBZY1031WallpaperItem(
            id = id,
            title = title,
            category = category,
            colors = colorsFor(category),
            thumbPath = thumb,
            remotePath = video,
            tag = sub.ifBlank { "精选" }
        )
    }

    /** 解密接口返回的路径，统一分隔符并去掉开头的斜杠；为空或解密失败时返回空串 */
    private fun decryptPath(raw: String?): String {
        if (raw.isNullOrBlank()) return ""
        // The string is trimmed before leading slashes are removed, so a decrypted "\img\a.jpg"
        // becomes "img/a.jpg".
        return runCatching { raw.decrypt().replace("\\", "/").trim().trimStart('/') }
            .getOrElse { "" }
    }

    /**
     * Any subcategory not listed here falls into "柔雾", which also receives colorsFor's default
     * palette.
     */
    private fun mapCategory(sub: String): String = when (sub) {
        "风景", "动物" -> "风景"
        "动漫" -> "动漫"
        "游戏", "科幻" -> "科幻"
        else -> "柔雾"
    }

    private fun colorsFor(category: String): List<String> = when (category) {
        "动漫" -> listOf("#FFE8F2", "#C9BEDC", "#5A4578")
        "科幻" -> listOf("#E9E4F2", "#5A4578", "#3D2A58")
        "风景" -> listOf("#E9E4F2", "#B0BCD4", "#455B8A")
        else -> listOf("#E3E8F3", "#8A7AA8", "#455B8A")
    }
}
