/*
 * Binds the test search screen: a no-internet placeholder include, the category and sort texts, an
 * enrolled-courses section and its list, a loading shimmer, and the results list. Inflation always
 * goes through bind. bind wraps the placeholder include as soon as it is found, then checks the
 * remaining ids in order. The first missing view throws a NullPointerException carrying its
 * resource name.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;

import com.valmerix.R;

/**
 * Binds search_test.xml.
 */
public final class SearchTestBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * This is the nested binding for the placeholder include, not a raw view.
     */
    public final NoInternetBinding placeholder;
    public final TextView tvCategoryFilter;
    /**
     * Despite its name, the rvSort field and id are a TextView.
     */
    public final TextView rvSort;
    public final TextView tvSort;
    public final LinearLayout llEnrolledCourses;
    public final RecyclerView rvEnrolledCourses;
    /**
     * The loading state is a ShimmerFrameLayout, separate from the result list rvSearchTest.
     */
    public final ShimmerFrameLayout rvSearchTestLoading;
    public final RecyclerView rvSearchTest;

    /**
     * The constructor is public and does no checks. Arguments should be non-null, as bind ensures.
     */
    public SearchTestBinding(LinearLayout rootView, NoInternetBinding placeholder, TextView tvCategoryFilter, TextView rvSort, TextView tvSort, LinearLayout llEnrolledCourses, RecyclerView rvEnrolledCourses, ShimmerFrameLayout rvSearchTestLoading, RecyclerView rvSearchTest) {
        this.rootView = rootView;
        this.placeholder = placeholder;
        this.tvCategoryFilter = tvCategoryFilter;
        this.rvSort = rvSort;
        this.tvSort = tvSort;
        this.llEnrolledCourses = llEnrolledCourses;
        this.rvEnrolledCourses = rvEnrolledCourses;
        this.rvSearchTestLoading = rvSearchTestLoading;
        this.rvSearchTest = rvSearchTest;
    }

    public static SearchTestBinding inflate(LayoutInflater inflater) {
        // The layout is inflated without a parent, so the root is left unattached.
        return inflate(inflater, null, false);
    }

    public static SearchTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params, and addView attaches the root only when asked.
        View root = inflater.inflate(R.layout.search_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static SearchTestBinding bind(View rootView) {
        // id always holds the lookup in progress, so the throw after the block names the view that
        // was missing.
        int id;
        missingId:
        {
            id = R.id.placeholder;
            View placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }
            // The placeholder is bound before any other id is checked. An error inside
            // NoInternetBinding.bind therefore surfaces ahead of a missing tvCategoryFilter.
            NoInternetBinding binding_placeholder = NoInternetBinding.bind(placeholder);
            // After the placeholder, the order is tvCategoryFilter, rvSort, tvSort,
            // llEnrolledCourses, rvEnrolledCourses, rvSearchTestLoading, rvSearchTest.
            id = R.id.tvCategoryFilter;
            TextView tvCategoryFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryFilter == null) {
                break missingId;
            }
            id = R.id.rvSort;
            TextView rvSort = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rvSort == null) {
                break missingId;
            }
            id = R.id.tvSort;
            TextView tvSort = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSort == null) {
                break missingId;
            }
            id = R.id.llEnrolledCourses;
            LinearLayout llEnrolledCourses = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llEnrolledCourses == null) {
                break missingId;
            }
            id = R.id.rvEnrolledCourses;
            RecyclerView rvEnrolledCourses = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvEnrolledCourses == null) {
                break missingId;
            }
            id = R.id.rvSearchTestLoading;
            // A view of another type under this id fails the cast with ClassCastException.
            ShimmerFrameLayout rvSearchTestLoading = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (rvSearchTestLoading == null) {
                break missingId;
            }
            id = R.id.rvSearchTest;
            RecyclerView rvSearchTest = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvSearchTest == null) {
                break missingId;
            }
            // The root must be a LinearLayout.
            return new SearchTestBinding((LinearLayout) rootView, binding_placeholder, tvCategoryFilter, rvSort, tvSort, llEnrolledCourses, rvEnrolledCourses, rvSearchTestLoading, rvSearchTest);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
