/*
 * Fires two independent requests with the user's token. SharedPreferencesObserver writes the first
 * answer into the default preferences, and the second returns chapter percentages, which are
 * stored as JSON under course_completion_perc. Both run on the IO scheduler and deliver on the
 * main thread, with no order between them.
 */
package com.valmerix.signin_signup.ui;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Runs on the UI thread once LoginGoogleObserver has a signed-in user: restores the user's server-side
 * preferences and course completion, as LoginDataTask does for the email sign-in.
 */
public final class LoginInitTask implements Runnable {
    public final LoginGoogleObserver observer;
    public final UserProfile user;

    public LoginInitTask(LoginGoogleObserver observer, UserProfile user) {
        this.observer = observer;
        this.user = user;
    }

    @Override
    public void run() {
        LoginActivity activity = observer.activity;
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(user.getToken(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        RestClient.getApiService().getSharedPreferences(new CommonParams(builder).getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SharedPreferencesObserver(activity));
        // chapterdata is added to the same builder after the first request's params were built, so
        // the percentage request carries token, apiKey and chapterdata.
        builder.putParam("", "chapterdata");
        RestClient.getApiService().getChapterPercentage(new CommonParams(builder).getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> PreferenceManager.getDefaultSharedPreferences(activity).edit()
                        .putString("course_completion_perc", new Gson().toJson(list)).apply(), Throwable::printStackTrace);
    }
}
