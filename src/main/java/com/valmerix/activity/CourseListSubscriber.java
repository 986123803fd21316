/*
 * Takes one emitted course list and puts it in place of the payment screen's course list, then has
 * the adapter redraw. The Disposable from onSubscribe is not kept, and an error only prints its
 * stack trace.
 */
package com.valmerix.activity;

import com.valmerix.datamodels.Course;

import java.util.ArrayList;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The courses of the bundle picked among a subscription screen's course filters
 * (getCourseListWithBundleId): they replace the shown course list.
 */
public final class CourseListSubscriber implements Observer<ArrayList<Course>> {
    public final SubscriptionPaymentActivity_Depricated activity;

    public CourseListSubscriber(SubscriptionPaymentActivity_Depricated activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull ArrayList<Course> courses) {
        // Clearing before adding replaces rather than appends, so another bundle's courses never
        // stay behind; an empty emission leaves the list empty.
        activity.courseList.clear();
        activity.courseList.addAll(courses);
        // If the adapter is not built yet, the list is still filled but nothing is redrawn.
        if (activity.courseAdapter != null) {
            activity.courseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
