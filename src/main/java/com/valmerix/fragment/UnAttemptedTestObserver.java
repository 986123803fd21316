/*
 * Receives pages of unattempted tests from an RxJava stream into UnAttemptedTestFragment; only
 * onNext does work. Page 0 replaces the fragment's test list, while later pages append to it. The
 * whole list is re-sorted with SortComparator(2) after each page.
 */
package com.valmerix.fragment;

import com.valmerix.adapterk.SortComparator;
import com.valmerix.retrofit2.CommonResponse;

import java.util.Collections;

/** RxJava observer that loads the unattempted tests into the fragment. */
public final class UnAttemptedTestObserver implements io.reactivex.rxjava3.core.Observer {

    public final UnAttemptedTestFragment fragment;

    public UnAttemptedTestObserver(UnAttemptedTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(Throwable th) {
        fragment.isAdded();
    }

    @Override
    public final void onNext(Object obj) {
        CommonResponse commonResponse = (CommonResponse) obj;
        UnAttemptedTestFragment f = fragment;
        // The loader is hidden for every reply and hasMorePages is updated for any non-null one,
        // even if the fragment is detached.
        f.binding.loadingView.setVisibility(8);
        if (commonResponse != null) {
            f.hasMorePages = commonResponse.getHasMore();
            if (commonResponse.test != null && f.isAdded()) {
                if (commonResponse.test.size() != 0) {
                    if (f.currentPage == 0) f.tests.clear();
                    f.tests.addAll(commonResponse.test);
                    Collections.sort(f.tests, new SortComparator(2));
                    // Page 0 shows at most 7 tests and keeps the show-more view when there are
                    // more; 5 tests set the count to 5 and hide it. Later pages leave the adapter
                    // count unchanged here.
                    if (f.tests.size() > 7 && f.currentPage == 0) {
                        f.testAdapter.setCount(7);
                    } else if (f.currentPage == 0) {
                        f.testAdapter.setCount(f.tests.size());
                        f.binding.showMoreView.setVisibility(8);
                    }
                    f.hideTabViews();
                } else {
                    // An empty page shows the empty state on the first page or when nothing is listed.
                    if (f.currentPage == 0 || f.tests.isEmpty()) f.showEmptyState(true);
                }
            }
        }
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }
}
