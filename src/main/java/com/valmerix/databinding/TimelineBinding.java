/*
 * Gives typed access to the timeline filter views: five CardView and TextView pairs, the llFilter
 * row and the rvTimelineSheet list. bind checks the ten filter views by ID in order and builds the
 * binding. The constructor then requires llFilter and rvTimelineSheet through requireView, so a
 * missing one throws during construction with the same message format. The one-argument inflate
 * inflates timeline_profile_tab and the three-argument one inflates timeline. Both hand the root
 * to bind, so either layout must hold all twelve IDs and have a RelativeLayout root.
 */
package com.valmerix.databinding;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds timeline.xml.
 */
public final class TimelineBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final CardView cvFilterByQuestion;
    public final TextView tvFilterByQuestion;
    public final CardView cvFilterByAnswer;
    public final TextView tvFilterByAnswer;
    public final CardView cvFilterByCourse;
    public final TextView tvFilterByCourse;
    public final CardView cvFilterByDocVideo;
    public final TextView tvFilterByDocVideo;
    public final CardView cvFilterByTest;
    public final TextView tvFilterByTest;
    public final LinearLayout llFilter;
    public final RecyclerView rvTimelineSheet;

    public TimelineBinding(RelativeLayout rootView, CardView cvFilterByQuestion, TextView tvFilterByQuestion, CardView cvFilterByAnswer, TextView tvFilterByAnswer, CardView cvFilterByCourse, TextView tvFilterByCourse, CardView cvFilterByDocVideo, TextView tvFilterByDocVideo, CardView cvFilterByTest, TextView tvFilterByTest) {
        this.rootView = rootView;
        this.cvFilterByQuestion = cvFilterByQuestion;
        this.tvFilterByQuestion = tvFilterByQuestion;
        this.cvFilterByAnswer = cvFilterByAnswer;
        this.tvFilterByAnswer = tvFilterByAnswer;
        this.cvFilterByCourse = cvFilterByCourse;
        this.tvFilterByCourse = tvFilterByCourse;
        this.cvFilterByDocVideo = cvFilterByDocVideo;
        this.tvFilterByDocVideo = tvFilterByDocVideo;
        this.cvFilterByTest = cvFilterByTest;
        this.tvFilterByTest = tvFilterByTest;
        // Runs after rootView is set, so getRoot returns the bound root. A missing llFilter throws
        // NullPointerException naming the ID.
        this.llFilter = requireView(getRoot(), R.id.llFilter);
        // Checked after llFilter, so when both are missing the message names llFilter.
        this.rvTimelineSheet = requireView(getRoot(), R.id.rvTimelineSheet);
    }

    /** The profile's timeline tab: this filter bar above the tab's list and its states. */
    public static TimelineBinding inflate(LayoutInflater inflater) {
        // Unlike the three-argument overload, this one inflates timeline_profile_tab with no
        // parent, yet bind still expects the twelve IDs and a RelativeLayout root there.
        return bind(inflater.inflate(R.layout.timeline_profile_tab, null, false));
    }

    public static TimelineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout root; the parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.timeline, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static TimelineBinding bind(View rootView) {
        // For example, a root with the question and answer pairs but no cvFilterByCourse breaks
        // with R.id.cvFilterByCourse here.
        int id;
        missingId:
        {
            id = R.id.cvFilterByQuestion;
            CardView cvFilterByQuestion = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvFilterByQuestion == null) {
                break missingId;
            }
            id = R.id.tvFilterByQuestion;
            TextView tvFilterByQuestion = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFilterByQuestion == null) {
                break missingId;
            }
            id = R.id.cvFilterByAnswer;
            CardView cvFilterByAnswer = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvFilterByAnswer == null) {
                break missingId;
            }
            id = R.id.tvFilterByAnswer;
            TextView tvFilterByAnswer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFilterByAnswer == null) {
                break missingId;
            }
            id = R.id.cvFilterByCourse;
            CardView cvFilterByCourse = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvFilterByCourse == null) {
                break missingId;
            }
            id = R.id.tvFilterByCourse;
            TextView tvFilterByCourse = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFilterByCourse == null) {
                break missingId;
            }
            id = R.id.cvFilterByDocVideo;
            CardView cvFilterByDocVideo = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvFilterByDocVideo == null) {
                break missingId;
            }
            id = R.id.tvFilterByDocVideo;
            TextView tvFilterByDocVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFilterByDocVideo == null) {
                break missingId;
            }
            id = R.id.cvFilterByTest;
            CardView cvFilterByTest = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvFilterByTest == null) {
                break missingId;
            }
            id = R.id.tvFilterByTest;
            TextView tvFilterByTest = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFilterByTest == null) {
                break missingId;
            }
            // Throws ClassCastException if rootView is not a RelativeLayout. The constructor then
            // makes the two remaining required lookups.
            return new TimelineBinding((RelativeLayout) rootView, cvFilterByQuestion, tvFilterByQuestion, cvFilterByAnswer, tvFilterByAnswer, cvFilterByCourse, tvFilterByCourse, cvFilterByDocVideo, tvFilterByDocVideo, cvFilterByTest, tvFilterByTest);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * V is inferred from the field being assigned, so a found view of another type fails with
     * ClassCastException at that assignment.
     */
    private static <V extends View> V requireView(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
