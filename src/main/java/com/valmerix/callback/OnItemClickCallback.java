package com.valmerix.callback;

import android.view.View;

/**
 * A tap on a solution in the test solutions list.
 */
public interface OnItemClickCallback {
    void onItemClick(int position, View view);
}
