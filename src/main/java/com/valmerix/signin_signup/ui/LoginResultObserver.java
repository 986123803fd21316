/*
 * Receives the result of the email login request. A null user, a user id of 0 or less, or an empty
 * token shows the login error dialog. Otherwise, session preferences and the cached user are
 * saved, LoginDataTask is queued to fetch further data, and the success animation plays. On error,
 * the sign-in button is restored and submission is re-enabled, then a no-internet dialog or the
 * login error dialog is shown.
 */
package com.valmerix.signin_signup.ui;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.valmerix.R;
import com.valmerix.datamodels.ErrorResponse;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.util.CommonUtil;
import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.Objects;

import retrofit2.HttpException;

public final class LoginResultObserver implements Observer<UserProfile> {
    public final LoginActivity activity;

    public LoginResultObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(UserProfile user) {
        Objects
                .toString(user);
        // The null check comes first, so the getters after it are never called on a null user.
        if (user == null || user.getUserId() <= 0
                || TextUtils.isEmpty(user.getToken())) {
            activity.showLoginErrorDialog();
        } else {
            activity.prefs.edit().putString("last_active_seesion",
                    user.getLastActiveSession()).apply();
            activity.prefs.edit().putBoolean("is_from_sign_in", true).apply();
            activity.prefs.edit().putLong("LOGIN_DATE_TIME",
                    System.currentTimeMillis()).apply();
            activity.prefs.edit().putString("primary_cat_name",
                    user.getPrimaryCategoryName()).apply();
            activity.analytics.logEvent("LoginScr_login_successful", null);
            // LoginNavigateTask reads activity.userDetails to pick the next screen, so it depends
            // on this assignment.
            activity.userDetails = user;
            activity.userCacheManager.saveUser(user);
            /*fetch the logged-in user's data*/
            activity.runOnUiThread(
                    new LoginDataTask(this, user));
            activity.prefs.edit().putString("infinity_device_limit", "").apply();
            activity.playLoginSuccess();
        }
    }

    @Override
    public void onError(Throwable e) {
        // canSubmit is restored before any dialog, so every error path allows a retry.
        activity.canSubmit = true;
        activity.analytics.logEvent("LoginScr_login_failed", null);
        e.getMessage();

        activity.binding.signInButton.setText(R.string.sign_in);
        activity.binding.signInButton.setAlpha(1);

        activity.binding.signInButton.setTextColor(ContextCompat.getColor(
                activity, R.color.white_black));

        // Network state is checked before the message, so an offline device always gets the
        // no-internet dialog.
        if (!CommonUtil.Companion.isNetworkAvailable(activity)) {
            CommonUtil.showNoInternetDialog(activity);
        } else {
            // A message that mentions email or password, in any letter case, goes straight to the
            // login error dialog.
            if (!TextUtils.isEmpty(e.getMessage())
                    && (e.getMessage().toLowerCase().contains("email")
                    || e.getMessage().toLowerCase().contains("password"))) {
                e.getMessage();
                activity.showLoginErrorDialog();
            } else {
                try {
                    // Any error that is not an HttpException, or whose body cannot be read or
                    // parsed, lands in the catch, which shows the same dialog.
                    HttpException error = (HttpException) e;
                    String errorBody = error.response().errorBody()
                            .string();
                    ErrorResponse errorResponse = new Gson().fromJson(
                            errorBody, ErrorResponse.class);
                    errorResponse.getClass();
                    activity.showLoginErrorDialog();
                } catch (Exception e1) {
                    e1.printStackTrace();
                    activity.showLoginErrorDialog();
                }
            }
        }
    }

    @Override
    public void onComplete() {
    }
}
