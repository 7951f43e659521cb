package com.lansadex.lib_base.contentaction

import java.io.Serializable

/**
 * 单条收藏 / 点赞记录。
 *
 * @property id 记录唯一 id。
 * @property tag 资源类型 tag。
 * @property payload 附带的字符串参数。
 * @property timeMillis 保存时间。
 */
data class ContentActionItem(
    val id: String,
    val tag: String,
    val payload: Map<String, String> = emptyMap(),
    val timeMillis: Long = System.currentTimeMillis(),
) : Serializable {

    companion object {
        /**
         * Fixed so that serialized items stay readable; changing it makes older serialized data
         * fail to deserialize.
         */
        private const val serialVersionUID: Long = 20260723L

        fun create(
            key: String,
            tag: String,
            payload: Map<String, String> = emptyMap(),
            timeMillis: Long = System.currentTimeMillis()
        ): ContentActionItem {
            // Only create() rejects a blank key, by throwing IllegalArgumentException; the
            // constructor accepts any id.
            require(key.isNotBlank()) { "ContentActionItem key must not be blank" }
            return ContentActionItem(key, tag, payload, timeMillis)
        }
    }
}
