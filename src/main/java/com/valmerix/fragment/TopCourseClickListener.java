/*
 * Serves two callbacks from one class holding a plain Fragment. As an RxJava Consumer it logs the
 * "Er_atmptTest" event for a CourseSearchFragment. As an item click listener it opens a top course
 * listed in a RecommendedDocFragment. Each method casts the stored fragment to its own type, so an
 * instance must only be used in the role matching the fragment it was built with.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.Course;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CourseNavigator;

import io.reactivex.rxjava3.functions.Consumer;

public final class TopCourseClickListener implements Consumer,ItemClickListener {
    public final Fragment fragment;

    public TopCourseClickListener(Fragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void accept(Object throwable) throws Throwable {
        CourseSearchFragment fragment=(CourseSearchFragment) this.fragment;
        fragment.analytics.logEvent("Er_atmptTest", null);
    }
    @Override
    public void onItemClick(int position, View view) {
        RecommendedDocFragment fragment = (RecommendedDocFragment) this.fragment;
        // With no network, a dialog is shown and the click goes no further.
        if(!CommonUtil.Companion.isNetworkAvailable(fragment.requireActivity())){
            CommonUtil.showNoInternetDialog(fragment.requireActivity());
            return;
        }
        // Positions outside topCourses are ignored without any feedback.
        if(position > -1 && position < fragment.topCourses.size()){
            fragment.firebaseAnalytics.logEvent("Store_TopCourse_click",null);
            Course course = fragment.topCourses.get(position);
            // A nonzero bundle id opens the payment screen with the stored category id and name
            // (each defaulting to "0") and courseId "0". A bundle id of 0 opens the course by its
            // link instead.
            if(course.getBundleId() != 0){
                Bundle bundle = new Bundle();
                bundle.putString("catId",fragment.preferences.getString("catId","0"));
                bundle.putString("catName",fragment.preferences.getString("catName","0"));
                bundle.putInt("bundleId", course.getBundleId());
                bundle.putString("courseId", "0");
                Intent i = new Intent(fragment.getActivity(), PaymentBaseActivity.class);
                i.putExtras(bundle);
                fragment.startActivity(i);
                fragment.firebaseAnalytics.logEvent("PackageScr_BuyPackage", null);
            }else{
                CourseNavigator.openCourse(fragment.getActivity(), course.getLink());
            }
        }
    }
}
