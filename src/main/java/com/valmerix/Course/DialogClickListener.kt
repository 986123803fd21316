/*
 * Runs one click action chosen by the integer fromView. The three untyped slots which, dialog and
 * activity are cast to whatever that action needs. The actions open a test result, open a test
 * course, search a related question, submit feedback, apply a referral code, handle an app update
 * or open the plans payment screen. Nothing is checked when the listener is built, so slots that
 * do not match the code throw ClassCastException only when the view is clicked. The two secondary
 * constructors fix the slot order for codes 5 and 6.
 */
package com.valmerix.Course

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.valmerix.R
import com.valmerix.activity.DownloadApkActivity
import com.valmerix.activity.DynamicPopularTestActivity
import com.valmerix.activity.SearchResultActivity
import com.valmerix.activity.TestCourseActivity
import com.valmerix.activity.TestResultActivity
import com.valmerix.adapter.CourseNameAdapter
import com.valmerix.adapterk.TopScoringByOtherAdapter
import com.valmerix.constant.AppConstants
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.databinding.BottomSheetBinding
import com.valmerix.databinding.RelatedQuestionBinding
import com.valmerix.datamodels.ApiResponse
import com.valmerix.datamodels.AppVersionInfo
import com.valmerix.datamodels.ContentItem2
import com.valmerix.datamodels.CourseDataResponse
import com.valmerix.datamodels.Test
import com.valmerix.fragment.AttemptedTestsBottomDialog
import com.valmerix.home.FeedbackDismissCallback
import com.valmerix.home.HomeActivity
import com.valmerix.model.OtherUsersTopResultsItem
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.payment.ui.PlansPurchaseFragment
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.FormValidator
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.internal.Ref
import retrofit2.Call

/**
 * Click listener shared by several dialogs and list items. [fromView] selects the action;
 * what [which], [dialog] and [activity] hold depends on it.
 */
class DialogClickListener(val which: Any?,
                          val dialog: Any?, val activity: Any?,
                          val fromView: Int) : View.OnClickListener {

    /**
     * Builds code 5 with the arguments reordered: the sheet dialog goes in which, the binding in
     * dialog and the HomeActivity in activity.
     */
    constructor(c: BottomSheetBinding?, d: HomeActivity, bottomSheetDialog: BottomSheetDialog) : this(bottomSheetDialog, c, d, 5)

    /**
     * Builds code 6 with the fragment in dialog and a null activity slot, which code 6 then passes
     * on as the referral code.
     */
    constructor(fragment: PlansPurchaseFragment, bottomSheetDialog: BottomSheetDialog) : this(bottomSheetDialog, fragment, null, 6)

    override fun onClick(view: View) {

        // Codes 0 through 7 are matched explicitly, and any other value falls to the else branch,
        // which expects an Activity in which.
        when (fromView) {
            0 -> {
                // Code 0 expects the sheet in which, the quiz item in dialog and a CourseActivity
                // in activity.
                val dialog1 = which as BottomSheetDialog
                val selectedQuiz = dialog as ContentItem2
                val activity1 = activity as CourseActivity

                // The sheet is dismissed before validation, so it closes even when the quiz is
                // rejected with a toast.
                dialog1.dismiss()
                if (TextUtils.isEmpty(selectedQuiz.quizId) || TextUtils.isEmpty(selectedQuiz.quizName)) {
                    Toast.makeText(activity1, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
                } else {
                    val bundle = Bundle()
                    bundle.putString("courseId", activity1.viewModel.courseId)
                    // subCourseId is filled from the same courseId value as courseId.
                    bundle.putString("subCourseId", activity1.viewModel.courseId)
                    bundle.putString("quizId", selectedQuiz.quizId)
                    bundle.putString("quizName", selectedQuiz.quizName)
                    bundle.putString("quizGuid", selectedQuiz.quizGuid)
                    val quizIntent = Intent(activity1, TestResultActivity::class.java)
                    quizIntent.putExtras(bundle)
                    activity1.startActivity(quizIntent)

                }
            }
            // Code 1 expects the adapter, the selected course item and the view holder that was
            // clicked.
            1 -> {
                val adapter = which as CourseNameAdapter
                val courseObj = dialog as CourseDataResponse.CourseItem
                // The course's price and original price go to the globals, both written
                // before the view holder is told of the selection.
                AppConstants.coursePrice = courseObj.price
                AppConstants.courseOriginalPrice = courseObj.originalPrice
                (activity as CourseNameAdapter.CourseNameViewHolder).onCourseSelected()
                val courseId = courseObj.courseId
                val courseName = courseObj.name
                // The adapter's listener must be a DynamicPopularTestActivity, or this cast
                // throws.
                val popularTestActivity = adapter.listener as DynamicPopularTestActivity
                popularTestActivity.firebaseAnalytics.logEvent("DynamicTest_select_course_click", null)
                val intent = Intent(popularTestActivity, TestCourseActivity::class.java)
                intent.putExtra("name", courseName)
                intent.putExtra("showHeader", true)
                intent.putExtra("courseId", courseId.toString())
                popularTestActivity.startActivity(intent)
                popularTestActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
            // Code 2 hands the item and the holder's bindingAdapterPosition to the callback in
            // which. That position is RecyclerView.NO_POSITION (-1) if the holder is no longer
            // bound.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val data = which as ((OtherUsersTopResultsItem, Any?) -> Unit)
                val dataAttempt = dialog as OtherUsersTopResultsItem
                val viewHolder = activity as TopScoringByOtherAdapter.ViewHolder
                data.invoke(dataAttempt, viewHolder.bindingAdapterPosition)
            }
            // Code 3 expects the question binding, the DocViewerActivity, and an ObjectRef whose
            // element is the sheet. The ref lets the sheet be assigned after this listener is
            // created.
            3 -> {
                val binding = which as RelatedQuestionBinding
                val mContext = dialog as DocViewerActivity
                val bottomSheetDialog = activity as Ref.ObjectRef<*>
                val etQuestion = binding.etQuestion
                val query = etQuestion.text.toString().trim()

                val validator = FormValidator(mContext)
                val errorMessage = mContext.getString(R.string.error_question_length)
                // Both conditions must hold: the length check from the validator and a non-blank
                // trimmed query. If either fails, nothing is launched and the sheet stays open.
                if (validator.validateLongField(etQuestion, errorMessage) && !TextUtils.isEmpty(query)) {
                    val bundle = Bundle()
                    bundle.putString("query", query)
                    bundle.putLong("conId", mContext.mContVModel.conId)
                    bundle.putString("guidWithType", mContext.mContVModel.guid)
                    bundle.putInt("caseAskQ", 4)
                    bundle.putBoolean("isFromQuestion", true)
                    val intent =
                        Intent(mContext, SearchResultActivity::class.java)
                    intent.putExtras(bundle)

                    (bottomSheetDialog.element as BottomSheetDialog).cancel()
                    // The sheet held in the ref is cancelled before the search screen starts.
                    mContext.startActivity(intent)
                }
            }
            // Code 4 expects the sheet, the AttemptedTestsBottomDialog fragment and the chosen
            // Test.
            4 -> {
                val bottomSheetDialog = which as BottomSheetDialog
                val fragment = dialog as AttemptedTestsBottomDialog
                val test = activity as Test
                bottomSheetDialog.dismiss()
                // If the fragment is detached, the click only dismisses the sheet.
                if (fragment.activity == null) {
                    // do nothing
                } else {
                    if (TextUtils.isEmpty(test.quizId) || TextUtils.isEmpty(test.quizName)) {
                        Toast.makeText(fragment.activity, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
                    } else {
                        val bundle = Bundle()
                        // An empty course id is sent as "-1". The sub-course id is passed through
                        // unchanged.
                        bundle.putString("courseId", if (TextUtils.isEmpty(test.courseId)) "-1" else test.courseId)
                        bundle.putString("subCourseId", test.subCourseId)
                        bundle.putString("quizId", test.quizId)
                        bundle.putString("quizName", test.quizName)
                        bundle.putString("quizGuid", test.quizGuid)
                        val quizIntent =
                            Intent(fragment.activity, TestResultActivity::class.java)
                        quizIntent.putExtras(bundle)
                        // requireActivity depends on the non-null check above.
                        fragment.requireActivity().startActivity(quizIntent)
                    }
                }
            }
            // Code 5 submits sidebar feedback, with the sheet in which, the binding in dialog and
            // the HomeActivity in activity.
            5 -> {
                val binding = dialog as BottomSheetBinding
                val homeActivity = activity as HomeActivity
                val bottomSheetDialog = which as BottomSheetDialog
                val etText = binding.firstView as EditText
                // Whitespace-only text counts as empty, so it shows a toast and leaves the sheet
                // open.
                if (etText.text.toString().trim().isEmpty()) {
                    Toast.makeText(homeActivity, homeActivity.getString(R.string.please_give_feedback), Toast.LENGTH_SHORT).show()
                } else {
                    homeActivity.homeViewModel.firebaseAnalytics.logEvent("Feedback_Popup_Submit", null)
                    val telephonyManager =
                        homeActivity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    val carrierName: String = telephonyManager.getNetworkOperatorName()
                    val simCountryIso: String? = telephonyManager.simOperatorName
                    val countryCodeValue: String? = telephonyManager.networkCountryIso
                    // The telephony values are also written to AppConstants globals as a side
                    // effect of submitting.
                    AppConstants.simOperatorName = simCountryIso
                    AppConstants.networkCountryIso = countryCodeValue
                    val mode: String? = CommonUtil.getNetworkMode(homeActivity)
                    // The device details are joined into one labelled string, and the app version
                    // in it is written literally in the text.
                    val deviceInfo = "Model: " + Build.MODEL + " Manufacturer: " + Build.MANUFACTURER + " Brand: " + Build.BRAND + " App Version: 5.3.4_rpsc Android Version: " + Build.VERSION.RELEASE + " CarrierName: " + carrierName + " Mode: " + mode
                    val builder = CommonParams.Builder()
                    // CommonParams.Builder.add takes the value first and the key second.
                    builder.add("YOUR_API_KEY", "apiKey")
                    builder.add("SIDEBAR_FEEDBACK", "screen_name")
                    // The token is null when the view model has no userData.
                    builder.add(homeActivity.homeViewModel.userData?.token, "token")
                    builder.add(etText.text.toString().trim(), "message")
                    // The rating is always sent as 1, whatever the user typed.
                    builder.add(1, "rating")
                    builder.add(deviceInfo, "deviceInfo")
                    builder.add(534, "appVersion")
                    val param = builder.build()

                    // The request is queued asynchronously. The sheet is handed to
                    // FeedbackDismissCallback instead of being dismissed here.
                    val submitFeedbackResponseCall: Call<ApiResponse> = RestClient.getApiService().sendFeedback(param.getMap())
                    submitFeedbackResponseCall.enqueue(
                        FeedbackDismissCallback(
                            homeActivity,
                            bottomSheetDialog,
                            param.toString()
                        )
                    )
                }
            }

            // Code 6 applies the referral code from the activity slot to the fragment first, then
            // dismisses the sheet.
            6 -> {
                (dialog as PlansPurchaseFragment).applyReferralCode(activity as String?, "0000")
                (which as BottomSheetDialog).dismiss()
            }
            // Code 7 logs the click before the null check, so a click with no version info is
            // still logged and then does nothing.
            7 -> {
                val firebaseAnalytics = which as FirebaseAnalytics
                firebaseAnalytics.logEvent("App_update_popup_click", null)
                val adInfo = dialog as AppVersionInfo?
                if (adInfo == null) return
                val parentActivity = activity as Activity
                // There are three paths. An empty URL opens the fixed store link. A URL containing
                // play.google.com is opened as given. Any other URL starts DownloadApkActivity
                // with apkUrl. Every path finishes the current activity.
                if (TextUtils.isEmpty(adInfo.playStoreVersionUrl)) {
                    val linkIntent = Intent(Intent.ACTION_VIEW)
                    val packageManager: PackageManager = parentActivity.getPackageManager()
                    linkIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.valmerix.rpsc"))
                    // A null resolveActivity means no installed app handles the link, so a toast
                    // is shown instead.
                    if (linkIntent.resolveActivity(packageManager) != null) {
                        parentActivity.startActivity(linkIntent)
                    } else {
                        Toast.makeText(
                            parentActivity,
                            R.string.something_went_wrong,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    // The activity is finished even when the link could not be opened.
                    parentActivity.finish()
                } else if (adInfo.playStoreVersionUrl.contains("play.google.com")) {
                    val linkIntent = Intent(Intent.ACTION_VIEW)
                    val packageManager: PackageManager = parentActivity.getPackageManager()
                    var link = adInfo.playStoreVersionUrl
                    // A referrer is appended only when the URL equals the app's own store-link
                    // string resource, ignoring case.
                    if (adInfo.playStoreVersionUrl
                            .equals(parentActivity.getString(R.string.valmerix_play_store), ignoreCase = true)
                    )
                        // The suffix is added with "&", which assumes the link already has a query
                        // string.
                        link += "&referrer=GOTIT"
                    linkIntent.setData(Uri.parse(link))
                    if (linkIntent.resolveActivity(packageManager) != null) {
                        parentActivity.startActivity(linkIntent)
                    } else {
                        Toast.makeText(
                            parentActivity,
                            R.string.something_went_wrong,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    parentActivity.finish()
                } else {
                    val downloadIntent =
                        Intent(parentActivity, DownloadApkActivity::class.java)
                    downloadIntent.putExtra("url", adInfo.apkUrl)
                    parentActivity.startActivity(downloadIntent)
                    parentActivity.finish()
                }
            }

            else -> {
                // In the fallback, which is the Activity and dialog is an ObjectRef holding the
                // analytics Bundle. The local activity shadows the property, so this.activity is
                // used to reach the SharedPreferences.
                val activity = which as Activity
                @Suppress("UNCHECKED_CAST")
                val bundle = dialog as Ref.ObjectRef<Bundle>
                val sp = this.activity as SharedPreferences

                // With no network, only the no-internet dialog is shown, and no event is logged.
                if (!CommonUtil.isNetworkAvailable(activity)) {
                    CommonUtil.showNoInternetDialog(activity)
                } else {
                    val analytics = FirebaseAnalytics.getInstance(activity)
                    analytics.logEvent("Popup_halfScr_plans_claim_click", bundle.element)
                    val planBundle = Bundle()
                    // Missing category keys default to "0".
                    planBundle.putString("catId", sp.getString("catId", "0"))
                    planBundle.putString("catName", sp.getString("catName", "0"))
                    planBundle.putString("courseId", "0")
                    planBundle.putString("inviteCode", "VALMERIX200")
                    planBundle.putString("source", "special offer popup")
                    // The selected plan is read from the CommonUtil global at click time.
                    planBundle.putInt("selectedPlan", CommonUtil.selectedPlan)


                    val intent = Intent(activity, PaymentBaseActivity::class.java)
                    intent.putExtras(planBundle)
                    activity.startActivity(intent)
                }
            }

        }

    }
}
