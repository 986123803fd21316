/*
 * Handles a click in a way fixed at construction by actionId, acting on a PlansPurchaseFragment.
 * An actionId of 0 plays a depth animation and navigates up 100 ms later, and 1 opens
 * JoinNewCourseActivity with three course-list flags. Any other value switches the fragment to UPI
 * payment and closes its bottom sheet. The handler reads and writes the fragment's fields
 * directly.
 */
package com.valmerix.payment.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import androidx.navigation.fragment.findNavController
import com.valmerix.R
import com.valmerix.activity.JoinNewCourseActivity

class PlansClickListener2(private val fragment: PlansPurchaseFragment, private val actionId: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                val anim = AnimationUtils.loadAnimation(
                    fragment.context, R.anim.anim_depth_effect
                )
                fragment.binding.depthEffectView.startAnimation(anim)
                // The destination is captured before the delay so the delayed callback can see
                // whether navigation already changed, for example after a second tap, and skip a
                // second navigateUp.
                val navController = fragment.findNavController()
                val destination = navController.currentDestination
                // The 100 ms delay lets the animation start before the screen is left.
                Handler().postDelayed({
                    // The isAdded check stops the callback from navigating for a fragment that has
                    // since been detached.
                    if (fragment.isAdded && navController.currentDestination == destination) {
                        navController.navigateUp()
                    }
                }, 100)
            }
            1 -> {
                val bundle = Bundle()
                bundle.putBoolean("default_selection", false)
                bundle.putBoolean("show_all_courses", true)
                bundle.putBoolean("show_category_courses", true)

                val intent = Intent(fragment.activity, JoinNewCourseActivity::class.java)
                intent.putExtras(bundle)
                fragment.startActivity(intent)
            }
            else -> {
                fragment.firebaseAnalytics2?.logEvent(
                    "Sub_halfScr_popup_ask_someone_sndUPI",
                    null
                )
                // These fields are set before payWithUpi is called.
                fragment.couponText = "UPI"
                fragment.paymentMode = 2
                fragment.payUtilUseCases?.showGpayOption = true
                fragment.payWithUpi()
                // The !! throws if the sheet is null, and it is only reached after payWithUpi
                // returns.
                fragment.bottomSheetDialog2!!.dismiss()
            }
        }
    }
}
