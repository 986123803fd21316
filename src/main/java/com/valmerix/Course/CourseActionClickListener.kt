/*
 * Handles clicks for several unrelated screens: the id given at construction picks one branch of
 * onClick, and that branch casts the two untyped constructor arguments to the types it needs. The
 * branches toggle Monday in a calendar-day set, share text through a chooser, forward adapter
 * positions to a listener, reset document-viewer text settings, close a bottom sheet, submit page
 * feedback, select the 15-minute challenge, close a login sheet, or set three rating stars. Each
 * id must be paired with the argument types its branch casts to. A mismatched pair throws
 * ClassCastException when the view is clicked, and a nullable cast followed by !! throws on null.
 */
package com.valmerix.Course

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.valmerix.R
import com.valmerix.activity.SubscriptionPaymentActivity_Depricated
import com.valmerix.adapter.CourseCardAdapter
import com.valmerix.adapter.InterestAdapter
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.databinding.CalendarBottomSheetBinding
import com.valmerix.databinding.FeedbackNewBinding
import com.valmerix.databinding.RelatedQuestionBinding
import com.valmerix.databinding.FilterBottomSheetBinding
import com.valmerix.databinding.SevenDayChallengeBinding
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.home.HomeActivity
import com.valmerix.payment.ui.PlansPurchaseFragment
import com.valmerix.signin_signup.ui.LoginActivity
import com.valmerix.util.AppRatingHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.HashSet
import kotlin.jvm.internal.Ref

/**
 * The id selects the branch. The meaning and type of bookmarkCourseData and dialog1 depend
 * entirely on that id, so the same listener class serves every case.
 */
class CourseActionClickListener(val id: Int, val bookmarkCourseData: Any?,val dialog1: Any?) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {

            // Monday is stored as day code 2. If Daily was checked, the set is cleared first and
            // Daily is unticked, so only explicitly picked days remain. For example, {5} with
            // Daily on becomes {2}.
            0 -> {
                val sugg =
                    bookmarkCourseData as CalendarBottomSheetBinding?
                val calendarDays = dialog1 as HashSet<Int>
                if (sugg!!.mondayCheckBox.isChecked) {
                    if (sugg.dailyCheckBox.isChecked) {
                        calendarDays.clear()
                        sugg.dailyCheckBox.isChecked = false
                    }
                    calendarDays.add(2)
                } else {
                    // Unticking Monday removes 2; if 2 was absent, the set is left unchanged.
                    calendarDays.remove(2)
                }
            }

            1 -> {
                val context: Context = bookmarkCourseData as SubscriptionPaymentActivity_Depricated
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"

                shareIntent.putExtra(Intent.EXTRA_TEXT, dialog1 as String)

                // The chooser opens only when some activity can handle ACTION_SEND for plain text;
                // otherwise a long toast reports the failure.
                if (shareIntent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(Intent.createChooser(shareIntent, "Share using"))
                } else {
                    Toast.makeText(context, com.valmerix.R.string.something_went_wrong, Toast.LENGTH_LONG).show()
                }
            }

            2 -> {
                val adp = bookmarkCourseData as InterestAdapter
                val pos = (dialog1 as InterestAdapter.InterestViewHolder).bindingAdapterPosition
                // A holder with no position (-1) or a position past the item count returns before
                // the selection changes.
                if(pos<0|| pos>=adp.items.size) return
                // The selection is stored before adp.notifyDataSetChanged() runs, and the listener is called only
                // after both.
                adp.selectedPosition = pos
                adp.notifyDataSetChanged()
                adp.listener!!.onItemClick(pos,view)
            }

            3 -> {
                // A holder without a position (-1) is ignored; other positions are passed on as is.
                var adp= bookmarkCourseData as CourseCardAdapter
                var pos = (dialog1 as CourseCardAdapter.CourseCardViewHolder).bindingAdapterPosition
                if(pos<0) return
                adp.listener!!.onItemClick(pos,view)
            }


            4 -> {
                val docsViewObj = bookmarkCourseData as DocViewerActivity?
                val docViewerBinding =dialog1 as FilterBottomSheetBinding?
                docsViewObj!!.textSize = 100
                docViewerBinding!!.contentTag.text = "(Default)"
                (docViewerBinding.contentView as android.widget.ProgressBar).setProgress(1)
                docsViewObj.backgroundColor = 1
                docsViewObj.mContVModel.firebaseAnalytics.logEvent("DocScr_txt_size_reset", null)
                docsViewObj.setupWebView()
            }

            5 -> {
                val dd =
                    bookmarkCourseData as Ref.ObjectRef< BottomSheetDialog?>?
                val view1 = dialog1 as RelatedQuestionBinding?
                dd!!.element!!.cancel()
                view1!!.transOverlay.visibility = View.GONE
            }

            6-> {
                val learnFragment = dialog1 as LearnFragmentNew?
                var feedback = (bookmarkCourseData as View).findViewById<TextView>(R.id.etComment).text.toString().trim()
                learnFragment!!.binding.feedbackLayout.visibility=View.GONE
                Toast.makeText(learnFragment.activity, R.string.feedback_success_message, Toast.LENGTH_LONG).show()
                // The rating is submitted for the fragment's currentPage, after the feedback
                // layout is hidden and the toast is shown.
                learnFragment.submitRating(learnFragment.currentPage, feedback)
            }
            7 -> {
                val homeActivity = bookmarkCourseData as HomeActivity?
                val rbinding = dialog1 as SevenDayChallengeBinding

                    // Only the 15-minute layout and radio are marked, and the five- and ten-minute
                    // ones are cleared, so exactly one option shows as picked while
                    // selectedChallengeTime holds 15.
                    homeActivity!!.homeViewModel.firebaseAnalytics.logEvent("Popup_7D_Chllnge_15min_click", null)
                    homeActivity.selectedChallengeTime = 15
                    rbinding.fiveMinuteLayout.isSelected = false
                    rbinding.tenMinuteLayout.isSelected = false
                    rbinding.fifteenMinuteLayout.isSelected = true
                    rbinding.fiveMinuteRadio.isChecked = false
                    rbinding.tenMinuteRadio.isChecked = false
                    rbinding.fifteenMinuteRadio.isChecked = true
                }
            // This matches branch 1, but the package manager and the toast context come from
            // requireActivity(), which throws if the fragment is not attached.
            8 -> {
                    val term = bookmarkCourseData as String
                val fragment = dialog1 as PlansPurchaseFragment
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"

                    shareIntent.putExtra(Intent.EXTRA_TEXT, term)

                    if (shareIntent.resolveActivity(fragment.requireActivity().packageManager) != null) {
                        fragment.startActivity(Intent.createChooser(shareIntent, "Share using"))
                    } else {
                        Toast.makeText(fragment.requireActivity(), R.string.something_went_wrong, Toast.LENGTH_LONG).show()
                    }
            }
            9 -> {
                val activity = bookmarkCourseData as LoginActivity?
                activity!!.firebaseAnalytics.logEvent("LoginScr_loginFail_tryEmail_click", null)
                val dialog = dialog1 as BottomSheetDialog?
                    dialog!!.dismiss()

            }
            else -> {
                // Every id outside 0–9, including negative ids, lands here and passes 3 as the
                // star count.
                val b = bookmarkCourseData as FeedbackNewBinding?
                var a = dialog1 as Activity

                AppRatingHelper.setRatingStars(3, a, b!!)
            }
        }
    }

}
