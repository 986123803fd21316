/*
 * Handles clicks for several screens through one listener chosen by an integer action, casting the
 * three untyped arguments to what that branch expects. Action 0 starts a practice test and counts
 * the opening in preferences. Action 1 opens the subscription payment screen from the learn tab.
 * Action 2 opens the payment screen with a coupon code as invite code. Action 3 signs the user
 * out, and every other value forwards a banner ad click. Branches 0, 2 and 3 close the sheet they
 * were given, and the default branch does so unless the activity is finishing.
 */
package com.valmerix.Course

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.valmerix.activity.SubscriptionPaymentActivity_Depricated
import com.valmerix.activity.TestActivity
import com.valmerix.callback.PopupAdApiListener
import com.valmerix.databinding.DaBottomSheetCouponUnlockedBinding
import com.valmerix.fragment.LearnFragment
import com.valmerix.home.HomeActivity
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.bannerAd
import com.valmerix.util.UserCacheManager
import com.valmerix.util.SignOutCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics

class CouponApplyListener(activityObj: Any?, arg1: Any?, arg2: Any?, type: Int) :
    View.OnClickListener {
    val action: Int = type
    val activityObj: Any? = activityObj
    val arg1: Any? = arg1
    val arg2: Any? = arg2

    /**
     * Used for the sign-out warning: it moves its arguments into the slots branch 3 reads, the
     * activity as activityObj, the phone number as arg1 and the dialog as arg2, and fixes action
     * to 3.
     */
    constructor(dialog: BottomSheetDialog, activity: Activity, phoneNumber: String) :
        this(activity, phoneNumber, dialog, 3)

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val subCourseActivity = activityObj as SubCourseActivity?
                val bCount = arg1 as IntArray?
                val bds = arg2 as BottomSheetDialog?
                val intent = Intent(subCourseActivity!!.activity, TestActivity::class.java)
                intent.putExtra("ChapterIdPracticeTest", subCourseActivity.viewModel.courseId)
                intent.putExtra("ChapterNamePracticeTest", subCourseActivity.viewModel.chapterName)
                intent.putExtra("isFromPracticeTest", true)
                intent.putExtra("ParentCouresId", subCourseActivity.viewModel.parentCourseId)
                intent.putExtra("bundleId", subCourseActivity.bundleId)
                intent.putExtra(
                    "isActiveSubscriptionOfCourseID",
                    subCourseActivity.viewModel.isActiveSubscription.value
                )
                // bCount is a one-element array shared with the caller, so the caller sees the
                // increment too; the new value is saved as practiceOpenCount, so 4 becomes 5 and 5
                // is stored.
                bCount!![0]++
                subCourseActivity.viewModel.defaultPreferences.edit().putInt("practiceOpenCount", bCount[0]
                    ).apply()
                val analytics = FirebaseAnalytics.getInstance(subCourseActivity.activity)
                analytics.logEvent("PrctRev_atmpt_instr_okay", null)
                subCourseActivity.startActivity(intent)
                // The sheet must be non-null; it is dismissed only after the test activity has
                // been started.
                bds!!.dismiss()
            }

            1 -> {
                val learnFragment = activityObj as LearnFragment?
                val catId = arg1 as String?
                val catName = arg2 as String?
                val bundle = Bundle()
                bundle.putString("catId", catId)
                bundle.putString("catName", catName)
                // courseId is always "0" in this branch, and catId and catName come straight from
                // arg1 and arg2.
                bundle.putString("courseId", "0")
                bundle.putString("source", "ValmeRix Pricing Learn Tab")
                val newIntent = Intent(
                    learnFragment!!.activity,
                    SubscriptionPaymentActivity_Depricated::class.java
                )
                newIntent.putExtras(bundle)
                learnFragment.startActivity(newIntent)
                learnFragment.analytics.logEvent("Learn_PerMonthPricing_click", null)
            }

            2 -> {
                val homeActivity2 = activityObj as HomeActivity
                val couponBinding = arg1 as DaBottomSheetCouponUnlockedBinding
                val bdscoupon = arg2 as BottomSheetDialog?
                val paymentBundle = Bundle()
                // Category id and name are read from the home view model's default preferences,
                // each falling back to "0" when absent; the preferences object must not be null.
                paymentBundle.putString(
                    "catId",
                    homeActivity2.homeViewModel.getDefaultPreferences()!!.getString("catId", "0")
                )
                paymentBundle.putString(
                    "catName",
                    homeActivity2.homeViewModel.getDefaultPreferences()!!.getString("catName", "0")
                )
                paymentBundle.putString("courseId", "0")
                // The coupon code shown in the sheet is passed to the payment screen as
                // inviteCode.
                paymentBundle.putString(
                    "inviteCode",
                    (couponBinding.tvCouponCode as TextView).text.toString()
                )
                val newActivity = Intent(homeActivity2, PaymentBaseActivity::class.java)
                newActivity.putExtras(paymentBundle)
                homeActivity2.startActivity(newActivity)
                homeActivity2.homeViewModel.getFirebaseAnalytics().logEvent(
                    "half_screen_pop_coupon_unlock_click", null)

                // The sheet is cancelled rather than dismissed, which also runs any cancel
                // listener set on it.
                bdscoupon!!.cancel()
            }

            3 -> {
                val bdsWarning = arg2 as BottomSheetDialog?
                val warningActivity = activityObj as Activity?
                val phoneNumber = arg1 as String
                // The warning sheet closes before any sign-out work starts.
                bdsWarning!!.dismiss()
                // Network provider and connection type for sign-out
                val telephonyManager =
                    warningActivity!!.getSystemService("phone") as TelephonyManager
                val carrierName = telephonyManager.networkOperatorName
                val connectionType = CommonUtil.getConnectionType(warningActivity)
                val userCacheManager = UserCacheManager(warningActivity)
                val preference = PreferenceManager.getDefaultSharedPreferences(warningActivity)
                // Each add call takes the value first and the key second; the collected pairs
                // become the request map and, as text, an argument to the callback.
                val builder = CommonParams.Builder()
                builder.add(userCacheManager.token, "token")
                builder.add("YOUR_API_KEY", "apiKey")
                builder.add(preference?.getString("AndroidAdvertiserId", ""), "androidId")
                builder.add(Build.VERSION.RELEASE, "androidVersion")
                builder.add("5.3.4_rpsc", "appVersion")
                builder.add(carrierName, "carrierName")
                builder.add(connectionType, "connectionMode")
                builder.add(Build.BRAND, "brand")
                builder.add(Build.MODEL, "model")
                builder.add(Build.MANUFACTURER, "manufacturer")
                val params = CommonParams(builder)
                // The request is queued asynchronously, so logoutUser on the next line runs
                // without waiting for the server's reply.
                RestClient.getApiService().signOut(params.getMap()).apply { enqueue(SignOutCallback(warningActivity, "SignOut", params.toString())) }
                CommonUtil.logoutUser(warningActivity, phoneNumber)
            }

            else -> {
                // Here activityObj is the listener that receives the ad's click action, and arg1
                // is the activity used for tracking and analytics.
                val pListener = activityObj as PopupAdApiListener
                val promotionActivity = arg1 as Activity?
                val promotionSheet = arg2 as BottomSheetDialog?
                pListener.onCustomClick(CommonUtil.bannerAd?.clickAction)
                // bannerAd is read through a safe call, so with no ad set both the click action
                // and the logged Type are null.
                val type: String? = CommonUtil.bannerAd?.type
                CommonUtil.trackAdClick(promotionActivity, "Learn Tab Banner Ad")

                // Log the click event
                val data = Bundle()
                data.putString("Type", type)
                // trackAdClick above takes the activity as nullable, but from here on it must be
                // non-null.
                val analytics1 = FirebaseAnalytics.getInstance(promotionActivity!!)
                analytics1.logEvent("LearnTab_banner_ad_click", data)

                // Dismiss the bottom sheet unless the activity is finishing
                if (!promotionActivity.isFinishing) {
                    promotionSheet!!.dismiss()
                }
            }
        }
    }
}
