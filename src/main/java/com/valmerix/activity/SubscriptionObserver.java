/*
 * An RxJava observer that fills the bundle list on SubscriptionPaymentActivity_Depricated from a
 * BundleResponse2. Each onNext hides the loading view and tags each bundle with one of three
 * colors in rotation. It appends the bundles to the activity's bundleList and installs a
 * PackageAdapter2 that shows at most five cards, with a view-all button when there are more. A
 * null or empty response hides the bundle container, and so does an error.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.adapter.PackageAdapter2;
import com.valmerix.datamodels.BundleItem;
import com.valmerix.datamodels.BundleResponse2;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public  final class SubscriptionObserver implements Observer
{
    public final SubscriptionPaymentActivity_Depricated activity;

    public SubscriptionObserver(SubscriptionPaymentActivity_Depricated activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSubscribe(Disposable d)
    {
    }

    @Override
    public final void onNext(Object response)
    {
        // The raw Observer type delivers an Object, so the response is cast to BundleResponse2.
        BundleResponse2 packageResponse = (BundleResponse2) response;
        SubscriptionPaymentActivity_Depricated activity = this.activity;

        activity.binding.loadingView.setVisibility(View.GONE);

        List<Integer> colorRes;

        colorRes = new ArrayList();
        colorRes.add(com.valmerix.R.color.infinityColor1);
        colorRes.add(com.valmerix.R.color.infinityColor2);
        colorRes.add(com.valmerix.R.color.infinityColor3);

        if (packageResponse != null && packageResponse.data != null && packageResponse.data.size() != 0)
        {
            // The layout manager gets the recycler's own context, orientation value 1, and no
            // reversal.
            activity.binding.bundleRecyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity.binding.bundleRecyclerView.getContext(), 1, false));
            int counter = 0;

            // Cycles through the three colors for the bundle cards
            for (BundleItem item : packageResponse.data)
            {
                // The counter wraps after index 2, so the colors cycle 1, 2, 3, 1, 2. For example,
                // the fifth item arrives with counter at 1 after the reset and gets
                // infinityColor2.
                if (counter > 2) {
                    counter = 0;
                }
                item.setColorRes(colorRes.get(counter));
                counter += 1;
                // Items are appended without clearing, so a second onNext adds to the bundles
                // already listed.
                activity.bundleList.add(item);
            }

            // A new adapter is built on each onNext over the same bundleList. Card clicks go to a
            // BundleCardClickListener that holds this observer.
            activity.adapter = new PackageAdapter2(activity, activity.bundleList, new BundleCardClickListener(this));
            activity.binding.bundleContainer.setVisibility(View.VISIBLE);
            // For example, 8 bundles give visibleCount 5 and a visible view-all button, while 3
            // bundles give visibleCount 3 and a hidden button.
            if (activity.bundleList.size() > 5) {
                activity.binding.viewAllButton.setVisibility(View.VISIBLE);
                activity.binding.viewAllButton.setVisibility(View.VISIBLE);
                activity.adapter.visibleCount = 5;
            } else {
                activity.binding.viewAllButton.setVisibility(View.GONE);
                activity.adapter.visibleCount = activity.bundleList.size();
            }

            activity.binding.bundleRecyclerView.setAdapter(activity.adapter);

            if (activity.bundleList.size() == 0) {
                activity.binding.bundleContainer.setVisibility(View.GONE);
            }

            return;
        }

        activity.binding.bundleContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onError(Throwable e) {
        // Reads the error message, which may be null.
        String.valueOf(e.getMessage());
        // An error hides both the spinner and the list, leaving no bundle UI on screen.
        activity.binding.loadingView.setVisibility(View.GONE);
        activity.binding.bundleContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onComplete() {
    }
}
