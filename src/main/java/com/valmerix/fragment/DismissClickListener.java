package com.valmerix.fragment;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Closes the given bottom sheet when clicked.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public DismissClickListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }

    /** The same, for sheets whose owner passes itself along (the owner is not needed to close). */
    public DismissClickListener(Object owner, BottomSheetDialog dialog) {
        this(dialog);
    }
}
