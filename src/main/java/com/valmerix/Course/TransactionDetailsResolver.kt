/*
 * Handles the transaction-details response after a payment. It always dismisses the progress
 * dialog, and on success it clears the stored payment_transactionId. For a new successful
 * transaction it shows a success card, updates the cached user, schedules AppEventsInitTask for 5
 * seconds later, logs analytics, and opens phone verification unless the number is already known
 * to be verified or the OAuth helper's flow is usable. For an already-processed transaction it
 * logs the purchase only when the transaction succeeded. The final block stores failed-bundle
 * details and schedules a failure alarm, and it runs only when showFailure is true and
 * expectedStatus is not "true".
 */
package com.valmerix.Course

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.valmerix.R
import com.valmerix.activity.PhoneVerifyActivity
import com.valmerix.databinding.PaymentCardBinding
import com.valmerix.datamodels.TransactionDetailsResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.util.CommonUtil
import com.valmerix.util.PaymentUtil
import com.valmerix.sdkSingletonClasses.TruecallerOAuthHelper
import com.valmerix.customViews.ProgressDialogHelper
import java.util.ArrayList

class TransactionDetailsResolver(
    val activity: SubCourseActivity, val bundleName: String?,
    context: Activity, tag: String) : ResponseResolver<TransactionDetailsResponse>(context, false, true, "GetTransactionDetailsAfterPayment", tag) {
    val showFailure = false
    val expectedStatus = "true"

    override fun onError(error: APIError) {
        ProgressDialogHelper.dismiss()
    }

    override fun success(data: TransactionDetailsResponse?) {
        ProgressDialogHelper.dismiss()
        // The transaction id is cleared before the null check, so even a null response clears it.
        activity.viewModel.defaultPreferences.edit().putString("payment_transactionId", "").apply()
        try {
            if (!TextUtils.isEmpty(null)) {
                Math.round(0.0f)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The title and icon default to empty strings when the data or the field is missing or
        // empty.
        val bundleName0: String = (data?.getBundleTitle()?.takeIf { it.isNotEmpty() } ?: "")
        val BundleIcon = data?.getBundleImage()?.takeIf { it.isNotEmpty() } ?: ""
        if (data == null) return
        if (!data.isAlreadyProcessed()) {
            // A new transaction that did not succeed returns here without any UI, analytics or
            // preference change.
            if (!data.isTransactionSuccessful()) return
            activity.logPurchase()
            TextUtils.isEmpty(null)

            val phoneNumber = if (!TextUtils.isEmpty(null)) null else "5550101234"
            val promotionBinding = PaymentCardBinding.bind(activity.layoutInflater.inflate(R.layout.layout_payment_success, null, false))
            activity.binding.paymentSuccessContainer.addView(promotionBinding.rootView)

            val successMessage = activity.getString(R.string.success_statement, phoneNumber)
            val formattedMessage = CommonUtil.fromHtml(successMessage)
            promotionBinding.promotionLabel.text = formattedMessage
            activity.binding.paymentSuccessContainer.visibility = View.VISIBLE
            CommonUtil.showPaymentSuccessDetails(activity.paymentBundleId, true, true, bundleName0, promotionBinding, ArrayList<Any>(), activity.activity)
            Toast.makeText(activity.activity, "Transaction Successful", Toast.LENGTH_LONG).show()
            // If a user is cached, persistCurrentUser runs before the returned profile is saved.
            // Extra data is stripped from that profile before saveUser.
            data.getUserProfile()?.let {
                if (activity.userCacheManager!!.getCachedUser() != null) {
                    activity.userCacheManager!!.persistCurrentUser()
                }
                if (data.getUserProfile()?.getExtraData() != null) data.getUserProfile()?.setExtraData(null)
                activity.userCacheManager!!.saveUser(data.getUserProfile())
            }
            // 5 * 1000 gives a delay of 5000 ms on the main thread.
            android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(AppEventsInitTask(0), (5 * 1000).toLong())

            val bundle = Bundle().apply {
                putString("CatName", null)
            }
            activity.viewModel.firebaseAnalytics.logEvent("Success_Screen_Visit", bundle)

            val profileData = activity.userCacheManager!!.getCachedUser()
            val isNumberVerified = profileData?.isPhoneVerified() ?: false
            // Either the cached profile's flag or the number_already_verified preference is enough
            // to skip phone verification.
            if (isNumberVerified || activity.viewModel.defaultPreferences.getBoolean("number_already_verified", false)) {
                return
            }
            // When the helper's OAuth flow is usable, only the view event is logged, and
            // PhoneVerifyActivity is not opened.
            if (TruecallerOAuthHelper.getSdk(activity.activity)?.isOAuthFlowUsable == true) {
                activity.viewModel.firebaseAnalytics.logEvent("Phone_truecaller_view", null)
                return
            }
            val intent = Intent(activity.activity, PhoneVerifyActivity::class.java).apply {
                putExtra("isSuccess", true)
                putExtra("header", "Please share your contact details to receive the confirmation message")
                putExtra("BundleTitle", bundleName0)
                putExtra("BundleIcon", BundleIcon)
            }
            activity.startActivity(intent)
            return
        }

        if (data.isTransactionSuccessful()) {
            activity.logPurchase()
        }
        if (!showFailure || expectedStatus.equals("true", ignoreCase = true)) {
            return
        }

        activity.viewModel.defaultPreferences.edit().putBoolean("failed_status", true).apply()
        activity.viewModel.defaultPreferences.edit().putInt("failed_bundle_id", activity.paymentBundleId).apply()
        activity.viewModel.defaultPreferences.edit().putString("failed_bundle_image", BundleIcon).apply()
        // An empty title falls back to valmerix_infinity before being stored as the failed bundle
        // title.
        activity.itemName =
            if (bundleName0.isNotEmpty()) bundleName0 else activity.getString(R.string.valmerix_infinity)
        activity.viewModel.defaultPreferences.edit().putString("failed_bundle_title", activity.itemName).apply()
        val paymentUtil = PaymentUtil(activity.activity)
        // The alarm and the cancel report receive the raw title, which may be empty, while the
        // preferences store the fallback title.
        paymentUtil.scheduleFailureStatusAlarm(activity.paymentBundleId, bundleName0)
        paymentUtil.reportPaymentCancelled("Transaction Failed", bundleName)
    }
}
