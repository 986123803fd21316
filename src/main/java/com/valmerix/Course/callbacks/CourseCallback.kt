package com.valmerix.Course.callbacks

/** Click callback of the course screens' earn-certificate dialog. */
interface CourseCallback {
    fun onUpgradeClick()
}
