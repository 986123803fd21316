/*
 * A dialog button handler that closes the dialog whatever button index it receives.
 */
package com.valmerix.payment.ui;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
