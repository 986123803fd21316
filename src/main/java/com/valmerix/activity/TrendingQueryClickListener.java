package com.valmerix.activity;

import android.view.View;

import com.valmerix.callback.ItemClickListener;

/** A tapped trending query of the search screen is searched for. */
public final class TrendingQueryClickListener implements ItemClickListener {
    public final SearchActivity activity;

    public TrendingQueryClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View view) {
        if (position < 0 || position >= activity.queries.size()) return;
        activity.search(activity.queries.get(position));
    }
}
