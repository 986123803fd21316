/*
 * On dialog dismissal, removes the fragment's pending dismissDialogTask from dialogHandler, so
 * that timed task no longer fires for an already closed dialog.
 */
package com.valmerix.fragment;

import android.content.DialogInterface;

public final class QuizDismissListener implements DialogInterface.OnDismissListener {
    public final QuizScoreFragment fragment;

    public QuizDismissListener(QuizScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.dialogHandler.removeCallbacks(this.fragment.dismissDialogTask);
    }
}
