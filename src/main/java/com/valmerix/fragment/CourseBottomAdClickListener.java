/*
 * Handles the bottom floating ad tap the same way: offline it shows the no-internet dialog and
 * returns, and online it records the ad source. It then builds a Bundle of the fragment's course
 * id, category id, bundle id, infinity flag, fixed strings and a "cid="-prefixed id, and hands it
 * to openWithBundle. Only after that call does it log a click event, so the event is skipped when
 * offline or when openWithBundle throws.
 */
package com.valmerix.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.util.CommonUtil;

public final class CourseBottomAdClickListener implements View.OnClickListener {
    public final CourseSubFragment fragment;

    public CourseBottomAdClickListener(CourseSubFragment courseSubFragment) {
        this.fragment = courseSubFragment;
    }

    @Override
    public final void onClick(View view) {
        final CourseSubFragment fragment= this.fragment;
        final CommonUtil.Companion companion = CommonUtil.Companion;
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
        bundle.putString("ad_text", "StudyNest Prime");
        bundle.putString("id", new StringBuilder("cid=").append(this.fragment.courseId).toString());
        bundle.putString("catId", this.fragment.catId);
        bundle.putInt("bundleId", this.fragment.bundleId);
        bundle.putBoolean("isInfinity", this.fragment.isInfinity);
        this.fragment.openWithBundle(bundle);
        this.fragment.analytics.logEvent("CourseScr_bottom_floating_act_ad_click", null);
    }

}
