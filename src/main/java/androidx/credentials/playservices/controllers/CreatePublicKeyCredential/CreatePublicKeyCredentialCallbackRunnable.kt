package androidx.credentials.playservices.controllers.CreatePublicKeyCredential

import androidx.constraintlayout.motion.widget.SwitchRunnable

import com.valmerix.databinding.FragmentWebContentBinding
import com.valmerix.datamodels.CourseGroup
import com.valmerix.fragment.RecommendedCourseFragment
import com.valmerix.fragment.WebContentFragment
import com.google.gson.Gson

/** Runs one of several deferred actions on [target] with [argument], selected by [kind]. */
class CreatePublicKeyCredentialCallbackRunnable(val kind: Int, val target: Any, val argument: Any) : java.lang.Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                val webViewClient = target as WebContentFragment.ContentWebViewClient
                val binding = argument as FragmentWebContentBinding
                val fragment = webViewClient.`this$0`
                // The binding update is moved onto the UI thread because web view callbacks may
                // arrive on another thread.
                fragment.hostActivity.runOnUiThread(SwitchRunnable(7, webViewClient, binding))
                return
            }
            4 -> {
                val callback = target as RecommendedCourseFragment.CoursesListCallback
                val courseGroup = argument as CourseGroup
                val fragment = callback.`this$0`
                // Only the first page, coursePage 0, is cached in preferences; later pages are
                // ignored.
                if (fragment.coursePage == 0) {
                    fragment.prefs.edit().putString("GetCategoriesCoursesList_Pagination", Gson().toJson(courseGroup)).apply()
                    return
                }
                return
            }
        }
    }
}
