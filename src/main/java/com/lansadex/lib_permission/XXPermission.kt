package com.lansadex.lib_permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Permission checks over the framework's API.
 */
object XXPermission {

    /** True when every permission of the list is granted (and so for an empty list). */
    fun isGranted(context: Context, permissions: List<String>): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    fun isGranted(fragment: Fragment, permissions: List<String>): Boolean =
        isGranted(fragment.requireContext(), permissions)
}
