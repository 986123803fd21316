/*
 * Dismisses the dialog passed at construction on any click of the view this listener is attached
 * to.
 */
package com.valmerix.activity;

import android.app.Dialog;
import android.view.View;

/** The close control of a bottom sheet. */
public final class DismissClickListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
