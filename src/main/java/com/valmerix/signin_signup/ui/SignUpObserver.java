/*
 * Handles the sign-up response for NewSignUpActivity. Every result first hides the progress
 * container and stops the animator. A user with a positive id and a non-empty access token counts
 * as signed in: session values go to preferences, SignUpNavigateTask runs on the UI thread, the
 * user is cached and SignUpSuccessTask is posted 200 ms later. Any other user, or an error,
 * restores the Google sign-up title and shows a dialog; onError and onComplete also dismiss the
 * progress dialog.
 */
package com.valmerix.signin_signup.ui;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.valmerix.R;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.util.CommonUtil;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class SignUpObserver implements Observer<UserProfile> {
    public final NewSignUpActivity activity;
    public final ObjectAnimator animator;

    public SignUpObserver(NewSignUpActivity activity, ObjectAnimator animator) {
        this.activity = activity;
        this.animator = animator;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull UserProfile user) {
        NewSignUpActivity activity = this.activity;
        ((RelativeLayout) activity.binding.contentView).setVisibility(View.GONE);
        animator.cancel();
        activity.setTitleText("");
        // Both checks must pass; an id of 0 or an empty token leads to the warning dialog.
        if (user.getUserId() > 0 && !TextUtils.isEmpty(user.getAccessToken())) {
            activity.preferences.edit().putString("last_active_seesion", user.getSessionId()).apply();
            activity.preferences.edit().putBoolean("is_from_sign_in", true).apply();
            activity.preferences.edit().putLong("LOGIN_DATE_TIME", System.currentTimeMillis()).apply();
            activity.preferences.edit().putString("primary_cat_name", user.getPrimaryCategoryName()).apply();
            activity.runOnUiThread(new SignUpNavigateTask(this, user));

            // Only signupType 1 logs the Google signup event.
            if (user.getSignupType() == 1)
                activity.analytics.logEvent("Google_signup_successful", null);

            CommonUtil.Companion.clearSessionCache(activity);
            // The 50 ms vibration happens only when the VIBRATE permission is granted, which
            // avoids a SecurityException.
            if (activity.checkCallingOrSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
                activity.vibrator.vibrate(50);
            }
            activity.userCacheManager.saveUserData(user);
            // infinity_device_limit is reset to an empty string on each successful sign-up.
            activity.preferences.edit().putString("infinity_device_limit", "").apply();
            // A Handler with no looper argument uses the current thread's looper; the success task
            // runs after 200 ms.
            new Handler().postDelayed(new SignUpSuccessTask(this, user), 200);

        } else {
            activity.titleView.setAlpha(1);
            activity.setTitleText(activity.getString(R.string.sign_up_with_google));
            new MessageDialog(activity).showDialog(activity.getString(R.string.warning),
                activity.getString(R.string.error_credentials), activity.getString(R.string.ok), false, new SignUpWarningListener());
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // The dismiss call is wrapped so that a failure there does not stop the error display
        // below.
        try {
            ProgressDialogHelper.dismiss();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        NewSignUpActivity activity = this.activity;
        ((RelativeLayout) activity.binding.contentView).setVisibility(View.GONE);
        animator.cancel();
        String message = e.getMessage();
        activity.titleView.setAlpha(1);
        activity.setTitleText(activity.getString(R.string.sign_up_with_google));
        // When getMessage is null or empty, the throwable's toString is shown, so the dialog never
        // has blank text.
        new MessageDialog(activity).showDialog("Error", TextUtils.isEmpty(message) ? e.toString() : message,
                activity.getString(R.string.okay), false, new SignUpErrorListener());
    }

    @Override
    public void onComplete() {
        try {
            ProgressDialogHelper.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
