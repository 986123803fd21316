package com.valmerix.messagedialogcallbacks;

import com.valmerix.commondialog.MessageDialog;

/**
 * Callbacks of the message dialogs.
 */
public interface DialogCallbacks {
    /** Told when the dialog's button is pressed ({@code clicked} is then true). */
    interface OnCustomClick1 extends MessageDialog.DialogCallback {
        void onClickYes(boolean clicked);

        @Override
        default void onConfirm() {
            onClickYes(true);
        }
    }
}
