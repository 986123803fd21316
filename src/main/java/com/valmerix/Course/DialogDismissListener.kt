/*
 * Handles one button click on one of several dialogs, choosing the action by the integer `kind`
 * and casting the three untyped fields to what that action needs. Because each case casts
 * `target`, `extra` and `data` differently, a caller must pass them in the order its kind expects,
 * or the click throws a ClassCastException. The two secondary constructors fix that order for the
 * item-click sheet and the report-problem sheet. The actions include a quiz attempt check over the
 * network, opening the payment screen, sending feedback, reporting a problem, invoking an adapter
 * callback and logging analytics.
 */
package com.valmerix.Course

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.adapterk.TeachContentAdapter
import com.valmerix.callback.ItemClickListener
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.databinding.DialogInputBinding
import com.valmerix.databinding.InfinityBannerBinding
import com.valmerix.databinding.PdfFeedbackBinding
import com.valmerix.databinding.ReportProblemDialogBinding
import com.valmerix.datamodels.ContentItem2
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.home.HomeActivity
import com.valmerix.model.UploadedTeachcontent
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicReference

class DialogDismissListener(
    val target: Any?,
    val extra: Any?,
    val data: Any?,
    val kind: Int
) : View.OnClickListener {

    /**
     * Maps the activity to `target`, the sheet to `extra` and the callback to `data` under kind 6,
     * which no explicit case matches, so the click falls to the `else` branch.
     */
    constructor(activity: Activity, onItemClick: ItemClickListener, dialog: BottomSheetDialog) : this(
        activity, dialog, onItemClick, 6
    )

    /**
     * Maps the activity to `target`, the sheet to `extra` and the binding to `data` under kind 3,
     * matching the casts in that case.
     */
    constructor(dialog: BottomSheetDialog, docViewerActivity: DocViewerActivity,  reportProblemDialogBinding: ReportProblemDialogBinding) : this(
        docViewerActivity, dialog, reportProblemDialogBinding, 3
    )

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = target as CourseActivity
                val dialog = extra as BottomSheetDialog
                val data = data as ContentItem2
                // The connectivity check runs before the dismiss, so the sheet stays open when the
                // device is offline.
                if (!CommonUtil.isOnline(activity)) {
                    CommonUtil.showNoInternetDialog(activity)
                } else {
                    dialog.dismiss()
                    // A null subscription value counts as not subscribed and leads to the payment
                    // screen.
                    if (activity.viewModel.isSubscribed.value == true) {
                        val quizId = data.getQuizId()
                        val guid = data.getGuid()
                        val courseId = activity.viewModel.courseId
                        val courseIdCopy = activity.viewModel.courseId
                        val builder = CommonParams.Builder()
                        // Each `add` takes the value first and the key second; the token is null
                        // when `userCacheManager` is null.
                        builder.add(activity.userCacheManager?.getToken(), "token").add(
                            "YOUR_API_KEY", "apiKey"
                        )
                        val params = builder.add(quizId, "quizId").build()
                        Log.e(
                            "test__apicallcheckonet",
                            StringBuilder().append(quizId).append("__").append(courseId).append("__")
                                .append(courseIdCopy).toString()
                        )
                        // The request runs asynchronously, and its response goes to
                        // `OneTimeAttemptResolver2` along with the guid, both course id values,
                        // the quiz id and the parameter text.
                        val call = RestClient.getApiService()
                            .checkForOneTimeAttempt(params.getMap())
                        val paramsText = params.toString()
                        call.enqueue(
                            OneTimeAttemptResolver2(
                                activity,
                                guid,
                                courseId,
                                courseIdCopy,
                                quizId,
                                paramsText
                            )
                        )
                    } else {
                        // Users who are not subscribed are sent to the payment screen, with extras
                        // describing where the request came from.
                        CommonUtil.showToast(activity, "Attempted Tests attempt again")
                        val bundle = Bundle()
                        bundle.putString("courseId", activity.viewModel.courseId)
                        bundle.putString("source", "Attempted Tests")
                        bundle.putString("id", "qid=" + data.getQuizId())
                        bundle.putInt("bundleId", activity.bundleId)
                        bundle.putBoolean(
                            "isInfinity",
                            activity.viewModel.isInfinity.value ?: true
                        )
                        bundle.putString(
                            "loader",
                            "Attempt Again \nFeature of Learnora Infinity Package"
                        )
                        bundle.putBoolean("loader_icon_Invisible", true)
                        val intent = Intent(
                            activity,
                            PaymentBaseActivity::class.java
                        )
                        intent.putExtras(bundle)
                        // Request code 200 lets the course activity recognize this payment
                        // screen's result when it returns.
                        activity.startActivityForResult(
                            intent,
                            200
                        )
                    }
                }
            }

            1 -> {
                // Kind 1 only forwards the feedback binding, the shared JSON holder and the
                // clicked view to the activity's static handler.
                val bdPdfFeedback = extra as PdfFeedbackBinding
                ContentDisplayActivity.showFeedbackSheetAction(
                    data as ContentDisplayActivity,
                    bdPdfFeedback,
                    target as AtomicReference<JsonObject?>,
                    v
                )
            }

            // Invokes the callback with the content item and the holder's position.
            2 -> (target as (UploadedTeachcontent, Int) -> Unit)(
                extra as UploadedTeachcontent,
                (data as TeachContentAdapter.TeachContentViewHolder).bindingAdapterPosition
            )

            3 -> {
                val activity = target as DocViewerActivity
                val reportProblemDialog = data as ReportProblemDialogBinding
                (extra as BottomSheetDialog).dismiss()
                activity.showReportDetailsBottomSheet(
                    true,
                    reportProblemDialog.appText.text.toString()
                )
            }

            4 -> {
                val binding = target as DialogInputBinding
                val fragment = extra as LearnFragmentNew
                val dialog = data as AlertDialog
                // Trimming makes whitespace-only input count as empty; in that case only a prompt
                // appears and the dialog stays open.
                if (TextUtils.isEmpty(binding.editText.text.trim())) {
                    Toast.makeText(
                        fragment.appContext, "Please tell us how we can improve?",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The thank-you toast appears even when offline, but the feedback is sent only
                    // when connected; otherwise the text is dropped.
                    Toast.makeText(
                        fragment.appContext,
                        "Thank you for sharing your feedback",
                        Toast.LENGTH_SHORT
                    ).show()
                    val textMessage = binding.editText.text.toString()
                    if (CommonUtil.isConnected(fragment.requireActivity())) {
                        val builder = CommonParams.Builder().add("YOUR_API_KEY", "apiKey")
                        // `!!` throws if the view model has no cache manager. The message gets a
                        // fixed prefix and the rating is always 0.
                        builder.putParam(fragment.learnViewModel.userCacheManager!!.getToken(), "token")
                        builder.putParam("Problem Reported: $textMessage", "message")
                        builder.putParam(0, "rating")
                        val params = CommonParams(builder)
                        fragment.learnViewModel.sendFeedback(params.getMap())
                    }
                    // The dismiss is skipped once the host activity is finishing or destroyed.
                    if (!fragment.requireActivity().isDestroyed && !fragment.requireActivity()
                            .isFinishing()
                    ) {
                        dialog.dismiss()
                    }
                }
            }

            5 -> {
                val activity = target as HomeActivity
                val binding1 = extra as InfinityBannerBinding
                // This is the AppCompat `AlertDialog`, unlike the framework one that kind 4 casts
                // to.
                val dialog = data as androidx.appcompat.app.AlertDialog
                activity.openPaymentScreen(
                    "Home Screen Fullscreen banner",
                    binding1.mainText.text.toString().trim())
                // The analytics event is logged after the payment screen is requested and before
                // the banner closes.
                activity.homeViewModel.firebaseAnalytics.logEvent("half_screen_pop_banner2_ad_click", null)
                dialog.dismiss()
            }

            else -> {
                val activity = target as Activity
                val onItemClick = data as ItemClickListener
                val dialog = extra as BottomSheetDialog
                if (!CommonUtil.isOnline(activity)) {
                    CommonUtil.showNoInternetDialog(activity)
                } else {
                    // The callback always receives position 0 and the clicked view.
                    onItemClick.onItemClick(0, v)

                    CommonUtil.showToast(activity, "Learn Tab Banner Ad")
                    val bundle = Bundle()
                    bundle.putString("Type", "special offers");
                    FirebaseAnalytics.getInstance(activity)
                        .logEvent("Popup_halfScr_offer_claim_click", bundle)
                    dialog.dismiss()
                }
            }
        }
    }
}
