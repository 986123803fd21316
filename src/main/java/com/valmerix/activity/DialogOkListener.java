package com.valmerix.activity;

import android.content.DialogInterface;

/** The "okay, got it" button of an information dialog: it only closes the dialog. */
public final class DialogOkListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
