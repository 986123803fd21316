/*
 * Handles the attach popup menu of the activity reached through handler. The image and video items
 * lead into the attach flows, and the search item opens AttachSearchContentActivity. Only these
 * three items are reported as consumed, and any other item returns false.
 */
package com.valmerix.activity

import android.content.Intent
import android.view.MenuItem
import com.valmerix.R
import com.valmerix.util.PhoneNumberPopup
import com.sothree.slidinguppanel.SlidingUpPanelLayout

class OptionsMenuItemListener
    (val handler: OptionsMenuHandler) : androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_image) {
            val userProfile = handler.activity.userCache.getUserProfile()
            // A null profile is not blocked. Only a loaded profile with isVerified false gets the
            // phone-verification popup instead of the image picker.
            if (userProfile != null && !userProfile.isVerified) {
                PhoneNumberPopup.showPhoneVerificationPopup(
                    handler.activity,
                    "Only verified users can post questions/answers, please verify your phone number for the same."
                )
            } else {
                handler.activity.openImagePicker()
            }
            return true
        } else if (item.itemId == R.id.action_video) {
            handler.activity.answerPanel!!.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN)
            // The answer panel is hidden first, and VideoPanelRunnable is posted to run 350 ms
            // later on the panel's message queue.
            handler.activity.answerPanel!!.postDelayed(VideoPanelRunnable(this), 350L)
            return true
        } else if (item.itemId == R.id.action_search) {
            handler.activity.startActivity(
                Intent(
                    handler.activity,
                    AttachSearchContentActivity::class.java
                )
            )
            return true
        } else {
            return false
        }
    }
}
