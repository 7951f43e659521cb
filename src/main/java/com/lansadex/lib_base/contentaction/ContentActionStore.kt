/*
 * Keeps like and favorite lists as JSON arrays of ContentActionItem, one stored string per
 * ContentActionType under the key from storeKey. Every query, including isLiked, isFavorited and
 * the tag lookups, parses the whole list again through getList. toggle reads the list, adds or
 * removes the item by id, and writes the full list back through saveList. Items are matched only
 * by id, so tag and timeMillis play no part in deciding whether a toggle adds or removes.
 */
package com.lansadex.lib_base.contentaction

import com.lansadex.lib_base.utils.MMKVUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object ContentActionStore {

    private val gson by lazy { Gson() }

    fun isLiked(id: String): Boolean {
        return getList(ContentActionType.LIKE).any { it.id == id }
    }

    fun isFavorited(id: String): Boolean {
        return getList(ContentActionType.FAVORITE).any { it.id == id }
    }

    fun toggleLike(item: ContentActionItem): Boolean {
        return toggle(ContentActionType.LIKE, item)
    }

    fun toggleFavorite(item: ContentActionItem): Boolean {
        return toggle(ContentActionType.FAVORITE, item)
    }

    fun getList(type: ContentActionType): List<ContentActionItem> {
        val json = MMKVUtils.get(storeKey(type), "")
        // A missing or blank value yields an empty list, and so does JSON that fails to parse or
        // parses to null, instead of an error.
        if (json.isBlank()) return emptyList()
        return runCatching {
            gson.fromJson<List<ContentActionItem>>(json, object : TypeToken<List<ContentActionItem>>() {}.type).orEmpty()
        }.getOrDefault(emptyList())
    }

    fun getListByTag(type: ContentActionType, tag: String): List<ContentActionItem> {
        return getList(type).filter { it.tag == tag }
    }

    fun getStoredTags(type: ContentActionType): List<String> {
        // Tags come out in order of first appearance. Since toggle puts new items at the front,
        // the tag of the most recently added item leads.
        return getList(type).map { it.tag }.distinct()
    }

    /**
     * Returns the new state: true when the item is added, false when it is removed. New items go
     * to the front with timeMillis set to now.
     */
    private fun toggle(type: ContentActionType, item: ContentActionItem): Boolean {
        val list = getList(type).toMutableList()
        return if (list.any { it.id == item.id }) {
            // This removes every entry with the id, including any duplicates already in the stored
            // JSON.
            list.removeAll { it.id == item.id }
            saveList(type, list)
            false
        } else {
            list.add(0, item.copy(timeMillis = System.currentTimeMillis()))
            saveList(type, list)
            true
        }
    }

    private fun saveList(type: ContentActionType, list: List<ContentActionItem>) {
        MMKVUtils.save(storeKey(type), gson.toJson(list))
    }

    private fun storeKey(type: ContentActionType): String {
        return when (type) {
            ContentActionType.LIKE -> "SC_MODULES2__CONTENT_ACTION_0723__STORE__LIKE_LIST"
            ContentActionType.FAVORITE -> "SC_MODULES2__CONTENT_ACTION_0723__STORE__FAVORITE_LIST"
        }
    }
}
