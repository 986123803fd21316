/*
 * Confirm callback for the warning dialog shown when a profile update returns unusable data. On
 * confirm it restores the update label and its color on the button.
 */
package com.valmerix.ui.activities

import androidx.core.content.ContextCompat
import com.valmerix.R
import com.valmerix.commondialog.MessageDialog
import com.valmerix.databinding.EditProfileBinding

class ErrorDialogCallback(private val activity: EditProfileActivityKot) :
    MessageDialog.DialogCallback {
    override fun onConfirm() {
        (activity.binding as EditProfileBinding).updateButton.apply {
            setText(R.string.update)
            setTextColor(ContextCompat.getColor(activity, R.color.blue_white))
        }
    }
}
