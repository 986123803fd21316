/*
 * Completes a sign-up on NewSignUpActivity for the profile passed in with a SignUpObserver. It
 * makes the title fully opaque and sets the success text. It then replaces the task with course
 * selection for a profile that is not new, or with Home for a new one, and finishes the activity.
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

/**
 * Runnable executed after a successful sign-up.
 * Opens JoinNewCourseActivity or HomeActivity depending on the user profile,
 * then finishes the sign-up activity.
 */
public final class SignUpSuccessTask implements Runnable {

    public final SignUpObserver observer;
    public final UserProfile user;

    public SignUpSuccessTask(SignUpObserver observer, UserProfile user) {
        this.observer = observer;
        this.user = user;
    }

    @Override
    public void run() {
        observer.activity.titleView.setAlpha(1.0f);
        NewSignUpActivity activity = observer.activity;
        activity.setTitleText(activity.getString(R.string.success_));
        UserProfile user = this.user;

        // Only this branch writes is_signup and SignUpForStreak.
        if (!user.isNewUser()) {
            activity.preferences.edit().putBoolean("is_signup", true).apply();
            activity.preferences.edit().putBoolean("SignUpForStreak", true).apply();
            Intent intent = new Intent(activity, JoinNewCourseActivity.class);
            // Keeps the first word of a multi-word first name: Jo Ann splits into two parts and
            // gives Jo, while Jo alone gives Jo. A non-null first name is required here.
            activity.extraValue = user.getFirstName().split(" ").length > 1
                    ? user.getFirstName().split(" ")[0] : user.getFirstName();
            intent.putExtra("first_name", activity.extraValue);
            intent.putExtra("is_first_time", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("IS_SHOW_SEVEN_DAY_CHALLENGE_POP_UP", true);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Home receives both seven-day flags, is_show_seven_day and the challenge pop-up flag.
            intent.putExtra("is_show_seven_day", true);
            intent.putExtra("IS_SHOW_SEVEN_DAY_CHALLENGE_POP_UP", true);
            activity.startActivity(intent);

            // A saved clicked link is opened after Home starts, then removed from preferences so
            // it opens only once.
            if (!TextUtils.isEmpty(activity.clickedLink)) {
                Uri uri = Uri.parse(activity.clickedLink);
                CommonUtil.Companion.openLink(uri, activity, "");
                activity.preferences.edit().remove("clicked_link").apply();
            }
        }
        activity.finish();
    }
}
