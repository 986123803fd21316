/*
 * Groups the course list view with its view-more and view-less controls under a LinearLayout root.
 * bind resolves the RecyclerView first, then layoutViewMore, tvViewMore and layoutViewLess, and
 * stops at the first one not found, naming it in a NullPointerException. bind returns a binding
 * only with all four present, so callers of bind can use every field without null checks.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds planspurchasefragment.xml; the course list blocks coursesLayout and coursesBottomLayout.
 */
public final class PlansCoursesBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView rvCourses;
    public final LinearLayout layoutViewMore;
    public final TextView tvViewMore;
    public final LinearLayout layoutViewLess;

    public PlansCoursesBinding(LinearLayout rootView, RecyclerView rvCourses, LinearLayout layoutViewMore, TextView tvViewMore, LinearLayout layoutViewLess) {
        this.rootView = rootView;
        this.rvCourses = rvCourses;
        this.layoutViewMore = layoutViewMore;
        this.tvViewMore = tvViewMore;
        this.layoutViewLess = layoutViewLess;
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static PlansCoursesBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.rvCourses;
            // A match of another class with this ID fails the cast with ClassCastException rather
            // than being reported as missing.
            RecyclerView rvCourses = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvCourses == null) {
                break missingId;
            }
            id = R.id.layoutViewMore;
            LinearLayout layoutViewMore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutViewMore == null) {
                break missingId;
            }
            id = R.id.tvViewMore;
            // tvViewMore is looked up from the root, not inside layoutViewMore, so it is found
            // wherever it sits among the root's descendants.
            TextView tvViewMore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvViewMore == null) {
                break missingId;
            }
            id = R.id.layoutViewLess;
            LinearLayout layoutViewLess = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutViewLess == null) {
                break missingId;
            }
            return new PlansCoursesBinding((LinearLayout) rootView, rvCourses, layoutViewMore, tvViewMore, layoutViewLess);
        }
        // If layoutViewLess is the only absent view, the three earlier lookups have already run
        // and only this last ID appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
