package com.valmerix.payment.ui

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.valmerix.R
import com.valmerix.constant.AppConstants
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.PaymentUtil
import com.valmerix.util.UserCacheManager
import com.facebook.appevents.h
import com.google.firebase.analytics.FirebaseAnalytics
import com.payu.india.Interfaces.PaymentRelatedDetailsListener
import com.razorpay.PaymentResultListener
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.Locale
import javax.inject.Inject

@SuppressLint("DefaultLocale", "ApplySharedPref")
@AndroidEntryPoint
class PlansPurchaseFragment : PaymentBaseFragment(), View.OnClickListener, com.payu.india.Interfaces.c,
    PaymentRelatedDetailsListener, PaymentResultListener {
    var isCouponApplied = false
    @Inject
    var userCacheManager: UserCacheManager? = null
    var defaultCurrency: String? = null
    @Inject
    var firebaseAnalytics: FirebaseAnalytics? = null
    @Inject
    lateinit var facebookLogger: h
    var currencySymbol: String? = null
    val isInternational = false
    var paymentMode = 0
    var giftEmail: String? = null
    var giftPhone: String? = null
    var giftName: String? = null

    /** PayPal subscription  */
    fun setupPayPal() {
        (binding.payPalItem.tvTitle as TextView).text = "PayPal"
        (binding.payPalItem.ivIcon as ImageView).setImageDrawable(resources.getDrawable(R.drawable.ic_paypal))
        val paymentUtil = PaymentUtil(requireActivity())
        // Currency is uppercased with Locale.ROOT so device locale rules (such as Turkish dotless
        // i) cannot change the code sent to PayPal. Null or empty values are left as they are.
        if (!TextUtils.isEmpty(subscriptionViewModel.currencyType)) subscriptionViewModel.currencyType =
            subscriptionViewModel.currencyType!!.uppercase(Locale.ROOT)
        paymentUtil.subscribeWithPayPal(
            subscriptionViewModel.courseId,
            subscriptionViewModel.catId,
            subscriptionViewModel.catName,
            subscriptionViewModel.referralCode,
            subscriptionViewModel.purchasedType,
            subscriptionViewModel.currencyType,
            giftName,
            giftEmail,
            giftPhone,
            subscriptionViewModel.bundleId
        )
    }

    fun payWithGPay() {
        AppConstants.TAG
        // paymentMode records the chosen method (3 for GPay, 4 for PhonePe) before the eligibility
        // check, so it changes even when payment cannot proceed.
        paymentMode = 3
        firebaseAnalytics!!.logEvent("PayScr_Gpay", null)
        if (CommonUtil.canProceedToPayment(subscriptionViewModel.defaultPreferences, userCacheManager, requireActivity())
        ) {
            // When GPay is not installed, the flow falls through to the other-options layout
            // instead of failing.
            if (CommonUtil.isAppInstalled(requireActivity(),"com.google.android.apps.nbu.paisa.user")) {
                ProgressDialogHelper.show(requireActivity())
                // Gateway code 8 routes GPay through the Razorpay flow. Any other value, or a
                // missing detail or gateway, falls back to startPurchase(3).
                if (subscriptionViewModel.subscriptionDetail?.defaultPaymentGateway != null && subscriptionViewModel.subscriptionDetail?.defaultPaymentGateway!!.gpayGateway != null &&
                    subscriptionViewModel.subscriptionDetail?.defaultPaymentGateway!!.gpayGateway == 8
                ) {
                    payWithRazorPayment(3)
                } else {
                    startPurchase(3)
                }
            } else {
                (binding.otherOptions.layout as LinearLayout).callOnClick()
            }
        }
    }

    fun payWithPhonePe() {
        firebaseAnalytics!!.logEvent("PayScr_PhonePe", null)
        paymentMode = 4
        if (CommonUtil.canProceedToPayment(
                subscriptionViewModel.defaultPreferences,
                userCacheManager,
                requireActivity()
            )
        ) {
            // This flag holds whether PhonePe is installed. When it is false, the tap is handed to
            // the other-options layout instead of starting payment.
            isCouponApplied = CommonUtil.isAppInstalled(requireActivity(), "com.phonepe.app")
            if (!isCouponApplied) (binding.otherOptions.layout as LinearLayout).callOnClick() else {
                try {
                    ProgressDialogHelper.show(requireActivity())
                    // The PhonePe path works the same way: phonePeGateway equal to 8 goes to
                    // Razorpay with type 4, and anything else starts the PhonePe flow directly.
                    if (subscriptionViewModel.subscriptionDetail?.defaultPaymentGateway != null && subscriptionViewModel.subscriptionDetail?.defaultPaymentGateway
                            ?.phonePeGateway == 8
                    ) payWithRazorPayment(4) else startPhonePePayment()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If the PhonePe flow throws, this retries through Razorpay, but only when
                    // subscription details are loaded. Otherwise the exception is only printed.
                    if (subscriptionViewModel.subscriptionDetail != null) payWithRazorPayment(4)
                }
            }
        }
    }

    /**
     * The payment_type passed in (3 for GPay, 4 for PhonePe) both selects the PaymentThrough value
     * and is forwarded to initiatePayment, so callers must keep these numbers consistent.
     */
    fun payWithRazorPayment(payment_type: Int) {
        ProgressDialogHelper.show(
            requireActivity())
        val paymentThrough: String = CommonUtil.getPaymentThrough(payment_type)
        val builder = CommonParams.Builder()
        // The !! throws if userCacheManager was not injected, before any request is built.
        builder.add(userCacheManager!!.token, "token")
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(subscriptionViewModel.courseId, "CourseId")
        builder.add("", "contentType")
        builder.add("", "ContentId")
        builder.add(subscriptionViewModel.catId, "CatId")
        builder.add(subscriptionViewModel.catName, "CatName")
        builder.add(
            subscriptionViewModel.purchasedType,
            "PurchasedType"
        )
        builder.add(
            subscriptionViewModel.referralCode,
            "ReferralCode"
        )
        builder.add(
            subscriptionViewModel.currencyType,
            "currencyType"
        )
        // The country code depends only on isInternational, which is a val fixed to false, so
        // every request sends "IN".
        builder.add(
            if (isInternational) "US" else "IN",
            "counteryCode"
        )
        builder.add(giftName, "GiftName")
        builder.add(giftEmail, "GiftEmail")
        builder.add(giftPhone, "GiftPhn")
        builder.add(subscriptionViewModel.bundleId, "bundleId")
        builder.add(paymentThrough, "PaymentThrough")
        val commonParams = CommonParams(builder)
        // Because of the safe call, nothing is started when payUtilUseCases is null, yet the
        // progress dialog shown above stays open.
        payUtilUseCases?.initiatePayment(
            commonParams.map, payment_type,
             binding.webView,
            subscriptionViewModel.currencyType,
            PayWithRazorPaymentCallback(this)
        )
    }
    fun payWithUpi() {
        // The fragment manager is set before the payment check so that startPurchase(2) finds it
        // already assigned.
        payUtilUseCases?.fragmentManager = requireActivity().supportFragmentManager
        firebaseAnalytics!!.logEvent("PayScr_UPI", null)
        if (CommonUtil.canProceedToPayment(
                subscriptionViewModel.defaultPreferences,
                userCacheManager,
                requireActivity()
            )
        ) {
            startPurchase(2)
        }
    }

    fun notifyPaymentCancelled(result: String) {
        // A null or empty transaction id means no order was created, so there is nothing to report
        // and no request is sent.
        if (subscriptionViewModel.transactionId == null || subscriptionViewModel.transactionId.equals("")
        ) return
        val builder = CommonParams.Builder()
        builder.add(userCacheManager!!.token, "token")
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(subscriptionViewModel.transactionId, "OrderId")
        builder.add(result, "Message")
        val requestParams = CommonParams(builder)
        RestClient.getApiService().paymentCancelledByUser(requestParams.map)
            .subscribeOn(io.reactivex.rxjava3.schedulers.a.d_3)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(StatusObserver())
    }
}
