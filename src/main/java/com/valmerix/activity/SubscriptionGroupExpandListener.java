/*
 * Keeps one group of the plans ExpandableListView open at a time in
 * SubscriptionPaymentActivity_Depricated. Whenever a different group expands, it collapses the one
 * recorded in expandedGroupPosition.
 */
package com.valmerix.activity;

import android.widget.ExpandableListView;

import com.valmerix.R;

public final class SubscriptionGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    public final SubscriptionPaymentActivity_Depricated subscriptionActivity;

    public SubscriptionGroupExpandListener(SubscriptionPaymentActivity_Depricated subscriptionActivity) {
        this.subscriptionActivity = subscriptionActivity;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // -1 means no group was open, and expanding the already recorded group collapses nothing.
        if (this.subscriptionActivity.expandedGroupPosition != -1 && groupPosition != this.subscriptionActivity.expandedGroupPosition) {

            // Expanding group 5 while more plans exist and the link still reads View More
            // simulates a tap on that button before the old group is collapsed.
            if (groupPosition == 5 &&
                    subscriptionActivity.hasMorePlans &&
                    subscriptionActivity.binding.plansLayout.viewMoreText.getText().toString().equalsIgnoreCase(subscriptionActivity.getString(R.string.view_more))) {
                subscriptionActivity.binding.plansLayout.viewMoreButton.performClick();
            }

            this.subscriptionActivity.binding.plansLayout.plansListView
                    .collapseGroup(this.subscriptionActivity.expandedGroupPosition);
        }
        // Recorded even on the first expansion, so the next expansion has a group to collapse.
        this.subscriptionActivity.expandedGroupPosition = groupPosition;
    }
}
