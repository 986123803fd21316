/*
 * Handles the "attempt again" tap on an attempted test shown in a bottom sheet, and always
 * dismisses the sheet first. For premium users it asks the server whether the quiz allows another
 * attempt, and the async reply goes to CheckOneTimeAttemptResolver2 together with the test's ids,
 * the fragment and its activity. For everyone else it opens the payment screen with a bundle that
 * describes the test and the category. That screen is started from the hosting activity with
 * request code 200.
 */
package com.valmerix.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valmerix.datamodels.Test
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

class AttemptAgainClickListener2(
    bottomSheetDialog: BottomSheetDialog,
    test: Test,
    fragment:MyActivityFragment,
    catId:String,
    catName:String
) : View.OnClickListener {
    private val bottomSheetDialog = bottomSheetDialog
    private val test = test
    private val fragment=fragment
    private val catId=catId
    private val catName=catName

    override fun onClick(v: View?) {
        // Dismissing before the branch means the sheet closes even when nothing else can happen,
        // for example when the fragment has no activity.
        bottomSheetDialog.dismiss()
        if (fragment.isPremium) {
            val cId = test.id
            val guid = test.guid
            val courseId = test.courseId
            val subCourseId = test.subCourseId
            // The quiz id sent to the server is the test's own id, and the user token comes from
            // the fragment's cache manager.
            val params = CommonParams.Builder()
                .add(fragment.userCacheManager.token, "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(cId, "quizId")
                .build()
            val call = RestClient.getApiService().checkForOneTimeAttempt(params.map)
            // The call runs asynchronously, so this method returns right away; all follow-up work
            // depends on the resolver's callbacks.
            call.enqueue(  CheckOneTimeAttemptResolver2(
            cId,
            courseId,
            fragment,
            guid,
            subCourseId,
            fragment.activity,
            params.toString()
        ))
        } else {
            // A null activity means the fragment is detached, so the tap does nothing beyond
            // closing the sheet.
            if (fragment.activity != null) {
                CommonUtil.logScreenClick(fragment.activity, "Attempted Tests attempt again")
                val mBundle = Bundle()
                mBundle.putString("courseId", test.courseId)
                mBundle.putString("catId", catId)
                mBundle.putString("catName", catName)
                mBundle.putString("source", "Attempted Tests")
                // The id is sent with a "qid=" prefix, so a test id of 42 becomes "qid=42".
                mBundle.putString("id", "qid=" + test.id)
                mBundle.putInt("bundleId", test.bundleId)
                mBundle.putString(
                    "loader",
                    "Attempt Again \nFeature of Learnly Infinity Package"
                )
                mBundle.putBoolean("loader_icon_Invisible", true)

                val intent = Intent(fragment.activity, PaymentBaseActivity::class.java)
                intent.putExtras(mBundle)
                // The activity, not the fragment, starts the screen, so result 200 goes to the
                // activity's own onActivityResult.
                fragment.requireActivity()
                    .startActivityForResult(intent, 200)
            }
        }
    }
}
