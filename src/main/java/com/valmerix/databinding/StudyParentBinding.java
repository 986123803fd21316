/*
 * Holds the root CardView and twenty-one child views. These are the day and date texts, a content
 * count, three document, video and test groups each with a label and a count, a nested
 * RecyclerView, a second CardView, streak and no-activity sections and a separator. A binding is
 * made by inflate, which ends in bind, or by calling bind on an existing tree. bind checks the
 * child ids in a fixed order and throws for the first missing one, before the constructor runs.
 * The constructor is public and stores whatever it is given; the lookups happen only in bind.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds study_parent.xml.
 */
public final class StudyParentBinding implements ViewBinding {
    /**
     * The same object as cvStudyParent and the value getRoot returns.
     */
    public final CardView rootView;
    /**
     * Set from the root argument rather than from a lookup, so it always points at the same
     * CardView as rootView.
     */
    public final CardView cvStudyParent;
    public final RelativeLayout rlMainItem;
    public final TextView tvDay;
    public final TextView tvDate;
    public final TextView tvContentCount;
    public final LinearLayout llDocuments;
    public final TextView tvLabelDocuments;
    public final TextView tvDocCount;
    public final LinearLayout llVideos;
    public final TextView tvLabelVideos;
    public final TextView tvVidCount;
    public final LinearLayout llTests;
    public final TextView tvLabelTests;
    public final TextView tvTstCount;
    /**
     * Only the reference is kept; this class sets neither an adapter nor a layout manager on it.
     */
    public final RecyclerView rvChildStudy;
    /**
     * A CardView found below the root CardView, distinct from rootView and cvStudyParent.
     */
    public final CardView cvViewMore1;
    public final LinearLayout lrStreakDetail;
    public final TextView tvStrk;
    public final LinearLayout lrNoaActivity;
    public final TextView tvStartLearning;
    public final RelativeLayout rlNoMoreActivities;
    /**
     * Plain View, so bind applies no cast to it and checks only that it exists.
     */
    public final View vSeparator;

    /**
     * Takes the root plus twenty-one children but no separate cvStudyParent argument, since that
     * field is derived from rootView. Calling it directly skips every presence check that bind
     * performs.
     */
    public StudyParentBinding(CardView rootView, RelativeLayout rlMainItem, TextView tvDay, TextView tvDate, TextView tvContentCount, LinearLayout llDocuments, TextView tvLabelDocuments, TextView tvDocCount, LinearLayout llVideos, TextView tvLabelVideos, TextView tvVidCount, LinearLayout llTests, TextView tvLabelTests, TextView tvTstCount, RecyclerView rvChildStudy, CardView cvViewMore1, LinearLayout lrStreakDetail, TextView tvStrk, LinearLayout lrNoaActivity, TextView tvStartLearning, RelativeLayout rlNoMoreActivities, View vSeparator) {
        this.rootView = rootView;
        // Aliasing keeps cvStudyParent and rootView identical, so visibility or listener changes
        // made through either reach the same view.
        this.cvStudyParent = rootView;
        this.rlMainItem = rlMainItem;
        this.tvDay = tvDay;
        this.tvDate = tvDate;
        this.tvContentCount = tvContentCount;
        this.llDocuments = llDocuments;
        this.tvLabelDocuments = tvLabelDocuments;
        this.tvDocCount = tvDocCount;
        this.llVideos = llVideos;
        this.tvLabelVideos = tvLabelVideos;
        this.tvVidCount = tvVidCount;
        this.llTests = llTests;
        this.tvLabelTests = tvLabelTests;
        this.tvTstCount = tvTstCount;
        this.rvChildStudy = rvChildStudy;
        this.cvViewMore1 = cvViewMore1;
        this.lrStreakDetail = lrStreakDetail;
        this.tvStrk = tvStrk;
        this.lrNoaActivity = lrNoaActivity;
        this.tvStartLearning = tvStartLearning;
        this.rlNoMoreActivities = rlNoMoreActivities;
        this.vSeparator = vSeparator;
    }

    public static StudyParentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StudyParentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater derive layout params without attaching. The attachment
        // happens below, where parent must be non-null if attachToParent is true, or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.study_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static StudyParentBinding bind(View rootView) {
        // Lives outside the labeled block so that the code after it can still read the id whose
        // lookup failed.
        int id;
        // Every null result breaks out here and skips the return at the end of the block. The
        // order of checks decides which id is reported: with tvDate and rvChildStudy both missing,
        // the message names tvDate.
        missingId:
        {
            id = R.id.rlMainItem;
            // A view of the wrong type under this id throws ClassCastException at this cast, not
            // the missing-view exception.
            RelativeLayout rlMainItem = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlMainItem == null) {
                break missingId;
            }
            id = R.id.tvDay;
            TextView tvDay = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }
            id = R.id.tvDate;
            TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }
            id = R.id.tvContentCount;
            TextView tvContentCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContentCount == null) {
                break missingId;
            }
            id = R.id.llDocuments;
            LinearLayout llDocuments = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDocuments == null) {
                break missingId;
            }
            id = R.id.tvLabelDocuments;
            TextView tvLabelDocuments = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLabelDocuments == null) {
                break missingId;
            }
            id = R.id.tvDocCount;
            TextView tvDocCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDocCount == null) {
                break missingId;
            }
            id = R.id.llVideos;
            LinearLayout llVideos = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llVideos == null) {
                break missingId;
            }
            id = R.id.tvLabelVideos;
            TextView tvLabelVideos = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLabelVideos == null) {
                break missingId;
            }
            id = R.id.tvVidCount;
            TextView tvVidCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVidCount == null) {
                break missingId;
            }
            id = R.id.llTests;
            LinearLayout llTests = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTests == null) {
                break missingId;
            }
            id = R.id.tvLabelTests;
            TextView tvLabelTests = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLabelTests == null) {
                break missingId;
            }
            id = R.id.tvTstCount;
            TextView tvTstCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTstCount == null) {
                break missingId;
            }
            id = R.id.rvChildStudy;
            // The RecyclerView must exist even if callers leave it empty; its absence aborts the
            // bind like any other view.
            RecyclerView rvChildStudy = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvChildStudy == null) {
                break missingId;
            }
            id = R.id.cvViewMore1;
            CardView cvViewMore1 = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvViewMore1 == null) {
                break missingId;
            }
            id = R.id.lrStreakDetail;
            LinearLayout lrStreakDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lrStreakDetail == null) {
                break missingId;
            }
            id = R.id.tvStrk;
            TextView tvStrk = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStrk == null) {
                break missingId;
            }
            id = R.id.lrNoaActivity;
            LinearLayout lrNoaActivity = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lrNoaActivity == null) {
                break missingId;
            }
            id = R.id.tvStartLearning;
            TextView tvStartLearning = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStartLearning == null) {
                break missingId;
            }
            id = R.id.rlNoMoreActivities;
            RelativeLayout rlNoMoreActivities = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlNoMoreActivities == null) {
                break missingId;
            }
            id = R.id.vSeparator;
            // No cast is applied, so any widget type with this id passes as long as it exists.
            View vSeparator = ViewBindings.findChildViewById(rootView, id);
            if (vSeparator == null) {
                break missingId;
            }
            // The root cast requires the layout's top element to be a CardView; that object
            // becomes both rootView and cvStudyParent.
            return new StudyParentBinding((CardView) rootView, rlMainItem, tvDay, tvDate, tvContentCount, llDocuments, tvLabelDocuments, tvDocCount, llVideos, tvLabelVideos, tvVidCount, llTests, tvLabelTests, tvTstCount, rvChildStudy, cvViewMore1, lrStreakDetail, tvStrk, lrNoaActivity, tvStartLearning, rlNoMoreActivities, vSeparator);
        }
        // Converts the failing id into a readable package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }
}
