/*
 * Runs the gift plan selection screen. It binds an activity-scoped SubscriptionViewModel, keeps a
 * local plansList for the adapter, and renders the price breakdown and continue button for
 * whichever plan is selected. onBindingCreated must run first, because it creates the list,
 * preferences and view model that both plan observers and selectPlan read. The observers refill
 * plansList and call selectPlan. selectPlan records the index, recomputes the discount, toggles
 * the breakdown rows, stores coupon data in preferences and caches the currency and final price
 * for the accessors at the end.
 */
package com.valmerix.ui.gifting.ui

import com.valmerix.ui.base.BaseBindingFragment
import android.content.SharedPreferences
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.R
import com.valmerix.Course.ActionClickListener2
import com.valmerix.Course.ActionClickListener3
import com.valmerix.Course.ClickHandler
import com.valmerix.activity.ClickDispatcher
import com.valmerix.adapter.PlansAdapter2
import com.valmerix.databinding.FragmentLayputSelectPlanBinding
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.payment.SubscriptionViewModel
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.google.firebase.analytics.FirebaseAnalytics
import java.math.BigDecimal
import java.math.BigInteger
import java.text.DecimalFormat
import kotlin.math.abs

class SelectPlanFragment() : BaseBindingFragment<FragmentLayputSelectPlanBinding>(FragmentLayputSelectPlanBinding::inflate) {

    /**
     * JvmName renames the generated getter so it does not clash on the JVM with the explicit
     * getViewModel function declared below; Kotlin callers still use the property.
     */
    @get:JvmName("viewModelValue")
    lateinit var viewModel: SubscriptionViewModel
    /**
     * Sum of the coupon discount and the used money from the last calculateTotalPrice call; 0.0
     * until then.
     */
    var totalDiscount = 0.0
    /**
     * Parsed back from the formatted continue-button amount, so finalPrice() returns the rounded
     * figure the button shows rather than the raw plan value.
     */
    private var finalPrice: Double = 0.0
    /**
     * Symbol from the subscription body, cached by selectPlan; null until a selection reaches that
     * step.
     */
    private var currencyCode: String? = null
    lateinit var mDefaultPreferences: SharedPreferences
    lateinit var userCacheManager: UserCacheManager

    /**
     * Created by PlansResponseObserver on the first successful response and null before that, so
     * every use goes through ?.
     */
    var plansAdapter: PlansAdapter2? = null

    /**
     * Renamed for the same reason as viewModel, so it can sit beside the explicit
     * getFirebaseAnalytics.
     */
    @get:JvmName("firebaseAnalyticsValue")
    lateinit var firebaseAnalytics: FirebaseAnalytics



    /**
     * Allows at most two fraction digits and drops trailing zeros, so 499.50 prints as 499.5 and
     * 499.0 as 499; it also parses the continue amount back.
     */
    private val priceFormat = DecimalFormat("#.##")


    /**
     * The adapter is built over this same list instance, so the observers clear and refill it in
     * place and then notify, rather than replacing it.
     */
    lateinit var plansList: MutableList<ViewMorePlansModel.Plan>

    /**
     * Order matters: the list, preferences and view model must exist before setupObservers,
     * because the observers and selectPlan read them.
     */
    override fun onBindingCreated(binding: FragmentLayputSelectPlanBinding) {
        plansList = mutableListOf()
        userCacheManager = UserCacheManager.getInstance(requireContext())
        mDefaultPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())

        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

        setupViewModels()
        setupPlansRecyclerView()
        setupObservers()
    }

    private fun setupViewModels() {

        // Scoped to the activity, so the plans, selected index and discount are shared with other
        // fragments of that activity and outlive this view.
        viewModel = ViewModelProvider(requireActivity()).get(SubscriptionViewModel::class.java)
    }


    private fun setupPlansRecyclerView() {
        // Only the layout manager is set here; the adapter is attached once the first successful
        // plan response arrives.
        binding!!.rvPlansForGift.layoutManager = LinearLayoutManager(activity)


    }

    private fun setupObservers() {
        val planCount = viewModel.plansResponse.value?.body()?.plans?.size ?: 0
        viewModel.planCount.value = 50


        // Logged each time the view is created, since setupObservers runs from onBindingCreated.
        FirebaseAnalytics.getInstance(requireContext())
            .logEvent("Popup_gift_select_plan_view", null)



        // Observers are bound to this fragment's view, so they stop when the view is destroyed.
        viewModel.plans.observe(viewLifecycleOwner, PlansListObserver(this))
        viewModel.plansResponse.observe(viewLifecycleOwner, PlansResponseObserver(this, binding!!))

        binding!!.tvCatname.text = viewModel.getSubscriptionBody()?.title

        binding!!.materialTextView3.setOnClickListener(ActionClickListener3(this,18))
        viewModel.paymentConfig.observe(
            viewLifecycleOwner,
            PaymentStatusObserver(this, 0)
        )

        binding!!.tvProceedToPayment.setOnClickListener(ClickDispatcher(this, 10))

        binding!!.tvApplyReferral.setOnClickListener(ClickHandler(this, 15))
    }

    /**
     * Adds the view model's discount and, when present, the selected plan's used money to price,
     * then truncates toward zero. For example, price 399.0, discount 50.0 and usedEmoney "20" give
     * 469. It reads viewModel.getPlanList() at selectedPlanIndex, so that index must be valid
     * there, and a non-numeric usedEmoney throws NumberFormatException.
     */
    fun calculateTotalPrice(price: Double): Int {

        var discount = viewModel.discount
        if (!TextUtils.isEmpty(viewModel.getPlanList()[viewModel.selectedPlanIndex].usedEmoney)) {
            discount += viewModel.getPlanList()[viewModel.selectedPlanIndex].usedEmoney.toDouble()
        }
        // Kept after the call so the combined figure stays readable.
        totalDiscount = discount
        return (price + discount).toInt()
    }

    /**
     * Positions at or past the list size are ignored entirely. Any exception in the try below is
     * printed and skips the rest of that block, while the continue button after it still updates.
     */
    fun selectPlan(position: Int) {
        if (position < plansList.size) {
            FirebaseAnalytics.getInstance(requireContext())
                .logEvent("Popup_gift_select_plan_plans_click", null)
            // Written to both the view model and the adapter so the highlighted row and later
            // index reads agree.
            viewModel.selectedPlanIndex = position
            plansAdapter?.selectedPosition = position
            if (!TextUtils.isEmpty(plansList[position].usedEmoney)) {
                plansList[position].usedEmoney.toDouble()
            }
            plansAdapter?.notifyDataSetChanged()

            // Replaces the earlier discount with the selected plan's coupon discount; every
            // visibility rule below keys off this value.
            viewModel.discount = plansList[viewModel.selectedPlanIndex].couponDiscount.toDouble()
            try {
                if(viewModel.discount == 0.0){
                    // These first settings are provisional: later checks may show the breakdown
                    // again, and the plan type check may show the referral row again.
                    binding!!.llPriceBreakups.root.visibility = View.GONE
                    binding!!.llApplyReferral.visibility = View.VISIBLE
                }else{
                    binding!!.llPriceBreakups.root.visibility = View.VISIBLE
                    binding!!.llApplyReferral.visibility = View.GONE
                }

                binding!!.llPriceBreakups.couponDiscountLayout.visibility = View.VISIBLE

                // A subscription amount such as "50" forces the breakdown and money rows visible
                // even with a zero discount; "0" or "0.5" do not, since they start with "0".
                if (!TextUtils.isEmpty(viewModel.getSubscriptionBody()?.amount) && viewModel.getSubscriptionBody()?.amount?.startsWith("0") == false) {
                    binding!!.llPriceBreakups.root.visibility = View.VISIBLE
                    binding!!.llPriceBreakups.valmerixMoneyLayout.visibility = View.VISIBLE
                }
                // Coupon data is saved only for a nonzero discount; a zero discount leaves earlier
                // saved values in place.
                if(viewModel.discount != 0.0) {
                    // An empty message skips only the code write; the discount is still saved.
                    if (viewModel.subscriptionMessage.value != "")
                        mDefaultPreferences.edit()
                            .putString("valid_coupon_code", viewModel.subscriptionMessage.value)
                            .apply()
                    mDefaultPreferences.edit()
                        .putString("valid_coupon_code_discount", viewModel.discount.toString())
                        .apply()
                }
                // An empty or "0" used money value hides the money row; any other value shows it
                // with the subscription body amount.
                if (!TextUtils.isEmpty(plansList[viewModel.selectedPlanIndex].usedEmoney) && plansList[viewModel.selectedPlanIndex].usedEmoney != "0") {
                    binding!!.llPriceBreakups.root.visibility = View.VISIBLE
                    binding!!.llPriceBreakups.valmerixMoneyLayout.visibility = View.VISIBLE
                    binding!!.llPriceBreakups.valmerixMoneyOffText.text =
                        String.format("- %s%s", viewModel.getSubscriptionBody()?.currencySymbol, viewModel.getSubscriptionBody()?.amount)
                } else {
                    binding!!.llPriceBreakups.valmerixMoneyLayout.visibility = View.GONE
                }
                // abs keeps the leading minus fixed, so a discount of 50.0 or -50.0 both read as
                // "- ", then the symbol, then 50.
                binding!!.llPriceBreakups.couponOffText.text =
                    String.format(
                        "- %s%s", viewModel.getSubscriptionBody()?.currencySymbol,
                        priceFormat.format(abs(viewModel.discount))
                    )
                // This settles the coupon row unless plan type 1 hides it below.
                if (viewModel.discount == 0.0) {
                    binding!!.llPriceBreakups.couponDiscountLayout.visibility = View.GONE
                } else {
                    binding!!.llPriceBreakups.couponDiscountLayout.visibility = View.VISIBLE
                }

                // Set again on every selection; each call replaces the previous listener.
                binding!!.llPriceBreakups.removeCouponText.setOnClickListener(ActionClickListener2(this,11))

                binding!!.llPriceBreakups.packageLayout.visibility = View.VISIBLE
                if (viewModel.selectedPlanIndex != -1) {
                    binding!!.llPriceBreakups.totalPriceText.text = String.format(
                        " %s%s",
                        viewModel.getSubscriptionBody()?.currencySymbol,
                        plansList[viewModel.selectedPlanIndex].finalPriceAfterUseEmoney
                    )

                    // The struck-through original price appears only when showingprice is nonzero
                    // and above price; otherwise both price texts keep what they last showed. For
                    // example, showingprice 999 against price 499 strikes through the symbol and
                    // 999, beside calculateTotalPrice of finalPriceAfterUseEmoney.
                    if (plansList[viewModel.selectedPlanIndex].showingprice != 0.0 && plansList[viewModel.selectedPlanIndex].showingprice.toDouble() > plansList[viewModel.selectedPlanIndex].price.toDouble()) {
                        val pricePlan =
                            viewModel.getSubscriptionBody()?.currencySymbol + priceFormat.format(
                                plansList[viewModel.selectedPlanIndex].showingprice.toDouble()
                            )
                        val discountedPrice =
                            viewModel.getSubscriptionBody()?.currencySymbol + calculateTotalPrice(
                                plansList[viewModel.selectedPlanIndex].finalPriceAfterUseEmoney.toDouble()
                            )

                        val spannableString = SpannableString(pricePlan)
                        val strikethroughSpan = StrikethroughSpan()

                        // The span runs from 0 to the full length, so every character is struck
                        // through, symbol included.
                        spannableString.setSpan(
                            strikethroughSpan,
                            0,
                            pricePlan.length,
                            0
                        )

                        binding!!.llPriceBreakups.packagePriceBaseText.text = spannableString
                        binding!!.llPriceBreakups.packagePriceText.text = discountedPrice
                    }
                }


                // Plan type 1 overrides the earlier choices: the referral row turns into a notice
                // with an info icon and the coupon row is hidden. Other types restore the referral
                // prompt text and its icons.
                if (plansList[viewModel.selectedPlanIndex].planType == 1) {
                    binding!!.llApplyReferral.visibility = View.VISIBLE
                    binding!!.tvApplyReferral.text =
                        "Coupon codes can’t be applied on Monthly plans"
                    binding!!.tvApplyReferral.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_info_outline_black_24dp,0,0,0
                    )
                    binding!!.llPriceBreakups.couponDiscountLayout.visibility = View.GONE
                } else {
                    binding!!.tvApplyReferral.text =requireActivity().resources.getString(R.string.have_referral_code)
                    binding!!.tvApplyReferral.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_discount_small,
                        0, R.drawable.next_arrow, 0
                    )
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reads the price from viewModel.getPlanList() at position, not from plansList. Zero
            // becomes a scale-0 zero so it formats as "0"; other values drop trailing zeros, so
            // 499.50 becomes 499.5.
            val bd = BigDecimal.valueOf(viewModel.getPlanList()[position].finalPriceAfterUseEmoney.toDouble()).run {
                if (signum() == 0) {
                    BigDecimal(BigInteger.ZERO, 0)
                } else {
                    stripTrailingZeros()
                }
            }

            // priceFormat rounds to two decimals, so 12.3456 shows as 12.35.
            val amount = priceFormat.format(bd)
            binding!!.tvProceedToPayment.text =
                "Continue(" + CommonUtil.formatPrice(viewModel.getSubscriptionBody()?.currencySymbol + amount) + ")"
            // Parsing the formatted string back keeps finalPrice equal to the displayed amount. A
            // parse failure is swallowed and leaves the earlier values.
            try {
                currencyCode = viewModel.getSubscriptionBody()?.currencySymbol
                finalPrice = priceFormat.parse(amount).toDouble()
            } catch (e: Exception) {
            }

        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart(

        )
    }

    // Accessors in the form the plan screen's click dispatchers call them.
    fun getViewModel(): SubscriptionViewModel = viewModel
    /**
     * Returns the instance created in onBindingCreated; before that the lateinit read throws
     * UninitializedPropertyAccessException.
     */
    fun getFirebaseAnalytics(): FirebaseAnalytics = firebaseAnalytics
    /** The app's default preferences, where the selected category and coupon are kept. */
    // Members the gift-plan click handlers reach on this screen.
    var alertDialog: android.app.AlertDialog? = null

    /**
     * Returns the same activity-scoped instance as getViewModel.
     */
    fun getPlanViewModel(): SubscriptionViewModel = viewModel

    // The gift screen's steps get no arguments of their own: its category comes with the screen's intent.
    fun getArgs(): android.os.Bundle =
        android.os.Bundle(requireActivity().intent.extras ?: android.os.Bundle()).apply { arguments?.let { putAll(it) } }
    /**
     * These are the preferences selectPlan writes the coupon keys into.
     */
    fun getPrefs(): SharedPreferences = mDefaultPreferences

    /** The currency and the final price, read by the delayed total-amount runnable. */
    fun currencyCode(): String? = currencyCode
    /**
     * Holds 0.0 until selectPlan has parsed a price.
     */
    fun finalPrice(): Double = finalPrice
}
