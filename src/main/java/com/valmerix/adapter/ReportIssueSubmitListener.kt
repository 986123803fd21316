/*
 * Sends a report about one quiz question when the report sheet's button is tapped. It checks the
 * description, joins the ticked checkboxes into an error text and dismisses the sheet. It may then
 * open a follow-up sheet before enqueueing a reportQuestion call. The question, adapter and
 * context all come through the ReportIssueOpenListener passed in.
 */
package com.valmerix.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.valmerix.databinding.BottomSheetBinding
import com.valmerix.databinding.ReportQuizQuestionBinding
import com.valmerix.databinding.isChecked
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.UserCacheManager
import com.google.android.material.bottomsheet.BottomSheetDialog

class ReportIssueSubmitListener(
    val outer: ReportIssueOpenListener,
    val binding: ReportQuizQuestionBinding,
    val dialog: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val userQuery = binding.userInputEditText.text.toString();
        var error = "";
        var solutionRefresh = false;
        // Needs more than 10 characters, so the 10-character text bad answer is rejected; the
        // sheet stays open and nothing is sent.
        if (TextUtils.isEmpty(userQuery) || userQuery.length <= 10) {
            Toast.makeText(
                outer.adapter.context,
                "Please describe the issue in atleast 4-5 words.",
                Toast.LENGTH_SHORT
            ).show();
            return;
        } else {
            if (binding.wrongQuestionCheckBox.isChecked) {
                // Each ticked box appends a label ending in a semicolon. For example, Wrong
                // Question plus Other issues gives " Wrong Question ;  Other issues ; ", and no
                // ticked box leaves the text empty.
                error = "$error Wrong Question ; ";
            }
            if (binding.wrongAnswerCheckBox.isChecked) {
                error = "$error Wrong Answer ; ";
                // Answer and solution problems also set solutionRefresh, which decides whether the
                // follow-up sheet opens.
                solutionRefresh = true;
            }
            if (binding.noSolutionCheckBox.isChecked) {
                error += " No solution / insufficient explanation ; ";
                solutionRefresh = true;
            }
            if (binding.otherIssuesCheckBox.isChecked) {
                error += " Other issues ; ";
            }
            dialog.dismiss();
        }
        // A reported answer or solution problem opens a follow-up sheet for text-only questions
        if (solutionRefresh && !outer.quizItem.question.contains("<img")) {
            val questionInWords = outer.quizItem.questionId;
            val solutionInWords = outer.quizItem.solution
            val createAi = BottomSheetDialog(
                outer.adapter.context,
                com.valmerix.R.style.TransparentBottomSheetDialog
            )
            val aiBinding = BottomSheetBinding.inflateAskAiReport(
                LayoutInflater.from(
                    outer.adapter.context
                )
            )
            createAi.setContentView(aiBinding.rootView)
            // QuestionOpenListener gets the adapter, this follow-up sheet, the question id and the
            // solution, and runs when the sheet's first text view is tapped.
            val questionOpenListener = QuestionOpenListener(
                outer.adapter,
                createAi,
                questionInWords,
                solutionInWords
            )
            aiBinding.firstTextView.setOnClickListener(questionOpenListener);
            createAi.show()
        }
        // The report is sent whether or not the follow-up sheet opened.
        val builder = CommonParams.Builder()
        builder.putParam(
            UserCacheManager.getInstance(outer.adapter.context).userId,
            "token"
        )
        builder.putParam("YOUR_API_KEY", "apiKey")
        builder.putParam(outer.quizItem.questionId, "QuestionId")
        // Sent as error text, colon, then description; with no box ticked it starts with " : ".
        builder.putParam("$error : $userQuery", "ErrorMessage")
        val params = CommonParams(builder)
        // ReportQuestionCallback receives this listener, the context as an Activity (a
        // non-Activity context throws here) and the parameters as text.
        RestClient.getApiService(45)
            .reportQuestion(
                params.map
            ).enqueue(
                ReportQuestionCallback(
                    this,
                    outer.adapter.context as Activity,
                    params.toString()
                )
            )
    }
}
