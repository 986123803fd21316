/*
 * Handles clicks for several screens by a numeric id. Each branch casts the two untyped
 * constructor arguments to the types it needs. The branches toggle Sunday in a calendar-day set,
 * ask a resolver's activity to reload courses, delegate a referral demo action, forward category
 * and partner adapter positions, close a related-question sheet, save a seven-day challenge goal,
 * flash a marks label on a quiz item, or set two rating stars. A wrong argument type for an id
 * throws when the view is clicked.
 */
package com.valmerix.Course

import android.app.Activity
import android.view.View
import android.widget.Toast
import com.valmerix.activity.CategoryCourseActivity
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.adapter.CategoryAdapter5
import com.valmerix.adapter.PartnerCourseAdapter
import com.valmerix.databinding.ItemQuizBinding
import com.valmerix.databinding.RelatedQuestionBinding
import com.valmerix.databinding.CalendarBottomSheetBinding
import com.valmerix.databinding.FeedbackNewBinding
import com.valmerix.datamodels.QuizItem
import com.valmerix.fragment.LearnFragment
import com.valmerix.util.AppRatingHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.HashSet
import kotlin.jvm.internal.Ref

class CourseDialogClickListener(val id: Int, val bookmarkCourseData: Any?,val dialog1: Any?) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            0 -> {
                val sugg =
                    bookmarkCourseData as CalendarBottomSheetBinding?
                val calendarDays = dialog1 as HashSet<Int>
                if (sugg!!.sundayCheckBox.isChecked) {
                    if (sugg.dailyCheckBox.isChecked) {
                        calendarDays.clear()
                        sugg.dailyCheckBox.isChecked = false
                    }
                    // Sunday uses day code 1. Picking it while Daily is checked clears the set
                    // first, so {4} becomes {1}.
                    calendarDays.add(1)
                } else {
                    calendarDays.remove(1)
                }
            }

            1 -> {
                // The resolver's activity is cast to CategoryCourseActivity, which throws for any
                // other activity. dialog1 is passed on as a nullable string.
                val callback = bookmarkCourseData as com.valmerix.retrofit2.ResponseResolver<*>?
                // the callback's activity reloads the courses
                (callback!!.resolverActivity() as CategoryCourseActivity).loadCourses(this.dialog1 as String?)
            }

            2 -> ContentDisplayActivity.showReferralDemoAction59(
                bookmarkCourseData as ContentDisplayActivity?,
                dialog1 as BottomSheetDialog?,
                view
            )

            3 -> {
                val adp = bookmarkCourseData as CategoryAdapter5
                val pos = (dialog1 as CategoryAdapter5.CategoryViewHolder).bindingAdapterPosition
                // Only positions above -1 reach the listener. The partner branch below passes the
                // position without a check.
                if (pos > -1) adp.listener!!.onItemClick(pos, view)
            }

            4 -> {
                var adp= bookmarkCourseData as PartnerCourseAdapter
                var pos = (dialog1 as PartnerCourseAdapter.PartnerCourseViewHolder).bindingAdapterPosition
                adp.listener!!.onItemClick(pos,view)
            }

            5 -> {
                val dd =
                    bookmarkCourseData as Ref.ObjectRef< BottomSheetDialog?>?
                val view1 = dialog1 as RelatedQuestionBinding?
                dd!!.element!!.cancel()
                view1!!.transOverlay.visibility = View.GONE
            }

            6 -> {
                val learnFragment = (bookmarkCourseData as LearnFragment?)!!
                // The chosen time and the popup flag are written with two separate edit/apply
                // calls, before the dialog state is checked.
                learnFragment.prefs.edit().putInt("SEVEN_DAY_CHALLENGE_SELECTED_TIME", learnFragment.selectedChallengeTime).apply()
                learnFragment.prefs.edit().putBoolean("IS_SHOW_SEVEN_DAY_CHALLENGE_POP_UP", true).apply()

                val dialog = dialog1 as BottomSheetDialog?
                if (dialog != null && !learnFragment.hostActivity.isFinishing && !learnFragment.hostActivity.isDestroyed) {
                    Toast.makeText(learnFragment.requireContext(), "Goal set successfully.", Toast.LENGTH_SHORT).show()
                    dialog.dismiss()
                }
            }
            7 -> {
                val b = bookmarkCourseData as ItemQuizBinding
                val q = dialog1 as QuizItem
                // For example, getCorrectMarks() returning 4 gives "+ 4 for correct".
                val msg = "+ " + q.getCorrectMarks() + " for correct"
                b.tvMarkToast.text = msg
                b.tvMarkToast.visibility = View.VISIBLE

                // The label is hidden 1200 ms later on the main thread. Each click posts its own
                // hide.
                android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                    b.tvMarkToast.visibility = View.GONE
                }, 1200)
            }
            else -> {
                val b = bookmarkCourseData as FeedbackNewBinding?
                val a = dialog1 as Activity
                // Ids outside 0–7 land here and pass 2 as the star count.
                AppRatingHelper.setRatingStars(2,a, b!!)
            }
        }
    }

}
