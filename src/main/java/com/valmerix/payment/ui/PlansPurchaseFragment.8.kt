package com.valmerix.payment.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.View
import com.valmerix.R
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.payu.india.Interfaces.PaymentRelatedDetailsListener
import com.razorpay.PaymentResultListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.ceil

// Coupon and pricing display, the course list for a bundle, the conversion and
// problem-report requests, and saving and submitting payment state.
@SuppressLint("DefaultLocale", "ApplySharedPref")
class PlansPurchaseFragment: PaymentBaseFragment(), View.OnClickListener, com.payu.india.Interfaces.c, PaymentRelatedDetailsListener, PaymentResultListener {

    var amount: Double = 0.0
    var actualAmount: Double = 0.0
    var bundleEndDate: String ?= null
    var firebaseAnalytics2: FirebaseAnalytics? = null
    var hasInternationalPrices = false
    var isSubscriptionActive = false
    var paymentMode = 0
    var bundleTitle2: String = ""
    var couponApplied = false
    var plans: ArrayList<ViewMorePlansModel.Plan>? = null
    var userCacheManager: UserCacheManager? = null
    var facebookLogger: com.facebook.appevents.h? = null
    var currencySymbol: String? = null
    val priceFormat = DecimalFormat("#.##")
    var couponCode: String = ""
    var newCurrencyType: String = ""
    var selectedPlanIndex = -1
    val analyticsParams = Bundle()
    val facebookParams = Bundle()
    var giftEmail: String? = null
    var giftPhone: String? = null
    var giftName: String? = null
    var forClassName: String = ""
    var additionalDiscount: String? = null
    val logTag: String = javaClass.simpleName

    fun convertAmount(finalAmount: Double, updateUi: Boolean) {
        // The cached subscription data is dropped before converting, so the next read cannot show
        // prices in the old currency.
        subscriptionViewModel.getDefaultPreferences().edit().remove("subscription_cached_data").apply()

        val params = CommonParams.Builder()
            .add(userCacheManager!!.getToken(), "token")
            .add("YOUR_API_KEY", "apiKey")
            .add(if(!TextUtils.isEmpty(subscriptionViewModel.currencyType)) subscriptionViewModel.currencyType!!.uppercase(
                    Locale.ROOT) else "", "oldcurrencyType")
            .add(newCurrencyType, "newcurrencyType")
            .add(finalAmount.toString(), "finalAmount")
            .add(actualAmount.toString(), "showingAmount")
            .add(additionalDiscount, "additionalDiscount")
            .build()
        val apiCall = RestClient.getApiService().getConvertionAmount(params.map)
        apiCall.enqueue(ConvertAmountCallback(
            requireActivity(),
            this,
            params.toString(),
            updateUi
        ))
    }

    fun logPurchaseEvent(){
        Log.e("HelloPAYUU", "4444__txn" + subscriptionViewModel.transactionId)
        facebookLogger!!.c(
            BigDecimal.valueOf(amount),
            Currency.getInstance(subscriptionViewModel.currencyType!!.uppercase(Locale.getDefault())),
            facebookParams
        )

        firebaseAnalytics2!!.logEvent(FirebaseAnalytics.Event.PURCHASE, analyticsParams)
        Log.e(logTag, "triggger-- PURCHASE_EVENT")
    }

    fun apiCallToGetCourseListWithBundleId(bundleId: Int){
        val prefKey = "BundleCourse$bundleId"
        // Check if cached data already exists - no need to hit API
        val cachedJson = subscriptionViewModel.getDefaultPreferences().getString(prefKey, null)
        val type = object : TypeToken<List<Course?>?>() {}.type
        // Also respect the 24-hour API call throttle
        val lastApiCallTime = subscriptionViewModel.getDefaultPreferences().getLong("BundleCourseApiHit$bundleId", 0L)
        // Serve the cached course list only when it is non-empty and the last fetch for this
        // bundle was under 24 hours ago (86,400,000 ms); a missing timestamp reads as 0, so the
        // age is huge and the network branch runs.
        if(cachedJson != null && cachedJson.isNotEmpty() && System.currentTimeMillis() - lastApiCallTime < 24 * 60 * 60 * 1000) {
            subscriptionViewModel.courseList.clear()
            // The list is cleared first so a cache hit replaces the old courses rather than
            // appending to them.
            subscriptionViewModel.courseList.addAll(Gson().fromJson<Collection<Course>>(cachedJson, type))
            updateVerticalCourseAdapter(subscriptionViewModel.courseList)
        } else {
            // With no cache hit and no network the method returns silently, and the adapter keeps
            // whatever it showed before.
            if (!CommonUtil.isNetworkConnected(requireContext())) return
            Log.e("planpurch", "apiCallToGetCourseListWithBundleId called $bundleId")
            val params = CommonParams.Builder()
                .add(userCacheManager!!.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(bundleId, "bundleId")
                .add(subscriptionViewModel.currentBundleId, "bundleId_main")
                .add(subscriptionViewModel.catId, "cat_id_main")
                .build()
                .map
            Log.e("planpurch", "apiCallToGetCourseListWithBundleId called ${params.keys}")
            // The request runs off the main thread and the observer is called back on the main
            // thread, so it may touch views directly.
            RestClient.getApiService().getCourseListWithBundleId(params)
                .subscribeOn(io.reactivex.rxjava3.schedulers.a.d_3)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BundleCourseObserver(this, bundleId))
        }
    }

    fun updateCouponUi() {
        // The broad catch also covers selectedPlanIndex still being -1 (the earlier index lookups
        // then throw) and plans being null; everything after the failing line is skipped and the
        // panel is left half updated.
        try {
            Log.e("rrrrr" + subscriptionViewModel.getDefaultPreferences().getString("valid_coupon_code",""), "__" + couponCode + "___" + plans!![
                selectedPlanIndex].getUsedEmoney() + "___" + plans!![selectedPlanIndex].getDiscount()
            )
            // With no plan discount and no applied coupon on screen, any stale coupon is cleared
            // and the discount row hidden.
            if (plans!![selectedPlanIndex].getDiscount() == 0.0 && binding.layoutAppliedCoupon.llAppliedCoupon.visibility == View.GONE) {
                removeAppliedCoupon()
                binding.layoutPriceDetails.llDiscount.visibility = View.GONE
                Log.e("rrrrr", "___coupon___" + "true")
            } else {
                Log.e("rrrrr", "__" + "false")
                binding.layoutPriceDetails.llDiscount.visibility = View.VISIBLE
                binding.llCoupon.visibility = View.GONE

            }
            Log.e(
                "rrrrr",
                "cached true" + "_visibility" + binding.layoutAppliedCoupon.llAppliedCoupon.visibility + "__" + couponApplied
            )

            // An applied coupon on screen hides the discount row and the coupon entry, even if the
            // branch above had just shown the discount row.
            if (binding.layoutAppliedCoupon.llAppliedCoupon.visibility == View.VISIBLE) {
                Log.e("rrrrr", "cached true")
                binding.layoutPriceDetails.llDiscount.visibility = View.GONE
                binding.llCoupon.visibility = View.GONE
            }
            binding.layoutPriceDetails.llCouponDiscount.visibility = View.VISIBLE
            // Both empty and "0" mean no coupon, so the coupon discount is saved only when there
            // is a real value.
            if(!TextUtils.isEmpty(couponCode) && !couponCode.equals("0" ,ignoreCase = true)){
                if (subscriptionViewModel.referralCode != "") {
                    subscriptionViewModel.getDefaultPreferences().edit()
                        .putString("valid_coupon_code", subscriptionViewModel.referralCode).apply()
                }
                subscriptionViewModel.getDefaultPreferences().edit()
                    .putString("valid_coupon_code_discount", couponCode).apply()
            }
            // The promo type is compared case-sensitively by prefix: LAUNCH keeps the existing
            // label, Lowest shows the discounted label, and everything else, including a missing
            // promo type, shows the flash sale label.
            if ((!TextUtils.isEmpty(subscriptionViewModel.getCurrentSubscription()?.getPromoType())
                        && subscriptionViewModel.getCurrentSubscription()?.getPromoType()!!
                    .startsWith("LAUNCH", ignoreCase = false))
            ) {
                // Launch promos keep the current price label
            } else if ((!TextUtils.isEmpty(subscriptionViewModel.getCurrentSubscription()?.getPromoType()) && subscriptionViewModel.getCurrentSubscription()?.getPromoType()!!.startsWith("Lowest", ignoreCase = false))) {
                binding.layoutPriceDetails.tvPriceLabel.text = "Discounted Price"
            } else {
                binding.layoutPriceDetails.tvPriceLabel.text = "Flash Sale Price"
            }
            // Used e-money of "0" or empty hides the row; otherwise it is rounded up for display,
            // so "12.3" shows as "- ₹13" with a ₹ symbol.
            if (selectedPlanIndex != -1 && !TextUtils.isEmpty(plans!![selectedPlanIndex].getUsedEmoney()) && plans!![
                    selectedPlanIndex
                ].getUsedEmoney() != "0"
            ) {
                binding.layoutPriceDetails.llEmoneyDiscount.visibility = View.VISIBLE
                binding.layoutPriceDetails.llDiscount.visibility = View.VISIBLE
                binding.layoutPriceDetails.tvEmoneyDiscount.text = String.format(
                    "- %s%s",
                    currencySymbol,
                    ceil(plans!![selectedPlanIndex].getUsedEmoney().toDouble()).toInt()
                )
            } else {
                binding.layoutPriceDetails.llEmoneyDiscount.visibility = View.GONE
            }
            binding.layoutPriceDetails.tvCouponDiscount.text =
                String.format("- %s%s", currencySymbol, computeAmount())
            // With no coupon code the coupon row follows the plan discount alone; a real coupon
            // code always shows the row.
            if (TextUtils.isEmpty(couponCode) || couponCode.equals("0", ignoreCase = true)) {
                if (plans!![selectedPlanIndex].getDiscount() == 0.0) binding.layoutPriceDetails.llCouponDiscount.visibility =
                    View.GONE else binding.layoutPriceDetails.llCouponDiscount.visibility = View.VISIBLE
            } else binding.layoutPriceDetails.llCouponDiscount.visibility = View.VISIBLE
            binding.layoutPriceDetails.llPriceDetails.visibility = View.VISIBLE
            if (selectedPlanIndex != -1) {
                binding.layoutPriceDetails.tvOriginalPrice.text = String.format(
                    " %s%s",
                    currencySymbol,
                    plans!![selectedPlanIndex].getOriginalPrice()
                )
                // The struck-through price is shown only when a showing price exists and is higher
                // than the plan price; otherwise both price views keep their previous text.
                if (plans!![selectedPlanIndex].getShowingprice() != 0.0 && plans!![
                        selectedPlanIndex
                    ]
                        .getShowingprice() > plans!![selectedPlanIndex].getPrice()
                ) {
                    val tempAmount = currencySymbol + priceFormat.format(plans!![selectedPlanIndex].getShowingprice())
                    val orignAmount = currencySymbol + calculateTotalAmount(java.lang.Double.valueOf(plans!![selectedPlanIndex].getOriginalPrice()))
                    val spannable = SpannableString(tempAmount)
                    // The strike covers the whole text, symbol included.
                    spannable.setSpan(StrikethroughSpan(), 0, tempAmount.length, 0)
                    binding.layoutPriceDetails.tvStrikePrice.text = spannable
                    binding.layoutPriceDetails.tvFinalPrice.text = orignAmount
                }

                // A plan type of 1 removes any applied coupon and hides the coupon discount row,
                // because coupons are not accepted on monthly plans; other types restore the
                // normal referral prompt.
                if (plans!![selectedPlanIndex].getPlanType() == 1) {
                    removeAppliedCoupon()
                    binding.tvReferralCode.text = "Coupon codes can’t be applied on Monthly plans"
                    binding.tvReferralCode.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_info_outline_black_24dp,
                        0,
                        0,
                        0
                    )
                    binding.layoutPriceDetails.llCouponDiscount.visibility = View.GONE
                } else {
                    binding.tvReferralCode.text = getString(R.string.have_referral_code)
                    binding.tvReferralCode.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_discount_small,
                        0,
                        R.drawable.next_arrow,
                        0
                    )
                }
            }

            // Savings are recomputed last, after every row's visibility has been settled.
            updateSavings()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }




    fun submitProblem(text: String, isCallBack: Boolean) {
        val params = CommonParams.Builder()
            .add(userCacheManager!!.getToken(), "token")
            .add("YOUR_API_KEY", "apiKey")
            .add(4, "stepOneValue")
            .add(0, "stepTwoValue")
            .add(text, "textData")
            .build()
        val apiCall = RestClient.getApiService().submitProblemDuringPayment(params.map)
        apiCall.enqueue(ProblemReportCallback(requireActivity(), this, params.toString(), isCallBack))
    }



    /**
     * Everything needed to show and retry a failed payment is saved under the "failed_" keys. Each
     * apply() writes asynchronously, so a reader in the same process still sees the new values
     * straight away.
     */
    fun saveFailedPaymentPreferences() {
        subscriptionViewModel.getDefaultPreferences().edit()
            .putBoolean("failed_payment_razor_pay", hasInternationalPrices).apply()
        subscriptionViewModel.getDefaultPreferences().edit().putBoolean(
            "failed_payment_paypal", isSubscriptionActive
        ).apply()

        subscriptionViewModel.getDefaultPreferences().edit().putBoolean(
            "failed_payment_ip", subscriptionViewModel.getCurrentSubscription()?.isInternationalPayment()!!
        ).apply()

        subscriptionViewModel.getDefaultPreferences().edit().putString("failed_bundle_image", subscriptionViewModel.getCurrentSubscription()?.getBundleImage()).apply()

        bundleTitle2 =
            if (subscriptionViewModel.getCurrentSubscription()?.isInfinityBundle()!!) subscriptionViewModel.getCurrentSubscription()?.getBundleTitle()!!
            else getString(R.string.valmerix_infinity)
            Log.e("yysdhsd", "$bundleTitle2..$forClassName")
            // "ValmeRix Infinity Package for X" becomes "Package for X"; every "For" in the class
            // name is removed, not only the leading one, so "For Class 10" becomes " Class 10"
            // with a leading space.
            if (bundleTitle2.startsWith("ValmeRix Infinity Package for", ignoreCase = false)) {
                bundleTitle2 = bundleTitle2.replace("ValmeRix Infinity ", "")
            }
            if (forClassName.startsWith("For", ignoreCase = false)) {
                forClassName = forClassName.replace("For", "")
            }
            var bundleInfo = ""
            // The Class test runs after the "For" removal, so a name that began with "For Class"
            // loses its leading space first only if it had none; " Class 10" does not start with
            // "Class" and falls to the title form.
            bundleInfo = if (forClassName.startsWith("Class", ignoreCase = false)) {
                "Package for $forClassName"
            } else {
                "$bundleTitle2 for $forClassName"
            }
            subscriptionViewModel.getDefaultPreferences().edit().putString(
                "failed_bundle_title", bundleInfo
            ).apply()

        // Both gateway ids are non-null asserted, so a subscription without a default gateway
        // throws here.
        subscriptionViewModel.getDefaultPreferences().edit().putInt("failed_default_payment_gateway_phonepe", subscriptionViewModel.getCurrentSubscription()?.getDefaultPaymentGateway()?.getPhonePeId()!!).apply()
        subscriptionViewModel.getDefaultPreferences().edit().putInt("failed_default_payment_gateway_gpay", subscriptionViewModel.getCurrentSubscription()?.getDefaultPaymentGateway()?.getGpayId()!!).apply()

        subscriptionViewModel.getDefaultPreferences().edit()
            .putString("failed_courseid", subscriptionViewModel.courseId)
            .putString("failed_catid", subscriptionViewModel.catId)
            .putString("failed_cat_name", subscriptionViewModel.catName)
            .putInt("failed_purchased_type", subscriptionViewModel.purchasedType)
            .apply()
        subscriptionViewModel.getDefaultPreferences().edit()
            .putString("failed_currency_type", subscriptionViewModel.currencyType)
            .putString("failed_bundle_end_date", bundleEndDate)
            .putString("failed_actual_amount", actualAmount.toString())
            .apply()
        subscriptionViewModel.getDefaultPreferences().edit()
            .putString("failed_invite_token", subscriptionViewModel.referralCode)
            .putString("failed_final_amount", "" + amount)
            .apply()
        subscriptionViewModel.getDefaultPreferences().edit()
            .putString("failed_gift_name", giftName)
            .putString("failed_gift_email", giftEmail)
            .putString("failed_gift_phone", giftPhone)
            .putString("failed_currency_symbol", currencySymbol)
            .apply()

            Log.d("PaymentBase_", "updateFailedPreferencesOnBackPress: .ddcdcdcd......${subscriptionViewModel.getDefaultPreferences().getString("failed_currency_symbol", "_")}")

            subscriptionViewModel.getDefaultPreferences().edit()
            .putString("support_contact_number", subscriptionViewModel.getCurrentSubscription()?.getSupportContactNumber())
            .apply()

        // The whole gateway object is also stored as JSON; Gson writes "null" when it is absent.
        val sharedPreferenceGatewayString =  Gson().toJson(subscriptionViewModel.getCurrentSubscription()?.getDefaultPaymentGateway())
        subscriptionViewModel.getDefaultPreferences().edit().putString("failed_sahred_pref_gateway", sharedPreferenceGatewayString) .apply()

        subscriptionViewModel.getDefaultPreferences().edit().putInt("failed_bundle_id", subscriptionViewModel.currentBundleId).apply()
        Log.e("btm bundlid plan 5360", "_saving" + subscriptionViewModel.currentBundleId)

    }
    fun submitPaymentDetails() {
        val paymentThrough = CommonUtil.getPaymentThrough(paymentMode)

        val params = CommonParams.Builder()
            .add(userCacheManager!!.getToken(), "token")
            .add("YOUR_API_KEY", "apiKey")
            .add(subscriptionViewModel.transactionId, "txnid")
            .add(subscriptionViewModel.courseId, "CourseId")
            .add("", "contentType")
            .add("", "ContentId")
            .add(subscriptionViewModel.catId, "CatId")
            .add(subscriptionViewModel.catName, "CatName")
            .add(subscriptionViewModel.purchasedType, "PurchasedType")
            .add(subscriptionViewModel.referralCode, "ReferralCode")
            .add(paymentThrough, "PaymentThrough")
            .add(giftName, "GiftName")
            .add(giftEmail, "GiftEmail")
            .add(giftPhone, "GiftPhn")
            .add(subscriptionViewModel.currentBundleId, "bundleId")
            .build()
            .map
        // payUtilUseCases must be set before this runs, or the !! throws; the empty contentType
        // and ContentId are still sent as keys.
        val utility = payUtilUseCases!!
        utility.submitPayment(params)
    }
}
