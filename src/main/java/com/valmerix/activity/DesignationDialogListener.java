package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

/**
 * Confirm of the "student or teacher?" notice on the create-course form: the notice only
 * informs, so nothing else is done.
 */
public final class DesignationDialogListener implements MessageDialog.DialogCallback {
    @Override
    public void onConfirm() {
    }
}
