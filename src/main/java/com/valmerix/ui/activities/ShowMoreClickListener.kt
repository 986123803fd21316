/*
 * Click listener on the profile screen whose behaviour depends on mode. Mode 0 switches between
 * two result-loading coroutines of NewCompProfileActivity and logs an analytics event only on the
 * flag-true branch. Other modes expand or collapse the about text. The Ref.BooleanRef is a mutable
 * box shared with the caller, so each click reads the state the previous click left.
 */
package com.valmerix.ui.activities

import android.animation.ObjectAnimator
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.valmerix.R
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.NewCompProfileBinding
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShowMoreClickListener(
    val flag: Ref.BooleanRef,
    val activity: NewCompProfileActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val profileActivity = activity
        when (mode) {
            0 -> {
                // In mode 0, a true flag loads all results. The flag flips before loading
                // starts, so the next click takes the other branch.
                if (flag.element) {
                    FirebaseAnalytics.getInstance(profileActivity).logEvent("OtherProfile_TopScore_viewmore_click", null)
                    flag.element = false
                    ProgressDialogHelper.show(profileActivity, "Loading...")
                    // Both branches launch on the main dispatcher in lifecycleScope after the
                    // progress dialog appears.
                    profileActivity.lifecycleScope.launch(Dispatchers.Main, block = profileActivity.ApplyLessResults())
                } else {
                    flag.element = true
                    ProgressDialogHelper.show(profileActivity, "Loading...")
                    profileActivity.lifecycleScope.launch(Dispatchers.Main, block = profileActivity.ApplyMoreResults())
                }
            }

            else -> {
                if (flag.element) {
                    flag.element = false
                    // Animating maxLines up to 50 over 500 ms expands the about text; text longer
                    // than 50 lines stays clipped.
                    ObjectAnimator.ofInt(
                        (profileActivity.binding as NewCompProfileBinding).tvAbout,
                        "maxLines",
                        50
                    ).setDuration(500).start()
                    (profileActivity.binding as NewCompProfileBinding).tvViewMoreDescription.setText(profileActivity.getString(R.string.view_less2))
                } else {
                    flag.element = true
                    // Collapsing animates back to 3 lines in 300 ms and restores the view-more
                    // label, so the next click expands again.
                    ObjectAnimator.ofInt(
                        (profileActivity.binding as NewCompProfileBinding).tvAbout,
                        "maxLines",
                        3
                    ).setDuration(300).start()
                    (profileActivity.binding as NewCompProfileBinding).tvViewMoreDescription.setText(profileActivity.getString(R.string.view_more))
                }
            }
        }
    }
}
