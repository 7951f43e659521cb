/*
 * Keeps a persistent library of user-imported wallpapers: each bitmap is compressed to a JPEG
 * under an app-private directory, and a JSON index of item metadata is stored in
 * SharedPreferences. init rebuilds the in-memory cache from that index once, dropping entries
 * whose file has vanished and purging their references. Every change updates the cache first, then
 * rewrites the whole index from the cache, then notifies listeners on the main thread.
 */
package com.lansadex.module_yuanweibizhiyuan.data

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONObject

/** 用户导入的壁纸索引（持久到内部存储 + prefs 索引，重启后仍在）。 */
object YWBZY1031ImportLibrary {
    private const val PREF = "ywbzy_1031_import"
    private const val KEY_INDEX = "index"
    private const val DIR = "ywbzy_import"

    /**
     * A copy-on-write list, so notifyChanged can iterate while observers are added or removed on
     * other threads.
     */
    private val listeners = CopyOnWriteArrayList<() -> Unit>()

    private val cache = CopyOnWriteArrayList<YWBZY1031WallpaperItem>()
    private val ready = AtomicBoolean(false)
    @Volatile private var appCtx: Context? = null

    /** 读盘+解析导入索引，完成后替换 cache（只执行一次）。 */
    fun init(context: Context) {
        // Set before the lock and the ready check, so every call records a context that later
        // no-argument ensureInit calls can use.
        appCtx = context.applicationContext
        synchronized(this) {
            // Checked again inside the lock, so concurrent first calls build the cache only once.
            if (ready.get()) return
            val ctx = context.applicationContext
            val built = mutableListOf<YWBZY1031WallpaperItem>()
            val toDelete = mutableListOf<String>()     // 文件已不存在的导入 id —— 先收集，稍后清引用
            try {
                val sp = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE)
                val raw = sp.getString(KEY_INDEX, "[]") ?: "[]"
                val arr = JSONArray(raw)
                for (i in 0 until arr.length()) {
                    val o = arr.getJSONObject(i)
                    val path = o.optString("path")
                    val id = o.optString("id")
                    // A blank path or a missing file skips the entry; only a non-blank id is
                    // queued for cleanup.
                    if (path.isBlank() || !File(path).exists()) {
                        if (id.isNotBlank()) toDelete += id  // 文件被清掉 → 该导入本质已不存在
                        continue
                    }
                    built += YWBZY1031WallpaperItem(
                        id = id,
                        title = o.optString("title").ifBlank { "导入壁纸" },
                        category = o.optString("category").ifBlank { "柔雾" },
                        colors = listOf("#F5F3F9", "#A78BFA", "#9B8AE0"),
                        tag = o.optString("tag").ifBlank { "导入" },
                        localPath = path,
                    )
                }
            } catch (_: Throwable) {}
            // The cache is replaced even if parsing threw partway, keeping the entries built
            // before the failure; ready is still set afterwards, so a bad index is not re-read.
            cache.clear()
            cache.addAll(built)

            // 清理幽灵导入：文件已不存在 → 清掉该 id 的引用。
            if (toDelete.isNotEmpty()) {
                // persist runs after the cache swap, so the rewritten index already leaves out the
                // stale entries.
                for (id in toDelete) YWBZY1031SpStore.get(ctx).purgeRefs(id)
                // 重写导入索引，去掉已失效条目（避免下次再算一遍）
                persist(ctx)
            }
            ready.set(true)
        }
    }

    fun ensureInit(context: Context? = null) {
        if (ready.get()) return
        // With no context given and none recorded yet, this returns without loading, and readers
        // see an empty cache.
        init(context?.applicationContext ?: appCtx ?: return)
    }

    fun snapshot(): List<YWBZY1031WallpaperItem> { ensureInit(); return cache.toList() }

    fun find(id: String): YWBZY1031WallpaperItem? { ensureInit(); return cache.firstOrNull { it.id == id } }

    fun byCategory(category: String): List<YWBZY1031WallpaperItem> {
        ensureInit()
        // The category "全部" returns every item; any other value must match exactly.
        return if (category == "全部") cache.toList() else cache.filter { it.category == category }
    }

    fun observe(listener: () -> Unit) { listeners.add(listener) }
    fun removeObserver(listener: () -> Unit) { listeners.remove(listener) }

    fun importBitmap(context: Context, bitmap: Bitmap, category: String, title: String? = null): YWBZY1031WallpaperItem? {
        init(context)
        val ctx = context.applicationContext
        val dir = File(ctx.filesDir, DIR).apply { if (!exists()) mkdirs() }
        // The id is the current milliseconds plus a random 0–9999, e.g. "imp_1000_4821", and it
        // also names the file.
        val id = "imp_${System.currentTimeMillis()}_${(Math.random() * 10000).toInt()}"
        val file = File(dir, "$id.jpg")
        val saved = runCatching {
            // compress reports false when it cannot write, and any exception is turned into false
            // as well, so both cases return null.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 92, it) }
        }.getOrDefault(false)
        if (!saved || !file.exists()) return null
        // Any category outside the four known ones falls back to "柔雾".
        val cat = if (category in listOf("科幻", "动漫", "风景", "柔雾")) category else "柔雾"
        val item = YWBZY1031WallpaperItem(
            id = id,
            title = title?.takeIf { it.isNotBlank() } ?: "导入 · $cat",
            category = cat,
            colors = colorsFor(cat),
            tag = "导入",
            localPath = file.absolutePath,
        )
        // New items go to the front, so snapshot lists the newest first.
        cache.add(0, item)
        persist(ctx); notifyChanged()
        return item
    }

    /** 移除一张导入壁纸：删本地文件 + 索引 + 清缓存 + 清引用 + 通知。 */
    fun remove(context: Context, id: String): Boolean {
        init(context)
        val item = cache.firstOrNull { it.id == id } ?: return false
        // The cache entry is removed before the file is deleted, and deletion failures are
        // ignored, so the item disappears even if the file stays.
        cache.removeAll { it.id == id }
        runCatching { File(item.localPath).let { if (it.exists()) it.delete() } }
        val ctx = context.applicationContext
        // The index is rewritten from the already-shrunk cache before references to the id are
        // purged.
        persist(ctx); YWBZY1031SpStore.get(context).purgeRefs(id)
        notifyChanged()
        YWBZY1031SpStore.notifyLibraryChanged()
        return true
    }

    fun importBitmaps(
        context: Context,
        bitmaps: List<Bitmap>,
        category: String,
    ): Int {
        if (bitmaps.isEmpty()) return 0
        init(context)
        val ctx = context.applicationContext
        val dir = File(ctx.filesDir, DIR).apply { if (!exists()) mkdirs() }
        val cat = if (category in listOf("科幻", "动漫", "风景", "柔雾")) category else "柔雾"
        val now = System.currentTimeMillis()
        var added = 0
        bitmaps.forEachIndexed { idx, bmp ->
            val id = "imp_${now}_$idx"
            val file = File(dir, "$id.jpg")
            val saved = runCatching {
                FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.JPEG, 92, it) }
            }.getOrDefault(false)
            if (saved && file.exists()) {
                val item = YWBZY1031WallpaperItem(
                    id = id,
                    title = "导入 · $cat${idx + 1}",
                    category = cat,
                    colors = colorsFor(cat),
                    tag = "导入",
                    localPath = file.absolutePath,
                )
                // Each item is put at the front, so the batch ends up in reverse order, the last
                // bitmap first.
                cache.add(0, item)
                added++
            }
        }
        // If nothing was saved, the index is left alone and no listener fires.
        if (added > 0) { persist(ctx); notifyChanged() }
        return added
    }

    private fun persist(context: Context) {
        val arr = JSONArray()
        for (item in cache) {
            arr.put(JSONObject()
                .put("id", item.id)
                .put("title", item.title)
                .put("category", item.category)
                .put("tag", item.tag)
                .put("path", item.localPath))
        }
        // apply() writes in the background, so the in-memory cache is updated before the disk is.
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
            .edit().putString(KEY_INDEX, arr.toString()).apply()
    }

    private fun notifyChanged() {
        // Each listener runs inside runCatching, so one that throws does not stop the others.
        val main = { listeners.forEach { runCatching { it() } } }
        // On the main thread, listeners run right away; from any other thread, the call is posted
        // and they run later.
        if (Looper.myLooper() == Looper.getMainLooper()) main()
        else Handler(Looper.getMainLooper()).post(main)
    }

    private fun colorsFor(category: String): List<String> = when (category) {
        "科幻" -> listOf("#3D2A5C", "#A78BFA", "#7EB8A8")
        "动漫" -> listOf("#3D2A5C", "#9B8AE0", "#C4B5FD")
        "风景" -> listOf("#3D2A5C", "#7EB8A8", "#8B7FA8")
        else -> listOf("#3D2A5C", "#A78BFA", "#9B8AE0")
    }
}
