/*
 * Names the two action kinds, each kept under its own storage key.
 */
package com.lansadex.lib_base.contentaction

enum class ContentActionType {
    LIKE,
    FAVORITE
}
