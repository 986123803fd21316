/*
 * Handles the plans reply for the documents tab's locked-content sheet. When plans arrive, it
 * preselects best-value plans, fills the coupon line and swaps the shimmer for the plan list. The
 * sheet is then shown unless the activity is finishing or destroyed, or the sheet is already
 * showing. A network failure only prints the trace, so the sheet is not shown on that path.
 */
package com.valmerix.activity

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.adapter.PlanAdapter
import com.valmerix.databinding.DialogLockedCourseBottomBinding
import com.valmerix.datamodels.SubscriptionPaymentData
import com.google.android.material.bottomsheet.BottomSheetDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.DecimalFormat

/**
 * The documents tab's locked-content sheet (AllDocsOfCourses.checkSubscription): fills the sheet
 * with the category's plans and the coupon line, as the course screen's sheet does
 * (Course.PlansResponseObserver), then shows it whether or not plans came back.
 */
class LockedDocsPlansCallback(
    private val fragment: AllDocsOfCourses,
    private val isCoupon: Boolean,
    private val binding: DialogLockedCourseBottomBinding,
    private val format: DecimalFormat,
    private val activity: FragmentActivity,
    private val sheetDialog: BottomSheetDialog
) : Callback<SubscriptionPaymentData> {

    override fun onResponse(call: Call<SubscriptionPaymentData>, response: Response<SubscriptionPaymentData>) {
        val plans = response.body()?.plans
        // The currency symbol falls back to the default symbol when the fragment's prefs is null
        // or the key is missing.
        val currency = fragment.prefs?.getString("failed_currency_symbol", "\u20B9") ?: "\u20B9"
        if (!plans.isNullOrEmpty()) {
            // Every plan flagged as best value is preselected, so several can be selected if
            // several are flagged.
            plans.filter { it.isBestValue }.forEach { it.isSelected = true }
            // Both branches show the same fixed amount, 200 formatted by the given DecimalFormat;
            // only the wording changes with isCoupon.
            if (isCoupon) {
                binding.couponCodeText.text = "Coupon applied"
                binding.removeText.text = "Remove"
                binding.savedExtraText.text = "You saved extra $currency${format.format(200L)}"
            } else {
                binding.couponCodeText.text = "VALMERIX200"
                binding.removeText.text = "Apply"
                binding.savedExtraText.text = "Save upto $currency${format.format(200L)}"
            }
            binding.plansList.visibility = View.VISIBLE
            binding.viewMorePlanText.visibility = View.VISIBLE
            binding.shimmerLayout.visibility = View.GONE
            binding.shimmerLayout.stopShimmer()
            binding.plansList.layoutManager = LinearLayoutManager(activity)
            binding.plansList.adapter = PlanAdapter(activity, plans, currency)
            binding.plansList.isNestedScrollingEnabled = false
        }
        // This is also reached for empty or missing plans, so the sheet can appear with its
        // shimmer still running.
        if (!activity.isFinishing && !activity.isDestroyed && !sheetDialog.isShowing) {
            sheetDialog.setCanceledOnTouchOutside(false)
            sheetDialog.show()
        }
    }

    override fun onFailure(call: Call<SubscriptionPaymentData>, t: Throwable) {
        t.printStackTrace()
    }
}
