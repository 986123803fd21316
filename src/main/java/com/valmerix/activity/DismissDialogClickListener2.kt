/*
 * Dismisses the dialog on every click. For dialogKind 0 or 1 it first reads a static value of
 * RecommendedDocActivity or RecommendedTestActivity, and any other kind just dismisses.
 */
package com.valmerix.activity

import android.app.Dialog
import android.view.View

class DismissDialogClickListener2(private val dialog: Dialog, private val dialogKind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (dialogKind) {
            0 -> {
                RecommendedDocActivity.DEFAULT_INDEX
                dialog.dismiss()
            }
            1 -> {
                RecommendedTestActivity.defaultPosition
                dialog.dismiss()
            }
            else -> dialog.dismiss()
        }
    }
}
