/*
 * Runs after a successful slider sign-in and decides where the user goes. It shows a success
 * status on the owner's activity. It then either marks the account as a new signup and opens
 * course selection with the user's first name, or opens the home screen and replays any stored
 * deep link. Both paths start a fresh task and finish the slider activity.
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

public final class PostSignInNavigator implements Runnable {
    public final SliderSignInCallback owner;
    public final UserProfile user;

    public PostSignInNavigator(SliderSignInCallback owner, UserProfile user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void run() {
        // The loading overlay is made fully opaque before the success text is shown.
        owner.activity.loadingView.setAlpha(1);
        SliderActivity activity = owner.activity;
        activity.showStatus(activity.getString(R.string.success_));
        if (!user.isProfileComplete()) {
            activity.preferences.edit().putBoolean("is_signup", true).apply();
            Intent intent2 = new Intent(activity, JoinNewCourseActivity.class);
            String fullName = user.getFullName();
            // The first name is the first space-separated word when there is more than one; "first
            // last" gives "first", and a single word is kept whole.
            activity.firstName = (fullName.split(" ").length > 1) ? fullName.split(" ")[0] : fullName;
            intent2.putExtra("first_name", activity.firstName);
            // NEW_TASK with CLEAR_TASK removes the sign-in screens from the back stack.
            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent2);
        } else {
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            // The deep link is saved with the access token, handled, then removed from preferences
            // so it is used only once.
            if (!TextUtils.isEmpty(activity.clickedLink)) {
                Uri uri = Uri.parse(activity.clickedLink);
                CommonUtil.Companion.saveDeepLink(activity, activity.clickedLink, user.getAccessToken());
                CommonUtil.Companion.handleDeepLink(uri, activity, "");
                activity.preferences.edit().remove("clicked_link").apply();
            }
        }
        activity.finish();
    }
}
