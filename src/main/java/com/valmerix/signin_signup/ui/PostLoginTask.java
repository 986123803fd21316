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
 * Runnable posted after a successful login.
 * Opens JoinNewCourseActivity or HomeActivity depending on the user profile,
 * then finishes the login activity.
 */
public final class PostLoginTask implements Runnable {

    public final LoginObserver observer;
    public final UserProfile user;

    public PostLoginTask(LoginObserver observer, UserProfile user) {
        this.observer = observer;
        this.user = user;
    }

    @Override
    public void run() {
        LoginOtpActivity activity = observer.activity;
        activity.setStatusText(activity.getString(R.string.success_));
        UserProfile user = this.user;

        // A profile that has joined no course goes to course selection; one that has lands on
        // Home, where a saved clicked link is also opened.
        if (!user.hasJoinedCourse()) {
            Intent intent = new Intent(activity, JoinNewCourseActivity.class);
            // Keeps only the first word of the name, so "Asha Rani" becomes "Asha"; a single-word
            // name passes through unchanged.
            activity.userName = user.getFirstName().split(" ").length > 1
                    ? user.getFirstName().split(" ")[0] : user.getFirstName();
            intent.putExtra("first_name", activity.userName);
            // CLEAR_TASK with NEW_TASK drops the login screens from the back stack, so Back cannot
            // return to login.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);

            if (!TextUtils.isEmpty(activity.clickedLink)) {
                Uri uri = Uri.parse(activity.clickedLink);
                CommonUtil.Companion.openLink(uri, activity, "");
                // The link is removed from preferences after opening so it is not opened again on
                // a later login.
                activity.prefs.edit().remove("clicked_link").apply();
            }
        }
        // Finishes the login activity on both branches once the next screen has been started.
        activity.finish();
    }
}
