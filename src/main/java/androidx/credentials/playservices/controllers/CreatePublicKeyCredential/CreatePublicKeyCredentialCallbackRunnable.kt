/*
 * Holds two deferred actions selected by kind. Kind 3 moves solution-view work for a web view
 * client onto the owning fragment's UI thread, and kind 4 caches a course group as JSON in
 * preferences. Any other kind returns without doing anything.
 */
package androidx.credentials.playservices.controllers.CreatePublicKeyCredential

import androidx.constraintlayout.motion.widget.SwitchRunnable

import com.valmerix.databinding.FragmentWebContentBinding
import com.valmerix.datamodels.CourseGroup
import com.valmerix.fragment.RecommendedCourseFragment
import com.valmerix.fragment.TestResultSolutionsFragment
import com.valmerix.databinding.ItemViewSolutionChildBinding
import com.google.gson.Gson

/** Runs one of several deferred actions on [target] with [argument], selected by [kind]. */
class CreatePublicKeyCredentialCallbackRunnable(val kind: Int, val target: Any, val argument: Any) : java.lang.Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                val webViewClient = target as TestResultSolutionsFragment.SolutionWebViewClient
                val binding = argument as ItemViewSolutionChildBinding
                val fragment = webViewClient.outer
                // runOnUiThread runs the SwitchRunnable at once if already on the UI thread and
                // otherwise posts it. requireActivity throws if the fragment is detached.
                fragment.requireActivity().runOnUiThread(SwitchRunnable(7, webViewClient, binding))
                return
            }
            4 -> {
                                val courseGroup = argument as CourseGroup
                val fragment = target as RecommendedCourseFragment
                // Only the first page, with coursePage 0, is written. Later pages return without
                // touching the stored value, and apply writes in the background.
                if (fragment.coursePage == 0) {
                    fragment.prefs.edit().putString("GetCategoriesCoursesList_Pagination", Gson().toJson(courseGroup)).apply()
                    return
                }
                return
            }
        }
    }
}
