/*
 * Receives search results for CourseSearchFragment from an RxJava stream and fills its three lists
 * (courses, docs and videos, tests) through their adapters. Each reply sets section views and
 * fallback click listeners according to which lists came back empty. When all three are empty it
 * shows a toast and, unless isLoading is already set, calls searchAll with sourceTag and an empty
 * string. onError and onComplete both clear the window's not-touchable flag so the screen takes
 * input again.
 */
package com.valmerix.fragment;

import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.datamodels.SearchResponse;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class SearchResultsObserver implements Observer<SearchResponse> {
    public final com.valmerix.fragment.CourseSearchFragment fragment;
    /**
     * Used only in the messages shown to the user.
     */
    public final String query;
    /**
     * Passed on to searchAll when an empty reply starts the fallback.
     */
    public final String sourceTag;

    public SearchResultsObserver(com.valmerix.fragment.CourseSearchFragment fragment, String query, String sourceTag) {
        this.fragment = fragment;
        this.query = query;
        this.sourceTag = sourceTag;
    }

    @Override
    public void onSubscribe(@androidx.annotation.NonNull Disposable d) {
        // Called when subscription starts
    }

    @Override
    public void onNext(@androidx.annotation.NonNull SearchResponse searchResponse) {
        // All three lists in the reply must be non-null, because their sizes are read before the
        // isAdded check.
        searchResponse.getContents().size();
        searchResponse.getTests().size();
        searchResponse.getCourses().size();

        fragment.binding.m.setVisibility(View.GONE);
        // Stops before any list or adapter is touched once the fragment has left its activity.
        if (!fragment.isAdded()) {
            return;
        }

        // Courses, contents and tests are cleared, so a second reply (the category fallback's search
        // again) replaces the rows of the first rather than adding to them.
        fragment.relatedCourses.clear();
        fragment.searchContents.clear();
        fragment.searchTests.clear();
        fragment.relatedCourseAdapter.notifyDataSetChanged();
        fragment.contentAdapter.notifyDataSetChanged();
        fragment.testAdapter.notifyDataSetChanged();

        // Any non-empty list takes this branch, and each section then decides on its own: courses
        // 0, contents 3, tests 2 fills docs and tests and calls showPackages(null) for courses.
        if (searchResponse.getCourses().size() != 0 || searchResponse.getContents().size() != 0 || searchResponse.getTests().size() != 0) {
            searchResponse.getContents().size();
            searchResponse.getTests().size();
            searchResponse.getCourses().size();

            fragment.binding.j.setVisibility(View.VISIBLE);

            // Courses section
            if (searchResponse.getCourses().size() != 0) {
                fragment.relatedCourses.addAll(searchResponse.getCourses());
                fragment.relatedCourseAdapter.notifyDataSetChanged();
            } else {
                fragment.binding.h.setVisibility(View.GONE);
                fragment.showPackages(null);
            }

            // Content section
            if (searchResponse.getContents().size() != 0) {
                fragment.binding.w.setVisibility(View.GONE);
                fragment.binding.j.setVisibility(View.VISIBLE);
                fragment.searchContents.addAll(searchResponse.getContents());
                fragment.contentAdapter.notifyDataSetChanged();
                fragment.binding.y.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                fragment.binding.w.setVisibility(View.VISIBLE);
                // The message names the query, for example "No matching docs & videos for algebra"
                // when the query is algebra.
                fragment.binding.w.setText("No matching docs & videos for " + query);
                fragment.binding.D.setText("View related content");
                fragment.binding.y.setOnClickListener(new SearchResultClickListener());
            }

            // Tests section
            if (searchResponse.getTests().size() != 0) {
                fragment.binding.k.setVisibility(View.VISIBLE);
                fragment.searchTests.addAll(searchResponse.getTests());
                fragment.searchTests.size();
                fragment.testAdapter.notifyDataSetChanged();
            } else {
                fragment.binding.k.setVisibility(View.VISIBLE);
                fragment.binding.z.setOnClickListener(new SearchResultClickListener2());
            }
        } else {
            // No results section
            fragment.binding.j.setVisibility(View.VISIBLE);
            fragment.binding.k.setVisibility(View.VISIBLE);
            fragment.binding.y.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.ic_forward_arrow, 0);
            fragment.binding.y.setOnClickListener(new SearchResultClickListener3());
            fragment.binding.z.setOnClickListener(new SearchResultClickListener());
        }

        // Empty results feedback
        if (searchResponse.getCourses().size() == 0 &&
                searchResponse.getContents().size() == 0 &&
                searchResponse.getTests().size() == 0) {
            // The toast also names the query and says all results are shown.
            Toast.makeText(fragment.requireActivity(),
                    "No courses found for " + query + "\nShowing all results ",
                    Toast.LENGTH_SHORT).show();
            fragment.binding.u.setText("All");
            // isLoading lets only one empty reply start the fallback while it stays true, so an
            // empty fallback reply starts no further search.
            if (!fragment.isLoading) {
                fragment.isLoading = true;
                fragment.searchAll(sourceTag, "");
            }
        }
    }

    @Override
    public void onError(@androidx.annotation.NonNull Throwable e) {
        // binding.m is shown again and touch is re-enabled; the lists keep whatever the last reply
        // put in them.
        fragment.binding.m.setVisibility(View.VISIBLE);
        if (fragment.getActivity() != null) {
            fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    public void onComplete() {
        if (fragment.isAdded()) {
            if (fragment.searchContents.size() > 1) {
                fragment.getActivity();
                new GridLayoutManager(fragment.getActivity(), 2);
            } else {
                fragment.getActivity();
                new GridLayoutManager(fragment.getActivity(), 1);
            }

            if (fragment.relatedCourses.size() > 1) {
                fragment.getActivity();
                new GridLayoutManager(fragment.getActivity(), 3);
            } else {
                fragment.getActivity();
                new GridLayoutManager(fragment.getActivity(), 1);
            }

            if (fragment.searchTests.size() > 1) {
                fragment.getActivity();
                new GridLayoutManager(fragment.getActivity(), 2);
            } else {
                fragment.getActivity();
                new GridLayoutManager(fragment.getActivity(), 1);
            }

            // binding.q and binding.r get vertical linear layouts and no nested scrolling, but
            // only while the fragment is added.
            fragment.binding.q.setLayoutManager(new LinearLayoutManager(fragment.requireActivity()));
            fragment.binding.q.setNestedScrollingEnabled(false);
            fragment.binding.r.setNestedScrollingEnabled(false);
            fragment.binding.r.setLayoutManager(new LinearLayoutManager(fragment.requireActivity()));
        }

        // Touch is restored even for a detached fragment, as long as it still has an activity.
        if (fragment.getActivity() != null) {
            fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
