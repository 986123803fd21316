/*
 * Holds typed references to the views of the activity_search layout. Both inflate overloads build
 * the layout without attaching it during inflation and then call bind. bind looks up twelve
 * required children by id from a table and casts each one to the matching constructor parameter
 * type. The first id with no matching view ends the lookup with a NullPointerException naming that
 * id.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;
import com.valmerix.util.ProgressWheel;

/**
 * Binds activity_search.xml (SearchActivity).
 */
public final class ActivitySearchBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView backButton;
    public final EditText searchInput;
    public final LinearLayout trendingLayout;
    public final RecyclerView trendingRecycler;
    public final ProgressWheel loadingView;
    public final TextView noResultsView;
    public final TextView emptyView;
    public final RecyclerView subCategoryRecycler;
    public final ExpandableListView categoryGroupList;
    public final NestedScrollView scrollView;
    public final RecyclerView categoryRecycler;
    public final RecyclerView courseRecycler;

    public ActivitySearchBinding(LinearLayout rootView, ImageView backButton, EditText searchInput,
            LinearLayout trendingLayout, RecyclerView trendingRecycler, ProgressWheel loadingView,
            TextView noResultsView, TextView emptyView, RecyclerView subCategoryRecycler,
            ExpandableListView categoryGroupList, NestedScrollView scrollView, RecyclerView categoryRecycler,
            RecyclerView courseRecycler) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.searchInput = searchInput;
        this.trendingLayout = trendingLayout;
        this.trendingRecycler = trendingRecycler;
        this.loadingView = loadingView;
        this.noResultsView = noResultsView;
        this.emptyView = emptyView;
        this.subCategoryRecycler = subCategoryRecycler;
        this.categoryGroupList = categoryGroupList;
        this.scrollView = scrollView;
        this.categoryRecycler = categoryRecycler;
        this.courseRecycler = courseRecycler;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, so the root gets no parent layout params and
     * stays detached.
     */
    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent still supplies layout params during inflation, but adding the root manually
        // afterwards keeps the inflated root itself as the binding's root. When attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static ActivitySearchBinding bind(View rootView) {
        // Position in this table is the contract with the constructor call below: views[i] is cast
        // to the type of the i-th view argument. For example, index 4, R.id.searchLoadingView,
        // becomes the ProgressWheel loadingView. Inserting or reordering an id means shifting
        // every later index and cast. Several ids differ from their field names, such as
        // searchQueryInput, which feeds searchInput.
        int[] ids = {R.id.searchBackButton, R.id.searchQueryInput, R.id.trendingLayout, R.id.trendingRecycler,
                R.id.searchLoadingView, R.id.noResultsView, R.id.searchEmptyView, R.id.subCategoryRecycler,
                R.id.categoryGroupList, R.id.searchScrollView, R.id.categoryRecycler, R.id.courseRecycler};
        View[] views = new View[ids.length];
        // The loop stops at the first null, so later ids are not looked up. A view of the wrong
        // type is not caught here but at the casts below, as a ClassCastException.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The root must be a LinearLayout. Each cast's target type must match the type actually
        // placed under the id at the same table index.
        return new ActivitySearchBinding((LinearLayout) rootView, (ImageView) views[0], (EditText) views[1],
                (LinearLayout) views[2], (RecyclerView) views[3], (ProgressWheel) views[4], (TextView) views[5],
                (TextView) views[6], (RecyclerView) views[7], (ExpandableListView) views[8],
                (NestedScrollView) views[9], (RecyclerView) views[10], (RecyclerView) views[11]);
    }
}
