/*
 * Click listener bound to one Dialog that closes it when the view is clicked. The stored kind
 * selects a branch in onClick.
 */
package com.valmerix.activity;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int kind;

    public DismissDialogClickListener(Dialog dialog, int kind){
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // every kind of dialog is simply closed
        switch (kind){
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
