package com.valmerix.callback;

import android.view.View;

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
}
