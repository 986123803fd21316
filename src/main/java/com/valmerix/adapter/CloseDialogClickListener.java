package com.valmerix.adapter;

import android.app.Dialog;
import android.view.View;

/** The accept button of a message dialog (the create-group refusal, CreateClassCallback): closes it. */
public final class CloseDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CloseDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
