/*
 * Closes the bottom sheet it was built with when clicked, without applying anything chosen in it.
 */
package com.valmerix.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The close control of a filter sheet. */
public final class FilterCloseListener implements View.OnClickListener {
    public final BottomSheetDialog sheetDialog;

    public FilterCloseListener(BottomSheetDialog sheetDialog) {
        this.sheetDialog = sheetDialog;
    }

    @Override
    public void onClick(View v) {
        sheetDialog.dismiss();
    }
}
