/*
 * Handles the Google sign-in response on the login screen and cancels the supplied animator
 * whatever the outcome. A user with a positive id and a non-empty token is accepted: LoginInitTask
 * runs on the UI thread, the session cache is cleared, the user is saved and LoginSuccessTask is
 * posted 200 ms later to move to the next screen. Other responses and errors restore the fully
 * opaque Google sign-in prompt and show a warning dialog.
 */
package com.valmerix.signin_signup.ui;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.valmerix.R;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.util.CommonUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class LoginGoogleObserver implements Observer<UserProfile> {
    public final LoginActivity activity;
    public final ObjectAnimator animator;

    public LoginGoogleObserver(LoginActivity activity, ObjectAnimator animator) {
        this.activity = activity;
        this.animator = animator;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(UserProfile user) {
        activity.binding.progressBar.setVisibility(View.GONE);

        // Session preferences are written for every response, accepted or not, because the check
        // on id and token comes later.
        activity.prefs.edit().putString("last_active_seesion",
                user.getLastActiveSession()).apply();
        activity.prefs.edit().putBoolean("is_from_sign_in", true).apply();
        activity.prefs.edit().putLong("LOGIN_DATE_TIME",
                System.currentTimeMillis()).apply();
        activity.prefs.edit().putString("primary_cat_name",
                user.getPrimaryCategoryName()).apply();

        animator.cancel();
        activity.setStatusText("");
        if (user.getUserId() > 0 && !TextUtils.isEmpty(user.getToken())) {
            activity.runOnUiThread(
                    new LoginInitTask(this, user));

            if (user.getSignupStatus() == 1)
                activity.analytics.logEvent("Google_signup_successful", null);

            CommonUtil.Companion
                    .clearSessionCache(activity);

            // Vibration happens only when VIBRATE is granted to this app or its caller; otherwise
            // it is skipped without error.
            if (activity.checkCallingOrSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED)
                activity.vibrator.vibrate(50);
            activity.userCacheManager.saveUser(user);
            activity.prefs.edit().putString("infinity_device_limit", "").apply();
            new Handler().postDelayed(
                    new LoginSuccessTask(this, user), 200);
        }
        else {
            // Alpha is set back to 1 so the restored prompt is fully visible after the animator is
            // cancelled.
            activity.statusText.setAlpha(1f);
            activity.setStatusText(activity.getString(R.string.sign_in_with_google));
            MessageDialog m = new MessageDialog(activity);
            m.showDialog(activity.getString(R.string.warning),
                    activity.getString(R.string.error_credentials),
                    activity.getString(R.string.ok), false,
                    () -> {
                    });
        }
    }

    @Override
    public void onError(Throwable e) {
        // Unlike onNext, the error path also hides the shared progress dialog and shows a fixed
        // message rather than the exception text.
        ProgressDialogHelper.hide();
        activity.binding.progressBar.setVisibility(View.GONE);

        animator.cancel();
        activity.statusText.setAlpha(1f);
        activity.setStatusText(activity.getString(R.string.sign_in_with_google));
        MessageDialog m = new MessageDialog(activity);
        m.showDialog("Error",
                "Unable to sign in with Google. Please try again.",
                activity.getString(R.string.okay), false,
                () -> {
                });
    }

    @Override
    public void onComplete() {
    }
}
