/*
 * Dispatches clicks from many screens, adapters and bottom sheets through one listener. The kind
 * chosen at construction selects a branch of onClick, and that branch casts owner and extra to the
 * types it needs. What owner and extra hold depends on the kind, and for sharing their roles are
 * swapped: kind 3 takes the text as owner, while kind 6 takes it as extra. Callers must therefore
 * pass them in the order their kind expects. Any kind not listed falls into the else branch, and
 * apart from the HashSet and Ref objects passed in, no state is kept between clicks.
 */
package com.valmerix.Course

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import com.valmerix.PaymentCardsActivity
import com.valmerix.R
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.FAQActivity
import com.valmerix.activity.SubCourseActivity__
import com.valmerix.adapter.CategoryAdapter4
import com.valmerix.adapter.CourseEnrollAdapter
import com.valmerix.adapter.CourseProfileAdapter
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.databinding.CalendarBottomSheetBinding
import com.valmerix.databinding.FeedbackNewBinding
import com.valmerix.databinding.RelatedQuestionBinding
import com.valmerix.home.HomeActivity
import com.valmerix.signin_signup.ui.LoginActivity
import com.valmerix.signin_signup.ui.LoginOtpActivity
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.util.AppRatingHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import java.util.HashSet

/**
 * Click listener shared by several screens: [kind] selects the action, [owner] and
 * [extra] hold the objects that action works on.
 */
class ClickDispatcher(
    val kind: Int,
    val owner: Any,
    val extra: Any
) : View.OnClickListener {

    /**
     * This constructor serves the sub-course completion popup: it fixes kind to 2 and swaps its
     * arguments so the activity becomes owner and the dialog becomes extra.
     */
    constructor(dialog: BottomSheetDialog, activity: SubCourseActivity) : this(2, activity, dialog)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (owner as CourseActivity).viewModel.firebaseAnalytics.logEvent("CourseScr_plannerResetCancel", null)
                (extra as BottomSheetDialog).dismiss()
            }
            1 -> {
                val bindingRoot = (owner as CalendarBottomSheetBinding)
                // The cast to HashSet<Int> is unchecked, and the set belongs to the caller and is
                // changed in place.
                val selectedList = extra as HashSet<Int>
                // Checking day 3 while every-day is on clears the set and unchecks every-day
                // before adding 3, so {1,…,7} with every-day checked becomes {3}. Unchecking day 3
                // only removes 3.
                if (bindingRoot.checkBoxDay3.isChecked) {
                    if (bindingRoot.checkBoxEveryDay.isChecked) {
                        selectedList.clear()
                        bindingRoot.checkBoxEveryDay.isChecked = false
                    }
                    selectedList.add(3)
                } else {
                    selectedList.remove(3)
                }
            }
            2 -> {
                val dialog = extra as BottomSheetDialog
                val activity = owner as SubCourseActivity
                // The sheet is dismissed first, then the attempt is reported through the view
                // model callback with position 0, id -1 and action "Practice_Attempt".
                dialog.dismiss()
                activity.viewModel.firebaseAnalytics.logEvent("SubCourse_MarkComplete_Popup_attempt", null)
                activity.viewModel.callback.onItemClick(0, -1, "Practice_Attempt")
            }
            3 -> {
                val shareText = owner as String
                val activity = extra as PaymentCardsActivity
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, shareText)
                // resolveActivity returns null when no installed app can take a plain-text share,
                // and in that case an error toast is shown instead of the chooser.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(Intent.createChooser(intent, "Share using"))
                } else {
                    Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
                }
            }
            4 -> ContentDisplayActivity.onReferralDemoClick(owner as ContentDisplayActivity, extra as BottomSheetDialog, view)
            5 -> ContentDisplayActivity.onRelatedQuestionClick(owner as Ref.ObjectRef<*>, extra as RelatedQuestionBinding, view)
            6 -> {
                val shareLinkTxt = owner as SubCourseActivity__
                val shareText = extra as String
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, shareText)
                // This is the same share flow as kind 3, with the activity taken from owner
                // instead of extra.
                if (intent.resolveActivity(shareLinkTxt.packageManager) != null) {
                    shareLinkTxt.startActivity(Intent.createChooser(intent, "Share using"))
                } else {
                    Toast.makeText(shareLinkTxt, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
                }
            }
            7 -> {
                val adapter = owner as CourseEnrollAdapter
                val currentViewHolder = extra as CourseEnrollAdapter.CourseViewHolder
                // bindingAdapterPosition is read when the click happens, so it reflects the row's
                // current place in the adapter, not where it was first bound.
                adapter.listener.onItemClick(currentViewHolder.bindingAdapterPosition, view)
            }
            8 -> {
                val adapter = owner as CategoryAdapter4
                val holder = extra as CategoryAdapter4.CategoryViewHolder
                val adapterPosition = holder.bindingAdapterPosition
                // bindingAdapterPosition is -1 once the holder is no longer bound, and this range
                // check drops such clicks as well as positions past the end of categories. A valid
                // selection redraws every row with notifyDataSetChanged before the listener is
                // told.
                if (adapterPosition > -1 && adapterPosition < adapter.categories.size) {
                    adapter.selectedIndex = adapterPosition
                    adapter.notifyDataSetChanged()
                    adapter.listener.onItemClick(adapterPosition, view)
                }
            }
            9 -> {
                val adapter = owner as CourseProfileAdapter
                val holder = extra as CourseProfileAdapter.CourseProfileViewHolder
                adapter.listener.onItemClick(holder.bindingAdapterPosition, view)
            }
            10 -> {
                val activity = owner as DocViewerActivity
                // The BooleanRef is shared across clicks and records which direction the next tap
                // should animate.
                val isit = extra as Ref.BooleanRef
                Log.e(activity.TAG, "transiotn=" + activity.motionLayout?.currentState + "_" + isit.element)
                Log.e(activity.TAG, "transiotn=hh" + activity.motionLayout?.startState + "_" + isit.element)
                // Both paths set the same start and end states. When the flag is true, the layout
                // animates to the end and the flag flips to false; when it is false, the layout
                // animates back to the start and the flag flips to true, so taps alternate.
                if (isit.element) {
                    activity.motionLayout?.setTransition(R.id.startDocHead, R.id.endDocHead)
                    Log.e(activity.TAG, "transiotn=hh" + activity.motionLayout?.startState + "_" + R.id.endDocHead)
                    isit.element = false
                    activity.motionLayout?.transitionToEnd()
                } else {
                    activity.motionLayout?.setTransition(R.id.startDocHead, R.id.endDocHead)
                    Log.e(activity.TAG, "transiotn=hh" + activity.motionLayout?.startState + "_" + R.id.endDocHead)
                    isit.element = true
                    activity.motionLayout?.transitionToStart()
                }
            }
            11 -> {
                val activity = owner as HomeActivity
                val dialog = extra as BottomSheetDialog
                activity.startActivity(Intent(activity, FAQActivity::class.java))
                // The FAQ screen is started before the sheet is dismissed.
                dialog.dismiss()
            }
            12 -> {
                val activity = owner as LoginActivity
                activity.analytics?.logEvent("LoginScr_loginFail_otp_click", null)
                activity.startActivity(Intent(activity, LoginOtpActivity::class.java))
                (extra as BottomSheetDialog).dismiss()
            }
            13 -> {
                // Handling is passed to the fragment's static helper along with the sheet and the
                // clicked view.
                AnalysisFragNewKot.learnEarnShareClick(owner as AnalysisFragNewKot, extra as BottomSheetDialog, view)
            }
            else -> {
                // This is the fallback for any kind not matched above: it casts extra to an
                // Activity and owner to the feedback binding, then sets four stars.
                AppRatingHelper.setRatingStars(4, extra as Activity, owner as FeedbackNewBinding)
            }
        }
    }
}
