/*
 * Confirming the report error dialog re-clicks the row's report view, so that view's listener runs
 * again.
 */
package com.valmerix.fragment

import com.valmerix.commondialog.MessageDialog

class ReportDialogOkCallback(val reportQuestionCallback: ReportQuestionCallback) :
    MessageDialog.DialogCallback {
    override fun onConfirm() {
        reportQuestionCallback.submitListener.clickListener.solutionBinding.reportText.performClick()
    }

}
