/*
 * Handles the submit tap of the report-question sheet. It validates the typed explanation and
 * builds an issue string from the ticked boxes. It then closes the sheet with a thank-you toast
 * and sends the report through RestClient, where ReportQuestionResolver handles the reply. The
 * reported question id comes from adapter.questions at position.
 */
package com.valmerix.testModule.adapters

import android.view.View
import android.widget.Toast
import com.valmerix.constant.AppConstants
import com.valmerix.databinding.ReportQuizQuestionBinding
import com.valmerix.databinding.isChecked
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Objects

class ReportClickListener(
    val binding: ReportQuizQuestionBinding,
    val adapter: QuestionPagerAdapter,
    val alertDialog: BottomSheetDialog,
    val position: Int,
    val view: View?
) : View.OnClickListener {

    override fun onClick(v: View) {
        val answer = binding.userInputEditText.text.toString().trim()
        val context = adapter.activity

        // Trimmed text of ten characters or fewer is refused and the sheet stays open. For
        // example, "bad answer" (10) fails and "bad answer!" (11) passes.
        if (answer.isEmpty() || answer.length <= 10) {
            Toast.makeText(context, "Please give some more explanation", Toast.LENGTH_SHORT).show()
            return
        }

        var issueType = ""
        // Each ticked box appends its label and " ; ", so two boxes give " Wrong Question ;  Wrong
        // Answer ; ".
        if (binding.wrongQuestionCheckBox.isChecked) issueType += " Wrong Question ; "
        if (binding.wrongAnswerCheckBox.isChecked) {
            // The same checkbox is reported as a technical issue in tests and as a wrong answer in
            // practice.
            val error = if (!adapter.isPractice) " Technical issue ; " else " Wrong Answer ; "
            issueType += error
        }
        if (binding.noSolutionCheckBox.isChecked) issueType += " No solution / insufficient explanation ; "
        if (binding.otherIssuesCheckBox.isChecked) issueType += " Other issues ; "
        // The detail ends with the revise info in practice-revise mode, otherwise with the shared
        // AppConstants.questionNo.
        val errorDetail = answer + if (adapter.isPracticeRevise) {
            ":: PracticeRevise ${adapter.practiceReviseInfo}"
        } else {
            ":: ${AppConstants.questionNo}"
        }

        // The sheet is dismissed and the user thanked before the request is enqueued.
        alertDialog.dismiss()
        Toast.makeText(context, "Thank you for reporting. \nOur experts will review it.", Toast.LENGTH_LONG).show()

        // Builder entries are added as (value, key)
        val reportParams = CommonParams.Builder().apply {
            add(adapter.userCacheManager?.token, "token")
            add("YOUR_API_KEY", "apiKey")
            add(adapter.questions?.get(position)?.questionId, "QuestionId")
            add("$issueType : $errorDetail", "ErrorMessage")
            add("App Test_Screen", "source")
        }.build().apply { Objects.toString(map) }

        val call = RestClient.getApiService(45).reportQuestion(reportParams.map)
        call.enqueue(ReportQuestionResolver(adapter, view, position, context, reportParams.toString()))
    }
}
