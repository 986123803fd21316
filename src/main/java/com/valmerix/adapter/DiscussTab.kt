package com.valmerix.adapter

import android.app.Activity

/**
 * The discuss tab as its join-a-class menu (JoinClassMenuItemListener, DiscussSubmitClickListener)
 * sees it: the tab's list adapter, whose activity hosts the join dialog and opens the link.
 */
class DiscussTab(val adapter: Host) {
    /** The tab's adapter: the activity it was built with. */
    interface Host {
        val activity: Activity
    }
}
