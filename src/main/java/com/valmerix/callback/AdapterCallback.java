package com.valmerix.callback;

import android.view.View;

/**
 * Handed to the content and discussion list adapters by their screens; the adapters keep it for
 * the screen to be told about item actions.
 */
public interface AdapterCallback {
    /** A quick tap (released within the tap timeout) on the row at position. */
    void onItemTap(int position, View view);
}
