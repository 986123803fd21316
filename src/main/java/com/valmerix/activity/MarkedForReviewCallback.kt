package com.valmerix.activity

import com.valmerix.datamodels.IncorrectQuesResponse
import com.valmerix.datamodels.QuizItem
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * Reply of getAllMarkedForReviewQuestions for the saved-list screen: keeps the marked questions for
 * the test-questions row and shows their count ("1 Question", "4 Questions").
 */
class MarkedForReviewCallback(val activity: MySavedListActivity, str: String?) :
  ResponseResolver<IncorrectQuesResponse?>(activity, "SavedList_MarkedQuestions", str) {

  override fun success(response: IncorrectQuesResponse?) {
    val questions = ArrayList<QuizItem>()
    response?.getQuestions()?.let { questions.addAll(it) }
    activity.testList = questions
    val count = questions.size
    activity.binding.tvTestCount.setText(if (count <= 1) "$count Question" else "$count Questions")
  }

  override fun onError(error: APIError?) {}
}
