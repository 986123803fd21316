/*
 * Takes the verified user's token, stores it through CommonUtil, and reuses it as the token
 * parameter of two API calls, one for shared preferences and one for chapter percentages. Both
 * calls run on the io scheduler and deliver to observers on the main thread, each bound to the OTP
 * activity. The redirect is posted right after both calls are subscribed, so it does not wait for
 * either response.
 */
package com.valmerix.activity;

import com.valmerix.signin_signup.ui.SharedPreferencesObserver;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Runs after OTP verification: it saves the user's token, then starts two requests that use it,
 * and OtpRedirectRunnable saves the user and opens the next screen, as the email sign-in does.
 */
public final class ProfileUpdateRunnable implements Runnable {
    public final OTPInputActivity.VerifyOtpObserver listener;
    public final UserProfile user;

    public ProfileUpdateRunnable(OTPInputActivity.VerifyOtpObserver listener, UserProfile user) {
        this.listener = listener;
        this.user = user;
    }

    @Override
    public final void run() {
        OTPInputActivity outer = listener.outer;
        UserProfile userProfile = user;
        String userToken = userProfile.getToken();
        // The token is saved before the requests are built, so anything that reads the stored
        // token afterwards sees it.
        CommonUtil.Companion.saveToken(outer, userToken);

        String token = user.getToken();
        OTPInputActivity inputActivity = listener.outer;
        CommonParams.Builder paramBuilder = new CommonParams.Builder();
        // Builder.add takes the value first and the key second.
        paramBuilder.add(token, "token");
        paramBuilder.add("YOUR_API_KEY", "apiKey");
        CommonParams commonParams = new CommonParams(paramBuilder);

        RestClient.getApiService().getSharedPreferences(commonParams.getMap())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SharedPreferencesObserver(inputActivity));

        String token2 = user.getToken();
        CommonParams.Builder paramBuilder2 = new CommonParams.Builder().add(token2, "token").add("YOUR_API_KEY", "apiKey");
        // The chapter request adds an empty chapterdata parameter and ends with build(), whereas
        // the first request wraps its builder in the CommonParams constructor.
        CommonParams commonParams2 = paramBuilder2.add("", "chapterdata").build();

        RestClient.getApiService().getChapterPercentage(commonParams2.getMap())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CourseCompletionObserver(inputActivity));
        inputActivity.runOnUiThread(new OtpRedirectRunnable(inputActivity));
    }
}
