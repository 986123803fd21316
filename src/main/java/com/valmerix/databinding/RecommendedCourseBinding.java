/*
 * Binds the recommended-course tree: an included placeholder layout, shimmer and options rows,
 * three stat rows with their texts, a TabLayout and a ViewPager, plus an error layout and an
 * included loading layout. bind checks eleven children in a fixed order and passes them to the
 * constructor, which then resolves errorLayout and loadingLayout itself through requireView.
 * Because of that split, a missing view can be reported from either place, always as a
 * NullPointerException naming its id, and a returned binding has every view field set.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.valmerix.R;

/**
 * Binds recommended_course.xml.
 */
public final class RecommendedCourseBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * A nested binding over the placeholder sub-layout rather than a view; its child views are
     * reached through it.
     */
    public final RecommendedCoursePlaceholderBinding llPlaceHolder;
    public final LinearLayout llShimmer;
    public final LinearLayout llOptions;
    public final LinearLayout llLearningTime;
    public final TextView tvLearningTime;
    public final LinearLayout llDocVideoViewed;
    public final TextView tvDocVideoViewed;
    public final LinearLayout llTestAttempted;
    public final TextView tvTestAttempted;
    public final TabLayout tabs;
    public final ViewPager viewPager;
    public final LinearLayout errorLayout;
    /**
     * Also a nested binding, built in the constructor from the loadingLayout view.
     */
    public final LoadingLayoutBinding loadingLayout;
    /** The tab strip (tabs) under the name the course list fragment uses. */
    public final TabLayout tabLayout;

    /**
     * Takes twelve arguments but fills fifteen fields: errorLayout, loadingLayout and the
     * tabLayout alias are derived here.
     */
    public RecommendedCourseBinding(LinearLayout rootView, RecommendedCoursePlaceholderBinding llPlaceHolder, LinearLayout llShimmer, LinearLayout llOptions, LinearLayout llLearningTime, TextView tvLearningTime, LinearLayout llDocVideoViewed, TextView tvDocVideoViewed, LinearLayout llTestAttempted, TextView tvTestAttempted, TabLayout tabs, ViewPager viewPager) {
        this.rootView = rootView;
        this.llPlaceHolder = llPlaceHolder;
        this.llShimmer = llShimmer;
        this.llOptions = llOptions;
        this.llLearningTime = llLearningTime;
        this.tvLearningTime = tvLearningTime;
        this.llDocVideoViewed = llDocVideoViewed;
        this.tvDocVideoViewed = tvDocVideoViewed;
        this.llTestAttempted = llTestAttempted;
        this.tvTestAttempted = tvTestAttempted;
        this.tabs = tabs;
        this.viewPager = viewPager;
        // Runs after rootView is assigned, since getRoot reads that field; a root lacking
        // errorLayout makes the constructor throw even though all of bind's checks passed.
        this.errorLayout = requireView(getRoot(), R.id.errorLayout);
        // requireView first confirms that the loadingLayout view exists, and only then is it
        // handed to LoadingLayoutBinding.bind.
        this.loadingLayout = LoadingLayoutBinding.bind(requireView(getRoot(), R.id.loadingLayout));
        // Same object as tabs, so either name reaches the one TabLayout.
        this.tabLayout = tabs;
    }

    public static RecommendedCourseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecommendedCourseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflation; attaching to parent, when requested, happens next through addView.
        View root = inflater.inflate(R.layout.recommended_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static RecommendedCourseBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.llPlaceHolder;
            View llPlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (llPlaceHolder == null) {
                break missingId;
            }
            // The placeholder binding is built immediately, before llShimmer and the later ids are
            // checked.
            RecommendedCoursePlaceholderBinding binding_llPlaceHolder = RecommendedCoursePlaceholderBinding.bind(llPlaceHolder);
            id = R.id.llShimmer;
            LinearLayout llShimmer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llShimmer == null) {
                break missingId;
            }
            id = R.id.llOptions;
            LinearLayout llOptions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llOptions == null) {
                break missingId;
            }
            id = R.id.llLearningTime;
            LinearLayout llLearningTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLearningTime == null) {
                break missingId;
            }
            id = R.id.tvLearningTime;
            TextView tvLearningTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLearningTime == null) {
                break missingId;
            }
            id = R.id.llDocVideoViewed;
            LinearLayout llDocVideoViewed = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDocVideoViewed == null) {
                break missingId;
            }
            id = R.id.tvDocVideoViewed;
            TextView tvDocVideoViewed = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDocVideoViewed == null) {
                break missingId;
            }
            id = R.id.llTestAttempted;
            LinearLayout llTestAttempted = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTestAttempted == null) {
                break missingId;
            }
            id = R.id.tvTestAttempted;
            TextView tvTestAttempted = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTestAttempted == null) {
                break missingId;
            }
            // tabs and viewPager are checked last; a layout missing only viewPager, for example,
            // passes ten checks and then throws naming viewPager.
            id = R.id.tabs;
            TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // The cast to LinearLayout throws ClassCastException for any other root type.
            return new RecommendedCourseBinding((LinearLayout) rootView, binding_llPlaceHolder, llShimmer, llOptions, llLearningTime, tvLearningTime, llDocVideoViewed, tvDocVideoViewed, llTestAttempted, tvTestAttempted, tabs, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Single-lookup check used by the constructor; it throws with the same message format as bind,
     * so a missing errorLayout reads like any other missing id.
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
