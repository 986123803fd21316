/*
 * Retries a subscription purchase using values stored in shared preferences under "failed_" keys.
 * The "case" extra and the stored gateway codes pick one of three flows: the card/Razorpay flow in
 * launchPaymentGateway, the PayU flow in startPayUPayment, or a PhonePe order. Razorpay callbacks
 * store orderId and transactionId and then call completeRazorpayPayment, which posts them to the
 * server. Results that come back through onActivityResult either fetch transaction details
 * (onPaymentResultOk) or run handleTransactionFailure, which logs the outcome and finishes the
 * screen. prepareAnalyticsParams fills the two analytics bundles, which the failure and purchase
 * logging later send.
 */
package com.valmerix

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.preference.PreferenceManager

import com.valmerix.Course.ClickDispatcher
import com.valmerix.activity.PhoneVerifyActivity
import com.valmerix.callback.OrderCreatedCallback
import com.valmerix.callback.RazorPayCallback
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.ActivityPaymentCardsBinding
import com.valmerix.datamodels.PaymentData2
import com.valmerix.datamodels.UserProfile
import com.valmerix.payment.SubscriptionViewModel
import com.valmerix.remote.repository.MainRepository
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.sdkSingletonClasses.TruecallerOAuthHelper
import com.valmerix.util.CommonUtil
import com.valmerix.util.PayUtilUseCases
import com.valmerix.util.PaymentApiUtility
import com.valmerix.util.PaymentUtil
import com.valmerix.util.ProgressWheel
import com.valmerix.util.UserCacheManager
import com.facebook.appevents.AppEventsConstants
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import com.truecaller.android.sdk.oAuth.TcSdk

import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Currency
import java.util.Locale
import java.util.Objects

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the Razorpay result listener itself, so Razorpay's onPaymentSuccess and onPaymentError
 * land here as well as in the RazorPayCallback passed to launchPaymentGateway.
 */
class PaymentCardsActivity : Hilt_PaymentCardsActivity(), PaymentResultWithDataListener {
    /**
     * Assigned in onCreate before anything reads it. Every "failed_" value comes from here, and
     * the "failed_status" flag is written back here on failure.
     */
    var prefs: SharedPreferences? = null

    /**
     * Created in onCreate. Its getUserId value is sent as the "token" parameter in every request
     * this screen builds.
     */
    var userCacheManager: UserCacheManager? = null

    var userProfile: UserProfile? = null

    var analytics: FirebaseAnalytics? = null
    var appEventsLogger: com.facebook.appevents.AppEventsLogger? = null

    val payuWidget = com.payu.payuui.Widget.MonthYearPickerDialog()
    val resultListener = DatePickerListener(this)

    /**
     * Injected by Hilt during super.onCreate, which is why onCreate can dereference it with !!
     * when building the view model.
     */
    @JvmField
    @Inject
    var mainRepository: MainRepository? = null

    /**
     * Built by hand from mainRepository in onCreate. After a PayU result its paymentResponse is
     * reset to null.
     */
    lateinit var subscriptionViewModel: SubscriptionViewModel

    lateinit var bindingIt: ActivityPaymentCardsBinding

    /**
     * Some paths cast this to PaymentApiUtility. Case 2 and the fallback branch of
     * onActivityResult only work when the cast succeeds.
     */
    var payUtilUseCases: PayUtilUseCases? = null

    /**
     * Written by the RazorPayCallback methods and later passed to completeRazorpayPayment. It
     * stays null if no callback has supplied it yet.
     */
    var orderId: String? = null
    var opName: String? = null
    /**
     * Read from the "case" extra. 0 (also used when extras are missing) picks the default flow, 2,
     * 3 and 4 pick the others, and 2 also blocks the back button.
     */
    var caseSAVE = DEFAULT_CASE

    /**
     * Consulted only for the default case: true sends the user to PayU, false to the card gateway.
     */
    var isIndianIp = false
    var progressDialog: Dialog? = null

    // Request/result code that signals a completed payment
    val requestCode = 777
    /**
     * This field and the ones up to currencySymbol are restored from their "failed_" preference
     * keys. A missing string key gives "" and a missing int key gives the default shown in
     * onCreate.
     */
    var courseId: String? = null
    var catId: String? = null
    var catName: String? = null
    var purchasedType = -1
    var currencyType: String? = null
    var bundleEndDate: String? = null
    var actualAmount: String? = null
    /**
     * Set by the Razorpay callbacks, by onOrderCreated, or from the PayU result extras.
     * Completion, failure reporting and analytics all read it.
     */
    var transactionId: String? = null
    var referralCode: String? = null
    var finalAmount: String? = null
    var giftName: String? = null
    var giftEmail: String? = null
    var giftPhone: String? = null
    var currencySymbol: String? = null
    val analyticsParams = Bundle()
    val facebookParams = Bundle()
    var bundleId = 0
    var bundleName: String? = null
    /**
     * A stored value of 8 for either gateway field sends cases 2–4 through launchPaymentGateway
     * instead of PayU or PhonePe. -1 means the key was absent.
     */
    var failedPhonepeGateway: Int = -1
    var failedGpayGateway: Int = -1

    companion object {
        const val DEFAULT_CASE = 0

        @JvmStatic
        fun fetchUserInfo(context: PaymentCardsActivity, checkBundleId: Boolean, checkMode: Boolean) {
            if (CommonUtil.isNetworkAvailable(context)) {
                val builder = CommonParams.Builder()
                builder.putParam("apiKey", "YOUR_API_KEY")
                    .putParam(context.userCacheManager!!.getUserLongId(), "userid")
                    .putParam(context.userCacheManager!!.getUserId(), "token")
                val commonParams = CommonParams(builder)
                RestClient.getApiService().getUserInfo(commonParams.map).enqueue(UserInfoCallback(context, checkBundleId, checkMode, "$commonParams"))
            }
        }
    }

    /**
     * amount, email, phone and razorpay are filled only by onCardFormReady or onRazorpayReady.
     * Until then they are null.
     */
    var amount :String? = null
    var email : String? = null
    var phone : String? = null
    var razorpay: Razorpay? = null
    /**
     * Keeps at most two fraction digits and drops trailing zeros. For example, 499.5 formats as
     * "499.5", 500.0 as "500" and 33.333 as "33.33".
     */
    val decimalFormat = DecimalFormat("#.##")
    /**
     * This listener path only hides the content view. It does not report the failure to the
     * server, unlike the callback's onPaymentError.
     */
    override fun onPaymentError(p0: Int, s: String?, paymentData: PaymentData?) {
        bindingIt.contentView.visibility = View.GONE
    }

    /**
     * The dialog is touched only while the activity is alive, but completion runs either way,
     * using the orderId stored by an earlier callback.
     */
    override fun onPaymentSuccess(razorpayPaymentID: String?, paymentData: PaymentData?) {
        if (!isFinishing && !isDestroyed) {
            if (ProgressDialogHelper.isShowing()) {
                ProgressDialogHelper.dismiss()
            }
        }
        completeRazorpayPayment(razorpayPaymentID, orderId)
        bindingIt.contentView.visibility = View.GONE
    }


    /**
     * prefs, userCacheManager, payUtilUseCases and every "failed_" field must be loaded before the
     * dispatch at the end, because each launch path reads them synchronously.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingIt = ActivityPaymentCardsBinding.inflate(layoutInflater)
        val view = bindingIt.root
        setContentView(view)
        prefs = PreferenceManager.getDefaultSharedPreferences(this)
        userCacheManager = UserCacheManager(this)

        // subscriptionViewModel must exist before PayUtilUseCases, which takes it as a constructor
        // argument.
        subscriptionViewModel = SubscriptionViewModel(mainRepository!!)
        payUtilUseCases = PayUtilUseCases(this, subscriptionViewModel, this)

        appEventsLogger = com.facebook.appevents.AppEventsLogger.newLogger(this)
        analytics = FirebaseAnalytics.getInstance(this)
        opName = intent.extras?.getString("optionName")
        // Missing extras fall back to 0, so a bare launch runs the default flow.
        caseSAVE = intent.extras?.getInt("case", 0) ?: 0
        isIndianIp = intent.extras?.getBoolean("isIndianIP", false) ?: false
        failedPhonepeGateway = prefs!!.getInt("failed_default_payment_gateway_phonepe", -1)
        failedGpayGateway = prefs!!.getInt("failed_default_payment_gateway_gpay", -1)

        courseId = prefs!!.getString("failed_courseid", "")
        catId = prefs!!.getString("failed_catid", "")
        catName = prefs!!.getString("failed_cat_name", "")
        purchasedType = prefs!!.getInt("failed_purchased_type", -1)
        currencyType = prefs!!.getString("failed_currency_type", "")
        bundleEndDate = prefs!!.getString("failed_bundle_end_date", "")
        actualAmount = prefs!!.getString("failed_actual_amount", "")
        referralCode = prefs!!.getString("failed_invite_token", "")
        finalAmount = prefs!!.getString("failed_final_amount", "")
        giftName = prefs!!.getString("failed_gift_name", "")
        giftEmail = prefs!!.getString("failed_gift_email", "")
        giftPhone = prefs!!.getString("failed_gift_phone", "")
        bundleId = prefs?.getInt("failed_bundle_id", 0) ?: 0
        currencySymbol = prefs!!.getString("failed_currency_symbol", "")

        Log.e("btmshet bundleid","__"+bundleId)
        // Dispatch: case 0 picks PayU or card by IP. Cases 2 and 3 use the card gateway only when
        // the stored GPay code is 8. Case 4 checks the stored PhonePe code first.
        if (caseSAVE == DEFAULT_CASE) {
            if (isIndianIp) {
                startPayUPayment(0)
            }else{
                launchPaymentGateway(0)
            }
        } else if (caseSAVE == 2) {
            // If the helper is not a PaymentApiUtility, the screen stays open without starting any
            // payment. The fragment manager is handed over before the flow starts.
            val paymentUtil = payUtilUseCases as? PaymentApiUtility ?: return
            paymentUtil.fragmentManager = supportFragmentManager
            analytics!!.logEvent("Sub_FailPop_UPI", null)
            if(failedGpayGateway == 8) launchPaymentGateway(2)
            else startPayUPayment(2)
        }else if(caseSAVE == 3) {
            // Same routing rule as case 2, but without the fragment-manager hand-off or the
            // analytics event.
            if(failedGpayGateway == 8) launchPaymentGateway(3)
            else startPayUPayment(3)
        }
        else if(caseSAVE == 4) {
            if (failedPhonepeGateway == 8)
                launchPaymentGateway(4)
            else{
                val pm: PackageManager = packageManager
                // getPackageInfo throws NameNotFoundException when the PhonePe app is not
                // installed. The catch then falls back to the card gateway and returns, so no
                // PhonePe order is created.
                try {
                    pm.getPackageInfo("com.phonepe.app", PackageManager.GET_ACTIVITIES)
                }catch (e: PackageManager.NameNotFoundException) {
                    launchPaymentGateway(4)
                    return
                }

                // The PhonePe order carries token, phone number and finalAmount. getUserData()!!
                // requires a cached profile here, or this line throws.
                val params = CommonParams.Builder()
                params.putParam("apiKey", "YOUR_API_KEY")
                params.putParam(userCacheManager!!.getUserId(), "token")
                params.putParam(userCacheManager!!.getUserData()!!.getPhoneNumber(), "phonenumber")
                params.putParam(finalAmount, "amount")

                // PhonePeOrderListener receives the server's order response; everything after this
                // point happens there.
                payUtilUseCases!!.initiatePhonePePayment(CommonParams(params).map, PhonePeOrderListener(this))
            }
        }
    }

    /**
     * Shows the spinner, then asks the helper to create an order for the chosen case. The
     * anonymous RazorPayCallback receives the order and payment events and writes the shared ids
     * back into this activity.
     */
    fun launchPaymentGateway(currentCase: Int){
        // Maps the case number to the gateway name sent as "PaymentThrough".
        val preferredGateway = CommonUtil.getPaymentMethodName(currentCase)
        ProgressDialogHelper.show(this)
        payUtilUseCases?.initiatePayment(
            CommonParams(CommonParams.Builder()
                .putParam(userCacheManager!!.getUserId(), "token")
                .putParam("apiKey", "YOUR_API_KEY")
                .putParam(courseId, "CourseId")
                .putParam("", "contentType")
                .putParam("", "ContentId")
                .putParam(catId, "CatId")
                .putParam(catName, "CatName")
                .putParam(purchasedType, "PurchasedType")
                .putParam(referralCode, "ReferralCode")
                .putParam(currencyType, "currencyType")
                .putParam("IN", "counteryCode")
                .putParam(giftName, "GiftName")
                .putParam(giftEmail, "GiftEmail")
                .putParam(giftPhone, "GiftPhn")
                .putParam(bundleId, "bundleid")
                .putParam(preferredGateway, "PaymentThrough"))
                .map, currentCase, bindingIt.contentView, currencyType ?: "", object : RazorPayCallback{
                    // Called when the card form should be shown. It stores the Razorpay session
                    // values, reveals the form, dismisses the spinner and fills in the price
                    // summary.
                    override fun onCardFormReady(razorpay: Razorpay, amount: String, razorPayKey: String, email: String, phone: String, transactionId: String, orderId: String, paymentData: PaymentData2) {
                        this@PaymentCardsActivity.razorpay = razorpay
                        this@PaymentCardsActivity.amount = amount
                        this@PaymentCardsActivity.email = email
                        this@PaymentCardsActivity.phone = phone
                        this@PaymentCardsActivity.transactionId = transactionId
                        this@PaymentCardsActivity.orderId = orderId
                        bindingIt.primaryView.rootView.visibility = View.VISIBLE
                        ProgressDialogHelper.dismiss()
                        bindingIt.primaryView.amountLabel.text = String.format(
                            getString(R.string.membership) + " %s",
                            bundleEndDate
                        )
                        var str: String
                        val format = decimalFormat
                        // The discount text depends on purchasedType: 2 and 4 (and any other value
                        // except 1) show the saved amount plus its percentage, while 1 shows only
                        // the percentage.
                        when (purchasedType) {
                            // For example, currencySymbol "$", actualAmount "1000" and finalAmount
                            // "750" give d = 250 and d2 = 25, so the label reads "$250 (25%)".
                            2,4->{
                                try {
                                    str = String.format("%s%s", currencySymbol, format.format(actualAmount!!.toDouble()))
                                    val length = str.length
                                    SpannableStringBuilder(str).setSpan(StrikethroughSpan(), 0, length, 0)
                                    val d = actualAmount!!.toDouble() - finalAmount!!.toDouble()
                                    val d2 = d / actualAmount!!.toDouble() * 100
                                    bindingIt.primaryView.promotionLabel.text =
                                        String.format("%s%s", currencySymbol, format.format(d) + " ("
                                                + String.format("%s%%", format.format(d2)) + ")"
                                        )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            // An actual price of "0" hides both labels instead of computing a
                            // percentage with zero as the divisor.
                            1 -> if (actualAmount.equals("0", ignoreCase = true)) {
                                bindingIt.primaryView.promotionLabel.visibility = View.GONE
                                bindingIt.primaryView.titleLabel.visibility = View.GONE
                            } else {
                                str = String.format("%s%s", currencySymbol, format.format(actualAmount!!.toDouble()))
                                val length2 = str.length
                                SpannableStringBuilder(str).setSpan(StrikethroughSpan(), 0, length2, 0)
                                // For example, actual 1000 and final 900 give (100 / 1000) × 100 =
                                // 10, shown as "10%".
                                val d3 = (actualAmount!!.toDouble() - finalAmount!!.toDouble()) / actualAmount!!.toDouble() * 100
                                // When final equals actual there is no discount, so the labels are
                                // hidden rather than showing "0%".
                                if (d3 == 0.0) {
                                    bindingIt.primaryView.promotionLabel.visibility = View.GONE
                                    bindingIt.primaryView.titleLabel.visibility = View.GONE
                                } else {
                                    bindingIt.primaryView.promotionLabel.text =
                                        String.format("%s%%", format.format(d3))
                                }
                            }

                            else -> try {
                                str = String.format("%s%s", currencySymbol, format.format(actualAmount!!.toDouble()))
                                val length3 = str.length
                                SpannableStringBuilder(str).setSpan(StrikethroughSpan(), 0, length3, 0)
                                val d4 = actualAmount!!.toDouble() - finalAmount!!.toDouble()
                                val d5 = 100 * (d4 / actualAmount!!.toDouble())
                                bindingIt.primaryView.promotionLabel.text =
                                    String.format("%s%s", currencySymbol, format.format(d4) + " ("
                                                + String.format("%s%%", format.format(d5)) + ")"
                                    )
                            } catch (e2: Exception) {
                                e2.printStackTrace()
                            }
                        }
                        Log.e("amm", "___$finalAmount")
                        // An amount of "0" leaves the order total label untouched. A value that
                        // cannot be parsed falls into the catch, which prints the raw string after
                        // the symbol.
                        if (!finalAmount.equals("0", ignoreCase = true)) {
                            try {
                                bindingIt.primaryView.orderTotalLabel.text =
                                    String.format(
                                        "%s%s", currencySymbol,
                                        format.format(finalAmount!!.toDouble())
                                    )
                            } catch (e3: Exception) {
                                bindingIt.primaryView.orderTotalLabel.text =
                                    String.format("%s%s", currencySymbol, finalAmount)
                                e3.printStackTrace()
                            }
                        }
                        // All four inputs are cleared so a form shown again for a new order starts
                        // empty.
                        val cardNumber: TextInputEditText = bindingIt.primaryView.editTextCardNumber
                        bindingIt.primaryView.cardContainer.text!!.clear()
                        bindingIt.primaryView.nameLayout.text!!.clear()
                        cardNumber.text!!.clear()
                        bindingIt.primaryView.cvvLayout.text!!.clear()
                        bindingIt.primaryView.nameLayout.setOnKeyListener(null)
                        bindingIt.primaryView.nameLayout.onFocusChangeListener = FocusChangeListener(this@PaymentCardsActivity)
                        bindingIt.primaryView.nameLayout.setOnClickListener(ViewClickDispatcher(this@PaymentCardsActivity, 0))
                        val paymentUtil = PaymentUtil(this@PaymentCardsActivity)
                        (cardNumber.tag as? TextWatcher)?.let { cardNumber.removeTextChangedListener(it) }
                        cardNumber.addTextChangedListener(CardNumberWatcher(paymentUtil, this@PaymentCardsActivity, cardNumber).also { cardNumber.tag = it })

                        bindingIt.primaryView.cardLabel.text = "Pay Now"
                        // The pay button's handler is replaced on every call, so it always refers
                        // to the latest stored session values.
                        bindingIt.primaryView.cardLabel.setOnClickListener(CardPayNowListener(this@PaymentCardsActivity))
                    }

                    // Used when no card form is needed. Only the session and the two ids are kept
                    // for the later completion call.
                    override fun onRazorpayReady(razorpay: Razorpay, phone: String, email: String, transactionId: String, orderId: String) {
                        this@PaymentCardsActivity.razorpay = razorpay
                        this@PaymentCardsActivity.transactionId = transactionId
                        this@PaymentCardsActivity.orderId = orderId
                    }

                    // The content view is shown only when the helper says its web view is visible.
                    // The card form is hidden in both cases.
                    override fun onPaymentInitiated(transactionId: String, orderId: String, isWebViewVisible: Boolean) {
                        this@PaymentCardsActivity.transactionId = transactionId
                        this@PaymentCardsActivity.orderId = orderId
                        if (isWebViewVisible) {
                            bindingIt.contentView.visibility = View.VISIBLE
                        } else {
                            bindingIt.contentView.visibility = View.GONE
                        }
                        bindingIt.primaryView.rootView.visibility = View.GONE
                    }

                    // Acts only when a Razorpay session exists. If a transactionId is known, it
                    // reports the attempt with an empty payment id. Any exception thrown here is
                    // swallowed.
                    override fun onPaymentError(errorCode: Int, description: String) {
                        if (razorpay != null) {
                            try {
                                if (!isFinishing && !isDestroyed) {
                                    if (ProgressDialogHelper.isShowing()) {
                                        ProgressDialogHelper.dismiss()
                                    }
                                }
                                if (!TextUtils.isEmpty(transactionId)) {
                                    completeRazorpayPayment("", orderId)
                                }
                            } catch (ignore: Exception) {

                            }
                        }
                    }

                    // Same steps as the activity-level onPaymentSuccess, for payments reported
                    // through the callback.
                    override fun onPaymentSuccess(razorpayPaymentId: String) {
                        if (!isFinishing && !isDestroyed) {
                            if (ProgressDialogHelper.isShowing()) {
                                ProgressDialogHelper.dismiss()
                            }
                        }
                        completeRazorpayPayment(razorpayPaymentId, orderId)
                    }
            })
    }

    /**
     * Shows the shared spinner (only while alive) and this activity's own dialog, then posts
     * payment id, order id and transactionId with an empty signature. PaymentCompleteCallback
     * receives the request string.
     */
    fun completeRazorpayPayment(razorpayPaymentID: String?, orderId: String?) {
        if (!isFinishing && !isDestroyed) {
            ProgressDialogHelper.show(this)
        }
        showProgressDialog()
        val completePayment = CommonParams.Builder()
        completePayment.putParam("apiKey", "YOUR_API_KEY")
            .putParam(userCacheManager!!.getUserId(), "token")
            .putParam(razorpayPaymentID, "paymentId")
            .putParam(orderId, "orderId")
            .putParam("", "signature")
            .putParam(transactionId, "transactionId")

        val commonParams = CommonParams(completePayment)
        RestClient.getApiService().razorPayCompletePaymentApi(commonParams.map)
            .enqueue(PaymentCompleteCallback(this, "${commonParams}"))
    }

    /**
     * Posts the transaction id with ispaymentdoneatapp set to "true". TransactionDetailsResolver
     * receives the id and the request string to handle the reply.
     */
    fun fetchTransactionDetails(transactionId: String?) {
        showProgressDialog()
        ProgressDialogHelper.show(this)
        val builder = CommonParams.Builder()
        builder.putParam("apiKey", "YOUR_API_KEY")
            .putParam(userCacheManager!!.getUserId(), "token")
            .putParam(transactionId, "transactionId")
            .putParam("true", "ispaymentdoneatapp")
        val commonParams = CommonParams(builder)
        RestClient.getApiService().getTransactionDetailsAfterPayment(commonParams.map)
            .enqueue(
                TransactionDetailsResolver(this,
                    transactionId,
                    "$commonParams"
                )
            )
    }

    /**
     * Returns silently when the helper is missing. actualAmount must parse as a double, because
     * the empty default read from prefs throws before any request is sent.
     */
    fun startPayUPayment(currentCase: Int) {
        val utils = payUtilUseCases?: return
        val params = CommonParams.Builder()
        params.putParam(userCacheManager!!.getUserId(), "token")
        params.putParam("apiKey", "YOUR_API_KEY")
        params.putParam(finalAmount, "amount")
        params.putParam(bundleId, "bundleid")
        params.putParam(purchasedType, "PurchasedType")
        params.putParam(catId, "CatId")
        params.putParam(referralCode, "ReferralCode")
        utils.initiateSubscription(CommonParams(params).map, currentCase, purchasedType, actualAmount!!.toDouble(), actualAmount!!.toDouble(), bundleEndDate,
            object : OrderCreatedCallback{
                // The server's order id becomes transactionId, which later result handling,
                // failure reporting and analytics read. The same purchase fields are then sent
                // with opName as "PaymentThrough".
                override fun onOrderCreated(id: String) {
                    transactionId = id
                    val completePayment = CommonParams.Builder()
                    completePayment.putParam(userCacheManager!!.getUserId(), "token")
                    completePayment.putParam("apiKey", "YOUR_API_KEY")
                    completePayment.putParam(transactionId, "txnid")
                    completePayment.putParam(courseId, "CourseId")
                    completePayment.putParam("", "contentType")
                    completePayment.putParam("", "ContentId")
                    completePayment.putParam(catId, "CatId")
                    completePayment.putParam(catName, "CatName")
                    completePayment.putParam(purchasedType, "PurchasedType")
                    completePayment.putParam(referralCode, "ReferralCode")
                    completePayment.putParam(currencyType, "currencyType")
                    completePayment.putParam(giftName, "GiftName")
                    completePayment.putParam(giftEmail, "GiftEmail")
                    completePayment.putParam(giftPhone, "GiftPhn")
                    completePayment.putParam(bundleId, "bundleid")
                    completePayment.putParam(opName, "PaymentThrough")
                    val commonParams: CommonParams = CommonParams(completePayment)
                    Objects.toString(commonParams.map)
                    // The safe call skips the update when the helper has no view model.
                    payUtilUseCases!!.subscriptionViewModel?.updatePayuBizDetail(commonParams.map)
                }
            })
    }

    /**
     * Builds a new full-screen, non-cancellable dialog with a dimmed background each time it is
     * called. Only the most recent one is kept in progressDialog for dismissProgress.
     */
    fun showProgressDialog() {
        progressDialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)
        progressDialog!!.setContentView(R.layout.dialog_progress)
        (progressDialog!!.findViewById<View>(R.id.tvProgress) as TextView).setText(R.string.loading_)
        (progressDialog!!.findViewById<View>(R.id.progress) as TextView).text = ""
        (progressDialog!!.findViewById<View>(R.id.progress_wheel) as ProgressWheel).startSpinning()
        val window = progressDialog!!.window
        val dimAmount = window!!.attributes
        dimAmount.dimAmount = 0.6f
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        progressDialog!!.setCancelable(false)
        progressDialog!!.setCanceledOnTouchOutside(false)
        // Showing a dialog on a finishing activity is skipped.
        if (!isFinishing) {
            progressDialog!!.show()
        }
    }

    /**
     * Starts the server lookup of the finished transaction and clears pending payment
     * notifications through PaymentUtil.
     */
    fun onPaymentResultOk(transactionId: String?) {
        ProgressDialogHelper.show(this)
        fetchTransactionDetails(transactionId)
        PaymentUtil(this).cancelPendingNotifications()
    }

    /**
     * Runs the same steps for failed and cancelled payments. status is both the event name logged
     * to each analytics service and the text reported with the transaction.
     */
    fun handleTransactionFailure(status: String) {
        val userProfile1 = userCacheManager!!.getUserData()
        // Truecaller verification replaces the phone screen; the failure handling below runs either way
        run verification@{
            // Verification is offered only to users with a cached profile whose phone is not
            // verified.
            if (userProfile1 != null && !userProfile1.isPhoneVerified()) {
                val sdk = TruecallerOAuthHelper.getInstance(this)
                if (sdk.isOAuthFlowUsable) {
                    // When the Truecaller flow is usable and the number has not already been
                    // verified, it requests an authorization code and skips the phone screen. Its
                    // result comes back through request code 100.
                    if (!prefs!!.getBoolean("number_already_verified", false)) {
                        if (analytics != null) {
                            analytics!!.logEvent("Phone_truecaller_view", null)
                        }
                        sdk.getAuthorizationCode(this)
                        return@verification
                    }
                }
                val intent = Intent(this, PhoneVerifyActivity::class.java)
                intent.putExtra("isSuccess", false)
                intent.putExtra("header", "Please share your contact details so that we can get back to you")
                intent.putExtra("BundleTitle", bundleName ?: "")
                intent.putExtra("BundleIcon", "")
                startActivity(intent)
            }
        }
        // The flag and the alarm are set after verification so they happen whether or not a
        // verification screen was opened.
        prefs!!.edit().putBoolean("failed_status", true).apply()
        val paymentUtil = PaymentUtil(this)
        paymentUtil.scheduleFailureStatusAlarm(bundleId,bundleName)
        // Reports the cancellation with the current transactionId, which may still be null or
        // empty if no order was created.
        paymentUtil.reportPaymentCancelled(status, transactionId)
        if(appEventsLogger != null) {
            appEventsLogger!!.logEvent(status, facebookParams)
        }
        if(analytics != null) {
            analytics!!.logEvent(status, analyticsParams)
        }
        // Closes the screen after logging. Any verification screen opened above runs on its own.
        finish()
    }

    fun prepareAnalyticsParams() {
        if (!TextUtils.isEmpty(finalAmount)) {
            analyticsParams.putDouble(FirebaseAnalytics.Param.VALUE, finalAmount!!.toDouble())
        }
        if (!TextUtils.isEmpty(currencyType)) {
            analyticsParams.putString(
                FirebaseAnalytics.Param.CURRENCY,
                currencyType!!.uppercase(Locale.getDefault())
            )
        }
        analyticsParams.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId)

        if (!TextUtils.isEmpty(referralCode)) {
            analyticsParams.putString(FirebaseAnalytics.Param.COUPON, referralCode)
        }

        analyticsParams.putString(FirebaseAnalytics.Param.ITEM_NAME, bundleName)
        facebookParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT, bundleName)

        // Only 1, 2 and 3 get a variant label. Any other purchasedType leaves the variant unset.
        when (purchasedType) {
            1 -> {
                analyticsParams.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Monthly")
                facebookParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Monthly")
            }

            2 -> {
                analyticsParams.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Annual")
                facebookParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Annual")
            }

            3 -> {
                analyticsParams.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Biennial")
                facebookParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Biennial")
            }
        }

        // Repeats the amount under a custom key. Here a parse failure is caught and only printed.
        try {
            analyticsParams.putDouble("price_", finalAmount!!.toDouble())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        analyticsParams.putString("homeViewModel.enrolledCatName", catName)
        facebookParams.putString("homeViewModel.enrolledCatName", catName)
    }

    /**
     * Reads the bundles filled by prepareAnalyticsParams. finalAmount and currencyType must be
     * non-null, and the uppercased currency must be a valid ISO 4217 code or Currency.getInstance
     * throws IllegalArgumentException.
     */
    fun logPurchaseEvent() {
        appEventsLogger!!.logPurchase(
            BigDecimal.valueOf(finalAmount!!.toDouble()),
            Currency.getInstance(currencyType!!.uppercase(Locale.getDefault())),
            facebookParams
        )
        if (analytics != null) {
            analytics!!.logEvent(FirebaseAnalytics.Event.PURCHASE, analyticsParams)
        }
    }


    /**
     * Sorts results by code: 777 as either request or result code means payment done, 101 is the
     * PayU result, 3554 shows update toasts, 100 goes to the Truecaller SDK, and anything else
     * goes to PaymentApiUtility.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Proceeds only when the result carries extras. It returns in every case, so the later
        // branches never see a 777 result.
        if(requestCode == this.requestCode || resultCode == this.requestCode){
            if (data != null && data.extras != null) {
                onPaymentResultOk(transactionId)
                prepareAnalyticsParams()
            }
            return
        }
        if(requestCode == 101 || requestCode == 100 || requestCode == 3554) {
            if (requestCode == 101) {
                // Take the transaction id from the extras, else from the PayU response
                run txnLookup@{
                    // The lookup runs only when no transactionId is known yet, so an id from an
                    // earlier order is never overwritten.
                    if (data != null && data.extras != null && TextUtils.isEmpty(
                            transactionId
                        )
                    ) {
                        // The "txnId" extra wins when non-empty. Otherwise the JSON in
                        // "payu_response" is consulted.
                        if (data.extras!!.getString("txnId", "") != null) {
                            val x = data.extras!!.getString("txnId", "")
                            if (x.isNotEmpty()) {
                                transactionId = data.extras!!.getString("txnId", "")
                                return@txnLookup
                            }
                        }
                        try {
                            if (data.extras!!.getString("payu_response") != null) {
                                val j: Any = JSONObject.NULL
                                val json =
                                    JSONObject(data.extras!!.getString("payu_response") as String)
                                // getJSONObject and getString throw JSONException when a key is
                                // missing. The catch then leaves transactionId unchanged, even if
                                // a txnId exists elsewhere in the JSON.
                                val result = json.getJSONObject("result")
                                if(!TextUtils.isEmpty(json.getString("txnId"))) transactionId = json.getString("txnId")
                                else if(!TextUtils.isEmpty(result.getString("txnId"))) transactionId = result.getString("txnId")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
                // The params are prepared before branching, so the failure path logs them too.
                prepareAnalyticsParams()
                // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED. 3 is treated as a failure,
                // and any other code does nothing.
                when (resultCode) {
                    -1 -> {
                        onPaymentResultOk(transactionId)
                    }

                    3 -> {
                        handleTransactionFailure("Transaction Failed")
                    }

                    0 -> {
                        handleTransactionFailure("Transaction Cancelled")
                    }
                }
                // postValue(null) clears the PayU response so observers do not act on it again.
                subscriptionViewModel.paymentResponse.postValue(null)
            } else if (requestCode == 3554) {
                when (resultCode) {
                    -1 -> {
                        Toast.makeText(this, "Downloading update...", Toast.LENGTH_SHORT).show()
                    }

                    0 -> {
                        Toast.makeText(this, "App Update Cancelled", Toast.LENGTH_SHORT).show()
                    }

                    1 -> {
                        Toast.makeText(this, "App Update Failed", Toast.LENGTH_SHORT).show()
                    }
                }
            } else if (requestCode == 100) {
                // Hands the Truecaller consent result, started from handleTransactionFailure, to
                // the SDK.
                TcSdk.getInstance().onActivityResultObtained(this, requestCode, resultCode, data)
            }
        }else{
            (payUtilUseCases as? PaymentApiUtility)?.handleActivityResult(requestCode, resultCode, data)
        }

    }

    /**
     * In case 2 the back button is ignored. Other cases close normally.
     */
    override fun onBackPressed() {
        if (caseSAVE != 2) {
            super.onBackPressed()
        }
    }

    /**
     * Dismisses only the dialog from the last showProgressDialog call, and does nothing while
     * finishing or when none was shown.
     */
    fun dismissProgress() {
        progressDialog?.let {
            if (!this.isFinishing) it.dismiss()
        }
    }

    // The card watchers and the expiry picker reach the screen's views through this name.
    val binding: ActivityPaymentCardsBinding get() = bindingIt
}
