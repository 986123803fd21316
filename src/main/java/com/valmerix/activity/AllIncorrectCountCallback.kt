package com.valmerix.activity

import android.view.View
import com.valmerix.datamodels.InCorrectQuestionCountModel
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * Whether the user has incorrectly answered questions (getAllIncorrectCountQuestions): the saved
 * list's "practice incorrect questions" card shows only then.
 */
class AllIncorrectCountCallback(
    private val activity: MySavedListActivity,
    params: String
) : ResponseResolver<InCorrectQuestionCountModel?>(activity, "GetAllIncorrectCountQuestions", params) {

    override fun success(response: InCorrectQuestionCountModel?) {
        activity.binding.cvPracticeIncorrect.visibility =
            if (response?.hasQues == true) View.VISIBLE else View.GONE
    }

    override fun onError(error: APIError) {
        activity.binding.cvPracticeIncorrect.visibility = View.GONE
    }
}
