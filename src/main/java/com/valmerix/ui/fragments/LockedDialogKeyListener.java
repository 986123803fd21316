/*
 * Only the release of Back is handled. It dismisses the dialog and finishes the fragment's
 * activity if the fragment is still attached.
 */
package com.valmerix.ui.fragments;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back on the locked-content dialog closes it together with the screen behind it.
 */
public final class LockedDialogKeyListener implements DialogInterface.OnKeyListener {
    public final DiscussQuestionHomeFragment fragment;

    public LockedDialogKeyListener(DiscussQuestionHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Matching ACTION_UP only means the key-down event and every other key return false and
        // reach the dialog's default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
            if (fragment.getActivity() != null) {
                fragment.getActivity().finish();
            }
            return true;
        }
        return false;
    }
}
