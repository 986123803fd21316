/*
 * Handles a tap on a plan row by marking the row and plan as selected. While the holder still has
 * an adapter position, it passes that position to the SelectPlanFragment reached through the
 * adapter's listener.
 */
package com.valmerix.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.Course.LearnScreenCallbacks
import com.valmerix.datamodels.ViewMorePlansModel.Plan
import com.valmerix.ui.gifting.ui.SelectPlanFragment

class PlanSelectListener(
    val adapter: PlansAdapter2,
    val holder: PlansAdapter2.PlanViewHolder,
    val plan: Plan
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.binding.root.isSelected = true
        plan.selected = true
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
            val position = holder.bindingAdapterPosition
            // The listener must be a LearnScreenCallbacks whose target is a SelectPlanFragment;
            // otherwise the casts below throw ClassCastException.
            adapter.plans[holder.bindingAdapterPosition].getPlanId()
            ((adapter.listener as LearnScreenCallbacks).target as SelectPlanFragment).selectPlan(
                position
            )
        }
    }
}
