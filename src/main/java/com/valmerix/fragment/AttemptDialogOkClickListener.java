/*
 * Closes the free-attempts bottom sheet on its OK tap; the attempt listener that opened the sheet
 * is held, but the tap starts nothing else.
 */
package com.valmerix.fragment;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The free-attempts sheet's OK on the test tab: closes the sheet. */
public final class AttemptDialogOkClickListener implements View.OnClickListener {
    public final TestAttemptClickListener listener;
    public final BottomSheetDialog dialog;

    public AttemptDialogOkClickListener(TestAttemptClickListener listener, BottomSheetDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Dismissing only closes the sheet, so the user stays on the test tab.
        dialog.dismiss();
    }
}
