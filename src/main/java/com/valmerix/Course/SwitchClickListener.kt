/*
 * Runs one click handler for several unrelated screens, choosing the branch by an integer type
 * code. Each branch casts target and payload to the types that its code expects, so a wrong
 * pairing fails with a ClassCastException at click time. The branches update the reminder day
 * selection, mark a sub-course complete, close dialogs, apply a referral code, share text, count
 * clicks on recommended courses, select a challenge duration and submit a profile edit. Any code
 * not listed sets a one-star rating.
 */
package com.valmerix.Course

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.HomeActivity_Depriicated
import com.valmerix.activity.SubscriptionPaymentActivity_Depricated
import com.valmerix.activity.SubscriptionPaymentBaseClass
import com.valmerix.adapter.RecommendedCourseAdapter
import com.valmerix.databinding.CalendarBottomSheetBinding
import com.valmerix.databinding.FeedbackNewBinding
import com.valmerix.databinding.SevenDayChallengeBinding
import com.valmerix.databinding.TopicCardBinding
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.home.HomeActivity
import com.valmerix.ui.activities.EditProfileActivityKot
import com.valmerix.util.AppRatingHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.HashSet

/**
 * type picks the branch. target is the screen, adapter or binding acted on, and payload is the
 * dialog, binding, view holder or value that the branch needs.
 */
class SwitchClickListener(val type: Int, val target: Any, val payload: Any): View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val btmSheetBinding = target as CalendarBottomSheetBinding
                val calenderDays = payload as HashSet<Int?>
                // Checking the all-days switch adds codes 1 to 7, which the set keeps once each,
                // and unchecks the single-day switches. Unchecking it empties the set, which also
                // drops days that were chosen one by one.
                if (btmSheetBinding.allDays.isChecked) {
                    calenderDays.add(1)
                    calenderDays.add(2)
                    calenderDays.add(3)
                    calenderDays.add(4)
                    calenderDays.add(5)
                    calenderDays.add(6)
                    calenderDays.add(7)
                    btmSheetBinding.day1.isChecked = false
                    btmSheetBinding.day2.isChecked = false
                    btmSheetBinding.day3.isChecked = false
                    btmSheetBinding.day4.isChecked = false
                    btmSheetBinding.day5.isChecked = false
                    btmSheetBinding.day6.isChecked = false
                    btmSheetBinding.day7.isChecked = false

                } else {
                    calenderDays.clear()
                }
            }
            1 -> {
                val activity = target as SubCourseActivity
                val btmSheetDialog = payload as BottomSheetDialog
                // The loading flag is raised before the coroutine starts on Dispatchers.IO, and
                // the sheet is dismissed right after launch without waiting for the coroutine to
                // finish.
                activity.viewModel.loadingFlow.value = true
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch(Dispatchers.IO,
                    block =     BaseCourseMarkCompleteCoroutine(
                        viewModel,
                        activity.contentResolver, true, null
                    )
                )

                activity.viewModel.firebaseAnalytics.logEvent("SubCourse_MarkComplete_Popup", null)
                btmSheetDialog.dismiss()
            };2 -> {
                ContentDisplayActivity.showReferralDemoAction58(
                    target as ContentDisplayActivity,
                    payload as BottomSheetDialog,
                    v
                )
            }
            3 -> {
                val activity = target as HomeActivity_Depriicated
                val diaExistingSubsUser = payload as Dialog
                diaExistingSubsUser.dismiss()
                // RESULT_OK is set before finish so that the caller receives it, and
                // overridePendingTransition(0, 0) removes the closing animation.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }
            4 -> {
                val subscriptionActivity = target as SubscriptionPaymentActivity_Depricated
                val editText = payload as EditText
                // Trimming with it <= ' ' strips spaces and control characters from both ends. A
                // blank entry does nothing, leaving the dialog open with no message.
                val referralCode = editText.text.toString().trim { it <= ' ' }
                if (!TextUtils.isEmpty(referralCode)) {
                    subscriptionActivity.dialog?.dismiss()
                    subscriptionActivity.applyReferralCode(referralCode, "0")
                    subscriptionActivity.firebaseAnalytics.logEvent(
                        "Sub_input_have_a_referral_code_apply",
                        null
                    )
                }
            }
            5 -> {
                val baseActivity = target as SubscriptionPaymentBaseClass
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_TEXT, payload as String)
                // If no app can handle ACTION_SEND, the chooser is skipped and an error toast is
                // shown.
                if (sendIntent.resolveActivity(baseActivity.packageManager) != null) {
                    baseActivity.startActivity(Intent.createChooser(sendIntent, "Share using"))
                } else {
                    Toast.makeText(
                        baseActivity, baseActivity.getString(R.string.something_went_wrong),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            6 -> {
                val adapter = target as RecommendedCourseAdapter
                // clickCount rises to at most 2. The first click makes it 1, and the second makes
                // it 2 and hides the animation. Later clicks hide the animation again without
                // counting further, and only then is the holder cast to GridViewHolder.
                if (adapter.clickCount < 2) adapter.clickCount += 1
                val holder = payload as RecyclerView.ViewHolder
                if (adapter.clickCount == 2) {
                    val gridHolder = holder as RecommendedCourseAdapter.GridViewHolder
                    if (gridHolder.gridBinding.animationView.isAnimating) gridHolder.gridBinding.animationView.cancelAnimation()
                    gridHolder.gridBinding.animationView.visibility = View.GONE
                }
                // apply() saves the count asynchronously, before the click is forwarded with the
                // holder's adapter position.
                adapter.prefs.edit().putInt("my_course_list_click_count", adapter.clickCount).apply()
                adapter.dispatchClick(holder.bindingAdapterPosition, v)
            }
            7 -> {
                val fragment = target as LearnFragmentNew

                val alertDialog = payload as AlertDialog

                // requireActivity throws if the fragment is detached, and the dismiss is skipped
                // when the host activity is finishing or destroyed.
                if (!fragment.requireActivity().isDestroyed && !fragment.requireActivity().isFinishing) {
                    alertDialog.dismiss()
                }
            }
            8 -> {
                val homeActivity = target as HomeActivity
                homeActivity.homeViewModel.firebaseAnalytics.logEvent("Popup_7D_Chllnge_5min_click", null)
                // This branch selects the ten-minute option: the stored time is 10, and only the
                // ten-minute layout and radio are marked.
                homeActivity.selectedChallengeTime = 10

                (payload as SevenDayChallengeBinding).run {
                    fiveMinuteLayout.isSelected = false
                    tenMinuteLayout.isSelected = true
                    fifteenMinuteLayout.isSelected = false

                    fiveMinuteRadio.isChecked = false
                    tenMinuteRadio.isChecked = true
                    fifteenMinuteRadio.isChecked = false
                }
            }
            9 -> {
                val profileActivity = target as EditProfileActivityKot
                val dgBinding = payload as TopicCardBinding
                // Validation checks name, phone and email in that order and stops at the first
                // failure, leaving the dialog open.
                if (!profileActivity.mVal.validateFullName(dgBinding.tvName)) return
                if (!profileActivity.mVal.validatePhone(dgBinding.tvPhoneNumber)) return
                if (!profileActivity.mVal.validateEmail(dgBinding.tvEmail)) return
                profileActivity.dialog?.dismiss()
                profileActivity.firebaseAnalytics?.logEvent(
                    "MyProfile_Edit_popup_confirm",
                    null
                )
                val name = dgBinding.tvName.text.toString().trim { it <= ' ' }
                val phoneNumber = dgBinding.tvPhoneNumber.text.toString().trim { it <= ' ' }
                val currentUser = profileActivity.currentUser
                // The typed email is sent only when there is no current user or the email is
                // unverified. Otherwise an empty string is passed.
                val email = if (currentUser == null || !currentUser.isEmailVerified()) {
                    dgBinding.tvEmail.text.toString().trim { it <= ' ' }
                } else ""
                profileActivity.updateProfile(name, phoneNumber, email, false)
            }
            else -> {
                // Every type code not matched above lands here, including negative ones.
                val dialogFeedbackNewBinding = target as FeedbackNewBinding
                val activity = payload as Activity
                AppRatingHelper.setRatingStars(1, activity, dialogFeedbackNewBinding)
            }

        }
    }

}
