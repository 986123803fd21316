package com.valmerix.activity

/** What a result screen does when the score is the maximum. */
interface FullMarksHandler {
    fun onFullMarks()
}
