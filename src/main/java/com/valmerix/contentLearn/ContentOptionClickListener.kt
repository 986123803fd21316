/*
 * Handles two doc viewer taps. Action 0 forwards the tap to the audio button and closes the menu
 * popup. Any other value hides the rating layout, records that the prompt was shown, and requests
 * a share link.
 */
package com.valmerix.contentLearn

import android.view.View
import com.valmerix.util.CommonUtil

class ContentOptionClickListener(
    private val activity: DocViewerActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.toolbarBinding?.fabAudioButton?.callOnClick()
                // filterPopup is assigned by the menu listener before this entry can be tapped, so
                // it is available to dismiss here.
                activity.filterPopup.dismiss()
            }
            else -> {
               activity.docBinding?.feedbackBinding!!.ratingHolder.ratingLayout.visibility = View.GONE
                CommonUtil.updateRatingPromptShown(activity, activity.mContVModel.defaultPreferences)
                activity.requestShareLink(0,49)

            }
        }
    }

}
