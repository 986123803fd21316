package com.valmerix.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A tap on a list item: its position and view. Some screens name the hook onCourseClick; a call to
 * onItemClick reaches it there.
 */
public interface ItemClickListener {
    default void onItemClick(int position, View view) {
        onCourseClick(position, view);
    }

    default void onCourseClick(int position, View view) {
    }

    /**
     * A tap reported with its row's holder (ContentListAdapter2); mode 0 is a plain row tap. It is
     * the same tap as onItemClick(position, row view).
     */
    default void onItemClick(RecyclerView.ViewHolder holder, int position, int mode) {
        onItemClick(position, holder.itemView);
    }

    /**
     * A tap reported with the row's model rather than its view (ChapterContentAdapter); a screen
     * that lists such models handles it.
     */
    default void onItemClick(int position, Object item) {
    }
}
