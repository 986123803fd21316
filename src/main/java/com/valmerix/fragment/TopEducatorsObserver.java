/*
 * Receives the store screen's top courses and then chains the request for top educators. onNext
 * counts courses per category and stores the full list in the fragment. It limits the adapter to
 * five rows with a "View N more" link for the rest, or hides both sections when the list is empty.
 * onError hides the sections and calls onComplete itself, so the educators request goes out
 * whether the course request succeeds or fails.
 */
package com.valmerix.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valmerix.datamodels.Course;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TopEducatorsObserver implements Observer {
    public final StoreFragment fragment;

    public TopEducatorsObserver(StoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(Object object) {
        List result;
        result = (List) object;
        if (result.size() != 0) {
            // Counts courses per category name, only for courses that have both a name and an id.
            // arrayList holds each non-empty name once, in the order first seen.
            HashMap<String, Integer> subjectNames = new HashMap<>();
            ArrayList<String> arrayList = new ArrayList<>();
            Iterator iterator = result.iterator();
            while (iterator.hasNext()) {
                Course next = (Course) iterator.next();
                if (!TextUtils.isEmpty(next.getCategoryName()) && !arrayList.contains(next.getCategoryName())) {
                    arrayList.add(next.getCategoryName());
                }
                if (!TextUtils.isEmpty(next.getCategoryName()) && !TextUtils.isEmpty(next.getCategoryId())) {
                    int index = 0;
                    if (subjectNames.get(next.getCategoryName()) != null) {
                        index = subjectNames.get(next.getCategoryName());
                    }
                    subjectNames.put(next.getCategoryName(), Integer.valueOf(index + 1));
                }
            }
            Map.Entry<String, Integer> max = null;
            for (Map.Entry<String, Integer> entry : subjectNames.entrySet()) {
                // The comparison is strict, so on a tie the first entry met wins. HashMap
                // iteration order is unspecified.
                if (max == null || entry.getValue().compareTo(max.getValue()) > 0) {
                    max = entry;
                }
            }
            if (max != null) {
                String split = max.getKey().split("\\+")[0];
            }
            // The list is cleared first, so a repeat emission replaces the courses rather than
            // appending to them.
            this.fragment.topCourses.clear();
            // At most five courses are shown; the rest are behind "View more"
            int n = result.size() > 5 ? 5 : result.size();
            if (result.size() > 5) {
                int size = result.size() - 5;
                ((Course) result.get(4)).setShowDivider(false);
                TextView viewMoreText = this.fragment.binding.viewMoreCoursesText;
                viewMoreText.setText("View " + size + " more");
                this.fragment.binding.viewMoreCoursesLayout.setVisibility(0);
            } else {
                this.fragment.binding.viewMoreCoursesLayout.setVisibility(8);
            }
            // All courses are stored, and visibleCount alone limits how many the adapter shows.
            this.fragment.topCourses.addAll(result);
            this.fragment.topCoursesAdapter.visibleCount = n;
            this.fragment.topCoursesAdapter.notifyDataSetChanged();
            this.fragment.binding.topCoursesLayout.setVisibility(View.VISIBLE);
        } else {
            this.fragment.binding.viewMoreCoursesLayout.setVisibility(View.GONE);
            this.fragment.binding.topCoursesLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onError(Throwable error) {
        error.getMessage();
        this.fragment.binding.viewMoreCoursesLayout.setVisibility(View.GONE);
        this.fragment.binding.topCoursesLayout.setVisibility(View.GONE);
        // Calling onComplete here keeps the educators request going after a failure.
        onComplete();
    }

    @Override
    public final void onComplete() {
        // The request runs on the io scheduler, and its result reaches TopEducatorsSubscriber on
        // the main thread, since that subscriber changes views.
        StoreFragment storeFragment = this.fragment;
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam("YOUR_API_KEY", "apiKey");
        CommonParams params = builder.add(storeFragment.userCache.getToken(), "token").build();
        RestClient.getApiService().getTopEducators(params.getMap()).
                subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new TopEducatorsSubscriber(storeFragment));
    }
}
