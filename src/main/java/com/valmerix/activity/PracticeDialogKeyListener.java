/*
 * Makes the back key close the practise sheet dialog this listener holds.
 */
package com.valmerix.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

/** Back on the instructions screen's practise sheet closes the sheet. */
public final class PracticeDialogKeyListener implements DialogInterface.OnKeyListener {
    public final PracticeSessionClickListener outer;
    public final Dialog dialog;

    public PracticeDialogKeyListener(PracticeSessionClickListener outer, Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
        // Acts only on ACTION_UP, so one back press dismisses once; the down event and other keys
        // return false and keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
            // Returning true consumes the key, so the dialog's own back handling does not also
            // run.
            return true;
        }
        return false;
    }
}
