/*
 * Opens a popup menu anchored on the row's ivDots view that offers to remove the item from the
 * user's saved list. The click only checks connectivity and builds the menu. The removal itself
 * runs in RemoveFromListMenuItemClickListener, which receives this listener so it can reach the
 * same holder, adapter and item.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.datamodels.TimelineItem;
import com.valmerix.util.CommonUtil;

public final class RemoveFromListClickListener implements View.OnClickListener {
    public final TimelineAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final TimelineItem item;

    public RemoveFromListClickListener(RecyclerView.ViewHolder holder, TimelineAdapter adapter, TimelineItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Activity activity;
        TimelineAdapter timelineAdapter = this.adapter;
        activity = timelineAdapter.activity;
        // Offline taps show the no-internet dialog and never open the menu.
        if (!CommonUtil.Companion.isNetworkAvailable(activity)) {
            CommonUtil.showNoInternetDialog(timelineAdapter.activity);
            return;
        }
        Activity activity2 = timelineAdapter.activity;
        PopupMenu k = new PopupMenu(activity2, ((TimelineAdapter.TimelineViewHolder) this.holder).ivDots);
        k.getMenuInflater().inflate(R.menu.menu_remove_list, k.getMenu());
        // Passing this listener ties the menu handler to the row that was tapped.
        k.setOnMenuItemClickListener(new RemoveFromListMenuItemClickListener(this));
        k.show();
    }
}
