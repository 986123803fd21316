package com.valmerix.ui.activities

import android.Manifest

/**
 * The permissions the profile-photo picker asks for.
 */
object GlobalCP {
    const val CAMERA = Manifest.permission.CAMERA
    const val STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE
    const val READ_MEDIA_IMAGES = Manifest.permission.READ_MEDIA_IMAGES
}
