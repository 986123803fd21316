/*
 * Clickable text span that opens the payment screen with the stored category id and name, each
 * defaulting to "0" when unset, plus bundleId 0 and courseId "0", then logs the view-plans event.
 */
package com.valmerix.fragment

import android.content.Intent
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View
import com.valmerix.payment.ui.PaymentBaseActivity

class LearnViewPlansSpan(private val fragment: LearnFragmentNew) : ClickableSpan() {
    override fun onClick(widget: View) {
        val bundle = Bundle().apply {
            putString("catId", fragment.learnViewModel.defaultPreferences.getString("catId", "0"))
            putString("catName", fragment.learnViewModel.defaultPreferences.getString("catName", "0"))
            putInt("bundleId", 0)
            putString("courseId", "0")
        }
        // The activity is started from the fragment's appContext, which must be non-null at click
        // time.
        Intent(fragment.appContext, PaymentBaseActivity::class.java).apply {
            putExtras(bundle)
            fragment.appContext!!.startActivity(this)
        }
        fragment.learnViewModel.firebaseAnalytics.logEvent("LearnScr_ftr_watermark_viewPlans", null)
    }
}
