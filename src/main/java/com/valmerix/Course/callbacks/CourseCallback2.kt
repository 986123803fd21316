package com.valmerix.Course.callbacks

/** Receives the text a user typed in the course rating dialog. */
interface CourseCallback2 {
    fun onMessage(msg: String) {}

    fun onProgressMessage(msg: String) {}
}
