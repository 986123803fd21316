package com.valmerix.util

import androidx.appcompat.app.AppCompatDialog

/** The dialog a home screen shows over its content; the device-restriction check closes it before logging out. */
object DialogUtil {
    @JvmField
    var dialog: AppCompatDialog? = null
}
