/*
 * Item click handler for the included-courses list of SubscriptionPaymentActivity_Depricated. For
 * a valid position it logs an analytics event, then requests the course list for the tapped bundle
 * together with the activity's main bundle and category ids. It also marks that row as selected in
 * the adapter. The response is handled by CourseListSubscriber on the main thread, while the
 * selection redraw happens at once without waiting for it.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.adapter.CategoryAdapter5;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.ViewMorePlansModel;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;

public final class CourseItemClickListener implements ItemClickListener {
    public final SubscriptionPaymentActivity_Depricated activity;

    public CourseItemClickListener(SubscriptionPaymentActivity_Depricated activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View view) {
        // A position of -1 is ignored, so no request is sent and the selection stays unchanged.
        if (position != -1) {
            this.activity.firebaseAnalytics.logEvent("Sub_include_courses_crs_click", null);
            // The position indexes courseFilters directly, so it must match the adapter's row
            // order; an index past the end of the list throws.
            Integer num = ((ViewMorePlansModel.Filterforcourse) this.activity.courseFilters.get(position)).getBundleId();
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.putParam(this.activity.userCache.getToken(), "token");
            builder.putParam("YOUR_API_KEY", "apiKey");
            builder.add(num, "bundleId");
            builder.add(this.activity.mainBundleId, "bundleId_main");
            // putParam returns the builder, so build() ends the chain here; any parameter added
            // after this line would not be in param.
            CommonParams param = builder.putParam(this.activity.mainCategoryId, "cat_id_main").build();
            RestClient.getApiService().getCourseListWithBundleId(param.getMap())
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new CourseListSubscriber(activity));
            CategoryAdapter5 adapter = this.activity.includedCoursesAdapter;
            // Setting selectedPosition alone changes nothing on screen; notifyDataSetChanged
            // rebinds the rows so the adapter can apply it.
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
        }
    }
}
