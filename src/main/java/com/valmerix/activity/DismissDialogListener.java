package com.valmerix.activity;

import android.view.View;

/**
 * Closes the exam-change dialog on HomeActivity_Depriicated.
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final HomeActivity_Depriicated activity;

    public DismissDialogListener(HomeActivity_Depriicated homeActivity_Depriicated) {
        this.activity = homeActivity_Depriicated;
    }

    @Override
    public final void onClick(View view) {
        // Assumes changeExamDialog was set before this listener could fire.
        activity.changeExamDialog.dismiss();
    }
}
