package com.valmerix.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A typed content row of a chapter's list: the screen's item listener gets the row's current
 * position and its model, as the adapter's course-style rows report it.
 */
public final class ContentSelectListener implements View.OnClickListener {
    public final ChapterContentAdapter adapter;
    public final ChapterContentAdapter.ContentViewHolder holder;

    public ContentSelectListener(ChapterContentAdapter adapter, ChapterContentAdapter.ContentViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION || adapter.clickListener == null) {
            return;
        }
        adapter.clickListener.onItemClick(position, adapter.items.get(position));
    }
}
