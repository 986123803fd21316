package com.valmerix.adapter

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valmerix.R
import com.valmerix.activity.AskValmerixAi
import com.valmerix.commondialog.MessageDialog
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * The follow-up sheet after an answer or solution complaint: its first option asks the AI about
 * the question (by id, with the solution the user disputes) in the quiz's context.
 */
class QuestionOpenListener(
    val adapter: SolutionAdapter,
    val dialog: BottomSheetDialog,
    val questionId: String?,
    val solution: String?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        val intent = Intent(adapter.context, AskValmerixAi::class.java)
        intent.putExtra("quizId", adapter.quizId)
        intent.putExtra("quesId", questionId ?: "")
        intent.putExtra("question", solution ?: "")
        if (adapter.context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        adapter.context.startActivity(intent)
    }
}

/**
 * The solution screen's report response: status 200 means the report was taken and nothing more
 * is shown; otherwise the server's title (or a generic error) and message are shown.
 */
class ReportQuestionCallback(
    val submitListener: ReportIssueSubmitListener,
    val activity: Activity,
    paramsString: String
) : ResponseResolver<ApiResponse>(activity, false, true, "Test_ReportQuestion", paramsString) {
    override fun onError(e: APIError?) {}

    override fun success(answer: ApiResponse) {
        if (answer.getStatusCode() == 200 || activity.isFinishing) return
        val title = if (TextUtils.isEmpty(answer.getTitle())) activity.getString(R.string.error) else answer.getTitle()
        MessageDialog(activity).showDialog(
            title,
            answer.getMessage(),
            activity.getString(R.string.okay),
            false,
            object : MessageDialog.DialogCallback {
                override fun onConfirm() {}
            }
        )
    }
}
