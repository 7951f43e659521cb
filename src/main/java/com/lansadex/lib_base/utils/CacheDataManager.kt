package com.lansadex.lib_base.utils

import android.content.Context
import java.io.File
import java.util.Locale

/**
 * The app's cache: the internal and external cache folders, measured together and cleared
 * together (the folders themselves stay).
 */
object CacheDataManager {

    /** The total size as text, e.g. "0B", "12.50KB", "3.20MB". */
    fun getTotalCacheSize(context: Context): Result<String> = runCatching {
        formatSize(cacheDirs(context).sumOf { sizeOf(it) })
    }

    fun clearAllCache(context: Context) {
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    private fun cacheDirs(context: Context): List<File> =
        listOfNotNull(context.cacheDir, context.externalCacheDir)

    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()

    private fun formatSize(size: Long): String {
        if (size < 1024) return "${size}B"
        var value = size / 1024.0
        for (unit in listOf("KB", "MB", "GB")) {
            if (value < 1024 || unit == "GB") return String.format(Locale.US, "%.2f%s", value, unit)
            value /= 1024
        }
        return "${size}B"
    }
}
