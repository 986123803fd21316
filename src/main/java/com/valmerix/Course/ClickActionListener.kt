/*
 * Routes clicks from many unrelated screens through one View.OnClickListener, where the integer
 * kind picks the branch that runs. Each branch casts host and extra to the types it expects and
 * then acts on them directly. The branches cancel a course reminder, share text, apply a referral
 * code, count list taps, raise document text size, pick a five-minute challenge, toggle suggestion
 * lists, forward course or group rows, or set a five-star rating. Callers must pair each kind with
 * matching host and extra objects, because a mismatch fails with a ClassCastException only when
 * the view is clicked.
 */
package com.valmerix.Course

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.activity.HomeActivity_Depriicated
import com.valmerix.activity.SubscriptionPaymentBaseClass
import com.valmerix.adapter.CourseListAdapter4
import com.valmerix.adapter.CourseListPresenter
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.FilterBottomSheetBinding
import com.valmerix.databinding.RatingDialogBinding
import com.valmerix.databinding.ReminderDeleteBinding
import com.valmerix.databinding.SevenDayChallengeBinding
import com.valmerix.datamodels.CourseItemModel
import com.valmerix.home.HomeActivity
import com.valmerix.service.MyNotificationPublisher
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.ui.activities.NewCompProfileActivity.ApplyLessSuggestions
import com.valmerix.ui.activities.ShowMoreTextSetter
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * host and extra are untyped so that one class can serve every screen, and each branch decides
 * what they must be. Any kind outside 0 to 8 falls into the rating branch.
 */
class ClickActionListener(val kind: Int, val host: Any, val extra: Any) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = host as CourseActivity
                val dialog = extra as BottomSheetDialog
                val manager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val intent = Intent(activity, MyNotificationPublisher::class.java)
                // A PendingIntent is matched by request code and an equivalent Intent, so this
                // rebuilds the one keyed by the course id. Cancelling it stops only an alarm that
                // was set with the same id and publisher class.
                val pendingIntent = PendingIntent.getBroadcast(
                    activity,
                    activity.viewModel.courseId.toInt(),
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                val requestId = activity.viewModel.courseId.toInt()
                val scheduledIds = activity.scheduledIds
                scheduledIds.remove(requestId)
                // The remaining ids are written back as JSON with commit, which writes
                // synchronously before the toast shows and the alarm is cancelled.
                activity.viewModel.defaultPreferences.edit()
                    .putString("course_scheduled_id", Gson().toJson(scheduledIds)).commit()
                val binding = ReminderDeleteBinding.inflate(activity.layoutInflater)
                val toast = Toast(activity)
                toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 80)
                toast.duration = Toast.LENGTH_LONG
                toast.view = binding.container
                toast.show()
                manager.cancel(pendingIntent)
                dialog.cancel()
                return
            }

            1 -> {
                val activity = host as HomeActivity_Depriicated
                val message = extra as String
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(Intent.EXTRA_TEXT, message)
                // resolveActivity returns null when no installed app accepts plain-text
                // ACTION_SEND, and then a toast shows instead of the chooser.
                if (sharingIntent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(Intent.createChooser(sharingIntent, "Share using"))
                } else {
                    Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
                }
                return
            }

            2 -> {
                val activity = host as SubscriptionPaymentBaseClass
                val etCode = extra as EditText
                // Trimming drops every leading and trailing character at or below a space, control
                // characters included. A blank entry sends nothing and leaves the dialog open.
                val code = etCode.text.toString().trim { it <= ' ' }
                if (!TextUtils.isEmpty(code)) {
                    activity.referralCodeDialog?.dismiss()
                    activity.applyReferralCode(code)
                    activity.firebaseAnalytics.logEvent("Sub_input_have_a_referral_code_apply", null)
                }
                return
            }

            3 -> {
                val adapter = host as CourseListAdapter4
                // The counter stops at 2. The first tap moves it from 0 to 1 and keeps the
                // animation, the second moves it from 1 to 2 and hides the animation, and later
                // taps hide it again without raising the count.
                if (adapter.clickCount < 2) adapter.clickCount++
                val holder = extra as RecyclerView.ViewHolder
                if (adapter.clickCount == 2) {
                    val gridHolder = holder as CourseListAdapter4.GridCourseViewHolder
                    if (gridHolder.gridBinding.lottieView.isAnimating) {
                        gridHolder.gridBinding.lottieView.cancelAnimation()
                    }
                    gridHolder.gridBinding.lottieView.visibility = View.GONE
                }

                //Save
                adapter.preferences.edit()
                    .putInt("my_course_list_click_count", adapter.clickCount).apply()
                // The count is saved on every tap, even at its cap, before the click goes to the
                // adapter's listener with the holder's current adapter position.
                adapter.clickListener.onItemClick(holder.bindingAdapterPosition, v)
                return
            }

            4 -> {
                val presenter = host as CourseListPresenter
                val course = extra as CourseItemModel
                presenter.listener.onCourseClick(course)
                return
            }

            5 -> {
                val activity = host as DocViewerActivity
                val binding = extra as FilterBottomSheetBinding
                // Each tap adds 25 to the text size and moves the seek bar one step, so the two
                // stay in line. From 125, one tap reaches 150, and any later taps are ignored.
                if (activity.textSize < 150) {
                    activity.textSize += 25
                    binding.sbTextSize.progress = binding.sbTextSize.progress + 1
                    activity.mContVModel.firebaseAnalytics.logEvent("DocScr_txt_size_inc", null)
                    activity.updateTextSize()
                }
                return
            }

            6 -> {
                val activity = host as HomeActivity
                val binding = extra as SevenDayChallengeBinding
                activity.homeViewModel.firebaseAnalytics
                    .logEvent("Popup_7D_Chllnge_5min_click", null)
                // The layouts and all three radios are set explicitly, so only the five-minute
                // option ends up selected and checked.
                activity.selectedChallengeTime = 5
                binding.setGoalButton.isSelected = true
                binding.tenMinuteLayout.isSelected = false
                binding.fifteenMinuteLayout.isSelected = false
                binding.fiveMinuteRadio.isChecked = true
                binding.tenMinuteRadio.isChecked = false
                binding.fifteenMinuteRadio.isChecked = false
                return
            }

            7 -> {
                @Suppress("UNCHECKED_CAST")
                val isShowMoreERated5 = host as AtomicReference<Boolean?>
                val activity = extra as NewCompProfileActivity
                // Toggles between the longer and shorter suggestion lists; a null value counts as
                // false, so a click then shows the first five.
                if (isShowMoreERated5.get() == true) {
                    isShowMoreERated5.set(false)
                    ProgressDialogHelper.show(activity, "Loading...")
                    // The flag is flipped before the block is launched on the main dispatcher. A
                    // second tap therefore toggles it back and launches the other block.
                    activity.lifecycleScope.launch(Dispatchers.Main, block = activity.ApplyLessSuggestions())
                } else {
                    isShowMoreERated5.set(true)
                    ProgressDialogHelper.show(activity, "Loading...")
                    activity.lifecycleScope.launch(Dispatchers.Main, block = ShowMoreTextSetter(activity))
                }
                return
            }

            8 -> {
                // A tapped row of the study-group list goes to that list's listener.
                val adapter = host as com.valmerix.adapter.GroupListAdapter
                adapter.listener.onGroupSelected(extra as CourseItemModel)
                return
            }

            else -> {
                val dialogBinding = host as RatingDialogBinding
                val activity = extra as Activity
                // The shared CommonUtil rating is set before the stars are redrawn, so later reads
                // of selectedRating see the five chosen here.
                CommonUtil.selectedRating = 5f
                CommonUtil.updateRatingStars(5f, dialogBinding, activity)
                return
            }
        }
    }

    /**
     * Builds a kind 4 listener that hands the course to the presenter's listener; position is
     * ignored here as well.
     */
    constructor(adapter: CourseListPresenter, position: Int, course: CourseItemModel) : this(4, adapter, course)

    /** Builds a kind 8 listener for a study-group row; position is accepted but not used. */
    constructor(adapter: com.valmerix.adapter.GroupListAdapter, position: Int, group: CourseItemModel) : this(8, adapter, group)

}
