/*
 * Response handler for trending search queries on the search screen. It copies up to five queries
 * into the activity's list and shows them in a horizontal row whose items use
 * TrendingQueryClickListener. On an error or an empty result, it hides the trending section.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.view.View;

import com.valmerix.adapter.RecentTrendingAdapter;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

public final class TopSearchQueriesResolver extends ResponseResolver<ArrayList<String>> {
    public final SearchActivity searchActivity;

    public TopSearchQueriesResolver(SearchActivity searchActivity, Activity activity, String param) {
        super(activity, "GetTopSearchQueries", param);
        this.searchActivity = searchActivity;
    }

    @Override
    public final void onError(APIError errorCode) {
        errorCode.getMessage();
        searchActivity.binding.trendingLayout.setVisibility(View.GONE);
    }

    @Override
    public void success(ArrayList<String> arrayList) {
        arrayList.size();
        if (arrayList.size() != 0) {
            searchActivity.queries.clear();
            // The list is capped at five; for example, eight results keep only indices 0 to 4.
            if (arrayList.size() > 5) {
                searchActivity.queries.addAll(arrayList.subList(0, 5));
            } else {
                searchActivity.queries.addAll(arrayList);
            }

            searchActivity.binding.trendingLayout.setVisibility(View.VISIBLE);
            RecentTrendingAdapter trendingAdapter = new RecentTrendingAdapter(searchActivity.queries,
                    new TrendingQueryClickListener(searchActivity));

            searchActivity.trendingRecycler.setNestedScrollingEnabled(false);
            // Orientation 0 is LinearLayoutManager's horizontal layout, and false keeps the order
            // unreversed.
            searchActivity.trendingRecycler.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(searchActivity.trendingRecycler.getContext(), 0, false));
            searchActivity.trendingRecycler.setAdapter(trendingAdapter);

            searchActivity.analytics.logEvent("Search_trending_view", null);
        } else {
            // An empty response hides the section but leaves the previous queries list untouched.
            searchActivity.binding.trendingLayout.setVisibility(View.GONE);
        }
    }
}
