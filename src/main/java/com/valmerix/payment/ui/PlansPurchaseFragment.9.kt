package com.valmerix.payment.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.adapter.CoursePreviewAdapter
import com.valmerix.callback.MessageListener
import com.valmerix.callback.OrderCreatedCallback
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.payu.india.Interfaces.PaymentRelatedDetailsListener
import com.razorpay.PaymentResultListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Objects

/**
 * Payment screen that chooses a plan, applies coupon discounts, starts an order with the selected
 * payment mode and then checks the transaction status; it also receives the PayU and Razorpay
 * callbacks.
 */
@SuppressLint("DefaultLocale", "ApplySharedPref")
class PlansPurchaseFragment :  PaymentBaseFragment(), View.OnClickListener,
    com.payu.india.Interfaces.c, PaymentRelatedDetailsListener,
    PaymentResultListener {

    var plans: ArrayList<ViewMorePlansModel.Plan>? = null
    var isCouponApplied = false


    var userCacheManager: UserCacheManager? = null
    lateinit var payNowtext: String


    var amount: Double = 0.0
    var displayedPrice: Double = 0.0
    var discountAmount: Double = 0.0
    var selectedPlanIndex = 0
    var isPaymentPending = false
    var bundleEndDate: String? = null
    var firebaseAnalytics2: FirebaseAnalytics? = null
    var isCouponApplied3 = false
    var isSubscriptionActive = false
    var couponDiscountRate = 0.0
    var bottomSheetDialog: com.google.android.material.bottomsheet.h? = null
    var isDataLoaded = false
    var isPaytmEnabled: Boolean = false
    var facebookLogger: com.facebook.appevents.h? = null
    var isAllPlansShown = false
    var isLoading = false
    var currencySymbol: String? = null
    var courseAdapter2: CoursePreviewAdapter? = null
    val priceFormat = DecimalFormat("#.##")
    var couponCode: String? = ""
    var offerAmountText: String? = ""
    /**
     * -1 means no plan is selected yet. In applyCouponOnPlans this first holds an index into
     * plans, and is then reassigned to the matching index in the catPlans list.
     */
    var selectedPlanIndex2 = -1


    var paymentMode = 0
    var giftEmail: String? = null
    var giftPhone: String? = null
    var giftName: String? = null

    var additionalDiscount: String? = null
    var couponAmount: String? = null
    var actualAmount: Double = 0.0
    val logTag: String




    fun updateVerticalCourseAdapter(courses: ArrayList<Course>?) {
        if (isAdded) {
            val gridLayoutManager = GridLayoutManager(requireContext(), 3)
            val gridLayoutManager2 = GridLayoutManager(requireContext(), 3)

            binding.coursesLayout.rvCourses.layoutManager = gridLayoutManager
            val maxItems = 9
            // The heading text is built here but not shown.
            if (courses != null && courses.size == 1) {
                String.format("Courses included for\n%s", planSubtitle)
            } else {
                String.format("Includes %d+ Courses for\n%s", courses?.size, planSubtitle)
            }

            binding.coursesBottomLayout.rvCourses.layoutManager = gridLayoutManager2

            val coursesToShow: ArrayList<Course>
            val initialVisibleCount: Int

            // The !! here throws when courses is null, although the heading branches above allow
            // for null. With nine or fewer courses every course is shown and both view more/less
            // controls are hidden.
            if (courses!!.size <= maxItems) {
                coursesToShow = courses
                initialVisibleCount = courses.size
                binding.coursesLayout.layoutViewMore.visibility = View.GONE
                binding.coursesLayout.layoutViewLess.visibility = View.GONE
                binding.coursesBottomLayout.layoutViewMore.visibility = View.GONE
            } else {
                // The whole list goes to the adapter while visibleCount caps the rows shown. With
                // 14 courses, 9 are shown and the label reads "View 5 more".
                coursesToShow = courses
                initialVisibleCount = maxItems
                binding.coursesLayout.tvViewMore.text = String.format("View %s more", courses.size - maxItems)
                binding.coursesLayout.tvViewMore.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_keyboard_arrow_down_10dp,
                    0
                )
                binding.coursesLayout.layoutViewMore.visibility = View.VISIBLE
                binding.coursesLayout.layoutViewLess.visibility = View.GONE
                binding.coursesBottomLayout.tvViewMore.text = String.format("View %s more", courses.size - maxItems)
                binding.coursesBottomLayout.tvViewMore.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_keyboard_arrow_down_10dp,
                    0
                )
                binding.coursesBottomLayout.layoutViewMore.visibility = View.VISIBLE
            }

            if (coursesToShow.isNotEmpty()) {
                // The adapter is built once and then reused. Later calls change only visibleCount,
                // not the list the adapter was built with.
                if (courseAdapter2 == null) {

                    courseAdapter2 = CoursePreviewAdapter(requireActivity(), isPaytmEnabled, coursesToShow
                    ) { course: Course? ->

                    }
                }
                courseAdapter2!!.visibleCount = initialVisibleCount
                // The top grid and the bottom grid share one adapter instance, so a single
                // notifyDataSetChanged refreshes both.
                binding.coursesBottomLayout.rvCourses.adapter = courseAdapter2
                binding.coursesLayout.rvCourses.adapter = courseAdapter2
                if (courseAdapter2 != null) {
                    courseAdapter2!!.notifyDataSetChanged()
                }
                if (isLoading) {
                    // The posted runnable is empty; the only effect of this block is clearing
                    // isLoading.
                    Handler(Looper.getMainLooper()).postDelayed({
                    }, 10)
                    isLoading = false
                }
                Log.e("plan  ", "updateVerticalCourseAdapter" + courses.size + "___" + initialVisibleCount)

            }
        }
    }



    fun startPurchase(paymentModeLocal: Int) {

        // Every purchase starts from the first plan index, whatever was chosen earlier.
        selectedPlanIndex = 0
        paymentMode = paymentModeLocal
        val params1 = CommonParams(CommonParams.Builder().apply {
            putParam(userCacheManager?.userId, "token")
            putParam("YOUR_API_KEY", "apiKey")
            putParam(subscriptionViewModel.bundleId, "bundleid")
            putParam(subscriptionViewModel.purchasedType, "PurchasedType")
            putParam(subscriptionViewModel.catId, "CatId")
            putParam(subscriptionViewModel.referralCode, "ReferralCode")
            putParam(amount, "amount")
        })
        // Only the parameter names are logged; the values hold the user token.
        Log.e("ddddd", "_request__" + params1.map.keys)
        // Backend reporting happens only inside onOrderCreated, so the transaction id stored in
        // the view model is always set before updateBackend reads it.
        payUtilUseCases!!.initiateSubscription(
            params1.map,
            paymentModeLocal,
            subscriptionViewModel.purchasedType,
            actualAmount,
            couponDiscountRate,
            bundleEndDate,
            object : OrderCreatedCallback {
                override fun onOrderCreated(transactionId: String) {
                    subscriptionViewModel.transactionId = transactionId
                    Log.e("ddddd", "_txn__" + subscriptionViewModel.transactionId)
                    Log.e("dddd", "___requesting    background____")

                    // This uses the paymentMode field, not the argument. It matches the argument
                    // only because that value was assigned to the field at the start of
                    // startPurchase.
                    val paymentOption = CommonUtil.getPaymentOptionName(paymentMode)

                    val bundleM = Bundle()
                    bundleM.putString("paymentoption", paymentOption)
                    firebaseAnalytics2!!.logEvent("sub_UpdateBackendWithTransaction", bundleM)

                    val params = CommonParams(CommonParams.Builder().apply {
                        putParam(userCacheManager?.userId, "token")
                        putParam("YOUR_API_KEY", "apiKey")
                        putParam(subscriptionViewModel.transactionId, "txnid")
                        putParam(subscriptionViewModel.courseId, "CourseId")
                        putParam("", "contentType")
                        putParam("", "ContentId")
                        putParam(subscriptionViewModel.catId, "CatId")
                        putParam(subscriptionViewModel.catName, "CatName")
                        putParam(subscriptionViewModel.purchasedType, "PurchasedType")
                        putParam(subscriptionViewModel.referralCode, "ReferralCode")
                        putParam(paymentOption, "PaymentThrough")
                        putParam(giftName, "GiftName")
                        putParam(giftEmail, "GiftEmail")
                        putParam(giftPhone, "GiftPhn")
                        putParam(subscriptionViewModel.bundleId, "bundleId")
                    })
                    // The result is discarded, so this line has no effect.
                    Objects.toString(params.map)
                    payUtilUseCases!!.subscriptionViewModel.updateBackend(params.map)

                }
            }
        )

    }


    fun startPhonePePayment() {

            val params = CommonParams(CommonParams.Builder().apply {
                putParam(userCacheManager?.userId, "token")
                putParam("YOUR_API_KEY", "apiKey")
                putParam(userCacheManager!!.userData!!.phoneNumber, "phonenumber")
                // The amount is cut down to an Int, so any fractional part is dropped. For
                // example, 499.99 is sent as 499.
                putParam(amount.toInt(), "amount")
            })
        Log.e("ttt_", "___req" + params.map.keys)
        payUtilUseCases!!.requestPhonePe(params.map,object : MessageListener {
            override fun onMessage(txnId_phonepe: String) {
                Log.e("ttttt_", "_________$txnId_phonepe")
                subscriptionViewModel.transactionId = txnId_phonepe
                // A transaction id from PhonePe is stored first, because submitPaymentDetails runs
                // right after it.
                submitPaymentDetails()
            }

            override fun onNotice(intentUrl: String) {
                Log.e("ppppp", "___phonepe opening$intentUrl")
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(intentUrl))
                    intent.setPackage("com.phonepe.app")
                    // Explicitly targets the PhonePe package. If that app is missing, the launch
                    // throws, and the catch only logs an analytics event with the coupon state; no
                    // other fallback runs.
                    requireActivity().startActivityForResult(intent, 777)
                } catch (e: Exception) {
                    firebaseAnalytics2?.logEvent("phonepe_$isCouponApplied", null)
                }
            }
        })
    }


    fun fetchTransactionDetails(
        txnId: String?,
        orderAmount: String?,
        isPaymentDoneAtApp: String?,
        reloadOnFail: Boolean
    ) {
        // The pending flag is cleared before the lifecycle check, so it is reset even when the
        // fragment is gone and nothing else runs.
        isPaymentPending = false

        // Bindings and requireActivity are unsafe once the fragment is detached or the activity is
        // finishing, so the method returns early.
        if (!isAdded || requireActivity().isFinishing || requireActivity().isDestroyed) return



        binding.paymentProgressLayout.visibility = View.VISIBLE

        val paymentProgressMessage = CommonUtil.getPaymentProgressMessage(requireActivity())
        binding.tvPaymentProgress.setText(paymentProgressMessage)
        binding.progressAnimationView.visibility = View.VISIBLE
        binding.progressAnimationView.b()

        val params = CommonParams(CommonParams.Builder().apply {
            putParam(userCacheManager?.userId, "token")
            putParam("YOUR_API_KEY", "apiKey")
            // The query uses the transaction id from the view model, not the txnId argument. The
            // argument is only passed to the observer.
            putParam(subscriptionViewModel.transactionId, "transactionId")
            putParam(isPaymentDoneAtApp, "ispaymentdoneatapp")
        })
        Log.e(logTag + "helloooo", subscriptionViewModel.transactionId + "____________request__" + params.map.keys)
        RestClient.getApiService().getTransactionDetailsAfterPayment(params.map)
            .subscribeOn(io.reactivex.rxjava3.schedulers.a.b_4).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                TransactionDetailsObserver(
                    this,
                    txnId,
                    orderAmount,
                    isPaymentDoneAtApp,
                    reloadOnFail
                )
            )

    }

    fun applyCouponOnPlans(catPlans: List<ViewMorePlansModel.Plan>) {
        Log.e("plans", "applyCouponOnPlansapplyCouponOnPlans"+plans?.size)
        facebookLogger!!.a("Sub_offer_applied_popup_view")
        firebaseAnalytics2!!.logEvent("Sub_offer_applied_popup_view", null)
        (binding.plansLayout.rvPlans as RecyclerView).visibility = View.VISIBLE
        // When all plans are shown, the length comes from plans, not catPlans, so the two lists
        // are assumed to be the same size.
        if (isAllPlansShown) {
            setupPlanList(plans!!.size, catPlans)
            (binding.plansLayout.cvViewAllPlans as CardView).visibility = View.GONE
        } else {
            // In collapsed mode at most three plans are listed, and the "view all" card appears
            // only when there are more.
            if (catPlans.size > 3) {
                (binding.plansLayout.cvViewAllPlans as CardView).visibility = View.VISIBLE
                setupPlanList(3, catPlans)
            } else {
                setupPlanList(plans!!.size, catPlans)
                (binding.plansLayout.cvViewAllPlans as CardView).visibility = View.GONE
            }
        }
        var couponOffValue = 0.0
        // A plan picked earlier is found again in catPlans by planId, and its new position
        // replaces the old index. If no planId matches, the old index is kept.
        if (selectedPlanIndex2 != -1) {
            for (i in catPlans.indices) {
                if (catPlans[i].planId == plans!![selectedPlanIndex2].planId) {
                    couponOffValue = catPlans[i].couponDiscount.toDouble()
                    catPlans[i].selectedOption = true
                    selectedPlanIndex2 = i
                    break
                }
            }
        } else {
            Log.e("check22", "check11")
            // With no earlier selection, the first plan already marked as selected becomes the
            // current one.
            for (i in catPlans.indices) {
                if (catPlans[i].selectedOption) {
                    Log.e("check33", "check11")
                    couponOffValue = catPlans[i].couponDiscount.toDouble()
                    catPlans[i].selectedOption = true
                    selectedPlanIndex2 = i
                    Log.e("referralDataSelecsition", "" + selectedPlanIndex2)
                    break
                }
            }
        }

        if (selectedPlanIndex2 != -1 && catPlans.isNotEmpty()) {
            // The discount is cut down to whole units. For example, 120.75 becomes 120.0.
            discountAmount = couponOffValue.toInt().toDouble()
            Log.e("price", "multpoffer disc$couponOffValue")
            var message = ""
            // The checked string is a literal empty string, so this condition is always true.
            if (TextUtils.isEmpty("")) {
                // The combined-offer path runs only when the coupon is worth more than 5 and the
                // plan key differs from its parent key. Other cases fall through to the
                // minimum-price branch.
                if (!(couponOffValue <= 5.0) && (catPlans.size <= selectedPlanIndex2 || catPlans[selectedPlanIndex2].planKey != catPlans[selectedPlanIndex2].parentPlanKey)) {
                    val priceLeft = catPlans[selectedPlanIndex2].planPrice - couponOffValue
                    // Prices that would go negative are clamped to 0. A plan that becomes free
                    // shows the coupon value as the discount.
                    if ((if (priceLeft < 0.0) 0.0 else priceLeft) == 0.0) {
                        couponCode = priceFormat.format(couponOffValue)
                        if (!TextUtils.isEmpty(couponAmount) && !couponAmount.equals("0", true)) {
                            var amt = 0.0
                            try {
                                // If parsing fails, amt stays 0.0, and "0.0" is shown as the
                                // offer.
                                amt = (couponCode!!.toDouble() + couponAmount!!.toDouble())
                            } catch (ignore: NumberFormatException) {
                            }
                            offerAmountText = amt.toString()
                            additionalDiscount = offerAmountText
                        } else {
                            offerAmountText = priceFormat.format(couponOffValue)
                            additionalDiscount = offerAmountText
                        }
                    } else {
                        val planPrice: Double = catPlans[selectedPlanIndex2].planPrice
                        var amt = 0.0
                        try {
                            // A null couponAmount throws a NullPointerException here, which this
                            // catch does not handle. Only NumberFormatException is ignored.
                            amt = planPrice - couponAmount!!.toDouble()
                        } catch (ignore: NumberFormatException) {
                        }
                        couponCode = priceFormat.format(amt)
                        Log.e("couponOffAmount2", "" + couponCode)
                        additionalDiscount = priceFormat.format(planPrice)
                    }
                } else {
                    val priceLeft = catPlans[selectedPlanIndex2].planPrice - couponOffValue
                    if ((if (priceLeft < 0.0) 0.0 else priceLeft) == 0.0) {
                        couponCode = priceFormat.format(couponOffValue)
                        offerAmountText = couponCode
                        additionalDiscount = couponCode
                    } else {
                        Log.e("couponOffAmount553311", "" + couponCode)
                        Log.e("couponOffAmount55331100", "" + catPlans[selectedPlanIndex2].planPrice)
                        couponCode = couponAmount
                        offerAmountText = couponAmount
                        additionalDiscount = couponAmount
                    }

                    Log.e("plan", "setting price from 3172 " + selectedPlanIndex2 + "__" + amount)
                    showPriceText(amount)

                    // This message is set only in the minimum-price branch. Every other path shows
                    // an empty message.
                    message =
                        "We have auto detected best offers and clubbed them together to give you the maximum discount possible. You have now reached the minimum price possible."
                }
            }
            try {
                showCouponMessage(message)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (selectedPlanIndex2 != -1) {
                payNowtext = currencySymbol + catPlans[selectedPlanIndex2].finalPriceAfterUseEmoney
            }
            try {
                if (!TextUtils.isEmpty(couponCode)) {
                    // toInt fails on decimal strings such as "12.5" produced by priceFormat. The
                    // catch below then falls back to showing payNowtext.
                    discountAmount = couponCode!!.toInt().toDouble()
                } else if (!TextUtils.isEmpty(offerAmountText)) {
                    discountAmount = offerAmountText!!.toInt().toDouble()
                }
                Log.e("plan price", "totalOffAmountr" + discountAmount)
                // When no amount is set, the displayed price is rebuilt from the plan's final
                // price. For example, a final price of 400 with a discount of 100 shows 500.
                if (amount == 0.0) {
                    val amountAfterDisc = catPlans[selectedPlanIndex2].finalPriceAfterUseEmoney
                    val amtAfterDisc = amountAfterDisc.toInt()
                    if (amtAfterDisc == 0) {
                        // currencySymbol is added here even though payNowtext already begins with
                        // it, so the symbol appears twice.
                        binding.tvPayNow.text =
                            CommonUtil.getSpannableText(currencySymbol + payNowtext)
                    } else {
                        displayedPrice = amtAfterDisc + discountAmount
                        Log.e("plan", "setting price from 3229 " + selectedPlanIndex2 + "__" + amount)
                        showPriceText(displayedPrice)
                    }
                } else {
                    if (!TextUtils.isEmpty(couponCode)) {
                        discountAmount = couponCode!!.toInt().toDouble()
                    } else if (!TextUtils.isEmpty(offerAmountText)) {
                        discountAmount = offerAmountText!!.toInt().toDouble()
                    }
                    // The displayed price adds the discount back onto the integer amount. For
                    // example, amount 299.9 with a discount of 50 gives 349.0.
                    displayedPrice = amount.toInt() + discountAmount
                    Log.e("helloPrice11", "hello")
                }
            } catch (e: Exception) {
                Log.e("price", e.cause.toString() + "__*******errr" + e.localizedMessage)
                e.printStackTrace()
                binding.tvPayNow.text =
                    CommonUtil.getSpannableText(payNowtext)
                Log.e("helloPrice", "hello")
            }
            Log.e("helloPrice22", "hello")
            // Reached only with a valid selection, so the index points into catPlans.
            binding.tvPlanDisplayText.text = catPlans[selectedPlanIndex2].displayText
            binding.layoutNoOffer.visibility = View.GONE
            binding.layoutOfferApplied.visibility = View.VISIBLE
        }
    }
}
