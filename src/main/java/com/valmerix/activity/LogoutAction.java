/*
 * Carries out logout when the user confirms the dialog on the home screen. It resets the streak
 * from the stored streak date, cancels notifications, signs out of Facebook, clears caches,
 * session, user data, whole preference files, chosen app preference keys and several content
 * provider tables, deletes the messaging token, then opens the splash screen and ends the home
 * screen. All steps run in order inside one try block, so the first exception skips every later
 * step.
 */
package com.valmerix.activity;

import android.app.NotificationManager;
import android.content.Intent;

import com.valmerix.commondialog.MessageDialog;
import com.valmerix.constant.AppConstants;
import com.valmerix.sqlite.CourseDbContract;
import com.valmerix.sqlite.CourseDbContract2;
import com.valmerix.sqlite.DbContracts;
import com.valmerix.sqlite.UserDataContract;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PromptType;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Date;

public final class LogoutAction implements MessageDialog.DialogCallback {
    public final HomeActivity_Depriicated activity;

    public LogoutAction(HomeActivity_Depriicated homeActivity_Depriicated) {
        this.activity = homeActivity_Depriicated;
    }

    @Override
    public final void onConfirm() {
        PromptType promptType = HomeActivity_Depriicated.activePopupType;
        HomeActivity_Depriicated homeActivity = this.activity;
        try {
            // Today's date, formatted with the shared date format, is the default when no
            // streak_date is stored, so the reset then uses today.
            String streakDate = AppConstants.dateFormat.format(new Date(System.currentTimeMillis()));
            // This reads cachePreferences, so it has to come before that file is cleared below; a
            // stored value the format cannot parse throws and ends the whole logout.
            Date date = AppConstants.dateFormat.parse(homeActivity.cachePreferences.getString("streak_date", streakDate));
            CommonUtil.Companion.resetStreak(homeActivity, date);
            // getSystemService can return null, hence the check before cancelling.
            NotificationManager notificationManager = (NotificationManager) homeActivity.getSystemService("notification");
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }
            // The Facebook logout runs only when a current access token exists.
            if (AccessToken.Companion.getCurrentAccessToken() != null) {
                LoginManager.Companion.getInstance().logOut();
            }
            homeActivity.cancelProfileReminder();
            CommonUtil.Companion.clearCaches(homeActivity);
            CommonUtil.Companion.clearPreferences(homeActivity);
            CommonUtil.Companion.clearSession(homeActivity);
            homeActivity.userCacheManager.clearUserData();
            // cachePreferences is emptied only now, after the streak date was read from it.
            homeActivity.cachePreferences.edit().clear().apply();
            // Whole preference files are emptied; mode 0 is Context.MODE_PRIVATE, and apply writes
            // to disk in the background.
            homeActivity.getSharedPreferences("user_data", 0).edit().clear().apply();
            homeActivity.getSharedPreferences("phonenumber", 0).edit().clear().apply();
            homeActivity.getSharedPreferences("profile_alarm", 0).edit().clear().apply();
            homeActivity.getSharedPreferences("personal_chat_alarm", 0).edit().clear().apply();
            homeActivity.getSharedPreferences("user_level", 0).edit().clear().apply();
            homeActivity.getSharedPreferences("weak_topic_test_caching", 0).edit().clear().apply();
            homeActivity.getSharedPreferences("weak_topic_test_api_hit_date", 0).edit().clear().apply();
            homeActivity.getSharedPreferences("is_new_testattempted", 0).edit().clear().apply();
            homeActivity.getSharedPreferences("message_sent_pref", 0).edit().clear().apply();
            homeActivity.getSharedPreferences("test_attempt_pref", 0).edit().clear().apply();
            homeActivity.getSharedPreferences("question_view_pref", 0).edit().clear().apply();
            homeActivity.getSharedPreferences("doc_video_view_pref", 0).edit().clear().apply();
            // appPrefs is not cleared as a whole: only the listed keys are removed, so every other
            // key in it survives logout.
            homeActivity.appPrefs.edit().remove("dynamic_test_count").apply();
            homeActivity.appPrefs.edit().remove("infinity_time_long").apply();
            homeActivity.appPrefs.edit().remove("infinity_tIMER_show").apply();
            // new_account is written as false instead of removed, so a read after logout finds
            // false rather than the caller's default.
            homeActivity.appPrefs.edit().putBoolean("new_account", false).apply();
            homeActivity.appPrefs.edit().remove("failed_status").apply();
            homeActivity.appPrefs.edit().remove("recommended_tests").apply();
            homeActivity.appPrefs.edit().remove("infinity_back_pressed").apply();
            homeActivity.appPrefs.edit().remove("skip_test_instructions").apply();
            homeActivity.appPrefs.edit().remove("catId").apply();
            homeActivity.appPrefs.edit().remove("dynamic_test_alert").apply();
            homeActivity.appPrefs.edit().remove("catName").apply();
            homeActivity.appPrefs.edit().remove("initial_course_notification").apply();
            homeActivity.appPrefs.edit().remove("banner_data").apply();
            homeActivity.appPrefs.edit().remove("total_emoney").apply();
            homeActivity.appPrefs.edit().remove("progress_date").apply();
            homeActivity.appPrefs.edit().remove("user_activation_read_doc").apply();
            homeActivity.appPrefs.edit().remove("user_activation_attempt_test").apply();
            homeActivity.appPrefs.edit().remove("user_activation_watch_video").apply();
            homeActivity.appPrefs.edit().remove("user_activation_dynamic_test").apply();
            homeActivity.appPrefs.edit().remove("user_activation_explore_course").apply();
            homeActivity.appPrefs.edit().remove("USER_ACTIVATION_COMPLETE").apply();
            homeActivity.appPrefs.edit().remove("pref_has_opened_edit_profile").apply();
            homeActivity.appPrefs.edit().remove("one_tap_cancel_count").apply();
            homeActivity.appPrefs.edit().remove("learningTime").apply();
            homeActivity.appPrefs.edit().remove("CorrectAnswer").apply();
            homeActivity.appPrefs.edit().remove("total_emoney_currency").apply();
            homeActivity.appPrefs.edit().remove("user_currency_converter").apply();
            homeActivity.appPrefs.edit().remove("IS_MOBILE_VERIFY").apply();
            homeActivity.appPrefs.edit().remove("PERCENTAGE_OFF").apply();
            homeActivity.appPrefs.edit().remove("video_rating_info").apply();
            homeActivity.appPrefs.edit().remove("doc_rating_info").apply();
            homeActivity.appPrefs.edit().remove("course_rating_info").apply();
            homeActivity.appPrefs.edit().remove("chapter_rating_info").apply();
            homeActivity.appPrefs.edit().remove("test_rating_info").apply();
            homeActivity.appPrefs.edit().remove("video_morefeedback_list").apply();
            homeActivity.appPrefs.edit().remove("doc_morefeedback_list").apply();
            homeActivity.appPrefs.edit().remove("test_morefeedback_list").apply();
            homeActivity.appPrefs.edit().remove("course_morefeedback_list").apply();
            homeActivity.appPrefs.edit().remove("chapter_morefeedback_list").apply();
            // quizPrefs, unlike appPrefs, is emptied entirely.
            homeActivity.quizPrefs.edit().clear().apply();
            CommonUtil.Companion.clearLocalData(homeActivity);
            // Each delete passes a null selection and no arguments, so each provider is asked to
            // remove all rows at its URI.
            homeActivity.getContentResolver().delete(DbContracts.FeedTable.CONTENT_URI, null, null);
            homeActivity.getContentResolver().delete(DbContracts.ProgressTable.CONTENT_URI, null, null);
            homeActivity.getContentResolver().delete(DbContracts.ReviewTable.CONTENT_URI, null, null);
            homeActivity.getContentResolver().delete(CourseDbContract2.CourseCacheColumns.CONTENT_URI, null, null);
            homeActivity.getContentResolver().delete(UserDataContract.CONTENT_URI, null, null);
            homeActivity.getContentResolver().delete(CourseDbContract.ContentContract.CONTENT_URI, null, null);
            // The Firebase messaging token is deleted; the call is asynchronous and its result is
            // not awaited.
            FirebaseMessaging.getInstance().deleteToken();
            homeActivity.firebaseAnalytics.logEvent("Splash_Screen_View", null);
            // SplashActivity is started with the boolean extra logout set to true.
            homeActivity.startActivity(new Intent(homeActivity, (Class<?>) SplashActivity.class).putExtra("logout", true));
            // Finishing removes the home screen from the back stack, so back from the splash
            // screen does not return to it.
            homeActivity.finish();
            // Background work queued for the old session is cancelled.
            androidx.work.WorkManager.getInstance(homeActivity).cancelAllWork();
        } catch (Exception e) {
            // An exception is only printed: steps after the failing one, including the splash
            // navigation, do not run.
            e.printStackTrace();
        }
    }
}
