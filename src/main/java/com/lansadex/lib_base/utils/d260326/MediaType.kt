package com.lansadex.lib_base.utils.d260326

/** A kind of media the app reads from shared storage. */
enum class MediaType { IMAGE, VIDEO }
