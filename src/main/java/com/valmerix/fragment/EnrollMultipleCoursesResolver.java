/*
 * Handles the result of enrolling in several courses for ExploreCourseFragment. Both outcomes
 * first remove the fragment's pending enrol, back-press, join and timeout callbacks. On error,
 * startPage counts failures: below 2, a wait notice is posted to the UI thread and startPage is
 * incremented, and at exactly 2 the progress dialog is dismissed. On success, the stored
 * banner_list_api_hit is reset to 0, the alarm for MyNotificationPublisher is cancelled and
 * TokenLoginTask runs. One second later, openHome replaces the activity with HomeActivity.
 */
package com.valmerix.fragment;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.asynctask.TokenLoginTask;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.service.MyNotificationPublisher;

public final class EnrollMultipleCoursesResolver extends ResponseResolver<ApiResponse> {
    public final ExploreCourseFragment fragment;

    public EnrollMultipleCoursesResolver(final ExploreCourseFragment fragment, FragmentActivity fragmentActivity, String GUID) {
        super(fragmentActivity, "EnrollMultipleCourses", GUID);
        this.fragment = fragment;
    }

    @Override
    public final void onError(APIError error) {
        if (fragment.isAdded()) {
            // Clearing these callbacks keeps any of them, queued during the enrolment, from
            // running after a result has arrived.
            fragment.delayHandler.removeCallbacks(fragment.enrollRunnable);
            fragment.delayHandler.removeCallbacks(fragment.backPressHandler);
            fragment.delayHandler.removeCallbacks(fragment.joinCallback);
            fragment.timeoutHandler.removeCallbacks(fragment.enrollTimeoutRunnable);

            // From startPage 0, an error shows the notice and startPage becomes 1. The next error
            // does the same and startPage becomes 2. At 2, the progress dialog is dismissed, and
            // above 2 nothing happens.
            if (fragment.startPage < 2) {
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(this::showSlowNotice);
                }
            } else if (fragment.startPage == 2) {
                ProgressDialogHelper.dismiss();
            }
        }
    }

    @Override
    public void success(ApiResponse response) {
        fragment.prefs.edit().putLong("banner_list_api_hit", 0).apply();

        if (fragment.getActivity() != null) {
            Intent intentAlarm = new Intent(fragment.getActivity(), MyNotificationPublisher.class);
            // AlarmManager.cancel only matches a PendingIntent with an equal intent and the same
            // request code, so only an alarm set with MyNotificationPublisher and 687 is removed.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(fragment.getActivity(), 687, intentAlarm, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            AlarmManager alarmManager = (AlarmManager) fragment.getActivity().getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                alarmManager.cancel(pendingIntent);
            }
            new TokenLoginTask(fragment.getActivity()).execute();
        }

        // The same callbacks as in onError are cleared here before openHome is posted, so the
        // removal cannot drop openHome.
        fragment.delayHandler.removeCallbacks(fragment.enrollRunnable);
        fragment.delayHandler.removeCallbacks(fragment.backPressHandler);
        fragment.delayHandler.removeCallbacks(fragment.joinCallback);
        fragment.timeoutHandler.removeCallbacks(fragment.enrollTimeoutRunnable);

        // The home screen opens about 1000 ms after success.
        fragment.delayHandler.postDelayed(this::openHome, 1000);
    }

    /** A failed enrolment before the last try: counts it and tells the user to wait. */
    public final void showSlowNotice() {
        // This increment, made on the UI thread, moves the next error toward the startPage == 2
        // branch.
        fragment.startPage++;
        ProgressDialogHelper.showMessage(fragment.getActivity(), "This is taking a bit longer, please wait...");
    }

    /** After enrolling: the progress closes and the home screen starts afresh in place of this one. */
    public final void openHome() {
        if (ProgressDialogHelper.isShowing()) {
            ProgressDialogHelper.dismiss();
        }
        android.app.Activity activity = fragment.getActivity();
        if (activity != null) {
            // With NEW_TASK and CLEAR_TASK, HomeActivity starts as the root of a fresh task, and
            // every activity in the current task is removed.
            activity.finish();
            activity.startActivity(new Intent(activity, com.valmerix.home.HomeActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
    }
}
