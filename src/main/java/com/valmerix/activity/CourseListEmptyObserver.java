package com.valmerix.activity;

import android.view.View;
import android.view.ViewGroup;

import com.valmerix.datamodels.CategoryListResponse2;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Observer for a course list reload in JoinNewCourseActivity: replaces the
 * list with the response's courses, or clears it and shows a
 * "No Courses Found" message when the response is empty.
 */
public final class CourseListEmptyObserver implements Observer {

    public final JoinNewCourseActivity activity;

    /**
     * @param activity the activity where the courses list will be reset
     */
    public CourseListEmptyObserver(JoinNewCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {

    }

    @Override
    public final void onNext(Object obj) {
        CategoryListResponse2 response = (CategoryListResponse2) obj;
        // This size call has no effect; the emptiness check below is what matters.
        response.getCourses().size();
        this.activity.binding.loadMoreLayout.container.setVisibility(View.GONE);
        this.activity.binding.progressView.setVisibility(View.GONE);
        this.activity.binding.emptyStateLayout.rootLayout.setVisibility(View.GONE);
        if (response.getCourses().size() != 0) {
            this.activity.courses.size();
            // Unlike the paged observer, this one replaces the whole list and keeps disabled
            // courses.
            this.activity.courses.clear();
            this.activity.courses.addAll(response.getCourses());
            this.activity.courses.size();
            this.activity.adapter.courses = this.activity.courses;
            this.activity.adapter.notifyDataSetChanged();
            return;
        }
        // An empty response clears what was shown before, so stale courses never stay next to the
        // "No Courses Found" message.
        this.activity.courses.clear();
        this.activity.adapter.courses = this.activity.courses;
        this.activity.adapter.notifyDataSetChanged();
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.activity.binding.emptyStateLayout.container.getLayoutParams();
        // The empty state is pushed down by the _210sdp dimension so it sits below the content
        // above it.
        marginLayoutParams.topMargin = (int) this.activity.getResources().getDimension(com.intuit.sdp.R.dimen._210sdp);
        this.activity.binding.emptyStateLayout.container.setLayoutParams(marginLayoutParams);
        this.activity.binding.emptyStateLayout.container.setVisibility(View.VISIBLE);
        this.activity.binding.emptyStateLayout.messageText.setText("No Courses Found");
        this.activity.binding.emptyStateLayout.messageText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onError(Throwable th) {
        // On error the loading views are hidden and an error message is shown in the empty state.
        th.getMessage();
        this.activity.binding.loadMoreLayout.container.setVisibility(View.GONE);
        this.activity.binding.progressView.setVisibility(View.GONE);
        this.activity.binding.emptyStateLayout.rootLayout.setVisibility(View.GONE);
        this.activity.binding.emptyStateLayout.container.setVisibility(View.VISIBLE);
        this.activity.binding.emptyStateLayout.messageText.setText("Failed to load courses");
        this.activity.binding.emptyStateLayout.messageText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onComplete() {

    }
}
