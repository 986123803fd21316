package com.valmerix.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A tap on a course of TopCoursesAdapter2: set once per holder, so it reads the holder's position
 * at click time and hands it to the adapter's listener with the tapped view.
 */
public final class TopCourseItemClickListener implements View.OnClickListener {
    public final TopCoursesAdapter2 adapter;
    public final TopCoursesAdapter2.ViewHolder holder;

    public TopCourseItemClickListener(TopCoursesAdapter2 adapter, TopCoursesAdapter2.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION && adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(position, view);
        }
    }
}
