/*
 * Click listener on the profile screen that switches between two loading coroutines of
 * NewCompProfileActivity: courses when mode is 0, uploads otherwise. The Ref.BooleanRef is a
 * mutable box the caller owns, so the state persists across clicks and anyone else holding it sees
 * the change.
 */
package com.valmerix.ui.activities

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.valmerix.customViews.ProgressDialogHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExpandClickListener(
    val flag: Ref.BooleanRef,
    val activity: NewCompProfileActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val profileActivity = activity
        when (mode) {
            0 -> {
                // A true flag loads the whole list. The flag flips before the coroutine starts,
                // so a second click during loading takes the opposite branch.
                if (flag.element) {
                    flag.element = false
                    // The progress dialog appears before the launch. Each coroutine runs on the
                    // main dispatcher inside lifecycleScope, so it is cancelled when the activity
                    // is destroyed.
                    ProgressDialogHelper.show(profileActivity, "Loading...")
                    profileActivity.lifecycleScope.launch(Dispatchers.Main, block = profileActivity.ApplyLessCourses())
                } else {
                    flag.element = true
                    ProgressDialogHelper.show(profileActivity, "Loading...")
                    profileActivity.lifecycleScope.launch(Dispatchers.Main, block = profileActivity.ApplyMoreCourses())
                }
            }

            else -> {
                // Uploads follow the same flip-then-launch order as courses.
                if (flag.element) {
                    flag.element = false
                    ProgressDialogHelper.show(profileActivity, "Loading...")
                    profileActivity.lifecycleScope.launch(Dispatchers.Main, block = profileActivity.ApplyLessUploads())
                } else {
                    flag.element = true
                    ProgressDialogHelper.show(profileActivity, "Loading...")
                    profileActivity.lifecycleScope.launch(Dispatchers.Main, block = profileActivity.ApplyMoreUploads())
                }
            }
        }
    }
}
