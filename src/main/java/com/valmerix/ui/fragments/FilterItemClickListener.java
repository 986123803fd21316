/*
 * Handles a choice from the test filter list in a bottom sheet of TestDiscussionFragment, reading
 * and writing that fragment's fields directly. The clicked position indexes fragment.tests, and
 * the test id is stored first. A locked test for a user who is not enrolled opens an upgrade
 * dialog, whose button LockedTestClickListener handles. Any other test resets paging, closes the
 * sheet and reloads discussions for that position.
 */
package com.valmerix.ui.fragments;

import androidx.viewbinding.ViewBindings;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class FilterItemClickListener implements ItemClickListener {

    /**
     * The fragment whose tests, testId, dialog and pageNumber this listener reads and changes;
     * LockedTestClickListener reaches the fragment through this field.
     */
    public final TestDiscussionFragment fragment;

    public final BottomSheetDialog bottomSheetDialog;

    public FilterItemClickListener(TestDiscussionFragment testDiscussionFragment, BottomSheetDialog bottomSheetDialog) {
        this.fragment = testDiscussionFragment;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override
    public final void onItemClick(int i, View view) {
        TestDiscussionFragment fragment = this.fragment;
        fragment.tests.get(i).getClass();
        fragment.analytics.logEvent("Discuss_hdrQues_Course_QueScr_fltr_optn", null);
        // Stored before the branch so the upgrade button can pass it on as "qid=<id>".
        fragment.testId = String.valueOf(fragment.tests.get(i).getId());
        if (fragment.tests.get(i).isLocked() && !fragment.isEnrolled) {
            // Locked test for a user without the plan: offer the upgrade instead of loading it.
            View view2 = fragment.getLayoutInflater().inflate(R.layout.dialog_locked_test, null, false);
            int i2 = R.id.tvUpgrade;
            TextView t = (TextView) ViewBindings.findChildViewById(view2, i2);
            if (t == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(i2)));
            }
            // The inflated root must be a LinearLayout; any other root type fails here with
            // ClassCastException.
            LinearLayout linearLayout = (LinearLayout) view2;
            t.setOnClickListener(new LockedTestClickListener(this));
            // Kept on the fragment so that the upgrade handler can dismiss it later.
            fragment.dialog = new AlertDialog.Builder(fragment.requireContext()).setView(linearLayout).create();
            if (fragment.isAdded()) {
                if (fragment.dialog.getWindow() != null) {
                    // A fully transparent background inset by 10 pixels on each side, so only the
                    // layout's own drawing shows.
                    fragment.dialog.getWindow().setBackgroundDrawable(new InsetDrawable(new ColorDrawable(0), 10));
                }
                fragment.dialog.show();
            }
        } else {
            // Reset so that loading starts again at page 0; the bottom sheet is dismissed only in
            // this branch, so it stays open behind a locked-test dialog.
            fragment.pageNumber = 0;
            this.bottomSheetDialog.dismiss();
            fragment.loadDiscussions(i);
        }
    }
}
