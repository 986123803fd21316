package com.valmerix.activity

/**
 * Posted with a delay while a video plays: when it runs, the content screen shows its rating
 * dialog (kind 0), unless the screen has gone away meanwhile.
 */
class RatingDialogRunnable(private val activity: ContentDisplayActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (activity.isFinishing || activity.isDestroyed) return
        ContentDisplayActivity.showRatingDialog(activity)
    }
}
