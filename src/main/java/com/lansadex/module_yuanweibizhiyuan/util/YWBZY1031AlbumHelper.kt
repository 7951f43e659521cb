/*
 * Wraps image picking in a permission check: both pickImages overloads feed requestAndPick, which
 * asks PermissionBuilder for the image read permission, and once it is granted openAlbum launches
 * AlbumPicker in single or multi mode. deliver then passes a non-empty result to the caller's
 * callback. Each stage returns early if the activity is finishing, and the callback is never
 * invoked with an empty list.
 */
package com.lansadex.module_yuanweibizhiyuan.util

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.lansadex.lib_base.utils.AlbumPicker
import com.lansadex.lib_base.utils.AlbumType
import com.lansadex.lib_base.utils.d260326.FileManager
import com.lansadex.lib_base.utils.d260326.MediaType
import com.lansadex.lib_permission.PermissionBuilder

/**
 * 统一「选择 → 导入」相册图片流程：
 * 1. 先用 PermissionBuilder 走统一授权；
 * 2. 授权通过后用 AlbumPicker 打开系统相册单/多选。
 */
object YWBZY1031AlbumHelper {

    fun pickImages(
        fragment: Fragment,
        minCount: Int = 1,
        maxCount: Int = 1,
        onPicked: (List<Uri>) -> Unit
    ) {
        // If the fragment is not attached to an activity, nothing happens: no prompt, no toast and
        // no callback.
        val activity = fragment.activity ?: return
        requestAndPick(activity, fragment, minCount, maxCount, onPicked)
    }

    fun pickImages(
        activity: Activity,
        minCount: Int = 1,
        maxCount: Int = 1,
        onPicked: (List<Uri>) -> Unit
    ) {
        requestAndPick(activity, null, minCount, maxCount, onPicked)
    }

    private fun requestAndPick(
        activity: Activity,
        fragment: Fragment?,
        minCount: Int,
        maxCount: Int,
        onPicked: (List<Uri>) -> Unit
    ) {
        if (activity.isFinishing) return
        val permission = FileManager.getReadPermission(MediaType.IMAGE)
        val builder = PermissionBuilder(permission)
            .setMessage("需要相册权限以导入图片制作壁纸", "去开启")
            .onGranted {
                // The grant can arrive after the user leaves the settings or dialog, so the
                // activity is checked again before launching the picker.
                if (activity.isFinishing) return@onGranted
                openAlbum(activity, minCount, maxCount, onPicked)
            }
            .onDenied {
                ToastUtils.showShort("未授权相册权限")
            }
        try {
            // When a fragment is given, the permission request is built on it rather than on the
            // activity.
            if (fragment != null) builder.build(fragment) else builder.build(activity)
        } catch (t: Throwable) {
            // PermissionBuilder 失败时跳过权限直接打开相册
            openAlbum(activity, minCount, maxCount, onPicked)
        }
    }

    private fun openAlbum(activity: Activity, minCount: Int, maxCount: Int, onPicked: (List<Uri>) -> Unit) {
        // The counts are normalised first, e.g. minCount 0 with maxCount 3 becomes 1..3 and uses
        // multi-select, while maxCount 0 or 1 becomes max 1 and uses the single-pick call.
        val min = minCount.coerceAtLeast(1)
        val max = maxCount.coerceAtLeast(min)
        try {
            if (max <= 1) {
                AlbumPicker.start(activity, AlbumType.Image, false) { list ->
                    deliver(activity, onPicked, list)
                }
            } else {
                AlbumPicker.start(activity, AlbumType.Image, min, max, ArrayList()) { list ->
                    deliver(activity, onPicked, list)
                }
            }
        } catch (t: Throwable) {
            ToastUtils.showShort("无法打开相册，请稍后重试")
        }
    }

    private fun deliver(activity: Activity, onPicked: (List<Uri>) -> Unit, list: List<Uri>) {
        // The picker result can come back after the activity started finishing; in that case it is
        // dropped silently.
        if (activity.isFinishing) return
        if (list.isNullOrEmpty()) {
            ToastUtils.showShort("未选择图片")
        } else {
            onPicked(list)
        }
    }
}
