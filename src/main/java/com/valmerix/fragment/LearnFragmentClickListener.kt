/*
 * Handles three learn screen actions chosen by a code. Code 0 thanks the user, hides the category
 * banner and records that in default preferences. Code 1 opens an exam date bottom sheet wired to
 * save, cancel and date picker listeners. Any other code performs a click on the host
 * HomeActivity's tvDarkMode view, so that view's own listener does the work.
 */
package com.valmerix.fragment

import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.valmerix.Course.CancelButtonListener
import com.valmerix.R
import com.valmerix.databinding.BsdExamDateBinding
import com.valmerix.databinding.ExamDateBinding
import com.valmerix.home.HomeActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref

class LearnFragmentClickListener(private val f: LearnFragmentNew, private val a: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (a) {
            0 -> {
                Toast.makeText(
                    f.activity,
                    f.getString(R.string.thank_you_confirmation),
                    Toast.LENGTH_LONG
                ).show()
                f.binding.categoryBanner.visibility = View.GONE
                // The removeCategoryBannerShown flag keeps the dismissal in default preferences
                // beyond this view's lifetime.
                f.learnViewModel.defaultPreferences.edit()
                    .putBoolean("removeCategoryBannerShown", true).apply()
            }

            1 -> {
                f.learnViewModel.firebaseAnalytics.logEvent("Learn_examDate_dialog_show", null)
                val mView: View = f.layoutInflater.inflate(R.layout.bsd_exam_date, null, false)
                val binding = ExamDateBinding.bind(mView)
                val activity = f.requireActivity()
                // The sheet uses the TransparentBottomSheetDialog style and its behavior is set to
                // expanded before the content is attached and the dialog is shown.
                val bindingSheet = BottomSheetDialog(activity, R.style.TransparentBottomSheetDialog)
                bindingSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                bindingSheet.setContentView(mView)
                // Shared between the save and picker listeners
                val groupId = Ref.ObjectRef<String>().apply { element = "" }
                // The save and picker listeners hold the same Ref object, so any value one writes
                // to its element is the value the other reads.
                binding.tvDone.setOnClickListener(ExamDateSaveListener(binding, f, bindingSheet, groupId))
                binding.tvCanecl.setOnClickListener(CancelButtonListener(8, f, bindingSheet))
                binding.rlExamDate.setOnClickListener(ExamDatePickerListener(binding, f, bindingSheet, groupId))
                bindingSheet.show()
            }
            else -> {
                (f.activity as HomeActivity?)!!.findViewById<TextView>(R.id.tvDarkMode)
                    .performClick()
            }
        }
    }
}
