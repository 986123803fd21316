/*
 * Finishes email login by saving the cached user, opening either the join-course screen or home,
 * and then finishing the login screen. Both intents combine NEW_TASK with CLEAR_TASK, so the new
 * screen starts a fresh task. On the home path, a pending deep link is recorded with the stored
 * token, opened, and its clicked_link preference is removed.
 */
package com.valmerix.signin_signup.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;


import com.valmerix.activity.JoinNewCourseActivity;
import com.valmerix.home.HomeActivity;
import com.valmerix.util.CommonUtil;

public final class LoginNavigateTask implements Runnable {
    public final LoginActivity activity;

    public LoginNavigateTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.userCacheManager.saveUser(activity.userDetails);

        if (!activity.userDetails.hasJoinedCourse()) {
            Intent i = new Intent(activity,
                    JoinNewCourseActivity.class);

            // The first space-separated word is used when the name has more than one part, so
            // "First Last" gives "First", while "First" alone or an empty name is passed
            // unchanged.
            activity.message = activity.userDetails.getFullName().split(" ").length > 1
                    ? activity.userDetails.getFullName().split(" ")[0]
                    : activity.userDetails.getFullName();
            i.putExtra("first_name", activity.message);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(i);
        } else {
            Intent intent = new Intent(activity,
                    HomeActivity.class);
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            if (!TextUtils.isEmpty(activity.deepLink)) {
                Uri intentData = Uri.parse(activity.deepLink);
                CommonUtil.Companion
                        .recordDeepLink(activity, activity.deepLink,
                                activity.userCacheManager.getToken());
                CommonUtil.Companion
                        .openDeepLink(intentData, activity,
                                "");
                activity.prefs.edit().remove("clicked_link").apply();
            }
        }
        // canSubmit is set back to true on both paths before the activity finishes.
        activity.canSubmit = true;
        activity.finish();
    }
}
