/*
 * Handles the server reply fetched after a card payment and decides what the payment screen shows
 * next. The constructor hands fixed flags, a call name and the type to ResponseResolver, which
 * then calls success or onError. success first clears stored pending state for pending or failed
 * statuses, then branches on isSuccessful. When it is true, a gift confirmation dialog is built
 * from the response. When it is false and isPurchased is set, the purchase is recorded, the cached
 * user is updated, purchase broadcasts are sent and phone verification may start. Both branches
 * first close the progress indicators held by the activity and ProgressDialogHelper.
 */
package com.valmerix

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valmerix.Course.ClickDispatcher
import com.valmerix.Course.CourseActionClickListener2
import com.valmerix.Course.CourseClickListener
import com.valmerix.activity.PhoneVerifyActivity
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.GiftSuccessDialogBinding
import com.valmerix.datamodels.TransactionDetailsResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.util.CommonUtil
import com.valmerix.util.PaymentUtil
import com.truecaller.android.sdk.oAuth.TcSdk

class TransactionDetailsResolver: ResponseResolver<TransactionDetailsResponse> {

    val activity: com.valmerix.PaymentCardsActivity
    /**
     * Set to false by the constructor, which selects the gift dialog path in success rather than
     * the stored-failure path.
     */
    val useDialog: Boolean
    /**
     * Passed on to reportPaymentCancelled in the stored-failure path.
     */
    val gifterName: String?

    constructor(context: com.valmerix.PaymentCardsActivity, gifterName: String?, type: String?)
            : super(context, true, false, "GetTransactionDetailsAfterPayment", type){
        this.activity = context
            this.gifterName = gifterName
        this.useDialog = false
    }

    /**
     * Only dismisses progress; no message is shown to the user.
     */
    override fun onError(error: APIError) {
        activity.dismissProgress()
        ProgressDialogHelper.dismiss()
    }

    override fun success(response: TransactionDetailsResponse?) {
        // A null body returns before any progress indicator is dismissed.
        response ?: return
        var sharingText = ""
        // The statuses are compared case-insensitively, so "Pending" or "FAIL" also clear the
        // stored payment. The !! calls require prefs and transactionId to be set before this
        // callback runs.
        if (response.status.equals("pending", ignoreCase = true)
            || response.status.equals("fail", ignoreCase = true)
        ) {
            CommonUtil.clearPendingPayment(
                activity.prefs!!,
                activity.analyticsParams,
                activity.transactionId!!
            )
        }

        // A missing title or image becomes an empty string, and an empty title later selects the
        // generic wording.
        var bundleName = response.bundleTitle ?: ""
        var bundleImage = response.bundleImage ?: ""

        if (response.isSuccessful) {
            if (response.isPurchased) {
                activity.logPurchaseEvent()
            }

            activity.dismissProgress()
            // The shared dialog is closed only while the activity is alive, because dismissing a
            // dialog on a finishing or destroyed activity can throw.
            if (ProgressDialogHelper.isShowing() && !activity.isFinishing && !activity.isDestroyed)
                ProgressDialogHelper.dismiss()

            if (useDialog) {
                // Stores the failure flag, image and title for later use. The stored title falls
                // back to the valmerix_infinity string, while scheduleFailureStatusAlarm receives
                // the raw bundleName, which may be empty.
                activity.prefs!!.edit().putBoolean("failed_status", true).apply()
                activity.prefs!!.edit().putString("failed_bundle_image", bundleImage).apply()

                activity.bundleName = if (bundleName.isNotEmpty()) bundleName else activity.getString(R.string.valmerix_infinity)
                activity.prefs!!.edit().putString("failed_bundle_title", activity.bundleName).apply()

                PaymentUtil(activity).apply {
                    scheduleFailureStatusAlarm(this@TransactionDetailsResolver.activity.bundleId, bundleName)
                    reportPaymentCancelled("Transaction Failed", gifterName)
                }
            } else {

                // The dialog is cancelable, so back or an outside tap can close it as well as the
                // close icon.
                val dialog = Dialog(activity)
                val binding = GiftSuccessDialogBinding.inflate(activity.layoutInflater)
                dialog.setCancelable(true)
                dialog.setContentView(binding.root)

                // With a title, the text goes through fromHtml so the bold tags render; without
                // one, a plain fixed sentence is set.
                if (bundleName.isNotEmpty())
                    binding.tvSubscriptionGiftedTo.text = CommonUtil.fromHtml(
                        String.format(
                            activity.getString(R.string.gift_success) + "<b>“%s”</b> to %s!", bundleName,
                            response.giftedTo
                        )
                    )
                else
                    binding
                        .tvSubscriptionGiftedTo.text = String.format(
                        "You have successfully gifted LearnSphere Infinity subscription to %s!",
                        response.giftedTo
                    )
                binding
                    .tvGiftedToEmail.text = String.format(
                    activity.getString(R.string.email) + ": %s",
                    response.email
                )
                binding
                    .tvGiftedToPhone.text = String.format(
                    activity.getString(R.string.ph) + ": %s",
                    response.phone
                )
                (binding.tvUseCode as android.widget.TextView).text = String.format(
                    activity.getString(R.string.gifting_code) + ": %s ",
                    response.giftCode
                )

                // purchasedType 1, 2 and 3 select 1 Month, 1 Year and 2 Years wording when a title
                // exists. Any other value leaves sharingText empty, and that empty text is still
                // handed to the share buttons.
                when (activity.purchasedType) {
                    1 -> if (bundleName.isNotEmpty()) sharingText = String.format(
                        "I am gifting you %s for your better understanding of concepts. You can use this gift code: %s valid for 1 Month and be a part of LearnSphere Infinity.  %s",
                        bundleName, response.giftCode, response.appLink
                    )
                    else sharingText = String.format(
                        "I am gifting you LearnSphere Infinity for your better understanding of concepts. You can use this gift code: %s valid for 1 Month and be a part of LearnSphere Infinity.  %s",
                        response.giftCode, response.appLink
                    )

                    2 -> if (bundleName.isNotEmpty()) sharingText = String.format(
                        "I am gifting you %s for your better understanding of concepts. You can use this gift code: %s valid for 1 Year and be a part of LearnSphere Infinity.  %s",
                        bundleName, response.giftCode, response.appLink
                    )
                    else sharingText = String.format(
                        "I am gifting you LearnSphere Infinity for your better understanding of concepts. You can use this gift code: %s valid for 1 Month and be a part of LearnSphere Infinity.  %s",
                        response.giftCode, response.appLink
                    )

                    3 -> if (bundleName.isNotEmpty()) sharingText = String.format(
                        "I am gifting you %s for your better understanding of concepts. You can use this gift code: %s valid for 2 Years and be a part of LearnSphere Infinity.  %s",
                        bundleName, response.giftCode, response.appLink
                    )
                    else sharingText = String.format(
                        "I am gifting you LearnSphere Infinity for your better understanding of concepts. You can use this gift code: %s valid for 1 Month and be a part of LearnSphere Infinity.  %s",
                        response.giftCode, response.appLink
                    )
                }
                binding
                    .tvShareCode.let { it as android.widget.TextView }.text =
                    String.format(activity.getString(R.string.share_code) + " %s ", response.giftedTo)
                binding
                    .tvLoginWithEmail.text =
                    String.format(
                        activity.getString(R.string.tell1) + " %s " + activity.getString(R.string.login_email),
                        response.giftedTo
                    )
                val s = String.format(
                    activity.getString(R.string.open2) + " %s " +
                            activity.getString(R.string.go_subs), response.appLink
                )
                // SpannableString lets only part of the sentence act as a link handled by
                // SpanClickListener.
                val ss = SpannableString(s)
                // the clickable part runs from after the first ":" up to "or"
                ss.setSpan(
                    SpanClickListener(response, activity),
                    s.indexOf(":") + 1, s.indexOf("or"),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                (binding.tvVisitApp as android.widget.TextView).text = ss
                // LinkMovementMethod routes taps to the span, and the transparent highlight hides
                // the pressed colour.
                binding.tvVisitApp.movementMethod = LinkMovementMethod.getInstance()
                binding.tvVisitApp.highlightColor = Color.TRANSPARENT

                // The share and WhatsApp buttons get the same sharingText with different numeric
                // codes; Continue also receives the dialog so it can act on it.
                binding.ivShare.setOnClickListener(ClickDispatcher(3, sharingText, activity))
                binding.ivWhatsapp.setOnClickListener(CourseClickListener(2, sharingText, activity))
                binding.btnContinue.setOnClickListener(CourseActionClickListener2(2, dialog, activity))
                binding.ivClose.setOnClickListener(DialogDismissListener(dialog, 0))

                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()
            }
        } else {
            // The same guarded dismissal as in the successful branch, repeated here because this
            // path never passes through it.
            activity.dismissProgress()
            if (ProgressDialogHelper.isShowing() && !activity.isFinishing && !activity.isDestroyed)
                ProgressDialogHelper.dismiss()

            // Only a purchased response goes further; otherwise the screen is left with progress
            // closed and nothing else shown.
            if (response.isPurchased) {
                activity.logPurchaseEvent()
                activity.prefs!!.edit().putBoolean("failed_status", false).apply()

                Toast.makeText(activity, "Transaction Successful", Toast.LENGTH_LONG).show()

                TextUtils.isEmpty(activity.currencySymbol)
                // Shows the success layout and lets handlePaymentSuccess fill it. isIndianUser
                // falls back to false when no profile is cached and is passed for both of its
                // flags.
                activity.binding.paymentSuccess.rootView.visibility = View.VISIBLE
                CommonUtil.handlePaymentSuccess(
                    activity.bundleId,
                    activity.userProfile?.isIndianUser ?: false,
                    activity.userProfile?.isIndianUser ?: false,
                    bundleName,
                    activity.binding.paymentSuccess, arrayListOf<Any>(), activity
                )

                // With a profile in the response, the current cached user is persisted first and
                // the response profile is then saved with its phone cleared. Without one, the user
                // info is fetched again using the response's refresh flags.
                if (response.userProfile != null) {
                    if (activity.userCacheManager!!.getUserData() != null)
                        activity.userCacheManager!!.persistCurrentUser()
                    if (response.userProfile!!.phone != null)
                        response.userProfile!!.phone = null
                    activity.userCacheManager!!.saveUserData(response.userProfile!!)
                } else {
                    PaymentCardsActivity.fetchUserInfo(activity, response.isForceRefresh, response.isSilentFetch)
                }

                // After 5 * 1000 = 5000 ms, PaidAccessRefresh runs with the activity and response.
                // The no-argument Handler binds to the calling thread's looper.
                Handler().postDelayed(
                    PaidAccessRefresh(activity, response),
                    (5 * 1000).toLong()
                )

                // Local broadcasts, limited to this package, tell other screens about the
                // purchase; only the second carries bundleId.
                val intent = Intent("content_purchased").setPackage(activity.packageName)
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
                val intent2 = Intent("partner_course_purchased")
                    .setPackage(activity.packageName)
                intent2.putExtra("bundleId", activity.bundleId)
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent2)

				val deviceInfo = Bundle()
				deviceInfo.putString("catName", activity.catName)
				activity.analytics?.logEvent("Success_Screen_Visit", deviceInfo)
				// Reloads the profile just saved so the phone check sees current data; a null
				// profile skips verification.
				activity.userProfile = activity.userCacheManager!!.getUserData()
				if (activity.userProfile != null && !activity.userProfile!!.isPhoneVerified) {
					// The Truecaller OAuth flow is used when the SDK reports it usable. Otherwise
					// PhoneVerifyActivity opens with the bundle title and image.
					if (TcSdk.getInstance().isOAuthFlowUsable) {
						activity.analytics?.logEvent("Phone_truecaller_view", null)
						TcSdk.getInstance().getAuthorizationCode(activity)
					} else {

						val i = Intent(activity, PhoneVerifyActivity::class.java)
						i.putExtra("isSuccess", true)
						i.putExtra("header", "Please share your contact details to receive the confirmation message")
						i.putExtra("BundleTitle", bundleName)
						i.putExtra("BundleIcon", bundleImage)
						activity.startActivity(i)
					}
				}
            }
        }
    }
}
