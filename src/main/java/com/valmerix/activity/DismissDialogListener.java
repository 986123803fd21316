/*
 * Click listener that dismisses one dialog: either the one passed in, or the changeExamDialog of
 * the given HomeActivity_Depriicated.
 */
package com.valmerix.activity;

import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final HomeActivity_Depriicated activity;
    public final android.app.Dialog dialog;

    public DismissDialogListener(HomeActivity_Depriicated homeActivity_Depriicated) {
        this.activity = homeActivity_Depriicated;
        this.dialog = null;
    }

    /** Closes the given dialog instead (the dynamic test's instructions dialog). */
    public DismissDialogListener(android.app.Dialog dialog) {
        this.activity = null;
        this.dialog = dialog;
    }

    /**
     * A dialog given to the constructor wins. Otherwise the activity's changeExamDialog is read at
     * click time, not at construction.
     */
    @Override
    public final void onClick(View view) {
        (dialog != null ? dialog : activity.changeExamDialog).dismiss();
    }
}
