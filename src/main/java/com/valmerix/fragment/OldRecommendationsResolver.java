/*
 * Fills the older recommendations section of RecommendedTestFragment from a recommendations reply.
 * An error only hides the loading view, and an empty or missing test list hides the section.
 * Otherwise the section becomes visible with a vertical list built by NewTestAdapter. The resolver
 * passes itself, a PopularTestsListener, to the adapter's DispatchingListener and exposes the
 * fragment through getFragment.
 */
package com.valmerix.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.valmerix.activity.DispatchingListener;
import com.valmerix.adapter.NewTestAdapter;
import com.valmerix.datamodels.RecommendationsResponse;
import com.valmerix.datamodels.Test;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

public final class OldRecommendationsResolver extends ResponseResolver<RecommendationsResponse> implements PopularTestsListener {

    public final RecommendedTestFragment fragment;

    public OldRecommendationsResolver(RecommendedTestFragment f, Activity activity, String str) {
        super(activity, "Recommendations_Old", str);
        fragment = f;
    }

    @Override
    public final void onError(APIError aPIError) {
        ((LinearLayout)fragment.binding.loadingLayout).setVisibility(View.GONE);
    }

    @Override
    public void success(RecommendationsResponse recommendationsResponse) {
        ArrayList<Test> arrayList = recommendationsResponse.getTests();
        RecommendedTestFragment f = fragment;
        // An empty reply leaves the loading and content views as they were; only the old
        // recommendations section is hidden.
        if (arrayList == null || recommendationsResponse.getTests().size() == 0) {
            ((LinearLayout)f.binding.oldRecommendationsLayout).setVisibility(8);
        } else {
            ((LinearLayout)f.binding.loadingLayout).setVisibility(8);
            ((LinearLayout)f.binding.contentLayout).setVisibility(0);
            ((LinearLayout)f.binding.oldRecommendationsLayout).setVisibility(0);
            f.binding.oldRecommendationsRecycler.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(f.binding.oldRecommendationsRecycler.getContext(), 1, false));
            NewTestAdapter newTestAdapter = new NewTestAdapter(f.activity, recommendationsResponse.getTests(), new DispatchingListener(2, this, recommendationsResponse));
            f.binding.oldRecommendationsRecycler.setAdapter(newTestAdapter);
        }
    }

    /**
     * Part of PopularTestsListener: gives the fragment to whatever holds this resolver as a
     * listener.
     */
    @Override
    public RecommendedTestFragment getFragment() {
        return fragment;
    }
}
