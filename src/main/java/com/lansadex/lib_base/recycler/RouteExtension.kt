/*
 * Extension helpers that build an explicit Intent for a target class and start it from a Context
 * or Fragment, plus two launchers that open this package's store listing or its system app-details
 * page.
 */
package com.lansadex.lib_base.recycler

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils

/**
 * The lambda is given a fresh empty Intent, and only the extras it puts there are copied onto the
 * launch Intent, so any action, flags or data it sets are dropped.
 */
fun Context.goActivity(cls: Class<*>, extrasIntent: (Intent.() -> Unit)? = null) {
    val intent = Intent(this, cls)
    extrasIntent?.let { intent.putExtras(Intent().apply(it)) }
    startActivity(intent)
}

fun Fragment.goActivity(cls: Class<*>, extrasIntent: (Intent.() -> Unit)? = null) {
    val intent = Intent(requireContext(), cls)
    extrasIntent?.let { intent.putExtras(Intent().apply(it)) }
    requireContext().startActivity(intent)
}

/**
 * Unlike goActivity, the lambda runs on the launch Intent itself, so flags, data and extras it
 * sets all take effect.
 */
fun Context.goActivity2(cls: Class<*>, extrasIntent: (Intent.() -> Unit)? = null) {
    val intent = Intent(this, cls)
    extrasIntent?.invoke(intent)
    startActivity(intent)

}

fun Fragment.goActivity2(cls: Class<*>, extrasIntent: (Intent.() -> Unit)? = null) {
    val intent = Intent(requireContext(), cls)
    extrasIntent?.invoke(intent)
    requireContext().startActivity(intent)
}

fun Context.actionToAppMarket() {
    try {
        val uri: Uri = "market://details?id=$packageName".toUri()
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        this.startActivity(intent)
    } catch (_: Throwable) {
        ToastUtils.showShort("您的手机未安装应用市场！")
    }
}

fun Context.actionToApplicationDetailSetting() {
    try {
        val intent = Intent()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.fromParts("package", packageName, null)
        // Any failure here is caught with no message to the user.
        this.startActivity(intent)
    } catch (_: Throwable) {
    }
}
