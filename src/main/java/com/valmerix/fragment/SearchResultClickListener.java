/*
 * Click handler whose only step copies the static SearchResultActivity.searchQuery into a local
 * variable.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.activity.SearchResultActivity;

public final class SearchResultClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        String str = SearchResultActivity.searchQuery;
    }
}
