package com.valmerix.payment.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import com.valmerix.DialogDismissListener
import com.valmerix.R
import com.valmerix.activity.SubscriptionInfinityScreen
import com.valmerix.adapter.CoursePreviewAdapter
import com.valmerix.adapter.FaqExpandableAdapter
import com.valmerix.constant.AppConstants
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.DialogNoReferralCodeBinding
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.home.HomeActivity
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.payu.india.Interfaces.PaymentRelatedDetailsListener
import com.razorpay.PaymentResultListener

@SuppressLint("DefaultLocale", "ApplySharedPref")
class PlansPurchaseFragment : PaymentBaseFragment(), View.OnClickListener, com.payu.india.Interfaces.c,
    PaymentRelatedDetailsListener, PaymentResultListener {

    var facebookLogger: com.facebook.appevents.h? = null
    var firebaseAnalytics: FirebaseAnalytics? = null

    var isDialogVisible = false
    var isPreviewOpen = false
    var isAllPlansShown = false
    var isFaqExpanded = false
    var isBundleListExpanded = false
    var isFreeTrial = false

    var amount: Double = 0.0
    var bannerUrl: String? = null
    var currencySymbol: String? = null

    var discountAmount: Double = 0.0
    var couponCode = ""
    var paymentMode = 0
    var plans: ArrayList<ViewMorePlansModel.Plan>? = null

    var couponText: String? = null
    var validCouponCode: String? = null
    var defaultCurrency: String? = null
    var appliedCouponCode: String = ""
    var hasInternationalPrices = false
    var isCouponReset = false

    var isCouponApplied2 = false
    var isBannerVisible = false
    var isAskToPayOpen = false
    var hasActiveAccess = false
    var isSubscriptionActive = false
    var userCacheManager: UserCacheManager? = null
    var courseAdapter2: CoursePreviewAdapter? = null
    var bundleAdapter: FaqExpandableAdapter? = null
    var lastRequestKey: String = ""

    // Routes each tapped view on the plans screen to sharing, coupons, payment options and course lists.
    @SuppressLint("ResourceType")
    override fun onClick(view: View) {
        // Every tap, including purely visual toggles like expanding a section, is refused while
        // offline, so no branch below runs without a network connection.
        if (!CommonUtil.isNetworkAvailable(requireContext())) {
            CommonUtil.showNoInternetDialog(requireActivity())
            return
        }
        // Some branches end with an explicit return, but none of them is followed by shared work,
        // so each branch is effectively the last step of the handler.
        when (view.id) {
            R.id.tvWhyThisCourse -> {
                if (getBinding().layoutInfinityDetails.svWhyThisCourse.visibility == View.VISIBLE) {
                    getBinding().layoutInfinityDetails.svWhyThisCourse.visibility = View.GONE
                    getBinding().layoutInfinityDetails.tvWhyThisCourse.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bulb_infinity, 0, R.drawable.ic_arrow_down_black_infinity, 0)
                } else {
                    getBinding().layoutInfinityDetails.tvWhyThisCourse.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bulb_infinity, 0, R.drawable.ic_arrow_up_infinity, 0)
                    getBinding().layoutInfinityDetails.svWhyThisCourse.visibility = View.VISIBLE
                }
            }

            R.id.btnOk -> {
                fetchSubscriptionData()
            }

            R.id.btnContinue -> {
                if (!TextUtils.isEmpty(null)) {
                    startActivity(Intent(requireActivity(), HomeActivity::class.java))
                    requireActivity().finish()
                } else {
                    // -1 is RESULT_OK. Passing 0 and 0 to overridePendingTransition turns off the
                    // closing animation.
                    requireActivity().setResult(-1)
                    requireActivity().finish()
                    requireActivity().overridePendingTransition(0, 0)
                }
            }


            // Four different views share this payment entry point. The discount is cleared and the
            // wallet credit is shown as not applied before the options sheet opens, so a wallet
            // choice from an earlier attempt never carries into this one.
            R.id.btnRetry, R.id.clPay, R.id.tvContinuePayment, R.id.cvContinuePayment -> {
                if (isAdded && CommonUtil.isNetworkAvailable(requireContext())) {
                    discountAmount = 0.0
                    val eVar: FirebaseAnalytics = firebaseAnalytics!!
                    eVar.logEvent("Sub_bottom_join_for_floating_click", null)
                    getBinding().tvContinuePayment.text.toString()
                    showValmeRixMoneyApplied(false, false)
                    // A zero amount still opens the options when purchasedType is -1. Otherwise
                    // the user must first pick a plan that sets a non-zero amount.
                    if (amount != 0.0 || getSubscriptionViewModel().purchasedType == -1) {
                        openPaymentOtherOptions("", "", "")
                    } else {
                        Toast.makeText(
                            requireActivity(),
                            "Please select an option first",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    CommonUtil.showNoInternetDialog(requireActivity())
                }
            }

            // The label text serves as state here. Once it mentions "Coupon codes", taps are
            // ignored, and for purchasedType 1 a dialog is shown instead of the coupon entry.
            R.id.llApplyReferral, R.id.tvApplyReferral -> {
                if (getBinding().tvApplyReferral.text.toString().contains("Coupon codes")) {
                    return
                }
                if (getSubscriptionViewModel().purchasedType == 1) {
                    val dialog = Dialog(requireActivity())
                    val q2 = DialogNoReferralCodeBinding.inflate(this.layoutInflater)
                    dialog.setCancelable(true)
                    dialog.setContentView(q2.rootLayout as RelativeLayout)
                    val u1 = DialogDismissListener(dialog, 2)
                    q2.tvOk.setOnClickListener(u1)
                    // A ColorDrawable of 0 is fully transparent, so only the dialog layout's own
                    // background is visible.
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                    dialog.show()
                    return
                }
                // The same dialog opens from two places, and a separate analytics event records
                // which one was tapped.
                if (view.id == R.id.tvApplyReferral) {
                    val eVar: FirebaseAnalytics = firebaseAnalytics!!
                    eVar.logEvent("Sub_input_have_a_referral_code", null)
                } else {
                    val eVar: FirebaseAnalytics = firebaseAnalytics!!
                    eVar.logEvent("Sub_input_have_a_referral_code_end", null)
                }
                showApplyCouponDialog(false)
            }

            R.id.llRefer -> {
                // Sharing requires a stored user_coupon_code. If the subscription detail is
                // missing, lastRequestKey keeps its previous text, which starts as an empty
                // string.
                if (!TextUtils.isEmpty(getSubscriptionViewModel().getDefaultPreferences().getString("user_coupon_code", ""))) {
                    if (getSubscriptionViewModel().getSubscriptionDetail() != null) {
                        lastRequestKey = "I just joined Brightpath Infinity! You should try it too. You can also use my code " +
                                getSubscriptionViewModel().getSubscriptionDetail()?.inviteCode +
                                " for a sweet discount as well. https://brightpath.example/Subscription?invite=" + getSubscriptionViewModel().getSubscriptionDetail()?.inviteCode
                    }
                    val intent = Intent("android.intent.action.SEND")
                    intent.type = "text/plain"
                    intent.putExtra("android.intent.extra.TEXT", lastRequestKey)
                    startActivity(Intent.createChooser(intent, "Share using"))
                } else {
                    Toast.makeText(requireActivity(), getString(R.string.something_went_wrong), 0)
                        .show()
                }
            }


            R.id.tvApplyWallet -> {
                showValmeRixMoneyApplied(true, false)
            }

            R.id.tvCall2, R.id.tvCall -> {
                val intent = Intent("android.intent.action.DIAL")
                val sb = StringBuilder("tel:")
                val s2 =
                    if (!TextUtils.isEmpty(getSubscriptionViewModel().getSubscriptionDetail()?.supportPhone)) getSubscriptionViewModel().getSubscriptionDetail()?.supportPhone else "5550100000"
                intent.data = Uri.parse(sb.append(s2).toString())
                if (intent.resolveActivity(requireActivity().packageManager) != null) {
                    startActivity(intent)
                }
            }

            // These ids are matched so they fall into this branch and do nothing, instead of
            // reaching any later branch.
            R.id.tvMail, R.id.tvWhatsApp2, R.id.tvWhatsApp -> {
            }

            R.id.llShare1, R.id.llShareInviteCode -> {
                if (getSubscriptionViewModel().getSubscriptionDetail() != null) {
                    val sb2 = "I just joined Brightpath Infinity! You should try it too. You can also use my code " +
                            getSubscriptionViewModel().getSubscriptionDetail()?.inviteCode +
                            " for a sweet discount as well. https://brightpath.example/Subscription?invite=" + getSubscriptionViewModel().getSubscriptionDetail()?.inviteCode
                    val intent2 = Intent("android.intent.action.SEND")
                    intent2.type = "text/plain"
                    intent2.putExtra("android.intent.extra.TEXT", sb2)
                    startActivity(Intent.createChooser(intent2, "Share using"))
                }
            }

            R.id.llWhatsApp1 -> {
                if (getSubscriptionViewModel().getSubscriptionDetail() != null) {
                    val sb4 = "I just joined Brightpath Infinity! You should try it too. You can also use my code " +
                            getSubscriptionViewModel().getSubscriptionDetail()?.inviteCode +
                            " for a sweet discount as well. https://brightpath.example/Subscription?invite=" + getSubscriptionViewModel().getSubscriptionDetail()?.inviteCode
                    val intent = Intent("android.intent.action.SEND")
                    intent.type = "text/plain"
                    intent.putExtra("android.intent.extra.TEXT", sb4)
                    // Fixing the package sends the share straight to WhatsApp. If it isn't
                    // installed, resolveActivity returns null and a long toast is shown instead
                    // (duration 1 is LENGTH_LONG).
                    intent.`package` = "com.whatsapp"
                    if (intent.resolveActivity(requireActivity().packageManager) != null) {
                        startActivity(intent)
                    } else {
                        Toast.makeText(
                            requireActivity(),
                            "Please install WhatsApp to use this",
                            1
                        ).show()
                    }
                }
            }

            R.id.cvViewAll -> {
                // The label text decides the direction. If either label reads "view less", the
                // list collapses; otherwise it expands to show every course.
                if (getBinding().layoutInfinityDetails.tvViewAll.text.toString()
                        .equals(resources.getString(R.string.view_less), ignoreCase = true)
                    || getBinding().layoutCourseList.tvViewAllCourses.text.toString()
                        .equals(resources.getString(R.string.view_less), ignoreCase = true)
                ) {
                    val eVar: FirebaseAnalytics = firebaseAnalytics!!
                    eVar.logEvent("Sub_courses_viewless_click", null)
                    // Collapse thresholds: with 5 or fewer courses nothing changes, with 6 to 9
                    // the view-all controls are hidden, and above 9 the label counts the hidden
                    // rest. For example, 14 courses gives "View 5 more".
                    if (getSubscriptionViewModel().courses.size <= 5) {
                        //no need
                    } else if (getSubscriptionViewModel().courses.size <= 9) {
                        val k: Int = getSubscriptionViewModel().courses.size
                        getBinding().layoutInfinityDetails.llViewAll.visibility = View.GONE
                        getBinding().layoutCourseList.cvViewAllCourses.visibility = View.GONE
                    } else {
                        getBinding().layoutInfinityDetails.tvViewAll.text =
                            java.lang.String.format(
                                "View %s more",
                                getSubscriptionViewModel().courses.size - 9
                            )
                        getBinding().layoutCourseList.tvViewAllCourses.text =
                            java.lang.String.format(
                                "View %s more",
                                getSubscriptionViewModel().courses.size - 9
                            )
                    }

                    getBinding().layoutInfinityDetails.tvViewAll.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_keyboard_arrow_down_10dp,
                        0
                    )
                    getBinding().layoutCourseList.tvViewAllCourses.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_keyboard_arrow_down_10dp,
                        0
                    )
                    // The collapsed list always shows 9 rows here, even when there are fewer than
                    // 9 courses.
                    courseAdapter2!!.visibleCount = 9
                    courseAdapter2!!.notifyDataSetChanged()
                    val eVar2: FirebaseAnalytics = firebaseAnalytics!!
                    eVar2.logEvent("Sub_view_less_btn", null)
                    getString(R.string.view_less)
                } else {
                    val eVar: FirebaseAnalytics = firebaseAnalytics!!
                    eVar.logEvent("Sub_courses_viewmore_click", null)
                    getBinding().layoutInfinityDetails.tvViewAll.text = getString(R.string.view_less)
                    getBinding().layoutCourseList.tvViewAllCourses.text = getString(R.string.view_less)
                    // Expanding sets visibleCount to the full course count, so the adapter must be
                    // refreshed afterwards for the extra rows to appear.
                    courseAdapter2!!.visibleCount = getSubscriptionViewModel().courses.size
                    getBinding().layoutInfinityDetails.tvViewAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_gray, 0)
                    getBinding().layoutCourseList.tvViewAllCourses.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_gray, 0)
                    courseAdapter2!!.notifyDataSetChanged()
                    val eVar2: FirebaseAnalytics = firebaseAnalytics!!
                    eVar2.logEvent("Sub_view_more_btn", null)
                    getString(R.string.view_more)
                }
            }

            R.id.llViewAll -> {
                val eVar: FirebaseAnalytics = firebaseAnalytics!!
                eVar.logEvent("Sub_courses_viewmore_click", null)
                getBinding().layoutInfinityDetails.llViewAll.visibility = View.GONE
                getBinding().layoutInfinityDetails.cvViewLesssCourses.visibility = View.VISIBLE
                getBinding().layoutInfinityDetails.tvViewAll.text = getString(R.string.view_less)
                getBinding().layoutCourseList.tvViewAllCourses.text = getString(R.string.view_less)
                // Unlike cvViewAll, this path checks for a missing adapter, so the labels and
                // visibility still change even when no course list has been built.
                if (courseAdapter2 != null) {
                    courseAdapter2!!.visibleCount = getSubscriptionViewModel().courses.size
                    getBinding().layoutInfinityDetails.tvViewAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_gray, 0)
                    getBinding().layoutCourseList.tvViewAllCourses.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_gray, 0)
                    courseAdapter2!!.notifyDataSetChanged()
                }
                val eVar2: FirebaseAnalytics = firebaseAnalytics!!
                eVar2.logEvent("Sub_view_more_btn", null)
                getString(R.string.view_more)
            }

            R.id.cvViewLesssCourses -> {
                val eVar: FirebaseAnalytics = firebaseAnalytics!!
                eVar.logEvent("Sub_courses_viewless_click", null)
                getBinding().layoutInfinityDetails.llViewAll.visibility = View.VISIBLE
                getBinding().layoutInfinityDetails.cvViewLesssCourses.visibility = View.GONE
                // max stays 0 for 5 or fewer courses. In that case the adapter is asked to show no
                // rows, while 6 to 9 shows all of them and more than 9 shows 9.
                var max = 0
                if (getSubscriptionViewModel().courses.size <= 5) {
                } else if (getSubscriptionViewModel().courses.size <= 9) {
                    max = getSubscriptionViewModel().courses.size
                    getBinding().layoutInfinityDetails.llViewAll.visibility = View.GONE
                    getBinding().layoutCourseList.cvViewAllCourses.visibility = View.GONE
                } else {
                    max = 9
                    getBinding().layoutInfinityDetails.tvViewAll.text =
                        java.lang.String.format("View %s more", getSubscriptionViewModel().courses.size - 9)
                    getBinding().layoutCourseList.tvViewAllCourses.text =
                        java.lang.String.format("View %s more", getSubscriptionViewModel().courses.size - 9)
                }

                getBinding().layoutInfinityDetails.tvViewAll.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_keyboard_arrow_down_10dp,
                    0
                )
                getBinding().layoutCourseList.tvViewAllCourses.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_keyboard_arrow_down_10dp,
                    0
                )
                if (courseAdapter2 != null) {
                    courseAdapter2!!.visibleCount = max
                    courseAdapter2!!.notifyDataSetChanged()
                }
                val eVar2: FirebaseAnalytics = firebaseAnalytics!!
                eVar2.logEvent("Sub_view_less_btn", null)
                getString(R.string.view_less)
            }

            R.id.llNeedHelp -> this.openNeedHelp()
            R.id.cvViewMore1 -> {
                // The label text is the toggle state. A label matching neither "view more" nor
                // "view less" leaves the adapter unchanged apart from the refresh below.
                if (getBinding().layoutInfinityDetails.tvViewMore1.text.toString().equals(resources.getString(R.string.view_more), ignoreCase = true)) {
                    val tV: TextView? = getBinding().layoutInfinityDetails.tvViewMore1
                    tV!!.text = getString(R.string.view_less)
                    getBinding().layoutInfinityDetails.tvViewMore1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_blue, 0)

                    isBundleListExpanded = true
                    if (getSubscriptionViewModel().getSubscriptionDetail() != null) {
                        if (bundleAdapter != null) {
                            // Expanded shows every bundle FAQ group, or 0 when none are loaded
                            // yet. Without a subscription detail, 0 groups are shown.
                            bundleAdapter!!.fixedGroupCount =
                                if (getSubscriptionViewModel().bundleFaqs.value == null) {
                                    0
                                } else {
                                    getSubscriptionViewModel().bundleFaqs.value!!.size
                                }
                        }
                    } else {
                        if (bundleAdapter != null) {
                            bundleAdapter!!.fixedGroupCount = 0
                        }
                    }
                } else if (getBinding().layoutInfinityDetails.tvViewMore1.text.toString().equals(
                        resources.getString(R.string.view_less),
                        true
                    )
                ) {
                    getBinding().layoutInfinityDetails.tvViewMore1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_blue, 0)
                    getBinding().layoutInfinityDetails.tvViewMore1.text = getString(R.string.view_more)
                    // Collapsing limits the list to 6 groups. isBundleListExpanded is set to true
                    // in both directions.
                    isBundleListExpanded = true
                    if (bundleAdapter != null) {
                        bundleAdapter!!.fixedGroupCount = 6
                    }
                }
                bundleAdapter?.notifyDataSetChanged()
                return
            }

            R.id.llAskToPay -> {
                getBinding().layoutInfinityDetails.llFaqContent.visibility = View.GONE
                isAskToPayOpen = false
                val eVar: FirebaseAnalytics = firebaseAnalytics!!
                eVar.logEvent("Sub_ask_to_pay", null)
                // A bundleId of 0 means none has been chosen yet, so the id stored in preferences
                // is used before the payment link is created.
                val resetBundleId: Int = getSubscriptionViewModel().bundleId
                if (resetBundleId == 0) {
                    getSubscriptionViewModel().bundleId = getSubscriptionViewModel().getDefaultPreferences().getInt("bundleId_id_subscription", 0)
                }
                createPaymentLink()
            }

            R.id.llGiftBanner, R.id.llGiftValmerixBanner, R.id.llGiftToSomeone -> {
                isDialogVisible = false
                val eVar: FirebaseAnalytics = firebaseAnalytics!!
                eVar.logEvent("Sub_gift_infinity", null)
                val bundle = Bundle()
                bundle.putString("catId", getSubscriptionViewModel().catId)
                bundle.putString("catName", getSubscriptionViewModel().catName)
                bundle.putBoolean("shouldOpenGiftDialog", true)
                bundle.putString("courseId", getSubscriptionViewModel().courseId)
                // "source" is written twice, so only the second value reaches the next screen.
                bundle.putString("source", "Test limit popup")
                bundle.putString("ad_text", "Maximum test attempt limit reached")
                bundle.putInt("bundleId", getSubscriptionViewModel().bundleId)
                bundle.putBoolean("isInfinity", hasActiveAccess)
                bundle.putString("source", "Brightpath Pricing Learn Tab")
                val intent = Intent(requireActivity(), SubscriptionInfinityScreen::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }

            R.id.tvRemoveCoupon -> {
                isCouponApplied2 = false
                val eVar: FirebaseAnalytics = firebaseAnalytics!!
                eVar.logEvent("Sub_coupon_remove", null)
                isBannerVisible = false
                getSubscriptionViewModel().referralCode = ""
                appliedCouponCode = ""
                Log.e("couponOffAmount3300", "hello")
                // The order here matters: the progress dialog is shown and the coupon is reset to
                // "0" before subscription data is fetched again, so the refreshed prices arrive
                // without the removed coupon.
                ProgressDialogHelper.show(requireActivity())
                couponCode = "0"
                isCouponReset = true
                fetchSubscriptionData()
                resetCouponState()
                getBinding().tvApplyReferral.setText(R.string.have_referral_code)
                getBinding().layoutAppliedCoupon.llCouponApplied.visibility = View.GONE
                // The wallet option only comes back when defaultCurrency is non-empty, not "0",
                // and matches the pattern below.
                if (getSubscriptionViewModel().getSubscriptionDetail() != null && !TextUtils.isEmpty(defaultCurrency) && !defaultCurrency!!.equals("0",true))
                    {
                    // This pattern accepts only strings that parse as a floating-point number:
                    // optional surrounding whitespace, a sign, decimal or hex forms, NaN or
                    // Infinity, and an optional type suffix.
                    if (
                        java.util.regex.Pattern.matches(
                            "[\\x00-\\x20]*[+-]?(NaN|Infinity|((((\\p{Digit}+)(\\.)?((\\p{Digit}+)?)([eE][+-]?(\\p{Digit}+))?)|(\\.(\\p{Digit}+)([eE][+-]?(\\p{Digit}+))?)|(((0[xX](\\p{XDigit}+)(\\.)?)|(0[xX](\\p{XDigit}+)?(\\.)(\\p{XDigit}+)))[pP][+-]?(\\p{Digit}+)))[fFdD]?))[\\x00-\\x20]*",
                            defaultCurrency!!
                        )
                    ) {
                        getBinding().llApplyWallet.visibility = View.VISIBLE
                    }
                }
                validCouponCode = ""
                // Both saved coupon fields are cleared together, with the discount stored as the
                // string "0", so later reads see no valid coupon.
                getSubscriptionViewModel().getDefaultPreferences()
                    .edit()
                    .putString("valid_coupon_code", validCouponCode)
                    .putString("valid_coupon_code_discount", "0")
                    .apply()
            }

            R.id.ivPreview -> {
                isPreviewOpen = false
                getBinding().layoutPreview.rlPreview.visibility = View.GONE
                // Starting the player can throw IllegalStateException. It is caught so that
                // closing the preview never crashes the screen.
                try {
                    this.initYoutubePlayer()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }

            R.id.tvShareWithFriends -> {
                showShareDialog()
            }

            R.id.cvViewMore2 -> {
                getBinding().cvViewMore2.visibility = View.GONE
                getBinding().llMoreOptions.visibility = View.VISIBLE
            }

            R.id.cvViewAllPlans -> {
                val eVar: FirebaseAnalytics = firebaseAnalytics!!
                eVar.logEvent("Sub_viewAllPlans_click", null)
                (getBinding().layoutViewAllPlans.cvViewAllPlans as CardView).visibility = View.GONE
                Log.e("couponOffAmountEmoney33", "hello")
                // plans must already be loaded. If it is null, this throws, and the card is
                // already hidden by then.
                val list = plans!!
                setupPlanList(list.size, list)
                isAllPlansShown = true
            }

            R.id.llUpi -> {
                // The tapped view is disabled for a short time so repeated taps can't start the
                // same payment twice.
                disableViewTemporarily(view)
                val eVar: FirebaseAnalytics = firebaseAnalytics!!
                eVar.logEvent("Sub_PayWith_UPI", null)
                val eVar2: FirebaseAnalytics = firebaseAnalytics!!
                eVar2.logEvent("PayScr_view", null)
                this.couponText = "UPI"
                val gateway = AppConstants.paymentGateway
                // paymentMode 2 marks UPI and 3 marks Google Pay. The gateway value read just
                // above is not used.
                paymentMode = 2
                payWithUpi()
            }

            R.id.tvGetWithPackage -> {
                val eVar: FirebaseAnalytics = firebaseAnalytics!!
                eVar.logEvent("Sub_all_you_get_package_card_click", null)
                // isFreeTrial is used here as the open or closed flag of the package section.
                // Opening it closes the FAQ and course sections, so at most one of the three is
                // open at a time.
                if (isFreeTrial) {
                    isFreeTrial = false
                    getBinding().layoutInfinityDetails.tvGetWithPackage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bulb_infinity, 0, R.drawable.ic_arrow_down_black_infinity, 0)
                    getBinding().layoutInfinityDetails.llPackageContent.visibility = View.GONE
                } else {
                    isFreeTrial = true
                    getBinding().layoutInfinityDetails.tvGetWithPackage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bulb_infinity, 0, R.drawable.ic_arrow_up_infinity, 0)
                    getBinding().layoutInfinityDetails.llPackageContent.visibility = View.VISIBLE
                    // The scroll runs 20 ms later, after the layout has measured the newly visible
                    // content. Scrolling immediately would stop at the old height.
                    Handler().postDelayed({ getBinding().layoutInfinityDetails.svWhyThisCourse.fullScroll(130) }, 20)
                    if (getBinding().layoutInfinityDetails.llFaqContent.visibility == View.VISIBLE) {
                        getBinding().layoutInfinityDetails.tvFaqTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_faq_infinity, 0, R.drawable.ic_arrow_down_black_infinity, 0)
                        getBinding().layoutInfinityDetails.llFaqContent.visibility = View.GONE
                    }
                    if (getBinding().layoutInfinityDetails.llCoursesContent.visibility == View.VISIBLE) {
                        getBinding().layoutInfinityDetails.ivArrow.setImageResource(R.drawable.ic_arrow_down_black_infinity)
                        getBinding().layoutInfinityDetails.llCoursesContent.visibility = View.GONE
                    }
                }
            }

            R.id.tvOtherOptions -> {
                val eVar: FirebaseAnalytics = firebaseAnalytics!!
                eVar.logEvent("Sub_PayWith_Others", null)
                openPaymentOtherOptions("", "", "")
            }

            R.id.llPhonePe -> {
                disableViewTemporarily(view)
                val eVar: FirebaseAnalytics = firebaseAnalytics!!
                eVar.logEvent("Sub_PayWith_PhonePe", null)
                val eVar2: FirebaseAnalytics = firebaseAnalytics!!
                eVar2.logEvent("PayScr_view", null)
                this.couponText = "PhonePe"
                payWithPhonePe()
            }

            R.id.llGpay -> {
                disableViewTemporarily(view)
                val eVar: FirebaseAnalytics = firebaseAnalytics!!
                eVar.logEvent("Sub_PayWith_Gpay", null)
                val eVar2: FirebaseAnalytics = firebaseAnalytics!!
                eVar2.logEvent("PayScr_view", null)
                this.couponText = "Google Pay"
                val gateway = AppConstants.paymentGateway
                paymentMode = 3
                payWithGPay()
            }

            R.id.llPaypal -> {
                couponText = "PayPal"
                val eVar: FirebaseAnalytics = firebaseAnalytics!!
                eVar.logEvent("Sub_paywith_paypal_click", null)
                firebaseAnalytics!!.logEvent("PayScr_view", null)
                // An active subscription goes to PayPal. Otherwise payment starts only when
                // international prices exist, and if neither holds the tap does nothing.
                if (isSubscriptionActive) {
                    setupPayPal()
                } else if (hasInternationalPrices) {
                    val gateway = AppConstants.paymentGateway
                    startPayment(0)
                }
            }

            R.id.llStripe -> {
                ProgressDialogHelper.show(requireActivity())
                getSubscriptionViewModel().sendCommonParams()
            }

            R.id.llCardInternational -> {
                this.couponText = "pay via card"
                val eVar: FirebaseAnalytics = firebaseAnalytics!!
                eVar.logEvent("Sub_paywith_card_click", null)
                val eVar2: FirebaseAnalytics = firebaseAnalytics!!
                eVar2.logEvent("PayScr_view", null)
                getSubscriptionViewModel().user = userCacheManager!!.getUserData()
                val isSubscribed = getSubscriptionViewModel().isSubscribed
                // isSubscribed can be null, so only an explicit true takes the common-params path.
                // Otherwise international prices start a payment, and in all other cases PayPal is
                // used.
                if (isSubscribed == true) {
                    ProgressDialogHelper.show(requireActivity())
                    getSubscriptionViewModel().sendCommonParams()
                } else if (hasInternationalPrices) {
                    ProgressDialogHelper.show(requireActivity())
                    val gateway = AppConstants.paymentGateway
                    startPayment(0)
                } else {
                    setupPayPal()
                }
            }

            // This id is already matched earlier, and Kotlin's when stops at the first match, so
            // this branch never runs.
            R.id.tvOtherOptions -> {
                val eVar: FirebaseAnalytics = firebaseAnalytics!!
                eVar.logEvent("Sub_PayWith_Others", null)
                openPaymentOtherOptions("", "", "")
            }

            R.id.tvChangeCurrency -> {
                val eVar: FirebaseAnalytics = firebaseAnalytics!!
                eVar.logEvent("Sub_otherOptions_changeCurrency_click", null)
                convertAmount(amount,true)
            }

            R.id.tvCategoryTitle, R.id.ivArrow -> {
                val eVar: FirebaseAnalytics = firebaseAnalytics!!
                eVar.logEvent("Sub_include_courses_card_click", null)

                if (getBinding().layoutInfinityDetails.llCoursesContent.visibility == View.VISIBLE) {
                    getBinding().layoutInfinityDetails.ivArrow.setImageResource(R.drawable.ic_arrow_down_black_infinity)
                    getBinding().layoutInfinityDetails.llCoursesContent.visibility = View.GONE
                    getBinding().layoutInfinityDetails.llStudentsCount.visibility = View.GONE
                } else {
                    // Courses load lazily on first expand. With no filter items the current
                    // bundleId is used; otherwise the first item is treated as a Filterforcourse
                    // and its bundleId is used.
                    if (getSubscriptionViewModel().courses.size == 0) {
                        if (getSubscriptionViewModel().items.size == 0)
                        {
                            loadCourseListForBundle(getSubscriptionViewModel().bundleId)
                        } else
                        {
                            val bundleId = (getSubscriptionViewModel().items[0] as ViewMorePlansModel.Filterforcourse).bundleId
                            loadCourseListForBundle(bundleId.toInt())
                        }
                    } else {
                        updateVerticalCourseAdapter(getSubscriptionViewModel().courses)
                    }
                    getBinding().layoutInfinityDetails.ivArrow.setImageResource(R.drawable.ic_arrow_up_infinity)
                    getBinding().layoutInfinityDetails.llCoursesContent.visibility = View.VISIBLE
                    Handler().postDelayed({ getBinding().layoutInfinityDetails.svWhyThisCourse.fullScroll(130) }, 20)

                    // The student count is shown only for a non-zero activeUsersCount. A category
                    // name that is empty or "0" leaves the category out of the sentence.
                    if (getSubscriptionViewModel().getSubscriptionDetail() != null && getSubscriptionViewModel().getSubscriptionDetail()?.activeUsersCount != 0) {
                        getBinding().layoutInfinityDetails.llStudentsCount.visibility = View.VISIBLE
                        if (!TextUtils.isEmpty(getSubscriptionViewModel().catName) && !getSubscriptionViewModel().catName!!.equals("0",true))
                        {
                            getBinding().layoutInfinityDetails.tvStudentsCount.text = java.lang.String.format("%s+ %s students are actively using Brightpath Infinity", CommonUtil.formatNumber(getSubscriptionViewModel().getSubscriptionDetail()?.activeUsersCount!!), getSubscriptionViewModel().catName)
                        } else {
                            getBinding().layoutInfinityDetails.tvStudentsCount.text = java.lang.String.format("%s+ students are actively using Brightpath Infinity", CommonUtil.formatNumber(getSubscriptionViewModel().getSubscriptionDetail()?.activeUsersCount!!))
                        }
                    } else {
                        getBinding().layoutInfinityDetails.llStudentsCount.visibility = View.GONE
                    }
                    if (getBinding().layoutInfinityDetails.llFaqContent.visibility == View.VISIBLE) {
                        getBinding().layoutInfinityDetails.tvFaqTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_faq_infinity, 0, R.drawable.ic_arrow_down_black_infinity, 0)
                        getBinding().layoutInfinityDetails.llFaqContent.visibility = View.GONE
                    }
                    if (getBinding().layoutInfinityDetails.llPackageContent.visibility == View.VISIBLE) {
                        getBinding().layoutInfinityDetails.tvGetWithPackage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bulb_infinity, 0, R.drawable.ic_arrow_down_black_infinity, 0)
                        getBinding().layoutInfinityDetails.llPackageContent.visibility = View.GONE
                    }
                }
            }

            R.id.llFAQTitle -> {
                firebaseAnalytics?.logEvent("Sub_FAQs_card_click", null)
                // isFaqExpanded, not the view's visibility, decides the direction. Other sections
                // can hide the FAQ content without clearing this flag, so the next tap may have to
                // be pressed twice.
                if (isFaqExpanded) {
                    isFaqExpanded = false
                    getBinding().layoutInfinityDetails.tvFaqTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_faq_infinity, 0, R.drawable.ic_arrow_down_black_infinity, 0)
                    getBinding().layoutInfinityDetails.llFaqContent.visibility = View.GONE
                } else {
                    isFaqExpanded = true
                    getBinding().layoutInfinityDetails.tvFaqTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_faq_infinity, 0, R.drawable.ic_arrow_up_infinity, 0)
                    getBinding().layoutInfinityDetails.llFaqContent.visibility = View.VISIBLE
                    Handler().postDelayed({ getBinding().layoutInfinityDetails.svWhyThisCourse.fullScroll(130) }, 20)

                    if (getBinding().layoutInfinityDetails.llPackageContent.visibility == View.VISIBLE) {
                        getBinding().layoutInfinityDetails.tvGetWithPackage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bulb_infinity, 0, R.drawable.ic_arrow_down_black_infinity, 0)
                        getBinding().layoutInfinityDetails.llPackageContent.visibility = View.GONE
                    }
                    if (getBinding().layoutInfinityDetails.llCoursesContent.visibility == View.VISIBLE) {
                        getBinding().layoutInfinityDetails.ivArrow.setImageResource(R.drawable.ic_arrow_down_black_infinity)
                        getBinding().layoutInfinityDetails.llCoursesContent.visibility = View.GONE
                    }
                }
            }
        }
    }

}
