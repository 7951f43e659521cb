package com.lansadex.lib_base.utils.d260326

import android.Manifest
import android.os.Build
import android.os.Environment
import java.io.File

object FileManager {

    /**
     * The folder subDir inside the shared public folder of this type (e.g.
     * Environment.DIRECTORY_DOCUMENTS), made if missing.
     */
    @Suppress("DEPRECATION")
    fun getExternalPublicDir(type: String, subDir: String): File =
        File(Environment.getExternalStoragePublicDirectory(type), subDir).apply { mkdirs() }

    /**
     * The permissions that reading this media type needs: the per-type media permission from
     * Android 13, READ_EXTERNAL_STORAGE before.
     */
    fun getReadPermission(type: MediaType): List<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when (type) {
                MediaType.IMAGE -> listOf(Manifest.permission.READ_MEDIA_IMAGES)
                MediaType.VIDEO -> listOf(Manifest.permission.READ_MEDIA_VIDEO)
            }
        } else listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
}
