/*
 * Fills the purchases list of MyPurchasesActivityK from one bundle response. onNext hides the
 * progress bar and returns early on a null or empty response. Otherwise it appends to the
 * activity's items each bundle that passes a category check, giving each added bundle the next of
 * three colours. It then builds PackageAdapter2 over those items, caps the visible rows at five
 * with a view-all button when there are more, and attaches the adapter.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.ui.activities.MyPurchasesActivityK;

import java.util.ArrayList;

public final class PurchasesObserver implements io.reactivex.rxjava3.core.Observer {
    public final MyPurchasesActivityK activity;

    public PurchasesObserver(MyPurchasesActivityK activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(Throwable e) {
        e.getMessage().toString();
    }

    @Override
    public final void onNext(Object obj) {
        // The observer is raw, so each emission is cast, and anything other than a BundleResponse2
        // throws ClassCastException.
        com.valmerix.datamodels.BundleResponse2 bundleResponse = (com.valmerix.datamodels.BundleResponse2) obj;

        MyPurchasesActivityK activity = this.activity;

        activity.binding.progressBar.setVisibility(View.GONE);
        ArrayList<Integer> colorList = new ArrayList<>();
        colorList.add(com.valmerix.R.color.infinityColor1);
        colorList.add(com.valmerix.R.color.infinityColor2);
        colorList.add(com.valmerix.R.color.infinityColor3);
        if (bundleResponse == null || bundleResponse.data == null || bundleResponse.data.size() == 0) {
            activity.binding.emptyState.setVisibility(View.GONE);
            return;
        } else {
            activity.binding.purchasesList.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity.binding.purchasesList.getContext(), 1, false));
        }
        // Cycles through the three colours for the bundles that are added
        int colorIndex = 0;
        // items is appended to without being cleared, so a second emission adds to what the first
        // one added.
        ArrayList bundles = activity.items;
        for (com.valmerix.datamodels.BundleItem item : bundleResponse.data) {
            String bundleName = item.getName();
            // A bundle is added at most once, when the user's categories include one whose name
            // does not contain the bundle name. With no categories, or when every category name
            // contains it, the bundle is skipped.
            if (activity.getUserCacheManager().getUserData().getCategories() != null && activity.getUserCacheManager().getUserData().getCategories().size() > 0) {
                for (com.valmerix.datamodels.CategoryItem category : activity.getUserCacheManager().getUserData().getCategories()) {
                    if (!category.getName().contains(bundleName)) {
                        // For example, the first three added bundles get indexes 0, 1 and 2, and
                        // the fourth wraps to 0 and gets infinityColor1.
                        if (colorIndex > 2)
                            colorIndex = 0;
                        item.setColorRes(colorList.get(colorIndex));
                        colorIndex++;
                        bundles.add(item);
                        break;
                    }
                }
            }
        }
        activity.adapter = new com.valmerix.adapter.PackageAdapter2(activity, bundles, new androidx.compose.runtime.collection.e(this, 3));
        // Six bundles show five rows and the view-all button; five or fewer show every row.
        if (bundles.size() > 5) {
            activity.binding.viewAllButton.setVisibility(View.VISIBLE);
            activity.adapter.visibleCount = 5;
        } else {
            activity.binding.viewAllButton.setVisibility(View.GONE);
            activity.adapter.visibleCount = bundles.size();
        }
        activity.binding.purchasesList.setAdapter(activity.adapter);
        if (bundles.size() == 0)
            activity.binding.emptyState.setVisibility(View.GONE);
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }
}
