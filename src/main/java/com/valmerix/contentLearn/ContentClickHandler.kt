/*
 * Handles three kinds of taps on the doc viewer, chosen by action. Action 0 toggles the header
 * motion layout between its base state and its end state. Action 1 opens the content's share link.
 * Any other value forwards the tap to the share-with-friends view.
 */
package com.valmerix.contentLearn

import com.valmerix.util.CommonUtil
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.valmerix.R

class ContentClickHandler(private val activity: DocViewerActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                Log.e(activity.logTag, "click_${activity.motionLayout?.getCurrentState()}")
                // Any state other than basecontent goes to transitionToStart. The scroll view
                // resets to the top in both directions, so the content is shown from its beginning
                // after the toggle.
                if (activity.motionLayout?.getCurrentState() == R.id.basecontent) {
                    activity.motionLayout?.transitionToEnd()
                    activity.docBinding?.scrollView?.scrollTo(0, 0)
                } else {
                    activity.motionLayout?.transitionToStart()
                    activity.docBinding?.scrollView?.scrollTo(0, 0)
                }
            }
            1 -> {
                val contentDetails = activity.mContVModel.contentDetails.value
                // Nothing opens when the view model's share link is null or empty.
                if (!TextUtils.isEmpty(contentDetails?.shareLink)) {
                    CommonUtil.openLink(
                        activity,
                        getContentDetails(activity)?.shareLink
                    )
                }
            }
            else -> {
                // Reuses the click listener already on the share-with-friends view, so both entry
                // points behave the same way.
                activity.docBinding?.llShareWithFriends?.callOnClick()
            }
        }
    }
}
