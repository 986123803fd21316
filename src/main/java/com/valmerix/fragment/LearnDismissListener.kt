/*
 * Refreshes the Learn fragment's completed items every time the dialog it is attached to is
 * dismissed.
 */
package com.valmerix.fragment

import android.content.DialogInterface

class LearnDismissListener(private val learnFragmentNew: LearnFragmentNew) : DialogInterface.OnDismissListener {
    private val fragment=learnFragmentNew

    override fun onDismiss(dialog: DialogInterface) {
        fragment.updateCompletedItems()
    }
}
