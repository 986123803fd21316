/*
 * Shows the retry-video play control on the given ContentDisplayActivity when run.
 */
package com.valmerix.activity

class ShowRetryTask(private val activity: ContentDisplayActivity) {

    fun run() {
        activity.showRetryVideoPlay()
    }
}
