/*
 * Performs one of two actions chosen by kind. Kind 0 treats target as a LearnFragmentNew and, when
 * the fragment is attached and its activity is alive, uses the app launch count to decide whether
 * to post a coupon notification or show a coupon banner. Any other kind treats target as a
 * ScrollVisibilityListener and hides its document fragment's scroll-to-top button. The coupon path
 * reads the selected category from default shared preferences, copies it into the shared
 * CommonUtil.catId and catName fields, and passes those to CommonUtil for display.
 */
package com.valmerix.fragment

import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import com.valmerix.util.AppRatingHelper
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager

/**
 * target is cast without a check in run, so its runtime type must match kind or run throws
 * ClassCastException.
 */
class CouponNotificationRunnable(
    val target: Any,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as LearnFragmentNew
                // Stops work once the fragment is detached or its activity is finishing or
                // destroyed, because requireActivity throws when the fragment is not attached and
                // the UI calls below need a live activity.
                if (fragment.isAdded && !fragment.requireActivity().isFinishing
                    && !fragment.requireActivity().isDestroyed
                ) {
                    val appLaunchCount = AppRatingHelper.launchCount
                    val mActivity: FragmentActivity = fragment.requireActivity()
                    Log.e("bbbb", "showNotificationForCoupon$appLaunchCount")
                    val userCacheManager = UserCacheManager(mActivity)
                    val preferences = PreferenceManager.getDefaultSharedPreferences(mActivity)
                    // Skips all coupon work when no category is stored (the "0" default) or when
                    // CommonUtil reports the coupon already shown for that category.
                    if (preferences.getString("catId", "0") != "0" &&
                        !CommonUtil.isCouponShown(userCacheManager, preferences.getString("catId", "0"))
                    ) {
                        // && binds tighter than ||, so this reads as (count <= 10 and even) or
                        // count == 3. For example, 3 and 8 enter here and 5 and 12 fall through to
                        // the banner checks. 0 also enters but matches no case below, so nothing
                        // is shown.
                        if (appLaunchCount <= 10 && appLaunchCount % 2 == 0L || appLaunchCount == 3L) {
                            Log.e("bbbb", "showNotificationFirstBacth")
                            // Retrieve the student's name
                            var studentName = ""
                            val userCacheManager2 = UserCacheManager(mActivity)
                            // The student name is the first space-separated word of the cached
                            // first name. It stays empty when the user data or its first name is
                            // null, and any exception falls back to getUserName.
                            try {
                                val userData = userCacheManager2.getUserData()
                                val firstName = userData?.firstName?.split(" ")
                                if (firstName != null && firstName.isNotEmpty()) {
                                    studentName = firstName[0]
                                }
                            } catch (e: Exception) {
                                studentName = userCacheManager2.getUserName()
                            }

                            // catId and catName are written into the shared CommonUtil fields
                            // before the message is built, because case 6 reads CommonUtil.catName
                            // and the notification call passes both fields.
                            val preferences1 = PreferenceManager.getDefaultSharedPreferences(mActivity)
                            CommonUtil.catId = preferences1.getString("catId", "0")
                            CommonUtil.catName = preferences1.getString("catName", "")

                            var showCoupon = false
                            var couponTitle = ""
                            var couponMsg = ""
                            var trgEvent = ""
                            var notificationId = 0
                            // Only launch counts 2, 3, 4, 6, 8 and 10 set showCoupon. Each count
                            // maps to its own title, message, analytics event name and
                            // notification id.
                            when (appLaunchCount.toInt()) {
                                2 -> {
                                    showCoupon = true
                                    couponTitle = "Welcome offer for $studentName! 🥳"
                                    couponMsg = "Use: FIRST200 & get ₹200 off on your first purchase"
                                    trgEvent = "User_trgr_appOpen_2"
                                    notificationId = 5284
                                }
                                3 -> {
                                    showCoupon = true
                                    couponTitle = "Thank you for joining us!\uD83C\uDF89"
                                    couponMsg = "Here's a special discount coupon in return. Apply FIRST200 & get 200 off now!"
                                    trgEvent = "User_trgr_appOpen_3"
                                    notificationId = 5286
                                }
                                4 -> {
                                    showCoupon = true
                                    couponTitle = "\uD83D\uDD34₹200 off on your first purchase\uD83D\uDD34"
                                    couponMsg = "Get ₹200 off on your first purchase of StudyNook Infinity subscription. Use code: FIRST200 now to get this deal!"
                                    trgEvent = "User_trgr_appOpen_4"
                                    notificationId = 5288
                                }
                                6 -> {
                                    showCoupon = true
                                    couponTitle = "Your first gift from StudyNook! \uD83C\uDF81"
                                    couponMsg = "FIRST200 coupon unlocked specially for you, $studentName. Apply now & get ₹200 off on " + CommonUtil.catName + " Package"
                                    trgEvent = "User_trgr_appOpen_6"
                                    notificationId = 5290
                                }
                                8 -> {
                                    showCoupon = true
                                    couponTitle = "1st Purchase Offer | ₹200 off\uD83D\uDD34"
                                    couponMsg = "Make your first purchase on StudyNook and get a big discount of ₹200! Use coupon code FIRST200 code"
                                    trgEvent = "User_trgr_appOpen_8"
                                    notificationId = 5292
                                }
                                10 -> {
                                    showCoupon = true
                                    couponTitle = "Surprise Gift for $studentName\uD83C\uDF81"
                                    couponMsg = "Tap to claim now! "
                                    trgEvent = "User_trgr_appOpen_10"
                                    notificationId = 5294
                                }
                            }
                            if (showCoupon) {
                                CommonUtil.showCouponNotification(
                                    "FIRST200", CommonUtil.catId, CommonUtil.catName,
                                    mActivity, couponTitle, couponMsg, notificationId, trgEvent
                                )
                            }
                        } else if (appLaunchCount > 10 && appLaunchCount % 5 == 0L && appLaunchCount <= 25) {
                            // Reached for counts 15, 20 and 25, which are above 10, multiples of 5
                            // and at most 25. Count 10 never gets here because the first branch
                            // already takes it.
                            Log.e("bbbb", "showNotificationSecondBacth")
                            CommonUtil.showCouponBanner(mActivity, "VALMERIX200")
                        } else if (appLaunchCount % 5 == 0L && appLaunchCount > 25) {
                            // Every multiple of 5 above 25, such as 30 or 35, gets the banner with
                            // the other code.
                            Log.e("bbbb", "showNotificationSecondBacth")
                            CommonUtil.showCouponBanner(mActivity, "TRGD275")
                        }
                    }
                }
            }
            else -> {
                // Any kind other than 0 lands here and hides the scroll-to-top button on the
                // listener's docFragment binding.
                val binding = (target as ScrollVisibilityListener).docFragment.binding
                binding.scrollTopButton.visibility = View.GONE
            }
        }
    }
}
