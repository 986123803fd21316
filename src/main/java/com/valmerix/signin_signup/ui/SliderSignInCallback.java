/*
 * Receives the slider's social sign-in answer on the main thread. For an accepted user, it caches
 * the user, stamps the login time, starts the chapter-percentage request and then runs navigation
 * without waiting for that request. A rejected user or a stream error ends the loading state with
 * a message in the status line.
 */
package com.valmerix.signin_signup.ui;

import android.text.TextUtils;
import android.view.View;

import com.valmerix.R;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Answer of the slider's Google sign-in: a user with an id and a token is stored, its course
 * completion is fetched, and PostSignInNavigator moves on; any other answer leaves the screen.
 */
public final class SliderSignInCallback implements Observer<UserProfile> {
    public final SliderActivity activity;

    public SliderSignInCallback(SliderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(UserProfile user) {
        // Both checks must pass. A user id of 0 with a token, or a positive id with an empty
        // token, counts as rejected and shows error_credentials.
        if (user.getUserId() > 0 && !TextUtils.isEmpty(user.getToken())) {
            activity.userDetails = user;
            activity.userCacheManager.saveUser(user);
            // The timestamp is epoch milliseconds from System.currentTimeMillis, written in the
            // same apply that clears the device-limit value.
            activity.preferences.edit().putLong("LOGIN_DATE_TIME", System.currentTimeMillis())
                    .putString("infinity_device_limit", "").apply();
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.putParam(user.getToken(), "token");
            builder.putParam("YOUR_API_KEY", "apiKey");
            builder.putParam("", "chapterdata");
            RestClient.getApiService().getChapterPercentage(new CommonParams(builder).getMap())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CompletionPercentObserver(activity));
            // observeOn has already put onNext on the main thread, so runOnUiThread runs the
            // navigator at once while the percentage request may still be in flight.
            activity.runOnUiThread(new PostSignInNavigator(this, user));
        } else {
            activity.loadingView.setVisibility(View.GONE);
            activity.showStatus(activity.getString(R.string.error_credentials));
        }
    }

    @Override
    public void onError(Throwable e) {
        // Any failure, network or parsing, gets the same generic message because the throwable is
        // not inspected.
        activity.loadingView.setVisibility(View.GONE);
        activity.showStatus(activity.getString(R.string.something_went_wrong));
    }

    @Override
    public void onComplete() {
    }
}
