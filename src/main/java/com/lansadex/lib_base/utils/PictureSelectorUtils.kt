/*
 * Adapts the picture selector's permission hooks to this app's permission layer. Both the request
 * and the check first pass the selector's array through
 * MediaReadPermissions.forPictureSelectorIntercept with the captured select type. A camera-only
 * array therefore stays camera-only, and any other array becomes the media-read group for that
 * type. The request path reports the outcome through the selector's callback.
 */
package com.lansadex.lib_base.utils

import androidx.fragment.app.Fragment
import com.lansadex.lib_base.utils.permission.MediaReadPermissions
import com.lansadex.lib_permission.PermissionBuilder
import com.lansadex.lib_permission.XXPermission
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener

// 根据选择类型创建权限拦截监听
internal fun createPictureSelectorPermissionsInterceptListener(
    selectType: PictureSelectorUtils.SelectType
): OnPermissionsInterceptListener {
    // Each listener captures selectType, so one instance always builds groups for a single kind of
    // media.
    return object : OnPermissionsInterceptListener {
        override fun requestPermission(
            fragment: Fragment,
            permissionArray: Array<out String>,
            call: OnRequestPermissionListener
        ) {
            // 构建权限组
            val permissionGroup = MediaReadPermissions.forPictureSelectorIntercept(
                permissionArray,
                selectType
            )
            // The callbacks hand back the selector's original permissionArray, not the rebuilt
            // group, so the selector receives the array it asked for.
            PermissionBuilder(permissionGroup)
                .onGranted {
                    call.onCall(permissionArray, true)
                }
                .onDenied {
                    call.onCall(permissionArray, false)
                }
                .build(fragment)
        }

        override fun hasPermissions(
            fragment: Fragment,
            permissionArray: Array<out String>
        ): Boolean {
            // 根据传入的权限构建权限组
            val permissionGroup = MediaReadPermissions.forPictureSelectorIntercept(
                permissionArray,
                selectType
            )
            return XXPermission.isGranted(fragment, permissionGroup)
        }
    }
}

object PictureSelectorUtils {
    /** What the picture selector lists. */
    enum class SelectType { Image, Video, All }
}
