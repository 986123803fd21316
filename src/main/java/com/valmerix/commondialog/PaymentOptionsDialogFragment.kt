/*
 * Shows a payment-failure retry sheet that loads its purchase details from the default shared
 * preferences and starts a new payment when one of its cards is tapped. onAttach reads the option
 * name and the Indian-IP flag from the arguments. onCreateView then loads amounts, ids and gift
 * fields, increments a persisted view counter, picks the Indian or international layout and wires
 * the cards. Each tap leads to startPaymentOption, which sends the request through initiatePayment
 * with the given web view, or to startSubscriptionPayment, which creates an order and then records
 * the transaction; both report the transaction id through callback.onTxnIdCreated. The start
 * methods need userCacheManager and the fields loaded in onCreateView, plus collaborators that
 * only the six-argument constructor sets, so they can run only after the view is built on an
 * instance made with that constructor.
 */
package com.valmerix.commondialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import androidx.preference.PreferenceManager
import com.valmerix.callback.MessageListener
import com.valmerix.callback.OrderCreatedCallback
import com.valmerix.callback.PaymentResultListener2
import com.valmerix.customViews.CustomProgressDialog
import com.valmerix.databinding.PaymentFailureDialogBinding
import com.valmerix.datamodels.SubscriptionPaymentData
import com.valmerix.datamodels.UserProfile
import com.valmerix.retrofit2.CommonParams
import com.valmerix.util.CommonUtil
import com.valmerix.util.PayUtilUseCases
import com.valmerix.util.UserCacheManager
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import java.text.DecimalFormat

open class PaymentOptionsDialogFragment : InjectedBottomSheetVariant {
    private lateinit var binding: PaymentFailureDialogBinding
    /**
     * Set from the "isIndianIP" argument in onAttach, which runs before onCreateView. Without
     * arguments it stays false and the international layout is shown.
     */
    private var isIndianIp = false
    /**
     * Keeps at most one fraction digit and drops a zero fraction: 499.0 formats as "499" and
     * 499.56 as "499.6".
     */
    private val priceFormat = DecimalFormat("#.#")
    private lateinit var callback: PaymentResultListener2
    private lateinit var webView: WebView
    /**
     * Loaded from and saved back to preferences in onCreateView, so after that it is always
     * between 1 and 4.
     */
    private var failedPopupShownCount = 0
    private lateinit var prefs: SharedPreferences
    private var bundleId = 0
    private var catId: String? = ""
    private var catName: String? = ""
    /**
     * Display name of the chosen option. onAttach sets it from the arguments and every card tap
     * overwrites it, but only startSubscriptionPayment sends it as PaymentThrough.
     */
    @JvmField
    var paymentOption: String? = ""
    private lateinit var userCacheManager: UserCacheManager
    private lateinit var user: UserProfile
    private var currencySymbol: String? = ""
    private lateinit var payUtilUseCases: PayUtilUseCases
    /**
     * Not assigned in this class. The PhonePe-failure card passes it to handleUpiFailure, and
     * startPhonePePayment turns it into the PaymentThrough name.
     */
    @JvmField
    var selectedPaymentType = 0
    private lateinit var lifecycleOwner: LifecycleOwner
    lateinit var firebaseAnalytics:FirebaseAnalytics
    private var paymentBundleTitleMain: String? = ""
    private var paymentBundleTitle: String? = ""
    @JvmField
    var defaultPhonePeGateway = 0
    @JvmField
    var defaultGpayGateway = 0
    private var courseId: String? = ""
    private var paymentCatId: String? = ""
    private var paymentCatName: String? = ""
    private var purchasedType = 0
    private var currencyType: String? = ""
    private var bundleEndDate: String? = ""
    private var actualAmountText: String? = ""
    /**
     * Parsed from actualAmountText only when that text is not empty, so it stays 0.0 when no
     * amount is stored. createOrder receives it twice.
     */
    private var actualAmount= 0.0
    private var referralCode: String? = ""
    /**
     * Stored as text and cut to a whole number in onCreateView. The PhonePe order and the
     * subscription order both send it as "amount".
     */
    private var finalAmount: String? = ""
    private var giftName: String? = ""
    private var giftEmail: String? = ""
    private var giftPhone: String? = ""
    /**
     * Read from stored JSON. It is null when nothing is stored, because Gson returns null for an
     * empty string.
     */
    private var failedGateway: SubscriptionPaymentData.DefaultPaymentGateway? = null
    /**
     * Picks the sheet title in onCreateView. It stays 0, which gives "Locked Document", when the
     * empty constructor is used.
     */
    private var contentType = 0
    private var contentFileType = ""
    private var paymentBundleImage: String? = ""

    /**
     * The index picks the PaymentThrough name (2 gives "UPI", any unknown index gives ""), and the
     * same index goes to initiatePayment with the web view. It reads userCacheManager, so calling
     * it before onCreateView throws UninitializedPropertyAccessException.
     */
    fun startPaymentOption(paymentOption:Int){
        // The progress dialog is shown before the request starts. This method does not hide it
        // again.
        CustomProgressDialog.show(requireActivity())
        val paymentName = when(paymentOption) {
                0 -> "Credit/Debit card"
                1 -> "Netbanking"
                2 -> "UPI"
                3 -> "Google Pay"
                4 -> "PhonePe"
                5 -> "Wallets"
                6 -> "Paytm"
                else -> ""
        }
        val builder = CommonParams.Builder()
        builder.add(userCacheManager.token, "token")
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(courseId, "CourseId")
        builder.add("", "contentType")
        builder.add("", "ContentId")
        // This flow sends the "payment_"-prefixed category preferences, while startPhonePePayment
        // sends the plain "catId"/"catName" ones.
        builder.add(paymentCatId, "CatId")
        builder.add(paymentCatName, "CatName")
        builder.add(purchasedType, "PurchasedType")
        builder.add(referralCode, "ReferralCode")
        builder.add(currencyType, "currencyType")
        builder.add("IN", "counteryCode")
        builder.add(giftName, "GiftName")
        builder.add(giftEmail, "GiftEmail")
        builder.add(giftPhone, "GiftPhn")
        builder.add(bundleId, "bundleid")
        builder.add(paymentName, "PaymentThrough")
        val data = CommonParams(builder)
        payUtilUseCases.initiatePayment(
            data.map, paymentOption, webView,
            currencyType, PaymentOptionCallback()
        )
    }

    /**
     * Both results close the sheet first. Only onMessage passes anything on, treating the message
     * as the transaction id, while the notice content of onNotice is dropped.
     */
    private inner class PaymentOptionCallback: MessageListener {
        override fun onMessage(msg: String) {
            dismissIfActive()
            callback.onTxnIdCreated(msg)
        }

        override fun onNotice(encryptedResponse: String) {
            dismissIfActive()
        }
    }

    /**
     * Does nothing when the sheet is not attached (activity is null) or when its host activity is
     * finishing or destroyed.
     */
    fun dismissIfActive() {
        val act = activity
        if (act != null && !act.isFinishing && !act.isDestroyed)
            dismiss()
    }

    /**
     * Creates a PhonePe order for finalAmount and the cached user's mobile. The returned id is
     * stored and reported, then recorded with addPhonePeTransaction. A notice is turned into an
     * intent for the PhonePe app.
     */
    fun startPhonePePayment() {
        val builder = CommonParams.Builder()
        builder.add(userCacheManager.token, "token")
        builder.add("YOUR_API_KEY", "apiKey")
        // The !! throws when no user is cached, and nothing here catches it.
        builder.add(userCacheManager.user!!.mobile, "phonenumber")
        builder.add(finalAmount, "amount")
        val data = CommonParams(builder)
        payUtilUseCases.createPhonePeOrder(data.map, object : MessageListener {
            override fun onMessage(msg: String) {
                // Kept in the field so a later onNotice can hand the same id to onOpenPaymentApp.
                // If the notice arrives first, "" is passed.
                txnId = msg
                callback.onTxnIdCreated(msg)
                val paymentName = CommonUtil.getPaymentThroughName(selectedPaymentType)
                val builder = CommonParams.Builder()
                builder.add(userCacheManager.token, "token")
                builder.add("YOUR_API_KEY", "apiKey")
                builder.add(txnId, "txnid")
                builder.add(courseId, "CourseId")
                builder.add("", "contentType")
                builder.add("", "ContentId")
                // Comes from the "catId" preference (default "0"), not from paymentCatId like the
                // other two flows.
                builder.add(catId, "CatId")
                builder.add(catName, "CatName")
                builder.add(purchasedType, "PurchasedType")
                builder.add(referralCode, "ReferralCode")
                builder.add(paymentName, "PaymentThrough")
                builder.add(giftName, "GiftName")
                builder.add(giftEmail, "GiftEmail")
                builder.add(giftPhone, "GiftPhn")
                builder.add(bundleId, "bundleid")
                val data = CommonParams(builder)
                payUtilUseCases.addPhonePeTransaction(data.map)
            }

            override fun onNotice(encryptedResponse: String) {
                // The response is parsed as a URI, and setPackage limits the view intent to the
                // PhonePe app. The callback decides how to launch it.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(encryptedResponse)
                intent.setPackage("com.phonepe.app")
                callback.onOpenPaymentApp(txnId, intent)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflated without the container; the root is returned at the end and the framework places
        // it.
        binding = PaymentFailureDialogBinding.inflate(LayoutInflater.from(requireContext()))
        userCacheManager = UserCacheManager.getInstance(requireContext())
        prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

        // The logger is created and not kept, so only a failure to create it is handled here.
        try {
            AppEventsLogger.newLogger(requireActivity())
        }catch (e:Exception){
            // the events logger is optional here
        }
        val isFailedPaymentIP = prefs.getBoolean("failed_payment_ip",true)

        // The counter is read from preferences and counts how many times this view has been
        // built across instances.
        failedPopupShownCount = prefs.getInt("failed_popup_shown_count", 0)
        // A stored 0 becomes 1 on the first build. A stored 4 becomes 5 and is cut back to 4 on
        // the next line, so the counter settles at 4.
        failedPopupShownCount++
        if (failedPopupShownCount>3) failedPopupShownCount=4
        // apply writes the preference in the background, so a sheet built right after reads the
        // new value from the in-memory preferences.
        prefs.edit().putInt("failed_popup_shown_count", failedPopupShownCount).apply()

        firebaseAnalytics.logEvent("Learn_FailPop_View", null)
        bundleId = prefs.getInt("payment_bundle_id",0)
        // Defaults to "0" rather than "", unlike the payment_ keys below.
        catId = prefs.getString("catId","0")
        catName = prefs.getString("catName","0")
        paymentBundleTitleMain = prefs.getString("payment_bundle_title_main","")
        firebaseAnalytics.logEvent("App_unlock_SubPop_View", null)

        paymentBundleTitle =prefs.getString("payment_bundle_title","")
        paymentBundleImage = prefs.getString("payment_bundle_image","")
        defaultPhonePeGateway = prefs.getInt("payment_default_payment_gateway_phonepe",-1)
        defaultGpayGateway = prefs.getInt("payment_default_payment_gateway_gpay",-1)
        courseId = prefs.getString("payment_courseid","")
        paymentCatId = prefs.getString("payment_catid","")
        paymentCatName = prefs.getString("payment_cat_name","")
        purchasedType = prefs.getInt("payment_purchased_type",-1)
        currencyType = prefs.getString("payment_currency_type","")
        bundleEndDate = prefs.getString("payment_bundle_end_date","")
        actualAmountText = prefs.getString("payment_actual_amount","")
        if(!TextUtils.isEmpty(actualAmountText)){
            actualAmount = actualAmountText!!.toDouble()
        }
        referralCode = prefs.getString("payment_invite_token","")
        finalAmount = prefs.getString("payment_final_amount","")
        // "499.99" becomes 499.99, then 499, then "499". An empty or non-numeric value throws, the
        // throw is caught, and the stored text is kept.
        try {
            finalAmount = finalAmount!!.toDouble().toInt().toString()
        }catch (e: Exception){
            // keep the stored amount when it is not a number
        }
        giftName = prefs.getString("payment_gift_name","")
        giftEmail = prefs.getString("payment_gift_email","")
        giftPhone = prefs.getString("payment_gift_phone","")
        currencySymbol = prefs.getString("payment_currency_symbol" ,"")
        val contactNumber = prefs.getString("support_contact_number" ,"")
        val gson = Gson()
        val json = prefs.getString("failed_sahred_pref_gateway", "")
        // The result is not read again in this class.
        failedGateway = gson.fromJson(
            json,
            SubscriptionPaymentData.DefaultPaymentGateway::class.java
        ) as SubscriptionPaymentData.DefaultPaymentGateway?

        if (isIndianIp) {
            binding.internationalLayout.visibility = View.GONE
            binding.indianLayout.visibility = View.VISIBLE
            // The case-insensitive check hides PayPal for "INR" and "inr" alike. Other currencies
            // on the Indian layout keep it.
            if (!TextUtils.isEmpty(currencyType) && currencyType.equals("inr",true)) {
                binding.cardPayPal.visibility = View.GONE
            }
        } else {
            binding.internationalLayout.visibility = View.VISIBLE
            binding.indianLayout.visibility = View.GONE
        }
        binding.viewMorePlansText.visibility = View.VISIBLE

        binding.paymentBundleTitleText.text = paymentBundleTitle
        // The raw amount goes in first, so the price still shows text if the formatted version
        // below throws.
        binding.paymentPriceText.text = finalAmount
        binding.paymentBundleTitleText.text = paymentBundleTitle
        try{
            // With symbol "$" and finalAmount "12", "$12" goes to formatCurrencyText. An empty
            // amount throws here, so the subtitle on the next line is skipped too.
            binding.paymentPriceText.text = CommonUtil.formatCurrencyText( currencySymbol+priceFormat.format(finalAmount!!.toDouble()))
            binding.subTitlePaymentText.text="Unlock this and all other content for $paymentBundleTitleMain"
        }catch (e: Exception){
            e.printStackTrace()
        }
        
        // Type 1 with file type "p" or "t" (any case) gives Document, any other type-1 file gives
        // Video, 2 or 3 gives Test, 4 gives Live Class, and anything else, including 0, gives
        // Document.
        if(contentType == 1 && (contentFileType.equals("p", true) || contentFileType.equals("t", true))){
            binding.titleText.text = "Locked Document"
        }else if(contentType == 1) {
            binding.titleText.text = "Locked Video"
        }else if(contentType == 2 || contentType == 3) {
            binding.titleText.text = "Locked Test"
        }else if(contentType == 4) {
            binding.titleText.text = "Locked Live Class"
        }else{
            binding.titleText.text = "Locked Document"
        }
        binding.otherHeadingLayout.visibility = View.VISIBLE
        binding.headerOtherLayout.visibility = View.VISIBLE
        // Listener class names do not match their cards. The PhonePe card calls handleUpiFailure,
        // the Gpay card starts a subscription order with option 3, "other options" starts a UPI
        // payment option, PayPal only logs events and the card tile starts option 0.
        binding.viewMorePlansText.setOnClickListener(ViewClickListener())
        binding.cardPhonePeFailure.setOnClickListener(OrderCreatedListener())
        binding.cardGpayFailure.setOnClickListener(MessageListenerClick())
        binding.cardOtherOptionFailure.setOnClickListener(PhonePeClick())
        binding.cardPayPal.setOnClickListener(GpayClick())
        binding.cardPayViaCard.setOnClickListener(CardClick())
        return binding.rootView
    }

    /**
     * Defers to handleUpiFailure with selectedPaymentType, which chooses between the two payment
     * flows.
     */
    private inner class OrderCreatedListener: View.OnClickListener {
        override fun onClick(v: View?) {
            handleUpiFailure(selectedPaymentType)
        }
    }

    /**
     * Logs the view-plans tap and nothing more.
     */
    private inner class ViewClickListener : View.OnClickListener{
        override fun onClick(v: View?) {
            firebaseAnalytics.logEvent("Sub_FailPop_ViewPlans", null)
        }
    }

    /**
     * Sets the Google Pay name before ordering, so the transaction recorded after createOrder
     * carries "Google Pay" as PaymentThrough.
     */
    private inner class MessageListenerClick : View.OnClickListener{
        override fun onClick(v: View?) {
            paymentOption = "Google Pay"
            val bundle = Bundle()
            bundle.putString("OptionName","Gpay")
            firebaseAnalytics.logEvent("Sub_FailPop_Option2", bundle)
            startSubscriptionPayment(3)
        }
    }

    private inner class PhonePeClick : View.OnClickListener{
        override fun onClick(v: View?) {
            // startPaymentOption sends its own name for index 2, "UPI", not this value.
            paymentOption = "Other Options"
            startPaymentOption(2)
        }
    }

    private inner class CardClick : View.OnClickListener{
        override fun onClick(v: View?) {
            // The request carries "Credit/Debit card" from startPaymentOption's table, not this
            // string.
            paymentOption = "Credit/Debit Card"
            val bundle = Bundle()
            bundle.putString("OptionName","Card")
            firebaseAnalytics.logEvent("Sub_FailPop_Option3", bundle)
            startPaymentOption(0)
        }
    }

    /**
     * Runs before onCreateView, which is why the layout choice there already sees isIndianIp.
     * Without arguments every field keeps its default.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (this.arguments != null) {
            paymentOption = requireArguments().getString("paymentOptionInString", "")
            val isFromPaypal = requireArguments().getBoolean("isFromPaypal", false)
            isIndianIp = requireArguments().getBoolean("isIndianIP", false)
            requireArguments().getInt("phonePeUp", 0)
        }
    }

    /**
     * Logs events only and starts no payment. The count-specific event records how many times the
     * sheet had been built when PayPal was tapped.
     */
    private inner class GpayClick : View.OnClickListener{
        override fun onClick(v: View?) {
            firebaseAnalytics.logEvent("Sub_FailPop_Option4", null)
            paymentOption = "PayPal"
            if(failedPopupShownCount == 1){
                firebaseAnalytics.logEvent("Sub_Problemati_FailPop_1", null)
            }else if(failedPopupShownCount == 2){
                firebaseAnalytics.logEvent("Sub_Problemati_FailPop_2", null)
            }else if(failedPopupShownCount == 3){
                firebaseAnalytics.logEvent("Sub_Problemati_FailPop_3", null)
            }else if(failedPopupShownCount == 4){
                firebaseAnalytics.logEvent("Sub_Problemati_FailPop_4", null)
            }
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * The only constructor that sets callback, webView and payUtilUseCases. All three are
     * lateinit, and every payment method needs them.
     */
    constructor(
        contentType: Int,
        contentFileType: String,
        paymentUtilUseCases: PayUtilUseCases,
        lifecycleOwner: LifecycleOwner,
        webView: WebView,
        callback: PaymentResultListener2
    ) : super() {
        this.callback = callback
        this.webView = webView
        this.payUtilUseCases = paymentUtilUseCases
        this.lifecycleOwner = lifecycleOwner
        this.contentType = contentType
        this.contentFileType = contentFileType
    }
    /**
     * Used when the framework recreates the fragment. Collaborators stay unset, and onViewCreated
     * closes the sheet in that case.
     */
    constructor() : super()


    /**
     * By now onCreateView has already run for a recreated sheet, so its preference reads and
     * counter increment still happen before the sheet closes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system through the empty constructor, the sheet has no helper, web view
        // or listener to pay through, so it closes instead of offering cards that would throw.
        if (!this::callback.isInitialized) dismissAllowingStateLoss()

    }

    /**
     * Holds the id from the latest PhonePe or subscription order, and stays "" until one arrives.
     */
    private var txnId = ""

    /**
     * The number is passed straight to createOrder along with purchasedType, actualAmount (twice)
     * and bundleEndDate. Once the order exists, the id is reported and a fuller transaction
     * request is recorded through paymentApiUtility.
     */
    fun startSubscriptionPayment(option2: Int){
        val builder = CommonParams.Builder()
        builder.add(userCacheManager.token, "token")
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(finalAmount, "amount")
        builder.add(bundleId, "bundleid")
        builder.add(purchasedType, "PurchasedType")
        builder.add(paymentCatId, "CatId")
        builder.add(referralCode, "ReferralCode")
        val data = CommonParams(builder)
         payUtilUseCases.createOrder(data.map, option2, purchasedType, actualAmount, actualAmount,
            bundleEndDate, object : OrderCreatedCallback {
                override fun onOrderCreated(txnId2: String) {
                    // The field must be set first, because the transaction request below reads
                    // txnId, not txnId2.
                    this@PaymentOptionsDialogFragment.txnId = txnId2
                    callback.onTxnIdCreated(txnId2)
                    val builder = CommonParams.Builder()
                    builder.add(userCacheManager.token, "token")
                    builder.add("YOUR_API_KEY", "apiKey")
                    builder.add(txnId, "txnid")
                    builder.add(courseId, "CourseId")
                    builder.add("", "contentType")
                    builder.add("", "ContentId")
                    builder.add(paymentCatId, "CatId")
                    builder.add(paymentCatName, "CatName")
                    builder.add(purchasedType, "PurchasedType")
                    builder.add(referralCode, "ReferralCode")
                    builder.add(currencyType, "currencyType")
                    builder.add(giftName, "GiftName")
                    builder.add(giftEmail, "GiftEmail")
                    builder.add(giftPhone, "GiftPhn")
                    builder.add(bundleId, "bundleid")
                    // Like the other flows, this sends the chosen option's display name.
                    builder.add(paymentOption, "PaymentThrough")
                    val data = CommonParams(builder)
                    payUtilUseCases.paymentApiUtility.addTransaction(data.map)
                }
            })
    }

    /**
     * Caches the user on the first call. Returns true only for an unverified user with an empty
     * mobile, so a verified user with an empty mobile gives false. Any exception, including no
     * cached user, also gives true, and null is never returned.
     */
    fun needsPhoneNumber(): Boolean? {
        try {
            if (!this::user.isInitialized)
                user = userCacheManager.user!!
            if (!user.isMobileVerified && TextUtils.isEmpty(user.mobile))
                return true
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return true
        }
    }

    /**
     * Logs the UPI tap, sets paymentOption to "UPI" and hands the activity's fragment manager to
     * the payment helper, then starts one of the two flows, always with index 2.
     */
    fun handleUpiFailure(option: Int) {
        firebaseAnalytics.logEvent("Learn_FailPop_UPI", null)
        val bundle = Bundle()
        paymentOption = "UPI"
        bundle.putString("OptionName","UPI")
        firebaseAnalytics.logEvent("Sub_FailPop_Option1", bundle)

        // requireActivity throws IllegalStateException if the sheet is no longer attached. The
        // fragment manager is set before either flow starts.
        val supportFragmentManager = requireActivity(). supportFragmentManager
        payUtilUseCases.fragmentManager = (supportFragmentManager)
        firebaseAnalytics.logEvent("Sub_FailPop_UPI", null)
        // payment type 8 goes through the payment options flow, the rest through a subscription order
        if(option ==8) startPaymentOption(2) else startSubscriptionPayment(2)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }


    /** Google Pay (or another UPI app, by option number) for a gateway other than 8: a subscription order. */
    fun startUpiAppPayment(option: Int) = startSubscriptionPayment(option)
}
