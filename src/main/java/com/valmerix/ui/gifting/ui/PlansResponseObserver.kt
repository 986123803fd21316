/*
 * Handles each plan response for the plan screen: only an HTTP 200 with a body refills the
 * fragment's shared plan list from the view model. The first such response builds the adapter over
 * that list, shows the list in place of the shimmer and preselects index 0. Later responses only
 * redraw the adapter. Either way the stored selection is then reapplied through selectPlan.
 */
package com.valmerix.ui.gifting.ui

import android.view.View
import androidx.lifecycle.Observer
import com.valmerix.Course.LearnScreenCallbacks
import com.valmerix.adapter.PlansAdapter2
import com.valmerix.databinding.FragmentLayputSelectPlanBinding
import com.valmerix.datamodels.ViewMorePlansModel
import retrofit2.Response

class PlansResponseObserver(
    private val fragment: SelectPlanFragment,
    private val binding: FragmentLayputSelectPlanBinding
) : Observer<Response<ViewMorePlansModel>> {
    override fun onChanged(response: Response<ViewMorePlansModel>) {
        // Responses with any other code, or with no body, are ignored, so the shimmer keeps
        // showing until a good one arrives.
        if (response != null && response.code() == 200 && response.body() != null) {
            with(fragment) {
                plansList.clear()
                viewModel.plans.value?.let { plansList.addAll(it) }
                if (plansAdapter == null) {
                    plansAdapter = PlansAdapter2(
                        activity, plansList,
                        viewModel.getSubscriptionBody()?.currencySymbol, LearnScreenCallbacks(
                            this
                        )
                    )
                    binding!!.rvPlansForGift.visibility = View.VISIBLE
                    binding!!.shimmerFrameLayout.visibility = View.GONE
                    plansAdapter?.selectedPosition = 0
                    viewModel.selectedPlanIndex = 0
                    binding!!.rvPlansForGift.adapter = plansAdapter
                    if (plansList.size == 3)
                        this@PlansResponseObserver.binding.materialTextView3.visibility = View.GONE
                } else plansAdapter?.notifyDataSetChanged()
                selectPlan(viewModel.selectedPlanIndex)
            }
        }
    }
}
