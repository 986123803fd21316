/*
 * Runs the app's purchase payments through its own server and the PayU SDK. It posts PayPal or
 * PayU subscription requests, sends the order id and message of a cancelled payment, arms or
 * cancels a one-hour follow-up alarm for a failed purchase, and logs a screen-view event for each
 * subject. One instance carries the PayU state across callbacks: subscribeWithPayUBiz sets
 * paymentType and subject, and paymentParams, payuHashes and payuConfig must be present before the
 * listener methods run. The GPay callback class writes gpayAvailable and alertDialog back into the
 * same instance. The companion holds stateless helpers that turn a card number into a brand code
 * and a brand code into a drawable id.
 */
package com.valmerix.util

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.service.FailureStatusReceiver
import com.valmerix.service.MyNotificationPublisher
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.payu.india.Interfaces.PaymentRelatedDetailsListener
import com.payu.india.Model.MerchantWebService
import com.payu.india.Model.PayuConfig
import com.payu.india.Model.PayuHashes
import com.payu.india.Model.PayuResponse
import com.payu.india.PostParams.MerchantWebServicePostParams
import com.payu.paymentparamhelper.PaymentParams
import com.payu.paymentparamhelper.PaymentPostParams
import com.payu.paymentparamhelper.PostData
import com.payu.payuui.Activity.PaymentsActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

/**
 * Bridges the PayU flow. subscribeWithPayUBiz records the payment type,
 * onPaymentRelatedDetailsResponse stores the response and requests extra data, and onValueAddedServiceApiResponse then launches
 * PaymentsActivity for PhonePe or GPay.
 */
class PaymentUtil(@JvmField val activity: Activity) : PaymentRelatedDetailsListener,
    com.payu.india.Interfaces.ValueAddedServiceApiListener {
    /**
     * Supplies the session token sent as "token" in every request this class builds.
     */
    @JvmField
    val userCache: UserCacheManager =  UserCacheManager(activity)
    @JvmField
    val firebaseAnalytics: FirebaseAnalytics
    /**
     * Receives the single event that logPaymentScreenView sends on each call that has a subject.
     */
    @JvmField
    val facebookLogger: AppEventsLogger
    /**
     * Category name from the last subscribeWithPayUBiz call; logPaymentScreenView maps it to an
     * event name.
     */
    @JvmField
    var subject :String?=null
    /**
     * Null until onPaymentRelatedDetailsResponse stores a response; while it is null,
     * onValueAddedServiceApiResponse returns at once, so a value-added reply that arrives earlier
     * is dropped.
     */
    @JvmField
    var paymentResponse: PayuResponse?=null
    /**
     * Holds two payloads in turn: onPaymentRelatedDetailsResponse loads the value-added request
     * data into it, and onValueAddedServiceApiResponse then overwrites that data with the payment
     * post data before handing the config to PaymentsActivity.
     */
    @JvmField
    var payuConfig: PayuConfig?=null
    @JvmField
    var paymentParams: PaymentParams?=null
    /**
     * When non-null, its payment hash is copied into paymentParams before the post data is built,
     * and its value-added hash signs the request in onPaymentRelatedDetailsResponse.
     */
    @JvmField
    var payuHashes: PayuHashes? = null
    /**
     * Holds the error dialog built by the GPay callback class, so the dialog stays reachable from
     * this instance.
     */
    @JvmField
    var alertDialog: AlertDialog?=null
    /**
     * Stays -1 until subscribeWithPayUBiz sets it; only 4 (PhonePe) and 3 (GPay) lead to a payment
     * launch, and any other value makes onValueAddedServiceApiResponse do nothing after its null
     * check.
     */
    @JvmField
    var paymentType:Int=-1
    /**
     * This class only reads it, forwarding it unchanged as the "txnId" extra to PaymentsActivity.
     */
    @JvmField
    var txnId:String?=null
    /**
     * Sent as the "isStandAlonePhonePeAvailable" extra in the PhonePe branch, which sets it to
     * true right before.
     */
    @JvmField
    var standAlonePhonePeAvailable:Boolean= false
    /**
     * Set to true by the GPay callback's onPaymentInitialisationSuccess and sent as the
     * "isStandAloneGpayAvailable" extra, so it is false there unless that callback succeeded
     * first.
     */
    @JvmField
    var gpayAvailable:Boolean= false

    init {
        // Result is not used; the default preferences are only loaded here.
        PreferenceManager.getDefaultSharedPreferences(activity)
        firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        facebookLogger = AppEventsLogger.newLogger(activity)
    }

    /**
     * Logs one event per call, chosen by the lowercased subject; an empty or null subject logs
     * nothing, and an unlisted subject such as "Biology" logs the generic "PayScr_View".
     */
    fun logPaymentScreenView() {
        if (TextUtils.isEmpty(subject)) return
        // Matching is exact after lowercasing, so "Physics" gives "PayScr_JAM_Phy", while "
        // Physics" with a leading space falls to the generic event; the !! holds because
        // TextUtils.isEmpty above already returned on null.
        when (subject!!.lowercase(Locale.getDefault())) {
            "computer science engineering (cse)" -> facebookLogger.logEvent(
                "PayScr_GATE_CSE"
            )

            "electronics and communication engineering (ece)" -> facebookLogger.logEvent(
                "PayScr_GATE_Elec"
            )

            "commerce" -> facebookLogger.logEvent("PayScr_Commerce")
            "physics" -> facebookLogger.logEvent("PayScr_JAM_Phy")
            "mathematics" -> facebookLogger.logEvent("PayScr_JAM_Maths")
            "electrical engineering (ee)" -> facebookLogger.logEvent(
                "PayScr_GATE_EEE"
            )

            "cat" -> facebookLogger.logEvent("PayScr_CAT")
            "jee" -> facebookLogger.logEvent("PayScr_JEE")
            "clat" -> facebookLogger.logEvent("PayScr_CLAT")
            "gmat" -> facebookLogger.logEvent("PayScr_GMAT")
            "neet" -> facebookLogger.logEvent("PayScr_NEET")
            "upsc" -> facebookLogger.logEvent("PayScr_UPSC")
            "humanities" -> facebookLogger.logEvent("PayScr_Humanities")
            "civil engineering (ce)" -> facebookLogger.logEvent(
                "PayScr_GATE_Civil"
            )

            "chemistry" -> facebookLogger.logEvent("PayScr_JAM_Chem")
            "class 10" -> facebookLogger.logEvent("PayScr_C10")
            "mechanical engineering" -> facebookLogger.logEvent(
                "PayScr_GATE_Mech"
            )

            "class 1" -> facebookLogger.logEvent("PayScr_C1")
            "class 2" -> facebookLogger.logEvent("PayScr_C2")
            "class 3" -> facebookLogger.logEvent("PayScr_C3")
            "class 4" -> facebookLogger.logEvent("PayScr_C4")
            "class 5" -> facebookLogger.logEvent("PayScr_C5")
            "class 6" -> facebookLogger.logEvent("PayScr_C6")
            "class 7" -> facebookLogger.logEvent("PayScr_C7")
            "class 8" -> facebookLogger.logEvent("PayScr_C8")
            "class 9" -> facebookLogger.logEvent("PayScr_C9")
            else -> facebookLogger.logEvent("PayScr_View")
        }
    }

    /**
     * Undoes the failure follow-up: clears the "failed_status" flag and cancels the alarms behind
     * two broadcast PendingIntents.
     */
    fun cancelPendingNotifications() {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("failed_status", false).apply()
        val intent = Intent(
            activity,
            MyNotificationPublisher::class.java
        )
        // AlarmManager cancels only an alarm whose PendingIntent has the same request code and an
        // intent with the same target, action and data; extras do not count, so a bare intent is
        // enough.
        val pi = PendingIntent.getBroadcast(
            activity, 1140, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val intent1 = Intent(
            activity,
            FailureStatusReceiver::class.java
        )
        // Uses the same receiver and request code -273 as scheduleFailureStatusAlarm, so this
        // cancels the alarm that method sets even though the bundle extras are absent here.
        val failedNotify = PendingIntent.getBroadcast(
            activity, -273, intent1,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val am = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        am.cancel(pi)
        am.cancel(failedNotify)
    }

    /**
     * Posts a PayPal subscription request with the given currency and a fixed "US" country code;
     * the resolver gets this instance, the activity and params.toString().
     */
    fun subscribeWithPayPal(
        paramCourseId: String?, paramCatId: String?, paramCatName: String?,
        paramReferralCode: String?, paramPurchasedType: Int, currencyType: String?,
        paramGiftName: String?, paramGiftEmail: String?, paramGiftMobile: String?, bundleId: Int
    ) {
        // contentType and ContentId always go out as empty strings, and Int values such as a
        // bundleId of 12 are sent as "12".
        val params = commonParams("token" to userCache.getToken(), "apiKey" to "YOUR_API_KEY", "CourseId" to paramCourseId, "contentType" to "", "ContentId" to "", "CatId" to paramCatId, "CatName" to paramCatName, "PurchasedType" to paramPurchasedType, "ReferralCode" to paramReferralCode, "currencyType" to currencyType, "counteryCode" to "US", "GiftName" to paramGiftName, "GiftEmail" to paramGiftEmail, "GiftPhn" to paramGiftMobile, "bundleid" to bundleId)
        Log.e("dddd paramsPaypal00", "" + params.map.keys)
        // enqueue runs the request asynchronously, so this method returns before any reply, and
        // only PayPalResponseResolver handles the outcome.
        activity.let {
            RestClient.getApiService().paySubscriptionWithPayPal(params.map)
                .enqueue(PayPalResponseResolver(this, it, params.toString()))
        }
    }

    fun subscribeWithPayUBiz(
        paramPaymentThrough: Int, paramCourseId: String?, paramCatId: String?,
        paramCatName: String?, paramPurchasedType: Int, paramReferralCode: String?,
        paramBundleId: Int, expiryDateText: String?, paramPrice: Double?,
        paramGiftName: String?, paramGiftEmail: String?, paramGiftMobile: String?
    ) {
        // Set before the request goes out, because onValueAddedServiceApiResponse reads paymentType later to choose between
        // PhonePe (4) and GPay (3).
        subject = paramCatName
        this.paymentType=paramPaymentThrough
        // Runs after subject is set, so the logged event reflects this purchase's category.
        logPaymentScreenView()
        // The server receives the payment method as the name CommonUtil returns for the numeric
        // code.
        val payThrough = CommonUtil.getPaymentThroughName(paramPaymentThrough)
        val params = commonParams("token" to userCache.getToken(), "apiKey" to "YOUR_API_KEY", "CourseId" to paramCourseId, "contentType" to "", "ContentId" to "", "CatId" to paramCatId, "CatName" to paramCatName, "PurchasedType" to paramPurchasedType, "ReferralCode" to paramReferralCode, "PaymentThrough" to payThrough, "GiftName" to paramGiftName, "GiftEmail" to paramGiftEmail, "GiftPhn" to paramGiftMobile, "bundleid" to paramBundleId)
        activity.let {
            RestClient.getApiService().paySubscriptionWithPayUBiz(params.map)
                .enqueue(
                    PayuResponseResolver(
                        this, paramPaymentThrough,
                        paramPurchasedType, paramPrice,
                        expiryDateText,
                        it, params.toString()
                    )
                )
        }
    }

    /** The PhonePe/GPay pay options of the content sheets (PhonePeClickListener) go through PayU. */
    fun startPayment(
        paramPaymentThrough: Int, paramCourseId: String?, paramCatId: String?,
        paramCatName: String?, paramPurchasedType: Int, paramReferralCode: String?,
        paramBundleId: Int, expiryDateText: String?, paramPrice: Double?,
        paramGiftName: String?, paramGiftEmail: String?, paramGiftMobile: String?
    ) = subscribeWithPayUBiz(
        paramPaymentThrough, paramCourseId, paramCatId, paramCatName, paramPurchasedType,
        paramReferralCode, paramBundleId, expiryDateText, paramPrice, paramGiftName,
        paramGiftEmail, paramGiftMobile
    )

    // The failure path of the course screen calls the two steps above and below by these names.
    fun saveBundleInfo(paramBundleId: Int, paramBundleTitle: String?) {
        // Kept under the "failed_" keys the retry of the home screen reads.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
            .putInt("failed_bundle_id", paramBundleId)
            .putString("failed_bundle_title", paramBundleTitle ?: "")
            .apply()
        // A null title is stored as "" in preferences but passed on as null to the alarm's
        // "bundleTitle" extra.
        scheduleFailureStatusAlarm(paramBundleId, paramBundleTitle)
    }

    /**
     * The message comes before the order id, the same argument order as reportPaymentCancelled.
     */
    fun saveFailedTransaction(paramErrorMessage: String?, paramOrderId: String?) = reportPaymentCancelled(paramErrorMessage, paramOrderId)

    // The card number watcher reaches the card helpers through an instance.
    @JvmName("cardTypeOf")
    fun getCardType(cardNumber: String): String = PaymentUtil.getCardType(cardNumber)

    @JvmName("cardIconResIdOf")
    fun getCardIconResId(cardType: String?): Int = PaymentUtil.getCardIconResId(cardType)

    /**
     * Sends the order id and message, subscribing on the IO scheduler and delivering the reply on
     * the main thread to PaymentCancelObserver.
     */
    fun reportPaymentCancelled(paramErrorMessage: String?, paramOrderId: String?) {
        val params = commonParams("token" to userCache.getToken(), "apiKey" to "YOUR_API_KEY", "OrderId" to paramOrderId, "Message" to paramErrorMessage)
        RestClient.getApiService().paymentCancelledByUser(params.map).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(PaymentCancelObserver())
    }

    /**
     * Arms a one-shot exact alarm one hour ahead that wakes the device and broadcasts the bundle
     * id and title to FailureStatusReceiver.
     */
    fun scheduleFailureStatusAlarm(paramBundleId: Int, paramBundleTitle: String?) {
        val c = Calendar.getInstance()
        // 60 * 60 * 1000 = 3,600,000 ms; the product fits in an Int and is widened when added to
        // the Long current time.
        c.timeInMillis = System.currentTimeMillis() + 60 * 60 * 1000
        val intent1 = Intent(activity, FailureStatusReceiver::class.java)
        intent1.putExtra("bundleId", paramBundleId)
        intent1.putExtra("bundleTitle", paramBundleTitle)
        // With request code -273 and FLAG_UPDATE_CURRENT, a second call reuses the same
        // PendingIntent with its extras replaced, and setExact replaces an alarm set on a matching
        // PendingIntent, so only the latest bundle stays scheduled.
        val alarmIntent = PendingIntent.getBroadcast(
            activity,
            -273,
            intent1,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val am = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC_WAKEUP counts in wall-clock time, so a change of the device clock shifts when it
        // fires.
        am.setExact(AlarmManager.RTC_WAKEUP, c.timeInMillis, alarmIntent)
    }

    override fun onValueAddedServiceApiResponse(payuResponse: PayuResponse) {
        // Returning here also leaves any progress dialog showing, because the dismiss calls come
        // only inside the branches.
        if(paymentResponse==null){
            return
        }
        if(paymentType== 4){
            ProgressDialogHelper.dismiss()
            val postData: PostData? = null
            var postData1 = postData
            // If payuHashes is null, paymentParams keeps whatever hash it already had;
            // paymentParams itself must be non-null here, or the !! throws.
            if (payuHashes != null) {
                if (payuHashes != null) paymentParams!!.hash = payuHashes!!.getPaymentHash()
            }
            standAlonePhonePeAvailable=true
            // The post data is built with the bank code "PPINTENT"; an exception is only printed,
            // which leaves postData1 null, so the check below shows the generic message.
            try {
                postData1 = PaymentPostParams(
                    paymentParams,
                    "PPINTENT"
                ).getPaymentPostParams()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A non-zero code or an exception shows its error and does not start
            // PaymentsActivity.
            if (postData1 != null && postData1.getCode() == 0) {
                // Replaces the value-added request data stored earlier with the payment post data
                // that the launched activity receives.
                payuConfig!!.setData(postData1.getResult())
            } else {
                // Shows the library's result text when a PostData came back with a non-zero code,
                // or else the fixed retry message.
                Toast.makeText(activity, postData1?.getResult() ?: "Request failed, Please try again!", Toast.LENGTH_LONG).show()
                return
            }
            val intent = Intent(activity, PaymentsActivity::class.java)
            intent.putExtra("payuConfig", payuConfig)
            intent.putExtra(
                "isStandAlonePhonePeAvailable",
                standAlonePhonePeAvailable
            )
            intent.putExtra("isPaymentByPhonePe", true)
            intent.putExtra("txnId", txnId)
            // The outcome returns to the activity's onActivityResult under request code 101, not
            // to this class.
            activity.startActivityForResult(intent, 101)
        }else if(paymentType== 3){
            // Follows the same steps as the type 4 branch, but with bank code "TEZ", and the
            // launch extras carry gpayAvailable and the GPay flag instead.
            ProgressDialogHelper.dismiss()
            val postData: PostData? = null
            var postData1 = postData
            if (payuHashes != null) {
                if (payuHashes != null) paymentParams!!.hash =
                    payuHashes!!.getPaymentHash()
            }
            standAlonePhonePeAvailable=true
            try {
                postData1 = PaymentPostParams(
                    paymentParams,
                    "TEZ"
                )
                    .getPaymentPostParams()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (postData1 != null && postData1.getCode() == 0) {
                payuConfig!!.setData(postData1.getResult())
            } else {
                Toast.makeText(activity, postData1?.getResult() ?: "Request failed, Please try again!", Toast.LENGTH_LONG).show()
                return
            }
            val intent = Intent(
                activity,
                PaymentsActivity::class.java
            )
            intent.putExtra("payuConfig", payuConfig)
            // Passes false unless the GPay callback reported success before this point.
            intent.putExtra("isStandAloneGpayAvailable", gpayAvailable)
            intent.putExtra("isPaymentByGPay", true)
            intent.putExtra("txnId", txnId)
            activity.startActivityForResult(intent, 101)
        }
    }

    /**
     * Requires paymentParams, payuHashes and payuConfig to be set beforehand; any of them null
     * throws here. Storing the response is what lets onValueAddedServiceApiResponse proceed past its null check.
     */
    override fun onPaymentRelatedDetailsResponse(payuResponse: PayuResponse) {
        // Dismissed first, so the progress dialog closes whichever branch follows.
        ProgressDialogHelper.dismiss()
        paymentResponse = payuResponse
        Log.e("PUhello22","hello")
        // Builds a "vas_for_mobile_sdk" request signed with the value-added hash, with var2 to
        // var4 sent as "default".
        val merchantWebService = MerchantWebService()
        merchantWebService.setKey(paymentParams!!.key)
        merchantWebService.command = "vas_for_mobile_sdk"
        merchantWebService.setVar1(payuHashes!!.getVasForMobileSdkHash())
        merchantWebService.setVar2("default")
        merchantWebService.setVar3("default")
        merchantWebService.setVar4("default")
        val vasForMobileSdkPostData =
            MerchantWebServicePostParams(merchantWebService).getMerchantWebServicePostParams()
        // Only code 0 goes on; the task then runs with this object as its listener, and its reply
        // comes back through onValueAddedServiceApiResponse.
        if (vasForMobileSdkPostData.getCode() == 0) {
            Log.e("PUhello33","hello")
            payuConfig!!.setData(vasForMobileSdkPostData.getResult())
            com.payu.india.Tasks.ValueAddedServiceTask(this).execute(payuConfig)
        } else {
            Log.e("PUhello44","hello")
            // On a non-zero code the result text is shown and the flow stops, so no payment screen
            // opens.
            val result: String = vasForMobileSdkPostData.getResult()
            Toast.makeText(activity, result, Toast.LENGTH_LONG).show()
        }
    }



    companion object {
        /** [getCardIconResId] under the name the card entry screen calls it by. */
        @JvmStatic
        fun getCardIcon(cardType: String?): Int = getCardIconResId(cardType)

        @JvmStatic
        fun getCardIconResId(cardType: String?): Int {
            // Codes match exactly and by case, as getCardType returns them; "SMAE" and "MAES" map
            // to different drawables.
            when (cardType) {
                "LASER" -> return com.valmerix.R.drawable.laser
                "SMAE" -> return com.valmerix.R.drawable.maestro
                "JCB" -> return com.valmerix.R.drawable.jcb
                "MAES" -> return com.valmerix.R.drawable.mas_icon
                "MAST" -> return com.valmerix.R.drawable.mc_icon
                "AMEX" -> return com.valmerix.R.drawable.amex
                "VISA" -> return com.valmerix.R.drawable.logo_visa
                "RUPAY" -> return com.valmerix.R.drawable.rupay
                "DISCOVER" -> return com.valmerix.R.drawable.discover
                "DINR" -> return com.valmerix.R.drawable.diner
            }
            // Reached for null, "UNDEFINED" or any other code; Android never uses 0 as a resource
            // id, so callers can treat it as "no icon".
            return 0
        }

        /**
         * Branches are tried in order and the first match wins, so a number starting with 4 is
         * always VISA. For example, "5105105105105100" skips the Maestro patterns (51 is not 50 or
         * 56-58) and reaches MAST, "378282246310005" gives AMEX, "3530111333300000" gives JCB, and
         * an empty string matches nothing and gives "UNDEFINED".
         */
        @JvmStatic
        fun getCardType(cardNumber: String): String {
            // Only take(6) is tested for RuPay, and every alternative spans six characters, so
            // fewer than six digits never give RUPAY; the lookahead excludes 608000.
            return if (cardNumber.startsWith("4")) {
                "VISA"
            } else if (Pattern.matches(
                    "^508[5-9][0-9][0-9]|" +
                            "60698[5-9]|" +
                            "60699[0-9]|" +
                            "607[0-8][0-9][0-9]|" +
                            "6079[0-7][0-9]|" +
                            "60798[0-4]|" +
                            "(?!608000)608[0-4][0-9][0-9]|" +
                            "608500|" +
                            "6521[5-9][0-9]|" +
                            "652[2-9][0-9][0-9]|" +
                            "6530[0-9][0-9]|" +
                            "6531[0-4][0-9]",
                    cardNumber.take(6)
                )
            ) {
                "RUPAY"
            } else if (Pattern.matches("^((6304)|(6706)|(6771)|(6709))[\\d]+", cardNumber) ||
                Pattern.matches("6(?:011|5[0-9]{2})[0-9]{12}[\\d]+", cardNumber)
            ) {
                "LASER"
            } else if (Pattern.matches("(5[06-8]|6\\d)\\d{14}(\\d{2,3})?[\\d]+", cardNumber) ||
                Pattern.matches("(5[06-8]|6\\d)[\\d]+", cardNumber) || Pattern.matches(
                    "((504([435|645|774|775|809|993]))|(60([0206]|[3845]))|(622[018])\\d)[\\d]+",
                    cardNumber
                )
            ) {
                // Any number starting with 50, 56-58 or 60-69 and followed by at least one more
                // digit lands here unless an earlier branch claimed it.
                var isSMAESupported = false
                // SMAE when the first six digits are in the SDK's BIN set
                if (cardNumber.length >= 6) {
                    // With fewer than six digits the flag stays false, so the result is "MAES".
                    isSMAESupported = com.payu.india.Payu.PayuUtils.SBI_MAES_BIN.contains(cardNumber.substring(0, 6))
                }
                if (isSMAESupported) {
                    "SMAE"
                } else {
                    "MAES"
                }
            } else if (Pattern.matches("^5[1-5][\\d]+", cardNumber)
                || Pattern.matches(
                    "^(222[1-9][0-9]{2}|22[3-9][0-9]{3}|2[3-6][0-9]{4}|27[0-1][0-9]{3}|2720[0-9]{2})[\\d]*$",
                    cardNumber
                )
            ) {
                "MAST"
            } else if (Pattern.matches("^3[47][\\d]+", cardNumber)) {
                "AMEX"
            } else if (cardNumber.startsWith("36") ||
                    Pattern.matches("^30[0-5][\\d]+", cardNumber) ||
                    Pattern.matches("2(014|149)[\\d]+", cardNumber)
            ) {
                "DINR"
            } else if (Pattern.matches("^35(2[89]|[3-8][0-9])[\\d]+", cardNumber)) {
                "JCB"
            } else {
                "UNDEFINED"
            }
        }
    }


    /** Request parameters from (name, value) pairs; a null value is sent as "". */
    private fun commonParams(vararg pairs: Pair<String, Any?>): CommonParams {
        val builder = CommonParams.Builder()
        // putParam takes the value before the name, and an Int becomes decimal text, so a
        // PurchasedType of 2 is sent as "2".
        for ((name, value) in pairs) builder.putParam(value?.toString() ?: "", name)
        return builder.build()
    }
}
