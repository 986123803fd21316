package com.valmerix.payment.ui

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import com.airbnb.lottie.LottieAnimationView
import com.valmerix.R
import com.valmerix.constant.AppConstants
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.service.FailureStatusReceiver
import com.valmerix.service.MyNotificationPublisher
import com.valmerix.util.CommonUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.payu.india.Interfaces.PaymentRelatedDetailsListener
import com.payu.india.Model.PayuResponse
import com.payu.paymentparamhelper.PostData
import com.payu.payuui.Activity.PaymentsActivity
import com.razorpay.PaymentResultListener
import java.util.Locale
import java.util.regex.Pattern

@SuppressLint("DefaultLocale", "ApplySharedPref")
class PlansPurchaseFragment : PaymentBaseFragment(), View.OnClickListener, com.payu.india.Interfaces.c,
    PaymentRelatedDetailsListener, PaymentResultListener {
    var skipNextWalletMoney = false
    var isStandAlonePhonePeAvailable = false
    var totalAmount = 0.0
    var valueAddedResponse: PayuResponse? = null
    var walletMoneyValue = 0.0
    var isWalletMoneyApplied = false
    var skipWalletMoneyDialog = false
    var facebookLogger: com.facebook.appevents.h? = null
    var bottomSheetDialog: com.google.android.material.bottomsheet.h? = null
    var currencySymbol: String? = null
    var walletMoneyText = ""
    var paymentMode = 0
    val analyticsBundle: Bundle
    val facebookBundle: Bundle
    var walletMoneyAmount: String? = null
    val logTag: String

    fun applyWalletMoney(showDialog: Boolean, showToast: Boolean) {
        if (isAdded) {
            Log.d("PaymentBase_", "applyWalletMoney: $showDialog")
            // This is a one-shot skip. The flag is cleared here, so only the next call is ignored
            // and later calls run normally.
            if (skipNextWalletMoney) {
                skipNextWalletMoney = false
                return
            }
            val paymentData = subscriptionViewModel.getPaymentData()
            if (!TextUtils.isEmpty(paymentData?.emoneyAmount)) {
                val paymentData1 = subscriptionViewModel.getPaymentData()
                // "0" means there is no wallet money to apply. A null or empty amount was already
                // excluded by the check above.
                if (!paymentData1?.emoneyAmount.equals("0", ignoreCase = true)) {
                    val paymentData2 = subscriptionViewModel.getPaymentData()
                    val amount = paymentData2?.emoneyAmount
                    // accepts only text that parses as a floating point number
                    if (Pattern.matches(
                            "[\\x00-\\x20]*[+-]?(NaN|Infinity|((((\\p{Digit}+)(\\.)?((\\p{Digit}+)?)([eE][+-]?(\\p{Digit}+))?)|(\\.(\\p{Digit}+)([eE][+-]?(\\p{Digit}+))?)|(((0[xX](\\p{XDigit}+)(\\.)?)|(0[xX](\\p{XDigit}+)?(\\.)(\\p{XDigit}+)))[pP][+-]?(\\p{Digit}+)))[fFdD]?))[\\x00-\\x20]*",
                            amount.orEmpty()
                        )
                    ) {
                        // The applied flag and the coupon UI are updated before the
                        // skipWalletMoneyDialog check. A skipped dialog still leaves wallet money
                        // marked as applied.
                        isWalletMoneyApplied = true
                        updateCouponUi()
                        if (skipWalletMoneyDialog) {
                            return
                        }
                        if (showDialog) {
                            subscriptionViewModel
                            val view = View.inflate(requireActivity(), R.layout.dialog_coupon_applied, null)
                            val tvCouponName = view.findViewById<TextView>(R.id.tvCouponName)
                            val tvCouponDiscount = view.findViewById<TextView>(R.id.tvCouponDiscount)
                            val tvMessage = view.findViewById<TextView>(R.id.tvMessage)
                            val tvSavings = view.findViewById<TextView>(R.id.tvSavings)
                            val tvThanks = view.findViewById<TextView>(R.id.tvThanks)
                            val discountView = view.findViewById<LottieAnimationView>(R.id.discountView)
                            view.findViewById<LottieAnimationView>(R.id.congratulationsView).g()
                            discountView.g()
                            tvCouponName.text = "StudyPoint Money applied!"
                            Log.e("eeee", "__${walletMoneyText}_${walletMoneyValue}__")
                            // walletMoneyAmount is used first, and the "total_emoney" preference
                            // is the fallback, which also hides tvMessage. If neither has a value,
                            // tvCouponDiscount keeps its layout text.
                            if (!TextUtils.isEmpty(walletMoneyAmount) && !walletMoneyAmount.equals("0", ignoreCase = true)) {
                                tvCouponDiscount.text = CommonUtil.formatAmountText(
                                    String.format("%s%s", currencySymbol, walletMoneyAmount)
                                )
                            } else if (!TextUtils.isEmpty(subscriptionViewModel.defaultPreferences.getString("total_emoney", ""))) {
                                tvMessage.visibility = View.GONE
                                tvCouponDiscount.text = CommonUtil.formatAmountText(
                                    String.format(
                                        "%s%s", currencySymbol,
                                        subscriptionViewModel.defaultPreferences.getString("total_emoney", "")
                                    )
                                )
                            }
                            tvSavings.text = "Saved by applying StudyPoint Money"
                            val dialog = Dialog(requireActivity())
                            // The dialog is shown one second after it is built and closed at five
                            // seconds. Both callbacks check isAdded because the fragment may be
                            // detached by the time they run.
                            Handler().postDelayed({
                                if (isAdded) {
                                    dialog.show()
                                }
                            }, 1000L)
                            // This closes the dialog about four seconds after it appears. The
                            // isShowing check keeps it from closing a dialog that was never shown
                            // or was already closed by tvThanks.
                            Handler().postDelayed({
                                if (isAdded && dialog.isShowing) {
                                    dialog.dismiss()
                                }
                            }, 5000L)
                            tvThanks.setOnClickListener {
                                if (isAdded && dialog.isShowing) {
                                    dialog.dismiss()
                                }
                            }
                            // requestWindowFeature has to be called before setContentView, or the
                            // platform throws. Keep this order.
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog.setContentView(view)
                            dialog.setCancelable(true)
                            if (dialog.window != null) {
                                val window = dialog.window!!
                                // ColorDrawable(0) is fully transparent, so only the inflated
                                // layout's own background is visible.
                                window.setBackgroundDrawable(ColorDrawable(0))
                            }
                        } else if (showToast) {
                            Toast.makeText(requireActivity(), "StudyPoint Money applied!", Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }
    }

    fun cacheTxnsForLater() {
        val cached = subscriptionViewModel.defaultPreferences.getString("subscription_last_txns", "")
        var map = LinkedHashMap<String, Bundle>()
        Log.e(logTag, "getTxnDetailsAfterPmntt cahc$cached")
        if (!TextUtils.isEmpty(cached)) {
            val type = object : TypeToken<LinkedHashMap<String, Bundle>>() {}.type
            map = Gson().fromJson(cached, type)
            Log.e(logTag, "getTxnDetailsAfterPmntt cahc2$map")
            // keep at most ten cached transactions, dropping the oldest one
            if (map.size >= 10) {
                map.remove(map.keys.first())
            }
        }
        Log.e(logTag, "getTxnDetailsAfterPmntt map$map")
        // A transaction id must already be set. A null here throws before anything is written.
        val transactionId = subscriptionViewModel.transactionId!!
        // The whole analyticsBundle is stored under the transaction id, so prepareAnalyticsBundles
        // should have run first for the entry to carry values.
        map[transactionId] = analyticsBundle
        Log.e(logTag, "getTxnDetailsAfterPmntt map updated$map")
        subscriptionViewModel.defaultPreferences.edit()
            .putString("subscription_last_txns", Gson().toJson(map)).apply()
    }

    fun cancelFailureAlarms() {
        // The failure flag is cleared before the alarms are cancelled.
        subscriptionViewModel.defaultPreferences.edit().putBoolean("failed_status", false).apply()
        val notificationIntent = Intent(requireActivity(), MyNotificationPublisher::class.java)
        // cancel only matches an alarm whose PendingIntent has the same request code, target class
        // and intent action/data. Extras are not compared. The codes 1140 and -273 must stay equal
        // to the ones used when the alarms were scheduled.
        val notificationBroadcast = PendingIntent.getBroadcast(
            requireActivity(), 1140, notificationIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val failureIntent = Intent(requireActivity(), FailureStatusReceiver::class.java)
        val failureBroadcast = PendingIntent.getBroadcast(
            requireActivity(), -273, failureIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val alarmManager = requireActivity().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(notificationBroadcast)
        alarmManager.cancel(failureBroadcast)
    }

    /**
     * This does nothing until valueAddedResponse is set. paymentMode 4 takes the PhonePe path, 3
     * takes the GPay path, and any other mode does nothing.
     */
    override fun m(payuResponse: PayuResponse) {
        Log.e("pay_", "__gmakepaymentbyphonepay__ onValueAddedSer")
        if (valueAddedResponse != null) {
            val mode = paymentMode
            val appKey = AppConstants.KEY
            if (mode == 4) {
                Log.e("pay_", "startPaymentByPhonePe ")
                ProgressDialogHelper.hide()
                isStandAlonePhonePeAvailable = true
                val postData: PostData? = try {
                    com.payu.india.PostParams.b(null, "PPINTENT").paymentPostParams
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (postData != null && postData.code == 0) {
                    // no PayU config is available here, so a successful result ends in a NullPointerException
                    postData.result
                    throw NullPointerException()
                }
                val intent = Intent(requireActivity(), PaymentsActivity::class.java)
                intent.putExtra("payuConfig", null as Parcelable?)
                intent.putExtra("isStandAlonePhonePeAvailable", isStandAlonePhonePeAvailable)
                intent.putExtra("isPaymentByPhonePe", true)
                // The activity starts this, so result code 101 arrives in the activity's
                // onActivityResult rather than the fragment's.
                requireActivity().startActivityForResult(intent, 101)
            } else if (mode == 3) {
                ProgressDialogHelper.hide()
                isStandAlonePhonePeAvailable = true
                val postData: PostData? = try {
                    com.payu.india.PostParams.b(null, "TEZ").paymentPostParams
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (postData != null && postData.code == 0) {
                    // no PayU config is available here, so a successful result ends in a NullPointerException
                    postData.result
                    throw NullPointerException()
                }
                val intent = Intent(requireActivity(), PaymentsActivity::class.java)
                intent.putExtra("payuConfig", null as Parcelable?)
                intent.putExtra("isStandAloneGpayAvailable", false)
                intent.putExtra("isPaymentByGPay", true)
                requireActivity().startActivityForResult(intent, 101)
            }
        }
    }

    fun prepareAnalyticsBundles() {
        val paymentData = subscriptionViewModel.getPaymentData()
        var symbol: String? = null
        if (!TextUtils.isEmpty(paymentData?.currencySymbol)) {
            val paymentData1 = subscriptionViewModel.getPaymentData()
            if (paymentData1 != null) {
                symbol = paymentData1.currencySymbol
            }
        } else {
            symbol = "\u20b9"
        }
        Log.e("curencySymbol5500", symbol.toString())
        val title = binding.tvPlanTitle.text.toString()
        if (TextUtils.isEmpty(subscriptionViewModel.currency)) {
            // The INR default is written back into the view model, so it persists for later reads
            // and not just for this bundle.
            subscriptionViewModel.currency = "INR"
        }
        val amount = totalAmount
        // analyticsBundle and facebookBundle are reused across calls. Keys from an earlier call
        // stay unless overwritten, for example "coupon" once the code is cleared, or the variant
        // keys when planDuration changes to an unlisted value.
        val bundle = analyticsBundle
        // "value" and "price_" both carry totalAmount.
        bundle.putDouble("value", amount)
        val currency = subscriptionViewModel.currency!!
        bundle.putString("currency", currency.uppercase(Locale.getDefault()))
        bundle.putString("transaction_id", subscriptionViewModel.transactionId)
        if (!TextUtils.isEmpty(subscriptionViewModel.couponCode)) {
            bundle.putString("coupon", subscriptionViewModel.couponCode)
        }
        bundle.putString("item_name", title)
        val fbBundle = facebookBundle
        fbBundle.putString("fb_content", title)
        // Only durations 1, 2 and 3 set a variant. Any other value leaves item_variant and
        // fb_content_type untouched.
        when (subscriptionViewModel.planDuration) {
            1 -> {
                bundle.putString("item_variant", "Monthly")
                fbBundle.putString("fb_content_type", "Monthly")
            }
            2 -> {
                bundle.putString("item_variant", "Annual")
                fbBundle.putString("fb_content_type", "Annual")
            }
            3 -> {
                bundle.putString("item_variant", "Biennial")
                fbBundle.putString("fb_content_type", "Biennial")
            }
        }
        bundle.putDouble("price_", totalAmount)
        bundle.putString("CatName", subscriptionViewModel.categoryName)
        fbBundle.putString("CatName", subscriptionViewModel.categoryName)
    }

    fun sharePackage(shareType: Int) {
        val shareText: String
        if (subscriptionViewModel.getPaymentData() != null) {
            val builder = StringBuilder("\n     Check this  package for ").append(subscriptionViewModel.categoryName)
                .append(" - \"").append((binding.headerLayout.tvTitle as TextView).text)
                .append("\"\n     on StudyPoint  https://studypoint.example/Subscription?bundleId=")
            val paymentData = subscriptionViewModel.getPaymentData()
            // trimIndent removes the common leading indentation and the blank first and last
            // lines. The message therefore starts with "Check this".
            shareText = builder.append(paymentData?.bundleId).append("\n     ").toString().trimIndent()
        } else {
            // Without payment data, the share intent is still sent, but with empty text.
            shareText = ""
        }
        val intent = Intent()
        intent.action = "android.intent.action.SEND"
        intent.type = "text/plain"
        intent.putExtra("android.intent.extra.TEXT", shareText)
        val packageManager = requireActivity().packageManager
        // shareType 0 opens a chooser and 1 targets the single named package. Any other value
        // builds the intent and does nothing with it.
        if (shareType != 0) {
            if (shareType == 1) {
                intent.setPackage("com.whatsapp")
                // resolveActivity returns null when no installed app handles the intent. Checking
                // first avoids the ActivityNotFoundException that startActivity would throw.
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                } else {
                    Toast.makeText(requireActivity(), "WhatsApp application not installed.", Toast.LENGTH_LONG).show()
                }
            }
        } else if (intent.resolveActivity(packageManager) != null) {
            startActivity(Intent.createChooser(intent, "Share using"))
        } else {
            Toast.makeText(requireActivity(), R.string.something_went_wrong, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Both isEnabled and isClickable are turned off, so the view ignores taps as well as
     * state-driven clicks.
     */
    fun disableViewTemporarily(view: View) {
        view.isEnabled = false
        view.isClickable = false
        try {
            // turn the view back on after three seconds
            Handler(Looper.getMainLooper()).postDelayed({
                view.isEnabled = true
                view.isClickable = true
            }, 3000L)
        } catch (e: Exception) {
        }
    }
}
