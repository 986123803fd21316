/*
 * Receives search results for SearchContentFragment and redraws its views from them. onNext takes
 * an ArrayList of Content and stops the shimmer. When results exist, it refills the fragment's
 * filtered, all, document and video lists and shows the type filter only when both documents and
 * videos are present. An empty result with a category filter clears the filter and searches again
 * with the same query. With no filter, an empty result shows the no-results message instead.
 * onComplete stops and hides the shimmer, while errors and the subscription handle are ignored.
 */
package com.valmerix.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.datamodels.Content;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.Iterator;

public final class ContentListObserver implements io.reactivex.rxjava3.core.Observer {
    public final SearchContentFragment fragment;
    public final String query;

    /**
     * The query is kept so the observer can rerun the same search and quote it in the no-results
     * message.
     */
    public ContentListObserver(final SearchContentFragment fragment, String str) {
        this.fragment = fragment;
        this.query = str;
    }

    @Override
    public final void onComplete() {
        ((ShimmerFrameLayout) this.fragment.binding.shimmerLayout).stopShimmer();
        ((ShimmerFrameLayout) this.fragment.binding.shimmerLayout).setVisibility(View.GONE);
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onNext(Object obj) {
        // The emitted item must be an ArrayList, and any other type throws ClassCastException at
        // this cast.
        ArrayList arrayList = (ArrayList) obj;
        // Results that arrive after the fragment is detached are dropped, because the views and
        // getString need an attached fragment.
        if (this.fragment.isAdded()) {
            // filteredContents is cleared on every emission, so an empty result leaves the
            // adapter's list empty.
            this.fragment.filteredContents.clear();
            ((ShimmerFrameLayout) this.fragment.binding.shimmerLayout).stopShimmer();
            ((ShimmerFrameLayout) this.fragment.binding.shimmerLayout).setVisibility(View.GONE);
            ArrayList arrayList2 = new ArrayList(arrayList);
            if (arrayList2.size() == 0) {
                // With a category filter active, search again over all categories before showing the empty state
                if (!this.fragment.catName.isEmpty()) {
                    Toast.makeText(this.fragment.requireActivity(), "No Doc & Video found for " + this.fragment.catName + "\nShowing all results ", Toast.LENGTH_SHORT).show();
                    // catName is cleared before the new search, so if that search is also empty,
                    // the no-results branch runs instead of searching again.
                    this.fragment.catName = "";
                    this.fragment.search(this.query);
                    this.fragment.binding.tvSelectedFilter.setText("All");
                } else {
                    ((LinearLayout) this.fragment.binding.llNoResults).setVisibility(View.VISIBLE);
                    this.fragment.binding.includeNoResults.container.setVisibility(View.VISIBLE);
                    this.fragment.binding.includeNoResults.noInternetView.setVisibility(View.GONE);
                    this.fragment.binding.includeNoResults.noResultsView.setVisibility(View.VISIBLE);
                    // For the query "abc", the message is the no-results text, then " 'abc'", a
                    // line break and the try-again text.
                    this.fragment.binding.includeNoResults.tvMessage.setText(String.format(this.fragment.getString(com.valmerix.R.string.no_results_found_for) + " '%s'\n " + this.fragment.getString(com.valmerix.R.string.you_can_try_again), this.query));
                }
            } else {
                ((RecyclerView) this.fragment.binding.rvContents).setVisibility(View.VISIBLE);
                ((LinearLayout) this.fragment.binding.llNoResults).setVisibility(View.GONE);
                this.fragment.binding.includeNoResults.container.setVisibility(View.GONE);
                this.fragment.filteredContents.addAll(arrayList2);
                // allContents is replaced only when results are non-empty, so an empty search
                // keeps the previous full list.
                this.fragment.allContents.clear();
                this.fragment.allContents.addAll(arrayList2);
                this.fragment.docContents.clear();
                this.fragment.videoContents.clear();
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    Content next = (Content) it.next();
                    // Types "t" or "p" in any case count as documents, and "c" or "v" count as
                    // videos. Empty or other types land in neither list but stay in allContents.
                    if (!TextUtils.isEmpty(next.getType()) && (next.getType().equalsIgnoreCase("t") || next.getType().equalsIgnoreCase("p"))) {
                        this.fragment.docContents.add(next);
                    } else if (!TextUtils.isEmpty(next.getType()) && (next.getType().equalsIgnoreCase("c") || next.getType().equalsIgnoreCase("v"))) {
                        this.fragment.videoContents.add(next);
                    }
                }
                // i counts how many content kinds are present, from 0 to 2.
                int i = 0;
                if (this.fragment.docContents.size() != 0) {
                    ((RadioButton) this.fragment.binding.rbDocs).setVisibility(View.VISIBLE);
                    i = 1;
                } else {
                    ((RadioButton) this.fragment.binding.rbDocs).setVisibility(View.GONE);
                    ((RadioButton) this.fragment.binding.rbDocs).setChecked(false);
                }
                if (this.fragment.videoContents.size() != 0) {
                    ((RadioButton) this.fragment.binding.rbVideos).setVisibility(View.VISIBLE);
                    i++;
                } else {
                    ((RadioButton) this.fragment.binding.rbVideos).setVisibility(View.GONE);
                    ((RadioButton) this.fragment.binding.rbVideos).setChecked(false);
                }
                // The type filter shows only when both kinds exist. With 3 documents and 0 videos,
                // i is 1, so it stays hidden.
                if (i >= 2) {
                    this.fragment.binding.typeFilterLayout.setVisibility(View.VISIBLE);
                } else {
                    this.fragment.binding.typeFilterLayout.setVisibility(View.GONE);
                }
            }
            // The adapter refresh runs for empty and non-empty results alike.
            this.fragment.contentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }
}
