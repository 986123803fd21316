package com.valmerix.payment.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.valmerix.Course.ActionClickListener3
import com.valmerix.R
import com.valmerix.activity.MultiActionClickListener2
import com.valmerix.adapter.ExitOptionsAdapter
import com.valmerix.adapter.VerticalCourseAdapter
import com.valmerix.constant.AppConstants
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.MultiLayoutViewBinding
import com.valmerix.databinding.PaymentFailureDialogBinding
import com.valmerix.databinding.PaymentPendingBinding
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.payu.india.Interfaces.PaymentRelatedDetailsListener
import com.razorpay.PaymentResultListener
import com.obromex.android.sdk.oAuth.TcSdk
import java.util.ArrayList
import java.util.Arrays

@SuppressLint("DefaultLocale", "ApplySharedPref")
class PlansPurchaseFragment : PaymentBaseFragment(), View.OnClickListener, com.payu.india.Interfaces.c, PaymentRelatedDetailsListener, PaymentResultListener {

     var amount: Double = 0.0

     var giftName: String? = null
     var giftPhone: String? = null
     var giftEmail: String? = null

     var lastClickTime: Long = 0
     var phonePeResultCode = 0

     var isCouponApplied3: Boolean = false
    var dialog: AlertDialog? = null
    var applyCouponSheet: BottomSheetDialog? = null

    var couponCode1: String? = null
    var couponText: String? = null
    var extraText: String? = null
    var isGiftPurchase: Boolean = false

    var isPaymentPending: Boolean = false
    var isPaymentStarted: Boolean = false
    var isBackPressed: Boolean = false
    var isReferralApplied: Boolean = false

    var firebaseAnalytics2: FirebaseAnalytics? = null
    var dataLoaded: Boolean = false
    var isDataLoaded: Boolean = false
    var offerAdapter: VerticalCourseAdapter? = null
    lateinit var userCacheManager: UserCacheManager
    var truecallerSdk: TcSdk? = null
    var countdownTimer: SubscriptionCountdownTimer? = null

    fun showFailurePopup(fromStatus: Boolean) {
        // The failed flag is written before either sheet is built, so it is recorded even when the
        // sheet cannot be shown.
        subscriptionViewModel.defaultPreferences.edit().putBoolean("failed_status", true).apply()
        firebaseAnalytics2?.logEvent("Sub_FailPop_view", null)

        // Any sheet still on screen is dismissed before the field is replaced, so it is not left
        // showing with no reference to it.
        if (applyCouponSheet != null && applyCouponSheet!!.isShowing) applyCouponSheet?.dismiss()
        applyCouponSheet = BottomSheetDialog(requireActivity())

        if (isPaymentPending) {
            val pendingSheetBinding = PaymentPendingBinding.inflate(layoutInflater)
            pendingSheetBinding.okText.setOnClickListener(PlansPurchaseClickListener(this, 0))
            applyCouponSheet?.setContentView(pendingSheetBinding.root)
            // The sheet is shown only while the fragment is attached and its activity is alive.
            // Showing a dialog on a finishing or destroyed activity would throw.
            if(isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed){
                applyCouponSheet?.show()
            }
        } else {

            val failSheetBinding = PaymentFailureDialogBinding.inflate(layoutInflater)
            applyCouponSheet?.setCancelable(true)
            applyCouponSheet?.setCanceledOnTouchOutside(true)
            applyCouponSheet?.setContentView(failSheetBinding.root)
            failSheetBinding.headerSubscriptionLayout.visibility = View.VISIBLE
            val indianLayout = failSheetBinding.indianLayout
            val internationalLayout = failSheetBinding.internationalLayout
            // A failure reported by a status check cancels the pending failure alarms and always
            // shows the international layout, whatever the user's region.
            if (fromStatus) {
                cancelFailureAlarms()
                internationalLayout.visibility = View.VISIBLE
                indianLayout.visibility = View.GONE
            } else {
                // On the non-status path the layout depends on isIndian. Only Indian users with a
                // non-empty couponText get the reordered Indian option list. With an empty
                // couponText neither layout's visibility is changed here.
                val data = subscriptionViewModel.subscriptionPaymentData
                if (data?.isIndian == true) {
                    if (!couponText.isNullOrEmpty()) {
                        internationalLayout.visibility = View.GONE
                        indianLayout.visibility = View.VISIBLE
                        // Reorders the payment option cards so the last used option is shown first
                        if (couponText.equals("Google pay", ignoreCase = true)) {
                            val view = failSheetBinding.paymentMethodsLayout.getChildAt(0)
                            // Moving the first child to index 0 puts it back where it was, so this
                            // branch leaves the order as it is. The id check only skips a remove
                            // and re-add when the first card is already the Google Pay card.
                            if (view.id != R.id.cvGpayFailure) {
                                failSheetBinding.paymentMethodsLayout.removeViewAt(0)
                                failSheetBinding.paymentMethodsLayout.addView(
                                    view,
                                    0
                                )
                            }
                        } else if (couponText.equals("PhonePe", ignoreCase = true)) {
                            // This swaps the first two cards: the view that was first ends up at
                            // index 1.
                            val view = failSheetBinding.paymentMethodsLayout.getChildAt(0)
                            failSheetBinding.paymentMethodsLayout.removeViewAt(0)
                            failSheetBinding.paymentMethodsLayout.addView(
                                view,
                                1
                            )
                        } else if (couponText.equals("Debit/Credit Card", ignoreCase = true)) {
                            // For card, UPI and paytm the phonePe slot is relabelled with the last
                            // used option before the swap. The label therefore reflects
                            // couponText, not PhonePe.
                            failSheetBinding.phonePeImage.setImageResource(R.drawable.ic_debit_card)
                            failSheetBinding.phonePeText.text = couponText
                            val view = failSheetBinding.paymentMethodsLayout.getChildAt(0)
                            failSheetBinding.paymentMethodsLayout.removeViewAt(0)
                            failSheetBinding.paymentMethodsLayout.addView(
                                view,
                                1
                            )
                        } else if (couponText.equals("UPI", ignoreCase = true)) {
                            // Only the first child of paymentMethodsLayout moves to index 1, so
                            // the card at index 1 becomes the first one shown. Its phonePe icon
                            // and text are then reused to label whichever option ran last, here
                            // UPI.
                            failSheetBinding.phonePeImage.setImageResource(R.drawable.ic_upi_new)
                            failSheetBinding.phonePeText.text = couponText
                            val view = failSheetBinding.paymentMethodsLayout.getChildAt(0)
                            failSheetBinding.paymentMethodsLayout.removeViewAt(0)
                            failSheetBinding.paymentMethodsLayout.addView(
                                view,
                                1
                            )
                        } else if (couponText.equals("paytm", ignoreCase = true)) {
                            failSheetBinding.phonePeImage.setImageResource(R.drawable.ic_paytm)
                            failSheetBinding.phonePeText.text = couponText
                            val view = failSheetBinding.paymentMethodsLayout.getChildAt(0)
                            failSheetBinding.paymentMethodsLayout.removeViewAt(0)
                            failSheetBinding.paymentMethodsLayout.addView(
                                view,
                                1
                            )
                        } else if (couponText.equals("Other Payment Options", ignoreCase = true)) {
                            val view = failSheetBinding.paymentMethodsLayout.getChildAt(0)
                            if (view.id != R.id.cvGpayFailure) {
                                failSheetBinding.paymentMethodsLayout.removeViewAt(0)
                                failSheetBinding.paymentMethodsLayout.addView(
                                    view,
                                    0
                                )
                            }
                        }
                    }
                } else {
                    internationalLayout.visibility = View.VISIBLE
                    indianLayout.visibility = View.GONE
                }
            }
            // The window background is made transparent so the sheet layout's own background and
            // corners are what the user sees.
            applyCouponSheet!!.window!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            failSheetBinding.cardGpayFailure.setOnClickListener(
                MultiActionClickListener2(
                    5,
                    this,
                    failSheetBinding
                )
            )
            failSheetBinding.cardOtherOptionFailure.setOnClickListener(GooglePayClickListener(this, 0))
            failSheetBinding.cardPayPal.setOnClickListener(MoreOptionsClickListener(this, 1))
            failSheetBinding.cardPayViaCard.setOnClickListener(PayPalOptionClickListener(this, 1))
            failSheetBinding.cardPhonePeFailure.setOnClickListener(PlanOptionClickListener(this, 1))
            failSheetBinding.contactUsText.setOnClickListener(ActionClickListener3(this, 13))
            try {
                if(isAdded 
                    && !requireActivity().isFinishing
                    && !requireActivity().isDestroyed
                ) {
                    applyCouponSheet!!.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Both this method and showFailurePopup set failed_status and log Sub_FailPop_view, so one
     * failure is logged twice through this path. The popup itself is skipped once the fragment is
     * detached.
     */
    fun handleFailedPayment(fromStatus: Boolean)
    {
        subscriptionViewModel.defaultPreferences.edit().putBoolean("failed_status", true).apply()
        firebaseAnalytics2!!.logEvent("Sub_FailPop_view", null)
        if (isAdded)
        {
            showFailurePopup(fromStatus)
        }

    }

fun handlePaymentResult(requestCode: Int, resultCode: Int, data: Intent?) {
    Log.e("ttttt", "__activityResult phonepe ____" + resultCode + "___" + subscriptionViewModel.transactionId + "___" + requestCode)

    // This is set before any request code is checked, so it marks that some activity result
    // arrived, not only a PhonePe one.
    phonePeResultCode = 1
    // Code 777 may come back as either the request code or the result code, so both are checked. A
    // result code of 0 (RESULT_CANCELED) counts as a failure. Any other result that carries extras
    // is treated as a success.
    if (requestCode == 777 || resultCode == 777) {
        Log.e("ttttt", "onActivityResult phonepe" + subscriptionViewModel.toString() + ".txnId____" + resultCode)
        if (resultCode == 0) {
            handleFailedPayment(false)
        }
        else if (data != null && data.extras != null) {
            // getString with a default never returns null, so this check always passes; only the
            // isNotEmpty check decides whether the stored transaction id is overwritten.
            if (data.extras?.getString("txnId_Edu", "") != null) {
                val txnId = data.extras!!.getString("txnId_Edu", "")
                if (txnId.isNotEmpty()) {
                    subscriptionViewModel.transactionId = data.extras!!.getString("txnId_Edu", "")
                }
            }
            if (data.extras!!.getString("paymentOptionInString", "") != null) {
                val paymentOptionInString = data.extras!!.getString("paymentOptionInString", "")
                if (paymentOptionInString.isNotEmpty()) {
                    Log.e("PaymentOptitring1122", "" + couponText)
                    couponText = data.extras!!.getString("paymentOptionInString", "")
                }
            }
            if (data.extras!!.getString("GiftEmail", "") != null) {
                if (data.extras!!.getString("GiftEmail", "").isNotEmpty()) {
                    giftEmail = data.extras!!.getString("GiftEmail", "")
                    Log.e("GiftEmail", "" + giftEmail)
                }
            }
            if (data.extras!!.getString("GiftName", "") != null) {
                if (data.extras!!.getString("GiftName", "").isNotEmpty()) {
                    giftName = data.extras!!.getString("GiftName", "")
                    Log.e("GiftName", "" + giftName)
                }
            }
            if (data.extras!!.getString("GiftPhn", "") != null) {
                if (data.extras!!.getString("GiftPhn", "").isNotEmpty()) {
                    giftPhone = data.extras!!.getString("GiftPhn", "")
                    Log.e("GiftPhn", "" + giftPhone)
                }
            }
            // The extras are applied before the success handler runs, so the gift details and
            // payment option read there are the updated ones.
            applyPaymentExtras()
            // When resultCode is non-zero and there are no extras, this block falls through to
            // return without reporting success or failure.
            onTransactionSuccesful(subscriptionViewModel.transactionId, amount.toString(), "true", false)
        }
        return
    }
    else if (requestCode == 101 || requestCode == 100) {
    if (requestCode == 101) {
        Log.e("HellloRzorPay6666", "hello")
        if (data != null && data.extras != null) {
            val txnId = data.extras!!.getString("txnId_Edu", "")
            if (txnId.isNotEmpty()) {
                subscriptionViewModel.transactionId = data.extras!!.getString("txnId_Edu", "")
            }
            val paymentOptionInString =
                data.extras!!.getString("paymentOptionInString", "")
            if (paymentOptionInString.isNotEmpty()) {
                Log.e("PaymentOptionIng1122", "" + couponText)
                couponText = data.extras!!.getString("paymentOptionInString", "")
            }
            if (data.extras!!.getString("GiftEmail", "") != null) {
                if (data.extras!!.getString("GiftEmail", "").isNotEmpty()) {
                    giftEmail = data.extras!!.getString("GiftEmail", "")
                    Log.e("GiftEmail", "" + giftEmail)
                }
            }
            if (data.extras!!.getString("GiftName", "") != null) {
                if (data.extras!!.getString("GiftName", "").isNotEmpty()) {
                    giftName = data.extras!!.getString("GiftName", "")
                    Log.e("GiftName", "" + giftName)
                }
            }
            if (data.extras!!.getString("GiftPhn", "") != null) {
                if (data.extras!!.getString("GiftPhn", "").isNotEmpty()) {
                    giftPhone = data.extras!!.getString("GiftPhn", "")
                    Log.e("GiftPhn", "" + giftPhone)
                }
            }
            applyPaymentExtras()
        }
        when (resultCode) {
            Activity.RESULT_OK -> {
                // On API 30 and above success is reported at once. Below that, a verifying screen
                // is shown and the success handler runs from a runnable after 5000 ms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    onTransactionSuccesful(subscriptionViewModel.transactionId, amount.toString(), "true", false)
                } else {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.paymentStatusText.text = CommonUtil.getPaymentVerifyingText(requireActivity())
                    binding.loadingView.visibility = View.VISIBLE
                    binding.loadingView.b()
                    Handler().postDelayed(PlansPurchaseRunnable(this, 0), 5000L)
                }
                // This runs right after either branch, so on older APIs it runs before the delayed
                // success handler.
                onPaymentResultOk()
            }

            Activity.RESULT_CANCELED -> {
                Log.e("pay", "elseif_resultcanceld_fail")
                onTransactionFailed("Transaction Cancelled")
            }

            // Result code 3 is treated as an SDK failure and is reported separately from a cancel.
            3 -> {
                Log.e("pay", "elseif_sdkuiFAil_fail")
                onTransactionFailed("Transaction Failed")
            }
        }
    } else {
        // This branch is reached only when requestCode is 100, because the outer check admits only
        // 100 and 101. So the 555 test and the final else never match here.
        if (requestCode == 555) {
            if (resultCode == Activity.RESULT_OK) {
                proceedToPayment("", "", "")
            }
        } else if (requestCode == 100) {
            // Results for request 100 are forwarded to the Truecaller SDK while the fragment is
            // attached. An exception from the SDK is caught and printed so the fragment does not
            // crash.
            if (truecallerSdk != null && isAdded) {
                try {
                    truecallerSdk!!.onActivityResultObtained(
                        requireActivity(), requestCode, resultCode, data
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            if (resultCode == 3) {
                Log.e("pay", "elseif_resultcanceld_fail")
                try {
                    onTransactionFailed("Transaction Cancelled")
                } catch (ex: Exception) {
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                onPaymentCancelled()
            } else if (resultCode == Activity.RESULT_CANCELED && requestCode == 105) {
                onPaymentCancelled()
            }
        }
    }
}
else {
    Log.e("HellloRzorPay55555", "hello")
    // Every other request code goes to the PayU helper, with a progress dialog shown first. When
    // payUtilUseCases is null the result is dropped.
    if (payUtilUseCases != null) {
        ProgressDialogHelper.show(requireActivity())
        payUtilUseCases!!.handleActivityResult(requestCode, resultCode, data)
    }
}
}

fun showExitDialog() {
    // The exit options are offered only when no payment is in progress and back has not already
    // been pressed. Otherwise the activity is closed directly.
    if (binding.paymentProgressLayout.root.visibility == View.GONE && !isBackPressed) {
        val exitPopupBinding: MultiLayoutViewBinding =
            MultiLayoutViewBinding.inflate(layoutInflater)

        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(exitPopupBinding.root)
        builder.setCancelable(true)
        dialog = builder.create()

        // Only the first four exit options are listed. If exitPopupOptions is shorter, copyOf pads
        // the list with nulls.
        val itemArrayList: List<String> =
            ArrayList(
                listOf(
                    *Arrays.copyOf(
                        AppConstants.exitPopupOptions,
                        4
                    )
                )
            )
        val adapterSignUpErrors = ExitOptionsAdapter(
            requireActivity(), itemArrayList as ArrayList<String>
        )

        exitPopupBinding.secondView.adapter = adapterSignUpErrors
        exitPopupBinding.secondView.onItemClickListener = ExitPopupItemClickListener(this)

        try {
            if(isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                firebaseAnalytics2!!.logEvent("Sub_Exitpopup_view", null)

                dialog!!.show()

                if (dialog!!.window != null) {
                    val backgroundColorDrawable = ColorDrawable(Color.TRANSPARENT)
                    // The transparent inset leaves a 20 px margin around the dialog content on
                    // every side.
                    val insetDrawable = InsetDrawable(backgroundColorDrawable, 20)
                    dialog!!.window!!.setBackgroundDrawable(insetDrawable)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else {
        requireActivity().finish()
    }
}



fun applyReferralCode(referralCode: String?, couponCode: String?) {
    if (isAdded) {
        // Without a network connection the referral request is skipped silently, and no callback
        // or message follows.
        if (!CommonUtil.isNetworkAvailable(requireContext())) return
        val commonParams = CommonParams.Builder()
        commonParams.add(userCacheManager.token, "token")
        commonParams.add(
            "YOUR_API_KEY", "apiKey"
        )
        commonParams.add(referralCode, "ReferralCode")
        commonParams.add(subscriptionViewModel.categoryId, "categoryId")
        commonParams.add(subscriptionViewModel.bundleId, "bundleId")
        commonParams.add(subscriptionViewModel.currencyType, "currencyType")
        // The built params go out as the request map. Their string form is also passed to the
        // callback along with both codes.
        val params = commonParams.build()
        RestClient.getApiService().applyReferral(params.map).enqueue(
            ApplyReferralCallback(
                this, referralCode, couponCode, requireActivity(), params.toString()
            )
        )
    }
}
}
