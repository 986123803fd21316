package com.valmerix.fragment

/**
 * The study group's delayed refresh: reloads the discussion history from its first page while the
 * screen is still attached.
 */
class ForumHistoryReload(private val fragment: RecentDiscussionFragment) : Runnable {
    override fun run() {
        if (fragment.isAdded) {
            fragment.loadHistory(1)
        }
    }
}
