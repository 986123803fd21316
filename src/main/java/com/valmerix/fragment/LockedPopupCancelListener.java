/*
 * Runs when the locked-test popup is cancelled: logs the close event with no parameters, then
 * dismisses the fragment's pendingDialog, which must be set by then.
 */
package com.valmerix.fragment;

/** Handles cancel in the locked-test popup ("Test_halfScr_popup_locked_close"). */
public final class LockedPopupCancelListener implements android.content.DialogInterface.OnCancelListener {

    public final UnAttemptedTestFragment fragment;

    public LockedPopupCancelListener(UnAttemptedTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(android.content.DialogInterface dialog) {
        fragment.analytics.logEvent("Test_halfScr_popup_locked_close", null);
        fragment.pendingDialog.dismiss();
    }
}
