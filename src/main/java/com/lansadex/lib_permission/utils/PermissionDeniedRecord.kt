/*
 * Persists permission denials in the default MMKV store in two forms: a ", "-joined set of every
 * denied name under one key, and a per-permission integer counter under a prefixed key.
 * recordDenial updates both forms, hasDeniedAtLeast reads only the counters, and clearUserDenied
 * removes both for the given names.
 */
package com.lansadex.lib_permission.utils

import com.tencent.mmkv.MMKV

/**
 * 统一记录权限拒绝次数（所有权限共用一张表）
 *
 * 提供权限拒绝记录、查询和清理功能：
 * - 记录用户拒绝的权限（仅记录，不判定永久拒绝）
 * - 记录每个权限被拒绝的次数
 * - 查询权限拒绝次数是否达到阈值
 * - 清除权限的拒绝记录
 */
object PermissionDeniedRecord {

    private const val KEY = "PERMISSION_USER_DENIED"
    private const val COUNT_KEY_PREFIX = "PERMISSION_DENY_COUNT_"
    private val mmkv by lazy { MMKV.defaultMMKV() }

    /**
     * 记录用户拒绝的权限（仅记录拒绝，不判定“永久”）
     */
    fun recordDenial(permissions: List<String>) {
        if (permissions.isEmpty()) return

        // Loading the stored names into a set keeps each name once, so a repeated denial grows
        // only its counter and not the joined list.
        val oldUserDenied = mmkv.decodeString(KEY)?.split(", ")?.toMutableSet() ?: mutableSetOf()
        oldUserDenied.addAll(permissions)
        mmkv.encode(KEY, oldUserDenied.joinToString(", "))

        permissions.forEach { perm ->
            val key = COUNT_KEY_PREFIX + perm
            // A missing counter reads as 0, so the first denial stores 1.
            val count = mmkv.decodeInt(key, 0) + 1
            mmkv.encode(key, count)
        }
    }

    /**
     * 判断 permissions 中是否**至少一个**拒绝次数 ≥ times
     * @param permissions 需要检查的权限列表
     * @param times 拒绝次数阈值
     * @return 如果任一权限的拒绝次数达到或超过阈值则返回 true，否则返回 false
     */
    fun hasDeniedAtLeast(permissions: List<String>, times: Int): Boolean {
        // A threshold of zero or less returns false instead of matching every permission.
        if (permissions.isEmpty() || times <= 0) return false
        return permissions.any { perm ->
            mmkv.decodeInt(COUNT_KEY_PREFIX + perm, 0) >= times
        }
    }

    /**
     * 清除对应权限的拒绝记录
     * @param permissions 需要清除记录的权限列表
     */
    fun clearUserDenied(permissions: List<String>) {
        if (permissions.isEmpty()) return

        permissions.forEach { perm ->
            mmkv.removeValueForKey(COUNT_KEY_PREFIX + perm)
        }

        mmkv.decodeString(KEY)?.let {
            val set = it.split(", ").toMutableSet()
            set.removeAll(permissions.toSet())
            if (set.isEmpty()) mmkv.removeValueForKey(KEY)
            else mmkv.encode(KEY, set.joinToString(", "))
        }
    }
}
