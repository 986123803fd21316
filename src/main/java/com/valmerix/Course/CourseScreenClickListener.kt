/*
 * Handles two clicks on the course screen, chosen by mode: 0 opens the payment screen for the
 * current course, and any other value runs the WhatsApp share flow. Both branches run inside
 * with(activity), so viewModel, hostActivity, alertDialog and the share helpers all come from the
 * CourseActivity passed in.
 */
package com.valmerix.Course

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.util.CommonUtil

class CourseScreenClickListener(val activity: CourseActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(activity) {
            when (mode) {
                0 -> {
                    viewModel.firebaseAnalytics.logEvent("Course_halfScr_popup_locked_btn_click", null)
                    // With no connection only the no-internet dialog shows; the BuyNow event and
                    // the payment source are logged only when online.
                    if (!CommonUtil.isConnected(activity)) CommonUtil.showNoInternetDialog(hostActivity) else {
                        viewModel.firebaseAnalytics.logEvent("CourseScr_BuyNow", null)
                        CommonUtil.logPaymentSource(hostActivity, "Course Ad")
                        val bundleHis = Bundle()
                        bundleHis.putString("courseId", viewModel.courseId)
                        bundleHis.putString("source", "Course Ad")
                        // Missing course details give bundleId 0, and a missing isInfinity value
                        // defaults to true.
                        bundleHis.putInt("bundleId", viewModel.courseDetails.value?.course?.bundleId ?: 0)
                        bundleHis.putBoolean("isInfinity", viewModel.isInfinity.value ?: true)
                        bundleHis.putString("ad_text", null)
                        bundleHis.putString("catId", viewModel.catId)
                        bundleHis.putString("id", "cid=" + viewModel.courseId)
                        startActivity(Intent(activity, PaymentBaseActivity::class.java).putExtras(bundleHis))
                    }
                }
                else -> {
                    // alertDialog must be non-null here, or !! throws.
                    alertDialog!!.dismiss()
                    CommonUtil.logShareSource(activity, "Course Screen WhatsApp Share")
                    trackShareClick(3)
                    // An empty or null shareDescription leads to a web URL share; otherwise a
                    // screenshot is shared with that description.
                    if (TextUtils.isEmpty(shareDescription)) {
                        createWebUrlAndShare(1, 16, true)
                    } else {
                        takeAndShareScreenshot(1, shareDescription)
                    }
                }
            }
        }
    }
}
