/*
 * Handles two learn-screen buttons: mode 0 is the pricing link, which sends logged-out users to
 * login and otherwise logs analytics and opens the payment screen for the enrolled category; any
 * other mode confirms and permanently hides the exam banner.
 */
package com.valmerix.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.valmerix.R
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.util.CommonUtil

class LearnOptionClickListener(private val fragment: LearnFragmentNew, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Logged-out users get no analytics events and no payment screen.
                if (!CommonUtil.isUserLoggedIn(fragment.requireActivity())) {
                    val activity = fragment.requireActivity()
                    CommonUtil.openLogin(activity)
                } else {
                    fragment.learnViewModel.firebaseAnalytics.logEvent("LearnScr_otheropt_pricing_click", null)
                    CommonUtil.logLearnTabEvent(fragment.activity, "Learn Tab ValmeRix Pricing")
                    // courseId "0" and a fixed source label go with the enrolled category id and
                    // name.
                    val bundle = Bundle().apply {
                        putString("catId", fragment.learnViewModel.catIdEnrolled)
                        putString("catName", fragment.learnViewModel.catNameEnrolled)
                        putString("courseId", "0")
                        putString("source", "ValmeRix Pricing Learn Tab")
                    }
                    Intent(fragment.activity, PaymentBaseActivity::class.java).apply {
                        putExtras(bundle)
                        fragment.startActivity(this)
                    }
                    fragment.learnViewModel.firebaseAnalytics.logEvent("LearnTab_valmerix_pricing_text_ad", null)
                }
            }

            else -> {
                Toast.makeText(fragment.activity, fragment.getString(R.string.thank_you_confirmation), Toast.LENGTH_LONG).show()
                // These are two separate edits, each written asynchronously by apply; the banner
                // flag is turned off and the dismissed date is overwritten.
                fragment.learnViewModel.defaultPreferences.edit().putBoolean("SHOW_EXAM_BANNER", false).apply()
                fragment.learnViewModel.defaultPreferences.edit().putString("EXAM_DISMISSED_DATE", "").apply()
                // The banner is hidden right away in the current view.
                fragment.binding.examBannerLayout.visibility = View.GONE
            }
        }
    }
}
