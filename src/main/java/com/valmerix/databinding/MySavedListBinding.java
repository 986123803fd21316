/*
 * Holds typed references to the views of a saved-items screen with a ConstraintLayout root. There
 * is no inflate or bind. The constructor takes most views ready-made and stores them, then looks
 * up ten more under the root, among them tab texts, a saved-content list and a revision stub, and
 * throws if any is absent. Three fields hold ViewStub placeholders, and toolbar holds a nested
 * binding that the caller has already built.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_my_saved_list, looked up by MySavedListActivity and passed in.
 */
public final class MySavedListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CardView cvPracticeIncorrect;
    public final LinearLayout cvViewAll1;
    public final ImageView freeTag;
    public final ImageView ivArrow;
    public final ImageView ivDocSaved;
    public final ImageView ivDoubt;
    public final ImageView ivTarget;
    public final ImageView ivTestQuestion;
    public final ImageView ivVideoSaved;
    public final RelativeLayout llDoubt;
    /**
     * Holds the stub itself: its layout appears only when inflate() is called on it. After that
     * the stub leaves the hierarchy, but this field still points at the stub, not at the inflated
     * content.
     */
    public final ViewStub llPerMonthBanner;
    public final RelativeLayout llSavedDoc;
    public final RelativeLayout llSavedVideo;
    public final RelativeLayout llTestQuestion;
    public final ViewStub llWeakTestWise;
    public final LinearLayout lrShimmer;
    public final RelativeLayout rlPracticeRevise;
    public final RecyclerView rvRevisionList;
    public final RecyclerView rvSavedList;
    /**
     * Built by the caller and stored as given; this class does not bind it.
     */
    public final ToolbarBinding toolbar;
    public final TextView tvDocCount;
    public final TextView tvDoubtCount;
    public final TextView tvRecentlySaved;
    public final TextView tvRevisionCourse;
    public final TextView tvTestCount;
    public final TextView tvVideoCount;
    public final TextView tvViewMoreSavedList;
    public final LinearLayout countsLayout;
    public final LinearLayout headerLayout;
    public final View loadingView;
    public final ViewStub revisionStub;
    public final RecyclerView rvSavedContent;
    public final TextView tvAllTab;
    public final TextView tvDocsTab;
    public final TextView tvVideosTab;
    public final TextView tvViewAll;
    public final LinearLayout viewAllContainer;

    /**
     * Passed-in views are stored without checks, so a null argument only surfaces when that field
     * is used. The ten views looked up afterwards are required and throw NullPointerException if
     * absent.
     */
    public MySavedListBinding(ConstraintLayout rootView, CardView cvPracticeIncorrect,
            LinearLayout cvViewAll1, ImageView freeTag, ImageView ivArrow, ImageView ivDocSaved,
            ImageView ivDoubt, ImageView ivTarget, ImageView ivTestQuestion, ImageView ivVideoSaved,
            RelativeLayout llDoubt, ViewStub llPerMonthBanner, RelativeLayout llSavedDoc,
            RelativeLayout llSavedVideo, RelativeLayout llTestQuestion, ViewStub llWeakTestWise,
            LinearLayout lrShimmer, RelativeLayout rlPracticeRevise, RecyclerView rvRevisionList,
            RecyclerView rvSavedList, ToolbarBinding toolbar, TextView tvDocCount, TextView tvDoubtCount,
            TextView tvRecentlySaved, TextView tvRevisionCourse, TextView tvTestCount, TextView tvVideoCount,
            TextView tvViewMoreSavedList) {
        this.rootView = rootView;
        this.cvPracticeIncorrect = cvPracticeIncorrect;
        this.cvViewAll1 = cvViewAll1;
        this.freeTag = freeTag;
        this.ivArrow = ivArrow;
        this.ivDocSaved = ivDocSaved;
        this.ivDoubt = ivDoubt;
        this.ivTarget = ivTarget;
        this.ivTestQuestion = ivTestQuestion;
        this.ivVideoSaved = ivVideoSaved;
        this.llDoubt = llDoubt;
        this.llPerMonthBanner = llPerMonthBanner;
        this.llSavedDoc = llSavedDoc;
        this.llSavedVideo = llSavedVideo;
        this.llTestQuestion = llTestQuestion;
        this.llWeakTestWise = llWeakTestWise;
        this.lrShimmer = lrShimmer;
        this.rlPracticeRevise = rlPracticeRevise;
        this.rvRevisionList = rvRevisionList;
        this.rvSavedList = rvSavedList;
        this.toolbar = toolbar;
        this.tvDocCount = tvDocCount;
        this.tvDoubtCount = tvDoubtCount;
        this.tvRecentlySaved = tvRecentlySaved;
        this.tvRevisionCourse = tvRevisionCourse;
        this.tvTestCount = tvTestCount;
        this.tvVideoCount = tvVideoCount;
        this.tvViewMoreSavedList = tvViewMoreSavedList;
        // Must follow the rootView assignment, because getRoot returns rootView and would give
        // requireView null if called earlier. Lookups run in this order, so with both countsLayout
        // and tvAllTab missing, the message names countsLayout.
        this.countsLayout = requireView(getRoot(), R.id.countsLayout);
        this.headerLayout = requireView(getRoot(), R.id.headerLayout);
        this.loadingView = requireView(getRoot(), R.id.loadingView);
        this.revisionStub = requireView(getRoot(), R.id.revisionStub);
        this.rvSavedContent = requireView(getRoot(), R.id.rvSavedContent);
        this.tvAllTab = requireView(getRoot(), R.id.tvAllTab);
        this.tvDocsTab = requireView(getRoot(), R.id.tvDocsTab);
        this.tvVideosTab = requireView(getRoot(), R.id.tvVideosTab);
        this.tvViewAll = requireView(getRoot(), R.id.tvViewAll);
        this.viewAllContainer = requireView(getRoot(), R.id.viewAllContainer);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Returns the view under rootView with this ID or throws, naming the ID's resource name. V
     * comes from the assignment target, so a view of the wrong class fails with ClassCastException
     * in the constructor.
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
