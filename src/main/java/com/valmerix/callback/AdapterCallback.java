package com.valmerix.callback;

import android.view.View;

/**
 * Handed to the content and discussion list adapters by their screens; the adapters keep it for
 * the screen to be told about item actions.
 */
public interface AdapterCallback extends ItemClickListener {
    /** An item's action, with its result, handed back to the screen. */
    void onResult(Object result);

    /** A click on the item at position: its position is the result. */
    @Override
    default void onItemClick(int position, View view) {
        onResult(position);
    }

    /** A tap (a release within the tap timeout) on the item at position: its position is the result. */
    default void onItemTap(int position, View view) {
        onResult(position);
    }
}
