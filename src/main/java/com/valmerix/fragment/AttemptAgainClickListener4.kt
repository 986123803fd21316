/*
 * Handles the attempt-again tap on an attempted test. It closes the bottom sheet, then picks one
 * of two paths from the fragment's isCacheEnabled flag. With the flag set, the test's ids and the
 * cached user token go into a request that asks the server about a one-time attempt, and
 * CheckOneTimeAttemptResolver2 handles the reply asynchronously. Otherwise the test and category
 * details are packed into a Bundle and PaymentBaseActivity is started for a result.
 */
package com.valmerix.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valmerix.datamodels.OneTimeAttemptResponse
import com.valmerix.datamodels.Test
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import retrofit2.Call

class AttemptAgainClickListener4(
    private val bottomSheet: BottomSheetDialog,
    private val test: Test,
    private val fragment: AttemptedTestsBottomDialog,
    private val catId: String?,
    private val catName: String?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        bottomSheet.dismiss()

        if (fragment.isCacheEnabled) {
            val mTestId = test.id
            val mGuid = test.guid
            val courseId = test.courseId
            val subCourseId = test.subCourseId
            // Builder entries are given value first and key name second; userCacheManager must be
            // non-null here or the !! throws.
            val params = CommonParams.Builder()
                .add(fragment.userCacheManager!!.token, "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(mTestId, "quizId").build()

            val call: Call<OneTimeAttemptResponse> =
                RestClient.getApiService().checkForOneTimeAttempt(params.map)
            // The resolver also gets the request parameters as a string, plus the test ids and the
            // fragment's activity, which may be null.
            call.enqueue(CheckOneTimeAttemptResolver2(mTestId,courseId,fragment,mGuid,subCourseId,fragment.activity,params.toString()))
        } else {
            if (fragment.activity != null) {
                CommonUtil.logEvent(fragment.activity, "Attempted Tests attempt again")
                val bundle = Bundle()
                bundle.putString("courseId", test.courseId)
                bundle.putString("catId", catId)
                bundle.putString("catName", catName)
                bundle.putString("source", "Attempted Tests")
                // The id extra carries the prefix, so test 42 is sent as "qid=42".
                bundle.putString("id", "qid=" + test.id)
                bundle.putInt("bundleId", test.bundleId)
                bundle.putString("loader", "Attempt Again " + "\n" + "Feature of Learnly Infinity Package")
                bundle.putBoolean("loader_icon_Invisible",true)
                val intent = Intent(fragment.activity, PaymentBaseActivity::class.java)
                intent.putExtras(bundle)
                // This is launched through the host activity with request code 200, so the
                // activity receives the result.
                fragment.requireActivity().startActivityForResult(intent, 200)
            }
        }
    }
}
