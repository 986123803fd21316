/*
 * Sends callbacks from several UI sources to the screen held in owner: a notification-permission
 * result, a confirm dialog, a list refresh, phone-number validity, list item clicks and a profile
 * popup menu. Each callback casts owner to the one screen type it serves, so an instance works
 * only for the callbacks that match its owner. Only onItemClick reads kind, which selects
 * ContentDisplayActivity, CourseSubFragment or PlansPurchaseFragment. Most work changes the
 * owner's views and fields directly, starts requests in the owner's lifecycleScope, or posts a
 * delayed reload to the main looper.
 */
package androidx.core.view.inputmethod

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import com.valmerix.Course.ActionClickListener2
import com.valmerix.Course.ClickListener
import com.valmerix.R
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.setVideoTimelineAction43
import com.valmerix.activity.HomeActivity_Depriicated
import com.valmerix.activity.OTPInputActivity
import com.valmerix.activity.PhoneVerifyActivity
import com.valmerix.callback.ItemClickListener
import com.valmerix.callback.RefreshListener
import com.valmerix.commondialog.MessageDialog
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.BaseDataBinding
import com.valmerix.databinding.ReportUserDialogBinding
import com.valmerix.datamodels.CourseSubject
import com.valmerix.datamodels.ForumPost
import com.valmerix.fragment.CourseSubFragment
import com.valmerix.fragment.RecentDiscussionFragment
import com.valmerix.payment.ui.PlansPurchaseFragment
import com.valmerix.ui.activities.BlockUserRequest
import com.valmerix.ui.activities.FollowUnFollowRequest
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.ui.activities.UnblockUserCoroutine
import com.valmerix.util.CommonUtil
import com.valmerix.util.PhoneNumberPopup
import com.hbb20.CountryCodePicker
import kotlinx.coroutines.launch

/** Adapter implementing several callback interfaces; [kind] selects the behaviour of shared callbacks. */
class MultiCallbackAdapter(@JvmField val owner: Any?, @JvmField val kind: Int) :
    ItemClickListener,
    ActivityResultCallback<Boolean>,
    MessageDialog.DialogCallback,
    CountryCodePicker.PhoneNumberValidityChangeListener,
    RefreshListener,
    PopupMenu.OnMenuItemClickListener {

    // Notification permission result
    override fun onActivityResult(result: Boolean) {
        val homeActivity = owner as HomeActivity_Depriicated
        // When the permission is granted, this updates the backend, logs the allow event and
        // stores a fixed count of 2; apply() writes that preference asynchronously.
        if (result) {
            homeActivity.updateBanckendWithNotificationPermission(false)
            homeActivity.firebaseAnalytics.logEvent("Popup_notifs_permit_allow", null)
            homeActivity.appPrefs.edit().putInt("NOTIF_PERMISSION_COUNT", 2).apply()
        } else {
            homeActivity.firebaseAnalytics.logEvent("Popup_notifs_permit_reject", null)
            homeActivity.updateBanckendWithNotificationPermission(true)
            // When the permission is denied, this logs the event, updates the backend, and then
            // shows the activity's own explanation dialog with this title and body.
            homeActivity.showNotificationPermissionDialog("Don't miss out on\nImportant Notifications!", "This will help you build habits and get you the right content for your daily study routine. All offers, exam announcements, study reminders come via notifications, so enable now and don't get left out.")
        }
    }

    override fun onConfirm() {
        // owner must be an OTPInputActivity.ResendListener; its outer activity owns the timer and
        // both text views.
        val activity = (owner as OTPInputActivity.ResendListener).outer
        activity.timerText.visibility = View.VISIBLE
        // The resend text is hidden while the countdown runs and the timer text is shown, so the
        // two labels swap places.
        activity.countDownTimer.start()
        activity.resendText.visibility = View.GONE
    }

    override fun onRefresh() {
        val recentDiscussionFragment = owner as RecentDiscussionFragment
        try {
            // If posts() returns null, no loading row is added, but the delayed reload below is
            // still posted.
            val posts = recentDiscussionFragment.posts()
            // A null last row is the loading row (the adapter shows it as progress), added once:
            // a list that already ends in it gets no second one, an empty list gets one. The
            // reload below clears it.
            if (posts != null && (posts.isEmpty() || posts[posts.size - 1] != null)) {
                (posts as ArrayList<ForumPost?>).add(null)
                (recentDiscussionFragment.binding as BaseDataBinding).recyclerView.adapter?.notifyItemInserted(posts.size - 1)
            }
            // The reload runs one second later on the main thread, whether or not a loading row
            // was added.
            Handler(Looper.getMainLooper()).postDelayed(com.valmerix.fragment.ForumHistoryReload(recentDiscussionFragment), 1000L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Phone number validity changed
    override fun onValidityChanged(isValid: Boolean) {
        val phoneVerifyActivity = owner as PhoneVerifyActivity
        // Validity changes only the button's background, blue when the number is valid and grey
        // when it is not; the button's enabled state is not touched here.
        if (isValid) {
            phoneVerifyActivity.binding.submitButton.setBackgroundResource(R.drawable.button_rounded_corner_blue_5dp)
        } else {
            phoneVerifyActivity.binding.submitButton.setBackgroundResource(R.drawable.btn_common_rounded_corner_grey_4)
        }
    }

    override fun onItemClick(i: Int, view: View) {
        when (kind) {
            2 -> ContentDisplayActivity.setVideoTimelineAction43(owner as ContentDisplayActivity, view, i)
            6 -> {
                val courseSubFragment = owner as CourseSubFragment
                val bundle = Bundle()
                bundle.putString("Clicked_Index", i.toString())
                courseSubFragment.firebaseAnalytics.logEvent("CourseScr_continue_learning", bundle)
                // i must be a valid index into recentlyViewedList, and the entry there must be a
                // CourseSubject, or the cast throws.
                val courseSubject = courseSubFragment.recentlyViewedList[i] as CourseSubject
                Log.d("CourseActivity_Depricated", "initRecentlyViewedData: " + (courseSubFragment.recentlyViewedList[i] as CourseSubject).contentType)
                // Content types "t" or "p", in any case, open DocViewerActivity; any other type
                // opens ContentDisplayActivity. For example, "T" goes to the document viewer and
                // "v" goes to the content screen.
                val intent = if (!courseSubject.contentType.equals("t", ignoreCase = true) && !courseSubject.contentType.equals("p", ignoreCase = true)) {
                    Intent(courseSubFragment.activity, ContentDisplayActivity::class.java)
                } else {
                    Intent(courseSubFragment.activity, DocViewerActivity::class.java)
                }
                val bundle2 = Bundle()
                // conId is widened to Long because the receiving screen reads "conId" as a long
                // extra.
                bundle2.putLong("conId", courseSubject.conId.toLong())
                bundle2.putString("contentType", courseSubject.contentType)
                bundle2.putString("click_src", "Course screen Recently Viewed")
                bundle2.putString("click_src_name", "Course screen")
                intent.putExtras(bundle2)
                courseSubFragment.startActivity(intent)
                val activity = courseSubFragment.activity
                val contentType = courseSubject.contentType
                CommonUtil.logContentOpen(activity, "Learn Tab Recently Viewed", contentType)
            }
            else -> {
                val plansPurchaseFragment = owner as PlansPurchaseFragment
                val firebaseAnalytics = plansPurchaseFragment.firebaseAnalytics2!!
                firebaseAnalytics.logEvent("Sub_halfScr_popup_1_claim_btn_click", null)
                // TextUtils.isEmpty is true for null or "", and in that case the referral code is
                // applied without parsing.
                if (TextUtils.isEmpty(plansPurchaseFragment.couponCode)) {
                    plansPurchaseFragment.applyReferralCode("EDRV250", "0")
                    return
                }
                // couponCode is parsed as a decimal number before it is compared.
                val value = java.lang.Double.valueOf(plansPurchaseFragment.couponCode)
                // The code is skipped only when the offer banner is visible and the value is at
                // least 250. For example, "300" with the banner showing returns here, while "100",
                // or any value with the banner hidden, applies the code.
                if (plansPurchaseFragment.getBinding().offerLayout.offerBanner.visibility == View.VISIBLE && value >= 250.0) {
                    return
                }
                plansPurchaseFragment.applyReferralCode("EDRV250", "0")
            }
        }
    }

    /**
     * Block, report and follow return true to consume the click; any other item returns false.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val newCompProfileActivity = owner as NewCompProfileActivity
        val itemId = item.itemId
        if (itemId == R.id.action_block) {
            ProgressDialogHelper.show(newCompProfileActivity, "Loading...")
            // blockedState is a nullable Boolean, and null is handled the same as false here.
            if (newCompProfileActivity.blockedState == true) {
                newCompProfileActivity.lifecycleScope.launch { BlockUserRequest(newCompProfileActivity).fetch() }
            } else {
                newCompProfileActivity.lifecycleScope.launch(block = UnblockUserCoroutine(newCompProfileActivity, null))
            }
            return true
        }
        if (itemId == R.id.action_report) {
            // The dialog's cancel and report buttons are wired before the dialog is built, and the
            // report listener receives this binding.
            val binding = ReportUserDialogBinding.inflate(newCompProfileActivity.layoutInflater)
            (binding.cancelButton as TextView).setOnClickListener(ActionClickListener2(newCompProfileActivity, 10))
            (binding.reportButton as TextView).setOnClickListener(ClickListener(9, binding, newCompProfileActivity))
            val builder = AlertDialog.Builder(newCompProfileActivity)
            builder.setView(binding.rootLayout as LinearLayout)
            builder.setCancelable(true)
            // The dialog is kept on the activity instead of in a local, so it can be reached after
            // this method returns.
            newCompProfileActivity.appCompatDelegate = builder.create()
            try {
                // Showing a dialog on a finishing or destroyed activity fails with a window-token
                // error, so the dialog is only shown while the activity is alive.
                if (!newCompProfileActivity.isFinishing && !newCompProfileActivity.isDestroyed) {
                    newCompProfileActivity.appCompatDelegate?.show()
                    if (newCompProfileActivity.appCompatDelegate?.window != null) {
                        // ColorDrawable(0) is fully transparent, and the 20-pixel inset on each
                        // side leaves a margin around the dialog's own layout.
                        val insetDrawable = InsetDrawable(ColorDrawable(0), 20)
                        newCompProfileActivity.appCompatDelegate?.window?.setBackgroundDrawable(insetDrawable)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }
        if (itemId != R.id.action_follow) {
            return false
        }
        // The loading dialog appears and the click is logged before the phone-verification check.
        ProgressDialogHelper.show(newCompProfileActivity, "Loading...")
        newCompProfileActivity.firebaseAnalytics.logEvent("OtherProfile_follow_btn_click", null)
        val userData = newCompProfileActivity.userCacheManager.getUserData()
        // Following needs both the other user's info loaded and a verified phone number; otherwise
        // the loading dialog is dismissed and the verification popup is shown.
        if (newCompProfileActivity.otherUserInfo != null && userData != null && userData.isPhoneVerified()) {
            newCompProfileActivity.lifecycleScope.launch { FollowUnFollowRequest(newCompProfileActivity).fetch() }
        } else {
            ProgressDialogHelper.dismiss()
            PhoneNumberPopup.showPhoneVerificationPopup(newCompProfileActivity, "")
        }
        return true
    }
}
