/*
 * Handles two kinds of callbacks: a deferred app link fetched on the splash screen, and a course
 * tap in the explore list. For a link, if there is no auth token yet, the link URI is stored in
 * preferences; otherwise the handler opens the join or home screen and then the link. Either way,
 * it starts a token login task. For a course tap, the course's id, name and image are saved to
 * preferences before the course opens.
 */
package com.valmerix.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.valmerix.R
import com.valmerix.asynctask.TokenLoginTask
import com.valmerix.callback.ItemClickListener
import com.valmerix.fragment.ExploreCourseFragment
import com.valmerix.home.HomeActivity
import com.valmerix.util.CommonUtil
import com.valmerix.util.CourseNavigator
import com.facebook.applinks.AppLinkData

/**
 * One handler for two callback interfaces; each override casts target to a different type, so an
 * instance works only for the callback matching its target.
 */
class CallbackHandler(val target: Any) : AppLinkData.CompletionHandler, ItemClickListener {

    override fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?) {
        val activity = target as SplashScreenActivity
        val targetUri = appLinkData?.targetUri
        // A null appLinkData or URI skips all of this, including the token login task.
        if (targetUri != null) {
            if (TextUtils.isEmpty(activity.authToken)) {
                // No token yet: keep the link so it can be opened later
                activity.prefs.edit().putString("clicked_link", targetUri.toString())?.apply()
            } else {
                try {
                    // If the cache manager or user data is missing, the !! calls throw. The catch
                    // turns that into a toast, so no screen opens and the stored link is not
                    // removed.
                    val intent = if (!activity.userCacheManager!!.getUserData()!!.hasJoinedCourse()) {
                        Intent(activity, JoinNewCourseActivity::class.java)
                    } else {
                        Intent(activity, HomeActivity::class.java)
                    }
                    intent.flags = 335642624
                    activity.startActivity(intent)
                    // The stored link is cleared only after the screen has started.
                    activity.prefs.edit().remove("clicked_link")?.apply()
                    CommonUtil.trackDeepLink(activity, targetUri.toString(), activity.authToken)
                    CommonUtil.openDeepLink(targetUri, activity, "")
                } catch (e: Exception) {
                    Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                }
            }
            TokenLoginTask(activity).execute()
        }
    }

    override fun onCourseClick(i: Int, view: View?) {
        val exploreCourseFragment = target as ExploreCourseFragment
        // Negative positions return early, and positions at or past the list size fall through
        // with no effect.
        if (i <= -1) {
            return
        }
        val courseList = exploreCourseFragment.courseList
        if (i < courseList.size) {
            val u = courseList[i]
            val preferences = exploreCourseFragment.preferences
            // Each value is written in its own edit and applied separately.
            preferences.edit().putString("practiceReviseCourseId", u.getCourseId().toString()).apply()
            preferences.edit().putString("practiceReviseCourseName", u.getCourseName()).apply()
            preferences.edit().putString("practiceReviseCourseImage", u.getCourseImage()).apply()
            CourseNavigator.openCourse(exploreCourseFragment.activity, u.getCourseId().toString())
        }
    }
}
