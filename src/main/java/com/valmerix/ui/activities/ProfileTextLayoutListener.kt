/*
 * Decides, on a global layout pass, whether the profile's about text needs a see-more control. The
 * activity's isActive flag gates the work: only the first pass after the flag is set does
 * anything. Later passes do nothing until the activity sets the flag again.
 */
package com.valmerix.ui.activities

import com.valmerix.util.ViewVisibility
import android.animation.ObjectAnimator
import android.util.Log
import android.view.ViewTreeObserver

class ProfileTextLayoutListener(private val activity: NewCompProfileActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Runs once after the about text is laid out; shows "see more" only for texts longer than three lines
        if (activity.isActive) {
            // Clearing the flag first stops the next layout pass from checking again. After the
            // clamp below, lineCount would read 3 and the else branch would hide see-more.
            activity.isActive = false
            Log.d(
                "NewCompProfileActivity",
                "setProfileData: ....$" + activity.binding.tvAbout.lineCount
            )
            if (activity.binding.tvAbout.lineCount > 3) {
                ViewVisibility.visible(activity.binding.tvSeeMore)
                Log.d("NewCompProfileActivity", "onGlobalLayout: ,,,,,>3")
                // A zero-duration animation of maxLines clamps the text to three lines at once.
                // The full line count was read before this clamp.
                ObjectAnimator.ofInt(activity.binding.tvAbout, "maxLines", 3).setDuration(0L).start()
            } else {
                ViewVisibility.gone(activity.binding.tvSeeMore)
                Log.d("NewCompProfileActivity", "onGlobalLayout: ----else")
            }
        }
    }
}
