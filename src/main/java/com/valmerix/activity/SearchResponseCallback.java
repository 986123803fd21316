package com.valmerix.activity;

import android.app.Activity;
import android.view.View;

import com.valmerix.datamodels.Content;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

/**
 * The content found for the attach screen's query (searchContent): it replaces the listed
 * results, and the loader and refresh spinner stop; a failure shows the no-internet block.
 */
public final class SearchResponseCallback extends ResponseResolver<ArrayList<Content>> {
    public final AttachSearchContentActivity activity;

    public SearchResponseCallback(AttachSearchContentActivity activity, Activity host, String params) {
        super(host, "SearchContent", params);
        this.activity = activity;
    }

    @Override
    public void success(ArrayList<Content> results) {
        stopLoading();
        activity.noInternetLayout.setVisibility(View.GONE);
        activity.contents.clear();
        if (results != null) {
            activity.contents.addAll(results);
        }
        activity.attachmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(APIError error) {
        stopLoading();
        if (activity.contents.isEmpty()) {
            activity.noInternetLayout.setVisibility(View.VISIBLE);
        }
    }

    private void stopLoading() {
        activity.progressWheel.stopSpinning();
        activity.placeholderLayout.setVisibility(View.GONE);
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
