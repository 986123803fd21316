/*
 * Turns a click into one of three actions picked by kind, casting target to the type that action
 * needs. A target of the wrong type throws ClassCastException only when the view is clicked.
 */
package com.valmerix.Course.ui

import android.app.Activity
import android.view.View
import com.valmerix.Course.CourseViewModeln
import com.valmerix.util.RatingUtils
import com.valmerix.viewPagerLooping.BannerPagerAdapter

class ActionClickListener(
    private val target: Any,
    private val position: Int,
    private val kind: Int,
) : View.OnClickListener {

    /**
     * Activity form: kind 1 with position 3, so a click shows the feedback sheet with position 3.
     */
    constructor(target: Activity) : this(target, 3, 1)

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val viewModel = target as CourseViewModeln
                viewModel.clickCallback.onActionItemClick(position, -1, "Attempt_Incorrect")
            }
            1 -> {
                val activity = target as Activity
                val authToken = RatingUtils.authToken
                RatingUtils.showFeedbackBottomSheet(activity, position)
                // The !! throws if the sheet dialog is still null at this point.
                RatingUtils.bottomSheetDialog!!.dismiss()
            }
            else -> {
                val adapter = target as BannerPagerAdapter
                val listener = adapter.mListener
                listener.onBannerClick(position, view!!)
            }
        }
    }
}
