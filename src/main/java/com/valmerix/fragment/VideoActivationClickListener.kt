/*
 * Handles a click on an activation video in a bottom sheet. It closes the sheet, then shows a
 * toast with the item's id and title when the type is "f". Otherwise it starts DocViewerActivity
 * for types starting with t or p in any case, or ContentDisplayActivity for anything else, passing
 * the id and type as extras. Each handled click is then tracked, marks the watch-video activation
 * step and reorders the activation list.
 */
package com.valmerix.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.edit
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.callback.ItemClickListener
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.datamodels.Content
import com.valmerix.datamodels.StartedBlockData
import com.valmerix.utilsk.AppToast
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

class VideoActivationClickListener(
    private val learnFragment: LearnFragmentNew,
    private val bsd: BottomSheetDialog,
    private val finalVideos: ArrayList<Content>,
    private val videoPosition: Int
) : ItemClickListener {

    override fun onItemClick(position: Int, view: View?) {
        val fragment= learnFragment
        // Returning before dismiss leaves the sheet open when the fragment is detached.
        if (!fragment.isAdded) return

        bsd.dismiss()
        // position indexes finalVideos, while videoPosition indexes activationItems, and the two
        // are independent.
        val floatingWidget = finalVideos[position]

        if (floatingWidget.type == "f") {
            AppToast.show(fragment.requireActivity(), "" + floatingWidget.id, "" + floatingWidget.title
            )
        } else {
            val i: Intent =
                if (floatingWidget.type.startsWith("t", true) || floatingWidget.type.startsWith("p", true)) {
                    Intent(fragment.activity, DocViewerActivity::class.java)
                } else {
                    Intent(fragment.activity, ContentDisplayActivity::class.java)
                }
            val b = Bundle()
            // The id is widened to Long for the conId extra, so the receiver must read it with
            // getLong.
            b.putLong("conId", floatingWidget.id.toLong())
            b.putString("contentType", floatingWidget.type)
            b.putString("click_src", "Learn Tab Activation Video")
            b.putString("click_src_name", "Learn Tab")
            i.putExtras(b)
            fragment.startActivity(i)
        }
        // Tracking and the activation update below run for both branches, including the toast
        // case.
        CommonUtil.trackContentClick(
            fragment.activity,
            "Learn Tab Activation Video",
            floatingWidget.type
        )

        // The flag is written to both the in-memory map and default preferences, and the map must
        // already be non-null.
        fragment.activationStatusMap!!["user_activation_watch_video"] = true
        fragment.learnViewModel.defaultPreferences.edit {
            putBoolean("user_activation_watch_video", true)
        }

        // Move the clicked activation item to just before the last entry
        StartedBlockData.ActivationItem()
        // Reads before removing; after removal the list is one shorter, so with 5 items the item
        // is reinserted at index 3, before the last one. A single item goes back at index 0.
        val videoItem = fragment.activationItems[videoPosition]!!
        fragment.activationItems.removeAt(videoPosition)
        fragment.activationItems.add((fragment.activationItems.size - 1).coerceAtLeast(0), videoItem)
    }
}
