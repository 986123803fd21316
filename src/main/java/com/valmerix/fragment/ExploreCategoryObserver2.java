/*
 * Handles a category-list response for ExploreCourseFragment while it is added. It records when
 * the fetch happened in shared preferences and applies the categories through
 * ExploreCourseFragment.handleCategories. It then starts a new thread given this observer and the
 * same response. No other callback has a body.
 */
package com.valmerix.fragment;

import com.valmerix.datamodels.CategoryListResponse;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class ExploreCategoryObserver2 implements Observer<CategoryListResponse> {
    public final ExploreCourseFragment fragment;

    public ExploreCategoryObserver2(ExploreCourseFragment exploreCourseFragment) {
        this.fragment = exploreCourseFragment;
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onComplete() {
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onError(Throwable th) {
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onSubscribe(Disposable disposable) {
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onNext(CategoryListResponse categoryListResponse) {
        CategoryListResponse categoryListResponse2 = categoryListResponse;
        if (this.fragment.isAdded()) {
            // The timestamp is formatted to the minute in the device's default time zone and
            // written asynchronously by apply.
            this.fragment.prefs.edit().putString("EXPLORESCREENCATEGORY_API_CALL_DATE", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())).apply();
            ExploreCourseFragment.handleCategories(this.fragment, categoryListResponse2);
            new Thread(new androidx.credentials.playservices.controllers.BeginSignIn.b(12, this, categoryListResponse2)).start();
        }
    }
}
