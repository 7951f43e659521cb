/*
 * Persists app preferences in one private SharedPreferences file: favorite, recent and removed
 * wallpaper ids, per-game best scores and play counts, difficulty, a daily challenge marker, a
 * nickname and a wallpaper display mode. Id collections are stored as JSON array strings, read
 * fresh on each call and written back whole. One shared instance comes from get(), and building it
 * loads removed ids into a process-wide cache. Marking an id removed also strips it from favorites
 * and history, then notifies library listeners on the main thread.
 */
package com.lansadex.module_yuanweibizhiyuan.data

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONArray

/** 本地偏好：收藏、浏览历史、游戏等 */
class YWBZY1031SpStore private constructor(context: Context) {

    /**
     * Uses the application context so the singleton does not keep an Activity alive.
     */
    private val sp: SharedPreferences = context.applicationContext
        .getSharedPreferences(PREF, Context.MODE_PRIVATE)

    init {
        // Fills the shared cache when the single instance is built; until get() is first called,
        // isIdRemoved sees an empty cache.
        syncRemovedCache()
    }

    companion object {
        private const val PREF = "ywbzy_1031_sp"
        private const val KEY_FAV = "favorites"
        private const val KEY_LAB_COLORS = "lab_colors"
        private const val KEY_LAB_ANGLE = "lab_angle"
        /**
         * Prefix with the game key appended, e.g. game_best_puzzle.
         */
        private const val KEY_GAME_BEST = "game_best_"
        private const val KEY_DAILY_DONE = "daily_challenge_done"
        private const val KEY_GAME_PLAY = "game_play_"
        private const val KEY_GAME_DIFF = "game_diff"
        private const val KEY_REMOVED = "removed_ids"
        private const val KEY_NICK = "nickname"
        private const val KEY_SET_COUNT = "set_count"
        private const val KEY_WP_FIT = "wallpaper_fit_mode"

        fun isIdRemoved(id: String): Boolean = removedCache.contains(id)

        fun observeLibrary(listener: () -> Unit) {
            libraryListeners.add(listener)
        }

        /**
         * Removal matches by equality, so pass the same lambda instance that was given to
         * observeLibrary.
         */
        fun removeLibraryObserver(listener: () -> Unit) {
            libraryListeners.remove(listener)
        }

        /**
         * Calls listeners directly when already on the main thread, otherwise posts to it. Each
         * call is wrapped in runCatching, so one throwing listener does not stop the rest.
         */
        fun notifyLibraryChanged() {
            fun dispatch() {
                libraryListeners.forEach { runCatching { it.invoke() } }
            }
            if (Looper.myLooper() == Looper.getMainLooper()) {
                dispatch()
            } else {
                Handler(Looper.getMainLooper()).post { dispatch() }
            }
        }

        private val libraryListeners = CopyOnWriteArrayList<() -> Unit>()

        @Volatile
        private var instance: YWBZY1031SpStore? = null
        private val removedCache = CopyOnWriteArraySet<String>()
        private const val KEY_RECENT = "recent_ids"

        /**
         * Double-checked locking: the volatile field is re-read inside the lock so only one
         * instance is built.
         */
        fun get(context: Context): YWBZY1031SpStore =
            instance ?: synchronized(this) {
                instance ?: YWBZY1031SpStore(context).also { instance = it }
            }
    }

    /**
     * The set keeps the stored JSON order and is a new copy, so changes persist only through
     * saveSet.
     */
    fun favoriteIds(): MutableSet<String> {
        val arr = JSONArray(sp.getString(KEY_FAV, "[]") ?: "[]")
        val set = mutableSetOf<String>()
        for (i in 0 until arr.length()) set.add(arr.getString(i))
        return set
    }

    fun isFavorite(id: String): Boolean = favoriteIds().contains(id)

    /**
     * Returns true when the id was added and false when it was removed.
     */
    fun toggleFavorite(id: String): Boolean {
        val set = favoriteIds()
        val added = if (set.contains(id)) {
            set.remove(id)
            false
        } else {
            set.add(id)
            true
        }
        saveSet(KEY_FAV, set)
        return added
    }

    fun favorites(): List<YWBZY1031WallpaperItem> =
        favoriteIds().mapNotNull { YWBZY1031WallpaperCatalog.find(it) }

    fun isRemoved(id: String): Boolean = removedCache.contains(id)

    fun markRemoved(id: String) {
        // Blank ids are ignored, and an id already present returns at the next step without
        // writing or notifying.
        if (id.isBlank()) return
        val ids = removedIds().toMutableSet()
        if (!ids.add(id)) return
        // Persists before updating the cache, so isRemoved matches storage by the time listeners
        // run.
        saveSet(KEY_REMOVED, ids)
        removedCache.add(id)
        purgeRefs(id)
        notifyLibraryChanged()
    }

    fun removedIds(): Set<String> {
        val arr = JSONArray(sp.getString(KEY_REMOVED, "[]") ?: "[]")
        val set = mutableSetOf<String>()
        for (i in 0 until arr.length()) set.add(arr.getString(i))
        return set
    }

    fun purgeRefs(id: String) {
        val fav = favoriteIds()
        if (fav.remove(id)) saveSet(KEY_FAV, fav)
        val recent = recentIds().toMutableList()
        if (recent.remove(id)) saveList(KEY_RECENT, recent)
    }

    private fun syncRemovedCache() {
        removedCache.clear()
        removedCache.addAll(removedIds())
    }

    fun gameBest(key: String): Int = sp.getInt(KEY_GAME_BEST + key, 0)

    /**
     * Saves the score only when it is strictly above the stored best (default 0), but counts a
     * play either way.
     */
    fun updateGameBest(key: String, score: Int) {
        if (score > gameBest(key)) {
            sp.edit().putInt(KEY_GAME_BEST + key, score).apply()
        }
        markPlayed(key)
    }

    /**
     * Sums only these four game keys.
     */
    fun totalGameBest(): Int = listOf("puzzle", "huerush", "memory", "flip").sumOf { gameBest(it) }

    fun gamePlayCount(key: String): Int = sp.getInt(KEY_GAME_PLAY + key, 0)

    fun markPlayed(key: String) {
        sp.edit().putInt(KEY_GAME_PLAY + key, gamePlayCount(key) + 1).apply()
    }

    fun totalPlayCount(): Int = listOf("puzzle", "huerush", "memory", "flip").sumOf { gamePlayCount(it) }

    fun gameDifficulty(): Int = sp.getInt(KEY_GAME_DIFF, 1)

    fun setGameDifficulty(level: Int) {
        // Clamped to 0..2, so 5 becomes 2. An unset value reads as 1.
        sp.edit().putInt(KEY_GAME_DIFF, level.coerceIn(0, 2)).apply()
    }

    fun dailyChallengeKey(): String {
        val cal = java.util.Calendar.getInstance()
        // Year followed by the unpadded day of year, so the stored marker stops matching once the
        // day changes.
        return "${cal.get(java.util.Calendar.YEAR)}${cal.get(java.util.Calendar.DAY_OF_YEAR)}"
    }

    fun isDailyChallengeDone(): Boolean =
        sp.getString(KEY_DAILY_DONE, "") == dailyChallengeKey()

    fun markDailyChallengeDone() {
        sp.edit().putString(KEY_DAILY_DONE, dailyChallengeKey()).apply()
    }

    /**
     * Day of year mod 4 gives 0..3, e.g. day 45 gives 1.
     */
    fun dailyGameIndex(): Int =
        java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_YEAR) % 4

    fun markSetWallpaper() {
        sp.edit().putInt(KEY_SET_COUNT, setCount() + 1).apply()
    }

    fun setCount(): Int = sp.getInt(KEY_SET_COUNT, 0)

    /** 壁纸显示模式，默认 FIT */
    fun wallpaperFitMode(): String = sp.getString(KEY_WP_FIT, "FIT") ?: "FIT"

    fun setWallpaperFitMode(mode: String) {
        sp.edit().putString(KEY_WP_FIT, mode).apply()
    }

    /** 标记图片已浏览，最多保留最近 12 条 */
    fun markViewed(id: String) {
        // Moves the id to the front, dropping any earlier copy, then trims from the end. Adding a
        // new id to a full list of 12 discards the oldest.
        val list = recentIds().toMutableList()
        list.remove(id)
        list.add(0, id)
        while (list.size > 12) list.removeAt(list.lastIndex)
        saveList(KEY_RECENT, list)
    }

    fun recentIds(): List<String> {
        val arr = JSONArray(sp.getString(KEY_RECENT, "[]") ?: "[]")
        return (0 until arr.length()).map { arr.getString(it) }
    }

    fun recentWallpapers(): List<YWBZY1031WallpaperItem> {
        return recentIds().mapNotNull { YWBZY1031WallpaperCatalog.find(it) }
    }

    fun clearBrowseHistory() {
        // Also clears the lab color and angle keys, not only the recent list.
        sp.edit().remove(KEY_RECENT).remove(KEY_LAB_COLORS).remove(KEY_LAB_ANGLE).apply()
    }

    @Deprecated("使用 clearBrowseHistory", ReplaceWith("clearBrowseHistory()"))
    fun clearCacheMeta() = clearBrowseHistory()

    fun nickname(): String = sp.getString(KEY_NICK, "鸢尾旅人") ?: "鸢尾旅人"

    fun setNickname(name: String) {
        sp.edit().putString(KEY_NICK, name.ifBlank { "鸢尾旅人" }).apply()
    }

    /**
     * Writes the whole collection as one JSON array string. apply() updates memory at once and
     * writes to disk in the background.
     */
    private fun saveSet(key: String, set: Set<String>) {
        val arr = JSONArray()
        set.forEach { arr.put(it) }
        sp.edit().putString(key, arr.toString()).apply()
    }

    private fun saveList(key: String, list: List<String>) {
        val arr = JSONArray()
        list.forEach { arr.put(it) }
        sp.edit().putString(key, arr.toString()).apply()
    }
}
