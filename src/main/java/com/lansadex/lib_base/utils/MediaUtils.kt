package com.lansadex.lib_base.utils

object MediaUtils {
    /**
     * A chosen media file: uriPath as the selector gives it (a content:// Uri, or a path),
     * realPath its file path, or "" when unknown.
     */
    data class MediaFile(val uriPath: String, val realPath: String)
}
