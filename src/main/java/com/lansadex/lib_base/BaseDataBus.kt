package com.lansadex.lib_base

/**
 * Hands objects (an adapter, say) from the screen that starts another to the started one, by key.
 */
object BaseDataBus {
    val mutableMap = mutableMapOf<String, Any?>()
}
