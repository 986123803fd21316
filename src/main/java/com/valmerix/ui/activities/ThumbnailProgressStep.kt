package com.valmerix.ui.activities

import com.valmerix.customViews.ProgressDialogHelper

/**
 * The profile picture's second progress step, posted after "Resizing Picture": shows "Creating
 * Thumbnail" on the edit-profile screen.
 */
class ThumbnailProgressStep(private val activity: EditProfileActivityKot) : Runnable {
    override fun run() {
        ProgressDialogHelper.showProgress(activity, "Creating Thumbnail")
    }
}
