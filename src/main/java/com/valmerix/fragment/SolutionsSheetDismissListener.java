/*
 * Dismiss listener that clears the fragment's isSheetShowing flag whenever the solutions dialog
 * closes.
 */
package com.valmerix.fragment;

import android.content.DialogInterface;

public final class SolutionsSheetDismissListener implements DialogInterface.OnDismissListener {
    public final TestResultSolutionsFragment fragment;

    public SolutionsSheetDismissListener(TestResultSolutionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        fragment.isSheetShowing = false;
    }
}
