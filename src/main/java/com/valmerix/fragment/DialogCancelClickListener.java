/*
 * Closes the store fragment's welcome dialog when the cancel view is clicked.
 */
package com.valmerix.fragment;

import android.view.View;

public final class DialogCancelClickListener implements View.OnClickListener {
    public final StoreFragment fragment;

    public DialogCancelClickListener(final StoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // cancel(), unlike dismiss(), also triggers the dialog's cancel listener if one is set.
        this.fragment.welcomeDialog.cancel();
    }
}
