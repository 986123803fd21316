/*
 * Handles taps on a list of payment options in PaymentOtherOptionActivity. Every tap disables
 * further button clicks, reloads the user data, refreshes the options adapter and records the
 * chosen label, then runs the branch for that label. Each branch logs an analytics event, most
 * require a logged-in user, and most then pick between the activity's standard and alternate
 * payment starters based on a configured gateway value. Paytm without the alternate gateway
 * instead calls the server and hands the result to PaytmPaymentObserver. After the branch, a plan
 * event is logged for the purchase type.
 */
package com.valmerix.payment.ui

import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import com.valmerix.customViews.ProgressDialogUtil
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class PaymentOptionClickListener2(val activity: PaymentOtherOptionActivity, val paymentOptions: ArrayList<String>) :
    AdapterView.OnItemClickListener {
    /**
     * adapterView, userCacheManager, paymentOptionsAdapter and firebaseAnalytics must be non-null
     * here; each !! throws NullPointerException otherwise.
     */
    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.disableButtonClick(adapterView!!)
        // The user is reloaded on every tap, so the view model holds the cached user before any
        // payment starts.
        activity.viewModel.user = activity.userCacheManager!!.getUserData()
        activity.paymentOptionsAdapter!!.notifyDataSetChanged()
        // Labels are matched by exact text in the when below; a label with no branch starts no
        // payment but still reaches the plan logging at the end.
        val selectedOption = paymentOptions[position]
        activity.selectedPaymentOption = selectedOption
        when (selectedOption) {
            "Wallets & More" -> {
                // A non-empty giftEmail marks a gift purchase, which logs a separate event name;
                // the same split repeats in every branch except PayPal.
                if (!TextUtils.isEmpty(activity.giftEmail)) {
                    activity.firebaseAnalytics!!.logEvent("Popup_gift_payment_wallets_more_click", null)
                } else {
                    activity.firebaseAnalytics!!.logEvent("PayScr_Others", null)
                }
                ProgressDialogUtil.show(activity)
                // DeferredAction(0) runs 200 ms later on the current thread's looper, after the
                // login check below has already run.
                Handler().postDelayed(DeferredAction(0), 200)

                // Logged-in users are switched to the more-options layout, and the click listener
                // of moreOptionsButton is run directly.
                if (CommonUtil.isLoggedIn(activity.defaultPreferences, activity.userCacheManager, activity)) {
                    activity.binding.paymentOptionsLayout.visibility = View.GONE
                    activity.binding.moreOptionsLayout.visibility = View.VISIBLE
                    activity.binding.moreOptionsButton.callOnClick()
                }
            }

            "Paytm" -> {
                if (!TextUtils.isEmpty(activity.giftEmail)) {
                    activity.firebaseAnalytics!!.logEvent("Popup_gift_payment_paytm_click", null)
                } else {
                    activity.firebaseAnalytics!!.logEvent("PayScr_Paytm", null)
                }
                // Without a login nothing starts; the same check guards every branch except PayPal
                // and card.
                if (CommonUtil.isLoggedIn(activity.defaultPreferences, activity.userCacheManager, activity)) {
                    var isDirect: Boolean
                    // let is called on the nullable result, so it runs even when
                    // defaultPaymentGateway is null; it is then null and isDirect is false. Only
                    // the value 8 selects the alternate path, e.g. a paytmGateway of 5 or null
                    // leads to the server call below.
                    activity.defaultPaymentGateway?.paytmGateway.let {
                        isDirect = it != null && it == 8
                    }
                    if (isDirect) {
                        activity.startAlternatePayment(6)
                    } else {
                        ProgressDialogUtil.show(activity)
                        // Builds the request as putParam(value, key), passing the activity's gift
                        // and plan fields as they are.
                        val sdkCall = CommonParams.Builder()
                            .putParam("YOUR_API_KEY", "apiKey")
                            .putParam(activity.viewModel.courseId, "CourseId")
                            .putParam("", "contentType")
                            .putParam("", "ContentId")
                            .putParam(activity.viewModel.catId, "CatId")
                            .putParam(activity.viewModel.catName, "CatName")
                            .putParam(activity.viewModel.purchasedType, "PurchasedType")
                            .putParam(activity.viewModel.referralCode, "ReferralCode")
                            .putParam(activity.giftName, "GiftName")
                            .putParam(activity.giftEmail, "GiftEmail")
                            .putParam(activity.giftPhone, "GiftPhn")
                        // let runs even when userCacheManager is null, so putParam for "token" is
                        // always called, with a null value in that case.
                        activity.userCacheManager?.getUserId().let {
                            sdkCall.putParam(it, "token")
                        }
                        activity.viewModel.bundleId.let { sdkCall.putParam(it, "bundleid") }
                        val paytmCall = CommonParams(sdkCall)
                        paytmCall.getMap().toString()
                        // The request runs on the IO scheduler, and its result is delivered on the
                        // main thread to a PaytmPaymentObserver built with the activity.
                        val call = RestClient.getApiService().paytmSdkPayment(paytmCall.getMap())
                        call.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(PaytmPaymentObserver(activity))
                    }
                }
            }

            "PayPal/International Cards" -> {
                activity.firebaseAnalytics!!.logEvent("PayScr_paypal", null)
                // PayPal skips both the gift check and the login check and starts with payPalPrice
                // and currencyType.
                activity.startPayPalPayment(activity.payPalPrice, activity.viewModel.currencyType)
            }

            "PhonePe" -> {
                if (!TextUtils.isEmpty(activity.giftEmail)) {
                    activity.firebaseAnalytics!!.logEvent("Popup_gift_payment_phonepe_click", null)
                } else {
                    activity.firebaseAnalytics!!.logEvent("PayScr_PhonePe", null)
                }
                if (CommonUtil.isLoggedIn(activity.defaultPreferences, activity.userCacheManager, activity)) {
                    // When the PhonePe app is absent, the tap is handled as a UPI payment: it logs
                    // PayScr_UPI and uses upiGateway with code 2, exactly as the UPI branch does.
                    if (!CommonUtil.isAppInstalled(activity, "com.phonepe.app")) {
                        activity.firebaseAnalytics!!.logEvent("PayScr_UPI", null)
                        activity.defaultPaymentGateway?.upiGateway.let {
                            if (it != null && it == 8) {
                                activity.startAlternatePayment(2)
                            } else {
                                activity.startPayment(2)
                            }
                        }
                    } else {
                        // Exceptions from PhonePe setup are caught and printed, and a short
                        // message tells the user the payment did not start.
                        try {
                            // A gateway value of 8 calls startAlternatePayment(4); any other
                            // value, or null, calls startPhonePePayment.
                            activity.defaultPaymentGateway?.phonepeGateway.let {
                                if (it != null && it == 8) {
                                    activity.startAlternatePayment(4)
                                } else {
                                    activity.startPhonePePayment()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Toast.makeText(activity, "Unable to start PhonePe payment", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }

            "Google Pay" -> {
                if (!TextUtils.isEmpty(activity.giftEmail)) {
                    activity.firebaseAnalytics!!.logEvent("Popup_gift_payment_gpay_click", null)
                } else {
                    activity.firebaseAnalytics!!.logEvent("PayScr_Gpay", null)
                }
                if (CommonUtil.isLoggedIn(activity.defaultPreferences, activity.userCacheManager, activity)) {
                    // Google Pay has the same fallback: without its app, the UPI path with code 2
                    // runs.
                    if (!CommonUtil.isAppInstalled(activity, "com.google.android.apps.nbu.paisa.user")) {
                        activity.firebaseAnalytics!!.logEvent("PayScr_UPI", null)
                        activity.defaultPaymentGateway?.upiGateway.let {
                            if (it != null && it == 8) {
                                activity.startAlternatePayment(2)
                            } else {
                                activity.startPayment(2)
                            }
                        }
                    } else {
                        // With the app installed, code 3 goes to whichever starter the gpayGateway
                        // value picks.
                        activity.defaultPaymentGateway?.gpayGateway.let {
                            if (it != null && it == 8) {
                                activity.startAlternatePayment(3)
                            } else {
                                activity.startPayment(3)
                            }
                        }
                    }
                }
            }

            "UPI" -> {
                if (!TextUtils.isEmpty(activity.giftEmail)) {
                    activity.firebaseAnalytics!!.logEvent("Popup_gift_payment_upi_click", null)
                } else {
                    activity.firebaseAnalytics!!.logEvent("PayScr_UPI", null)
                }
                if (CommonUtil.isLoggedIn(activity.defaultPreferences, activity.userCacheManager, activity)) {
                    // Both starters receive code 2; a upiGateway of 8 selects the alternate one.
                    activity.defaultPaymentGateway?.upiGateway.let {
                        if (it != null && it == 8) {
                            activity.startAlternatePayment(2)
                        } else {
                            activity.startPayment(2)
                        }
                    }
                }
            }

            "Debit/Credit Card" -> {
                if (!TextUtils.isEmpty(activity.giftEmail)) {
                    activity.firebaseAnalytics!!.logEvent("Popup_gift_payment_card_click", null)
                } else {
                    activity.firebaseAnalytics!!.logEvent("PayScr_DebitCredit", null)
                }
                // Card payments run without a login check; a cardGateway of 8 calls
                // startAlternatePayment(0), and anything else, including null, calls
                // startPayment(0).
                activity.defaultPaymentGateway?.cardGateway.let {
                    if (it != null && it == 8) {
                        activity.startAlternatePayment(0)
                    } else {
                        activity.startPayment(0)
                    }
                }
            }
        }
        // Runs after every branch, including ones that only changed the UI. A purchasedType of 1,
        // 2 or 4 logs Monthly, Annual or Biennial with planPrice; any other value logs nothing.
        when (activity.viewModel.purchasedType) {
            1 -> activity.logPlanEvent("Monthly", activity.planPrice)
            2 -> activity.logPlanEvent("Annual", activity.planPrice)
            4 -> activity.logPlanEvent("Biennial", activity.planPrice)
        }
    }
}
