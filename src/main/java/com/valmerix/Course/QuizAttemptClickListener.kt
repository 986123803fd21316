/*
 * Click handler for re-attempting a quiz from a bottom sheet. It first closes this sheet and the
 * activity's own sheet. Without a network connection it shows a dialog and stops. When the view
 * model's completed flag is true, it asks the API whether a one-time attempt is allowed and hands
 * the response to OneTimeAttemptResolver along with the quiz and course identifiers. Otherwise it
 * logs an event and opens PaymentBaseActivity with the course, category and quiz details. The
 * result comes back to the activity under request code 200.
 */
package com.valmerix.Course

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valmerix.datamodels.SubCourseContent
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

class QuizAttemptClickListener(
    private val bottomSheetDialog: BottomSheetDialog,
    private val activity: SubCourseActivity,
    private val quizTest: SubCourseContent,
    private val catId: String?,
    private val catName: String?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        bottomSheetDialog.dismiss()

        // The activity's sheet is dismissed only if it is currently showing.
        activity.bottomSheetDialog?.takeIf { it.isShowing }?.dismiss()

        // Check internet connection
        if (!CommonUtil.isNetworkConnected(activity.activity)) {
            CommonUtil.showNoInternetDialog(activity.activity)
            return
        }

        // A null flag value counts as not completed and takes the payment branch.
        if (activity.viewModel.isCompletedFlag.value == true) {
            val quizId = quizTest.quizId
            val origin = quizTest.guid
            // Throws if the parent id or course key is null.
            val parentId = activity.viewModel.parentId!!
            val courseKey = activity.viewModel.courseKey!!

            // Build parameters for the API request
            val params = CommonParams.Builder()
                .add("token", activity.userCacheManager?.authToken)
                .add("apiKey", "YOUR_API_KEY")
                .add("quizId", quizId)
                .build()

            // Make the API call
            RestClient.getApiService().checkForOneTimeAttempt(params.map).enqueue(
                OneTimeAttemptResolver(
                    activity, origin, parentId, courseKey, quizId, params.toString()
                )
            )
        } else {
            CommonUtil.logEvent(activity.activity, "Attempted Tests attempt again")
            // Create bundle with necessary data
            val bundle = Bundle().apply {
                putString("courseId", activity.viewModel.courseKey)
                putString("catId", catId)
                putString("catName", catName)
                putString("source", "Attempted Tests")
                putString("id", "qid=" + quizTest.quizId)
                // Falls back to 0 when course details or the course are not loaded.
                putInt("bundleId", activity.viewModel.courseDetails.value?.getCourse()?.getBundleId() ?: 0)
                // Throws if isFirstLoad has no value yet.
                putBoolean("isInfinity", activity.viewModel.isFirstLoad.value!!)
                putString("loader", "Attempt Again \nFeature of StudyHub Infinity Package")
                putBoolean("loader_icon_Invisible", true)
            }

            // Start the payment activity
            val intent = Intent(activity.activity, PaymentBaseActivity::class.java)
            intent.putExtras(bundle)
            // The activity must handle request code 200 in its result callback.
            activity.activity.startActivityForResult(intent, 200)
        }
    }
}
