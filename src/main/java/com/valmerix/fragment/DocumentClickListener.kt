/*
 * Opens a document picked in the Learn tab's activation bottom sheet, logs the click and marks the
 * activation document as read in preferences. It also moves the fragment's activation item to the
 * second-to-last slot. Two indexes are in play: pos comes from the click and selects from
 * listDocs, while position is fixed at construction and selects from fragment.activationItems.
 */
package com.valmerix.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.callback.ItemClickListener
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.datamodels.Content
import com.valmerix.datamodels.StartedBlockData
import com.valmerix.util.CommonUtil
import com.valmerix.utilsk.AppToast
import com.google.android.material.bottomsheet.BottomSheetDialog

class DocumentClickListener(
    learnFragmentNew: LearnFragmentNew,
    bottomSheetDialog: BottomSheetDialog,
    listdocs: ArrayList<Content>,
    private val position: Int
) : ItemClickListener {
    private val fragment: LearnFragmentNew = learnFragmentNew
    private val bottomSheet: BottomSheetDialog = bottomSheetDialog
    private val listDocs: ArrayList<Content> = listdocs

    override fun onItemClick(pos: Int, v: View) {
        // Without a host, requireActivity and startActivity would fail, so a detached fragment
        // ignores the tap and leaves the sheet open.
        if (!fragment.isAdded)
            return
        bottomSheet.dismiss()
        val content = listDocs[pos]
        // Type "f" is matched exactly and case-sensitively. It only shows a toast with the id and
        // the title and opens no screen.
        if ("f" == content.type) {
            AppToast.showToast(
                fragment.requireActivity(),
                content.id.toString() + "",
                content.title + ""
            )
        } else {
            // The prefix test ignores case, so "Text" or "pdf" opens DocViewerActivity, while a
            // type such as "video" opens ContentDisplayActivity.
            val intent =
                if (content.type.startsWith("t", true) || content.type.startsWith(
                        "p",
                        true
                    )
                )
                    Intent(fragment.activity, DocViewerActivity::class.java)
                else
                    Intent(fragment.activity, ContentDisplayActivity::class.java)

            val bundle = Bundle()
            bundle.putLong("conId", content.id.toLong())
            bundle.putString("contentType", content.type)
            bundle.putString("click_src", "Learn Tab Activation Document")
            bundle.putString("click_src_name", "Learn Tab")
            intent.putExtras(bundle)
            fragment.startActivity(intent)
        }
        // Logging, the read flag and the reordering below all run for every type, "f" included.
        CommonUtil.logContentClick(
            fragment.activity,
            "Learn Tab Activation Document",
            content.type
        )

        fragment.learnViewModel.defaultPreferences.edit().putBoolean("user_activation_read_doc", true).apply()
        var item: StartedBlockData.ActivationItem
        val pendingPosition = fragment.activationItems
        // This uses the constructor's position, not the clicked pos.
        item = pendingPosition[position]
        // Move the opened activation item to the second-to-last slot
        pendingPosition.removeAt(position)
        // After removal the size shrinks by one. With 5 items, the item is removed to leave 4 and
        // reinserted at index 3, so it sits just before the last. With a single item the insert
        // index coerces to 0.
        pendingPosition.add((pendingPosition.size - 1).coerceAtLeast(0), item)
    }
}
