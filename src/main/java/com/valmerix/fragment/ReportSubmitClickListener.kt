/*
 * Submits the report form. It checks the typed explanation, builds a reason string from the
 * checked boxes and closes the form. It may then offer an AI answer sheet, thanks the user and
 * sends the report, and ReportQuestionCallback handles the reply. Question data comes from the
 * ReportClickListener that opened the form.
 */
package com.valmerix.fragment

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.valmerix.R
import com.valmerix.databinding.BottomSheetBinding
import com.valmerix.databinding.ReportQuizQuestionBinding
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

class ReportSubmitClickListener(
    val clickListener: ReportClickListener,
    private val binding: ReportQuizQuestionBinding,
    private val dialog: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        val fragment = clickListener.fragment
        val enteredText = binding.userInputEditText.text.toString()
        // The explanation must be longer than 10 characters, so 10 are rejected and 11 pass. On
        // rejection the form stays open.
        if (TextUtils.isEmpty(enteredText) || enteredText.length <= 10) {
            Toast.makeText(
                clickListener.fragment.appContext,
                "Please give some more explanation",
                Toast.LENGTH_SHORT
            )
                .show()
            return
        }
        // Reasons are appended in a fixed order, each followed by " ; ". For example, wrong
        // question plus other issues gives " Wrong Question ;  Other issues ; ".
        var reportText = ""
        var shouldShowPopup = false
        if (binding.wrongQuestionCheckBox.isChecked) {
            reportText += " Wrong Question ; "
        }
        if (binding.wrongAnswerCheckBox.isChecked) {
            // Only the wrong-answer and no-solution reasons ask for the AI answer sheet.
            shouldShowPopup = true
            reportText += " Wrong Answer ; "
        }
        if (binding.noSolutionCheckBox.isChecked) {
            shouldShowPopup = true
            reportText += " No solution / insufficient explanation ; "
        }
        if (binding.otherIssuesCheckBox.isChecked) {
            reportText += " Other issues ; "
        }
        dialog.dismiss()
        // A question whose text holds an <img tag never gets the sheet.
        if (shouldShowPopup && !clickListener.question.questionText.contains("<img")) {
            val gson = Gson()
            gson.toJson(clickListener.answerBuffer)
            val questionId = clickListener.question.questionId
            val answers = clickListener.answerBuffer.toString()
            val askAiDialog = BottomSheetDialog(
                fragment.appContext,
                R.style.TransparentBottomSheetDialog
            )
            val bottomSheetBinding =
                BottomSheetBinding.inflateAskAiReport(LayoutInflater.from(fragment.appContext))
            askAiDialog.setContentView(bottomSheetBinding.rootView)
            bottomSheetBinding.firstView.text = "Need more detailed answer?"
            bottomSheetBinding.thirdView.text =
                "Get clear, step-by-step answers to this question powered by Brightpath AI"
            // The sheet's listener gets the question id and the buffered answer text, and only
            // firstTextView triggers it.
            val listener = AskValmerixAiClickListener(
                fragment,
                askAiDialog,
                questionId,
                answers
            )
            bottomSheetBinding.firstTextView.setOnClickListener(listener)
            askAiDialog.show()
        }
        // The thank-you toast appears before the request is sent, whatever the request's result.
        Toast.makeText(
            fragment.appContext,
            "Thank you for reporting. \nOur experts will review it.",
            Toast.LENGTH_LONG
        )
            .show()
        val builder = CommonParams.Builder()
        builder.add(fragment.userCacheManager.token, "token")
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(clickListener.question.questionId, "QuestionId")
        // ErrorMessage joins the reasons and the typed text. For example, wrong answer with
        // "missing step here" gives " Wrong Answer ;  : missing step here", and with no box
        // checked the message starts with " : ".
        builder.add("$reportText : $enteredText", "ErrorMessage")
        builder.add("App Test_Result_Screen", "source")
        val params = CommonParams(builder)
        params.map.toString()
        RestClient.getApiService(45).reportQuestion(params.map)
            .enqueue(ReportQuestionCallback(this, (fragment.appContext as Activity), params.toString()))
    }
}
