/*
 * Observes the stored explore categories once, on the first value emitted. If that value is null,
 * it fetches the categories with the given token and saves both the response JSON and the fetch
 * time, through the activity's preferences.
 */
package com.valmerix.activity;

import android.annotation.SuppressLint;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.valmerix.datamodels.CategoryListResponse;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.viewmodels.DiscussTabViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * After sign-up: when no explore categories are stored yet, they are fetched with the new account's
 * token and stored (as the explore screen does), so the next screens find them.
 */
public final class TabModelObserver implements Observer<CategoryListResponse> {
    public final JoinNewCourseActivity activity;
    public final DiscussTabViewModel viewModel;
    public final String token;

    public TabModelObserver(JoinNewCourseActivity activity, DiscussTabViewModel viewModel, String token) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.token = token;
    }

    /**
     * The Disposable returned by subscribe is not kept, so the request cannot be cancelled once
     * started.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onChanged(CategoryListResponse stored) {
        // Removing the observer first makes it one-shot: any later emission is ignored, whatever
        // it holds.
        viewModel.getCategoryLiveData().removeObserver(this);
        // Non-null means categories already exist, so no request is made.
        if (stored != null) return;
        CommonParams params = new CommonParams.Builder()
                .add(token, "token")
                .add("YOUR_API_KEY", "apiKey")
                .build();
        // The request runs on the io scheduler and its reply is handled on the main thread. Errors
        // only print their stack trace.
        RestClient.getApiService().getExploreScreenCategories(params.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The time is written as "yyyy-MM-dd HH:mm" with the English locale, so its
                    // digits never depend on the device language.
                    activity.prefs.edit().putString("EXPLORESCREENCATEGORY_API_CALL_DATE",
                            new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(new Date())).apply();
                    CommonUtil.savePreference(activity, "ExploreScreenCategories", new Gson().toJson(response));
                }, Throwable::printStackTrace);
    }
}
