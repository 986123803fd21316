/*
 * Opens the report form for one solution row as a bottom sheet and wires its submit and cancel
 * buttons. The question, the answer text buffer and the row binding are kept as fields.
 * ReportSubmitClickListener and the follow-up callbacks reach them through this listener.
 */
package com.valmerix.fragment

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.valmerix.databinding.ItemViewSolutionChildBinding
import com.valmerix.databinding.ReportQuizQuestionBinding
import com.valmerix.datamodels.QuizItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics

class ReportClickListener(
    val fragment: TestResultSolutionsFragment,
    val question: QuizItem,
    val answerBuffer: StringBuffer,
    val solutionBinding: ItemViewSolutionChildBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        FirebaseAnalytics.getInstance(fragment.appContext).logEvent("TestResultScr_soln_T_report_click", null)
        val dialog = BottomSheetDialog(fragment.appContext)
        val binding = ReportQuizQuestionBinding.inflate(LayoutInflater.from(fragment.appContext))
        dialog.setContentView(binding.rootView)
        // Peek height is in pixels and is set without animation, so the sheet opens up to 2000 px
        // tall instead of at its default peek.
        dialog.behavior.setPeekHeight(2000, false)
        dialog.show()
        binding.reportText.setOnClickListener(ReportSubmitClickListener(this, binding, dialog))
        binding.cancelText.setOnClickListener(DismissSheetClickListener(dialog))
        // Showing happens only while the host activity is neither finishing nor destroyed, and any
        // exception is printed and swallowed.
        try {
            if (!(fragment.appContext as Activity).isFinishing &&
                !(fragment.appContext as Activity).isDestroyed
            ) dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
