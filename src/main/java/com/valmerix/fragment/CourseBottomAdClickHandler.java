/*
 * Opens the purchase flow when the course screen's bottom floating ad is tapped. When offline it
 * shows the no-internet dialog and returns without tracking. Otherwise it records the ad as the
 * source and builds a Bundle from the fragment's course id, category id, bundle id and infinity
 * flag plus fixed source and ad-text strings. It then passes that Bundle to the fragment's
 * openWithBundle.
 */
package com.valmerix.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.util.CommonUtil;

public final class CourseBottomAdClickHandler implements View.OnClickListener {
    public final CourseSubFragment fragment;

    public CourseBottomAdClickHandler(CourseSubFragment courseSubFragment) {
        this.fragment = courseSubFragment;
    }

    @Override
    public final void onClick(View view) {
        final CourseSubFragment fragment= this.fragment;
        final CommonUtil.Companion companion = CommonUtil.Companion;
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the tap arrives.
        final FragmentActivity activity =  fragment.requireActivity();
        if (!companion.isNetworkConnected(activity)) {
            CommonUtil.showNoInternetDialog(this.fragment.requireActivity());
            return;
        }
        final FragmentActivity activity2 = this.fragment.requireActivity();
        companion.trackSource(activity2, "Course Bottom Floating Ad");
        Bundle bundle = new Bundle();
        bundle.putString("courseId", this.fragment.courseId);
        bundle.putString("source", "Course Ad");
        bundle.putString("catId", this.fragment.catId);
        bundle.putString("ad_text", "StudyNest Prime");
        // The id is the course id behind a "cid=" prefix, so course id "42" gives "cid=42", and a
        // null course id gives "cid=null" because StringBuilder appends null as that text.
        bundle.putString("id", new StringBuilder("cid=").append(this.fragment.courseId).toString());
        bundle.putInt("bundleId", this.fragment.bundleId);
        bundle.putBoolean("isInfinity", this.fragment.isInfinity);
        this.fragment.openWithBundle(bundle);

    }

}
