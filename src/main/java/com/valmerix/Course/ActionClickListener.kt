/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The integer kind
 * given at construction picks a branch of onClick, and that branch casts owner to the type it
 * expects. If the owner does not match its kind, the click fails with a ClassCastException at
 * click time, not at construction. Depending on the kind, a branch closes a dialog, starts another
 * screen with a Bundle of extras, logs an analytics event, sends a network request, cancels an
 * alarm or toggles filter state on the owner's views. No state is kept between clicks, and a kind
 * outside 0 to 13 matches no branch, so the click does nothing.
 */
package com.valmerix.Course

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.valmerix.R
import com.valmerix.activity.AskValmerixAi
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.JoinNewCourseActivity
import com.valmerix.activity.StudyReminderClickListener
import com.valmerix.activity.MySavedListActivity
import com.valmerix.activity.RecommendedDocActivity
import com.valmerix.activity.SavedListCallback
import com.valmerix.databinding.ReminderDeleteBinding
import com.valmerix.fragment.CoursesForTestFragment
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.fragment.QuizScoreFragment
import com.valmerix.fragment.VideoFragment
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.payment.ui.PaymentOtherOptionActivity
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.service.MyNotificationPublisher
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.util.CommonUtil
import com.valmerix.util.CourseNavigator
import com.google.android.play.core.appupdate.AppUpdateManager
import retrofit2.Call
import com.valmerix.datamodels.IncorrectQuesResponse

/**
 * Click listener shared by several screens: [kind] selects the action and [owner]
 * is the object that action works on.
 */
class ActionClickListener(val owner: Any, val kind: Int) : View.OnClickListener {

    /**
     * Only the branch for kind runs, and each branch does its own unchecked cast of owner, so the
     * owner passed at construction must be the type that kind expects.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = owner as CourseActivity
                // alertDialog is asserted non-null, so this kind must only be attached once the
                // course screen has built its dialog.
                activity.alertDialog!!.dismiss()
            }
            1 -> {
                val activity = owner as SubCourseActivity
                activity.viewModel.firebaseAnalytics.logEvent("SubCourseScr_buyNow_btn_click", null)
                val bundleId = activity.bundleId
                // Without a connection it only shows the no-internet dialog, and it neither opens
                // the payment screen nor logs the purchase event.
                if (!CommonUtil.isConnected(activity.activity)) CommonUtil.showNoInternetDialog(activity.activity)
                else {
                    val prefs = PreferenceManager.getDefaultSharedPreferences(activity.activity)
                    val bundle = Bundle().apply {
                        // Category values come from the default shared preferences and fall back
                        // to the string "0" when nothing was stored.
                        putString("catId", prefs.getString("catId", "0"))
                        putString("catName", prefs.getString("catName", "0"))
                        putInt("bundleId", bundleId)
                        // isInfinity is LiveData, and a value that has not been set yet is sent as
                        // false.
                        putBoolean("isInfinity", activity.viewModel.isInfinity.value ?: false)
                        putString("courseId", activity.viewModel.courseId)
                    }
                    val i = Intent(activity.activity, PaymentBaseActivity::class.java)
                    i.putExtras(bundle)
                    // Reorder-to-front is set only when REORDER_TASKS is granted; otherwise the
                    // payment screen is started with default flags.
                    if (ContextCompat.checkSelfPermission(activity.activity, "android.permission.REORDER_TASKS") == PackageManager.PERMISSION_GRANTED)
                        i.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    activity.startActivity(i)
                    // This event is logged after startActivity returns, that is, once the launch
                    // has been requested.
                    activity.viewModel.firebaseAnalytics.logEvent("PackageScr_BuyPackage", null)
                }
            }
            2 -> {
                val activity = owner as AskValmerixAi
                val bundle = Bundle()
                bundle.putBoolean("recommended", true)
                activity.analytics!!.logEvent("AskAI_chatScr_viewDoc", null)
                val intent = Intent(activity, RecommendedDocActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
            3 -> {
                val activity = owner as ContentDisplayActivity
                // Handling is passed to the activity's static helper, which gets the clicked view
                // to tell which control was pressed.
                ContentDisplayActivity.onContentActionClick(activity, view)
            }
            4 -> {
                val listener = owner as StudyReminderClickListener
                listener.activity.firebaseAnalytics.logEvent("App_reminder_disable_btn", null)
                // cancel removes any alarm whose PendingIntent matches the one built here, which
                // uses the same request code, the same MyNotificationPublisher target and the
                // update and immutable flags.
                val alarmManager = listener.activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
                val pendingIntent = PendingIntent.getBroadcast(listener.activity, 89764, Intent(listener.activity, MyNotificationPublisher::class.java), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                // If the alarm service is unavailable, nothing is cancelled, the prefs are left as
                // they were and no toast appears, but the dialog is still dismissed below.
                if (alarmManager != null) {
                    alarmManager.cancel(pendingIntent)
                    // Both reminder keys are reset with synchronous commits: the enabled flag goes
                    // to false and the stored time goes to 0.
                    listener.activity.appPrefs
                        .edit()
                        .putBoolean("study_reminder_alarm_set", false)
                        .commit()
                    listener.activity.appPrefs
                        .edit()
                        .putInt("study_reminder_alarm_time", 0)
                        .commit()

                    // A custom toast view is inflated from the reminder-delete layout so the
                    // confirmation can show an icon, a tinted card and the deleted message.
                    val binding = ReminderDeleteBinding.inflate(listener.activity.getLayoutInflater())
                    val toast = Toast(listener.activity)
                    toast.setGravity(55, 0, 100)
                    toast.setDuration(1)
                    toast.setView(binding.toastRoot)
                    val colorStateList = ColorStateList.valueOf(Color.parseColor("#FFFDF6"))
                    binding.toastCard.setBackgroundTintList(colorStateList)
                    val drawable = listener.activity.getDrawable(R.drawable.ic_edit_hand)
                    binding.toastIcon.setImageDrawable(drawable)
                    val text = listener.activity.getString(R.string.course_practice_deleted)
                    binding.toastText.setText(text)
                    toast.show()
                }
                // The dialog is dismissed on every path, including when no alarm manager was
                // found.
                listener.activity.alertDialog.dismiss()
            }
            5 -> {
                val activity = owner as MySavedListActivity
                activity.firebaseAnalytics.logEvent("MySavedList_prac_inc_strip_click", null)
                // The loading dialog is shown before the request is queued, and this branch does
                // not hide it itself.
                com.valmerix.customViews.LoadingDialog.show(activity)
                val builder = CommonParams.Builder()
                // The token is read from the user cache, which is asserted non-null, and together
                // with the api key entry it forms the request parameter map.
                builder.putParam(activity.userCacheManager!!.getToken(), "token")
                builder.putParam("<API_KEY>", "apiKey")
                val params = CommonParams(builder)
                val call: Call<IncorrectQuesResponse> = RestClient.getApiService().getAllIncorrectQuestions(params.getMap())
                // enqueue runs the request asynchronously and hands the IncorrectQuesResponse
                // result to SavedListCallback, which also gets the activity and the params as
                // text.
                call.enqueue(SavedListCallback(activity, params.toString()))
            }
            6 -> {
                val activity = owner as RecommendedDocActivity
                // This click only reloads the user analytics on the recommended documents screen.
                activity.loadUserAnalytics()
            }
            7 -> {
                val fragment = owner as CoursesForTestFragment
                val bundle = Bundle()
                bundle.putBoolean("default_selection", false)
                bundle.putBoolean("show_all_courses", true)
                // The intent is built with the fragment's activityContext, but the fragment itself
                // starts it.
                fragment.startActivity(Intent(fragment.activityContext,
                    JoinNewCourseActivity::class.java).putExtras(bundle))
            }
            8 -> {
                val fragment = owner as LearnFragmentNew
                // This click only logs an analytics event and does not navigate anywhere.
                fragment.learnViewModel.firebaseAnalytics.logEvent("LearnScr_Watermark_Footer_click", null)
            }
            9 -> {
                val fragment = owner as QuizScoreFragment
                fragment.analytics.logEvent("TestResultScr_docvid_improve_viewAll", null)
                // A target is picked in order: a usable sub-course id opens SubCourseActivity,
                // otherwise a usable course id opens the course through CourseNavigator, otherwise
                // the improve section is hidden. An id is usable when it is non-empty and not "0"
                // or "-1", so subCourseId "-1" with courseId "12" opens course 12.
                if (!TextUtils.isEmpty(fragment.subCourseId) && !fragment.subCourseId.equals("0", ignoreCase = true)
                    && !fragment.subCourseId.equals("-1", ignoreCase = true)) {
                    val bundle = Bundle()
                    bundle.putString("courseId", fragment.subCourseId)
                    bundle.putString("baseCourseId", fragment.courseId)
                    bundle.putBoolean("isInfinity", fragment.isInfinity)
                    val intent = Intent(fragment.activity, SubCourseActivity::class.java)
                    intent.putExtras(bundle)
                    fragment.startActivity(intent)
                } else if (!TextUtils.isEmpty(fragment.courseId) && !fragment.courseId.equals("0", ignoreCase = true)
                    && !fragment.courseId.equals("-1", ignoreCase = true)) {
                    CourseNavigator.openCourse(fragment.activity, fragment.courseId)
                }
                else
                    fragment.binding.improveLayout.improveContainer.visibility = View.GONE
            }
            10 -> {
                val fragment = owner as VideoFragment
                // The not-viewed chip works as a toggle. When it is off, it is turned on, the
                // viewed chip is turned off and the adapter is filtered with "0". When it is
                // already on, both chips are cleared and the full courseContents list is restored.
                if (!fragment.binding.notViewedFilter.isSelected) {
                    fragment.binding.viewedFilter.isSelected = false
                    fragment.binding.notViewedFilter.isSelected = true
                    fragment.analytics.logEvent("SubCourse_vid_fltr_notViewed_click", null)
                    com.valmerix.adapter.ContentFilter(fragment.contentAdapter).filter("0")
                } else {
                    fragment.binding.viewedFilter.isSelected = false
                    fragment.binding.notViewedFilter.isSelected = false
                    fragment.contentAdapter.updateList(fragment.courseContents)
                    // Restoring the full list also makes the recycler visible and hides the
                    // explore container.
                    fragment.binding.recyclerView.setVisibility(View.VISIBLE)
                    fragment.binding.exploreCourseLayout.exploreContainer.setVisibility(View.GONE)
                }
            }
            11 -> {
                val activity = owner as PaymentOtherOptionActivity
                // The isAdded guard stops a second tap from showing the picker while it is already
                // attached, and the date listener is set again before each show.
                if (!activity.datePickerDialog!!.isAdded) {
                    activity.datePickerDialog!!.x1 = activity.dateListener
                    activity.datePickerDialog!!.show(activity.supportFragmentManager, "DatePicker")
                }
            }
            12 -> {
                val activity = owner as NewCompProfileActivity
                // The source is recorded before launching payment, which gets null category values
                // and courseId "0".
                CommonUtil.recordSource(activity, "Other Profile Infinity Text")
                val bundle = Bundle()
                bundle.putString("catId", null)
                bundle.putString("catName", null)
                bundle.putString("courseId", "0")
                bundle.putString("source", "Other User Profile")
                bundle.putString("ad_text", activity.getString(R.string.valmerix_infinity_member))
                val intent = Intent(activity, PaymentBaseActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
                activity.analytics.logEvent("OtherProfile_infinity_user_text", null)
            }
            13 -> {
                val manager = owner as AppUpdateManager
                // Asks the Play app update manager to install an update that has already been
                // downloaded.
                manager.completeUpdate()
            }
        }
    }
}
