/*
 * Keeps the permissions marked as never-ask as one string under a single key in the default MMKV
 * store, joined with ", " and split back on the same separator. The add overloads merge names into
 * that set, while the isNeverAsk overloads, hasUserDeniedBefore and getMissingPermissions only
 * read it. clear removes names and deletes the key once none remain.
 */
package com.lansadex.lib_permission.utils

import com.tencent.mmkv.MMKV

object PermissionNeverAskUtils {

    private const val KEY = "PERMISSION_NEVER_ASK"
    private val mmkv by lazy { MMKV.defaultMMKV() }

    fun add(permission: String) {
        val oldPermissions = mmkv.decodeString(KEY)
        if (oldPermissions == null) {
            mmkv.encode(KEY, permission)
            return
        }

        val newPermissions = oldPermissions.split(", ").toMutableSet()
        newPermissions.add(permission)
        // joinToString() with no argument uses ", " as its separator, which matches the split in
        // every reader.
        mmkv.encode(KEY, newPermissions.joinToString())
    }

    fun add(permission: List<String>) {
        val oldPermissions = mmkv.decodeString(KEY)
        if (oldPermissions == null) {
            // The first write stores the list as given, so any duplicates in it stay until a later
            // add rebuilds the string from a set.
            mmkv.encode(KEY, permission.joinToString())
            return
        }

        val newPermissions = oldPermissions.split(", ").toMutableSet()
        newPermissions.addAll(permission)
        mmkv.encode(KEY, newPermissions.joinToString())
    }

    fun isNeverAsk(permission: String): Boolean {
        val permissions = mmkv.decodeString(KEY) ?: return false
        val list = permissions.split(", ")
        return list.contains(permission)
    }

    /**
     * 当且仅当 [permission] 中的所有权限都被永久拒绝时，将返回 true。
     */
    fun isNeverAsk(permission: List<String>): Boolean {
        if (permission.isEmpty()) return false

        // An empty stored value is treated like a missing key, so the check returns false.
        val list = mmkv.decodeString(KEY, "").let {
            if (it.isNullOrEmpty()) null else it.split(", ")
        } ?: return false

        // This uses all, unlike hasUserDeniedBefore's any: with [A, B] stored, the input [A, C]
        // gives false here and true there.
        return permission.all { list.contains(it) }
    }

    /**
     * 检查权限列表中是否有任何一个曾被用户永久拒绝
     * 这是一个更宽松的检查
     */
    fun hasUserDeniedBefore(permissions: List<String>): Boolean {
        if (permissions.isEmpty()) return false

        val deniedSet = mmkv.decodeString(KEY)?.split(", ") ?: return false

        // 只要有一个权限被拒绝就返回 true
        return permissions.any { it in deniedSet }
    }

    /**
     * 仅清除 [permissions] 中列出的那些项
     */
    fun clear(permissions: List<String>) {
        if (permissions.isEmpty()) return

        val oldPermissions = mmkv.decodeString(KEY) ?: return
        val newPermissions = oldPermissions.split(", ").toMutableSet()
        newPermissions.removeAll(permissions.toSet())

        if (newPermissions.isEmpty()) {
            mmkv.removeValueForKey(KEY)
        } else {
            mmkv.encode(KEY, newPermissions.joinToString())
        }
    }

    /**
     * 返回 [permission] 中 **尚未** 被永久拒绝的子列表
     */
    fun getMissingPermissions(permission: List<String>): List<String> {
        val list = mmkv.decodeString(KEY, "").let {
            // With nothing stored, the input list is returned unchanged; this return exits the
            // whole function from inside let.
            if (it.isNullOrEmpty()) return permission
            else it.split(", ")
        }
        return permission.filter { it !in list }
    }
}
