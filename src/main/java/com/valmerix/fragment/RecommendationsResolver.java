/*
 * Fills the popular tests section of RecommendedTestFragment from the recommendations reply, and
 * shows the no-internet view on failure. Every outcome hides the loading view. Success first hides
 * the no-internet view's scroll root, then shows either the empty layout or a vertical list of
 * tests backed by NewTestAdapter.
 */
package com.valmerix.fragment;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.adapter.NewTestAdapter;
import com.valmerix.databinding.NoInternetBinding2;
import com.valmerix.datamodels.RecommendationsResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.ProgressWheel;

import java.util.Objects;

public final class RecommendationsResolver extends ResponseResolver<RecommendationsResponse> {

    public final RecommendedTestFragment fragment;

    public RecommendationsResolver(RecommendedTestFragment recommendedTestFragment, Activity activity, String string) {
        super(activity, "Recommendations", string);
        this.fragment = recommendedTestFragment;
    }

    @Override
    public final void onError(APIError aPIError) {
        RecommendedTestFragment fragment = this.fragment;
        ((LinearLayout)fragment.binding.loadingLayout).setVisibility(8);
        // Network errors show the no-internet layout. Other errors set the message text and also
        // show that layout.
        if (aPIError.isNetworkError()) {
            fragment.binding.noInternetView.noInternetLayout.setVisibility(0);
        } else {
            ((NoInternetBinding2)fragment.binding.noInternetView).placeholderText.setText(aPIError.getMessage());
            fragment.binding.noInternetView.noInternetLayout.setVisibility(0);
        }
        ((ProgressWheel)((NoInternetBinding2)fragment.binding.noInternetView).progressWheel).stopSpinning();
        ((ProgressWheel)((NoInternetBinding2)fragment.binding.noInternetView).progressWheel).setVisibility(8);
    }

    @Override
    public void success(RecommendationsResponse recommendationsResponse) {
        Objects.toString(recommendationsResponse.getTests());
        RecommendedTestFragment fragment = this.fragment;
        ((RelativeLayout)((NoInternetBinding2)fragment.binding.noInternetView).rootScrollView).setVisibility(8);
        // A null or empty list shows the empty layout and hides the content and the popular tests
        // section.
        if (recommendationsResponse.getTests() == null || recommendationsResponse.getTests().size() == 0) {
            ((LinearLayout)fragment.binding.popularTestsLayout).setVisibility(8);
            ((LinearLayout)fragment.binding.emptyLayout).setVisibility(0);
            ((LinearLayout)fragment.binding.loadingLayout).setVisibility(8);
            ((LinearLayout)fragment.binding.contentLayout).setVisibility(8);
        } else {
            // popularTests is appended to, not cleared, so each successful reply adds its tests to
            // those already held; the adapter itself gets the reply's list.
            fragment.popularTests.addAll(recommendationsResponse.getTests());
            ((LinearLayout)fragment.binding.popularTestsLayout).setVisibility(0);
            ((LinearLayout)fragment.binding.contentLayout).setVisibility(0);
            ((LinearLayout)fragment.binding.loadingLayout).setVisibility(8);
            // A LinearLayoutManager built from a context alone lists vertically.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.fragment.getActivity());
            fragment.binding.popularTestsRecycler.setLayoutManager(linearLayoutManager);
            NewTestAdapter newTestAdapter = new NewTestAdapter(fragment.activity, recommendationsResponse.getTests(), new ItemClickRouter(2, this, recommendationsResponse));
            fragment.binding.popularTestsRecycler.setAdapter(newTestAdapter);
        }
    }
}
