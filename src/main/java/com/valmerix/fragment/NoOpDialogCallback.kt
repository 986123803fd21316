/*
 * Dialog callback whose confirm does nothing, for dialogs that only inform.
 */
package com.valmerix.fragment

import com.valmerix.commondialog.MessageDialog

class NoOpDialogCallback : MessageDialog.DialogCallback {

    override fun onConfirm() {

    }
}
