package com.valmerix.callback;

import android.view.View;

/**
 * A row tap given as a lambda (position, row view); list adapters that take an ItemClickListener
 * accept it through their constructor overloads.
 */
public interface RowClickListener extends ItemClickListener {
    void onRowClick(int position, View view);

    @Override
    default void onItemClick(int position, View view) {
        onRowClick(position, view);
    }
}
