/*
 * After login, sends the user either to join a course or to the home screen, and then closes the
 * current activity. A user who has not joined a course goes to JoinNewCourseActivity along with
 * their first name. Otherwise HomeActivity opens, and any deep link saved under "clicked_link" is
 * logged, opened and then removed from preferences. Both intents clear the existing task, so the
 * new screen starts a fresh back stack.
 */
package com.valmerix.util

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.text.TextUtils
import com.valmerix.activity.JoinNewCourseActivity
import com.valmerix.datamodels.UserProfile
import com.valmerix.home.HomeActivity

class LoginRedirectRunnable(val user: UserProfile?, val activity: Activity, val preferences: SharedPreferences,
                            val userCacheManager: UserCacheManager) : Runnable {
    override fun run() {
        if (!user?.isCourseJoined!!) {
            val intent = Intent(activity, JoinNewCourseActivity::class.java)
            val name = user.name
            // Takes the first word of a multi-word name, so "Sam Lee" gives "Sam"; a single-word
            // name is used whole.
            val firstName = if (name!!.split(" ").size > 1) name.split(" ")[0] else name
            intent.putExtra("first_name",
                firstName)
            intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)

        } else {
            val clickedLink: String? = preferences.getString("clicked_link", "")

            val intent = Intent(activity, HomeActivity::class.java)
            intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)

            // The saved link is removed only after it has been logged and opened, so a later run
            // does not open it again.
            if (!TextUtils.isEmpty(clickedLink)) {
                val uri = Uri.parse(clickedLink)
                val userId: String = userCacheManager.userId
                CommonUtil.logDeepLinkClick(activity, clickedLink, userId)
                CommonUtil.openDeepLink(uri, activity, activity.localClassName)
                preferences.edit().remove("clicked_link").apply()
            }
        }

        // Finishes the calling activity in both branches.
        activity.finish()
    }
}
