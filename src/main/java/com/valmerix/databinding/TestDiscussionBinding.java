/*
 * Gives typed access to the test_discussion views, including an included layout wrapped in
 * ExploreCourseBinding. inflate creates the layout and sends its root to bind. bind checks nine
 * child IDs in field order, binds the included nodata root right after finding it, and calls the
 * constructor once every lookup succeeds. The first missing ID ends the lookups and is reported by
 * resource name in a NullPointerException.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds test_discussion.xml.
 */
public final class TestDiscussionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvTestName;
    public final LinearLayout lrFilterLayout;
    public final LinearLayout lrShimmer;
    public final TextView tvQuotes;
    /**
     * A binding built from the view found under R.id.nodata, not a view itself.
     */
    public final ExploreCourseBinding nodata;
    public final ProgressBar progressbarsmallnew;
    public final RelativeLayout rlList;
    public final RecyclerView rvDiscussions;
    public final RelativeLayout rlUpgradeBtn;

    public TestDiscussionBinding(LinearLayout rootView, TextView tvTestName, LinearLayout lrFilterLayout, LinearLayout lrShimmer, TextView tvQuotes, ExploreCourseBinding nodata, ProgressBar progressbarsmallnew, RelativeLayout rlList, RecyclerView rvDiscussions, RelativeLayout rlUpgradeBtn) {
        this.rootView = rootView;
        this.tvTestName = tvTestName;
        this.lrFilterLayout = lrFilterLayout;
        this.lrShimmer = lrShimmer;
        this.tvQuotes = tvQuotes;
        this.nodata = nodata;
        this.progressbarsmallnew = progressbarsmallnew;
        this.rlList = rlList;
        this.rvDiscussions = rvDiscussions;
        this.rlUpgradeBtn = rlUpgradeBtn;
    }

    public static TestDiscussionBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays unattached.
        return inflate(inflater, null, false);
    }

    public static TestDiscussionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout root. The parent, if any, only supplies
        // layout params.
        View root = inflater.inflate(R.layout.test_discussion, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static TestDiscussionBinding bind(View rootView) {
        // For example, a layout without rlList breaks with R.id.rlList here, after tvTestName
        // through progressbarsmallnew were all found.
        int id;
        missingId:
        {
            id = R.id.tvTestName;
            TextView tvTestName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTestName == null) {
                break missingId;
            }
            id = R.id.lrFilterLayout;
            LinearLayout lrFilterLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lrFilterLayout == null) {
                break missingId;
            }
            id = R.id.lrShimmer;
            LinearLayout lrShimmer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lrShimmer == null) {
                break missingId;
            }
            id = R.id.tvQuotes;
            TextView tvQuotes = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvQuotes == null) {
                break missingId;
            }
            id = R.id.nodata;
            View nodata = ViewBindings.findChildViewById(rootView, id);
            if (nodata == null) {
                break missingId;
            }
            // Bound as soon as nodata is found, so any failure inside ExploreCourseBinding.bind
            // happens before progressbarsmallnew and the later views are checked.
            ExploreCourseBinding binding_nodata = ExploreCourseBinding.bind(nodata);
            id = R.id.progressbarsmallnew;
            ProgressBar progressbarsmallnew = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressbarsmallnew == null) {
                break missingId;
            }
            id = R.id.rlList;
            RelativeLayout rlList = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlList == null) {
                break missingId;
            }
            id = R.id.rvDiscussions;
            RecyclerView rvDiscussions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvDiscussions == null) {
                break missingId;
            }
            id = R.id.rlUpgradeBtn;
            RelativeLayout rlUpgradeBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlUpgradeBtn == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new TestDiscussionBinding((LinearLayout) rootView, tvTestName, lrFilterLayout, lrShimmer, tvQuotes, binding_nodata, progressbarsmallnew, rlList, rvDiscussions, rlUpgradeBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
