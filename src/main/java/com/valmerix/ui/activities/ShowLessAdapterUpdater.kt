/*
 * Coroutine body that expands the course list. After a 200 ms pause it closes the progress dialog,
 * switches the w0 toggle to the show-less label with an up arrow, and sets moreCoursesAdapter's
 * item count to the size of allCourses before notifying it.
 */
package com.valmerix.ui.activities

import com.valmerix.R
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.NewCompProfileBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ShowLessAdapterUpdater(
    private val activity: NewCompProfileActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(200)
        ProgressDialogHelper.dismiss()
        val string = activity.getString(R.string.view_less2)
        (activity.binding as NewCompProfileBinding).w0.apply {
            setText(string)
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_blue, 0)
        }
        activity.moreCoursesAdapter?.itemCount = activity.allCourses.size
        activity.moreCoursesAdapter?.notifyDataSetChanged()
    }
}
