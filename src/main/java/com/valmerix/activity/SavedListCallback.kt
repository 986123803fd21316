package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import com.valmerix.R
import com.valmerix.customViews.LoadingDialog
import com.valmerix.datamodels.IncorrectQuesResponse
import com.valmerix.datamodels.QuizItem
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.utilsk.AppToast

/**
 * Reply to the saved list's "practise incorrect questions" strip: the questions the user got
 * wrong open in TestActivity as an incorrect-questions practice, the way the result screen's
 * retry does; with none, a toast says so.
 */
class SavedListCallback(
    val activity: MySavedListActivity,
    params: String
) : ResponseResolver<IncorrectQuesResponse>(activity, "getAllIncorrectQuestions", params) {

    override fun success(response: IncorrectQuesResponse?) {
        LoadingDialog.dismiss()
        if (activity.isFinishing) return
        val questions = response?.questionList
        if (questions.isNullOrEmpty()) {
            AppToast.showToast(activity, activity.getString(R.string.no_questions_found))
            return
        }
        val extras = Bundle()
        extras.putBoolean("isIncorrect", true)
        extras.putSerializable("incorrectQuesList", ArrayList<QuizItem>(questions))
        activity.startActivity(Intent(activity, TestActivity::class.java).putExtras(extras))
    }

    override fun onError(error: APIError?) {
        LoadingDialog.dismiss()
    }
}
