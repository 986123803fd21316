/*
 * Suspending helper that inflates and fills the premium-plans banner on the learn screen once, and
 * hides the middle layout's third text. It first waits two seconds when the enrolled category name
 * is "0".
 */
package com.valmerix.fragment

import android.view.View
import com.valmerix.databinding.DynamicTestInfinityBottomSheetBinding
import kotlinx.coroutines.delay

suspend fun showAddsCoroutine(fragment: LearnFragmentNew) {
    if (fragment.learnViewModel.catNameEnrolled.equals("0")) {
        delay(2000L)
    }
    // A stub without a parent has already been inflated
    if(fragment.binding.adsViewStub.parent!=null){
        // inflate removes the stub from its parent, so a later call finds no parent and skips this
        // block.
        val inflated = fragment.binding.adsViewStub.inflate()
        val dialogBinding = DynamicTestInfinityBottomSheetBinding.bind(inflated)

        dialogBinding.secondaryView.setOnClickListener(com.valmerix.Course.MultiActionClickListener3(6, fragment, dialogBinding))
        // A missing preference key falls back to 99 and ₹, giving "Premium Plans starting at
        // ₹99/month".
        val monthly = fragment.learnViewModel.defaultPreferences?.getString("per_month_cost", "99")
        val currency = fragment.learnViewModel.defaultPreferences?.getString("total_emoney_currency", "₹")
        val text = String.format("Premium Plans starting at %s%s/month", currency, monthly)
        dialogBinding.primaryText.text = text
        fragment.logBannerView(dialogBinding.primaryText.text.toString())
    }

    // Runs on every call, whether or not the banner was inflated.
    fragment.bindingLayoutMiddle?.textThree?.visibility = View.GONE
}
