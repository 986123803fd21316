/*
 * Offers retry options after a failed payment. onAttach reads the option name and IP flag from the
 * arguments; onCreateView loads the failed purchase saved under failed_* keys in default shared
 * preferences, shows the Indian or international layout and a header chosen by paymentOptionState,
 * and wires one click listener per option. Each option logs Firebase events, sets
 * paymentOptionName and starts PaymentCardsActivity with a case number from the companion, the
 * option name and the IP flag; all but the UPI path then dismiss the dialog. Public @JvmField
 * fields and two wrapper functions expose the same state and paths to Java callers.
 */
package com.valmerix.commondialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.preference.PreferenceManager
import com.valmerix.R
import com.valmerix.PaymentCardsActivity
import com.valmerix.constant.AppConstants
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.PaymentFailureDialogBinding
import com.valmerix.datamodels.SubscriptionPaymentData
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import java.text.DecimalFormat

class PaymentFailureDialog : InjectedBottomSheet {
    lateinit var binding: PaymentFailureDialogBinding
    private var isIndianIp = false
    lateinit var analytics: FirebaseAnalytics
    lateinit var userCacheManager: UserCacheManager
    private var failedBundleId = 0
    private lateinit var failedBundleTitle: String
    private lateinit var failedBundleImage: String
    private var defaultGatewayPhonePe = 0
    private var defaultGatewayGpay = 0
    private lateinit var failedCourseId: String
    private lateinit var failedCatId: String
    private lateinit var failedCatName: String
    private var failedPurchasedType = 0
    private lateinit var failedCurrencyType: String
    private lateinit var failedBundleEndDate: String
    private var failedActualAmount = 0.0
    private lateinit var failedActualAmountText: String
    /**
     * Unlike the lateinit strings it starts empty, so reading it before onCreateView does not
     * throw.
     */
    private var failedInviteToken: String = ""
    private lateinit var failedFinalAmount: String
    private lateinit var failedGiftName: String
    private lateinit var failedGiftEmail: String
    private lateinit var failedGiftPhone: String
    private lateinit var failedCurrencySymbol: String
    lateinit var sharedPreferences: SharedPreferences
    var defaultPaymentGateway: SubscriptionPaymentData.DefaultPaymentGateway? = null
    /**
     * It is 0 after the no-argument constructor and 1 after the LifecycleOwner one; onCreateView's
     * when picks which header views to show from it.
     */
    private var paymentOptionState = 0
    private var lifecycleOwner: LifecycleOwner? = null
    var paymentOptionName: String = ""
    /**
     * Drops trailing zeros and keeps at most two decimals, e.g. 499.0 formats as 499 and 12.5 as
     * 12.5; the decimal separator follows the default locale.
     */
    private val decimalFormat = DecimalFormat("#.##")

    /**
     * The framework recreates fragments through a no-argument constructor; this one leaves
     * paymentOptionState at 0.
     */
    constructor()

    /**
     * State 1 makes onCreateView show the failed bundle's image, title and price.
     */
    constructor(lifecycleOwner_: LifecycleOwner) {
        paymentOptionState = 1
        lifecycleOwner = lifecycleOwner_
    }

    /**
     * Skips dismiss while the host activity is finishing or destroyed; requireActivity throws
     * IllegalStateException if the dialog is no longer attached.
     */
    fun dismissIfActive() {
        if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
            dismiss()
        }
    }

    /**
     * The case extra selects PaymentCardsActivity's path, e.g. 4 for PhonePe; the option name and
     * the isIndianIP flag go with it.
     */
    private fun openPaymentCards(i: Int) {
        PaymentCardsActivity()
        val intent = Intent(requireActivity(), PaymentCardsActivity::class.java)
        intent.putExtra("case", i)
        intent.putExtra("optionName", paymentOptionName)
        intent.putExtra("isIndianIP", isIndianIp)
        startActivity(intent)
    }

    /**
     * Logs its own event plus the shared Sub_FailPop_Option1 event carrying OptionName, then opens
     * case 1 and dismisses; the card, UPI and wallet paths follow the same pattern.
     */
    private fun onPayPalOptionSelected(){
        analytics.logEvent("Learn_FailPop_PayPal", null)
        val bundle = Bundle()
        paymentOptionName = "PayPal"
        bundle.putString("OptionName", paymentOptionName)
        analytics.logEvent("Sub_FailPop_Option1", bundle)
        openPaymentCards(CASE_PAYPAL)
        dismissIfActive()
    }

    private fun onCardOptionSelected(){
        analytics.logEvent("Learn_FailPop_Cards", null)
        val bundle = Bundle()
        paymentOptionName = "Cards"
        bundle.putString("OptionName", paymentOptionName)
        analytics.logEvent("Sub_FailPop_Option1", bundle)
        openPaymentCards(CASE_CARDS)
        dismissIfActive()
    }

    /** Retries with PhonePe (PaymentCardsActivity's case 4). */
    private fun onPhonePeClick() {
        openPaymentCards(CASE_PHONEPE)
        dismissIfActive()
    }

    /** Retries with Google Pay (PaymentCardsActivity's case 3). */
    private fun onGooglePayClick() {
        openPaymentCards(CASE_GPAY)
        dismissIfActive()
    }

    /**
     * Opens case 2 and, unlike the other options, leaves the dialog showing.
     */
    private fun onUpiOptionSelected(defaultGateway: Int){
        analytics.logEvent("Learn_FailPop_UPI", null)
        val bundle = Bundle()
        paymentOptionName = "UPI"
        bundle.putString("OptionName", paymentOptionName)
        analytics.logEvent("Sub_FailPop_Option1", bundle)
        openPaymentCards(2)
    }

    /**
     * Arguments are read here so the option name and isIndianIp are set before onCreateView picks
     * a layout; without arguments they stay empty and false.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (arguments != null) {
            paymentOptionName =
                requireArguments().getString("paymentOptionInString", "")

            requireArguments().getBoolean("isFromPaypal")
            isIndianIp = requireArguments().getBoolean("isIndianIP")
            requireArguments().getInt("phonePeUp")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without a parent, and its rootView is what this method returns
        // as the dialog content.
        binding = PaymentFailureDialogBinding.inflate(LayoutInflater.from(requireContext()))
        userCacheManager = UserCacheManager.getInstance(requireContext())
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        analytics = FirebaseAnalytics.getInstance(requireContext())
        firebaseAnalytics = analytics
        // Any exception from creating the app-events logger is swallowed so the dialog still
        // builds.
        try {
            com.facebook.appevents.AppEventsLogger.newLogger(requireActivity(), null as String?)
        } catch (_: Exception) {
        }

        sharedPreferences.getBoolean("failed_payment_ip", true)
        analytics.logEvent("Learn_FailPop_View", null)

        //Course Details
        failedBundleId = sharedPreferences.getInt("failed_bundle_id", 0)
        sharedPreferences.getString("catId", "0")
        sharedPreferences.getString("catName", "0")
        // getString returns its non-null default when a key is missing, which is what lets the !!
        // assertions on these reads hold.
        failedBundleTitle = sharedPreferences.getString("failed_bundle_title", "")!!
        failedBundleImage = sharedPreferences.getString("failed_bundle_image", "")!!
        defaultGatewayPhonePe =
            sharedPreferences.getInt("failed_default_payment_gateway_phonepe", -1)
        defaultGatewayGpay =
            sharedPreferences.getInt("failed_default_payment_gateway_gpay", -1)
        defaultPhonePeGateway = defaultGatewayPhonePe
        defaultGpayGateway = defaultGatewayGpay

        failedCourseId =  sharedPreferences.getString("failed_courseid", "")!!
        failedCatId = sharedPreferences.getString("failed_catid", "")!!
        failedCatName = sharedPreferences.getString("failed_cat_name", "")!!
        failedPurchasedType = sharedPreferences.getInt("failed_purchased_type", -1)
        failedCurrencyType =
            sharedPreferences.getString("failed_currency_type", "")!!
        failedBundleEndDate =
            sharedPreferences.getString("failed_bundle_end_date", "")!!
        failedActualAmountText =
            sharedPreferences.getString("failed_actual_amount", "")!!
        // An empty stored amount leaves failedActualAmount at 0.0; a non-numeric one throws
        // NumberFormatException here, outside any try.
        if (!TextUtils.isEmpty(failedActualAmountText)) {
            failedActualAmount = failedActualAmountText.toDouble()
        }
        failedInviteToken = sharedPreferences.getString("failed_invite_token", "")!!
        failedFinalAmount =
            sharedPreferences.getString("failed_final_amount", "")!!
        // Truncates the fraction, e.g. 499.99 becomes 499; an empty or non-numeric value fails to
        // parse and is kept as it was.
        try {
            failedFinalAmount = failedFinalAmount.toDouble().toInt().toString()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        failedGiftName = sharedPreferences.getString("failed_gift_name", "")!!
        failedGiftEmail = sharedPreferences.getString("failed_gift_email", "")!!
        failedGiftPhone = sharedPreferences.getString("failed_gift_phone", "")!!
        failedCurrencySymbol =
            sharedPreferences.getString("failed_currency_symbol", "")!!
        sharedPreferences.getString("support_contact_number",
            "")
        // With no stored JSON the empty default makes Gson return null, so defaultPaymentGateway
        // is null after this.
        val json = sharedPreferences.getString("failed_sahred_pref_gateway", "")
        val gson = Gson()
        defaultPaymentGateway =
            gson.fromJson(
                json,
                SubscriptionPaymentData.DefaultPaymentGateway::class.java
            )

        // For Indian IPs the PayPal card is also hidden when the stored currency is INR, compared
        // ignoring case.
        if (isIndianIp) {
            binding.internationalLayout.visibility = View.GONE
            binding.indianLayout.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(failedCurrencyType) && failedCurrencyType.equals("inr", ignoreCase = true)) {
                binding.cardPayPal.visibility = View.GONE
            }
        } else {
            binding.internationalLayout.visibility = View.VISIBLE
            binding.indianLayout.visibility = View.GONE
        }
        // State 0 shows the subscription header, 1 the bundle summary and 2 the other-options
        // header.
        when (paymentOptionState) {
            0 -> {
                binding.headerSubscriptionLayout.visibility = View.VISIBLE
            }

            1 -> {
                if(!TextUtils.isEmpty(failedBundleImage)) {
                    // An empty URL skips Picasso, which rejects empty paths; http is rewritten to
                    // https and the placeholder shows until the image loads.
                    Picasso.get()
                        .load(failedBundleImage.replace("http:", "https:"))
                        .noFade()
                        .fit()
                        .placeholder(R.drawable.ic_valmerix_infinity_gold)
                        .into(binding.paymentBundleImage)
                }

                binding.paymentBundleTitleText.text = failedBundleTitle
                // Only a numeric amount is shown: with symbol ₹ and amount 499 the text ₹499 goes
                // to CommonUtil.formatPrice; otherwise the price view keeps its laid-out text.
                if (failedFinalAmount.toDoubleOrNull() != null) {
                    binding.paymentPriceText.text =
                        CommonUtil.formatPrice(
                            failedCurrencySymbol + decimalFormat.format(
                                failedFinalAmount.toDouble()
                            )
                        )
                }

                binding.otherHeadingLayout.visibility = View.VISIBLE
                binding.homeHeaderText.visibility = View.VISIBLE

            }

            2 -> {
                binding.otherHeadingLayout.visibility = View.VISIBLE
                binding.headerOtherLayout.visibility = View.VISIBLE
            }
        }

        // Events are logged in the listener, so onPhonePeClick itself only opens case 4 and
        // dismisses; the Google Pay listener below does the same for case 3.
        binding.cardPhonePeFailure.setOnClickListener {
            analytics.logEvent("Learn_FailPop_PhonePe", null)
            val bundle = Bundle()
            paymentOptionName = "PhonePe"
            bundle.putString("OptionName", paymentOptionName)
            analytics.logEvent("Sub_FailPop_Option1", bundle)
            onPhonePeClick()
        }

        binding.cardGpayFailure.setOnClickListener {

            analytics.logEvent("Learn_FailPop_GPay", null)
            val bundle = Bundle()
            paymentOptionName = "GooglePay"
            bundle.putString("OptionName", paymentOptionName)
            analytics.logEvent("Sub_FailPop_Option1", bundle)
            onGooglePayClick()
        }

        binding.cardPayPal.setOnClickListener {
            onPayPalOptionSelected()
        }

        binding.cardOtherOptionFailure.setOnClickListener {
            onUpiOptionSelected(CASE_UPI)
        }

        binding.cardPayViaCard.setOnClickListener {
            onCardOptionSelected()
        }

        return binding.rootView
    }

    /**
     * Also closes the shared progress dialog; an exception from it is printed so dismissal still
     * completes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        try {
            ProgressDialogHelper.dismissProgress()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    companion object {
        // The retry paths of PaymentCardsActivity (its "case" extra).
        private const val CASE_CARDS = 0
        private const val CASE_PAYPAL = 1
        private const val CASE_UPI = 2
        private const val CASE_GPAY = 3
        private const val CASE_PHONEPE = 4
    }

    // The names the dialog's Java click listeners (GooglePayDialogClickListener,
    // PhonePeDialogClickListener) use.
    @JvmField
    var paymentOption: String? = ""

    /** The same instance as analytics, set in onCreateView. */
    @JvmField
    var firebaseAnalytics: FirebaseAnalytics? = null

    /** The stored default gateways (defaultGatewayPhonePe / defaultGatewayGpay), -1 when none. */
    @JvmField
    var defaultPhonePeGateway = -1

    @JvmField
    var defaultGpayGateway = -1

    /** Payment by UPI through the given default gateway, the dialog's other-options path. */
    fun handleUpiFailure(defaultGateway: Int) = onUpiOptionSelected(defaultGateway)

    /** Retries with the numbered option (3 Google Pay, 4 PhonePe: PaymentCardsActivity's cases). */
    fun startPaymentOption(option: Int) = openPaymentCards(option)
}
