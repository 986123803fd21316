/*
 * Handles the button in the checklist exit sheet. It marks the activation item at position as
 * shown and caches the whole item list as JSON under get_started_block. It then moves that item
 * ahead of the last two entries, closes the sheet, logs the click with its type and opens the
 * given URI in the Learn context.
 */
package com.valmerix.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.valmerix.datamodels.StartedBlockData
import com.valmerix.sqlite.LocalCacheStore
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

class ChecklistExitClickListener(
    private val position: Int,
    private val learnFragment: LearnFragmentNew,
    private val bottomSheetDialog: BottomSheetDialog,
    private val finalType: String,
    private val uriString: String
) : View.OnClickListener {

    override fun onClick(view: View?) {

        val fragment =  learnFragment
        val pos = position
        val sheet = bottomSheetDialog
        val type = finalType
        val items = fragment.activationItems

        // Nothing happens if the position is stale or the fragment is detached: the sheet stays
        // open and nothing is logged.
        if (pos < items.size && fragment.isAdded) {
            // Update the 'shown' state
            val existingItem = items[pos]!!
            existingItem.markShown()

            items.size

            val ctx = fragment.requireActivity()
            // The list is serialised before the move, so the cache keeps the old order but already
            // includes the shown flag.
            val gson = Gson().toJson(items)
            LocalCacheStore.save(ctx, "get_started_block", gson)

            // Move the item to just before the last two entries
            StartedBlockData.ActivationItem()
            val scheduleItem = items[pos]!!

            // Remove the item from its current position
            items.removeAt(pos)
            // The index is taken after removal. With 6 items and pos 1, the list shrinks to 5 and
            // the item goes back in at index 3, ahead of the last two entries.
            items.add(items.size - 2, scheduleItem)

            // Dismiss the bottom sheet
            sheet.dismiss()

            // Log analytics
            val bundle = Bundle().apply {
                putString("type", type)
            }
            fragment.learnViewModel.firebaseAnalytics.logEvent("Act_checklist_Exitpopup_btn_click", bundle)
            // Open URI
            val uri = Uri.parse(uriString)
            CommonUtil.openUri(uri, fragment.requireActivity(), "Learn")
        }
    }

}
