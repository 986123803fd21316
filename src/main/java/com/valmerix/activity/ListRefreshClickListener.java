/*
 * Handles a click on the refresh view of SubscriptionPaymentActivity_Depricated. It hides that
 * view, sets the list adapter's item count to the size of the screen's data list, refreshes the
 * adapter, and only prints any exception.
 */
package com.valmerix.activity;

import android.view.View;

public final class ListRefreshClickListener implements View.OnClickListener {

    public final SubscriptionPaymentActivity_Depricated activity;

    public ListRefreshClickListener(SubscriptionPaymentActivity_Depricated activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        try {
            activity.binding.refreshView.setVisibility(View.GONE);
            activity.listAdapter.itemCount = activity.dataList.size();
            activity.listAdapter.refresh();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
