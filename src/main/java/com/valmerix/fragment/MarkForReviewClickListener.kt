/*
 * Toggles a question's mark-for-review flag from the solutions list. The click updates the
 * question, the matching entry in the fragment's filtered list and the row icon at once. It then
 * sends the new value to the server and refreshes the solution adapter on success. The local
 * change comes before the request, and the empty error handler leaves it in place if the request
 * fails.
 */
package com.valmerix.fragment

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.valmerix.R
import com.valmerix.databinding.ItemViewSolutionChildBinding
import com.valmerix.datamodels.ApiResponse
import com.valmerix.datamodels.QuizItem
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.google.firebase.analytics.FirebaseAnalytics

class MarkForReviewClickListener(
    private val solutionBinding: ItemViewSolutionChildBinding,
    private val question: QuizItem,
    private val fragment: TestResultSolutionsFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Holds the value sent to the server and stays 1 unless the flag was "1". So a stored
        // value other than empty, "0" or "1" is left unchanged locally but still sent as 1.
        var markedStatus = 1
        // An empty or null status counts as unmarked, the same as "0": both become "1" with a
        // toast and the marked icon.
        if (TextUtils.isEmpty(question.markedStatus)) {
            FirebaseAnalytics.getInstance(fragment.appContext).logEvent("TestResultScr_soln_tab_fltr_all_click", null)
            question.markedStatus = "1"
            Toast.makeText(
                fragment.appContext,
                "Marked for review",
                Toast.LENGTH_SHORT
            )
                .show()
            // clickedPosition must index this question's entry in filteredSolutions, and an index
            // past the end of the list throws.
            fragment.filteredSolutions[fragment.clickedPosition].markedStatus = "1"
            solutionBinding.markForReviewIcon.setImageDrawable(
                fragment.appContext
                    .resources
                    .getDrawable(R.drawable.ic_mark_question_20dp)
            )
        } else if (question.markedStatus.equals("0", ignoreCase = true)) {
            question.markedStatus = "1"
            Toast.makeText(
                fragment.appContext,
                "Marked for review",
                Toast.LENGTH_SHORT
            )
                .show()
            fragment.filteredSolutions[fragment.clickedPosition].markedStatus = "1"
            solutionBinding.markForReviewIcon.setImageDrawable(
                fragment.appContext
                    .resources
                    .getDrawable(R.drawable.ic_mark_question_20dp)
            )
        } else if (question.markedStatus.equals("1", ignoreCase = true)) {
            // Unmarking shows no toast. For example, a flag of "1" sends selectedValue 0 and
            // switches the row to the bookmark icon.
            markedStatus = 0
            question.markedStatus = "0"
            fragment.filteredSolutions[fragment.clickedPosition].markedStatus = "0"
            solutionBinding.markForReviewIcon.setImageDrawable(
                fragment.appContext
                    .resources
                    .getDrawable(R.drawable.ic_bookmark)
            )
        }
        val builder = CommonParams.Builder()
        builder.add(fragment.quizId, "quizid")
        builder.add(question.questionId, "QuestionId")
        builder.add(markedStatus, "selectedValue")
        builder.add(fragment.userCacheManager.token, "token")
        builder.add("YOUR_API_KEY", "apiKey")
        val params = CommonParams(builder)
        RestClient.getApiService().markForReview(params.map)
            .enqueue(object : ResponseResolver<ApiResponse>(fragment.appContext as Activity, "Test_OneTime_SaveQuestionsAnswerMarkForReview", params.toString()) {
                // The redraw runs only after success and uses data that was already changed above.
                override fun success(answer: ApiResponse) {
                    fragment.solutionAdapter.notifyDataSetChanged()
                }

                override fun onError(error: APIError?) {
                }
            })
    }
}
