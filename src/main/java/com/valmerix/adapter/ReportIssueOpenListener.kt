/*
 * Opens the report sheet for one quiz question. It inflates the report layout into a bottom sheet
 * and shows it, then wires the report button to ReportIssueSubmitListener and the cancel button to
 * DismissSheetListener.
 */
package com.valmerix.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.valmerix.datamodels.QuizItem
import com.valmerix.databinding.ItemViewSolutionChildBinding
import com.valmerix.databinding.ReportQuizQuestionBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class ReportIssueOpenListener(
    val adapter: SolutionAdapter,
    val quizItem: QuizItem,
    val solutionBinding: ItemViewSolutionChildBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        val createSheetReport = BottomSheetDialog(adapter.context)
        val reportBinding = ReportQuizQuestionBinding.inflate(
            LayoutInflater.from(
                adapter.context
            )
        )
        createSheetReport.setContentView(reportBinding.rootView)
        // A peek height of 2000 pixels, set without animation, lets the sheet open tall rather
        // than partly collapsed.
        createSheetReport.behavior.setPeekHeight(2000, false)
        createSheetReport.show();

        // The submit listener receives this listener, which gives it the adapter and question,
        // plus the binding and sheet so it can read input and dismiss.
        val submitReportQuestion = ReportIssueSubmitListener(this, reportBinding, createSheetReport)
        reportBinding.reportText.setOnClickListener(submitReportQuestion);
        val dismissReportQuestion = DismissSheetListener(createSheetReport)
        reportBinding.cancelText.setOnClickListener(dismissReportQuestion);

        // Shows only while the context is an Activity that is neither finishing nor destroyed. Any
        // exception, such as a failed cast, is printed rather than thrown.
        try {
            if (!(adapter.context as Activity).isFinishing && !(adapter.context as Activity).isDestroyed) {
                createSheetReport.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
