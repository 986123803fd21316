/*
 * When the message dialog is confirmed, opens the adapter's report dialog for the stored position
 * and view.
 */
package com.valmerix.testModule.adapters

import android.view.View
import com.valmerix.commondialog.MessageDialog

class ViewActionListener(val adapter: QuestionPagerAdapter, val view: View?, val position: Int) : MessageDialog.DialogCallback {
    override fun onConfirm() {
        adapter.showReportDialog(position, view)
    }
}
