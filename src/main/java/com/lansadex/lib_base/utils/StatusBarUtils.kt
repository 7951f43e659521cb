package com.lansadex.lib_base.utils

import android.annotation.SuppressLint
import android.content.Context

/**
 * Heights of the system bars, from the framework's dimensions (0 where there is none).
 */
object StatusBarUtils {
    fun getStatusBarHeight(context: Context): Int = systemDimen(context, "status_bar_height")

    fun getNavigationBarHeight(context: Context): Int = systemDimen(context, "navigation_bar_height")

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    private fun systemDimen(context: Context, name: String): Int {
        val id = context.resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
