/*
 * Continues as a saved user from the slider screen. It logs an analytics event only in the logout
 * flow, caches the user, clears the session cache and records the login time. It then opens course
 * selection, or the home screen, where it shows a success status if cached data exists and saves
 * and handles any stored deep link. The activity finishes in both cases.
 */
package com.valmerix.signin_signup.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;


import com.valmerix.R;
import com.valmerix.activity.JoinNewCourseActivity;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.home.HomeActivity;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

public final class SliderLogoutContinueListener implements View.OnClickListener {
    public final SliderActivity activity;
    public final UserProfile user;

    public SliderLogoutContinueListener(SliderActivity activity, UserProfile user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onClick(View it) {
        SliderActivity owner = activity;
        if (owner.isLogoutFlow) {
            owner.firebaseAnalytics.logEvent("Slider_logout_continue_as", null);
        }
        SliderActivity activity2 = owner;
        UserCacheManager manager = UserCacheManager.Companion.getInstance(activity2);
        manager.saveUserData(user);
        CommonUtil.Companion.clearSessionCache(activity);
        // LOGIN_DATE_TIME stores the time of this tap in epoch milliseconds.
        owner.preferences.edit().putLong("LOGIN_DATE_TIME", System.currentTimeMillis()).apply();
        if (!user.isProfileComplete()) {
            Intent intent2 = new Intent(activity2, JoinNewCourseActivity.class);
            intent2.putExtra("first_name", activity.firstName);
            activity2.startActivity(intent2);
        } else {
            UserCacheManager userCacheManager = owner.userCacheManager;
            // This checks the activity's own userCacheManager field, not the shared instance used
            // above to save the user.
            if (userCacheManager != null && userCacheManager.getUserData() != null) {
                owner.runOnUiThread(new Task());
            }
            activity2.startActivity(new Intent(activity2, HomeActivity.class));
            if (!TextUtils.isEmpty(activity.clickedLink)) {
                Uri uri = Uri.parse(activity.clickedLink);
                // The deep link is saved with the cached user id, handled, then removed from
                // preferences so it runs only once.
                CommonUtil.Companion.saveDeepLink(activity, activity.clickedLink, activity.userCacheManager.getUserId());
                CommonUtil.Companion.handleDeepLink(uri, activity, "");
                activity.preferences.edit().remove("clicked_link").apply();
            }
        }
        activity.finish();
    }

    /**
     * Runs on the UI thread against the outer activity: it makes the loading view opaque and shows
     * the success text.
     */
    final class Task implements Runnable {
        Task() {
        }

        @Override
        public void run() {
            activity.loadingView.setAlpha(1);
            int success = R.string.success_;
            activity.showStatus(activity.getString(success));
        }
    }
}
