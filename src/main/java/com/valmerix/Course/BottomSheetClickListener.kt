/*
 * Handles a click on one of three bottom-sheet dialogs, choosing what to do from an integer kind
 * fixed at construction. The two untyped fields carry the objects each kind needs, and onClick
 * casts them back, so the kind and the constructor arguments must match or a ClassCastException
 * follows. Kind 0 opens a prepared intent from a sub-course screen, records a per-course click
 * count and logs an analytics event. Kind 1 validates typed feedback, gathers device and carrier
 * details and posts them asynchronously, leaving the dialog's fate to the response callback. Any
 * other kind dismisses the sheet and opens a test result screen.
 */
package com.valmerix.Course

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.valmerix.R
import com.valmerix.activity.TestResultActivity
import com.valmerix.constant.AppConstants
import com.valmerix.databinding.BottomSheetSupportBinding
import com.valmerix.datamodels.Test
import com.valmerix.fragment.FeedbackResponseResolver
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.fragment.MyActivityFragment
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetClickListener : View.OnClickListener {

    //  0 = SubCourseActivity popup click (mData: activity, mPayload: intent)
    //  1 = LearnFragmentNew feedback submit (mData: binding, mPayload: fragment)
    //  other = MyActivityFragment test result (mData: fragment, mPayload: test)
    @JvmField
    val mKind: Int
    /**
     * Dismissed directly by kind 0 and the default branch; kind 1 hands it to
     * FeedbackResponseResolver instead.
     */
    @JvmField
    val mBottomSheet: BottomSheetDialog
    /**
     * Kept untyped so one class serves all kinds; onClick casts it according to mKind.
     */
    @JvmField
    val mData: Any?
    @JvmField
    val mPayload: Any?

    //  2 = MyActivityFragment
    constructor(bottomSheet: BottomSheetDialog, learningJourneyFragment: MyActivityFragment, test: Test) {
        // Kind 2 is handled by the else branch of onClick, together with every kind other than 0
        // and 1.
        mKind = 2
        mBottomSheet = bottomSheet
        mData = learningJourneyFragment
        mPayload = test
    }

    /**
     * Nothing here checks the kind against the runtime types of data and payload; a mismatch
     * surfaces only as a cast failure when the button is clicked.
     */
    constructor(data: Any?, payload: Any?, bottomSheet: BottomSheetDialog, kind: Int) {
        mKind = kind
        mData = data
        mPayload = payload
        mBottomSheet = bottomSheet
    }


    override fun onClick(v: View?) {
        when (mKind) {
            0 -> {
                val activity = mData as SubCourseActivity
                val intent = mPayload as Intent
                activity.startActivity(intent)
                // Stores 1 under a key prefixed with the course id, so course 42 writes
                // "42TestClickCount"; apply writes asynchronously.
                activity.viewModel.defaultPreferences.edit()
                    .putInt("${activity.viewModel.courseId}TestClickCount", 1).apply()
                activity.viewModel.firebaseAnalytics.logEvent("SubCourseScr_popup_prct_atmpt", null)
                mBottomSheet.dismiss()
            }
            1 -> {
                val binding = mData as BottomSheetSupportBinding
                val fragment = mPayload as LearnFragmentNew
                val feedbackEditText = binding.feedbackInput as EditText
                // Blank or whitespace-only input, or a fragment no longer attached, shows a toast
                // and returns without sending anything or dismissing the sheet.
                if(feedbackEditText.text.toString().trim().isEmpty() ||
                    !fragment.isAdded){
                    Toast.makeText(fragment.appContext,
                        R.string.please_give_feedback,
                        Toast.LENGTH_SHORT).show()
                    return
                }
                fragment.learnViewModel.firebaseAnalytics.logEvent("Support_Popup_Submit", null)
                val s: String
                // The nullable cast allows for a missing telephony service; in that case the
                // carrier name becomes empty and the shared AppConstants fields keep their
                // previous values.
                val manager = fragment.requireActivity()
                    .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                    if(manager != null){
                        s = manager.networkOperatorName
                        AppConstants.simOperatorName = manager.simOperatorName
                        AppConstants.networkCountryIso = manager.networkCountryIso
                    }else{
                        s = ""
                    }
                val activity: FragmentActivity = fragment.requireActivity()
                val mode = CommonUtil.getNetworkMode(activity)
                // Builds one readable device string, such as "Model: X Manufacturer: Y ...
                // CarrierName: Z Mode: M", which is sent as deviceInfo.
                var v =
                    "Model: ${Build.MODEL} Manufacturer: ${Build.MANUFACTURER} Brand: ${Build.BRAND} App Version: 5.3.4_rpsc "
                v += "Android Version: ${Build.VERSION.RELEASE} CarrierName: $s Mode: $mode"
                val builder = CommonParams.Builder()
                builder.put("YOUR_API_KEY", "apiKey")
                builder.put("SIDEBAR_SUPPORT", "screen_name")
                // The safe call makes the token null when no user data is loaded.
                builder.put(fragment.learnViewModel.userData?.token, "token")
                builder.put(feedbackEditText.text.toString().trim(), "message")
                builder.put(1, "rating")
                builder.put(v, "deviceInfo")
                builder.put(534, "appVersion")
                val params = CommonParams(builder)
                val call = RestClient.getApiService().sendFeedback(params.map)
                // The resolver receives the sheet and the serialized params, so closing the dialog
                // and reacting to the reply happen there, after the network call completes.
                val resolver = FeedbackResponseResolver(mBottomSheet, fragment, fragment.requireActivity(), params.toString())
                call.enqueue(resolver)
            }
            else -> {
                val fragment: Fragment = mData as MyActivityFragment
                val test = mPayload as Test
                // Dismisses before any check, so the sheet closes even when the test data is
                // incomplete or the fragment is detached.
                mBottomSheet.dismiss()
                // A detached fragment has no activity; then nothing further happens.
                if(fragment.activity != null){
                    if (!TextUtils.isEmpty(test.quizId)
                        && !TextUtils.isEmpty(test.quizName)) {
                        val bundle = Bundle()
                        // A null or empty course id is sent as "-1"; any other id passes through
                        // unchanged.
                        bundle.putString("courseId",
                            if (TextUtils.isEmpty(test.courseId))
                                "-1" else test.courseId)
                        bundle.putString("subCourseId", test.subCourseId)
                        bundle.putString("quizId", test.quizId)
                        bundle.putString("quizName", test.quizName)
                        bundle.putString("quizGuid", test.quizGuid)
                        val intent = Intent(fragment.activity,
                            TestResultActivity::class.java)
                        intent.putExtras(bundle)
                        fragment.requireActivity().startActivity(intent)
                    } else {
                        // Reached when the quiz id or quiz name is null or empty, since the result
                        // screen is not opened without both.
                        Toast.makeText(fragment.activity, R.string.something_went_wrong,
                            Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }
}
