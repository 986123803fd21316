/*
 * Sends a study plan end date for the current course when the set button is clicked. The date is
 * read from dateRef at click time, so it holds whatever was written into the shared reference
 * after this listener was built. An empty value only shows a toast and leaves the sheet open.
 */
package com.valmerix.Course

import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.valmerix.retrofit2.CommonParams
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StudyPlanSetClickListener(
    private val activity: CourseActivity,
    private val dateRef: Ref.ObjectRef<String>,
    private val bottomSheetDialog: BottomSheetDialog,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel = activity.viewModel
        viewModel.firebaseAnalytics.logEvent("CourseScr_studyPlannerSet", null)
        if (dateRef.element != "") {
            val endDate: String = dateRef.element
            val startDate = ""
            val builder = CommonParams.Builder()
            builder.add("YOUR_API_KEY", "apiKey")
            builder.add(activity.viewModel.courseId, "courseId")
            builder.add(endDate, "endDate")
            builder.add(startDate, "startDate")
            builder.add(activity.userCacheManager!!.userId, "token")
            val params = CommonParams(builder).map
            activity.getHostContext()
            // The scheduling fetch runs in the view model's scope on the Default dispatcher, and
            // the sheet closes without waiting for it.
            viewModel.viewModelScope.launch(Dispatchers.Default) {
                CourseSchedulingFetcher(viewModel, params).fetch()
            }
            bottomSheetDialog.dismiss()
        } else {
            Toast.makeText(activity.getHostContext(), "Please select a date", Toast.LENGTH_SHORT)
                .show()
        }
    }
}
