package com.valmerix.activity;

import android.app.Activity;

import com.valmerix.datamodels.Category;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

/**
 * The user's categories for the search results: they become the results' category filter, then
 * the results open (without a filter when the list cannot be had).
 */
public final class UserCategoryCallback extends ResponseResolver<ArrayList<Category>> {
    public final SearchResultActivity activity;

    public UserCategoryCallback(SearchResultActivity activity, Activity context, String params) {
        super(context, "GetUserCategoryList", params);
        this.activity = activity;
    }

    @Override
    public void success(ArrayList<Category> categories) {
        activity.categoryFilterList.clear();
        if (categories != null) {
            activity.categoryFilterList.addAll(categories);
        }
        SearchResultActivity.openSearchResultsFragment(activity);
    }

    @Override
    public void onError(APIError error) {
        SearchResultActivity.openSearchResultsFragment(activity);
    }
}
