/*
 * Builds and shows the "Leaving so soon?" bottom sheet on the learn screen from the fragment's
 * activation state. It counts pending steps from the activation items or, when there are none,
 * from the status map minus checked categories. It then takes the first unfinished status key to
 * pick a feature type and a text id. The main action is wired to a checklist link, a feature
 * prompt or the activation course. The dialog is shown only while the fragment is added and its
 * activity is alive.
 */
package com.valmerix.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.valmerix.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class LeavingSoonPopupRunnable(
    private val fragment: LearnFragmentNew,
    private val badge: TextView,
    private val resumeText: TextView,
    private val futureTextView: TextView,
    private val exit: TextView,
    private val subtitle: TextView,
    private val dialog: BottomSheetDialog,
    private val dialogBinding: View) : Runnable {
    override fun run() {
        // The runnable can run after the fragment is detached, and the later requireActivity calls
        // would throw then.
        if (!fragment.isAdded) return

        badge.setText("Leaving so soon?")
        var textId = 0
        val countCheckedCategories = fragment.countCheckedCategories()
        val activationItems = fragment.activationItems
        val pendingCount = when {
            // With items, pending is the item total minus the completed count read from the first
            // item; 5 items with 2 completed gives 3.
            activationItems.size != 0 -> activationItems.size - activationItems[0].getCompletedCount()
            else -> fragment.activationStatusMap!!.size - countCheckedCategories
        }

        if (pendingCount != 0) {
            val plural = if (pendingCount == 1) "1 Step" else "$pendingCount Steps"
            // Only the phrase is swapped, so 3 pending reads "You are just 3 Steps away from
            // profile activation!".
            val messageText = "You are just One Step away from profile activation!".replace("One Step", plural)
            resumeText.setText(messageText)
        } else {
            resumeText.setText(fragment.requireActivity().resources.getString(R.string.you_are_all_set))
        }

        val activationKeys = fragment.activationStatusMap!!.keys
        // First activation step the user has not completed yet
        val highestPriorityKey = try {
            // Keys are checked in the map's iteration order, and a key counts as done when its
            // preference boolean is true; no unfinished key, or a failed lookup, leaves an empty
            // string.
            activationKeys
                .find { !fragment.learnViewModel.defaultPreferences!!.getBoolean(it, false) }.orEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        // Each known key sets a feature name and a text id for the exit popup listener; any other
        // key gives an empty feature type and keeps id 0.
        val featureType = when (highestPriorityKey) {
            "user_activation_watch_video" -> "Video".also { textId = 3 }
            "user_activation_read_doc" -> "Document".also { textId = 1 }
            "user_activation_attempt_test" -> "Test".also {
                textId = 2
                // Only the test step logs its own popup-view event.
                fragment.learnViewModel.firebaseAnalytics.logEvent("Test_leavingSoon_popup_view", null)
            }
            "user_activation_course" -> "Course".also { textId = 4 }
            "user_activation_dynamic_test" -> "Dynamic Test".also { textId = 5 }
            "user_activation_explore_course" -> "Explore Course".also { textId = 6 }
            else -> ""
        }

        if (activationItems.size != 0) {
            var checkListItem: Int = -1
            var found = false

            // Finds the first uncompleted item of type 7; its index and the found flag choose
            // between the checklist branch and the feature prompt below.
            for (index in activationItems.indices) {
                val rowId = activationItems[index].getType()
                if (rowId != null && rowId == 7 && !activationItems[index].isCompleted()) {
                    checkListItem = index
                    found = true
                    break
                }
            }

            // The checklist branch applies only when that item's link is non-empty and contains
            // the given domain.
            if (found && !TextUtils.isEmpty(activationItems.get(checkListItem).getLink()) && activationItems.get(checkListItem).getLink().contains("studyhub.example")) {
                val link = activationItems.get(checkListItem).getLink()
                futureTextView.setText(activationItems.get(checkListItem).getTitle())
                futureTextView.setOnClickListener(ChecklistExitClickListener(checkListItem, fragment,dialog, featureType, link))
            }else{
                // With no unfinished key, the action text and listener stay as the layout has
                // them.
                if (!TextUtils.isEmpty(highestPriorityKey)) {
                    try {
                        // The string resource is looked up by the status key's own name. An
                        // unknown name yields 0, so getString throws and the catch falls back to
                        // the continue-learning text. The listener set just below stays in place.
                        val resourceId = fragment.resources.getIdentifier(highestPriorityKey, "string", fragment.requireActivity().packageName)
                        futureTextView.setOnClickListener(ExitPopupClickListener(dialog, featureType, fragment, textId))
                        futureTextView.setText(fragment.getString(resourceId))
                        // A resource that resolves to empty text also falls back to continue
                        // learning.
                        if (futureTextView.text.toString().isEmpty()) {
                            futureTextView.setText(fragment.requireActivity().getString(R.string.continue_learning))
                        }
                    } catch (e: Exception) {
                        if (fragment.activity != null) {
                            futureTextView.setText(fragment.requireActivity().getString(R.string.continue_learning))
                        }
                    }
                }
            }

        } else {
            // Without activation items, the action always leads to completing activation.
            futureTextView.setText(fragment.requireActivity().resources.getString(R.string.complete_activation))
            futureTextView.setOnClickListener(com.valmerix.Course.CourseClickListener(dialog, fragment))
        }

        val keys = ArrayList(fragment.activationStatusMap!!.keys)
        val reorderedKeys = ArrayList(fragment.activationStatusMap!!.keys)

        for (key in keys) {
            if (fragment.learnViewModel.defaultPreferences.getBoolean(key, false)) {
                reorderedKeys.remove(key)
                reorderedKeys.add(0, key)
            }
        }

        exit.setOnClickListener(com.valmerix.Course.ActionClickListener3(dialog, 9))
        subtitle.setOnClickListener(DialogActionClickListener(fragment, featureType, dialog))
        // Under the platform Dialog, setCanceledOnTouchOutside(true) re-enables cancelling after
        // setCancelable(false), so the order of these two calls decides the result.
        dialog.setContentView(dialogBinding)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(true)

        try {
            // The view event, tagged with the feature type, is logged only when the dialog is
            // about to show; any exception from logging or showing is dropped.
            if (fragment.isAdded && !fragment.requireActivity().isFinishing &&
                !fragment.requireActivity().isDestroyed) {
                val bundle = Bundle()
                bundle.putString("type", featureType)
                fragment.learnViewModel.firebaseAnalytics.logEvent("Act_checklist_Exitpop_view", bundle)
                dialog.show()
            }
        } catch (e: Exception) {}
    }
}
