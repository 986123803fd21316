package com.valmerix.activity

/**
 * Hands newly loaded questions of a dynamic test to the test screen's pager, on the UI thread
 * (QuestionUpdateRunnable does the work).
 */
class QuestionUpdater(val activity: TestActivity) {
    fun update() {
        activity.runOnUiThread(QuestionUpdateRunnable(this))
    }
}
