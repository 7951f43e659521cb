/*
 * Stores and reads values by key in MMKV's default instance, choosing the encode or decode
 * overload from the runtime type of the value or of the default.
 */
package com.lansadex.lib_base.utils

import com.tencent.mmkv.MMKV

/**
 * Key-value storage over the default MMKV instance; the default value's type picks the reader.
 */
object MMKVUtils {
    /**
     * A getter, so defaultMMKV is called again on every use rather than once.
     */
    private val mmkv get() = MMKV.defaultMMKV()

    /**
     * Any other type, such as Double, is saved as its toString text.
     */
    fun save(key: String, value: Any) {
        when (value) {
            is String -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            else -> mmkv.encode(key, value.toString())
        }
    }

    /**
     * With a default of another type, or null, nothing is read and the default comes back; e.g.
     * get("k", 1.5) returns 1.5 even after save("k", 1.5).
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T = when (default) {
        is String -> mmkv.decodeString(key, default)
        is Int -> mmkv.decodeInt(key, default)
        is Long -> mmkv.decodeLong(key, default)
        is Boolean -> mmkv.decodeBool(key, default)
        is Float -> mmkv.decodeFloat(key, default)
        else -> default
    } as T
}
