/*
 * Opens SubCourseActivity for the up-next list's view-all action after logging an analytics event.
 * The launch bundle is filled from the host adapter's course fields and the tapped row's position.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.Course.SubCourseActivity;

public final class ViewAllClickListener implements View.OnClickListener {
    public final UpNextLearnAdapter host;
    public final UpNextLearnAdapter.UpNextViewHolder holder;

    public ViewAllClickListener(UpNextLearnAdapter upNextLearnAdapter, UpNextLearnAdapter.UpNextViewHolder upNextViewHolder) {
        this.host = upNextLearnAdapter;
        this.holder = upNextViewHolder;
    }

    @Override
    public final void onClick(View view) {
        UpNextLearnAdapter upNextLearnAdapter = this.host;
        upNextLearnAdapter.analytics.logEvent("LearnScr_upNext_viewAll_click", null); Bundle bundle = new Bundle();
        // The key "courseId" carries the adapter's courseName, while "baseCourseId" carries its
        // courseId.
        bundle.putString("courseId", upNextLearnAdapter.courseName);
        bundle.putString("baseCourseId", upNextLearnAdapter.courseId);
        // The position is sent one-based, so the first row gives 1. An unbound holder returns -1,
        // which sends 0.
        bundle.putInt("itemPosition", this.holder.getBindingAdapterPosition() + 1);
        bundle.putInt("bundleId", upNextLearnAdapter.courseType);
        // isInfinity is filled from the adapter's isEnrolled flag.
        bundle.putBoolean("isInfinity", upNextLearnAdapter.isEnrolled);
        Intent intent = new Intent(upNextLearnAdapter.activity, SubCourseActivity.class);
        intent.putExtras(bundle);
        upNextLearnAdapter.activity.startActivity(intent);
    }
}
