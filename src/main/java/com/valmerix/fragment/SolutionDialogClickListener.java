/*
 * Reacts to item clicks on the test result solutions screen. A click at index 0 outside practice
 * mode logs an analytics event and shows a dialog built from DialogIncorrectTestBinding. The
 * dialog is stored in the fragment's progressDialog field, the listener passes itself to both
 * button handlers, and getFragment exposes the fragment through ResultDialogHandler.
 */
package com.valmerix.fragment;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmerix.Course.ClickHandler2;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.DialogIncorrectTestBinding;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class SolutionDialogClickListener implements ItemClickListener, ResultDialogHandler {
    public final TestResultSolutionsFragment fragment;

    public SolutionDialogClickListener(TestResultSolutionsFragment testResultSolutionsFragment) {
        this.fragment = testResultSolutionsFragment;
    }

    @Override
    public final void onItemClick(int i, View view) {
        TestResultSolutionsFragment testResultSolutionsFragment = this.fragment;
        // Any other index, and any click while isPractice is true, does nothing.
        if (i == 0 && !testResultSolutionsFragment.isPractice) {
            FirebaseAnalytics.getInstance(testResultSolutionsFragment.appContext).logEvent("TestResultScr_soln_T_prct_incrt", null);
            DialogIncorrectTestBinding inflate = DialogIncorrectTestBinding.inflate(testResultSolutionsFragment.getLayoutInflater());
            ((TextView) inflate.primaryView).setOnClickListener(new ClickHandler2(this, 11));
            ((TextView) inflate.secondaryView).setOnClickListener(new com.valmerix.activity.DispatchClickListener(this, 7));
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(testResultSolutionsFragment.getActivity());
            builder.setView((LinearLayout) inflate.root);
            testResultSolutionsFragment.progressDialog = builder.create();
            try {
                // The dialog is always created, but it is shown only while the activity is neither
                // finishing nor destroyed; any exception thrown while showing or styling it is
                // caught and ignored.
                if (!(testResultSolutionsFragment.getActivity().isFinishing() || testResultSolutionsFragment.getActivity().isDestroyed())) {
                    testResultSolutionsFragment.progressDialog.show();
                    if (!(testResultSolutionsFragment.progressDialog == null || testResultSolutionsFragment.progressDialog.getWindow() == null)) {
                        // Colour 0 is fully transparent, and the 20-pixel inset on every side
                        // keeps the dialog content away from the window edges.
                        testResultSolutionsFragment.progressDialog.getWindow().setBackgroundDrawable(new InsetDrawable(new ColorDrawable(0), 20));
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public TestResultSolutionsFragment getFragment() {
        return fragment;
    }
}
