/*
 * Handles two package-related clicks: mode 0 expands or collapses the "what you get" section,
 * tracking the open state in isNpsShown and swapping the down and up arrows; any other mode opens
 * the payment screen with stored category data and a fixed invite code.
 */
package com.valmerix.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valmerix.R
import com.valmerix.payment.ui.PaymentBaseActivity

class PackageOptionClickListener(private val fragment: LearnFragmentNew, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                fragment.learnViewModel.firebaseAnalytics.logEvent("LearnScr_all_you_get_package_btn_click", null)
                // isNpsShown true means the section is open, so this click closes it.
                if (fragment.isNpsShown) {
                    fragment.isNpsShown = false
                    // aboutCourseBinding must be set before a mode-0 click, or the assertion
                    // throws.
                    fragment.aboutCourseBinding!!.getWithPackageText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_bulb_infinity, 0, R.drawable.ic_down_arrow_grey, 0
                    )
                    fragment.aboutCourseBinding!!.whatYouGetLayout.visibility = View.GONE
                } else {
                    fragment.isNpsShown = true
                    fragment.aboutCourseBinding!!.getWithPackageText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_bulb_infinity, 0, R.drawable.ic_up_arrow_grey, 0
                    )
                    fragment.aboutCourseBinding!!.whatYouGetLayout.visibility = View.VISIBLE
                    // On opening, visibility is read from learnViewModel.bindInfinityOption; if it
                    // is visible, the category courses section in aboutCourseBinding is collapsed
                    // and its arrow is reset to down.
                    if (fragment.learnViewModel.bindInfinityOption!!.categoryCoursesLayout.visibility == View.VISIBLE) {
                        fragment.aboutCourseBinding!!.categoryText.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_include_courses_infinity, 0, R.drawable.ic_down_arrow_grey, 0
                        )
                        fragment.aboutCourseBinding!!.categoryCoursesLayout.visibility = View.GONE
                    }
                }
            }

            else -> if (fragment.learnViewModel.firebaseAnalytics != null) {
                // Runs only when firebaseAnalytics is non-null; catId and catName default to "0"
                // when not stored.
                val bundle = Bundle().apply {
                    putString("catId", fragment.learnViewModel.defaultPreferences.getString("catId", "0"))
                    putString("catName", fragment.learnViewModel.defaultPreferences.getString("catName", "0"))
                    putInt("bundleId", 0)
                    putString("courseId", "0")
                    // The invite code is fixed to VALMERIX200 for every user.
                    putString("inviteCode", "VALMERIX200")
                }
                Intent(fragment.appContext, PaymentBaseActivity::class.java).apply {
                    putExtras(bundle)
                    // appContext must be non-null at click time or the assertion throws.
                    fragment.appContext!!.startActivity(this)
                }
                fragment.learnViewModel.firebaseAnalytics.logEvent("LearnScr_Watermark_claimOffer", null)
            }
        }
    }
}
