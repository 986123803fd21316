/*
 * Group click listener that returns true for every group, so the click counts as handled and the
 * ExpandableListView does not expand or collapse groups on tap.
 */
package com.valmerix.fragment;

import android.view.View;
import android.widget.ExpandableListView;

public final class GroupClickBlocker implements ExpandableListView.OnGroupClickListener {
    @Override
    public final boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long j) {
        return true;
    }
}
