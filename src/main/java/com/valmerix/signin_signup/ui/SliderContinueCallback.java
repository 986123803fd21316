package com.valmerix.signin_signup.ui;

import android.text.TextUtils;

import com.valmerix.datamodels.UserProfile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Token check of the account last used on this device: when the server accepts it again, the
 * slider offers "continue as" that account; otherwise nothing is offered.
 */
public final class SliderContinueCallback implements Callback<UserProfile> {
    public final SliderActivity activity;

    public SliderContinueCallback(SliderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
        UserProfile user = response.body();
        if (response.isSuccessful() && user != null && !TextUtils.isEmpty(user.getToken())) {
            activity.showContinueAs(user, new SliderContinueClickListener(this, user));
        }
    }

    @Override
    public void onFailure(Call<UserProfile> call, Throwable t) {
    }
}
