package com.valmerix.activity;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valmerix.datamodels.CategoryListResponse2;
import com.valmerix.datamodels.CourseItem;
import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Observer for a page of courses in JoinNewCourseActivity: hides the loading
 * views, stores the total count and appends the enabled courses to the list.
 */
public final class CourseListObserver implements Observer {

    public final JoinNewCourseActivity activity;

    /**
     * @param activity the activity whose course list this observer updates
     */
    public CourseListObserver(JoinNewCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(Object obj) {
        CategoryListResponse2 response = (CategoryListResponse2) obj;
        Gson gson = new Gson();
        gson.toJson(response);
        JoinNewCourseActivity jncActivity = activity;
        // Loading is cleared before the list changes so a later scroll can ask for the next page.
        jncActivity.isLoading = false;
        ((LinearLayout) jncActivity.binding.loadMoreLayout.container).setVisibility(8);
        jncActivity.totalCount = response.getTotalCount();
        // The first page replaces the list instead of appending to it
        if (jncActivity.page == 0) {
            jncActivity.courses.clear();
        }
        jncActivity.binding.progressView.setVisibility(8);
        ((RelativeLayout) jncActivity.binding.emptyStateLayout.rootLayout).setVisibility(8);
        // An empty page leaves the adapter untouched, although page 0 has already cleared the list
        // above.
        if (response.getCourses().size() != 0) {
            for (CourseItem next : response.getCourses()) {
                // Disabled courses are dropped, so the list can be shorter than totalCount.
                if (next.isEnabled()) {
                    jncActivity.courses.add(next);
                }
            }
            // The adapter shares the activity's own list object rather than holding a copy.
            jncActivity.adapter.courses = jncActivity.courses;
            jncActivity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onComplete() {
    }
}
