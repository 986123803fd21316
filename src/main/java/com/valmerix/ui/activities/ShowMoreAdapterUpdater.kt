/*
 * Coroutine body that collapses the course lists after a 200 ms pause. It closes the progress
 * dialog, shows the view-more label with a down arrow on w0, and sets moreCoursesAdapter's item
 * count to five.
 */
package com.valmerix.ui.activities

import com.valmerix.R
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.NewCompProfileBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ShowMoreAdapterUpdater(
    private val activity: NewCompProfileActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(200)
        ProgressDialogHelper.dismiss()
        // take(5) keeps at most five items, so a list of three is submitted whole. A null list
        // submits null.
        activity.courseAdapter.submitList(activity.rated5StarList?.take(5))
        val string = activity.getString(R.string.view_more)
        (activity.binding as NewCompProfileBinding).w0.apply {
            setText(string)
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
        }
        activity.moreCoursesAdapter?.itemCount = 5
        activity.moreCoursesAdapter?.notifyDataSetChanged()
    }
}
