package com.valmerix.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.valmerix.R;

/**
 * Group click listener that, when group 5 is clicked while the list can expand
 * and the view-more text still reads "view more", clicks the view-more button.
 * Never consumes the click.
 */
public final class ViewMoreGroupClickListener implements ExpandableListView.OnGroupClickListener {

    public final SubscriptionPaymentActivity_Depricated activity;

    /**
     * @param activity the activity where the expandable list group click listener will be applied
     */
    public ViewMoreGroupClickListener(SubscriptionPaymentActivity_Depricated activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView expandableListView, View view, int pos, long groupPos) {
        // Group 5 acts as a shortcut to the view-more button only while the label still reads the
        // view_more string, compared ignoring case.
        if(pos==5 && this.activity.canExpand && this.activity.binding.viewMoreLayout.viewMoreText.getText().toString().equalsIgnoreCase(this.activity.getString(R.string.view_more))) this.activity.binding.viewMoreLayout.viewMoreButton.performClick();
        // Returning false lets the list still expand or collapse the group as usual.
        return false;
    }

}
