/*
 * Handles the reply to a CheckDeviceUseAllowed request made from the home screen. Every successful
 * reply first records the call time in appPrefs. An allowed device hides the restriction banner
 * and clears the infinity_device_restricted flag. A refused device triggers a full sign-out: an
 * analytics event, closing the shared dialog and cancelling reminders and notifications. It also
 * logs out of Facebook and wipes preference files, content-provider tables and the messaging
 * token, then opens SliderActivity with a logout flag and the reply. An error reply only clears
 * the restricted flag.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.valmerix.databinding.HomeContentBinding;
import com.valmerix.datamodels.DeviceCheckResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.signin_signup.ui.SliderActivity;
import com.valmerix.sqlite.CourseDbContract;
import com.valmerix.sqlite.CourseDbContract2;
import com.valmerix.sqlite.DbContracts;
import com.valmerix.sqlite.UserDataContract;
import com.valmerix.util.CommonUtil;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DeviceRestrictionCallback extends ResponseResolver<DeviceCheckResponse> {

    public final HomeActivity_Depriicated activity;

    /**
     * activity is the screen whose views, preferences and caches the callbacks change. activity2
     * and str go to ResponseResolver along with the request name.
     */
    public DeviceRestrictionCallback(HomeActivity_Depriicated activity, Activity activity2, String str) {
        super(activity2, "CheckDeviceUseAllowed", str);
        this.activity = activity;
    }

    @Override
    public final void onError(APIError aPIError) {
        // On error the device is treated as not restricted, so a failed check never leaves the
        // flag set.
        this.activity.appPrefs.edit().putBoolean("infinity_device_restricted", false).apply();
    }

    @Override
    public void success(DeviceCheckResponse deviceCheckResponse) {
        DeviceCheckResponse deviceCheckResponse2 = deviceCheckResponse;
        // This is a minute-precision timestamp in the device's default locale. It is written for
        // both outcomes, before the allowed check.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date();
        String format = simpleDateFormat.format(date);
        HomeActivity_Depriicated homeActivity_Depriicated = this.activity;
        homeActivity_Depriicated.appPrefs.edit().putString("CHECKDEVICE_API_CALL_DATE", format).apply();
        if (deviceCheckResponse2.isDeviceAllowed()) {
            ((RelativeLayout) ((HomeContentBinding) homeActivity_Depriicated.binding.content).rlDeviceRestriction).setVisibility(8);
            homeActivity_Depriicated.appPrefs.edit().putBoolean("infinity_device_restricted", false).apply();
        } else {
            // Device not allowed: log the user out and wipe local data.
            homeActivity_Depriicated.firebaseAnalytics.logEvent("App_device_restriction_triggered", null);
            // DialogUtil keeps one shared dialog, which is closed first so it does not stay over
            // the screen that is about to finish.
            androidx.appcompat.app.AppCompatDialog dialog = com.valmerix.util.DialogUtil.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            // Any exception in this block is caught below and ends the sequence at that step, so
            // none of the later clearing or the navigation runs. One example is a ParseException
            // from a stored streak_date that does not match AppConstants.dateFormat.
            try {
                Date date2 = new Date(System.currentTimeMillis());
                DateFormat dateFormat = com.valmerix.constant.AppConstants.dateFormat;
                String today = dateFormat.format(date2);
                // Today's date is the default, so when no streak date is stored the parse still
                // succeeds and today's date is passed on.
                Date streakDate = dateFormat.parse(homeActivity_Depriicated.cachePreferences.getString("streak_date", today));
                CommonUtil.Companion.cancelStreakReminder(homeActivity_Depriicated, streakDate);
                // "notification" is the value of Context.NOTIFICATION_SERVICE, and cancelAll
                // removes every notification this app has posted.
                NotificationManager notificationManager = (NotificationManager) homeActivity_Depriicated.getSystemService("notification");
                if (notificationManager != null) {
                    notificationManager.cancelAll();
                }
                // Logout runs only when a Facebook access token is present.
                if (AccessToken.Companion.getCurrentAccessToken() != null) {
                    LoginManager.Companion.getInstance().logOut();
                }
                homeActivity_Depriicated.cancelProfileReminder();
                CommonUtil.Companion.clearUserSession(homeActivity_Depriicated);
                CommonUtil.Companion.clearUserCache(homeActivity_Depriicated);
                CommonUtil.Companion.cancelReminders(homeActivity_Depriicated);
                homeActivity_Depriicated.userCacheManager.clear();
                // The previous-login entry is removed with commit, which writes synchronously,
                // unlike the apply calls around it. Each step is null-checked because the
                // preferences may be unset.
                SharedPreferences sharedPreferences = homeActivity_Depriicated.userCacheManager.preferences;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor remove = edit.remove("prefs_previous_login");
                        if (remove != null) {
                            remove.commit();
                        }
                    }
                }
                // Mode 0 is Context.MODE_PRIVATE. Each named file is emptied entirely, while
                // appPrefs below only loses the keys listed.
                homeActivity_Depriicated.cachePreferences.edit().clear().apply();
                homeActivity_Depriicated.getSharedPreferences("user_data", 0).edit().clear().apply();
                homeActivity_Depriicated.getSharedPreferences("phonenumber", 0).edit().clear().apply();
                homeActivity_Depriicated.getSharedPreferences("profile_alarm", 0).edit().clear().apply();
                homeActivity_Depriicated.getSharedPreferences("personal_chat_alarm", 0).edit().clear().apply();
                homeActivity_Depriicated.getSharedPreferences("user_level", 0).edit().clear().apply();
                homeActivity_Depriicated.getSharedPreferences("message_sent_pref", 0).edit().clear().apply();
                homeActivity_Depriicated.getSharedPreferences("test_attempt_pref", 0).edit().clear().apply();
                homeActivity_Depriicated.getSharedPreferences("question_view_pref", 0).edit().clear().apply();
                homeActivity_Depriicated.getSharedPreferences("doc_video_view_pref", 0).edit().clear().apply();
                homeActivity_Depriicated.appPrefs.edit().remove("dynamic_test_count").apply();
                homeActivity_Depriicated.appPrefs.edit().remove("infinity_time_long").apply();
                // new_account is written as false rather than removed.
                homeActivity_Depriicated.appPrefs.edit().putBoolean("new_account", false).apply();
                homeActivity_Depriicated.appPrefs.edit().remove("failed_status").apply();
                homeActivity_Depriicated.appPrefs.edit().remove("recommended_tests").apply();
                homeActivity_Depriicated.appPrefs.edit().remove("infinity_back_pressed").apply();
                homeActivity_Depriicated.appPrefs.edit().remove("skip_test_instructions").apply();
                homeActivity_Depriicated.appPrefs.edit().remove("catId").apply();
                // This removes the call date stored at the top of success, so the refused path
                // does not keep it.
                homeActivity_Depriicated.appPrefs.edit().remove("CHECKDEVICE_API_CALL_DATE").apply();
                homeActivity_Depriicated.appPrefs.edit().remove("CHECKDEVICE_API_CALL_TIME").apply();
                homeActivity_Depriicated.appPrefs.edit().remove("dynamic_test_alert").apply();
                homeActivity_Depriicated.appPrefs.edit().remove("catName").apply();
                homeActivity_Depriicated.appPrefs.edit().remove("initial_course_notification").apply();
                homeActivity_Depriicated.appPrefs.edit().remove("banner_data").apply();
                homeActivity_Depriicated.appPrefs.edit().remove("total_emoney").apply();
                homeActivity_Depriicated.appPrefs.edit().remove("total_emoney_currency").apply();
                homeActivity_Depriicated.appPrefs.edit().remove("progress_date").apply();
                homeActivity_Depriicated.appPrefs.edit().remove("user_activation_read_doc").apply();
                homeActivity_Depriicated.appPrefs.edit().remove("user_activation_attempt_test").apply();
                homeActivity_Depriicated.appPrefs.edit().remove("user_activation_watch_video").apply();
                homeActivity_Depriicated.appPrefs.edit().remove("user_activation_dynamic_test").apply();
                homeActivity_Depriicated.appPrefs.edit().remove("user_activation_explore_course").apply();
                homeActivity_Depriicated.appPrefs.edit().remove("USER_ACTIVATION_COMPLETE_PROFILE").apply();
                homeActivity_Depriicated.appPrefs.edit().remove("user_activation_course").apply();
                homeActivity_Depriicated.appPrefs.edit().remove("pref_has_opened_edit_profile").apply();
                homeActivity_Depriicated.appPrefs.edit().remove("one_tap_cancel_count").apply();
                homeActivity_Depriicated.appPrefs.edit().remove("learningTime").apply();
                homeActivity_Depriicated.appPrefs.edit().remove("CorrectAnswer").apply();
                // The restricted flag is set to true here; it is the only appPrefs value this path
                // sets to true.
                homeActivity_Depriicated.appPrefs.edit().putBoolean("infinity_device_restricted", true).apply();
                homeActivity_Depriicated.appPrefs.edit().remove("total_emoney_currency").apply();
                homeActivity_Depriicated.appPrefs.edit().remove("user_currency_converter").apply();
                homeActivity_Depriicated.quizPrefs.edit().clear().apply();
                CommonUtil.Companion.clearOfflineData(homeActivity_Depriicated);
                // Each content-provider delete has no selection, so every row of that table goes.
                homeActivity_Depriicated.getContentResolver().delete(DbContracts.FeedTable.CONTENT_URI, null, null);
                homeActivity_Depriicated.getContentResolver().delete(DbContracts.SavedTable.CONTENT_URI, null, null);
                homeActivity_Depriicated.getContentResolver().delete(DbContracts.RecentTable.CONTENT_URI, null, null);
                homeActivity_Depriicated.getContentResolver().delete(CourseDbContract2.CourseCacheColumns.CONTENT_URI, null, null);
                homeActivity_Depriicated.getContentResolver().delete(UserDataContract.CONTENT_URI, null, null);
                homeActivity_Depriicated.getContentResolver().delete(CourseDbContract.ContentContract.CONTENT_URI, null, null);
                // deleteToken is asynchronous, and its result is not awaited before the next
                // steps.
                FirebaseMessaging.getInstance().deleteToken();
                CommonUtil.Companion.clearDatabase(homeActivity_Depriicated.appPrefs, homeActivity_Depriicated.getContentResolver());
                Bundle bundle = new Bundle();
                bundle.putBoolean("logout", true);
                // The reply is passed on as Gson JSON under device_limit, together with logout set
                // to true.
                bundle.putString("device_limit", new Gson().toJson(deviceCheckResponse2));
                Intent intent = new Intent(homeActivity_Depriicated, SliderActivity.class);
                intent.putExtras(bundle);
                homeActivity_Depriicated.startActivity(intent);
                // finish removes the home screen after SliderActivity is started, so pressing back
                // does not return to it.
                homeActivity_Depriicated.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
