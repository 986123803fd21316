/*
 * Binds the join-course layout by looking up every required view in the private constructor and
 * grouping three included layouts into small nested holders. bind only casts the root and calls
 * the constructor. requireView throws a NullPointerException with the id's resource name at the
 * first view not found, so construction is all or nothing. Nested holders search within their own
 * included root. getBtnProceed is the one lookup done on demand.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binding of activity_join_new_course: the fragment container that hosts the explore screen, and
 * the join screen's own views (header, exam search, category rows, course list states).
 */
public final class ActivityJoinNewCourseBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout fragmentContainer;
    public final LinearLayout layoutContent;
    public final LinearLayout headerLayout;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final EditText searchInput;
    public final ScrollView scrollView;
    public final LinearLayout layoutExams;
    public final RecyclerView rvParentCategories;
    public final RecyclerView rvCategories;
    public final LinearLayout layoutCourseHeader;
    public final LinearLayout layoutEmpty;
    public final ProgressBar progressView;
    public final EmptyState emptyStateLayout;
    public final LoadMore loadMoreLayout;
    public final Search searchBinding;

    /** The "no courses" state: its root, the box that is moved and shown, and the message. */
    public static final class EmptyState {
        public final RelativeLayout rootLayout;
        public final LinearLayout container;
        public final TextView messageText;

        /**
         * Package-private, so code outside this package cannot create it.
         */
        EmptyState(View root) {
            rootLayout = (RelativeLayout) root;
            container = requireView(root, R.id.emptyStateContainer);
            messageText = requireView(root, R.id.emptyStateMessage);
        }
    }

    /** The footer shown while the next page of courses loads. */
    public static final class LoadMore {
        public final LinearLayout container;

        LoadMore(View root) {
            // No lookups: the included root itself is the footer container, and a root of another
            // class throws ClassCastException.
            container = (LinearLayout) root;
        }
    }

    /** The exam search results, with the no-result hint. */
    public static final class Search {
        public final LinearLayout rootLayout;
        public final RecyclerView examSearchList;
        public final LinearLayout noDataLayout;
        public final TextView noResultText;
        public final TextView searchInCatText;

        /**
         * Four required children, each looked up under this included root, so views elsewhere in
         * the layout are not matched.
         */
        Search(View root) {
            rootLayout = (LinearLayout) root;
            examSearchList = requireView(root, R.id.examSearchList);
            noDataLayout = requireView(root, R.id.noDataLayout);
            noResultText = requireView(root, R.id.noResultText);
            searchInCatText = requireView(root, R.id.searchInCatText);
        }
    }

    /**
     * Lookups run in field order; the first missing id throws, so a failure here means no binding
     * and no later lookups.
     */
    private ActivityJoinNewCourseBinding(FrameLayout rootView) {
        this.rootView = rootView;
        fragmentContainer = requireView(rootView, R.id.fragmentContainer);
        layoutContent = requireView(rootView, R.id.layoutContent);
        headerLayout = requireView(rootView, R.id.headerLayout);
        tvTitle = requireView(rootView, R.id.tvTitle);
        tvSubtitle = requireView(rootView, R.id.tvSubtitle);
        searchInput = requireView(rootView, R.id.searchInput);
        scrollView = requireView(rootView, R.id.scrollView);
        layoutExams = requireView(rootView, R.id.layoutExams);
        rvParentCategories = requireView(rootView, R.id.rvParentCategories);
        rvCategories = requireView(rootView, R.id.rvCategories);
        layoutCourseHeader = requireView(rootView, R.id.layoutCourseHeader);
        layoutEmpty = requireView(rootView, R.id.layoutEmpty);
        progressView = requireView(rootView, R.id.progressView);
        // The included roots are first required by id on the outer root, then handed to the
        // holders, which require their own children.
        emptyStateLayout = new EmptyState(requireView(rootView, R.id.emptyStateLayout));
        loadMoreLayout = new LoadMore(requireView(rootView, R.id.loadMoreLayout));
        searchBinding = new Search(requireView(rootView, R.id.searchLayout));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityJoinNewCourseBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_join_new_course, null, false));
    }

    public static ActivityJoinNewCourseBinding bind(View rootView) {
        // The root must be a FrameLayout, or this cast throws ClassCastException before any
        // lookup.
        return new ActivityJoinNewCourseBinding((FrameLayout) rootView);
    }

    /**
     * V is inferred from the assignment target and the cast inside findChildViewById is unchecked,
     * so a view of the wrong class fails with ClassCastException where the result is assigned.
     */
    private static <V extends View> V requireView(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }

    /** The proceed button, shown once a course is ticked. */
    public android.widget.Button getBtnProceed() {
        // Looked up on every call rather than cached, and findViewById gives null when the id is
        // absent, so callers must handle null.
        return rootView.findViewById(R.id.btnProceed);
    }
}
