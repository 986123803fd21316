/*
 * Handles clicks in one of two modes. Mode 0 calls a category callback with the category and its
 * position. Any other mode closes the exit dialog of the DialogDismissListener's fragment, logs
 * the tapped type and opens the recommended dialog.
 */
package com.valmerix.adapterk

import android.os.Bundle
import android.view.View
import com.valmerix.datamodels.CourseDictionary
import com.valmerix.fragment.LearnFragment.DialogDismissListener

class ItemClickListener(
    private val listener: Any,
    private val position: Int,
    private val mode: Int,
    private val data: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val onItemClicked = listener as (CourseDictionary.UserCategoriesOfInterest, Int) -> Unit
                val category = data as CourseDictionary.UserCategoriesOfInterest
                onItemClicked(category, position)
            }

            else -> {
                val activity = (listener as DialogDismissListener).fragment
                // The exit dialog is dismissed before showRecommendedDialog opens the next dialog.
                activity.exitDialog.dismiss()
                val bundle = Bundle()
                // In this mode, data must be a String.
                bundle.putString("type", data as String)
                activity.analytics.logEvent("Act_checklist_Exitpopup_btn_click", bundle)
                activity.showRecommendedDialog(position, 0)
            }
        }
    }
}
