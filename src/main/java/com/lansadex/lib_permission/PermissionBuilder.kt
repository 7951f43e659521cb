package com.lansadex.lib_permission

import android.app.Activity
import android.view.Gravity
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.util.TextInfo
import com.lansadex.lib_base.recycler.actionToApplicationDetailSetting
import com.lansadex.lib_permission.utils.PermissionDeniedRecord
import com.lansadex.lib_permission.utils.PermissionNeverAskUtils
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks for a group of permissions over androidx's permission request and reports once: onGranted
 * when every one is granted, onDenied otherwise.
 *
 * - All granted already: onGranted at once, and earlier denial records are cleared.
 * - All of them denied for good before (PermissionNeverAskUtils): no system request can be shown,
 *   so the message set by setMessage is shown with its button leading to the app's settings page,
 *   and onDenied is called.
 * - Otherwise the system request is shown. Denials are recorded (PermissionDeniedRecord); a denied
 *   permission the system will no longer ask for is recorded as never-ask.
 */
class PermissionBuilder(private val permissions: List<String>) {

    private var message: String? = null
    private var button: String = "去设置"
    private var onGranted: (() -> Unit)? = null
    private var onDenied: (() -> Unit)? = null

    /** The explanation shown when the permissions can only be granted in the settings. */
    fun setMessage(message: String, button: String) = apply {
        this.message = message
        this.button = button
    }

    fun onGranted(block: () -> Unit) = apply { onGranted = block }

    fun onDenied(block: () -> Unit) = apply { onDenied = block }

    fun build(fragment: Fragment) = build(fragment.requireActivity())

    fun build(activity: Activity) {
        if (XXPermission.isGranted(activity, permissions)) {
            granted()
            return
        }
        if (PermissionNeverAskUtils.isNeverAsk(permissions)) {
            showSettingsMessage(activity)
            onDenied?.invoke()
            return
        }
        val registry = (activity as ComponentActivity).activityResultRegistry
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = registry.register(
            "lib_permission_${nextKey.incrementAndGet()}",
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            val denied = permissions.filter { result[it] != true }
            if (denied.isEmpty() && XXPermission.isGranted(activity, permissions)) {
                granted()
            } else {
                PermissionDeniedRecord.recordDenial(denied)
                denied.filter { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
                    .takeIf { it.isNotEmpty() }
                    ?.let { PermissionNeverAskUtils.add(it) }
                onDenied?.invoke()
            }
        }
        launcher.launch(permissions.toTypedArray())
    }

    private fun granted() {
        PermissionDeniedRecord.clearUserDenied(permissions)
        PermissionNeverAskUtils.clear(permissions)
        onGranted?.invoke()
    }

    private fun showSettingsMessage(activity: Activity) {
        val text = message ?: return
        MessageDialog.show("权限申请", text, button, "取消")
            .setMessageTextInfo(TextInfo().apply { gravity = Gravity.CENTER })
            .setOkButtonClickListener { _, _ ->
                activity.actionToApplicationDetailSetting()
                false
            }
    }

    private companion object {
        val nextKey = AtomicInteger()
    }
}
