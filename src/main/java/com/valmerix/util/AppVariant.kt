package com.valmerix.util

/** Which app this build is: the main Valmerix app (white-label builds answer false). */
object AppVariant {
    @JvmStatic
    fun isMainApp(): Boolean = true
}
