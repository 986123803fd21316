/*
 * Updates the plan purchase screen when a plan is chosen, and keeps the fragment's shared state in
 * step with that plan. onPlanSelected checks the position against plans and then sets or confirms
 * the fragment's selected index; tapping the current plan again can press the pay button instead.
 * It then copies the plan's price, end date, name and used e-money into fragment fields, rewrites
 * the "includes" texts from the course counts and logs one analytics event per known plan type.
 * Next it decides the coupon area: the stored coupon keys in default preferences, the discount
 * texts, or the notice that blocks coupons on planType 1. It finishes with updateCouponUi, so that
 * call sees every field set above.
 */
package com.valmerix.payment.ui

import android.graphics.Rect
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valmerix.R
import com.valmerix.adapter.PlansAdapter
import com.valmerix.datamodels.ViewMorePlansModel

/**
 * Writes directly into the fragment's fields and bindings, and i indexes plans; the coupon-key
 * check further down reads fragment.plans instead.
 */
class PlanSelectionListener(val fragment: PlansPurchaseFragment,val plans:List<ViewMorePlansModel.Plan>) :
    PlansAdapter.PlanSelectionListener {
    /**
     * v and filterforcourse are not read; isClick only matters when the same position is selected
     * again.
     */
    override fun onPlanSelected(
        v: ConstraintLayout,
        i: Int,
        filterforcourse: List<*>,
        isClick: Boolean,
    ) {

        Log.e(
            "planClicked", "onPricingPlanClick" +
                    fragment.selectedPlanIndex2 + "__" + i
        )
        // Invalid positions return before any state changes; with 3 plans, both i = -1 and i = 3
        // stop here.
        if (i <= -1 || i >= plans.size) return
        Log.e(
            "planClicked ii", "onPricingPlanClick" +
                    fragment.selectedPlanIndex2 + "__" + i
        )
        // A new position becomes the selection and the plan views are rebuilt; the same position
        // rebuilds only when no courses are loaded. After this block selectedPlanIndex2 has been
        // set to i or already held it, and the unguarded plans.get calls further down rely on
        // that.
        if (fragment.selectedPlanIndex2 != i) {
            fragment.selectedPlanIndex2 = i
            Log.e("planClicked", "Topplan")
            Log.e("plan", "setdataOnclick called 6771")
            fragment.refreshPlanViews()
        } else {
            if (fragment.subscriptionViewModel.courses.size == 0) {
                fragment.refreshPlanViews()
            }
            // Clicking the already selected plan can go straight on to payment
            if (isClick) {
                fragment.binding.payButton.performClick()
            }
        }
        Log.e("rrrrrrrr", "setDataOnClickingOnPlan")
        if (fragment.selectedPlanIndex2 != -1 && fragment.selectedPlanIndex2 < plans.size) {
            // usedEmoney is stored as text; the coupon branch below parses it as a number.
            fragment.couponAmount = plans.get(fragment.selectedPlanIndex2).usedEmoney
        }
        val rect = Rect()
        fragment.binding.planScroll.getHitRect(rect)

        fragment.binding.shimmerPayButton.visibility = View.GONE

        // The include texts change only when the plan has a description: one course with no items
        // gets fixed one-course wording, more than one course uses courseCount, and every other
        // case keeps the earlier text.
        if (fragment.selectedPlanIndex2 != -1 && fragment.selectedPlanIndex2 < plans.size
            && !TextUtils.isEmpty(plans.get(fragment.selectedPlanIndex2).description)
        ) {

            if (fragment.subscriptionViewModel.courses.size == 1
                && fragment.subscriptionViewModel.items.size == 0
            ) {

                fragment.binding.planDetails.includesText.text = "Includes 1 Course"
                fragment.binding.includesLayout.includesLabel.text = String.format(
                    "Includes 1 Course for\n%s",
                    fragment.planSubtitle
                )
                fragment.binding.unlockText.text = "Unlock all tests, videos & notes"
                fragment.binding.includesLayout.includesHint.visibility = View.GONE;

            } else if (fragment.subscriptionViewModel.courses.size > 1) {

                fragment.binding.includesLayout.includesHint.visibility = View.VISIBLE;
                val TopText: String
                val DetailText: String
                // A courseCount of 1 gets singular wording; for example, courseCount 5 gives
                // "Includes 5+ Courses" and "Includes 5+ Courses for\n" followed by planSubtitle.
                if (plans.get(fragment.selectedPlanIndex2).courseCount != null && plans.get(
                        fragment.selectedPlanIndex2
                    ).courseCount == 1
                ) {
                    DetailText = String.format(
                        "Included Course for\n%s",
                        fragment.planSubtitle
                    )
                    TopText = String.format("Included Course")
                } else {
                    TopText = String.format(
                        "Includes %d+ Courses",
                        plans.get(fragment.selectedPlanIndex2).courseCount
                    )

                    DetailText = String.format(
                        "Includes %d+ Courses for\n%s",
                        plans.get(fragment.selectedPlanIndex2).courseCount,
                        fragment.planSubtitle
                    )
                }

                fragment.binding.unlockText.text = TopText
                fragment.binding.planDetails.includesText.text = TopText
                fragment.binding.includesLayout.includesLabel.text = DetailText
            }
        }

        // Each known planType sends one event: 1 monthly, 2 yearly, 4 biyearly, and 7, 8 and 9 the
        // Year3 to Year5 events; a null or any other type sends none.
        if (fragment.selectedPlanIndex2 != -1 && fragment.selectedPlanIndex2 < plans.size
            && plans.get(fragment.selectedPlanIndex2).planType != null
            && plans.get(fragment.selectedPlanIndex2).planType == 1
        ) {
            fragment.firebaseAnalytics2!!.logEvent("Sub_plan_monthly", null)
        }
        if (fragment.selectedPlanIndex2 != -1 && fragment.selectedPlanIndex2 < plans.size
            && plans.get(fragment.selectedPlanIndex2).planType != null
            && plans.get(fragment.selectedPlanIndex2).planType == 2
        ) {
            fragment.firebaseAnalytics2!!.logEvent("Sub_plan_yearly", null)
        }
        if (fragment.selectedPlanIndex2 != -1 && fragment.selectedPlanIndex2 < plans.size
            && plans.get(fragment.selectedPlanIndex2).planType != null
            && plans.get(fragment.selectedPlanIndex2).planType == 4
        ) {
            fragment.firebaseAnalytics2!!.logEvent("Sub_plan_biyearly", null)
        }
        if (fragment.selectedPlanIndex2 != -1 && fragment.selectedPlanIndex2 < plans.size
            && plans.get(fragment.selectedPlanIndex2).planType != null
            && plans.get(fragment.selectedPlanIndex2).planType == 7
        ) {
            fragment.firebaseAnalytics2!!.logEvent("Sub_plan_Year3", null)
        }
        if (fragment.selectedPlanIndex2 != -1 && fragment.selectedPlanIndex2 < plans.size
            && plans.get(fragment.selectedPlanIndex2).planType != null
            && plans.get(fragment.selectedPlanIndex2).planType == 8
        ) {
            fragment.firebaseAnalytics2!!.logEvent("Sub_plan_Year4", null)
        }
        if (fragment.selectedPlanIndex2 != -1 && fragment.selectedPlanIndex2 < plans.size
            && plans.get(fragment.selectedPlanIndex2).planType != null
            && plans.get(fragment.selectedPlanIndex2).planType == 9
        ) {
            fragment.firebaseAnalytics2!!.logEvent("Sub_plan_Year5", null)
        }

        if (fragment.selectedPlanIndex2 != -1 && fragment.selectedPlanIndex2 < plans.size) {
            if (plans.get(fragment.selectedPlanIndex2).isUseEmoney) {
                val emoneyUsed = fragment.subscriptionViewModel.emoneyUsed

                val planId: String = plans.get(
                    fragment.selectedPlanIndex2
                ).planId
                val amount2 =
                    plans.get(fragment.selectedPlanIndex2).finalPriceAfterUseEmoney.toDouble()
            }
        }

        // amount is the price after e-money and actualAmount is showingprice; other fragment code
        // reads both fields.
        fragment.bundleEndDate = plans.get(fragment.selectedPlanIndex2).endDate
        val bubbleMessage: String =
            plans.get(fragment.selectedPlanIndex2).message
        val amount: Double =
            plans.get(
                fragment.selectedPlanIndex2
            ).finalPriceAfterUseEmoney.toDouble()
        fragment.amount = amount
        fragment.actualAmount = plans.get(fragment.selectedPlanIndex2).showingprice
        val plan = plans.get(fragment.selectedPlanIndex2).planName
        var planTitle: String? = ""
        val forClass = plan

        var validForText = ""
        // The plan name must be non-null. "yearly" in any case becomes the one_year string, and
        // other names lose "For ", so "For 6 Months" becomes "For 6 Months plan".
        if (forClass!!.equals("yearly", true)) {
            validForText = "" + fragment.getString(R.string.one_year)
        }else {
            validForText = forClass.replace("For ", "")
        }
        planTitle = "For " + validForText + " plan"

        fragment.forClassName = forClass

        // While a coupon is applied, the price text is left unchanged.
        if (!fragment.isCouponApplied2)
            fragment.showPriceText(amount)

        fragment.binding.planTitle.text = planTitle
        // The plan's name and price, where the payment screen's intent and the coupon sheet read them.
        fragment.binding.planNameText.text = plan
        // The struck-through and final amount views both show amount with the currency symbol,
        // formatted by priceFormat.
        fragment.binding.strikeThroughText.text = fragment.currencySymbol + fragment.priceFormat.format(amount)
        fragment.binding.finalAmount.text = fragment.binding.strikeThroughText.text
        val planType = plans.get(fragment.selectedPlanIndex2).planType
        fragment.subscriptionViewModel.purchasedType = planType

        fragment.binding.tvProceedToPayment.visibility = View.VISIBLE
        fragment.binding.shimmerPayButton.visibility = View.GONE
        Log.e("rrrrrrrr", "rrr=" + fragment.binding.shimmerPayButton.visibility)

        // A null validCouponCode, a code that differs from the referral code, or a selected plan
        // whose planId differs from offerId keeps the stored coupon and saves the referral code,
        // if any. Only an exact match on both removes both preference keys.
        if (fragment.validCouponCode == null || !fragment.validCouponCode.equals(
                fragment.subscriptionViewModel.referralCode,
                true
            ) || fragment.plans!!.get(
                fragment.selectedPlanIndex2
            ).planId != fragment.plans!!.get(
                fragment.selectedPlanIndex2
            ).offerId
        ) {
            if (!TextUtils.isEmpty(fragment.subscriptionViewModel.referralCode)) {
                fragment.subscriptionViewModel.defaultPreferences.edit()
                    .putString(
                        "valid_coupon_code",
                        fragment.subscriptionViewModel.referralCode
                    ).apply()
            }
        } else {
            fragment.subscriptionViewModel.defaultPreferences.edit()
                .remove("valid_coupon_code").apply()
            Log.d("PaymentBase_", "setDataOnClickingOnPlan=----rrrrr6413")
            fragment.subscriptionViewModel.defaultPreferences.edit()
                .remove("valid_coupon_code_discount").apply()
        }
        // There are three outcomes. With a referral code and a visible banner, a plan whose type
        // is not 1 fills the discount fields. With no referral code or no visible banner, such a
        // plan restores the coupon entry row. A planType of 1 shows the blocked-coupon notice in
        // either case.
        if (!TextUtils.isEmpty(fragment.subscriptionViewModel.referralCode) && fragment.isBannerVisible) {
            if (plans.get(fragment.selectedPlanIndex2).planType == null || plans.get(
                    fragment.selectedPlanIndex2
                ).planType != 1
            ) {
                fragment.binding.couponLayout.visibility = View.GONE
                val couponAmount: Double =
                    plans.get(fragment.selectedPlanIndex2).couponDiscount
                val couponOffAmount =
                    plans.get(fragment.selectedPlanIndex2).couponDiscount - couponAmount
                val priceFormat = fragment.priceFormat
                // A negative difference is clamped to zero, and a zero difference takes the first
                // branch.
                val finalCouponOffAmount = if (couponOffAmount < 0) 0.0 else couponOffAmount
                if (finalCouponOffAmount == 0.0) {
                    fragment.couponCode = priceFormat.format(
                        couponAmount
                    )
                    Log.d(
                        "couponOffAmount255",
                        "" + fragment.couponCode
                    )
                    // An empty or "0" usedEmoney means only the coupon discount is shown;
                    // otherwise the e-money amount is added to it.
                    if (!TextUtils.isEmpty(fragment.couponAmount) && !fragment.couponAmount.equals(
                            "0",
                            true
                        )
                    ) {
                        // couponCode holds priceFormat's text; for example, "50" plus usedEmoney
                        // "20" gives 70. Text that doesn't parse leaves 0.0, so the label shows
                        // the formatted zero.
                        var offerAmountDouble = 0.0
                        try {
                            offerAmountDouble = (fragment.couponCode.toDouble()
                                    + fragment.couponAmount.toDouble()
                                    )
                        } catch (e: NumberFormatException) {
                        }
                        fragment.offerAmountText =
                            priceFormat.format(offerAmountDouble)
                        fragment.binding.discountLabel.visibility = View.VISIBLE
                        fragment.additionalDiscount = fragment.offerAmountText
                    } else {
                        fragment.offerAmountText =
                            priceFormat.format(couponAmount)

                        fragment.additionalDiscount = fragment.offerAmountText
                    }
                } else {
                    val couponAmount: Double =
                        plans.get(fragment.selectedPlanIndex2).couponDiscount
                    var additionalDiscount = 0.0
                    // The result is couponDiscount minus usedEmoney, or 0.0 if usedEmoney doesn't
                    // parse; couponCode keeps the raw toString, while additionalDiscount gets the
                    // formatted couponDiscount.
                    try {
                        additionalDiscount =
                            (couponAmount - fragment.couponAmount.toDouble())
                    } catch (e: NumberFormatException) {
                    }

                    fragment.couponCode = additionalDiscount.toString()
                    fragment.binding.discountLabel.visibility = View.VISIBLE
                    fragment.additionalDiscount = priceFormat.format(couponAmount)
                }
            } else {
                Log.e("helloPlansMonthly99", "hello")
                fragment.removeAppliedCoupon()
                fragment.additionalDiscount = ""
                fragment.binding.couponText
                    .text = "Coupon codes can’t be applied on Monthly plans"
                fragment.binding.couponInputLayout.couponApplyView.visibility =
                    View.GONE
                fragment.binding.couponText
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_info_outline_black_24dp, 0, 0, 0)
            }
        } else if (plans.get(fragment.selectedPlanIndex2).planType == null || plans.get(
                fragment.selectedPlanIndex2
            ).planType != 1
        ) {
            // A cached coupon is shown only when a valid code exists and the sheet is neither
            // expandable nor dismissed; the apply row appears only when there is no referral code.
            // Otherwise any applied coupon is cleared.
            if (!TextUtils.isEmpty(fragment.validCouponCode)
                && !fragment.isExpandable && !fragment.isCouponDialogDismissed
            ) {
                Log.d("PaymentBase_", "setupCachedCoupon: ....2.")
                fragment.binding.couponLayout.visibility = View.GONE
                if (TextUtils.isEmpty(fragment.subscriptionViewModel.referralCode))
                    fragment.binding.couponInputLayout.couponApplyView.setVisibility(
                        View.VISIBLE
                    )
            } else {
                fragment.removeAppliedCoupon()
            }
            fragment.binding.couponText.setText(R.string.have_referral_code)
            fragment.binding.couponText
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_discount_small,
                    0,
                    R.drawable.next_arrow,
                    0
                )
        } else {
            fragment.removeAppliedCoupon()
            fragment.additionalDiscount = ""
            fragment.binding.couponText
                .text = "Coupon codes can’t be applied on Monthly plans"
            fragment.binding.couponInputLayout.couponApplyView.visibility =
                View.GONE
            fragment.binding.couponText
                .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_info_outline_black_24dp, 0, 0, 0)
        }
        // When the dialog is showing, the select-plan button is clicked again so that its handler
        // runs with the new selection.
        if (fragment.isDialogVisible) {
            fragment.binding.planDetails.selectPlanButton.performClick()
        }
        // This runs last, after the coupon fields and texts above have been set.
        fragment.updateCouponUi();
    }
}
