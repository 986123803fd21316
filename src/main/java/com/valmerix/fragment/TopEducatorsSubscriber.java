/*
 * Fills the store screen's top educators section from the request chained by TopEducatorsObserver.
 * An empty list hides the section. Otherwise the full list replaces the fragment's educators and
 * the adapter shows at most five. The view-more link appears only when there are more than five.
 */
package com.valmerix.fragment;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public final class TopEducatorsSubscriber implements Observer {
    public final StoreFragment fragment;

    public TopEducatorsSubscriber(StoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(Object object) {
        List result;
        result = (List) object;
        if (result.size() == 0) {
            this.fragment.binding.topEducatorsLayout.setVisibility(8);
            return;
        }
        this.fragment.binding.topEducatorsLayout.setVisibility(0);
        this.fragment.educators.clear();
        // At most five educators are shown
        int itemCount = result.size() > 5 ? 5 : result.size();
        if (result.size() > 5) {
            this.fragment.binding.viewMoreEducatorsLayout.setVisibility(0);
        } else {
            this.fragment.binding.viewMoreEducatorsLayout.setVisibility(8);
        }
        this.fragment.educators.addAll(result);
        this.fragment.educatorsAdapter.visibleCount = itemCount;
        this.fragment.educatorsAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onError(Throwable error) {
    }

    @Override
    public final void onComplete() {
    }
}
