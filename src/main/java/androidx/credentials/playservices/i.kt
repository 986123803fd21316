/*
 * Routes list item clicks, nested-scroll changes and load-more requests to the object held in b_4.
 * The field a matters only for item clicks, where 2, 4 and any other value select three different
 * screens. The scroll handler always casts b_4 to the learn fragment and, based on which sections
 * are on screen, updates its once-only analytics flags, the coupon banner and the streak
 * animation. The load-more handler always casts b_4 to the group chat fragment. If b_4 does not
 * match, the cast throws ClassCastException.
 */
package androidx.credentials.playservices

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.core.widget.NestedScrollView

import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.ViewClickListener
import com.valmerix.callback.ItemClickListener
import com.valmerix.callback.LoadMoreListener
import com.valmerix.datamodels.BundleItem
import com.valmerix.fragment.LearnFragmentClickListener
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.fragment.RecommendedCourseFragment
import com.valmerix.leaderboardgroupchat.ClassGroupChatFragment as GroupChatFragment
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.util.AppReminderUtil
import com.valmerix.util.CommonUtil
import com.valmerix.util.CourseNavigator

/**
 * Dispatches several unrelated callbacks to the object held in [b_4], choosing the behaviour by [a].
 */
class i(@JvmField val b_4: Any?, @JvmField val a: Int
) : ItemClickListener,
    NestedScrollView.OnScrollChangeListener,
    LoadMoreListener
{
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        (b_4 as LearnFragmentNew).apply {
            // pHeight is the scroll range: content height minus viewport height. If the content is
            // no taller than the viewport, pHeight is 0 or negative, so percent becomes NaN,
            // infinite or negative and no milestone is logged.
            val pHeight: Double = (v.getChildAt(0).height - v.height).toDouble()
            // Percentage of the scrollable range: scrollY 500 over 1000 px of scroll range gives
            // 50.0. Exactly 100.0 is needed for the last event.
            val percent = (scrollY / pHeight) * 100

            // The buckets are exclusive, so a jump from 20 to 70 logs only the 50 event.
            if (percent >= 25 && percent < 50) {
                if (!isScroll25Logged) {
                    commonParams().firebaseAnalytics
                        .logEvent(
                            "Learn_Screen_25_Scroll",
                            null
                        )
                    isScroll25Logged = true
                }
            } else if (percent >= 50 && percent < 100) {
                if (!isScroll50Logged) {
                    commonParams().firebaseAnalytics
                        .logEvent(
                            "Learn_Screen_50_Scroll",
                            null
                        )
                    isScroll50Logged = true
                }
            } else if (percent == 100.0) {
                if (!isScroll100Logged) {
                    commonParams().firebaseAnalytics
                        .logEvent(
                            "Learn_Screen_100_Scroll",
                            null
                        )
                    isScroll100Logged = true
                }
            }
            val rect = Rect()

            requireBinding().scrollView.getHitRect(rect)
            // The banner is considered only when the course list or its header is visible. The
            // offer check further down must also have set canShowCouponBanner on an earlier
            // callback.
            if (requireBinding().coursesSection.rvCourses.getLocalVisibleRect(rect) || requireBinding().coursesSection.coursesHeader.getLocalVisibleRect(rect)) {
                if (canShowCouponBanner) {
                    requireBinding().couponBanner.cardCoupon.visibility = View.VISIBLE
                    val cM = commonParams().userCacheManager
                    // Subscribed users get the banner hidden. The !! throws if the user cache
                    // manager is null.
                    if(!cM!!.isSubscribed()){
                        requireBinding().couponBanner.cardCoupon.visibility = View.VISIBLE
                        // The discount comes from PERCENTAGE_OFF, falling back to
                        // converted_coupon_amount when that is empty. Example: an empty
                        // PERCENTAGE_OFF and a converted_coupon_amount of 20% give "FLAT 20% off
                        // valid till" followed by the date.
                        val promoCodePercentage =
                            if (commonParams().defaultPreferences!!
                                    .getString("PERCENTAGE_OFF", "")!!
                                    .isEmpty()
                            ) commonParams().defaultPreferences.getString("converted_coupon_amount", "")
                            else commonParams().defaultPreferences.getString("PERCENTAGE_OFF", "")
                        val promoCodeText = "FLAT $promoCodePercentage off valid till ${AppReminderUtil.getValidTillDate()}"

                        requireBinding().couponBanner.tvCouponText.text = promoCodeText
                        requireBinding().couponBanner.btnCouponAction.setOnClickListener(LearnFragmentClickListener(this,1))
                        // An empty listener makes the container clickable, so a tap on it is
                        // consumed and does nothing.
                        requireBinding().couponBanner.rlCouponContainer.setOnClickListener { }
                    }else{
                        requireBinding().couponBanner.cardCoupon.visibility = View.GONE
                    }
                }
            }

            // Once the offer section has been reached, the coupon banner may be shown
            if (requireBinding().offerSection.clOffer.getLocalVisibleRect(rect)) {
                // This runs after the banner check, so whenever the offer section is visible the
                // banner ends the callback hidden.
                canShowCouponBanner = true
                requireBinding().couponBanner.cardCoupon.visibility = View.GONE
            }

            // Each section event below is logged once per fragment flag, the first time any part
            // of the section is visible.
            if (requireBinding().recentViewedLayout.getLocalVisibleRect(rect)) {
                if (!isRecentViewedLogged) {
                    isRecentViewedLogged = true
                    commonParams().firebaseAnalytics
                        .logEvent("Learn_Screen_RecentViewed_Visibl", null)
                }
            }

            if (requireBinding().streakLayout.getLocalVisibleRect(rect))
                // playAnimation is called on every scroll callback while the streak layout is
                // visible. If streakBinding is null, the call is skipped.
                streakBinding?.lottieAnimation?.playAnimation()

            if (requireBinding().watermarkFooter.getLocalVisibleRect(rect)) {
                if (!isWatermarkLogged) {
                    commonParams().firebaseAnalytics.logEvent(
                        "LearnScr_Watermark_Footer",
                        null
                    )
                    isWatermarkLogged = true
                }
            }

            if (requireBinding().inviteFriendLayout.getLocalVisibleRect(rect)) {
                if (!isInviteFriendLogged) {
                    isInviteFriendLogged = true
                    commonParams().firebaseAnalytics
                        .logEvent("LearnScr_invite_friend_view", null)
                }
            }

            if (requireBinding().otherOptionsLayout.getLocalVisibleRect(rect)) {
                if (!isOtherOptionsLogged) {
                    isOtherOptionsLogged = true
                    commonParams().firebaseAnalytics
                        .logEvent("LearnScr_other_options_view", null)
                }
            }
            if (requireBinding().emoneyLayout.getLocalVisibleRect(rect)) {
                if (!isEmoneyLogged) {
                    commonParams().firebaseAnalytics
                        .logEvent("LearnScr_Emoney_view", null)
                    isEmoneyLogged = true
                }
            }
        }
    }

    // Appends one null entry and notifies the adapter only when the last entry is not already
    // null, so repeated calls never stack two nulls. loadMoreMessages runs in both cases.
    override fun onLoadMore() {
        (b_4 as GroupChatFragment).apply {
            // Any exception here, such as indexing an empty list at -1, is printed, and
            // loadMoreMessages is then skipped.
            try {
                if (messages[messages.size - 1] != null) {
                    messages.add(null)
                    adapter.notifyItemInserted(messages.size - 1)
                }
                loadMoreMessages()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onItemClick(position: Int, view: View?) {
        when (a) {
            2 -> {
                ContentDisplayActivity.handleListItemClick(b_4 as ContentDisplayActivity, view, position)
            }

            4 -> {
                (b_4 as RecommendedCourseFragment).apply {
                    // Out-of-range positions are ignored.
                    if (0 <= position && position < courses.size) {
                        val clickedCourse = courses[position]
                        CourseNavigator.openCourse(
                            activity,
                            clickedCourse.getCourseId(),
                        )
                    }
                }
            }

            else -> {
                (b_4 as MyPurchasesActivityK).apply {
                    // When isEnglishContentAllowed returns false, the no-internet dialog is shown
                    // and no payment screen opens.
                    if(!CommonUtil.isEnglishContentAllowed(this)){
                        CommonUtil.showNoInternetDialog(this)
                    }else{
                        val bundle = Bundle()
                        bundle.putString("catId", this.selectedCatId)
                        bundle.putString("catName", this.catName)
                        // There is no range check, so position must index pendingList. The entry
                        // must also be a BundleItem, or the cast throws.
                        val bundleItem = pendingList[position] as BundleItem
                        val bundleItemId = bundleItem.getBundleId()
                        bundle.putInt("bundleId", bundleItemId)
                        // courseId is always the string 0 here; the bundle id is the only
                        // item-specific value.
                        bundle.putString("courseId", "0")

                        val paymentOptionIntent = Intent(this, PaymentBaseActivity::class.java)
                        paymentOptionIntent.putExtras(bundle)
                        startActivity(paymentOptionIntent)
                    }
                }
            }
        }
    }
}
