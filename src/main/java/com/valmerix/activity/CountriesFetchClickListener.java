/*
 * Click handler for a bottom sheet in JoinNewCourseActivity. While the activity's
 * canFetchCountries flag is set, it requests the international country list and sends the result
 * to CourseListObserver2 on the main thread. It dismisses the sheet in every case.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;

public final class CountriesFetchClickListener implements View.OnClickListener {
    public final JoinNewCourseActivity joinActivity;
    public final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;

    public CountriesFetchClickListener(JoinNewCourseActivity joinActivity, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet) {
        this.joinActivity = joinActivity;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public void onClick(View v) {
        // The flag is cleared before the request goes out, and this listener never sets it back to
        // true, so later taps skip the call until something else resets it.
        if (joinActivity.canFetchCountries) {
            joinActivity.canFetchCountries = false;
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.add(joinActivity.userCache.getToken(), "token");
            builder.add("YOUR_API_KEY", "apiKey");
            CommonParams params = new CommonParams(builder);
            // The request runs on the RxJava io scheduler, and the observer is called on the
            // Android main thread.
            RestClient.getApiService().getInternationalCountries(params.getMap())
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new CourseListObserver2(joinActivity, 0));
        }
        // The sheet is dismissed whether or not a fetch was started.
        bottomSheet.dismiss();
    }
}
