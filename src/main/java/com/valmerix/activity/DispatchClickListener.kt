/*
 * A single click listener dispatches on kind to fourteen actions, numbered zero to thirteen, with
 * target cast to the host type that kind expects; any other kind does nothing. Most branches open
 * another screen with a Bundle of extras, dismiss a dialog or sheet, forward the click to a method
 * on the host, or switch a video filter, and several log an analytics event along the way. The
 * cast happens only when the click arrives, so a listener built with a target that does not match
 * its kind fails with ClassCastException at click time, not at construction.
 */
package com.valmerix.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.adapter.ContentListAdapter2
import com.valmerix.databinding.EmptyStateBinding
import com.valmerix.databinding.HomeBottomSheetBinding
import com.valmerix.fragment.CourseSubFragment
import com.valmerix.fragment.ResultDialogHandler
import com.valmerix.fragment.StreakDetailsBottomSheet
import com.valmerix.fragment.UnAttemptedTestFragment
import com.valmerix.fragment.VideoFragment
import com.valmerix.testModule.adapters.QuestionPagerAdapter
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.util.CommonUtil
import com.valmerix.util.RatingUtils
import com.payu.custombrowser.Bank

class DispatchClickListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // This opens JoinNewCourseActivity with all courses and category courses shown and
                // no default selection. Kind eight sends the same first two flags but leaves out
                // show_category_courses.
                val context: Context = target as AskValmerixAi
                val bundle = Bundle()
                bundle.putBoolean("default_selection", false)
                bundle.putBoolean("show_all_courses", true)
                bundle.putBoolean("show_category_courses", true)
                val intent = Intent(context, JoinNewCourseActivity::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
            1 -> ContentDisplayActivity.onActionViewClick(target as ContentDisplayActivity, v)
            2 -> {
                val activity = (target as HomeActivityDialogHandler).activity
                // The popup is dismissed before onPopupDismissed runs with true.
                activity.popupDialog.dismiss()
                HomeActivity_Depriicated.onPopupDismissed(activity, true)
            }
            3 -> (target as NotificationActivity).onToolbarActionClick()
            4 -> (target as RecommendedTestActivity).onBackPressed()
            5 -> {
                val fragment = target as CourseSubFragment
                fragment.shareDialog.dismiss()
                val activity = fragment.requireActivity()
                CommonUtil.logShareSource(activity, "Course Screen WhatsApp Share")
                // The share type is set before any link work. If no share URL is cached yet,
                // createShareLink(1, 16, true) builds one; otherwise the cached shareUrl is shared
                // straight away.
                fragment.setShareType(3)
                if (TextUtils.isEmpty(fragment.shareUrl)) {
                    fragment.createShareLink(1, 16, true)
                } else {
                    fragment.shareLink(1, fragment.shareUrl)
                }
            }
            6 -> (target as StreakDetailsBottomSheet).dismiss()
            7 -> {
                val fragment = (target as ResultDialogHandler).fragment
                fragment.resultDialog.dismiss()
                // activity is null while the fragment is detached, and the pager switch is skipped
                // in that case. Otherwise the result activity's pager moves to the page at index
                // 1.
                if (fragment.activity != null) {
                    (fragment.activity as TestResultActivity).binding.viewPager.setCurrentItem(1)
                }
            }
            8 -> {
                val fragment = target as UnAttemptedTestFragment
                val bundle = Bundle()
                bundle.putBoolean("default_selection", false)
                bundle.putBoolean("show_all_courses", true)
                fragment.startActivity(Intent(fragment.mContext, JoinNewCourseActivity::class.java).putExtras(bundle))
            }
            9 -> {
                val fragment = target as VideoFragment
                // tvViewed works as a toggle. The first click selects it, clears tvNotViewed and
                // filters the adapter with "1". The next click deselects both, restores the full
                // videoList, shows the list and hides the empty-state layout.
                if (!fragment.binding.tvViewed.isSelected) {
                    fragment.binding.tvViewed.isSelected = true
                    fragment.binding.tvNotViewed.isSelected = false
                    fragment.firebaseAnalytics.logEvent("SubCourse_vid_fltr_viewed_click", null)
                    val adapter = fragment.videoAdapter
                    com.valmerix.adapter.ContentFilter(adapter).filter("1")
                } else {
                    fragment.binding.tvViewed.isSelected = false
                    fragment.binding.tvNotViewed.isSelected = false
                    fragment.videoAdapter.updateList(fragment.videoList)
                    (fragment.binding.rvVideos as RecyclerView).visibility = View.VISIBLE
                    (fragment.binding.emptyState as EmptyStateBinding).emptyLayout.visibility = View.GONE
                }
            }
            // callOnClick runs btnAction's listener directly, without the sound and accessibility
            // event that performClick adds.
            10 -> (target as HomeBottomSheetBinding).btnAction.callOnClick()
            11 -> {
                val adapter = target as QuestionPagerAdapter
                // The vibrator is fetched by its service name and vibrates for 70 milliseconds
                // before the submit event is logged. If submitListener is null, only the vibration
                // and the event happen.
                val systemService = adapter.context.getSystemService("vibrator")
                (systemService as Vibrator).vibrate(70L)
                adapter.firebaseAnalytics.logEvent("TestScr_submit_btn_click", null)
                val listener = adapter.submitListener
                listener?.onSubmit()
            }
            12 -> {
                val activity = target as NewCompProfileActivity
                activity.firebaseAnalytics.logEvent("OtherProfile_three_dot_click", null)
                val popupMenu = PopupMenu(activity, v)
                val inflater = popupMenu.menuInflater
                val menuProfile = R.menu.menu_profile
                val menu = popupMenu.menu
                inflater.inflate(menuProfile, menu)
                val item = menu.findItem(R.id.action_block)
                val item1 = menu.findItem(R.id.action_follow)
                // The menu titles follow the activity's current state. The follow item shows
                // followValue as it is, and the block string is used only when canBlock is exactly
                // true, so a null or false canBlock gives the unblock string.
                activity.userCacheManager.getUserData()
                Log.d("followValue", activity.followValue)
                item1.title = activity.followValue
                if (activity.canBlock == true) {
                    item.setTitle(R.string.block)
                } else {
                    item.setTitle(R.string.unblock)
                }
                popupMenu.setOnMenuItemClickListener(androidx.core.view.inputmethod.MultiCallbackAdapter(activity, 7))
                activity.invalidateOptionsMenu()
                popupMenu.show()
            }
            13 -> {
                val context: Context = target as Activity
                // The !! requires RatingUtils.feedbackDialog to be set when this runs; if it is
                // null, the click throws before the thank-you toast appears.
                RatingUtils.feedbackDialog!!.dismiss()
                Toast.makeText(context, context.getString(R.string.thankyou_for_valuable_feedback), Toast.LENGTH_SHORT).show()
            }
            else -> {} // Custom Browser's own view clicks (library internals); no app screen builds this listener for them
        }
    }
}
