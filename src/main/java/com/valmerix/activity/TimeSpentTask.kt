/*
 * Counts one save call on the activity, then saves the given time spent.
 */
package com.valmerix.activity

class TimeSpentTask(val activity: ContentDisplayActivity, val timeSpent: Long) : Runnable {
    override fun run() {
        activity.timeCallCount++
        activity.apiCallToSaveTimeSpent(timeSpent)
    }
}
