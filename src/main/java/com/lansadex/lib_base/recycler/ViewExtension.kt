/*
 * Small helpers beside RouteExtension: dp to px, screen size, margins and visibility, and the text
 * decrypt helper, which decodes NOTHING (see its comment).
 */
package com.lansadex.lib_base.recycler

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

/** The key the app's texts are read with when the caller gives none. */
const val DEFAULT_DECRYPT_KEY = ""

/**
 * Decodes NOTHING: the key is not used and the text is returned as given, as with an empty key.
 */
@Suppress("UNUSED_PARAMETER")
fun String.decrypt(key: String = DEFAULT_DECRYPT_KEY): String = this

fun Int.getDp(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun Float.getDp(): Float = this * Resources.getSystem().displayMetrics.density

@JvmName("dpToPx")
fun getDp(value: Int): Int = value.getDp()

fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

fun screenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

/**
 * Sets the four margins in px; a view whose layout params carry no margins is left as it is.
 */
fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(left, top, right, bottom)
    layoutParams = params
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}
