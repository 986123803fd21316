/*
 * Handles the profile returned by a Google sign-in on LoginOtpActivity. A usable profile is
 * non-null, has a positive user id and has a non-empty email. Such a profile is written to
 * preferences and the user cache, and PostLoginTask is posted 200 ms later to leave the screen. An
 * unusable profile or an error hides the progress overlay, restores the Google sign-up status text
 * and shows a warning.
 */
package com.valmerix.signin_signup.ui;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.valmerix.R;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.util.CommonUtil;
import com.microsoft.clarity.Clarity;
import com.microsoft.clarity.ClarityConfig;
import com.microsoft.clarity.models.LogLevel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Observes the result of a Google Sign-In login.
 *
 * onNext: validates the profile, stores the session, initializes Clarity,
 * and posts PostLoginTask to navigate to the next screen.
 */
public final class LoginObserver implements Observer {

    public final LoginOtpActivity activity;

    public LoginObserver(LoginOtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        // Because the observer is raw-typed, the item is cast, and an item that is not a
        // UserProfile throws ClassCastException.
        UserProfile user = (UserProfile) o;
        LoginOtpActivity activity = this.activity;
        ((RelativeLayout) activity.loginBinding.progressLayout).setVisibility(8);
        activity.setStatusText("");

        if (user != null && user.getUserId() > 0L && !TextUtils.isEmpty(user.getEmail())) {
            activity.prefs.edit().putString("last_active_seesion", user.getSessionId()).apply();
            activity.prefs.edit().putBoolean("is_from_sign_in", true).apply();
            // The login time is stored as epoch milliseconds from System.currentTimeMillis.
            activity.prefs.edit().putLong("LOGIN_DATE_TIME", System.currentTimeMillis()).apply();
            activity.prefs.edit().putString("primary_cat_name", user.getPrimaryCategory()).apply();

            activity.runOnUiThread(new LoginSessionTask(this, user));

            if (user.getSignupType() == 1) {
                activity.firebaseAnalytics.logEvent("Google_signup_successful", null);
            }

            CommonUtil.Companion.markLoggedIn(activity);
            // 0 is PERMISSION_GRANTED; without the VIBRATE permission the 50 ms vibration is
            // skipped.
            if (activity.checkCallingOrSelfPermission("android.permission.VIBRATE") == 0) {
                activity.vibrator.vibrate(50L);
            }

            activity.userCacheManager.saveUserData(user);

            // The id is read back after saveUserData, so Clarity is set up only when the cache now
            // holds a non-empty user id.
            if (!TextUtils.isEmpty(activity.userCacheManager.getUserId())) {
                String userId = activity.userCacheManager.getUserId();
                ClarityConfig config = new ClarityConfig("YOUR_CLARITY_PROJECT_ID");
                config.setUserId(userId);
                config.setLogLevel(LogLevel.Info);
                Clarity.initialize(activity.getApplicationContext(), config);
            }

            activity.prefs.edit().putString("infinity_device_limit", "").apply();
            // The no-argument Handler binds to the calling thread's Looper, so onNext must run on
            // a thread that has one, or the constructor throws.
            new Handler().postDelayed(new PostLoginTask(this, user), 200L);
        } else {
            // A null profile, or one with a user id not above 0 or an empty email, lands here with
            // no navigation.
            activity.setStatusText(activity.getString(R.string.sign_up_with_google));
            new MessageDialog(activity).showDialog(
                    activity.getString(R.string.warning),
                    activity.getString(R.string.error_credentials),
                    activity.getString(R.string.ok),
                    false,
                    new LoginWarningDialogCallback());
        }
    }

    /**
     * Resets the progress overlay and status text and tells the user the sign-in failed.
     */
    @Override
    public void onError(Throwable e) {
        LoginOtpActivity activity = this.activity;
        ((RelativeLayout) activity.loginBinding.progressLayout).setVisibility(8);
        activity.setStatusText(activity.getString(R.string.sign_up_with_google));
        // TextUtils.isEmpty also covers a null message, so the credential error string is shown
        // whenever the throwable carries no text.
        new MessageDialog(activity).showDialog(
                activity.getString(R.string.warning),
                TextUtils.isEmpty(e.getMessage()) ? activity.getString(R.string.error_credentials) : e.getMessage(),
                activity.getString(R.string.ok),
                false,
                new LoginWarningDialogCallback());
    }

    @Override
    public void onComplete() {
    }
}
