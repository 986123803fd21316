/*
 * Handles taps for several unrelated screens through one View.OnClickListener: the integer kind
 * picks a branch in onClick, and that branch casts the three untyped slots (target, context,
 * extra) to the types it expects. The branches cover the planner's six-month option, loading
 * course details for a grid item, grading flash-card answers, closing a document sheet, opening
 * pricing, sending support feedback, submitting a plan-purchase problem and expanding a payment
 * card. Some branches get a Ref.ObjectRef, so they read or write a value the creating code also
 * holds. Each kind must be created with matching argument types, because every cast runs only at
 * click time.
 */
package com.valmerix.Course

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import com.valmerix.R
import com.valmerix.activity.SubscriptionPaymentActivity_Depricated
import com.valmerix.adapter.CourseDetailsCallback
import com.valmerix.adapter.CourseGridAdapter
import com.valmerix.adapter.CoursePreviewAdapter
import com.valmerix.adapterk.FlashCardAdapter
import com.valmerix.adapterk.SortComparator
import com.valmerix.constant.AppConstants
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.databinding.BottomSheetPlannerBinding
import com.valmerix.databinding.BottomSheetSupportBinding
import com.valmerix.databinding.InfinityBannerFaqBinding
import com.valmerix.databinding.PaymentCardBinding
import com.valmerix.datamodels.Course
import com.valmerix.fragment.LearnFragment
import com.valmerix.home.FeedbackToastCallback
import com.valmerix.home.HomeActivity
import com.valmerix.model.FlashCardSlidesRecord
import com.valmerix.payment.ui.PlansPurchaseFragment
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.viewmodels.CourseChapterViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.ArrayList
import java.util.Collections
import java.util.regex.Pattern

/**
 * Click listener shared by several screens; [kind] selects which handler runs.
 */
class DispatchingClickListener(
    val target: Any?,
    val context: Any?,
    val extra: Any?,
    val kind: Int,
) : View.OnClickListener {

    /**
     * Accepts extra before context and passes them on in primary-constructor order, so callers
     * holding a Ref.ObjectRef can put it second; the stored fields end up the same either way.
     */
    constructor(
        target: Any?,
        extra: kotlin.jvm.internal.Ref.ObjectRef<*>,
        context: Any?,
        kind: Int,
    ) : this(target, context, extra, kind)

    companion object {
        // Each pattern accepts the strings that Double.parseDouble accepts
        private const val NUMERIC_PATTERN_A =
            "[\\x00-\\x20]*[+-]?(NaN|Infinity|((((\\p{Digit}+)(\\.)?((\\p{Digit}+)?)([eE][+-]?(\\p{Digit}+))?)|(\\.(\\p{Digit}+)([eE][+-]?(\\p{Digit}+))?)|(((0[xX](\\p{XDigit}+)(\\.)?)|(0[xX](\\p{XDigit}+)?(\\.)(\\p{XDigit}+)))[pP][+-]?(\\p{Digit}+)))[fFdD]?))[\\x00-\\x20]*"
        private const val NUMERIC_PATTERN_B =
            "[\\x00-\\x20]*[+-]?(NaN|Infinity|((((\\p{Digit}+)(\\.)?((\\p{Digit}+)?)([eE][+-]?(\\p{Digit}+))?)|(\\.(\\p{Digit}+)([eE][+-]?(\\p{Digit}+))?)|(((0[xX](\\p{XDigit}+)(\\.)?)|(0[xX](\\p{XDigit}+)?(\\.)(\\p{XDigit}+)))[pP][+-]?(\\p{Digit}+)))[fFdD]?))[\\x00-\\x20]*"
        private const val NUMERIC_PATTERN_C =
            "[\\x00-\\x20]*[+-]?(NaN|Infinity|((((\\p{Digit}+)(\\.)?((\\p{Digit}+)?)([eE][+-]?(\\p{Digit}+))?)|(\\.(\\p{Digit}+)([eE][+-]?(\\p{Digit}+))?)|(((0[xX](\\p{XDigit}+)(\\.)?)|(0[xX](\\p{XDigit}+)?(\\.)(\\p{XDigit}+)))[pP][+-]?(\\p{Digit}+)))[fFdD]?))[\\x00-\\x20]*"
        private const val NUMERIC_PATTERN_D =
            "[\\x00-\\x20]*[+-]?(NaN|Infinity|((((\\p{Digit}+)(\\.)?((\\p{Digit}+)?)([eE][+-]?(\\p{Digit}+))?)|(\\.(\\p{Digit}+)([eE][+-]?(\\p{Digit}+))?)|(((0[xX](\\p{XDigit}+)(\\.)?)|(0[xX](\\p{XDigit}+)?(\\.)(\\p{XDigit}+)))[pP][+-]?(\\p{Digit}+)))[fFdD]?))[\\x00-\\x20]*"
    }

    /**
     * Any kind other than 0 to 6 falls through to the payment-card branch. A slot whose runtime
     * type does not match its branch throws ClassCastException here.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Planner bottom sheet: selecting six months deselects the two other options and
                // recolours all three, so exactly one option looks active.
                val b = target as BottomSheetPlannerBinding
                val activity = context as CourseActivity
                val dateRef = extra as kotlin.jvm.internal.Ref.ObjectRef<*>
                b.tvFirstOption.isSelected = false
                b.tvSecondOption.isSelected = false
                b.tvSixMonths.isSelected = true
                b.tvFirstOption.setTextColor(ContextCompat.getColor(activity, R.color.grey_darker))
                b.tvSixMonths.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
                b.tvSecondOption.setTextColor(ContextCompat.getColor(activity, R.color.grey_darker))
                // The date 180 days ahead is stored in the shared ref, so the sheet's owner reads
                // the chosen date from there, and it is also formatted into tvDate.
                val token = CourseActivity.getDateAfterDays(180)
                (dateRef as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = token
                b.tvDate.text = CourseActivity.formatDate(token)
                activity.viewModel.firebaseAnalytics.logEvent("CourseScr_planner6Months", null)
            }
            1 -> {
                // Reads bindingAdapterPosition at click time rather than bind time, so the
                // callback gets the row's current position even if rows moved after binding.
                val holder = target as CourseGridAdapter.CourseGridViewHolder
                val context = context as CourseGridAdapter
                val item = extra as Course
                val adapterPosn = holder.bindingAdapterPosition
                // Creates a new view model for the tapped course and observes its courseDetails
                // with the adapter's lifecycle owner. CourseDetailsCallback, wrapped in the
                // observer, gets the adapter, the course, the position and the view model.
                val viewModel = CourseChapterViewModel(context.activity, item.courseId)
                val liveData = viewModel.courseDetails
                val fragmentCallback = CourseDetailsCallback(context, item, adapterPosn, viewModel)
                val observer = CourseGridAdapter.CourseDetailsObserver(fragmentCallback)
                (liveData as LiveData<Any?>).observe(context.lifecycleOwner, observer)
            }
            2 -> {
                // Flash-card "check answer" button: it reveals the stored answer and, for typed
                // questions, colours the input green or red.
                val adapter = target as FlashCardAdapter
                val holder = context as FlashCardAdapter.QuestionViewHolder
                val slide = extra as FlashCardSlidesRecord
                val firebaseAnalytics = adapter.firebaseAnalytics
                firebaseAnalytics.logEvent("FlashCard_check_answer_btn_click", null)
                // The selected options are sorted in place with SortComparator(0) and joined with
                // commas. The joined string is only logged and plays no part in grading.
                val userAnswer = adapter.selectedOptions
                if (userAnswer != null) {
                    Collections.sort(userAnswer, SortComparator(0))
                }
                val strDUserAnswer = if (userAnswer != null) {
                    userAnswer.distinct()
                    TextUtils.join(",", userAnswer)
                } else null
                Log.d("TAG", "bind: ....." + strDUserAnswer + "....." + userAnswer)
                val binding = holder.binding
                // The typed answer is read once here, untrimmed, and reused by every
                // typed-question branch below.
                val questionAnswer = (binding.etAnswer as EditText).text.toString()
                if (questionAnswer.isNotEmpty()) {
                    firebaseAnalytics.logEvent("FlashCard_txtField_filled", null)
                }
                val option1 = binding.llOption1
                val option2 = binding.llOption2
                val option3 = binding.llOption3
                val option4 = binding.llOption4
                val singleLineOption = binding.llSingleLineOption
                val Allow = binding.btnCheck
                val allowLayout = binding.llAnswer
                val NumberOfAllow = binding.tvAnswer
                val questionType = slide.questionType
                // Question types 1 and 2 take the same path: highlightCorrectOption marks the
                // stored answer, the option rows stop taking taps so the choice can't change, and
                // the answer panel is shown (visibility 0 is VISIBLE) while the check button is
                // hidden (8 is GONE).
                if (questionType == 1) {
                    holder.highlightCorrectOption(slide.answer)
                    option1.setOnClickListener(null)
                    option2.setOnClickListener(null)
                    option3.setOnClickListener(null)
                    option4.setOnClickListener(null)
                    singleLineOption.setOnClickListener(null)
                    NumberOfAllow.text = slide.answer
                    allowLayout.visibility = 0
                    Allow.visibility = 8
                } else if (questionType == 2) {
                    holder.highlightCorrectOption(slide.answer)
                    option1.setOnClickListener(null)
                    option2.setOnClickListener(null)
                    option3.setOnClickListener(null)
                    option4.setOnClickListener(null)
                    singleLineOption.setOnClickListener(null)
                    NumberOfAllow.text = slide.answer
                    allowLayout.visibility = 0
                    Allow.visibility = 8
                } else {
                    val userTypedAnswer = binding.etAnswer
                    val context = adapter.context
                    // Types 3 to 5 grade only non-blank input. Blank input shows a toast and
                    // leaves the button and field enabled, so the learner can try again. Any other
                    // type number changes nothing.
                    if (questionType == 3) {
                        if (questionAnswer.isNotBlank()) {
                            Allow.visibility = 8
                            // Text answers are compared ignoring case and the typed text is trimmed,
                            // so "Paris " matches "Paris".
                            val matches = questionAnswer.trim().equals(slide.answer, ignoreCase = true)
                            // The field is then disabled and made unfocusable, so a graded answer
                            // can't be edited, and the correct answer is shown beside it.
                            userTypedAnswer.setBackgroundResource(
                                if (matches) R.drawable.green_border_new else R.drawable.button_rounded_corner_red_new
                            )
                            userTypedAnswer.isEnabled = false
                            userTypedAnswer.isFocusable = false
                            NumberOfAllow.text = slide.answer
                            allowLayout.visibility = 0
                        } else {
                            val toast = Toast.makeText(context, "Please enter your answer", Toast.LENGTH_SHORT)
                            toast.setGravity(48, 0, 0)
                            toast.show()
                        }
                    } else if (questionType == 4) {
                        if (questionAnswer.isNotBlank()) {
                            Allow.visibility = 8
                            // Numeric answers are compared by value, not by text. For example, a
                            // key of "3.50" and input "3.5" both parse to 3.5, so the field turns
                            // green.
                            val parseDouble = if (Pattern.matches(NUMERIC_PATTERN_D, slide.answer)) slide.answer?.toDouble() else 0.0
                            // Input that fails the pattern becomes 0.0 instead of throwing
                            // NumberFormatException; such free text is never graded as correct.
                            val parseDouble3 = if (Pattern.matches(NUMERIC_PATTERN_C, questionAnswer)) questionAnswer.toDouble() else 0.0
                            // The pattern is checked again on the input, so text that failed
                            // parsing stays wrong even though parseDouble3 fell back to 0.0.
                            val matches2 = Pattern.matches(NUMERIC_PATTERN_C, questionAnswer) && parseDouble3 == parseDouble
                            userTypedAnswer.setBackgroundResource(
                                if (matches2) R.drawable.green_border_new else R.drawable.button_rounded_corner_red_new
                            )
                            userTypedAnswer.isEnabled = false
                            userTypedAnswer.isFocusable = false
                            NumberOfAllow.text = slide.answer
                            allowLayout.visibility = 0
                        } else {
                            Toast.makeText(context, "Please enter your answer", Toast.LENGTH_SHORT).show()
                        }
                    } else if (questionType == 5) {
                        if (questionAnswer.isNotBlank()) {
                            Allow.visibility = 8
                            // The answer holds the accepted range as "min,max"
                            val strArray = slide.answer?.split(",")?.toTypedArray()
                            // The range is inclusive at both ends. For example, a key of "10,20"
                            // with input "15" gives 10 <= 15 <= 20, which turns the field green,
                            // while "25" turns it red. With no second part after the comma, the
                            // upper bound is 0.0.
                            val parseDouble4 = if (Pattern.matches(NUMERIC_PATTERN_A, strArray?.get(0))) strArray?.get(0)?.toDouble() as Double else 0.0
                            val parseDouble5 = if (strArray != null && strArray.size > 1 && Pattern.matches(NUMERIC_PATTERN_B, strArray[1])) strArray[1].toDouble() else 0.0
                            val parseDouble6 = if (Pattern.matches(NUMERIC_PATTERN_C, questionAnswer)) questionAnswer.toDouble() else 0.0
                            // As with type 4, input that fails the pattern is never inside the
                            // range, even when 0.0 would fall within the bounds.
                            val matches3 = Pattern.matches(NUMERIC_PATTERN_C, questionAnswer) && parseDouble4 <= parseDouble6 && parseDouble6 <= parseDouble5
                            userTypedAnswer.setBackgroundResource(
                                if (matches3) R.drawable.green_border_new else R.drawable.button_rounded_corner_red_new
                            )
                            userTypedAnswer.isEnabled = false
                            userTypedAnswer.isFocusable = false
                            NumberOfAllow.text = slide.answer
                            allowLayout.visibility = 0
                        } else {
                            Toast.makeText(context, "Please enter your answer", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            3 -> {
                // The cancel button of a document-screen bottom sheet. The ref's string is placed
                // inside the analytics event name, and a null element gives the text "null" there.
                val activity = target as DocViewerActivity
                val textRef = extra as kotlin.jvm.internal.Ref.ObjectRef<*>
                val bottomSheetDialog = context as BottomSheetDialog
                val firebaseAnalytics2 = activity.mContVModel.firebaseAnalytics
                // The event is logged before the dialog is dismissed, and the dialog itself is
                // passed in through the context slot.
                firebaseAnalytics2.logEvent("DocScr_${textRef.element as String?}_cancel_click", null)
                bottomSheetDialog.dismiss()
            }
            4 -> {
                // In this branch the context slot holds the exam id and extra holds the exam name.
                // Both go into the extras of the subscription screen.
                val fragment = target as LearnFragment
                val strExamId = context as String
                val strExamName = extra as String
                val fireBaseAnalytics = fragment.analytics
                fireBaseAnalytics.logEvent("LearnScr_otheropt_pricing_click", null)
                CommonUtil.trackSource(fragment.activity, "Learn Tab ValmeRix Pricing")
                val bundle = Bundle()
                bundle.putString("catId", strExamId)
                bundle.putString("catName", strExamName)
                // A courseId of "0" is sent together with a fixed source label, so the pricing
                // screen is opened at exam level with no course chosen.
                bundle.putString("courseId", "0")
                bundle.putString("source", "ValmeRix Pricing Learn Tab")
                val intent = Intent(fragment.activity, SubscriptionPaymentActivity_Depricated::class.java)
                intent.putExtras(bundle)
                fragment.startActivity(intent)
                fireBaseAnalytics.logEvent("LearnTab_valmerix_pricing_text_ad", null)
            }
            5 -> {
                // Support sheet submit: blank or whitespace-only feedback only shows a toast.
                // Otherwise the feedback goes to the server together with device and network
                // details.
                val binding = target as BottomSheetSupportBinding
                val activity = context as HomeActivity
                val dialog = extra as BottomSheetDialog
                val feedback = (binding.etFeedback as EditText).text.toString().trim()
                if (feedback.isEmpty()) {
                    Toast.makeText(activity, activity.getString(R.string.please_give_feedback), Toast.LENGTH_SHORT).show()
                } else {
                    activity.homeViewModel.firebaseAnalytics.logEvent("Support_Popup_Submit", null)
                    // "phone" is the value of Context.TELEPHONY_SERVICE. The SIM operator and
                    // network country are also written to the shared AppConstants fields, a side
                    // effect visible to any other code that reads them.
                    val telephonyManager = activity.getSystemService("phone") as TelephonyManager
                    val networkOperatorName = telephonyManager.networkOperatorName
                    AppConstants.simOperatorName = telephonyManager.simOperatorName
                    AppConstants.networkCountryIso = telephonyManager.networkCountryIso
                    val networkMode = CommonUtil.getNetworkMode(activity)
                    val modeNetWork = "Model: " + Build.MODEL + " Manufacturer: " + Build.MANUFACTURER + " Brand: " + Build.BRAND + " App Version: 5.3.4_rpsc Android Version: " + Build.VERSION.RELEASE + " CarrierName: " + networkOperatorName + " Mode: " + networkMode
                    // CommonParams.Builder.add takes the value first and the key second. The
                    // rating is always 1 in this branch.
                    val commonParamsBuilder = CommonParams.Builder()
                    commonParamsBuilder.add("YOUR_API_KEY", "apiKey")
                    commonParamsBuilder.add("SIDEBAR_SUPPORT", "screen_name")
                    commonParamsBuilder.add(activity.homeViewModel.userData?.token, "token")
                    commonParamsBuilder.add(feedback, "message")
                    commonParamsBuilder.add(1, "rating")
                    commonParamsBuilder.add(modeNetWork, "deviceInfo")
                    commonParamsBuilder.add(534, "appVersion")
                    val commonParams = commonParamsBuilder.build()
                    // The request is sent asynchronously with enqueue. The dialog and a text copy
                    // of the params go to FeedbackToastCallback, so the sheet is left open here
                    // and the callback receives the dialog.
                    val sendFeedback = RestClient.getApiService().sendFeedback(commonParams.map)
                    val feedbackToastCallback = FeedbackToastCallback(activity, dialog, commonParams.toString())
                    sendFeedback.enqueue(feedbackToastCallback)
                }
            }
            6 -> {
                val binding = target as InfinityBannerFaqBinding
                // The ref is read at click time, so the dialog it holds can be assigned after this
                // listener was created.
                val bsdRef = extra as kotlin.jvm.internal.Ref.ObjectRef<*>
                val fragment = context as PlansPurchaseFragment
                val stEtLogin = binding.etProblem as EditText
                // The problem text is trimmed before the empty check and again before sending, so
                // whitespace alone counts as empty.
                if (!TextUtils.isEmpty(stEtLogin.text.toString().trim())) {
                    val bottomSheetDialog2 = bsdRef.element as BottomSheetDialog
                    // Dismisses only a dialog that is still showing, then calls contactUs with the
                    // trimmed text and false.
                    if (bottomSheetDialog2.isShowing) {
                        bottomSheetDialog2.dismiss()
                        Log.e("ddddd", "2149dismissed")
                    }
                    fragment.contactUs(stEtLogin.text.toString().trim(), false)
                } else {
                    Toast.makeText(fragment.requireActivity(), "Please explain your problem", Toast.LENGTH_LONG).show()
                }
            }
            else -> {
                // Payment card "view more": the collapsed row is hidden (8) and the expanded card
                // shown (0), and the toggle text and arrow switch to the "view less" state.
                val binding = target as PaymentCardBinding
                val planbenelist = context as ArrayList<*>
                val coursePreviewAdapter = extra as kotlin.jvm.internal.Ref.ObjectRef<*>
                binding.llCollapsed.visibility = 8
                binding.cvExpanded.visibility = 0
                val text = R.string.view_less
                val gl = binding.tvViewToggle
                gl.setText(text)
                // Setting visibleCount to the plan-benefit list's size lets the preview adapter
                // show every entry. For example, a list of 7 makes visibleCount 7.
                // notifyDataSetChanged then rebinds the rows with the new count.
                val element = coursePreviewAdapter.element as CoursePreviewAdapter
                // Show every bundled course instead of the shortened preview
                element.visibleCount = planbenelist.size
                gl.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_up_gray,
                    0
                )
                (coursePreviewAdapter.element as CoursePreviewAdapter).notifyDataSetChanged()
            }
        }
    }
}
