/*
 * Applies a finished test search to the screen of ClassAttachSearchActivity through the activity
 * held by the SearchObserver. It stops the refresh and progress indicators, then shows either a
 * result count and a fresh TestAdapter over the results, or the placeholder with a no-results
 * message naming the query.
 */
package com.valmerix.leaderboardgroupchat;

import android.view.View;

import com.valmerix.adapter.TestAdapter;
import com.valmerix.util.CommonUtil;

import java.util.ArrayList;

public final class SearchResultsUpdater implements Runnable {

    public final ClassAttachSearchActivity.SearchObserver searchObserver;
    public final ArrayList tests;

    public SearchResultsUpdater(ClassAttachSearchActivity.SearchObserver searchObserver, ArrayList tests) {
        this.searchObserver = searchObserver;
        this.tests = tests;
    }

    @Override
    public void run() {
        searchObserver.activity.binding.mSwipeRefreshLayout.setRefreshing(false);
        searchObserver.activity.binding.placeholder.progressWheel.stopSpinning();
        searchObserver.activity.binding.placeholder.progressWheel.setVisibility(View.GONE);

        if (tests.size() != 0) {
            int count = tests.size();
            // For 4 results and the query algebra, this builds Showing 4 tests for:
            // <b>algebra</b>, and fromHtml renders the query in bold.
            searchObserver.activity.binding.tvNumber.setText(CommonUtil.Companion.fromHtml(new StringBuilder().append("Showing ")
                    .append(count).append(" tests for: <b>")
                    .append(searchObserver.activity.searchQuery)
                    .append("</b>").toString()));
            searchObserver.activity.binding.tvNumber.setVisibility(View.VISIBLE);
            searchObserver.activity.binding.placeholder.rootScrollView.setVisibility(View.GONE);

            // A new adapter is set on every run, so the list shows only this search's results.
            TestAdapter adapter = new TestAdapter(searchObserver.activity, tests, searchObserver.activity.classId, false);
            searchObserver.activity.binding.rvSearchResults.setAdapter(adapter);
        } else {
            // With no results, the count line and the previously set adapter are left as they
            // were.
            searchObserver.activity.binding.placeholder.rootScrollView.setVisibility(View.VISIBLE);
            searchObserver.activity.binding.placeholder.placeholderText.setText("No results found for this '" + searchObserver.activity.searchQuery +
                    "'. You can try again with a different keyword.");
        }
    }
}
