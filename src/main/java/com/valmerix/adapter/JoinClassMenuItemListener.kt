/*
 * Reacts to the discuss tab's popup menu, handling only the join item. It inflates the join-class
 * dialog layout and checks its views, wires submit to DiscussSubmitClickListener and cancel to a
 * dismiss listener, then shows the dialog. The view checks use ViewBindings.findChildViewById in a
 * fixed order. They stop at the first absent view, and that ends in an exception naming the view's
 * resource.
 */
package com.valmerix.adapter


import androidx.viewbinding.ViewBindings
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.MenuItem
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.valmerix.R
import com.valmerix.databinding.TitleSubtitleBinding

class JoinClassMenuItemListener(val discussTab: DiscussTab) : androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {

    /**
     * Returns true once the dialog is set up and false for any other menu item; a missing view
     * throws instead of returning.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.getItemId() == R.id.action_join) {
            val dialog = Dialog(discussTab.adapter.activity)
            dialog.setCancelable(true)
            // Inflating with a null parent and no attach leaves the root free to be handed to the
            // dialog through setContentView.
            val layoutView =
                discussTab.adapter.activity.getLayoutInflater().inflate(
                    R.layout.dialog_join_class_group, null, false
                )
            // views are looked up in turn; the first missing one is reported below
            var missingId = R.id.etInviteLink
            val inviteLinkText = ViewBindings.findChildViewById(layoutView, missingId) as EditText?
            if (inviteLinkText != null) {
                missingId = R.id.llButtonLayout
                // The button row and the title are only checked for presence; the binding keeps
                // the link field, root, cancel and submit views.
                if ((ViewBindings.findChildViewById(layoutView, missingId) as LinearLayout?) != null) {
                    missingId = R.id.tvCancel
                    val cancelText = ViewBindings.findChildViewById(layoutView, missingId) as TextView?
                    if (cancelText != null) {
                        missingId = R.id.tvContentTitle
                        if ((ViewBindings.findChildViewById(layoutView, missingId) as TextView?) != null) {
                            missingId = R.id.tvSubmit
                            val submitText = ViewBindings.findChildViewById(layoutView, missingId) as TextView?
                            if (submitText != null) {
                                val layout = layoutView as RelativeLayout
                                val m = TitleSubtitleBinding(
                                    inviteLinkText,
                                    layout,
                                    cancelText,
                                    submitText
                                )
                                dialog.setContentView(layout)
                                // A transparent window background replaces the default dialog
                                // frame, so only the layout's own drawing shows.
                                dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                submitText.setOnClickListener(
                                    DiscussSubmitClickListener(
                                        this,
                                        m
                                    )
                                )
                                cancelText.setOnClickListener(DialogCancelClickListener(dialog))
                                try {
                                    // The dialog is shown only while the activity is neither
                                    // finishing nor destroyed, and any exception from show is
                                    // swallowed, so the method still returns true.
                                    if (!discussTab.adapter.activity.isFinishing() && !discussTab.adapter.activity.isDestroyed()) {
                                        dialog.show()
                                    }
                                } catch (ex: Exception) {
                                }
                                return true
                            }
                        }
                    }
                }
            }
            // Reached only after a failed lookup, when missingId holds the first view not found.
            // For example, it holds tvCancel when the link field and button row exist but the
            // cancel text does not.
            val resourceName = layoutView.getResources().getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return false
    }
}
