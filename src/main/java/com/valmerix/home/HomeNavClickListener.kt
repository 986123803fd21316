/*
 * Routes home navigation taps by an action code. Code 0 closes the streak exit sheet, and code 1
 * opens streak details. Code 2 sends the user to purchases or to payment, and any other code
 * follows the nav arrow. The branches read shared state from HomeActivity and its view model:
 * bindings, preferences, user data and analyticsEventName. For code 2, the event name set during
 * branching is logged only after the screen has been started.
 */
package com.valmerix.home

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.valmerix.activity.RecommendedCourseActivity
import com.valmerix.activity.StreakDetailActivityNew
import com.valmerix.databinding.HomeContentBinding
import com.valmerix.databinding.HomeContentBinding2
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.util.CommonUtil

class HomeNavClickListener(
    val activity: HomeActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.getHomeViewModel().firebaseAnalytics
                    .logEvent("Act_streaks_Exitpop_continue", null)
                activity.bottomSheetDialog!!.dismiss()
            }
            1 -> {
                if (!CommonUtil.isNetworkAvailable(activity)) {
                    CommonUtil.showNoInternetDialog(activity)
                } else {
                    val b = activity.binding
                    // The pager page picks the event, so page 1 logs Discuss_titlebar_streaks and
                    // every other page logs More_streaks_click; titleText must be a
                    // HomeContentBinding2, or the cast throws.
                    val pagerPosition = (b!!.titleText as HomeContentBinding2).viewPager.currentItem
                    CommonUtil.logFirebaseEvent(
                        activity,
                        if (pagerPosition == 1) "Discuss_titlebar_streaks" else "More_streaks_click",
                        null
                    )
                    activity.startActivity(Intent(activity, StreakDetailActivityNew::class.java))
                }
            }
            2 -> {
                if (!CommonUtil.isNetworkAvailable(activity)) {
                    CommonUtil.showNoInternetDialog(activity)
                } else {
                    val totalEmoney = activity.getHomeViewModel().defaultPreferences!!
                        .getString("total_emoney", "")
                    // A null LiveData value counts as not purchased, which sends the user down the
                    // upgrade path.
                    val isMySubPurchased = activity.getHomeViewModel().isCatEnrolledPurchased.value ?: false

                    if (activity.getHomeViewModel().userData?.isInfinityMember() == true) {
                        activity.analyticsEventName = "sb_infinity_member"
                    }

                    // Purchases opens only for an infinity member or a subscribed user who has
                    // also bought the enrolled category; a subscribed non-member keeps whatever
                    // analyticsEventName the activity last held, which may come from another
                    // listener.
                    if ((activity.getHomeViewModel().userData?.isInfinityMember() == true ||
                            activity.getHomeViewModel().userCacheManager?.isSubscribed() == true) &&
                        isMySubPurchased
                    ) {
                        activity.startActivity(Intent(activity, MyPurchasesActivityK::class.java))
                    } else {
                        activity.analyticsEventName = "sb_Upgrade"
                        // An empty or "0" e-money balance opens payment with apply_emoney false;
                        // any other value, such as "150", opens it with apply_emoney true and also
                        // passes the on-screen ad text.
                        if (TextUtils.isEmpty(totalEmoney) || "0".equals(totalEmoney, ignoreCase = true)) {
                            CommonUtil.logPaymentSource(activity, "Sidebar Total EMoney")
                            val bundle = Bundle()
                            bundle.putString("source", "ValmeRix Money SideBar")
                            bundle.putBoolean("apply_emoney", false)
                            bundle.putInt(
                                "bundleId",
                                activity.getHomeViewModel().defaultPreferences?.getString("bundleId_primary_cat", "0")?.toIntOrNull() ?: 0
                            )
                            bundle.putString("courseId", "0")
                            val i2 = Intent(activity, PaymentBaseActivity::class.java)
                            i2.putExtras(bundle)
                            activity.startActivity(i2)
                        } else {
                            CommonUtil.logPaymentSource(activity, "Sidebar Total EMoney")
                            val bundle = Bundle()
                            bundle.putString("courseId", "0")
                            bundle.putInt(
                                "bundleId",
                                activity.getHomeViewModel().defaultPreferences?.getString("bundleId_primary_cat", "0")?.toIntOrNull() ?: 0
                            )
                            bundle.putString("source", "ValmeRix Money SideBar")
                            // The ad text is read from subtitleText cast as a HomeContentBinding,
                            // which throws if the binding is of another type.
                            bundle.putString(
                                "ad_text",
                                (activity.binding!!.subtitleText as HomeContentBinding).adText.text.toString()
                            )
                            bundle.putBoolean("apply_emoney", true)
                            val intentPayment = Intent(activity, PaymentBaseActivity::class.java)
                            intentPayment.putExtras(bundle)
                            activity.startActivity(intentPayment)
                        }
                    }
                    // Falls back to "Header" only when analyticsEventName is still null at this
                    // point.
                    activity.getHomeViewModel().firebaseAnalytics
                        .logEvent(activity.analyticsEventName ?: "Header", null)
                }
            }
            else -> {
                // A hidden nav arrow makes the tap do nothing; a visible one logs the event and
                // opens recommended courses.
                if ((activity.binding!!.titleText as HomeContentBinding2).navArrow.visibility == View.VISIBLE) {
                    activity.getHomeViewModel().firebaseAnalytics
                        .logEvent("LearnScr_NavBar_arrow", null)
                    activity.startActivity(Intent(activity, RecommendedCourseActivity::class.java))
                }
            }
        }
    }
}
