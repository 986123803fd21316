package com.valmerix.activity;

import com.valmerix.commondialog.DoubleButtonDialog;

/**
 * The buttons of the share-link error dialog: the failed request is not sent again, so both only
 * let the dialog close (as ShareLinkFailedListener does for the empty-link message).
 */
public final class ShareLinkRetryListener implements DoubleButtonDialog.DoubleDialogCallback {
    @Override
    public final void onPositive() {
    }

    @Override
    public final void onNegative() {
    }
}
