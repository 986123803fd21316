package com.valmerix.activity

import android.app.Activity
import android.widget.Toast
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.valmerix.R
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * The answer posted from the question screen: the answer box is emptied and closed and the
 * question reloads with the new answer.
 */
class SaveReplyCallback(
    @JvmField val activity: QuestionActivity,
    context: Activity,
    params: String
) : ResponseResolver<ApiResponse>(context, "SaveForumPostReply", params) {
    override fun success(body: ApiResponse?) {
        activity.analytics.logEvent("QuesScr_answer_posted", null)
        activity.answerInput?.setText("")
        activity.answerPanel?.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
        activity.loadQuestionDetails("")
        // The posted answer is then shown, or the phone asked for first (QuestionAnswerRunnable).
        if (body != null) {
            android.os.Handler(android.os.Looper.getMainLooper()).post(QuestionAnswerRunnable(AnswerPostedCallback(this, body)))
        }
    }

    override fun onError(error: APIError?) {
        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
    }

    /** The answer just posted, with the callback that posted it (QuestionAnswerRunnable reads both). */
    class AnswerPostedCallback(@JvmField val owner: SaveReplyCallback, @JvmField val answer: ApiResponse)
}
