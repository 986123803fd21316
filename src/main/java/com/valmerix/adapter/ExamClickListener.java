/*
 * Handles a tap on an exam category in PackageAdapter2's list. Without a network it shows the
 * no-internet dialog and stops. Otherwise it logs an analytics event chosen by the adapter's label
 * and passes the category id and name to one of two screens: a course-joining screen listing the
 * category's courses, or the category's course screen with its image, chosen by the item's
 * show-courses flag.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.CategoryCourseActivity;
import com.valmerix.activity.JoinNewCourseActivity;
import com.valmerix.datamodels.BundleItem;
import com.valmerix.util.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class ExamClickListener implements View.OnClickListener{
    public final PackageAdapter2 adapter;
    public final BundleItem category;

    public ExamClickListener(PackageAdapter2 packageAdapter, BundleItem bundleItem) {
        this.adapter = packageAdapter;
        this.category = bundleItem;
    }

    @Override
    public final void onClick(View view) {
        PackageAdapter2 packageAdapter = this.adapter;
        Context context = packageAdapter.context;
        if (!CommonUtil.Companion.isNetworkAvailable(context)) {
            CommonUtil.showNoInternetDialog(this.adapter.context);
            return;
        }
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this.adapter.context);
        // Labels are compared ignoring case; any label other than the two profile labels logs the
        // More event.
        if (this.adapter.label.equalsIgnoreCase("MyProfile")) {
            firebaseAnalytics.logEvent("MyProfile_myExams_Explore", null);
        } else if (this.adapter.label.equalsIgnoreCase("OTHER_PROFILE")) {
            firebaseAnalytics.logEvent("other_profile_myExams_Explore", null);
        } else {
            firebaseAnalytics.logEvent("More_myExams_Explore", null);
        }
        Bundle bundle = new Bundle();
        bundle.putString("catId", this.category.getCatId());
        bundle.putString("catName", this.category.getCatName());

        // getShowCourses returns a Boolean that may be null; it is checked first because unboxing
        // null would throw, so null counts as false and takes the category-screen branch.
        if (category.getShowCourses() != null && this.category.getShowCourses()) {
            bundle.putBoolean("default_selection", false);
            bundle.putBoolean("show_all_courses", true);
            bundle.putBoolean("show_category_courses", true);
            bundle.putBoolean("isOpenedFromExplore", true);
            bundle.putBoolean("ISFROM_SEARCH", true);

            // The five flags set above travel with catId and catName as extras of the
            // JoinNewCourseActivity intent.
            this.adapter.context.startActivity(new Intent(this.adapter.context, JoinNewCourseActivity.class).putExtras(bundle));
        } else {
            // This branch logs a second event on top of the label event, so one tap records two
            // analytics events.
            firebaseAnalytics.logEvent("SearchScr_relatedExams_Click", null);
            bundle.putString("CAT_IMAGE", this.category.getCatImage());
            this.adapter.context.startActivity(new Intent(this.adapter.context, CategoryCourseActivity.class).putExtras(bundle));
        }
    }
}
