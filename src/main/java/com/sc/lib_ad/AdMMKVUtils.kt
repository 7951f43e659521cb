/*
 * Reads and writes Long values in the default MMKV instance, returning the given default when the
 * key is absent.
 */
package com.sc.lib_ad

import com.tencent.mmkv.MMKV

/**
 * 广告展示时间的存储（默认 MMKV）
 */
object AdMMKVUtils {
    fun get(key: String, default: Long): Long = MMKV.defaultMMKV().decodeLong(key, default)

    fun save(key: String, value: Long) {
        MMKV.defaultMMKV().encode(key, value)
    }
}
