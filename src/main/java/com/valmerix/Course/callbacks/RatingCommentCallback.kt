package com.valmerix.Course.callbacks

/** Receives the text a user typed in the course rating dialog. */
interface RatingCommentCallback {
    fun onMessage(msg: String) {}

    fun onProgressMessage(msg: String) {}
}
