/*
 * Fills ForumActivity1's shared filterOptions list from the filters reply, shows or hides the
 * filter label and refreshes the adapter, then resets paging and loads questions. The load
 * restarts at page zero whether the reply succeeds or fails, so the question list never waits on
 * the filters.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.retrofit2.CommonResponse;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The filters of the attempted-questions list (getAttemptedTestFilters): they fill the filter
 * sheet, and the first page of questions is loaded.
 */
public final class AttemptedFiltersObserver implements Observer<CommonResponse> {
    public final ForumActivity1 activity;

    public AttemptedFiltersObserver(ForumActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull CommonResponse response) {
        // Cleared first so a repeated reply replaces the earlier options instead of adding to
        // them; null entries are skipped and the rest are stored as strings.
        activity.filterOptions.clear();
        if (response.getData() != null) {
            for (Object option : response.dataAs(Object.class)) {
                if (option != null) {
                    activity.filterOptions.add(String.valueOf(option));
                }
            }
        }
        activity.binding.tvFilter.setVisibility(activity.filterOptions.isEmpty() ? View.GONE : View.VISIBLE);
        if (activity.filterAdapter != null) {
            activity.filterAdapter.notifyDataSetChanged();
        }
        activity.pageNumber = 0;
        activity.loadQuestions();
    }

    @Override
    public void onError(@NonNull Throwable e) {
        activity.pageNumber = 0;
        activity.loadQuestions();
    }

    @Override
    public void onComplete() {
    }
}
