package com.valmerix.ui.fragments;

import android.view.View;

/**
 * "Cancel" of the not-yet-attempted dialog: closes it and leaves the discussion screen.
 */
public final class CancelAttemptClickListener implements View.OnClickListener {
    public final TestDiscussionFragment fragment;

    public CancelAttemptClickListener(TestDiscussionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.dialog != null) {
            fragment.dialog.dismiss();
        }
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
