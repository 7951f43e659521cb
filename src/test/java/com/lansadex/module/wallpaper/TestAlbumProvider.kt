/*
 * insert adds a temporary file and answers with the uri plus that file's 1-based position as id,
 * which openFile turns back into a list index. Tests read files to see the bytes the app wrote;
 * update and delete report one row and query and getType answer nothing.
 */
package com.lansadex.module.wallpaper

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File

/**
 * Test-only album: Robolectric has no MediaStore provider, so the app's inserts into
 * content://media land here, one temporary file per row.
 */
class TestAlbumProvider : ContentProvider() {
    /**
     * Synchronized so that inserts made off the main thread and reads by the test do not race.
     */
    val files: MutableList<File> = java.util.Collections.synchronizedList(mutableListOf())

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        files += File.createTempFile("album", null).apply { deleteOnExit() }
        // Ids start at 1: the first insert returns id 1, read back as files[0].
        return ContentUris.withAppendedId(uri, files.size.toLong())
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(files[ContentUris.parseId(uri).toInt() - 1], ParcelFileDescriptor.parseMode(mode))

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 1
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 1
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?) = null
    override fun getType(uri: Uri): String? = null
}
