/*
 * The same collapse step for the suggestions section. After 200 ms it closes the progress dialog,
 * submits at most the first five top-rated courses and resets suggestionsToggle to the view-more
 * label with a down arrow. moreCoursesAdapter is left unchanged.
 */
package com.valmerix.ui.activities

import com.valmerix.R
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.NewCompProfileBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ShowMoreTextSetter(
    private val activity: NewCompProfileActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(200)
        ProgressDialogHelper.dismiss()
        activity.courseAdapter.submitList(activity.rated5StarList?.take(5))
        val string = activity.getString(R.string.view_more)
        (activity.binding as NewCompProfileBinding).suggestionsToggle.apply {
            setText(string)
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
        }
    }
}
