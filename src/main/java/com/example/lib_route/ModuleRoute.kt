/*
 * Holds ARouter path constants and two helpers. One navigates to a path with typed extras added
 * from key/value pair lists, and the other checks whether a path resolves to a registered route.
 */
package com.example.lib_route

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter

import java.io.Serializable

object ModuleRoute {
    const val HOME_PAGE_LIST_260707 = "/HOME_PAGE/route/list_260707"
    const val CHONG_WU_XUN_LIAN_LIST_260706 = "/chong_wu_xun_lian/route/list_260706"
    const val CHONG_WU_XUN_LIAN_DETAIL_260706 = "/chong_wu_xun_lian/route/detail_260706"

    /**
     * 跳转路由示例：
     * ModuleRoute.start(
     *     ModuleRoute.HOME_PAGE_LIST_260707,
     *     listOf("booleanKey" to true),
     *     listOf("intKey" to 1),
     *     listOf("stringKey" to "value"),
     *     listOf("stringListKey" to listOf("a", "b")),
     *     listOf("serializableKey" to SerializableObj())
     * )
     */
    fun start(
        route: String,
        bool: List<Pair<String, Boolean>>? = null,
        list: List<Pair<String, Int>>? = null,
        string: List<Pair<String, String>>? = null,
        stringList: List<Pair<String, List<String>>>? = null,
        serializable: List<Pair<String, Serializable>>? = null
    ) {
        // Builds the postcard first and adds all extras before navigating. A null list adds
        // nothing, and a repeated key is applied again in list order.
        val post = ARouter.getInstance().build(route)
        bool?.forEach { (k, v) -> post.withBoolean(k, v) }
        list?.forEach { (k, v) -> post.withInt(k, v) }
        string?.forEach { (k, v) -> post.withString(k, v) }
        // The string lists are copied into ArrayList because withStringArrayList takes an
        // ArrayList.
        stringList?.forEach { (k, v) -> post.withStringArrayList(k, ArrayList(v)) }
        serializable?.forEach { (k, v) -> post.withSerializable(k, v) }
        // Called without a Context, so ARouter chooses how to start the target.
        post.navigation()
    }

    fun hasRoute(path: String): Boolean {
        return try {
            val postcard = ARouter.getInstance().build(path)
            // Resolving the postcard throws when the path cannot be resolved. The catch turns any
            // exception into false, and nothing is navigated.
            LogisticsCenter.completion(postcard)
            true
        } catch (e: Exception) {
            false
        }
    }
}
