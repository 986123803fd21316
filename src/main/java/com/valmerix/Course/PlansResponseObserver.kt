/*
 * Observes the plans response for the locked-course sheet: when plans arrive it preselects the
 * best-value ones, fills the coupon line, swaps the shimmer for the plan list and attaches a
 * PlanAdapter. Whether or not plans arrived, it then shows the sheet if the activity is alive and
 * the sheet is not already up.
 */
package com.valmerix.Course

import android.app.Activity
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.adapter.PlanAdapter
import com.valmerix.databinding.DialogLockedCourseBottomBinding
import com.valmerix.datamodels.SubscriptionPaymentData
import com.google.android.material.bottomsheet.BottomSheetDialog
import retrofit2.Response
import java.text.DecimalFormat

class PlansResponseObserver(
    private val isCoupon: Boolean,
    private val binding: DialogLockedCourseBottomBinding,
    private val context: CourseActivity,
    private val format: DecimalFormat,
    private val mActivity: Activity,
    private val bottomSheetDialog: BottomSheetDialog
): Observer<retrofit2.Response<SubscriptionPaymentData>> {

    override fun onChanged(it: Response<SubscriptionPaymentData>) {
        // A null response or body leaves no plans, and the dialog is still shown.
        Log.d("plasss", "${it?.body()?.plans?.size}")
        val list = it?.body()?.plans
        if (!list.isNullOrEmpty()) {
            // Every plan flagged best value is marked selected before the adapter is built, so
            // several can start selected if several are flagged.
            for (i in 0..(list!!.size-1)) {
                if (list!![i].isBestValue) {
                    list!![i].isSelected = true
                }
            }
            // Coupon state picks the texts: applied shows a saved amount with a Remove action,
            // otherwise a code with Apply. Both read the currency symbol from preferences,
            // defaulting to the rupee sign, and format 200 with the given DecimalFormat.
            if (isCoupon) {
                binding.couponCodeText.setText("Coupon applied")
                binding.removeText.setText("Remove")
                val str = "You saved extra ${context.viewModel.defaultPreferences.getString("failed_currency_symbol", "\u20B9")}${format.format(200L)}"
                binding.savedExtraText.text = str
            } else {
                binding.couponCodeText.setText("LEARNLY200")
                binding.removeText.setText("Apply")
                val str = "Save upto ${context.viewModel.defaultPreferences.getString("failed_currency_symbol", "\u20B9")}${format.format(200L)}"
                binding.savedExtraText.text = str
            }
            binding.plansList.visibility = View.VISIBLE
            binding.viewMorePlanText.visibility = View.VISIBLE
            binding.shimmerLayout.visibility = View.GONE
            // The shimmer is hidden and stopped only once plans replace it; with no plans it is
            // left as it was.
            binding.shimmerLayout.stopShimmer()
            var currency = context.viewModel.defaultPreferences
                .getString("failed_currency_symbol", "\u20B9")!!;
            val adapter = PlanAdapter(mActivity, list, currency)
            val layoutManager = LinearLayoutManager(mActivity)
            binding.plansList.layoutManager = layoutManager
            binding.plansList.adapter = adapter
            binding.plansList.isNestedScrollingEnabled = false
        }
        // Shown even when no plans came back; setCanceledOnTouchOutside(false) keeps a touch
        // outside from closing it.
        if (!context.isFinishing && !context.isDestroyed) {
            if (!bottomSheetDialog.isShowing) {
                bottomSheetDialog.setCanceledOnTouchOutside(false)
                bottomSheetDialog.show()
            }
        }
    }

}
