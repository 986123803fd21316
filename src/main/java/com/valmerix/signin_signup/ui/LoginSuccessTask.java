/*
 * Runs after a delay from LoginGoogleObserver when Google sign-in on the login screen succeeds. It
 * shows the success text, then opens the join-course screen with the user's first name if the user
 * has not joined a course, or home otherwise. On the home path it opens any pending deep link and
 * removes its clicked_link preference. Both intents clear the task, and the login screen finishes
 * either way.
 */
package com.valmerix.signin_signup.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;


import com.valmerix.R;
import com.valmerix.activity.JoinNewCourseActivity;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.home.HomeActivity;
import com.valmerix.util.CommonUtil;

public final class LoginSuccessTask implements Runnable {
    public final LoginGoogleObserver observer;
    public final UserProfile user;

    public LoginSuccessTask(LoginGoogleObserver observer, UserProfile user) {
        this.observer = observer;
        this.user = user;
    }

    @Override
    public void run() {
        observer.activity.statusText.setAlpha(1f);
        observer.activity.setStatusText(observer.activity.getString(
                R.string.success_));
        if (!user.hasJoinedCourse()) {
            Intent i = new Intent(observer.activity,
                    JoinNewCourseActivity.class);

            // The name comes from the user passed in, not from activity.userDetails, so "First
            // Last" yields "First" and a one-word name stays as it is.
            observer.activity.message = user.getFullName().split(" ").length
                    > 1 ? user.getFullName().split(" ")[0]
                    : user.getFullName();

            i.putExtra("first_name",
                    observer.activity.message);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            observer.activity.startActivity(i);
        } else {
            Intent intent = new Intent(observer.activity,
                    HomeActivity.class);
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
            observer.activity.startActivity(intent);
            // Unlike LoginNavigateTask, this path opens the deep link without recording it first.
            if (!TextUtils.isEmpty(observer.activity.deepLink)) {
                Uri intentData = Uri.parse(observer.activity.deepLink);
                CommonUtil.Companion
                        .openDeepLink(intentData, observer.activity,
                                "");
                observer.activity.prefs.edit().remove("clicked_link").apply();
            }
        }
        observer.activity.finish();
    }
}
