package com.valmerix.activity;

import android.view.View;
import android.widget.ExpandableListView;

// A no-op listener to disable the default expand/collapse behavior
public final class NoOpGroupClickListener implements ExpandableListView.OnGroupClickListener {
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true marks the click as handled, so groups stay as the code expanded them.
        return true; // Prevent default expand/collapse
    }
}
