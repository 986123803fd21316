/*
 * Refreshes the plan screen whenever the view model's plan list changes: it hides the progress
 * dialog, refills the fragment's shared list from the view model, redraws any adapter and
 * reapplies a stored selection.
 */
package com.valmerix.ui.gifting.ui

import androidx.lifecycle.Observer
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.ViewMorePlansModel

class PlansListObserver(private val fragment: SelectPlanFragment) : Observer<List<ViewMorePlansModel.Plan>> {
    override fun onChanged(plans: List<ViewMorePlansModel.Plan>) {
        with(fragment) {
            binding!!
            ProgressDialogHelper.hide()
            plansList.clear()
            plansList.addAll(viewModel.plans.value!!)
            plansAdapter?.notifyDataSetChanged()
            if (viewModel.selectedPlanIndex != -1) selectPlan(viewModel.selectedPlanIndex)
        }
    }
}
