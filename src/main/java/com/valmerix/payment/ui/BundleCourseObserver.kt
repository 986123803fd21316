package com.valmerix.payment.ui

import com.valmerix.datamodels.Course
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/** Courses of a bundle for the plans screen's course lists. */
class BundleCourseObserver(
    private val fragment: PlansPurchaseFragment,
    private val bundleId: Int
) : Observer<ArrayList<Course>> {

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(courses: ArrayList<Course>) {
        if (!fragment.isAdded) return
        fragment.subscriptionViewModel.courses.clear()
        fragment.subscriptionViewModel.courses.addAll(courses)
        fragment.updateVerticalCourseAdapter(courses)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onComplete() {}
}
