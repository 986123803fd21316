/*
 * Handles the server reply to a sign-up request from NewSignUpActivity, keeping the first name and
 * email the user typed. An error shows a dialog, and a 402 error offers to move to LoginActivity
 * with that email. A success first records the sign-up in preferences. A usable profile then saves
 * the session and user cache, starts Clarity, and replaces the task with course selection or Home
 * before finishing the activity. Both paths re-enable the sign-up button.
 */
package com.valmerix.signin_signup.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Button;


import com.valmerix.R;
import com.valmerix.activity.JoinNewCourseActivity;
import com.valmerix.commondialog.DoubleButtonDialog;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.home.HomeActivity;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.microsoft.clarity.Clarity;
import com.microsoft.clarity.ClarityConfig;
import com.microsoft.clarity.models.LogLevel;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Resolves the API response for a sign-up request.
 */
public final class SignUpResponseResolver extends ResponseResolver<UserProfile> {

    public final NewSignUpActivity activity;
    public final String firstName;
    public final String email;

    /**
     * context and loadingMsg go to the base resolver along with the fixed flags and the Signup
     * tag, while activity is kept for views, preferences and navigation.
     */
    public SignUpResponseResolver(NewSignUpActivity activity, Activity context, String loadingMsg, String firstName, String email) {
        super(context, true, false, "Signup", loadingMsg);
        this.activity = activity;
        this.firstName = firstName;
        this.email = email;
    }

    @Override
    public void onError(APIError response) {
        NewSignUpActivity act = this.activity;
        if (response.getCode() == 402) {
            // For a 402, the positive button does nothing here. The negative button opens
            // LoginActivity with the typed email and finishes this screen.
            new DoubleButtonDialog(act).showDoubleDialog(act.getString(R.string.error), response.getMessage(), act.getString(R.string.okay), act.getString(R.string.cancel), false, new DoubleButtonDialog.DoubleDialogCallback() {
                    @Override
                    public void onPositive() {
                    }

                    @Override
                    public void onNegative() {
                        NewSignUpActivity act = SignUpResponseResolver.this.activity;
                        act.startActivity(new Intent(act, LoginActivity.class)
                                .putExtra("email", SignUpResponseResolver.this.email));
                        act.finish();
                    }
                }
            );
        } else {
            // Any other error code shows the server message with a single button.
            new MessageDialog(act).showDialog(
                    act.getString(R.string.error),
                    response.getMessage(),
                    act.getString(R.string.okay),
                    false,
                    new SignUpErrorDialogCallback());
        }
        ((Button) act.binding.signUpButton).setEnabled(true);
    }

    @Override
    public void success(UserProfile response) {
        NewSignUpActivity activity = this.activity;
        activity.preferences.edit().putString("home_method", "signup").apply();
        ((Button) activity.binding.signUpButton).setEnabled(true);

        // These writes happen before the profile check, so even an unusable reply stores a
        // registration date and raises the account count.
        Calendar currentCalendar = Calendar.getInstance();
        // MM/dd/yyyy with the default locale gives a two-digit month, a two-digit day and a
        // four-digit year, separated by slashes.
        String format = new SimpleDateFormat("MM/dd/yyyy").format(currentCalendar.getTime());
        activity.preferences.edit().putString("accountRegisteredTime", format).apply();
        // The counter starts from 0 when absent, so the first sign-up stores 1, and a stored 2
        // becomes 3.
        activity.preferences.edit().putInt("accounts_created", activity.preferences.getInt("accounts_created", 0) + 1).apply();

        // This is the same usability check as for login: non-null, user id above 0 and a non-empty
        // email.
        if (response != null && response.getUserId() > 0L && !TextUtils.isEmpty(response.getEmail())) {
            // runOnUiThread runs the block at once when success is already on the UI thread and
            // queues it otherwise. In that second case the steps below do not wait for the email
            // and session to be saved.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CommonUtil.Companion companion = CommonUtil.Companion;
                    companion.saveEmail(activity, response.getEmail());
                    companion.saveUserSession(activity, response.getEmail(), response, false);
                    companion.trackEmail(activity, response.getEmail());
                }
            });
            activity.analytics.logEvent("SignUp_signup_successful", null);

            if (activity.checkCallingOrSelfPermission("android.permission.VIBRATE") == 0) {
                activity.vibrator.vibrate(50L);
            }

            activity.preferences.edit().putString("infinity_device_limit", "").apply();
            CommonUtil.Companion.markLoggedIn(activity);
            UserCacheManager.Companion.getInstance(activity).saveUserData(response);

            // Clarity starts only if activity.userCacheManager returns a non-empty user id after
            // the save above.
            if (!TextUtils.isEmpty(activity.userCacheManager.getUserId())) {
                String userId = activity.userCacheManager.getUserId();
                ClarityConfig config = new ClarityConfig("YOUR_CLARITY_PROJECT_ID");
                config.setUserId(userId);
                config.setLogLevel(LogLevel.Info);
                Clarity.initialize(activity.getApplicationContext(), config);
            }

            // Both branches set is_signup and SignUpForStreak. A profile that is not new goes to
            // course selection with the typed first name and the first-time and challenge pop-up
            // flags.
            if (!response.isNewUser()) {
                activity.preferences.edit().putBoolean("is_signup", true).apply();
                activity.preferences.edit().putBoolean("SignUpForStreak", true).apply();
                Intent intent = new Intent(activity, JoinNewCourseActivity.class);
                intent.putExtra("first_name", firstName);
                intent.putExtra("is_first_time", true);
                intent.putExtra("IS_SHOW_SEVEN_DAY_CHALLENGE_POP_UP", true);
                // NEW_TASK with CLEAR_TASK empties the task, so Back cannot return to the sign-up
                // screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
            } else {
                activity.preferences.edit().putBoolean("is_signup", true).apply();
                activity.preferences.edit().putBoolean("SignUpForStreak", true).apply();
                Intent intent = new Intent(activity, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);

                // Only the Home route handles a saved clicked link.
                if (!TextUtils.isEmpty(activity.clickedLink)) {
                    Uri uri = Uri.parse(activity.clickedLink);
                    // The click is logged with the email, the link opened once as a plain
                    // link, then removed so it is not opened again.
                    CommonUtil.Companion.logDeepLinkClick(activity, activity.clickedLink, response.getEmail());
                    CommonUtil.Companion.openLink(uri, activity, "");
                    activity.preferences.edit().remove("clicked_link").apply();
                }
            }
            activity.finish();
        } else {
            // An unusable profile gets a warning and no navigation, and the button was already
            // re-enabled at the top.
            new MessageDialog(activity).showDialog(
                    activity.getString(R.string.warning),
                    activity.getString(R.string.error_credentials),
                    activity.getString(R.string.ok),
                    false,
                    new SignUpWarningDialogCallback());
        }
    }
}
