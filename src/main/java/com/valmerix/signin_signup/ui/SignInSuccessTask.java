/*
 * Runs after a delay from GoogleSignInObserver when Google sign-in from the forgot-password screen
 * succeeds. It shows the success text, then opens the join-course screen with the user's first
 * name if the user has not joined a course, or home otherwise. On the home path any pending deep
 * link is opened and its clicked_link preference is removed. Both intents clear the task before
 * the forgot-password screen finishes.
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

public final class SignInSuccessTask implements Runnable {
    public final GoogleSignInObserver observer;
    public final UserProfile user;

    public SignInSuccessTask(GoogleSignInObserver observer, UserProfile user) {
        this.observer = observer;
        this.user = user;
    }

    @Override
    public void run() {
        ForgotPasswordActivity currentActivity = observer.activity;
        currentActivity.setStatusText(currentActivity.getString(R.string.success_));
        if (!user.hasJoinedCourse()) {
            Intent i = new Intent(currentActivity,
                    JoinNewCourseActivity.class);

            // The first word of the full name is kept on the activity and passed as first_name, so
            // "First Last" gives "First" while a one-word name is passed whole.
            currentActivity.firstName = user.getFullName().split(" ").length > 1
                    ? user.getFullName().split(" ")[0]
                    : user.getFullName();

            i.putExtra("first_name", currentActivity.firstName);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            currentActivity.startActivity(i);
        } else {
            Intent intent = new Intent(currentActivity,
                    HomeActivity.class);
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
            currentActivity.startActivity(intent);
            if (!TextUtils.isEmpty(currentActivity.deepLink)) {
                Uri intentData = Uri.parse(currentActivity.deepLink);
                CommonUtil.Companion
                        .openDeepLink(intentData,
                                currentActivity, "");
                // The preference is removed only after openDeepLink returns, and the in-memory
                // deepLink field is left unchanged.
                currentActivity.prefs.edit().remove("clicked_link").apply();
            }
        }
        currentActivity.finish();
    }
}
