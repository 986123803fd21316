/*
 * Restores the FAQ banner to its default state on click. It hides the separator, sub-text, timer
 * and main ad text, clears the timer, shows the infinity banner and resets the FAQ list to its
 * backed-up contents.
 */
package com.valmerix.payment.ui

import android.view.View
import com.valmerix.adapter.FaqExpandableAdapter
import com.valmerix.databinding.InfinityBannerFaqBinding

class FaqResetClickListener(private val adapter: FaqExpandableAdapter, private val binding: InfinityBannerFaqBinding, private val list: ArrayList<com.valmerix.datamodels.SubscriptionPaymentData.BundleFAQ>, private val backUptmp: ArrayList<com.valmerix.datamodels.SubscriptionPaymentData.BundleFAQ>) : View.OnClickListener {
    override fun onClick(v: View?) {
        binding.viewSeparator.visibility = View.GONE
        binding.tvAdSubText2.visibility = View.GONE
        binding.tvTimer.setText("")
        binding.tvTimer.visibility = View.GONE
        binding.tvAdMainText.visibility = View.GONE
        binding.llInfinityBanner.visibility = View.VISIBLE
        // The same list object is cleared and refilled rather than replaced. backUptmp must
        // therefore be a separate list; if both were one object, clear would empty it and nothing
        // would be restored.
        list.clear()
        list.addAll(backUptmp)
        adapter.notifyDataSetChanged()
    }
}
