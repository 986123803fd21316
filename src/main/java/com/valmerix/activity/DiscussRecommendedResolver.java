/*
 * Shows the discuss screen's recommended people. A non-null reply makes the section visible,
 * replaces recommendedPeople with the received entries and caps the adapter's itemCount at three.
 * A null reply and an error both leave the section untouched.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.view.View;

import com.valmerix.datamodels.ChatList;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

/**
 * The people recommended on the discuss screen (getRecommendedPeople): up to three shown, with
 * "view all" for more.
 */
public final class DiscussRecommendedResolver extends ResponseResolver<ArrayList<ChatList>> {
    public final DiscussActivity activity;

    public DiscussRecommendedResolver(DiscussActivity activity, Activity host, String params) {
        super(host, "GetRecommendedPeople", params);
        this.activity = activity;
    }

    @Override
    public void success(ArrayList<ChatList> data) {
        if (data == null) {
            return;
        }
        // An empty list still makes the section visible, with itemCount 0 and no view-all link.
        activity.recommendedPeopleLayout.setVisibility(View.VISIBLE);
        activity.viewAllRecommendedText.setVisibility(data.size() <= 3 ? View.GONE : View.VISIBLE);
        activity.recommendedPeople.clear();
        activity.recommendedPeople.addAll(data);
        // itemCount is set after the list is refilled and before the redraw, so 7 people give 3
        // rows.
        activity.recommendedAdapter.itemCount = Math.min(data.size(), 3);
        activity.recommendedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(APIError error) {
    }
}
