/*
 * Performs the activity's network check: after an 800 ms pause it shows or hides the retry control
 * on the main thread, then sets networkCheckDone so later runs return at once.
 */
package com.valmerix.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class NetworkRetryTask(private val activity: ContentDisplayActivity) {

    suspend fun run() {
        if (activity.networkCheckDone) return
        delay(800)
        if (activity.shouldShowRetry()) {
            withContext(Dispatchers.Main) {
                ShowRetryTask(activity).run()
            }
        } else {
            withContext(Dispatchers.Main) {
                HideRetryTask(activity).run()
            }
        }
        activity.networkCheckDone = true
    }
}
