/*
 * Holds the shared string keys for content actions: tab tag lists, per-resource group keys for
 * wallpaper, avatar, sticker and article, and two store list keys, all built from one prefix.
 */
package com.lansadex.lib_base.contentaction

/**
 * 内容操作相关的字符串常量 key，统一使用 0723 前缀。
 */
object ContentActionKeys {

    /**
     * Each public key below is this prefix joined to a suffix, so all keys change together if it
     * changes.
     */
    private const val PREFIX = "SC_MODULES2__CONTENT_ACTION_0723__"

    const val TAB_TAGS_FAVORITE = PREFIX + "TAB_TAGS__FAVORITE"
    const val TAB_TAGS_LIKE = PREFIX + "TAB_TAGS__LIKE"
    const val TAB_TAGS_SAVE = PREFIX + "TAB_TAGS__SAVE"
    const val TAB_TAGS_EXPORT = PREFIX + "TAB_TAGS__EXPORT"

    const val GROUP_WALLPAPER_FAVORITE = PREFIX + "GROUP__WALLPAPER__FAVORITE"
    const val GROUP_WALLPAPER_LIKE = PREFIX + "GROUP__WALLPAPER__LIKE"
    const val GROUP_WALLPAPER_SAVE = PREFIX + "GROUP__WALLPAPER__SAVE"

    const val GROUP_AVATAR_FAVORITE = PREFIX + "GROUP__AVATAR__FAVORITE"
    const val GROUP_AVATAR_LIKE = PREFIX + "GROUP__AVATAR__LIKE"
    const val GROUP_AVATAR_SAVE = PREFIX + "GROUP__AVATAR__SAVE"

    const val GROUP_STICKER_FAVORITE = PREFIX + "GROUP__STICKER__FAVORITE"
    const val GROUP_STICKER_LIKE = PREFIX + "GROUP__STICKER__LIKE"
    const val GROUP_STICKER_SAVE = PREFIX + "GROUP__STICKER__SAVE"

    const val GROUP_ARTICLE_FAVORITE = PREFIX + "GROUP__ARTICLE__FAVORITE"
    const val GROUP_ARTICLE_LIKE = PREFIX + "GROUP__ARTICLE__LIKE"
    /**
     * Articles get an EXPORT group in place of a SAVE group.
     */
    const val GROUP_ARTICLE_EXPORT = PREFIX + "GROUP__ARTICLE__EXPORT"

    const val STORE_LIKE_LIST = PREFIX + "STORE__LIKE_LIST"
    const val STORE_FAVORITE_LIST = PREFIX + "STORE__FAVORITE_LIST"
}
