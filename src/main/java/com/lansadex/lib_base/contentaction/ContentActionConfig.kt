/*
 * Keeps in MMKV, as Gson-encoded JSON string lists, which content tags get like, favorite, export
 * and save actions. Each enable call writes three keys for its group (article, wallpaper, sticker
 * or avatar), then rebuilds four merged global lists. The shouldShow checks read only those merged
 * lists. Getters decode from storage on every call, so they reflect the latest save without a
 * cached copy. Enabling a group again replaces that group's lists and leaves the other groups
 * untouched.
 */
package com.lansadex.lib_base.contentaction

import com.blankj.utilcode.util.ToastUtils
import com.lansadex.lib_base.utils.MMKVUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object ContentActionConfig {
    /**
     * Created on first use and reused for all encoding and decoding.
     */
    private val gson by lazy { Gson() }

    /**
     * Article is the only group with export tags. The toast is only a warning; the tags are saved
     * whether or not the module is present.
     */
    fun enableArticle(
        likeTags: List<String> = emptyList(),
        favoriteTags: List<String> = emptyList(),
        exportTags: List<String> = emptyList()
    ) {
        saveGroup(
            likeTags, KEY_ARTICLE_LIKE_TAGS,
            favoriteTags, KEY_ARTICLE_FAVORITE_TAGS,
            exportTags, KEY_ARTICLE_EXPORT_TAGS
        )
        // This must run after saveGroup because it reads the group keys just written. Without it,
        // the shouldShow checks keep using the old merged lists.
        rebuildGlobalTags()
        if (exportTags.isNotEmpty() && !ContentExportBridge.isPdfModuleAvailable()) {
            ToastUtils.showShort("导出功能需要module_pdf支持")
        }
    }

    /**
     * For wallpaper, sticker and avatar, the third slot of saveGroup holds save tags.
     * rebuildGlobalTags merges these into the save list, not the export list.
     */
    fun enableWallpaper(
        likeTags: List<String> = emptyList(),
        favoriteTags: List<String> = emptyList(),
        saveTags: List<String> = emptyList()
    ) {
        saveGroup(
            likeTags, KEY_WALLPAPER_LIKE_TAGS,
            favoriteTags, KEY_WALLPAPER_FAVORITE_TAGS,
            saveTags, KEY_WALLPAPER_SAVE_TAGS
        )
        rebuildGlobalTags()
    }

    fun enableSticker(
        likeTags: List<String> = emptyList(),
        favoriteTags: List<String> = emptyList(),
        saveTags: List<String> = emptyList()
    ) {
        saveGroup(
            likeTags, KEY_STICKER_LIKE_TAGS,
            favoriteTags, KEY_STICKER_FAVORITE_TAGS,
            saveTags, KEY_STICKER_SAVE_TAGS
        )
        rebuildGlobalTags()
    }

    fun enableAvatar(
        likeTags: List<String> = emptyList(),
        favoriteTags: List<String> = emptyList(),
        saveTags: List<String> = emptyList()
    ) {
        saveGroup(
            likeTags, KEY_AVATAR_LIKE_TAGS,
            favoriteTags, KEY_AVATAR_FAVORITE_TAGS,
            saveTags, KEY_AVATAR_SAVE_TAGS
        )
        rebuildGlobalTags()
    }

    /**
     * An alias for enableArticle with the same defaults. Calling it with no arguments stores empty
     * lists and so clears all article actions.
     */
    fun enable(
        likeTags: List<String> = emptyList(),
        favoriteTags: List<String> = emptyList(),
        exportTags: List<String> = emptyList()
    ) = enableArticle(likeTags, favoriteTags, exportTags)

    fun getLikeTags(): List<String> = decodeTags(KEY_LIKE_TAGS)
    fun getFavoriteTags(): List<String> = decodeTags(KEY_FAVORITE_TAGS)
    fun getArticleLikeTags(): List<String> = decodeTags(KEY_ARTICLE_LIKE_TAGS)
    fun getArticleFavoriteTags(): List<String> = decodeTags(KEY_ARTICLE_FAVORITE_TAGS)
    fun getWallpaperLikeTags(): List<String> = decodeTags(KEY_WALLPAPER_LIKE_TAGS)
    fun getWallpaperFavoriteTags(): List<String> = decodeTags(KEY_WALLPAPER_FAVORITE_TAGS)
    fun getStickerLikeTags(): List<String> = decodeTags(KEY_STICKER_LIKE_TAGS)
    fun getStickerFavoriteTags(): List<String> = decodeTags(KEY_STICKER_FAVORITE_TAGS)
    fun getAvatarLikeTags(): List<String> = decodeTags(KEY_AVATAR_LIKE_TAGS)
    fun getAvatarFavoriteTags(): List<String> = decodeTags(KEY_AVATAR_FAVORITE_TAGS)

    /**
     * These report true once the group has at least one tag. They do not check any particular tag.
     */
    fun isArticleLikeEntryVisible(): Boolean = getArticleLikeTags().isNotEmpty()
    fun isArticleFavoriteEntryVisible(): Boolean = getArticleFavoriteTags().isNotEmpty()
    fun isWallpaperLikeEntryVisible(): Boolean = getWallpaperLikeTags().isNotEmpty()
    fun isWallpaperFavoriteEntryVisible(): Boolean = getWallpaperFavoriteTags().isNotEmpty()
    fun isStickerLikeEntryVisible(): Boolean = getStickerLikeTags().isNotEmpty()
    fun isStickerFavoriteEntryVisible(): Boolean = getStickerFavoriteTags().isNotEmpty()
    fun isAvatarLikeEntryVisible(): Boolean = getAvatarLikeTags().isNotEmpty()
    fun isAvatarFavoriteEntryVisible(): Boolean = getAvatarFavoriteTags().isNotEmpty()

    fun isLikeEntryVisible(): Boolean = getLikeTags().isNotEmpty()

    fun isFavoriteEntryVisible(): Boolean = getFavoriteTags().isNotEmpty()

    fun isExportConfigured(): Boolean = getExportTags().isNotEmpty()

    /**
     * Example: with merged like tags ["news"], shouldShowLike("news") is true, while
     * shouldShowLike(" ") and shouldShowLike(null) are false. Matching is exact and
     * case-sensitive.
     */
    fun shouldShowLike(tag: String?): Boolean =
        !tag.isNullOrBlank() && getLikeTags().contains(tag)

    fun shouldShowFavorite(tag: String?): Boolean =
        !tag.isNullOrBlank() && getFavoriteTags().contains(tag)

    fun shouldShowExport(tag: String?): Boolean =
        !tag.isNullOrBlank() && getExportTags().contains(tag)

    fun shouldShowSave(tag: String?): Boolean =
        !tag.isNullOrBlank() && getSaveTags().contains(tag)

    private fun getExportTags(): List<String> = decodeTags(KEY_EXPORT_TAGS)

    private fun getSaveTags(): List<String> = decodeTags(KEY_SAVE_TAGS)

    /**
     * Concatenates the group lists and drops duplicates, keeping the first occurrence. For
     * example, article [a, b] plus wallpaper [b, c] gives [a, b, c]. Export tags come only from
     * the article group; save tags come only from the other three.
     */
    private fun rebuildGlobalTags() {
        val likeTags = (
            getArticleLikeTags() +
                getWallpaperLikeTags() +
                getStickerLikeTags() +
                getAvatarLikeTags()
            ).distinct()
        val favoriteTags = (
            getArticleFavoriteTags() +
                getWallpaperFavoriteTags() +
                getStickerFavoriteTags() +
                getAvatarFavoriteTags()
            ).distinct()
        val exportTags = decodeTags(KEY_ARTICLE_EXPORT_TAGS).distinct()
        val saveTags = (
            decodeTags(KEY_WALLPAPER_SAVE_TAGS) +
                decodeTags(KEY_STICKER_SAVE_TAGS) +
                decodeTags(KEY_AVATAR_SAVE_TAGS)
            ).distinct()

        MMKVUtils.save(KEY_LIKE_TAGS, gson.toJson(likeTags))
        MMKVUtils.save(KEY_FAVORITE_TAGS, gson.toJson(favoriteTags))
        MMKVUtils.save(KEY_EXPORT_TAGS, gson.toJson(exportTags))
        MMKVUtils.save(KEY_SAVE_TAGS, gson.toJson(saveTags))
    }

    /**
     * Returns an empty list for a missing or blank value. It does the same for malformed JSON,
     * because runCatching swallows the parse exception, and for the literal JSON null, which Gson
     * returns as null.
     */
    private fun decodeTags(key: String): List<String> {
        val json = MMKVUtils.get(key, "")
        if (json.isBlank()) return emptyList()
        return runCatching {
            gson.fromJson<List<String>?>(
                json,
                object : TypeToken<List<String>>() {}.type
            ) ?: emptyList()
        }.getOrDefault(emptyList())
    }

    /**
     * Writes all three lists unconditionally. An empty argument stores "[]" and removes that
     * action for the group.
     */
    private fun saveGroup(
        like: List<String>,
        likeKey: String,
        favorite: List<String>,
        favoriteKey: String,
        export: List<String>,
        exportKey: String
    ) {
        MMKVUtils.save(likeKey, gson.toJson(like))
        MMKVUtils.save(favoriteKey, gson.toJson(favorite))
        MMKVUtils.save(exportKey, gson.toJson(export))
    }

    /**
     * These merged keys are written only by rebuildGlobalTags and are derived from the group keys
     * below. Renaming any key leaves previously stored values unread.
     */
    private const val KEY_LIKE_TAGS = "SC_MODULES2__CONTENT_ACTION_0723__TAB_TAGS__LIKE"
    private const val KEY_FAVORITE_TAGS = "SC_MODULES2__CONTENT_ACTION_0723__TAB_TAGS__FAVORITE"
    private const val KEY_EXPORT_TAGS = "SC_MODULES2__CONTENT_ACTION_0723__TAB_TAGS__EXPORT"
    private const val KEY_SAVE_TAGS = "SC_MODULES2__CONTENT_ACTION_0723__TAB_TAGS__SAVE"

    private const val KEY_ARTICLE_LIKE_TAGS =
        "SC_MODULES2__CONTENT_ACTION_0723__GROUP__ARTICLE__LIKE"
    private const val KEY_ARTICLE_FAVORITE_TAGS =
        "SC_MODULES2__CONTENT_ACTION_0723__GROUP__ARTICLE__FAVORITE"
    private const val KEY_ARTICLE_EXPORT_TAGS =
        "SC_MODULES2__CONTENT_ACTION_0723__GROUP__ARTICLE__EXPORT"

    private const val KEY_WALLPAPER_LIKE_TAGS =
        "SC_MODULES2__CONTENT_ACTION_0723__GROUP__WALLPAPER__LIKE"
    private const val KEY_WALLPAPER_FAVORITE_TAGS =
        "SC_MODULES2__CONTENT_ACTION_0723__GROUP__WALLPAPER__FAVORITE"
    private const val KEY_WALLPAPER_SAVE_TAGS =
        "SC_MODULES2__CONTENT_ACTION_0723__GROUP__WALLPAPER__SAVE"

    private const val KEY_STICKER_LIKE_TAGS =
        "SC_MODULES2__CONTENT_ACTION_0723__GROUP__STICKER__LIKE"
    private const val KEY_STICKER_FAVORITE_TAGS =
        "SC_MODULES2__CONTENT_ACTION_0723__GROUP__STICKER__FAVORITE"
    private const val KEY_STICKER_SAVE_TAGS =
        "SC_MODULES2__CONTENT_ACTION_0723__GROUP__STICKER__SAVE"

    private const val KEY_AVATAR_LIKE_TAGS =
        "SC_MODULES2__CONTENT_ACTION_0723__GROUP__AVATAR__LIKE"
    private const val KEY_AVATAR_FAVORITE_TAGS =
        "SC_MODULES2__CONTENT_ACTION_0723__GROUP__AVATAR__FAVORITE"
    private const val KEY_AVATAR_SAVE_TAGS =
        "SC_MODULES2__CONTENT_ACTION_0723__GROUP__AVATAR__SAVE"

}
