/*
 * Dismisses the dialog given at construction when its view is clicked, so one listener type can
 * close any sheet.
 */
package com.valmerix.activity;

import android.app.Dialog;
import android.view.View;

/** Closes the streak screen's congratulations sheet. */
public final class SheetDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public SheetDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
