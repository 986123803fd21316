/*
 * Dispatches sidebar taps on the home screen by `actionType`. Action 0 opens course exploration,
 * and action 1 logs a support click and opens the schedule-call sheet. Action 2 opens the payment
 * screen and picks its extras from the stored `total_emoney` text. Any other value disables the
 * study reminder: it cancels the alarm, clears the reminder preferences, shows a confirmation
 * toast and dismisses the shared `activity.alertDialog`. `HomeReminderListener` builds this
 * listener with action 3 for its disable button, so that dialog is expected to be present then.
 */
package com.valmerix.home

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import com.valmerix.R
import com.valmerix.activity.JoinNewCourseActivity
import com.valmerix.databinding.ReminderDeleteBinding
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.service.MyNotificationPublisher
import com.valmerix.util.CommonUtil

class HomeSidebarListener(
    val activity: HomeActivity,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                if (!CommonUtil.isUserLoggedIn(activity)) {
                    CommonUtil.showNoInternetDialog(activity)
                } else {
                    // The event is logged through `CommonUtil` under a lowercase name, while
                    // `lastEventName` is set to a differently cased string that is not logged
                    // here.
                    CommonUtil.logFirebaseEvent(activity, "sb_explore_courses", null)
                    activity.lastEventName = "sb_Explore_Courses"
                    // `bundleOf` seeds two flags, and the puts below add more on the same mutable
                    // bundle.
                    val bundle = androidx.core.os.bundleOf(
                        "isOpenedFromExplore" to true,
                        "default_selection" to false
                    )
                    bundle.putBoolean("show_all_courses", true)
                    bundle.putBoolean("show_category_courses", true)
                    // `is_explore_api_call` mirrors the `ISEXPLORE_API_CALL` preference and falls
                    // back to false when the key is absent.
                    bundle.putBoolean(
                        "is_explore_api_call",
                        activity.homeViewModel.defaultPreferences!!.getBoolean("ISEXPLORE_API_CALL", false)
                    )
                    activity.startActivity(
                        Intent(activity, JoinNewCourseActivity::class.java).putExtras(bundle)
                    )
                }
            }
            1 -> {
                with(activity.homeViewModel) {
                    firebaseAnalytics.logEvent("sb_Support_Click", null)
                }
                activity.showScheduleCallSheet()
            }
            2 -> {
                if (!CommonUtil.isUserLoggedIn(activity)) {
                    CommonUtil.showNoInternetDialog(activity)
                } else {
                    activity.lastEventName = "sb_upgrade_new"
                    activity.homeViewModel.firebaseAnalytics.logEvent(activity.lastEventName!!, null)
                    val totalEmoney =
                        activity.homeViewModel.defaultPreferences!!.getString("total_emoney", "")
                    // An empty or missing value, or exactly `"0"`, sends `apply_emoney` false
                    // without `ad_text`; any other text, such as `"150"`, sends true along with
                    // the current ad text.
                    if (TextUtils.isEmpty(totalEmoney) || totalEmoney.equals("0", true)) {
                        CommonUtil.trackSidebarEmoney(activity, "Sidebar Total EMoney")
                        val bundle = Bundle()
                        bundle.putString("courseId", "0")
                        bundle.putString("source", "Learnly Money SideBar")
                        bundle.putBoolean("apply_emoney", false)
                        val intent = Intent(activity, PaymentBaseActivity::class.java)
                        intent.putExtras(bundle)
                        activity.startActivity(intent)
                    } else {
                        CommonUtil.trackSidebarEmoney(activity, "Sidebar Total EMoney")
                        val bundle = Bundle()
                        bundle.putString("courseId", "0")
                        bundle.putString("source", "Learnly Money SideBar")
                        // `activity.binding` must be non-null here, or the `!!` throws.
                        bundle.putString("ad_text", activity.binding!!.subtitleText.adText.text.toString())
                        bundle.putBoolean("apply_emoney", true)
                        val intent = Intent(activity, PaymentBaseActivity::class.java)
                        intent.putExtras(bundle)
                        activity.startActivity(intent)
                    }
                }
            }
            else -> {
                // The else branch runs for every `actionType` other than 0 to 2, including 3 from
                // the reminder dialog.
                with(activity.homeViewModel) {
                    firebaseAnalytics.logEvent("App_reminder_disable_btn", null)
                }
                val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // `FLAG_IMMUTABLE` is needed for PendingIntents on newer Android versions.
                // `cancel` only matches an alarm registered with the same request code and an
                // equal intent targeting `MyNotificationPublisher`.
                val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                // Cancelling an alarm that was never set does nothing, so this step is safe to
                // repeat.
                alarmManager.cancel(
                    PendingIntent.getBroadcast(
                        activity,
                        89764,
                        Intent(activity, MyNotificationPublisher::class.java), flags
                    )
                )
                // Clearing this flag makes `HomeReminderListener` show the reminder sheet on its
                // next tap; each `edit()`/`apply()` pair is a separate asynchronous write.
                activity.homeViewModel.defaultPreferences!!.edit().putBoolean("study_reminder_alarm_set", false).apply()
                // The stored time is reset to 0 along with the flag.
                activity.homeViewModel.defaultPreferences!!.edit().putInt("study_reminder_alarm_time", 0).apply()
                val binding = ReminderDeleteBinding.inflate(activity.layoutInflater)
                val toast = Toast(activity)
                // The custom toast spans the screen width near the top, offset 100 pixels down.
                toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 100)
                toast.duration = Toast.LENGTH_LONG
                toast.view = binding.root as LinearLayout
                // The background tint is set on the inflated card before the toast is shown.
                binding.clDelete.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FFFDF6"))
                binding.calendarIcon.setImageDrawable(activity.getDrawable(R.drawable.ic_edit_hand))
                binding.messageText.text = activity.getString(R.string.course_practice_deleted)
                toast.show()
                // The `!!` requires `activity.alertDialog` to be set; it is when this is reached
                // from the reminder manage dialog's disable button, and a null value would throw.
                activity.alertDialog!!.dismiss()
            }
        }
    }
}
