/*
 * Stores one ContentActionItem in an Intent as a Serializable extra under EXTRA_ITEM and reads it
 * back, dropping items with a blank tag on both sides.
 */
package com.lansadex.lib_base.contentaction

import android.content.Intent

/**
 * 通过 Intent 读写 [ContentActionItem]，统一使用 [EXTRA_ITEM] 作为 key；
 * tag 为空白的记录既不写入也不读出。
 */
object ContentActionItemFactory {

    const val EXTRA_ITEM = "SC_MODULES2__CONTENT_ACTION_0723__EXTRA_ITEM"

    fun writeItem(intent: Intent, item: ContentActionItem?) {
        item ?: return
        if (item.tag.isBlank()) return
        intent.putExtra(EXTRA_ITEM, item)
    }

    fun readItem(intent: Intent?): ContentActionItem? {
        // A missing extra, a null intent or an extra of another type all give null through the
        // safe cast.
        return (intent?.getSerializableExtra(EXTRA_ITEM) as? ContentActionItem)
            ?.takeIf { it.tag.isNotBlank() }
    }

}
