package com.valmerix.util

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks for the permission to read the user's pictures, with the permission set of the device's
 * API level; the screens answer request code [REQUEST_CODE] in onRequestPermissionsResult.
 */
class PermissionHelper(@JvmField val activity: Activity) {

    private fun permissions(): Array<String> = when {
        Build.VERSION.SDK_INT >= 34 -> PERMISSION_API_34
        Build.VERSION.SDK_INT >= 33 -> PERMISSION_API_33
        else -> PERMISSION_LEGACY
    }

    /** True when the pictures can be read (on API 34 a partial "selected photos" grant counts). */
    fun hasPermissions(): Boolean =
        permissions().any { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }

    fun hasPermission(): Boolean = hasPermissions()

    fun check(): Boolean = hasPermissions()

    /** Asks for the permissions; [mode] tells which picker the screen opens once they are granted. */
    fun request(mode: Int) {
        ActivityCompat.requestPermissions(activity, permissions(), REQUEST_CODE)
    }

    fun requestPermission(mode: Int) = request(mode)

    companion object {
        const val REQUEST_CODE = 1900

        @JvmField
        val PERMISSION_API_34 = arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)

        @JvmField
        val PERMISSION_API_33 = arrayOf(Manifest.permission.READ_MEDIA_IMAGES)

        @JvmField
        val PERMISSION_LEGACY = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
}
