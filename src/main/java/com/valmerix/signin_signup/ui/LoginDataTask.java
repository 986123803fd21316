/*
 * Runs after a successful email login. It saves the token, then starts two independent server
 * calls on the IO scheduler with results delivered on the main thread. One call goes to
 * SharedPreferencesObserver and the other to CourseCompletionObserver, which stores course
 * completion in preferences. Nothing orders the two calls relative to each other.
 */
package com.valmerix.signin_signup.ui;

import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class LoginDataTask implements Runnable {
    public final LoginResultObserver observer;
    public final UserProfile user;

    public LoginDataTask(LoginResultObserver observer, UserProfile user) {
        this.observer = observer;
        this.user = user;
    }

    @Override
    public void run() {
        // The token is saved before either request is built, so it is stored even if both calls
        // fail.
        CommonUtil.Companion
                .saveToken(observer.activity, this.user.getToken());
        LoginActivity activity = observer.activity;

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(this.user.getToken(), "token");
        builder.add("YOUR_API_KEY", "apiKey");
        CommonParams params = new CommonParams(builder);
        RestClient.getApiService().getSharedPreferences(params.getMap())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SharedPreferencesObserver(activity));

        CommonParams.Builder chapterBuilder = new CommonParams.Builder();
        chapterBuilder.add(this.user.getToken(), "token");
        chapterBuilder.add("YOUR_API_KEY", "apiKey");
        // The chapter request sends the same token and apiKey entries plus a chapterdata entry.
        chapterBuilder.add("", "chapterdata");
        CommonParams chapterParams = new CommonParams(chapterBuilder);
        RestClient.getApiService().getChapterPercentage(chapterParams.getMap())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CourseCompletionObserver(activity));
    }
}
