package com.valmerix.Course.callbacks

/** Receives the comment of a rating sheet. */
interface RatingCallback {
    fun submitFeedback(comment: String)
}
