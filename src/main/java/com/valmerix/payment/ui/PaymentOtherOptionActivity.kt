package com.valmerix.payment.ui

import com.valmerix.util.ListViewUtil
import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.widget.ArrayAdapter
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import com.valmerix.Course.ClickHandler
import com.valmerix.R
import com.valmerix.ViewClickDispatcher
import com.valmerix.activity.ClickDispatchListener
import com.valmerix.activity.SwitchClickListener
import com.valmerix.activity.UiTaskRunnable
import com.valmerix.activity.WebViewActivity
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.PaymentOptionsActivityBinding
import com.valmerix.datamodels.ConversionResponse
import com.valmerix.datamodels.SubscriptionPaymentData
import com.valmerix.fragment.UpiDialogFragment
import com.valmerix.payment.SubscriptionViewModel
import com.valmerix.payment.adapters.PaymentOptionAdapter
import com.valmerix.remote.repository.MainRepository
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.sdkSingletonClasses.TruecallerOAuthHelper
import com.valmerix.util.CommonUtil
import com.valmerix.util.PayUtilUseCases
import com.valmerix.util.UserCacheManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.payu.gpay.GPay
import com.payu.india.Interfaces.PaymentRelatedDetailsListener
import com.payu.india.Model.MerchantWebService
import com.payu.india.Model.PaymentDetails
import com.payu.india.Model.PayuConfig
import com.payu.india.Model.PayuHashes
import com.payu.india.Model.PayuResponse
import com.payu.paymentparamhelper.PaymentParams
import com.payu.paymentparamhelper.PostData
import com.payu.payuui.Activity.PayUBaseActivity
import com.payu.payuui.Activity.PaymentsActivity
import com.razorpay.PaymentResultListener
import com.razorpay.Razorpay
import com.truecaller.android.sdk.oAuth.TcSdk
import java.math.BigDecimal
import java.math.BigInteger
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import org.json.JSONObject

/**
 * Implements the PayU payment-details and value-added-service listeners and the Razorpay result
 * listener, so the SDK tasks and checkout started below call back into this same activity; the
 * Hilt_ base class performs field injection.
 */
class PaymentOtherOptionActivity : Hilt_PaymentOtherOptionActivity(), PaymentRelatedDetailsListener,
    com.payu.india.Interfaces.ValueAddedServiceApiListener, PaymentResultListener {
    /**
     * Read from the isIndianIP extra with a default of true; when false, onCreate marks the user
     * international without looking at the ISD code.
     */
    var isIndianIp: Boolean = true
    /**
     * Derived once in onCreate: true when isIndianIp is false, or when the saved user's ISD code
     * is non-empty and is neither 91 nor +91. It selects US or IN as the country sent to Razorpay
     * and PayPal and turns on the international layout and currency conversion.
     */
    var isInternational: Boolean = false
    var isPaypalSupport: Boolean = false
    /**
     * Passed as launch extras to the PayU PaymentsActivity; onValueAddedServiceApiResponse sets
     * standAlonePhonePeAvailable to true in both its GPay and PhonePe branches before launching.
     */
    var standAloneGpayAvailable: Boolean = false
    var standAlonePhonePeAvailable: Boolean = false
    var isRazorPaySupport: Boolean = false

    /**
     * Inflated in onCreate; it is lateinit, so touching it before that (for example from a
     * callback arriving early) throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PaymentOptionsActivityBinding

    /**
     * Exposed to listener classes as currencyDialog.
     */
    var bottomSheetDialog: com.google.android.material.bottomsheet.BottomSheetDialog? = null
    var conversionItems: ArrayList<ConversionResponse.ConversionItem>? = null
    /**
     * When set, updateTotalUi takes the currency code, payable amount and symbol from this item,
     * overwriting subscriptionViewModel.currencyType, finalAmount and currencySymbol.
     */
    var selectedConversionItem: ConversionResponse.ConversionItem? = null
    /**
     * onActivityResult and onRequestPermissionsResult forward to it only while it is non-null;
     * validateRazorpayFields dereferences it with !!, so it must be set before any Razorpay
     * payload is submitted.
     */
    var razorpay: Razorpay? = null
    var walletAdapter: ArrayAdapter<*>? = null
    var bankAdapter: ArrayAdapter<*>? = null
    var otherAdapter: ArrayAdapter<*>? = null
    /**
     * Backs the main option list built from paymentMethods; paymentOptionAdapter2 backs the short
     * list built from netBankingMethods.
     */
    var paymentOptionAdapter: PaymentOptionAdapter? = null
    var paymentOptionAdapter2: PaymentOptionAdapter? = null
    /**
     * Wraps paymentDetailsList itself, so adding to that list and calling notifyDataSetChanged
     * refreshes the bank list view.
     */
    var paymentDetailsAdapter: PaymentDetailsAdapter? = null
    /**
     * Built by hand in onCreate from the injected repository, not through a ViewModelProvider, so
     * nothing here keeps it across a configuration change.
     */
    lateinit var subscriptionViewModel: SubscriptionViewModel
    /**
     * Filled by Hilt during super.onCreate; onCreate reads it only after that call.
     */
    @Inject
    lateinit var mainRepository: MainRepository
    /**
     * Stored by onPaymentRelatedDetailsResponse; onValueAddedServiceApiResponse does nothing while
     * this field is still null.
     */
    var payuResponse: PayuResponse? = null
    /**
     * Recreated for each paymentResponse; its data field is overwritten with the post body of
     * whichever PayU request runs next, so it only ever holds the latest request.
     */
    var payuConfig: PayuConfig? = null
    var paymentParams: PaymentParams? = null
    /**
     * Set only in the option 3, 4 and 5 branches of the paymentResponse observer; every
     * GetPaymentRelatedDetailsTask starts only once it is set, which
     * onPaymentRelatedDetailsResponse relies on when it dereferences it with !!.
     */
    var payuHashes: PayuHashes? = null
    var payUtilUseCases: PayUtilUseCases? = null
    var userCacheManager: UserCacheManager? = null
    lateinit var defaultPreferences: SharedPreferences
    /**
     * Month/year picker wired to payuWidgetCallback in onCreate and exposed as datePickerDialog.
     */
    var payuWidget: com.payu.payuui.Widget.MonthYearPickerDialog? = null
    /**
     * Created with the activity itself, so the callback can reach its fields.
     */
    val payuWidgetCallback = PayuWidgetCallback(this)
    /**
     * List price before discounts, first from the actualAmount extra and later replaced by
     * conversionResponse.showingAmount in updateTotalUi.
     */
    var showingAmount: Double = 0.0
    /**
     * Amount actually charged: Razorpay gets it in subunits, PhonePe as a truncated Int, PayU's
     * transaction request as is; updateTotalUi, startPayPalPayment and startPayment(amount,
     * planId) may overwrite it.
     */
    var finalAmount: Double = 0.0
    /**
     * Comes from an Int extra, so it never has a fractional part.
     */
    var savedAmount: Double = 0.0
    /**
     * 0 means not yet computed; purchase type 1 in updateTotalUi fills this and discountPercent on
     * its first run only.
     */
    var discountAmount: Double = 0.0
    var discountPercent: Double = 0.0
    /**
     * Registered in onCreate, because the Activity Result API only accepts registration before the
     * activity reaches STARTED.
     */
    var paymentLauncher: ActivityResultLauncher<Intent>? = null
    var facebookLogger: com.facebook.appevents.AppEventsLogger? = null
    var firebaseAnalytics: FirebaseAnalytics? = null
    var truecallerSdk: TcSdk? = null
    var alertDialog: AlertDialog? = null
    var webView: WebView? = null
    /**
     * Labels of the six rows of the main options list, in display order.
     */
    val paymentMethods = arrayOf(
        "Google Pay",
        "PhonePe",
        "UPI",
        "Debit/Credit Card",
        "Paytm",
        "Wallets & More"
    )

    /**
     * Labels of the three rows of the second options list shown beside the bank list.
     */
    val netBankingMethods = arrayOf(
        "Google Pay",
        "PhonePe",
        "NetBanking",
    )

    /**
     * -1 means nothing chosen. The paymentResponse observer branches on it: 3 runs the GPay check,
     * 4 the PhonePe path, 5 only fetches bank details, 2 opens the UPI dialog and other values
     * open PayUBaseActivity; CommonUtil.paymentModeName also turns it into the label sent to the
     * backend.
     */
    var paymentOption: Int = -1
    /**
     * Read only by onValueAddedServiceApiResponse: 1 picks the PhonePe intent and 0 the GPay
     * intent; onBackPressed resets it to -1.
     */
    var payuFlow: Int = -1
    var subscriptionValidDate: String? = null

    /**
     * Target currency for convertAmount; onCreate starts it equal to the uppercased currencyType
     * extra.
     */
    var currencyCode: String = ""
    var currencySymbol: String? = null
    var conversionResponse: ConversionResponse? = null

    /**
     * Gift recipient details from the intent; each goes into result extras only when non-empty and
     * is sent as is to the Razorpay, PayPal and backend update requests.
     */
    var giftName: String? = null
    var giftEmail: String? = null
    var giftPhone: String? = ""

    /**
     * Parcelable read from the defaultPaymentGateway extra; null when the extra is missing.
     */
    var defaultPaymentGateway: SubscriptionPaymentData.DefaultPaymentGateway? = null
    /**
     * Filled once from the first payment-details reply; later replies leave it unchanged.
     */
    val paymentDetailsList = ArrayList<PaymentDetails>()

    var planName: String = ""
    /**
     * Order id passed to the Razorpay completion request from both onPaymentSuccess and
     * onPaymentError.
     */
    var orderId: String = ""
    /**
     * Chosen option's display name; when non-empty it is added to result intents as
     * paymentOptionInString. Several aliases below read and write this same field.
     */
    var paymentOptionName : String = ""
    var additionalDiscount = ""
    var razorPayKey : String = ""

    val bankNameList = ArrayList<String>()
    val walletList = ArrayList<String>()
    val bankList = ArrayList<String>()
    val walletNameList = ArrayList<String>()
    val otherList = ArrayList<String>()
    var selectedBankCode: String = ""
    var selectedWalletCode: String = ""

    /**
     * Stores the option before the request because the paymentResponse observer branches on
     * paymentOption when the PayU transaction reply arrives.
     */
    fun fetchSubscriptionPlans(option: Int) {
        paymentOption = option

        val builderCommon = CommonParams.Builder()
        builderCommon.putParam(userCacheManager!!.token, "token")
        builderCommon.putParam("YOUR_API_KEY", "apiKey")
        builderCommon.putParam(finalAmount, "amount")
        builderCommon.putParam(subscriptionViewModel.bundleId, "bundleid")
        builderCommon.putParam(subscriptionViewModel.purchasedType, "PurchasedType")
        builderCommon.putParam(subscriptionViewModel.catId, "CatId")
        builderCommon.putParam(subscriptionViewModel.referralCode, "ReferralCode")
        val commonParams = CommonParams(builderCommon)
        // The reply comes back asynchronously through subscriptionViewModel.paymentResponse,
        // observed in onCreate.
        subscriptionViewModel.getPayuBizTxnId(commonParams.map)
    }

    /**
     * Sets option 4 and logs the event even when the login check fails; only a logged-in user gets
     * the progress dialog and the PhonePe request, whose reply goes to PhonePeMessageListener.
     */
    fun makePhonePePayment() {
        paymentOption = 4
        firebaseAnalytics!!.logEvent("PayScr_PhonePe", null)

        userCacheManager!!.userData
        if (CommonUtil.isUserLoggedIn(defaultPreferences, userCacheManager, this)) {
            ProgressDialogHelper.show(this)
            val builderCommon = CommonParams.Builder()
            builderCommon.putParam(userCacheManager!!.token, "token")
            builderCommon.putParam("YOUR_API_KEY", "apiKey")
            builderCommon.putParam(userCacheManager!!.userData!!.phoneNumber, "phonenumber")
            // toInt truncates toward zero, so 499.99 is sent as 499.
            builderCommon.putParam(finalAmount.toInt(), "amount")
            val commonParams = CommonParams(builderCommon)
            payUtilUseCases!!.requestPhonePe(commonParams.map, PhonePeMessageListener(this))
        }
    }

    /**
     * The parameter shadows the field, hence this.paymentOption both for storing it and for the
     * PaymentThrough label.
     */
    fun payWithRazorPayApi(paymentOption: Int) {
        this.paymentOption = paymentOption
        val title = CommonUtil.paymentModeName(this.paymentOption)

        val builderCommon = CommonParams.Builder()
        builderCommon.putParam(userCacheManager!!.token, "token")
        builderCommon.putParam("YOUR_API_KEY", "apiKey")
        builderCommon.putParam(subscriptionViewModel.courseId, "CourseId")
        builderCommon.putParam("", "contentType")
        builderCommon.putParam("", "ContentId")
        builderCommon.putParam(subscriptionViewModel.catId, "CatId")
        builderCommon.putParam(subscriptionViewModel.catName, "CatName")
        builderCommon.putParam(subscriptionViewModel.purchasedType, "PurchasedType")
        builderCommon.putParam(subscriptionViewModel.referralCode, "ReferralCode")
        builderCommon.putParam(subscriptionViewModel.currencyType, "currencyType")
        // Only two country values are sent: US for every international user and IN for the rest,
        // whatever the actual ISD code.
        builderCommon.putParam(if (isInternational) "US" else "IN", "counteryCode")
        builderCommon.putParam(giftName, "GiftName")
        builderCommon.putParam(giftEmail, "GiftEmail")
        builderCommon.putParam(giftPhone, "GiftPhn")
        builderCommon.putParam(subscriptionViewModel.bundleId, "bundleid")
        builderCommon.putParam(title, "PaymentThrough")
        val commonParams = CommonParams(builderCommon)
        // RazorpayPaymentHandler gets the option and the request's string form along with the
        // reply.
        RestClient.getApiService().paySubscriptionWithRazorPay(commonParams.map).enqueue(
            RazorpayPaymentHandler(this, this.paymentOption, commonParams.toString())
        )
    }

    /**
     * Sends the same fields as the Razorpay request apart from PaymentThrough; startPayPalPayment
     * and finishPayment lead here.
     */
    fun paySubscriptionWithPayPal() {
        val builderCommon = CommonParams.Builder()
        builderCommon.putParam(userCacheManager!!.token, "token")
        builderCommon.putParam("YOUR_API_KEY", "apiKey")
        builderCommon.putParam(subscriptionViewModel.courseId, "CourseId")
        builderCommon.putParam("", "contentType")
        builderCommon.putParam("", "ContentId")
        builderCommon.putParam(subscriptionViewModel.catId, "CatId")
        builderCommon.putParam(subscriptionViewModel.catName, "CatName")
        builderCommon.putParam(subscriptionViewModel.purchasedType, "PurchasedType")
        builderCommon.putParam(subscriptionViewModel.referralCode, "ReferralCode")
        builderCommon.putParam(subscriptionViewModel.currencyType, "currencyType")
        builderCommon.putParam(if (isInternational) "US" else "IN", "counteryCode")
        builderCommon.putParam(giftName, "GiftName")
        builderCommon.putParam(giftEmail, "GiftEmail")
        builderCommon.putParam(giftPhone, "GiftPhn")
        builderCommon.putParam(subscriptionViewModel.bundleId, "bundleid")
        val commonParams = CommonParams(builderCommon)
        // The reply goes to PayPalResponseResolver, which is given a PaymentUtil wrapping this
        // activity plus the request's string form.
        RestClient.getApiService().paySubscriptionWithPayPal(commonParams.map)
            .enqueue(com.valmerix.util.PayPalResponseResolver(com.valmerix.util.PaymentUtil(this), this, commonParams.toString()))
    }

    /**
     * Asks the server to convert prices from the view model's currency to currencyCode; the
     * parameter shadows finalAmount, while showingAmount and additionalDiscount come from the
     * fields. ItemClickListener handles the reply; onCreate calls this for international users and
     * refreshAmount for listeners.
     */
    fun convertAmount(finalAmount: Double) {
        val builderCommon = CommonParams.Builder()
        builderCommon.putParam(userCacheManager!!.token, "token")
        builderCommon.putParam("YOUR_API_KEY", "apiKey")
        builderCommon.putParam(subscriptionViewModel.currencyType, "oldcurrencyType")
        builderCommon.putParam(currencyCode, "newcurrencyType")
        // Amounts go as Double.toString, so 499.0 is sent as 499.0, not 499.
        builderCommon.putParam(
            finalAmount.toString(), "finalAmount"
        )
        builderCommon.putParam(
            showingAmount.toString(), "showingAmount"
        )
        builderCommon.putParam(additionalDiscount, "additionalDiscount")
        val commonParams = CommonParams(builderCommon)
        RestClient.getApiService().getConvertionAmount(commonParams.map)
            .enqueue(ItemClickListener(this, commonParams.toString()))
    }

    /**
     * Logs add-to-cart with price as the summed value; the currency is always sent as INR even
     * when another currency is on screen. onCreate derives bundleName from bundleId.
     */
    fun logFbAddToCart(bundleName : String, price : Double) {
        val bundle = Bundle()
        bundle.putString("fb_content", "Valmerix Infinity")
        bundle.putString("fb_content_id", "")
        bundle.putString("fb_content_type", bundleName)
        bundle.putString("fb_currency", "INR")
        facebookLogger!!.logEvent("fb_mobile_add_to_cart", price, bundle)
    }

    /**
     * Logs a checkout start for one item with payment info marked unavailable; reached through
     * logPlanEvent.
     */
    fun logFbCheckout(bundleName : String, price : Double) {
        val bundle = Bundle()
        bundle.putString("fb_content", "ValmeRix Infinity")
        bundle.putString("fb_content_id", "")
        bundle.putString("fb_content_type", bundleName)
        bundle.putInt("fb_num_items", 1)
        bundle.putString("fb_payment_info_available", "0")
        bundle.putString("fb_currency", "INR")
        facebookLogger!!.logEvent(
            "fb_mobile_initiated_checkout",
            price,
            bundle
        )
    }

    /**
     * Redraws the international total panel. It first shows one of two layouts, INR when inr
     * equals inr in any case or when inr is empty and usd equals inr, otherwise the foreign one,
     * and hides the currency picker in every case. It then may overwrite currencyType, finalAmount
     * and currencySymbol from selectedConversionItem and showingAmount and additionalDiscount from
     * conversionResponse, so those fields change as a side effect before the amounts are drawn.
     */
    fun updateTotalUi(inr: String?, usd: String?) {
        if (!TextUtils.isEmpty(inr) && inr.equals("inr", ignoreCase = true)) {
            binding.internationalLayout.inrCurrencyLayout.visibility = View.VISIBLE
            binding.internationalLayout.currencyPickerLayout.visibility = View.GONE
            binding.internationalLayout.foreignCurrencyLayout.visibility = View.GONE
        } else if (TextUtils.isEmpty(inr) && !TextUtils.isEmpty(usd) && usd.equals(
                "inr",
                ignoreCase = true
            )
        ) {
            binding.internationalLayout.inrCurrencyLayout.visibility = View.VISIBLE
            binding.internationalLayout.currencyPickerLayout.visibility = View.GONE
            binding.internationalLayout.foreignCurrencyLayout.visibility = View.GONE
        } else {
            binding.internationalLayout.foreignCurrencyLayout.visibility = View.VISIBLE
            binding.internationalLayout.inrCurrencyLayout.visibility = View.GONE
            binding.internationalLayout.currencyPickerLayout.visibility = View.GONE
        }

        if (selectedConversionItem != null) {
            subscriptionViewModel.currencyType = selectedConversionItem!!.currencybigN
            finalAmount = selectedConversionItem!!.currencyamount.toDouble()
            currencySymbol = selectedConversionItem!!.currencySymbol
        }

        val textSize: Int = resources.getDimensionPixelSize(R.dimen.font_custom)
        val title =
            "<b>Total &nbsp;&nbsp; </b> <font color='#C0C1C3'><u>" + subscriptionViewModel.currencyType + "</u></font>"

        val string = CommonUtil.fromHtml(title)
        val customFont = SpannableString(string)
        // After fromHtml the text starts with the word Total, so a span over characters 0 to 5
        // enlarges just that word and leaves the currency code after it at normal size.
        customFont.setSpan(
            AbsoluteSizeSpan(textSize), 0, 5, 0
        )
        binding.internationalLayout.tvTotalCurrency.text = customFont
        // The server's list price and extra discount replace the values from the intent whenever a
        // conversion reply has been stored.
        if (conversionResponse != null) {
            showingAmount = conversionResponse!!.showingAmount.toDouble()
            additionalDiscount = conversionResponse!!.additionalDiscount
        }

        // Assigned in the 2/4/7/8/9 and else branches; the purchase type 1 branch declares its own
        // integer version.
        val discountPercentage: Double
        when (subscriptionViewModel.purchasedType) {
            // Strikes through the list price and shows (showing − final) / showing × 100 through
            // decimalFormat: 1000 and 750 give 25, shown as 25%, and 1000 and 666.67 give 33.333,
            // shown as 33.33%. The additional discount is only displayed here, not subtracted.
            2, 4, 7, 8, 9 -> {

                val amountString =
                    String.format("%s%s", currencySymbol, decimalFormat.format(showingAmount))
                val sb = SpannableStringBuilder(amountString)
                val strikethroughSpan = StrikethroughSpan()
                sb.setSpan(
                    strikethroughSpan,
                    0,
                    amountString.length,
                    0
                )
                binding.internationalLayout.tvActualAmount.text = sb

                discountPercentage = (showingAmount - finalAmount) / showingAmount * 100

                if(!TextUtils.isEmpty(additionalDiscount)) {
                    binding.internationalLayout.tvAdditionalDiscountLabel.visibility = View.VISIBLE
                    binding.internationalLayout.tvAdditionalDiscount.visibility = View.VISIBLE
                    binding.internationalLayout.tvAdditionalDiscount.text =
                        String.format("%s%s", currencySymbol, additionalDiscount)
                } else {
                    binding.internationalLayout.tvAdditionalDiscountLabel.visibility = View.GONE
                    binding.internationalLayout.tvAdditionalDiscount.visibility = View.GONE
                }
                binding.internationalLayout.tvDiscountPercent.text =
                    String.format("%s%%", decimalFormat.format(discountPercentage))
            }
            // A zero list price means there is nothing to strike through: the final amount is
            // shown plain, the percent and extra discount are hidden, and the division below is
            // never reached.
            1 -> if (showingAmount == 0.0) {
                binding.internationalLayout.tvAdditionalDiscountLabel.visibility = View.GONE
                binding.internationalLayout.tvAdditionalDiscount.visibility = View.GONE
                binding.internationalLayout.tvActualAmount.text =
                    String.format(
                        "%s%s",
                        currencySymbol,
                        decimalFormat.format(finalAmount)
                    )
                binding.internationalLayout.tvDiscountPercent.text = "0%"
                binding.internationalLayout.tvDiscountPercent.visibility = View.GONE
            } else {
                val amountString = String.format(
                    "%s%s", currencySymbol,
                    decimalFormat.format(showingAmount)
                )
                val amountCut: Int = amountString.length
                val sb = SpannableStringBuilder(amountString)
                val strikethroughSpan = StrikethroughSpan()
                sb.setSpan(
                    strikethroughSpan,
                    0,
                    amountCut,
                    0
                )
                binding.internationalLayout.tvActualAmount.text = sb
                binding.internationalLayout.tvAdditionalDiscountLabel.visibility = View.GONE
                binding.internationalLayout.tvAdditionalDiscount.visibility = View.GONE
                // totalDiscount is the amount paid after both discounts, e.g. final 700 plus
                // additional 100 gives 800; when that reaches or passes the list price it falls
                // back to the final amount alone.
                var totalDiscount = finalAmount
                var additionDis = 0.0
                if (!TextUtils.isEmpty(additionalDiscount)) {
                    additionDis = additionalDiscount.toDouble()
                    totalDiscount = additionalDiscount.toDouble() + finalAmount
                }
                if (showingAmount <= totalDiscount) {
                    totalDiscount = finalAmount
                }
                // Computed only while discountAmount is still 0, so later conversions keep the
                // first values; list price 1000 and total 800 give 200 and 20.
                if (discountAmount == 0.0) {
                    discountAmount = showingAmount - totalDiscount
                    discountPercent = (discountAmount / showingAmount) * 100
                }
                // Whole-number percent counting the additional discount: (1000 − (700 + 100)) /
                // 1000 × 100 = 20, shown as 20%; toInt drops fractions, so 19.9 shows as 19.
                val discountPercentage =
                    (((showingAmount - (finalAmount + additionDis)) / showingAmount) * 100).toInt()
                // Visibility follows the stored discountPercent from the first run, not the
                // discountPercentage just computed.
                if (discountPercent == 0.0) {
                    binding.internationalLayout.tvDiscountPercent.visibility = View.GONE
                } else {
                    binding.internationalLayout.tvDiscountPercent.text = String.format(
                        "%s%%",
                        discountPercentage
                    )
                }
            }
            else -> {
                val amountString =
                    String.format("%s%s", currencySymbol, decimalFormat.format(showingAmount))
                val sb = SpannableStringBuilder(amountString)
                val strikethroughSpan = StrikethroughSpan()
                sb.setSpan(
                    strikethroughSpan,
                    0,
                    amountString.length,
                    0
                )
                binding.internationalLayout.tvActualAmount.text = sb

                discountPercentage = (showingAmount - finalAmount) / showingAmount * 100

                if(!TextUtils.isEmpty(additionalDiscount)) {
                    binding.internationalLayout.tvAdditionalDiscountLabel.visibility = View.VISIBLE
                    binding.internationalLayout.tvAdditionalDiscount.visibility = View.VISIBLE
                    binding.internationalLayout.tvAdditionalDiscount.text =
                        String.format("%s%s", currencySymbol, additionalDiscount)
                } else {
                    binding.internationalLayout.tvAdditionalDiscountLabel.visibility = View.GONE
                    binding.internationalLayout.tvAdditionalDiscount.visibility = View.GONE
                }

                binding.internationalLayout.tvDiscountPercent.text =
                    String.format("%s%%", decimalFormat.format(discountPercentage))
            }
        }
        // Drawn in every branch, e.g. symbol $ with 12.50 shows $12.5.
        binding.internationalLayout.tvFinalAmount.text =
            String.format("%s%s", currencySymbol, decimalFormat.format(finalAmount))
    }

    /**
     * Disables the view at once and posts UiTaskRunnable(view, 4) to run 3000 ms later on the
     * calling thread's looper; Handler() needs a looper, so this belongs on the main thread,
     * otherwise the exception is swallowed and nothing is posted.
     */
    fun disableButtonClick(view : View) {
        view.isEnabled = false
        view.isClickable = false
        try {
            val handler = Handler()
            handler.postDelayed(UiTaskRunnable(view,4), 3000)
        } catch (e: Exception) {
        }
    }

    /**
     * At most two decimals, trailing zeros dropped and the default locale's separator: 12.5 gives
     * 12.5, 33.3333 gives 33.33, 200.0 gives 200.
     */
    val decimalFormat = DecimalFormat("#.##")
    /**
     * Same pattern, used only for the plain total line written in onCreate.
     */
    val totalDecimalFormat = DecimalFormat("#.##")
    /**
     * Symbol plus formatted payable amount, e.g. ₹499, built once in onCreate.
     */
    var totalText: String = ""
    /**
     * Relays the Paytm SDK result to the server: each of the 14 keys is read from the bundle and
     * sent under the same name, an absent key as an empty string. PayTmSubscriptionCallback
     * handles the reply.
     */
    fun subscriptionResponseFromPayTm(bundle: Bundle) {
        val builderCommon = CommonParams.Builder()
        builderCommon.putParam(userCacheManager!!.token, "token")
        builderCommon.putParam("YOUR_API_KEY", "apiKey")
        builderCommon.putParam(bundle.get("BANKNAME") ?: "", "BANKNAME")
        builderCommon.putParam(bundle.get("BANKTXNID") ?: "", "BANKTXNID")
        builderCommon.putParam(bundle.get("CHECKSUMHASH") ?: "", "CHECKSUMHASH")
        builderCommon.putParam(bundle.get("CURRENCY") ?: "", "CURRENCY")
        builderCommon.putParam(bundle.get("GATEWAYNAME") ?: "", "GATEWAYNAME")
        builderCommon.putParam(bundle.get("MID") ?: "", "MID")
        builderCommon.putParam(bundle.get("ORDERID") ?: "", "ORDERID")
        builderCommon.putParam(bundle.get("PAYMENTMODE") ?: "", "PAYMENTMODE")
        builderCommon.putParam(bundle.get("RESPCODE") ?: "", "RESPCODE")
        builderCommon.putParam(bundle.get("RESPMSG") ?: "", "RESPMSG")
        builderCommon.putParam(bundle.get("STATUS") ?: "", "STATUS")
        builderCommon.putParam(bundle.get("TXNAMOUNT") ?: "", "TXNAMOUNT")
        builderCommon.putParam(bundle.get("TXNDATE") ?: "", "TXNDATE")
        builderCommon.putParam(bundle.get("TXNID") ?: "", "TXNID")
        val commonParams = CommonParams(builderCommon)
        RestClient.getApiService().subscriptionResponseFromPayTmSDK(commonParams.map)
            .enqueue(PayTmSubscriptionCallback(this, commonParams.toString()))
    }

    /**
     * Shows the progress dialog and reports the Razorpay outcome with the view model's transaction
     * id and an empty signature; failures pass an empty paymentId. isSuccess travels unchanged to
     * RazorPayCompleteResolver with the reply.
     */
    fun completeRazorPayPayment(paymentId: String, orderId: String, isSuccess: Boolean) {
        ProgressDialogHelper.show(this)
        val builderCommon = CommonParams.Builder()
        builderCommon.putParam(userCacheManager!!.token, "token")
        builderCommon.putParam("YOUR_API_KEY", "apiKey")
        builderCommon.putParam(paymentId, "paymentId")
        builderCommon.putParam(orderId, "orderId")
        builderCommon.putParam("", "signature")
        builderCommon.putParam(subscriptionViewModel.transactionId, "transactionId")
        val commonParams = CommonParams(builderCommon)
        RestClient.getApiService().razorPayCompletePaymentApi(commonParams.map).enqueue(
            RazorPayCompleteResolver(
                this, isSuccess, commonParams.toString()
            )
        )
    }

    /**
     * The payload goes to Razorpay's field validation with a GpayIntentHandler built from option
     * 5, the payload and this activity; a null razorpay throws here.
     */
    fun validateRazorpayFields(payload: JSONObject) {
        razorpay!!.validateFields(payload, com.payu.gpay.intent.GpayIntentHandler(5, payload, this))
    }

    /**
     * Razorpay failure: hides the loading layout, dismisses the progress dialog only while the
     * activity is alive, reports the failure, then returns result code 3 with txnId_Edu and the
     * option name and finishes without waiting for the completion reply. Any exception inside is
     * swallowed and the screen then stays open.
     */
    override fun onPaymentError(errorCode: Int, errorDesc: String) {
        binding.loadingLayout.visibility = View.GONE
        try {
            if(!isFinishing && !isDestroyed) {
                if(ProgressDialogHelper.isShowing()) {
                    ProgressDialogHelper.dismiss()
                }
            }
            completeRazorPayPayment("", orderId, false)
            errorCode.toString()
            binding.loadingLayout.visibility = View.GONE
            val intent = Intent()
            if (!TextUtils.isEmpty(paymentOptionName)) {
                intent.putExtra("paymentOptionInString", paymentOptionName)
            }
            intent.putExtra("txnId_Edu", subscriptionViewModel.transactionId)
            setResult(3, intent)
            finish()
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * Does not finish the activity itself; it clears the progress UI and hands the payment id to
     * completeRazorPayPayment.
     */
    override fun onPaymentSuccess(razorpayPaymentID: String) {
        if(!isFinishing && !isDestroyed) {
            if(ProgressDialogHelper.isShowing()) {
                ProgressDialogHelper.dismiss()
            }
        }
        binding.paymentProgressLayout.visibility = View.GONE
        completeRazorPayPayment(razorpayPaymentID, orderId, true)
    }

    // Opens the GPay or PhonePe intent flow once the value added service details are returned
    override fun onValueAddedServiceApiResponse(payuResponse: PayuResponse) {
        // Ignores its argument and checks the payuResponse field stored by the details reply.
        // payuFlow 1 or paymentOption 4 takes the PhonePe intent (PPINTENT); otherwise payuFlow 0
        // or paymentOption 3 takes GPay (TEZ); anything else returns. E.g. flow −1 with option 3
        // gives GPay, flow 0 with option 4 gives PhonePe, flow −1 with option 5 does nothing.
        if (this.payuResponse != null) {
            val flow = payuFlow
            var postData: PostData? = null
            if (flow != 1) {
                if (paymentOption != 4) {
                    if (flow != 0 && paymentOption != 3) {
                        return
                    }
                    ProgressDialogHelper.dismiss()
                    // Puts the stored payment hash back on the params before they are turned into
                    // a post body.
                    if (payuHashes != null) {
                        paymentParams!!.hash = payuHashes!!.paymentHash
                    }
                    standAlonePhonePeAvailable = true
                    try {
                        // If building the post body throws, postData stays null and the toast
                        // below shows the generic message.
                        postData = com.payu.india.PostParams.PaymentPostParams(paymentParams, "TEZ").paymentPostParams
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // code 0 marks a usable post body; any other code shows the SDK's result text
                    // and stops.
                    if (postData != null && postData.code == 0) {
                        payuConfig!!.data = postData.result
                    } else {
                        Toast.makeText(this, postData?.result ?: "Request failed, Please try again!", Toast.LENGTH_LONG).show()
                        return
                    }
                    val intent = Intent(this, PaymentsActivity::class.java)
                    intent.putExtra("payuConfig", payuConfig)
                    intent.putExtra("isStandAloneGpayAvailable", standAloneGpayAvailable)
                    intent.putExtra("isPaymentByGPay", true)
                    // Request code 101 sends the PayU outcome to onActivityResult, which closes
                    // this screen.
                    startActivityForResult(intent, 101)
                    return
                }
            }
            ProgressDialogHelper.dismiss()
            if (payuHashes != null) {
                paymentParams!!.hash = payuHashes!!.paymentHash
            }
            standAlonePhonePeAvailable = true
            try {
                postData = com.payu.india.PostParams.PaymentPostParams(paymentParams, "PPINTENT").paymentPostParams
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (postData != null && postData.code == 0) {
                payuConfig!!.data = postData.result
            } else {
                Toast.makeText(this, postData?.result ?: "Request failed, Please try again!", Toast.LENGTH_LONG).show()
                return
            }
            val intent = Intent(this, PaymentsActivity::class.java)
            intent.putExtra("payuConfig", payuConfig)
            intent.putExtra("isStandAlonePhonePeAvailable", standAlonePhonePeAvailable)
            intent.putExtra("isPaymentByPhonePe", true)
            startActivityForResult(intent, 101)
        }
    }

    /**
     * Routes results by request code: 777 and 101 add the option name, gift fields and txnId_Edu
     * and finish with the given code, 102 adds bundleId and gift fields, 100 goes to the
     * Truecaller SDK, and other codes go to Razorpay when it exists. Because the Razorpay test
     * comes before the 102 case, a 102 result reaches its branch only while razorpay is null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A local copy lets a null result be replaced by a fresh Intent so extras can still be
        // added.
        var data = data
        if (requestCode == 777) {
            if (data == null) {
                data = Intent()
            }
            // Each extra is added only when non-empty, so missing gift fields are simply absent
            // from the result.
            if (!TextUtils.isEmpty(paymentOptionName)) {
                data.putExtra("paymentOptionInString", paymentOptionName)
            }
            if (!TextUtils.isEmpty(giftEmail)) {
                data.putExtra("GiftEmail", giftEmail)
            }
            if (!TextUtils.isEmpty(giftName)) {
                data.putExtra("GiftName", giftName)
            }
            if (!TextUtils.isEmpty(giftPhone)) {
                data.putExtra("GiftPhn", giftPhone)
            }
            data.putExtra("txnId_Edu", subscriptionViewModel.transactionId)
            setResult(resultCode, data)
            finish()
        } else if (requestCode != 101 && requestCode != 100 && this.razorpay != null) {
            this.razorpay!!.onActivityResult(requestCode, resultCode, data)
        } else if (requestCode == 101) {
            // Both arms add the same extras; resultCode is passed through unchanged either way.
            if (resultCode == 0) {
                if (data == null) {
                    data = Intent()
                }
                if (!TextUtils.isEmpty(paymentOptionName)) {
                    data.putExtra("paymentOptionInString", paymentOptionName)
                }
                if (!TextUtils.isEmpty(giftEmail)) {
                    data.putExtra("GiftEmail", giftEmail)
                }
                if (!TextUtils.isEmpty(giftName)) {
                    data.putExtra("GiftName", giftName)
                }
                if (!TextUtils.isEmpty(giftPhone)) {
                    data.putExtra("GiftPhn", giftPhone)
                }
                data.putExtra("txnId_Edu", subscriptionViewModel.transactionId)
            } else {
                if (data == null) {
                    data = Intent()
                }
                if (!TextUtils.isEmpty(paymentOptionName)) {
                    data.putExtra("paymentOptionInString", paymentOptionName)
                }
                if (!TextUtils.isEmpty(giftEmail)) {
                    data.putExtra("GiftEmail", giftEmail)
                }
                if (!TextUtils.isEmpty(giftName)) {
                    data.putExtra("GiftName", giftName)
                }
                if (!TextUtils.isEmpty(giftPhone)) {
                    data.putExtra("GiftPhn", giftPhone)
                }
                data.putExtra("txnId_Edu", subscriptionViewModel.transactionId)
            }
            setResult(resultCode, data)
            finish()
        } else if (requestCode == 102) {
            // data may be null here; the safe calls then add nothing and setResult receives null.
            if (data != null) {
                data.putExtra("bundleId", subscriptionViewModel.bundleId)
            }
            if (!TextUtils.isEmpty(giftEmail)) {
                data?.putExtra("GiftEmail", giftEmail)
            }
            if (!TextUtils.isEmpty(giftName)) {
                data?.putExtra("GiftName", giftName)
            }
            if (!TextUtils.isEmpty(giftPhone)) {
                data?.putExtra("GiftPhn", giftPhone)
            }
            setResult(resultCode, data)
            finish()
        } else if (requestCode == 100) {
            try {
                // Forwards only when the SDK reports its OAuth flow usable; truecallerSdk comes
                // from onStart, and a null one throws and is caught.
                if (truecallerSdk!!.isOAuthFlowUsable) {
                    truecallerSdk!!.onActivityResultObtained(this, requestCode, resultCode, data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Closes the topmost layer first: the popup, then the detail sheet, then the bank list, which
     * is left by replaying a row click on the second options list, showing the main list again and
     * resetting payuFlow to -1. Only when none of them is open does the screen return result code
     * 500 and finish.
     */
    override fun onBackPressed() {
        if (binding.popupLayout.container.visibility == View.VISIBLE) {
            binding.popupLayout.container.visibility = View.GONE
        } else if (binding.detailSheet.container.visibility == View.VISIBLE) {
            binding.detailSheet.container.visibility = View.GONE
        } else if (binding.lvPaymentDetails.visibility == View.VISIBLE
            || binding.netBankingLayout.visibility == View.VISIBLE
        ) {
            binding.lvPaymentOptions2.performItemClick(
                paymentOptionAdapter2!!.getView(
                    3,
                    binding.netBankingLayout,
                    binding.lvPaymentOptions2
                ), 3, paymentOptionAdapter2!!.getItemId(3)
            )
            paymentDetailsAdapter!!.notifyDataSetChanged()
            binding.lvPaymentOptions.visibility = View.VISIBLE
            binding.netBankingLayout.visibility = View.GONE
            payuFlow = -1
            paymentOptionAdapter2!!.notifyDataSetChanged()
        } else {
            setResult(500)
            finish()
        }
    }

    /**
     * Sets up the window, bindings, SDK instances, analytics and LiveData observers first, then
     * reads the intent extras, draws the summary and options and wires the click listeners.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isActive = true
        // Window features must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = PaymentOptionsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must follow super.onCreate, where the Hilt base injects mainRepository.
        subscriptionViewModel = SubscriptionViewModel(mainRepository)
        payUtilUseCases = PayUtilUseCases(this, subscriptionViewModel, this)
        // Gives the PayU SDK this activity as context; options 3 and 4 set it again before their
        // requests.
        com.payu.india.Payu.Payu.setInstance(this)
        subscriptionViewModel.referralCode = ("")
        // Creating a WebView can throw when the system WebView is unavailable; webView then stays
        // null and onResume and onDestroy skip it.
        try {
            webView = WebView(this)
        } catch (a: Exception) {
        }

        LocalBroadcastManager.getInstance(this)
        payuWidget = com.payu.payuui.Widget.MonthYearPickerDialog()
        // Date picks from the PayU month/year dialog are delivered to payuWidgetCallback.
        payuWidget!!.setListener(payuWidgetCallback)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics!!.logEvent("PayScr_view", null)

        facebookLogger = com.facebook.appevents.AppEventsLogger.newLogger(this)

        conversionItems = ArrayList()
        userCacheManager = UserCacheManager(this)
        // The view model gets the cached user now and again in every onResume.
        subscriptionViewModel.user = (userCacheManager!!.userData)

        // The three ArrayAdapters wrap walletList, bankList and otherList directly, so changes to
        // those lists show after notifyDataSetChanged.
        walletAdapter = ArrayAdapter(
            this,
            R.layout.text_view_list_banks_wallet,
            walletList
        )
        bankAdapter = ArrayAdapter(
            this,
            R.layout.text_view_list_banks_wallet,
            bankList
        )
        otherAdapter = ArrayAdapter(
            this,
            R.layout.text_view_list_banks_wallet,
            otherList
        )

        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this)

        // Receives the WebViewActivity result of the Stripe checkout: on RESULT_OK it stores
        // session_id from the result extras and asks the view model to complete the payment; any
        // other result only dismisses the dialog.
        paymentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            Log.e("stripe", "onactivity-" + result.resultCode)
            ProgressDialogHelper.dismiss()
            if (result.resultCode == RESULT_OK) {
                subscriptionViewModel.sessionId = (result.data?.extras?.getString("session_id"))
                ProgressDialogHelper.showWithMessage(this,"Please wait, Completing your payment!")
                subscriptionViewModel.completePaymentWithStripe()
            }
        }

        // Finishes with RESULT_OK and txnId_Edu only when the body reports IsPaymentDone; an
        // unsuccessful response finishes with RESULT_CANCELED; a successful one without
        // IsPaymentDone, or a null response, leaves the screen open.
        subscriptionViewModel.stripePaymentResponse.observe(this) { response ->
            ProgressDialogHelper.dismiss()
            response?.let {
                if (it.isSuccessful) {
                    if (it.body()!!.IsPaymentDone) {
                        val intent1 = Intent()
                        intent1.putExtra("txnId_Edu", subscriptionViewModel.transactionId)
                        setResult(RESULT_OK, intent1)
                        finish()
                    }
                } else {
                    setResult(RESULT_CANCELED)
                    finish()
                }
            }
        }

        // Stripe session reply: stores the transaction and session ids and opens the returned url
        // in WebViewActivity through paymentLauncher; an error response only shows a toast.
        // sessionId and url are read with !!, so a successful reply with no body throws.
        subscriptionViewModel.stripeSession.observe(this) { response ->
            ProgressDialogHelper.dismiss()
            if (response.isSuccessful) {
                subscriptionViewModel.transactionId = response.body()?.transactionId
                subscriptionViewModel.sessionId = response.body()!!.sessionId
                val intent1 = Intent(this, WebViewActivity::class.java)
                intent1.putExtra("url", response.body()!!.url)
                paymentLauncher!!.launch(intent1)
            } else {
                Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show()
            }
        }

        // Only non-200 replies are logged, with status message, code and transaction id; any
        // exception while logging is swallowed.
        subscriptionViewModel.couponResponse.observe(this) { response ->
            response?.let { response1 ->
                try {
                    if (response1.code() != 200) {
                        val bundle = Bundle()
                        bundle.putString("status", response1.message().toString() + "")
                        bundle.putString("code", response1.code().toString() + "")
                        bundle.putString("txnId", subscriptionViewModel.transactionId)
                        firebaseAnalytics!!.logEvent("Pmnt_updateBcknd", bundle)
                    }
                } catch (e: Exception) {
                }
            }
        }

        // PayU transaction reply: builds PaymentParams from the reply, the user's name, email and
        // phone, signs them with the reply's salt through CommonUtil.generateHashes and creates a
        // fresh PayuConfig. paymentOption then picks the next step, and afterwards the backend is
        // told the transaction id. A reply without a body changes nothing.
        subscriptionViewModel.paymentResponse.observe(this) { value ->
            value.body()?.let { paymentObject->
                val name = CommonUtil.getUserName(this)
                val email = this.userCacheManager!!.userData!!.email
                val phone = userCacheManager!!.userData!!.phoneNumber

                paymentParams = PaymentParams().apply {
                        this.key = paymentObject.key
                        this.amount = paymentObject.amount
                        this.productInfo = paymentObject.productInfo
                        this.firstName = name
                        this.email = email
                        this.userCredentials = "default"
                        this.txnId = paymentObject.txnId
                    // The saved phone wins; an empty one falls back to the phone in the reply.
                    val phoneOrContact : String? = if (TextUtils.isEmpty(phone)) {
                        paymentObject.phone
                    } else {
                        phone
                    }
                        this.phone = phoneOrContact
                        this.surl = paymentObject.surl
                        this.furl = paymentObject.furl
                        this.udf1 = paymentObject.udf1
                        this.udf2 = paymentObject.udf2
                        this.udf3 = paymentObject.udf3
                        this.udf4 = paymentObject.udf4
                        this.udf5 = paymentObject.udf5
                    }

                // Cleared so the backend update below uses this reply's txnId unless the view
                // model's id has been set again before that check.
                subscriptionViewModel.transactionId = ("")
                val paymentParam: PaymentParams = paymentParams!!
                // The same hashes object supplies the payment hash now, the mobile-SDK and VAS
                // hashes later, and the payu_hashes extra.
                val hashes = CommonUtil.generateHashes(paymentParam, paymentObject.salt)
                paymentParams!!.hash = hashes.paymentHash
                payuConfig = PayuConfig()
                payuConfig!!.environment = 0

                // GPay: checks GPay availability with the mobile-SDK hash, then requests
                // payment-related details; the progress dialog stays up until
                // onPaymentRelatedDetailsResponse dismisses it.
                if (paymentOption == 3) {
                    this.payuHashes = hashes

                    com.payu.india.Payu.Payu.setInstance(this)
                    val key: String = this.paymentParams!!.key
                    val payUGPayCallback = PaymentOtherOptionActivityMakePaymentByGPayPayUGPayCallbackClosure(this)
                    GPay.getInstance().checkForPaymentAvailability(
                        this,
                        payUGPayCallback,
                        this.payuHashes!!.paymentRelatedDetailsForMobileSdkHash,
                        key,
                        "default"
                    )
                    if (this.payuConfig != null) {
                        val merchantWebbService = MerchantWebService()
                        merchantWebbService.key = (this.paymentParams!!.key)
                        merchantWebbService.command = ("payment_related_details_for_mobile_sdk")
                        // var1 carries the user credentials, falling back to default when unset;
                        // every branch builds the request this way.
                        if (this.paymentParams!!.userCredentials != null) merchantWebbService.var1 =
                            (this.paymentParams!!.userCredentials) else merchantWebbService.var1 =
                            ("default")
                        merchantWebbService.hash = (this.payuHashes!!.paymentRelatedDetailsForMobileSdkHash)
                        val postData =
                            com.payu.india.PostParams.MerchantWebServicePostParams(
                                merchantWebbService
                            ).merchantWebServicePostParams
                        // code 0 means the post body was built; otherwise the SDK's message is
                        // shown and the progress dialog closed.
                        if (postData.code == 0) {
                            this.payuConfig!!.data = postData.result
                            ProgressDialogHelper.show(this)
                            com.payu.india.Tasks.GetPaymentRelatedDetailsTask(this).execute(this.payuConfig)
                        } else {
                            Toast.makeText(this, postData.result, Toast.LENGTH_LONG)
                                .show()
                            ProgressDialogHelper.dismiss()
                        }
                    }
                } else if (paymentOption == 4) {
                    payuHashes = hashes

                    com.payu.india.Payu.Payu.setInstance(this)
                    paymentParams!!.key
                    if (payuConfig != null) {
                        val merchantWebService = MerchantWebService()
                        merchantWebService.key = (paymentParams!!.key)
                        merchantWebService.command = ("payment_related_details_for_mobile_sdk")
                        if (paymentParams!!.userCredentials != null) merchantWebService.var1 =
                            (paymentParams!!.userCredentials) else merchantWebService.var1 =
                            ("default")
                        merchantWebService.hash = (payuHashes!!.paymentRelatedDetailsForMobileSdkHash)
                        val postData =
                            com.payu.india.PostParams.MerchantWebServicePostParams(merchantWebService)
                                .merchantWebServicePostParams
                        if (postData.code == 0) {
                            payuConfig!!.data = postData.result
                            ProgressDialogHelper.show(this)
                            com.payu.india.Tasks.GetPaymentRelatedDetailsTask(this).execute(payuConfig)
                        } else {
                            Toast.makeText(this, postData.result, Toast.LENGTH_LONG).show()
                            ProgressDialogHelper.dismiss()
                        }
                    }
                } else if (paymentOption == 5) {
                    payuHashes = hashes

                    val paymentRelatedDetailsListener: PaymentRelatedDetailsListener = this
                    val mWebService = MerchantWebService()
                    mWebService.key = (paymentParams!!.key)
                    mWebService.command = ("payment_related_details_for_mobile_sdk")
                    if (paymentParams!!.userCredentials != null) mWebService.var1 =
                        (paymentParams!!.userCredentials) else mWebService.var1 =
                        ("default")
                    mWebService.hash = (payuHashes!!.paymentRelatedDetailsForMobileSdkHash)
                    val postData = com.payu.india.PostParams.MerchantWebServicePostParams(
                        mWebService
                    ).merchantWebServicePostParams
                    if (postData.code == 0) {
                        payuConfig!!.data = postData.result
                        ProgressDialogHelper.show(this)
                        com.payu.india.Tasks.GetPaymentRelatedDetailsTask(
                            paymentRelatedDetailsListener
                        ).execute(payuConfig)
                    } else {
                        Toast.makeText(this, postData.result, Toast.LENGTH_LONG).show()
                        ProgressDialogHelper.dismiss()
                    }
                } else {
                    val paymentRelatedDetailsListener: PaymentRelatedDetailsListener = this
                    if (paymentParams != null && payuHashes != null) {
                        val mWebService = MerchantWebService()
                        mWebService.key = (paymentParams!!.key)
                        mWebService.command = ("payment_related_details_for_mobile_sdk")
                        if (paymentParams!!.userCredentials != null) mWebService.var1 =
                            (paymentParams!!.userCredentials) else mWebService.var1 =
                            ("default")
                        mWebService.hash = (payuHashes!!.paymentRelatedDetailsForMobileSdkHash)
                        val postData = com.payu.india.PostParams.MerchantWebServicePostParams(
                            mWebService
                        ).merchantWebServicePostParams
                        if (postData.code == 0) {
                            payuConfig!!.data = postData.result
                            com.payu.india.Tasks.GetPaymentRelatedDetailsTask(
                                paymentRelatedDetailsListener
                            ).execute(payuConfig)
                        }
                    }
                    if (paymentOption == 2) {
                        val upiDialogFragment =
                            UpiDialogFragment(false, paymentParams, UpiPaymentCallback(this, phone, email, orderId))
                        // Shown only while the activity is alive; showing a fragment after state
                        // is saved can throw, which the catch absorbs.
                        if (!this.isDestroyed && !isFinishing) try {
                            upiDialogFragment.show(
                                supportFragmentManager, "upiFragment"
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        Log.e("pppp", "PaymentOptionActivity" + "__ to payubase " + showingAmount)
                        val intent = Intent(this, PayUBaseActivity::class.java)
                        intent.putExtra("payment_option", this.paymentOption)
                        intent.putExtra(
                            "purchase_type",
                            this.subscriptionViewModel.purchasedType
                        )
                        intent.putExtra("actual_amount", this.showingAmount)
                        intent.putExtra("payuConfig", this.payuConfig)
                        intent.putExtra("payment_params", this.paymentParams)
                        intent.putExtra("payu_hashes", hashes)
                        intent.putExtra(
                            "subscriptionValidDate",
                            this.subscriptionValidDate
                        )
                        this.startActivityForResult(intent, 101)
                    }
                }
                // The backend update needs a transaction id: the view model's if present,
                // otherwise the reply's txnId; when both are empty only an analytics event is
                // logged.
                if (!TextUtils.isEmpty(subscriptionViewModel.transactionId)) {
                    updateBackendTxn(this)
                } else {
                    subscriptionViewModel.transactionId = (paymentObject.txnId)
                    if (!TextUtils.isEmpty(subscriptionViewModel.transactionId)) {
                        updateBackendTxn(this)
                    } else {
                        firebaseAnalytics!!.logEvent("UPdateBAckend_txnblank", null)
                    }
                }
            }
        }

        // Missing extras fall back to the defaults given; with no extras at all none of these
        // fields change and currencyCode stays empty.
        val b = intent.extras
        if (b != null) {
            subscriptionViewModel.bundleId = (b.getInt("bundleId", 0))
            subscriptionViewModel.purchasedType = (b.getInt("purchaseType", 0))
            subscriptionViewModel.courseId = (b.getString("courseId", "0"))
            subscriptionViewModel.catId = (b.getString("catId", "0")!!)
            subscriptionViewModel.catName = (b.getString("catName", "0")!!)
            subscriptionViewModel.referralCode = (b.getString("inviteCode", "0"))
            showingAmount = b.getDouble("actualAmount", showingAmount)
            finalAmount = b.getDouble("finalAmount", finalAmount)
            planName = b.getString("plan_name", subscriptionViewModel.catName)!!
            isIndianIp = b.getBoolean("isIndianIP", true)
            // Uppercased, so inr becomes INR; later comparisons ignore case.
            subscriptionViewModel.currencyType = (b.getString("currencyType", "inr")!!.uppercase(Locale.ROOT))
            currencyCode = subscriptionViewModel.currencyType!!
            currencySymbol = b.getString("currencySymbol", "₹")
            subscriptionValidDate = b.getString("subscriptionValidDate", "")
            giftName = b.getString("GiftName")
            giftEmail = b.getString("GiftEmail")
            giftPhone = b.getString("GiftPhn")
            b.getString("bundleTitle", "")
            b.getString("bundleImage", "")
            defaultPaymentGateway = b.getParcelable("defaultPaymentGateway")
            isRazorPaySupport = b.getBoolean("isRazorPaySupport",true)
            subscriptionViewModel.isStripeSupported = b.getBoolean("isStripeSupport", true)
            isPaypalSupport = b.getBoolean("isPaypalSupport", true)
            additionalDiscount = (b.getString("additionalDiscount", "")!!)
            razorPayKey = (b.getString("razorPayKey", "")!!)
            // Read as an Int, so the savings line always shows whole units.
            savedAmount = b.getInt("savedAmount", 0).toDouble()
        }

        // Removes every case-sensitive For: Annual For Class 10 becomes Annual  Class 10, with two
        // spaces.
        if(!TextUtils.isEmpty(planName) && planName.contains("For")) {
            planName = planName.replace("For","")
        }
        binding.tvPlanName.text = (String.format("%s", planName))

        // Zero is forced to scale 0 so it prints as 0; other values lose trailing zeros before
        // formatting, e.g. 1499.50 becomes 1499.5 and the line shows ₹1499.5 with the default
        // symbol.
        try {
            val number =
                BigDecimal.valueOf(finalAmount)
            val number2 =
                if (number.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else number.stripTrailingZeros()
            totalText = (StringBuilder().append(currencySymbol)
                .append(totalDecimalFormat.format(number2)).toString())
            binding.tvTotal.text = (getString(R.string.total) + ":  " + totalText)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (!TextUtils.isEmpty(giftEmail)) {
            firebaseAnalytics!!.logEvent("Popup_gift_payment_view", null)
        }

        // The savings line appears only for plan names shorter than 33 characters and a positive
        // saving, e.g. 250 shows the savings label followed by ₹250.
        if(planName.length < 33) {
            if (savedAmount > 0) {
                binding.savingsDivider.visibility = View.VISIBLE
                binding.tvSavings.visibility = View.VISIBLE
                binding.tvSavings.text =
                    (getString(R.string.savings) + ": " + currencySymbol + (savedAmount.toInt()))
            }
        }

        // Matched in lower case; any category not listed logs PayScr_View, and an empty category
        // logs nothing.
        if (!TextUtils.isEmpty(subscriptionViewModel.catName)) {
            when (subscriptionViewModel.catName.lowercase(Locale.getDefault())) {
                "class 1" -> facebookLogger!!.logEvent("PayScr_C1")
                "class 2" -> facebookLogger!!.logEvent("PayScr_C2")
                "class 3" -> facebookLogger!!.logEvent("PayScr_C3")
                "class 4" -> facebookLogger!!.logEvent("PayScr_C4")
                "class 5" -> facebookLogger!!.logEvent("PayScr_C5")
                "class 6" -> facebookLogger!!.logEvent("PayScr_C6")
                "class 7" -> facebookLogger!!.logEvent("PayScr_C7")
                "class 8" -> facebookLogger!!.logEvent("PayScr_C8")
                "class 9" -> facebookLogger!!.logEvent("PayScr_C9")
                "class 10" -> facebookLogger!!.logEvent("PayScr_C10")
                "mechanical engineering" -> facebookLogger!!.logEvent("PayScr_GATE_Mech")
                "civil engineering (ce)" -> facebookLogger!!.logEvent("PayScr_GATE_Civil")
                "clat" -> facebookLogger!!.logEvent("PayScr_CLAT")
                "electrical engineering (ee)" -> facebookLogger!!.logEvent("PayScr_GATE_EEE")
                "electronics and communication engineering (ece)" -> facebookLogger!!.logEvent(
                    "PayScr_GATE_Elec"
                )
                "computer science engineering (cse)" -> facebookLogger!!.logEvent("PayScr_GATE_CSE")
                "commerce" -> facebookLogger!!.logEvent("PayScr_Commerce")
                "humanities" -> facebookLogger!!.logEvent("PayScr_Humanities")
                "physics" -> facebookLogger!!.logEvent("PayScr_JAM_Phy")
                "mathematics" -> facebookLogger!!.logEvent("PayScr_JAM_Maths")
                "chemistry" -> facebookLogger!!.logEvent("PayScr_JAM_Chem")
                "cat" -> facebookLogger!!.logEvent("PayScr_CAT")
                "gmat" -> facebookLogger!!.logEvent("PayScr_GMAT")
                "neet" -> facebookLogger!!.logEvent("PayScr_NEET")
                "jee" -> facebookLogger!!.logEvent("PayScr_JEE")
                "upsc" -> facebookLogger!!.logEvent("PayScr_UPSC")
                else -> facebookLogger!!.logEvent("PayScr_View")
            }
        }

        // Category id 31 logs PayScr_Humanities in addition to the category-name event, so that
        // event can be logged twice.
        if (!TextUtils.isEmpty(subscriptionViewModel.catId)) {
            if (subscriptionViewModel.catId.equals("31", ignoreCase = true)) {
                facebookLogger!!.logEvent("PayScr_Humanities")
            }
        }

        // Row clicks on the bank list go to PaymentOptionItemClickListener.
        paymentDetailsAdapter = PaymentDetailsAdapter(paymentDetailsList)
        binding.lvPaymentDetails.run {
            adapter = paymentDetailsAdapter
            onItemClickListener = PaymentOptionItemClickListener(this@PaymentOtherOptionActivity)
        }
        // Only bundle ids 1, 2, 4, 7, 8 and 9 log an add-to-cart event; the trailing spaces in the
        // last three labels are sent as they are.
        when (subscriptionViewModel.bundleId) {
            1 -> logFbAddToCart("Monthly",finalAmount)
            2 -> logFbAddToCart("Annual",finalAmount)
            4 -> logFbAddToCart("Biennial",finalAmount)
            7 -> logFbAddToCart("Year3 ",finalAmount)
            8 -> logFbAddToCart("Year4 ",finalAmount)
            9 -> logFbAddToCart("Year5 ",finalAmount)
        }

        val timeZone = TimeZone.getDefault()
        // Short zone name without daylight time, compared below with GMT+05:30.
        val timezoneName = timeZone.getDisplayName(false, TimeZone.SHORT)
        val list = ArrayList<String>(Arrays.asList(*paymentMethods))
        var countryCode = ""
        // A non-Indian IP is always international; with an Indian IP the saved ISD code decides,
        // and with no user or an empty code isInternational keeps its false default. countryCode
        // is filled only on this path.
        if(!isIndianIp)
            isInternational = true
        else {
            if (userCacheManager!!.userData != null && !TextUtils.isEmpty(
                    userCacheManager!!.userData!!.isdCode
                )
            ) {
                countryCode = userCacheManager!!.userData!!.isdCode
                isInternational = !countryCode.equals("91", ignoreCase = true) && !countryCode.equals("+91", ignoreCase = true)
            }
        }

        if (timezoneName.equals("GMT+05:30", ignoreCase = true)
            && (countryCode == "91" || countryCode == "+91")
        ) {
            list.remove("PayPal/International Cards")
        }
        // useCompactOptions is read now, so changing it later only affects adapters built
        // afterwards.
        paymentOptionAdapter = PaymentOptionAdapter(
             this,
            list,
            useCompactOptions
        )

        binding.lvPaymentOptions.run {
            adapter = paymentOptionAdapter
            // Row clicks on the main list go to PaymentOptionClickListener2 with the same list the
            // adapter shows.
            onItemClickListener = PaymentOptionClickListener2(
                this@PaymentOtherOptionActivity ,list
            )
        }
        val list2 = ArrayList<String>(Arrays.asList(*netBankingMethods))
        paymentOptionAdapter2 = PaymentOptionAdapter(
            this,
            list2,
            useCompactOptions
        )
        binding.lvPaymentOptions2?.adapter = paymentOptionAdapter2
        // The listener classes take this activity and a number that selects their action.
        binding.backButton.setOnClickListener(ClickHandler(this, 11))

        binding.walletsButton.setOnClickListener(PaymentPanelClickListener(this, 1))
        // An empty listener makes the overlay consume taps so they do not reach the views
        // underneath.
        binding.overlayView.setOnClickListener {  }
        binding.netBankingButton.setOnClickListener(OptionsPanelClickListener(this, 1))
        binding.bankPayButton.setOnClickListener(PaymentActionClickListener(this, 1))
        binding.closeButton.setOnClickListener(SheetActionClickListener(this, 1))

        binding.lvPaymentOptions2.onItemClickListener = CurrencyItemClickListener(this)
        // International users get a conversion request, listeners on the currency and
        // alternative-payment buttons, the international container shown and the domestic layout
        // hidden.
        if (isInternational) {
            convertAmount(finalAmount)
            binding.internationalLayout.foreignCurrencyLayout.setOnClickListener(PaymentPanelClickListener(this, 0))
            binding.internationalLayout.tvTotalCurrency.setOnClickListener(ClickDispatchListener(this, 10))
            binding.internationalLayout.currencyPickerLayout.setOnClickListener(OptionsPanelClickListener(this, 0))
            binding.internationalLayout.btnShowInr.setOnClickListener(PaymentActionClickListener(this, 0))
            binding.internationalLayout.btnDismiss.setOnClickListener(SheetActionClickListener(this, 0))
            binding.internationalLayout.btnOtherOptions.setOnClickListener(com.valmerix.Course.ToolbarActionListener(this, 6))
            binding.internationalLayout.btnCardOptions.setOnClickListener(SwitchClickListener(this, 13))
            binding.internationalLayout.btnPaypal.setOnClickListener(ViewClickDispatcher(this, 13))
            val display = windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            val paddingTop = ((size.y - ListViewUtil.dpToPx(this, 48)) * 0.2).toInt()

            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val padding = ListViewUtil.dpToPx(this, 8)
            layoutParams.setMargins(padding, paddingTop, padding, padding)
            binding.internationalLayout.container.visibility = View.VISIBLE

            firebaseAnalytics!!.logEvent("Sub_intnational_scr_view", null)
            binding.domesticLayout.visibility = View.GONE
        }
    }

    /**
     * Second step of the PayU flows: stores the reply, fills the bank list on the first reply only
     * after dropping entries named PhonePe Intent or PhonePe/BHIM UPI in any case, then requests
     * value-added-service data signed with vasForMobileSdkHash, whose reply reaches
     * onValueAddedServiceApiResponse. paymentParams and payuHashes must already be set or the !!
     * throws.
     */
    override fun onPaymentRelatedDetailsResponse(payUPaymentRelatedDetail: PayuResponse) {
        ProgressDialogHelper.dismiss()
        payuResponse = payUPaymentRelatedDetail
        Log.e("pppp", "payu resp+" + payuResponse?.netBanks?.size)

        if (paymentDetailsList.size == 0 && this.payuResponse?.netBanks != null) {
            val paymentDetailsList = this.payuResponse?.netBanks
            if (paymentDetailsList != null) {
                // Removal goes through the iterator, which is how entries can be deleted while
                // iterating; it edits the reply's own netBanks list before the copy into
                // paymentDetailsList.
                val it = paymentDetailsList.iterator()
                while (it.hasNext()) {
                    val paymentDetails = it.next()
                    if (paymentDetails.bankName.equals(
                            "PhonePe Intent",
                            ignoreCase = true
                        )
                    ) {
                        it.remove()
                    } else if (paymentDetails.bankName.equals(
                            "PhonePe/BHIM UPI",
                            ignoreCase = true
                        )
                    ) {
                        it.remove()
                    }
                }
                this.paymentDetailsList.addAll(paymentDetailsList)
                paymentDetailsAdapter?.notifyDataSetChanged()
            }
        }

        val merchantWebService = MerchantWebService()
        merchantWebService.key = (paymentParams!!.key)
        merchantWebService.command = ("vas_for_mobile_sdk")
        merchantWebService.hash = (payuHashes!!.vasForMobileSdkHash)
        merchantWebService.var1 = ("default")
        merchantWebService.var2 = ("default")
        merchantWebService.var3 = ("default")

        val postData = com.payu.india.PostParams.MerchantWebServicePostParams(
            merchantWebService
        ).merchantWebServicePostParams
        if (postData.code == 0) {
            payuConfig!!.data = postData.result
            com.payu.india.Tasks.ValueAddedServiceTask(this).execute(payuConfig)
        } else {
            Toast.makeText(this, postData.result, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Razorpay gets the permission results only while it exists.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        this.razorpay?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Hides the loading layout, refreshes the view model's user and resumes the WebView's timers
     * and the WebView itself; resumeTimers acts on all WebViews of the process, and a failing
     * reflective call is only printed.
     */
    override fun onResume() {
        super.onResume()
        binding.loadingLayout.visibility = View.GONE
        if (userCacheManager != null) {
            subscriptionViewModel.user = (userCacheManager!!.userData)
        }
        if (webView != null) {
            webView!!.resumeTimers()
            try {
                Class.forName("android.webkit.WebView").getMethod("onResume").invoke(webView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Clears isActive, the Truecaller SDK state and both dialogs, and destroys the WebView when
     * one was created.
     */
    override fun onDestroy() {
        super.onDestroy()
        isActive = false
        TcSdk.clear()
        alertDialog?.dismiss()
        ProgressDialogHelper.dismiss()
        webView?.destroy()
    }

    /**
     * Fetches a Truecaller SDK instance on every start; request code 100 in onActivityResult uses
     * it.
     */
    override fun onStart() {
        super.onStart()
        truecallerSdk = TruecallerOAuthHelper.getTcSdk(this)
    }

    /**
     * Shows the PayU bank and wallet entries with a name and an icon; a null list counts as empty.
     */
    inner class PaymentDetailsAdapter(private val items : ArrayList<PaymentDetails>?) : BaseAdapter() {

        override fun getCount(): Int {
            Log.e("ooo adapter", "siz: " + (items?.size ?: 0))
            return items?.size ?: 0
        }

        override fun getItem(position: Int): Any {
            // Only called for positions below getCount, which is 0 for a null list, so the !! is
            // not reached then.
            return items!![position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            Log.e("ooo adapter", "getView: $convertView")
            // Inflates a row only when the list has none to recycle.
            if (convertView == null) {
                convertView = LayoutInflater.from(this@PaymentOtherOptionActivity).inflate(
                    R.layout.item_view_wallet_option,
                    parent,
                    false
                )
            }

            val tvOption = convertView?.findViewById<TextView>(R.id.tvOption)
            val ivOptions = convertView?.findViewById<ImageView>(R.id.ivOptions)
            val name = items!![position].bankName

            tvOption?.text = name
            Log.e("name_option", "getView: $name")
            // Names are matched ignoring case; resId stays 0 for names not in the table, and
            // setImageResource(0) clears the image, so a recycled row never keeps the previous
            // row's logo.
            var resId = 0

            if (name.equals("Airtel Payments Bank", ignoreCase = true)) {
                resId = R.drawable.ic_airtel
            } else if (name.equals("Amazon Pay", ignoreCase = true)) {
                resId = R.drawable.ic_amazon_pay
            } else if (name.equals("HDFC Bank - PayZapp", ignoreCase = true)) {
                resId = R.drawable.ic_pay_zapp
            } else if (name.equals("Mobikwik wallet", ignoreCase = true)) {
                resId = R.drawable.ic_mobikwik
            } else if (name.equals("OlaMoney(Postpaid+Wallet)", ignoreCase = true)) {
                resId = R.drawable.ic_olamoney
            } else if (name.equals("Pay with Rewards", ignoreCase = true)) {
                resId = R.drawable.ic_paywith_rewards
            } else if (name.equals("Paytm", ignoreCase = true)) {
                resId = R.drawable.ic_paytm
            } else if (name.equals("Freecharge PayLater | UPI | Wallet", ignoreCase = true)) {
                resId = R.drawable.ic_freecharge
            } else if (name.equals("Jio Money", ignoreCase = true)) {
                resId = R.drawable.ic_jio_money
            } else if (name.equals("YES PAY Wallet", ignoreCase = true)) {
                resId = R.drawable.ic_wallet
            } else if (name.equals("Bajaj Pay", ignoreCase = true)) {

                resId = R.drawable.ic_bajaj_pay
            }

            ivOptions?.setImageResource(resId)

            return convertView!!
        }
    }

    companion object {
        /** Whether this payment screen exists (from onCreate to onDestroy). */
        @JvmField
        var isActive: Boolean = false

        /**
         * Passed to both PaymentOptionAdapters when onCreate builds them.
         */
        var useCompactOptions: Boolean = false

        /** The option rows' click handler starts from this state (no option chosen). */
        const val DEFAULT_STATE = 0

        /**
         * Builds the Razorpay pay-later payload for the given activity and submits it for
         * validation. The amount is in subunits, rounded: 19.99 × 100 is 1998.999… and becomes
         * 1999. Any exception, including a null razorpay, is printed and swallowed.
         */
        fun openPayLater(
            paymentOption: PaymentOtherOptionActivity,
            phone: String?,
            email: String?,
            provider: String,
            orderId: String?
        ) {
            try {
                val object_ = JSONObject()
                object_.put("currency", paymentOption.subscriptionViewModel.currencyType)
                object_.put(
                    "amount",
                    Math.round(paymentOption.finalAmount * 100).toInt()
                )//pass amount in currency subunits
                object_.put("contact", phone)
                object_.put("email", email)
                object_.put("display_logo", true)
                object_.put("order_id", orderId)
                object_.put("key_id",paymentOption.razorPayKey)
                object_.put("method", "paylater")
                object_.put("provider", provider)
                paymentOption.validateRazorpayFields(object_)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }

        /**
         * Reports the current transaction id with course, category, referral, gift and bundle
         * fields and the payment mode label to updatePayuBizDetail; the paymentResponse observer
         * calls it once a transaction id exists.
         */
        fun updateBackendTxn(paymentOption: PaymentOtherOptionActivity) {
            val analytics = Bundle()
            analytics.putString("txnId","__${paymentOption.subscriptionViewModel.transactionId}")
            analytics.putString("bundleId","${paymentOption.subscriptionViewModel.bundleId}")
            analytics.putString("purchaseTYpe","${paymentOption.subscriptionViewModel.purchasedType}")
            analytics.putString("CourseId",paymentOption.subscriptionViewModel.courseId)
            analytics.putString("screen","paymentOption")
            val title: String = CommonUtil.paymentModeName(paymentOption.paymentOption)

            val builderCommon = CommonParams.Builder()
            builderCommon.putParam(paymentOption.userCacheManager!!.token, "token")
            builderCommon.putParam("YOUR_API_KEY", "apiKey")
            builderCommon.putParam(paymentOption.subscriptionViewModel.transactionId, "txnid")
            builderCommon.putParam(paymentOption.subscriptionViewModel.courseId, "CourseId")
            builderCommon.putParam("", "contentType")
            builderCommon.putParam("", "ContentId")
            builderCommon.putParam(paymentOption.subscriptionViewModel.catId, "CatId")
            builderCommon.putParam(paymentOption.subscriptionViewModel.catName, "CatName")
            builderCommon.putParam(paymentOption.subscriptionViewModel.purchasedType, "PurchasedType")
            builderCommon.putParam(paymentOption.subscriptionViewModel.referralCode, "ReferralCode")
            builderCommon.putParam(title, "PaymentThrough")
            builderCommon.putParam(paymentOption.giftName, "GiftName")
            builderCommon.putParam(paymentOption.giftEmail, "GiftEmail")
            builderCommon.putParam(paymentOption.giftPhone, "GiftPhn")
            builderCommon.putParam(paymentOption.subscriptionViewModel.bundleId, "bundleid")
            val commonParams = CommonParams(builderCommon)
            paymentOption.subscriptionViewModel.updatePayuBizDetail(commonParams.map)
        }

    }

    // Members its listeners and the Razorpay reply handler reach under these names.
    val viewModel: SubscriptionViewModel
        get() = subscriptionViewModel

    /**
     * A Kotlin property named viewModel already compiles to a JVM method getViewModel, so this
     * function needs another JVM name to avoid a signature clash.
     */
    @JvmName("viewModelValue")
    fun getViewModel(): SubscriptionViewModel = subscriptionViewModel

    /**
     * Same clash, with the getter of the lateinit subscriptionViewModel property.
     */
    @JvmName("subscriptionViewModelValue")
    fun getSubscriptionViewModel(): SubscriptionViewModel = subscriptionViewModel

    /**
     * Alias whose getter and setter both use razorPayKey, the key placed in Razorpay payloads.
     */
    var razorpayKey: String
        get() = razorPayKey
        set(value) { razorPayKey = value }

    /** The amount to pay after discounts. */
    var payableAmount: Double
        get() = finalAmount
        set(value) { finalAmount = value }

    /** The plan price before discounts. */
    var originalAmount: Double
        get() = showingAmount
        set(value) { showingAmount = value }

    /**
     * Shares the decimalFormat instance, so listeners format amounts the same way as
     * updateTotalUi.
     */
    val numberFormat: DecimalFormat?
        get() = decimalFormat

    val analytics: FirebaseAnalytics?
        get() = firebaseAnalytics

    val paymentOptionsAdapter: PaymentOptionAdapter?
        get() = paymentOptionAdapter

    var selectedPaymentOption: String
        get() = paymentOptionName
        set(value) { paymentOptionName = value }

    var errorDialog: AlertDialog?
        get() = alertDialog
        set(value) { alertDialog = value }

    /**
     * planPrice, payPalPrice and amountValue all read finalAmount, so any change through
     * updateTotalUi or the PayPal entry points shows in all three.
     */
    val planPrice: Double
        get() = finalAmount

    val payPalPrice: Double
        get() = finalAmount

    val amountValue: Double
        get() = finalAmount

    var currencyDialog: com.google.android.material.bottomsheet.BottomSheetDialog?
        get() = bottomSheetDialog
        set(value) { bottomSheetDialog = value }

    var email: String? = null
    var contact: String? = null
    var paymentInitialised: Boolean = false
    var currencyName: String? = null
    var currencyRate: String? = null
    var selectedCurrency: com.valmerix.datamodels.ConversionItem? = null
    var currencies: ArrayList<com.valmerix.datamodels.ConversionItem>? = null

    /** Starts the PayU flow for a payment option (0 card, 2 UPI, 3 GPay). */
    fun startPayment(option: Int) = fetchSubscriptionPlans(option)

    /** Starts the Razorpay checkout for the options whose default gateway is Razorpay. */
    fun startAlternatePayment(option: Int) = payWithRazorPayApi(option)

    /** Hands a filled Razorpay payload to the checkout. */
    fun startPayment(payload: JSONObject) = validateRazorpayFields(payload)

    fun startPhonePePayment() = makePhonePePayment()

    /**
     * Overwrites finalAmount before the PayPal request; a null currency keeps the current one.
     */
    fun startPayPalPayment(price: Double, currency: String?) {
        finalAmount = price
        subscriptionViewModel.currencyType = currency ?: subscriptionViewModel.currencyType
        paySubscriptionWithPayPal()
    }

    /**
     * Logs the checkout event for the named plan.
     */
    fun logPlanEvent(planName: String, price: Double) = logFbCheckout(planName, price)

    /**
     * Converts the given amount; the finalAmount field itself is not changed here.
     */
    fun refreshAmount(amount: Double) = convertAmount(amount)

    /**
     * Member form of the companion builder, passing this activity.
     */
    fun openPayLater(phone: String?, email: String?, provider: String, orderId: String?) =
        PaymentOtherOptionActivity.openPayLater(this, phone, email, provider, orderId)

    /**
     * datePickerDialog and dateListener expose the PayU month/year picker and its callback to
     * listener classes.
     */
    val datePickerDialog: com.payu.payuui.Widget.MonthYearPickerDialog?
        get() = payuWidget

    val dateListener: PayuWidgetCallback
        get() = payuWidgetCallback

    /** The Razorpay payload of this order for a payment method, as the UPI-app flow builds it. */
    fun razorpayPayload(method: String, phone: String?, email: String?, orderId: String?): JSONObject {
        // Same fields as openPayLater apart from the provider, with the caller's method, and
        // nothing is submitted: the caller passes the result on, e.g. to startPayment(payload).
        val data = JSONObject()
        data.put("currency", subscriptionViewModel.currencyType)
        // Amount in currency subunits.
        data.put("amount", Math.round(finalAmount * 100).toInt())
        data.put("contact", phone)
        data.put("email", email)
        data.put("display_logo", true)
        data.put("order_id", orderId)
        data.put("key_id", razorPayKey)
        data.put("method", method)
        return data
    }

    /** The chosen payment method's name, as the option rows record it. */
    var selectedPaymentMethod: String
        get() = paymentOptionName
        set(value) { paymentOptionName = value }

    /**
     * selectedPaymentOption, selectedPaymentMethod, selectedPaymentType, paymentMethod and
     * paymentOptionInString all share paymentOptionName, so writing one changes all.
     */
    var selectedPaymentType: String
        get() = paymentOptionName
        set(value) { paymentOptionName = value }

    var paymentMethod: String
        get() = paymentOptionName
        set(value) { paymentOptionName = value }

    /**
     * Comes from the isPaypalSupport extra, default true.
     */
    val isPayPalEnabled: Boolean
        get() = isPaypalSupport

    val preferences: SharedPreferences
        get() = defaultPreferences

    fun preferences(): SharedPreferences = defaultPreferences

    val userCache: UserCacheManager?
        get() = userCacheManager

    /**
     * Also false when the cache itself was never created.
     */
    val hasSavedUser: Boolean
        get() = userCacheManager?.getUserData() != null

    /** Starts the PayU flow for an option once the user has logged in. */
    fun startLoginPayment(option: Int) {
        // Starts the PayU flow only when CommonUtil.isLoggedIn returns true; otherwise nothing
        // happens.
        if (CommonUtil.isLoggedIn(defaultPreferences, userCacheManager, this)) startPayment(option)
    }

    /** The amount the card form pays when it gives none. */
    val defaultAmount: Double
        get() = finalAmount

    /** The order being paid: its currency and transaction id. */
    fun orderDetails(): SubscriptionViewModel = subscriptionViewModel

    /** Hands the card form's Razorpay payload to the checkout. */
    fun submitPayment(payload: JSONObject) = startPayment(payload)
    // PayPal row of the option list (ClickHandler case 11): amount and plan, then the PayPal call.
    val selectedAmount: Double
        get() = finalAmount

    /** The plan and currency the PayPal order is placed for. */
    class PayPalOrder(val planId: String, val currency: String)

    /**
     * Reads the plan id and currency that startPayment(amount, planId) and startPayPalPayment may
     * have set.
     */
    fun paymentConfig(): PayPalOrder =
        PayPalOrder(subscriptionViewModel.selectedPlanId, subscriptionViewModel.currencyType)

    /**
     * Only stores values and sends nothing; finishPayment sends the PayPal request afterwards. A
     * null or empty planId keeps the current selectedPlanId.
     */
    fun startPayment(amount: Double, planId: String?) {
        finalAmount = amount
        if (!planId.isNullOrEmpty()) subscriptionViewModel.selectedPlanId = planId
    }

    /**
     * Sends the PayPal request with the fields current at call time.
     */
    fun finishPayment() = paySubscriptionWithPayPal()

    /** Without PayPal, the "PayPal/International Cards" row pays through the PayU option given (0: card). */
    fun showPaymentError(option: Int) = startPayment(option)
    /** The Razorpay card form of this screen, whose fields the pay button reads. */
    fun cardBinding(): com.valmerix.databinding.PaymentCardBinding = binding.cardRazorPay

    /** The chosen option's name as the result intent's "paymentOptionInString" extra carries it. */
    val paymentOptionInString: String get() = paymentOptionName
    // The netbanking button's listener (ToolbarActionListener) names the chosen
    // mode, and starts the PayU flow: after the eligibility check for international users, once
    // logged in for the others.
    var paymentMode: String? = null

    /**
     * Starts the PayU flow without a login check; subscribe below applies one first.
     */
    fun initiatePaymentProcess(option: Int) = startPayment(option)

    fun subscribe(option: Int) = startLoginPayment(option)
}
