/*
 * Handles a tap on a plan row. It marks the row and plan as selected, records the position in
 * CommonUtil, and logs an analytics event chosen from the plan's label. It then updates the pay
 * button text and refreshes the shared plans adapter. The adapter's listener must be a
 * PlanSelectionListener, which supplies the activity, analytics bundle, plan list, binding and
 * currency.
 */
package com.valmerix.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.datamodels.ViewMorePlansModel.Plan
import com.valmerix.util.CommonUtil
import com.valmerix.util.PlanSelectionListener
import com.valmerix.util.viewMorePlansAdapter
import com.google.firebase.analytics.FirebaseAnalytics

class PlanClickListener(
    val adapter: ViewMorePlansAdapter,
    val holder: ViewMorePlansAdapter.PlanViewHolder,
    val plan: Plan
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The row and plan are marked even when the holder has no position and the rest of the
        // handler is skipped.
        holder.binding.root.isSelected = true
        plan.selected = true
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
            val position = holder.bindingAdapterPosition
            val selectionListener = adapter.listener as PlanSelectionListener
            val mActivity = selectionListener.mActivity
            val bundle = selectionListener.bundle
            val binding = selectionListener.binding
            // Recorded before the bounds check, so an out-of-range position is still stored.
            CommonUtil.selectedPlanPosition = position
            val plans = selectionListener.plans
            if (position > -1 && position < plans.size) {
                try {
                    // Label matching is case-sensitive and each check is separate, so a label
                    // containing several of these texts logs several events. Any exception here is
                    // swallowed so the pay text still updates.
                    if (plans[position].getsTypeMessage().contains("3 Months", false)) {
                        FirebaseAnalytics.getInstance(mActivity)
                            .logEvent("Popup_halfScr_plans_3month_click", bundle.get())
                    }
                    if (plans[position].getsTypeMessage().contains("1 Year", false)) {
                        FirebaseAnalytics.getInstance(mActivity)
                            .logEvent("Popup_halfScr_plans_1yr_click", bundle.get())
                    }
                    if (plans[position].getsTypeMessage().contains("2 Year", false)) {
                        FirebaseAnalytics.getInstance(mActivity)
                            .logEvent("Popup_halfScr_plans_2yr_click", bundle.get())
                    }
                } catch (e: Exception) {
                }
                // For example, currency $ and price 49 give Pay  $49, with two spaces.
                binding.payText.text = "Pay  " + selectionListener.currency + plans[position].getPrice()
            }
            // The shared adapter may be null, in which case the selection is not redrawn;
            // otherwise every row rebinds with the new selectedPosition.
            val plansAdapter = CommonUtil.viewMorePlansAdapter
            plansAdapter?.selectedPosition = position
            plansAdapter?.notifyDataSetChanged()
        }
    }
}
