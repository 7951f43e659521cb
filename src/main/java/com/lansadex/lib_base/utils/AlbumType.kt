package com.lansadex.lib_base.utils

/** What AlbumPicker lets the user choose. */
enum class AlbumType { Image, Video, Both }
