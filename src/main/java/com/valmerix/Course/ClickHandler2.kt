/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance holds a target
 * object and an integer clickType, and onClick casts the target to the type that clickType expects
 * and runs that screen's action. Branches cover closing dialogs, card payment entry, sharing,
 * analytics-only taps and navigation. The handler keeps no state beyond the pair given at
 * construction. Callers must pair each clickType with a target of the matching type, because the
 * cast happens only when the view is clicked.
 */
package com.valmerix.Course

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.PopupWindow
import androidx.navigation.fragment.findNavController
import com.valmerix.PaymentCardsActivity
import com.valmerix.R
import com.valmerix.activity.AskValmerixAi
import com.valmerix.activity.HomeActivity_Depriicated
import com.valmerix.activity.JoinNewCourseActivity
import com.valmerix.activity.NotificationActivity
import com.valmerix.activity.OfflineContentActivity
import com.valmerix.activity.PhoneVerifyActivity
import com.valmerix.activity.RecommendedTestActivity
import com.valmerix.activity.TestActivity
import com.valmerix.adapterk.FlashCardAdapter
import com.valmerix.databinding.ReferInviteBinding
import com.valmerix.fragment.CourseSubFragment
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.fragment.QuizScoreFragment
import com.valmerix.fragment.SolutionDialogClickListener
import com.valmerix.ui.activities.EditProfileActivityKot
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.ui.gifting.ui.ExplainProcessFragments
import com.valmerix.util.CommonUtil
import com.valmerix.util.AppReminderUtil
import com.valmerix.util.CourseNavigator
import kotlin.jvm.internal.Ref
import java.util.Locale
import org.json.JSONObject

/**
 * target is nullable, but each branch casts it without a null check, so a null or wrongly typed
 * target fails at the cast with an exception at click time.
 */
class ClickHandler2(private val target: Any?, private val clickType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A clickType without its own branch does nothing.
        when(clickType){
            0-> {
                val activity = target as CourseActivity
                // alertDialog may be null, in which case the tap does nothing.
                activity.alertDialog?.dismiss()
            }
            1->{
                val binding = target as ReferInviteBinding
                // Forwards the tap to actionButton, so both views run whatever listener that
                // button holds.
                binding.actionButton.callOnClick()
            }
            2->{
                val activity = target as PaymentCardsActivity
                val cardHolderName = activity.binding.cardLayout.cvvLayout.text.toString()
                // Spaces are stripped from the number, so "1234 5678" becomes "12345678".
                val cardNumber = activity.binding.cardLayout.payNowButton.text.toString().replace(" ","")
                var month = ""
                var year = ""
                val fullName =activity.binding.cardLayout.nameLayout.text.toString()
                // The expiry text from nameLayout is split at the first '/'. For example, "08/27"
                // gives month "08" and year "27". Non-empty text with no '/' leaves month and year
                // empty.
                if(!TextUtils.isEmpty(fullName) && fullName.contains('/')){
                    val splitDate = fullName.indexOf('/')
                    month = fullName.substring(0, splitDate)
                    year = fullName.substring(splitDate + 1)
                }

                val cvvNumber =activity.binding.cardLayout.cardContainer.text.toString()
                // All four inputs, the expiry text included, must be non-empty; otherwise the
                // click does nothing.
                if (!TextUtils.isEmpty(cvvNumber) && !TextUtils.isEmpty(fullName) && !TextUtils.isEmpty(cardHolderName) && !TextUtils.isEmpty(
                        cardNumber)) {
                    // The decimal amount string is scaled to the smallest currency unit. For
                    // example, "499.50" gives 49950.0 and then 49950 at toInt below. amount must
                    // be non-null and numeric, since this line sits outside both try blocks.
                    val amount = activity.amount?.toDouble()!! * 100
                    // If any of the basic fields fails to be added, options is reset to null and
                    // no payment is attempted.
                    var options: JSONObject? = null
                    try {
                        options = JSONObject()
                        // currencyType must be non-null; a null here is caught below, which resets
                        // options and cancels the payment.
                        options.put("currency", activity.currencyType!!.uppercase(Locale.getDefault()))
                        options.put("amount", amount.toInt())
                        options.put("contact", activity.phone)
                        options.put("email", activity.email)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        options = null
                    }
                    if (options != null) {
                        try {
                            options.put("method", "card")
                            options.put("card[name]", cardHolderName)
                            options.put("card[number]", cardNumber)
                            options.put("card[expiry_month]", month)
                            options.put("card[expiry_year]", year)
                            options.put("card[cvv]", cvvNumber)
                            // A failure in any put of this block, or in validateFields itself, is
                            // only printed and nothing is submitted.
                            options.put("order_id", activity.orderId)
                            // Payment is submitted only when validation succeeds. A validation
                            // error is dropped without feedback.
                            activity.razorpay!!.validateFields(
                                options
                            , object : com.razorpay.ValidationListener {
                                override fun onValidationSuccess() {
                                    // options is captured by the listener, so submitPayment
                                    // receives the same object that was validated.
                                    activity.submitPayment(options)
                                }

                                override fun onValidationError(errors: Map<String, String>) {
                                }
                            })
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            3->{
                val activity = target as AskValmerixAi
                // The last query is formatted before it is passed as the share text; analytics
                // must be non-null.
                AppReminderUtil.shareApp(3, activity, activity.analytics!!, CommonUtil.formatText(activity.lastQuery).toString() )
            }
            4->{
                val activity = target as HomeActivity_Depriicated
                activity.appUpdateManager.handleClick()
            }
            5-> {
                val activity = target as NotificationActivity
                // The back tap is logged before the screen closes.
                activity.firebaseAnalytics.logEvent("NotifScr_back_btn_click", null)
                activity.finish()
            }
            6-> {
                val activity = target as RecommendedTestActivity
                // Opens the offline screen on top of this one without finishing it.
                activity.startActivity(Intent(activity, OfflineContentActivity::class.java))
            }
            7-> {
                val adapter = target as FlashCardAdapter
                // Only logs an event; the tap changes nothing else.
                adapter.analytics.logEvent("FlashCard_question_view", null)
            }
            8-> {
                val fragment = target as CourseSubFragment
                // The sheet is closed and the share event logged before the tab switch and reload.
                fragment.bottomSheetDialog.dismiss()
                val context = fragment.requireActivity()
                CommonUtil.logShareEvent(context, "Course Screen Normal Share")
                // After switching to tab 1, a blank shareCourseId reloads the course list, while a
                // set one loads only that course.
                fragment.updateTab(1)
                if(TextUtils.isEmpty(fragment.shareCourseId)) {
                    fragment.loadCourses(0, 16, true)
                }else fragment.loadCourseById(0, fragment.shareCourseId)
            }
            9-> {
                val fragment = target as LearnFragmentNew
                val context = fragment.requireActivity()
                CommonUtil.handlePreferences(context, fragment.learnViewModel.getDefaultPreferences())
            }
            10-> {
                val fragment = target as QuizScoreFragment
                fragment.analytics.logEvent("TestResultScr_view_all_click", null)
                // subCourseId takes priority over courseId, and "0" and "-1" count as absent for
                // either. For example, subCourseId "-1" with courseId "42" opens course 42 through
                // CourseNavigator, and when both are absent the course label is hidden instead.
                if(!TextUtils.isEmpty(fragment.subCourseId)  && !fragment.subCourseId.equals("0", true)
                    && !fragment.subCourseId.equals("-1", true)){
                    val bundle = Bundle()
                    bundle.putString("courseId", fragment.subCourseId)
                    bundle.putString("baseCourseId", fragment.courseId)
                    bundle.putBoolean("isInfinity", fragment.isInfinity)
                    val intent = Intent(fragment.activity, SubCourseActivity::class.java)
                    intent.putExtras(bundle)
                    fragment.startActivity(intent)
                }else if(!TextUtils.isEmpty(fragment.courseId) && !fragment.courseId.equals("0", true)
                    && !fragment.courseId.equals("-1", true)){
                    CourseNavigator.openCourse(fragment.activity, fragment.courseId)
                }else fragment.binding.courseSection.courseLabel.visibility = View.GONE
            }
            11-> {
                val activity = target as SolutionDialogClickListener
                val fragment = activity.fragment
                // Closes the progress dialog, opens TestActivity with isIncorrect set, then
                // finishes the host activity so back does not return to it.
                fragment.progressDialog?.dismiss()
                val bundle = Bundle()
                bundle.putString("quizId", fragment.quizId)
                bundle.putString("courseId", fragment.courseId)
                bundle.putString("subCourseId", fragment.subCourseId)
                bundle.putBoolean("isIncorrect", true)
                val intent = Intent(fragment.activity, TestActivity::class.java)
                intent.putExtras(bundle)
                fragment.startActivity(intent)
                fragment.activity?.finish()
            }
            12-> {
                // The popup is read from the holder's element at click time, so it must be set by
                // then; the generic type is not checked by this cast.
                val objectRef = target as Ref.ObjectRef<PopupWindow>
                objectRef.element.dismiss()
            }
            13-> {
                val activity = target as EditProfileActivityKot
                activity.dialog?.dismiss()
                // darkModeChecked is set before either verification path starts.
                activity.darkModeChecked = true
                val userCache = activity.userCacheManager!!.getUserData()
                // Both outer paths end in PhoneVerifyActivity with request code 8751. Truecaller is
                // tried only when the profile is incomplete, the number is not yet verified, and
                // its OAuth flow is usable.
                if (userCache?.isComplete() != true && !activity.defaultPrefs!!.getBoolean("number_already_verified", false)) {
                    if(activity.truecallerSdk.isOAuthFlowUsable){
                        activity.firebaseAnalytics?.logEvent("Phone_truecaller_view", null)
                        activity.truecallerSdk.getAuthorizationCode(activity)
                    }else activity.startActivityForResult(Intent(activity, PhoneVerifyActivity::class.java), 8751)
                }else activity.startActivityForResult(Intent(activity, PhoneVerifyActivity::class.java), 8751)
            }
            14-> {
                val activity = target as MyPurchasesActivityK
                // Sets shownCount to the full list size, hides the empty view, then refreshes the
                // adapter, so the redraw sees the new count.
                activity.enrolledCategoryAdapter!!.shownCount = activity.enrolledCategories.size
                activity.binding.emptyView.visibility = View.GONE
                activity.enrolledCategoryAdapter!!.notifyDataSetChanged()
            }
            15-> {
                val activity = target as NewCompProfileActivity
                activity.startActivity(Intent(activity, JoinNewCourseActivity::class.java))
            }
            16-> {
                val fragment = target as ExplainProcessFragments
                fragment.firebaseAnalytics.logEvent("Popup_gift_how_it_works_close", null)
                // Both destinations are popped inclusively before navigating. The gifting form is
                // then reached as a fresh destination, and the explainer is no longer on the back
                // stack. Navigating first would let these pops remove the new entry.
                fragment.findNavController().popBackStack(R.id.explainProcessFragments, true)
                fragment.findNavController().popBackStack(R.id.addUserGiftingDetailsFragments, true)
                fragment.findNavController().navigate(R.id.addUserGiftingDetailsFragments, null)
            }
        }
    }
}
