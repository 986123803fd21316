/*
 * Saves the exam countdown on click. With a date shown, it stores the exam name and date in
 * preferences, closes the sheet, confirms with a toast and hides the countdown card; otherwise it
 * asks the user to pick a date.
 */
package com.valmerix.fragment

import android.view.View
import android.widget.Toast
import com.valmerix.databinding.ExamDateBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class ExamDateSaveListener(
    private val examDateBinding: ExamDateBinding,
    private val fragment: LearnFragmentNew,
    private val btd: BottomSheetDialog,
    private val selectedDate: Ref.ObjectRef<String>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // This event is logged on every click, before the date check, so it also counts taps that
        // save nothing.
        fragment.learnViewModel.firebaseAnalytics.logEvent("Learn_exam_date_set", null)
        // Validity follows the shown dateText, not selectedDate. The isAdded check guards
        // requireContext and requireActivity, which throw on a detached fragment, so a detached
        // fragment saves nothing and shows no toast.
        if (examDateBinding.dateText.text.isNotEmpty() && fragment.isAdded) {
            // For an enrolled category named Physics, this stores "Physics exam".
            androidx.preference.PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).edit()
                .putString("EXAMNAME", "${fragment.learnViewModel.catNameEnrolled} exam")
                .apply()
            // EXAMDATE is written through learnViewModel.defaultPreferences, a separate handle
            // from the PreferenceManager call used for EXAMNAME.
            fragment.learnViewModel.defaultPreferences
                .edit()
                .putString("EXAMDATE", selectedDate.element)
                .apply()

            btd.dismiss()
            Toast.makeText(
                fragment.requireActivity(),
                "Countdown set! Your exam date has been saved.",
                Toast.LENGTH_LONG
            ).show()

            // Hide the card immediately
            fragment.binding.examCountdownCard.visibility = View.GONE

        } else if (fragment.isAdded) {
            Toast.makeText(
                fragment.requireActivity(),
                "Please select a date",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
