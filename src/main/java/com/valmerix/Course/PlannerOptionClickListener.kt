/*
 * Reads the shared selectedItem ref at click time, so the choice made before the click decides the
 * branch. It logs an event named with that value, then either just closes the sheet (1), resets
 * the stored schedule and requests an extension (2), or reopens the study planner dialog (any
 * other value).
 */
package com.valmerix.Course

import android.view.View
import androidx.lifecycle.viewModelScope
import com.valmerix.retrofit2.CommonParams
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.HashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class PlannerOptionClickListener(
    val activity: CourseActivity,
    val selectedItem: Ref.IntRef,
    val bottomSheetDialog: BottomSheetDialog,
    val days: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // For example, element 2 logs "CourseScr_plannerUpdate2".
        activity.viewModel.firebaseAnalytics.logEvent(
            "CourseScr_plannerUpdate${selectedItem.element}",
            null
        )

        when (selectedItem.element) {
            1 -> bottomSheetDialog.dismiss()
            2 -> {
                bottomSheetDialog.dismiss()
                // Both keys end in the courseId; for course "12" the removed keys are
                // "courseSchedule12" and "constantForLag12".
                activity.viewModel.courseSchedulerPreferences.edit().remove(
                    "courseSchedule" + activity.viewModel.courseId
                ).apply()
                activity.viewModel.courseSchedulerPreferences.edit().remove(
                    "constantForLag" + activity.viewModel.courseId
                ).apply()
                // courseDates is cleared before mergeChildCourses runs, so the merge sees no
                // schedule.
                activity.viewModel.courseDates.value = null
                activity.viewModel.mergeChildCourses()
                val builder = CommonParams.Builder()
                // Each add call takes the value first and the key second, so days is sent under
                // "days".
                builder.add("YOUR_API_KEY", "apiKey")
                builder.add(activity.viewModel.courseId, "courseId")
                builder.add(days, "days")
                builder.add(activity.userCacheManager!!.userId, "token")
                val params = CommonParams(builder)
                val viewModel = activity.viewModel
                val map: HashMap<String, String> = params.map
                // The progress dialog is shown on the calling thread before the job starts on
                // Dispatchers.IO; because it runs in viewModelScope, the job is cancelled with the
                // viewModel.
                activity.showProgressDialog()
                viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                    GetCourseExtendingJob(viewModel, map).execute()
                }
            }
            else -> {
                bottomSheetDialog.dismiss()
                activity.showStudyPlannerDialog()
            }
        }
    }
}
