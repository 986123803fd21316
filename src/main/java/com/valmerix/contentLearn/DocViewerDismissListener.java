/*
 * Handles a dialog's dismissal by reading DocViewerActivity.PERMISSION_REQUEST_CODE into a local
 * and doing nothing else.
 */
package com.valmerix.contentLearn;

import android.content.DialogInterface;

public final class DocViewerDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = DocViewerActivity.PERMISSION_REQUEST_CODE;
    }
}
