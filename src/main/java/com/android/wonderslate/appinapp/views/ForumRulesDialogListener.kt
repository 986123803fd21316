package com.android.wonderslate.appinapp.views

import android.content.DialogInterface
import com.valmerix.fragment.RecentDiscussionFragment

/** Dialog click handler shared by several screens; [id] selects the action applied to [target]. */
class ForumRulesDialogListener(@JvmField val target: Any?, @JvmField val id: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Ids 0 and 1 need a target of exactly that type or the cast throws.
        when (id) {
            0 -> (target as AIAActivity).onClick(dialog, which)
            1 -> handleClick(target as RecentDiscussionFragment, dialog, which)
        }
    }

    private fun handleClick(fragment: RecentDiscussionFragment, dialog: DialogInterface, which: Int) {
        // Nothing happens when popupDialog is null; the clicked dialog itself is not dismissed
        // here.
        fragment.popupDialog?.dismiss()
    }

    private fun AIAActivity.onClick(dialog: DialogInterface, which: Int) {
        // The dialog is dismissed before the activity finishes so it is not left attached to a
        // finishing window.
        dialog.dismiss()
        finish()
    }
}
