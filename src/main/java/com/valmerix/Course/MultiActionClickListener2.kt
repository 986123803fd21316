/*
 * One click listener shared by many screens: the action code chosen at construction picks a
 * branch, which casts target and data to the types it expects, so a mismatched pair throws
 * ClassCastException on click. Branches dismiss dialogs, start payment, leaderboard or finish
 * flows, forward adapter item clicks to callbacks, log analytics events, write preferences, and
 * send a discuss-question request. The else branch takes any code outside 0 to 15 and applies a
 * four-star rating.
 */
package com.valmerix.Course

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.valmerix.activity.PracticeReviseActivity
import com.valmerix.activity.UnAttemptedTestActivity
import com.valmerix.adapter.CourseListAdapter4
import com.valmerix.adapter.RadioOptionAdapter
import com.valmerix.adapter.RecentTrendingAdapter
import com.valmerix.callback.SignupCallback
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.databinding.FilterBottomSheetBinding
import com.valmerix.databinding.RatingDialogBinding
import com.valmerix.databinding.ReminderConfirmationBinding
import com.valmerix.datamodels.BundleInfo
import com.valmerix.datamodels.CategoryItem
import com.valmerix.datamodels.QuizItem
import com.valmerix.fragment.LearnFragment
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.home.HomeActivity
import com.valmerix.leaderboardgroupchat.GroupDetailActivity
import com.valmerix.leaderboardgroupchat.LeaderBoardGroupActivity
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.testModule.adapters.DiscussQuestionResolver
import com.valmerix.testModule.adapters.QuestionPagerAdapter
import com.valmerix.util.CommonUtil
import com.valmerix.util.PopupUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics

class MultiActionClickListener2(
    private val action: Int,
    private val target: Any,
    private val data: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // from CourseActivity
                val act = target as CourseActivity
                val dialog = data as BottomSheetDialog
                // A missing selected course id or title falls back to "0" and an unset isFirstLoad
                // to true; the sheet is dismissed only after navigate returns.
                com.valmerix.util.CourseNavigator.navigate(
                    act.bundleId,
                    act.hostActivity,
                    act.viewModel.courseId,
                    act.viewModel.selectedCourseId ?: "0",
                    act.viewModel.courseTitle ?: "0",
                    act.viewModel.isFirstLoad.value ?: true
                )
                dialog.dismiss()
            }

            1 -> {
                // from PracticeReviseActivity — navigate to payment
                val act = target as PracticeReviseActivity
                val dialog = data as BottomSheetDialog
                val bundle = Bundle()
                bundle.putString("courseId", act.courseId)
                bundle.putString("source", "Dynamic Test Screen")
                val intent = Intent(act, PaymentBaseActivity::class.java)
                // The analytics event is logged before the payment screen starts, and the course
                // id and source travel as extras.
                FirebaseAnalytics.getInstance(act).logEvent("PrctRev_atmpt_instr_upgrd", null)
                intent.putExtras(bundle)
                act.startActivity(intent)
                dialog.dismiss()
            }

            2 -> {
                // from UnAttemptedTestActivity — dismiss and finish
                val act = target as UnAttemptedTestActivity
                val dialog = data as Dialog
                dialog.dismiss()
                // The OK result is set before finish so the caller receives it, and
                // overridePendingTransition(0, 0) suppresses the exit animation.
                act.setResult(Activity.RESULT_OK)
                act.finish()
                act.overridePendingTransition(0, 0)
            }

            3 -> {
                // from RadioOptionAdapter — click option
                val adapter = target as RadioOptionAdapter
                val holder = data as RadioOptionAdapter.RadioOptionViewHolder
                // The row's radio button is forced into the checked state before its
                // bindingAdapterPosition is reported to optionCallback.
                if (!(holder.binding.radioButton as RadioButton).isChecked) {
                    (holder.binding.radioButton as RadioButton).isChecked = true
                }
                adapter.optionCallback.onItemClick(holder.bindingAdapterPosition, v)
            }

            4 -> {
                // from CourseListAdapter4
                val adapter = target as CourseListAdapter4
                // clickCount stops at 2, and the holder is cast to CourseViewHolder only once that
                // count is reached. The first click only counts; the second click cancels and
                // hides the Lottie animation; later clicks keep it hidden. The count is saved
                // under my_course_list_click_count on every click.
                if (adapter.clickCount < 2)
                    adapter.clickCount++
                val holder = data as RecyclerView.ViewHolder
                if (adapter.clickCount == 2) {
                    val snap = holder as CourseListAdapter4.CourseViewHolder
                    if ((snap.binding.animationView as LottieAnimationView).isAnimating) {
                        snap.binding.animationView.cancelAnimation()
                    }
                    snap.binding.animationView.visibility = View.GONE
                }
                adapter.prefs.edit()
                    .putInt("my_course_list_click_count", adapter.clickCount)
                    .apply()
                adapter.clickListener.onItemClick(holder.bindingAdapterPosition, v)
            }

            5 -> {
                // from RecentTrendingAdapter
                val adapter = target as RecentTrendingAdapter
                val pos = (data as RecentTrendingAdapter.RecentTrendingViewHolder).bindingAdapterPosition
                // bindingAdapterPosition is -1 (NO_POSITION) when the holder is not bound, and the
                // upper check drops positions past the current items list.
                if (pos > -1 && pos < adapter.items.size) {
                    adapter.callback.onItemClick(pos, v)
                }
            }

            6 -> {
                // from DocViewerActivity (decreaseText button)
                val act = target as DocViewerActivity
                val binding = data as FilterBottomSheetBinding
                // Text size drops by 25 per click but never below 75, so from 100 one click gives
                // 75 and a further click does nothing. The seek bar steps back by one to stay in
                // sync, and the web view is set up again.
                if (act.textSize > 75) {
                    act.textSize -= 25
                    val seekBar = binding.contentView as SeekBar
                    seekBar.progress = seekBar.progress - 1
                    act.mContVModel.firebaseAnalytics.logEvent("DocScr_txt_size_dec", null)
                    act.setupWebView()
                }
            }

            7 -> {
                // from LearnFragment inner DialogDismissListener
                val listener = target as LearnFragment.DialogDismissListener
                val fragment = listener.owner
                // The exit flow runs only while the fragment is attached. In that case data
                // carries the exit type that is logged before the activity finishes.
                if (fragment.isAdded && fragment.mActivity != null) {
                    val bundle = Bundle()
                    bundle.putString("type", data as String)
                    fragment.analytics.logEvent("Act_checklist_Exitpop_quit", bundle)
                    if (fragment.exitDialog.isShowing) {
                        fragment.exitDialog.dismiss()
                    }
                    fragment.mActivity.finish()
                }
            }

            8 -> {
                // from LearnFragmentNew — close exam dialog
                val fragment = target as LearnFragmentNew
                val dialog = data as BottomSheetDialog
                fragment.learnViewModel.getFirebaseAnalytics().logEvent("Learn_examDialog_close", null)
                dialog.dismiss()
            }

            9 -> {
                // from LearnFragmentNew — navigate to payment
                val fragment = target as LearnFragmentNew
                fragment.binding.renewAdView.visibility = View.GONE
                fragment.learnViewModel.getFirebaseAnalytics().logEvent("LearnScr_renew_ad_click", null)
                CommonUtil.trackRenewClick(fragment.activity, "Learn Tab Renew Reminder")
                val categoryItem = data as CategoryItem
                val bundle = Bundle()
                // When the bundleId text is not empty, it is converted to an int; any exception
                // only leaves bundleId out, and catId still comes from the item. Otherwise the
                // enrolled category id is used.
                if (!TextUtils.isEmpty(categoryItem.bundleId.toString())) {
                    try {
                        bundle.putInt("bundleId", Integer.valueOf(categoryItem.bundleId!!).toInt())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    bundle.putString("catId", categoryItem.catId.toString())
                } else {
                    bundle.putString("catId", fragment.learnViewModel.getCatIdEnrolled())
                }
                bundle.putString("catName", fragment.learnViewModel.getCatNameEnrolled())
                // The payment screen gets courseId "0" and the renew ad's subtitle text as
                // ad_text; adBinding must be non-null here.
                bundle.putString("courseId", "0")
                bundle.putString("source", "Learn Tab Renew Reminder")
                bundle.putString("ad_text", fragment.adBinding!!.subtitleText.text.toString())
                val intent = Intent(fragment.activity, PaymentBaseActivity::class.java)
                intent.putExtras(bundle)
                fragment.startActivity(intent)
            }

            10 -> {
                // from HomeActivity — set 7-day challenge goal
                val act = target as HomeActivity
                val dialog = data as BottomSheetDialog
                val preferencesForHome = act.homeViewModel.defaultPreferences!!
                // Stores the chosen challenge time and sets IS_SHOW_SEVEN_DAY_CHALLENGE_POP_UP to
                // true. The toast and dismiss are skipped if the activity is finishing or
                // destroyed.
                preferencesForHome.edit().putInt("SEVEN_DAY_CHALLENGE_SELECTED_TIME", act.selectedChallengeTime).apply()
                act.homeViewModel.defaultPreferences!!.edit().putBoolean("IS_SHOW_SEVEN_DAY_CHALLENGE_POP_UP", true).apply()
                if (!act.isFinishing && !act.isDestroyed) {
                    Toast.makeText(act, "Goal set successfully.", Toast.LENGTH_SHORT).show()
                    dialog.dismiss()
                }
            }

            11 -> {
                // from HomeActivity — apply invite code
                val binding = target as ReminderConfirmationBinding
                val act = data as HomeActivity
                // Here target is the binding and data is the activity, the reverse of most
                // branches. A code that is blank after trimming is ignored; without network a
                // dialog is shown instead of applying the code.
                val inviteCode = (binding.letterImage as EditText).text.toString().trim()
                if (!TextUtils.isEmpty(inviteCode)) {
                    if (!CommonUtil.isInternetAvailable(act)) {
                        CommonUtil.showNoInternetDialog(act)
                    } else {
                        act.applyInviteCode(inviteCode, true)
                    }
                }
            }

            12 -> {
                // from HomeActivity — open leaderboard of the linked class
                val act = target as HomeActivity
                val bundleInfo = data as BundleInfo
                // act.dialog must be non-null. The leaderboard result comes back to HomeActivity
                // under request code 55.
                act.dialog!!.dismiss()
                val intent = Intent(act, LeaderBoardGroupActivity::class.java)
                intent.putExtra("classId", bundleInfo.classId)
                intent.putExtra("classInviteLink", bundleInfo.classInviteLink)
                intent.putExtra("ClassGroupName", bundleInfo.className)
                intent.putExtra("is_from_home_to_leaderboard", true)
                act.startActivityForResult(intent, 55)
            }

            13 -> {
                // from GroupDetailActivity — dismiss leave/delete group dialog
                val act = target as GroupDetailActivity
                val dialog = data as Dialog
                dialog.dismiss()
                // A group with exactly one user is deleted; otherwise the user leaves the group,
                // passing "1" for an admin and "2" for anyone else.
                if (act.groupUsers?.users != null && act.groupUsers!!.users!!.size == 1) {
                    act.deleteGroup()
                } else if (act.classDetails.isAdmin) {
                    act.leaveGroup("1")
                } else {
                    act.leaveGroup("2")
                }
            }

            14 -> {
                // from QuestionPagerAdapter — discuss question
                val adapter = target as QuestionPagerAdapter
                val quizItem = data as QuizItem
                val builder = CommonParams.Builder()
                // add takes the value first and the key second, so the token is stored under
                // "token". QuizId is filled from testTitle, or empty when that is null. The
                // request is asynchronous, and DiscussQuestionResolver handles its result.
                builder.add(adapter.userCacheManager?.getToken(), "token").add("YOUR_API_KEY", "apiKey")
                builder.putParam(adapter.testTitle ?: "", "QuizId")
                builder.putParam(quizItem.questionId, "QuestionId")
                val params = CommonParams(builder)
                RestClient.getApiService().discussQuestion(params.getMap())
                    .enqueue(DiscussQuestionResolver(adapter, adapter.activity, params.toString()))
            }

            15 -> {
                // from PopupUtil.showSignupPop
                val callback = target as SignupCallback
                val bsd = data as BottomSheetDialog
                // onDismiss fires even when the sheet stays open because the activity in
                // PopupUtil.appContext is finishing or destroyed.
                callback.onDismiss()
                if (!PopupUtil.appContext.isFinishing) {
                    if (!PopupUtil.appContext.isDestroyed) {
                        bsd.dismiss()
                    }
                }
            }

            else -> {
                // from the rating dialog — select a rating of four
                val binding = target as RatingDialogBinding
                val activity = data as Activity
                // Stores 4.0 as the current rating, then passes the same value, the binding and
                // the activity to applyRating.
                CommonUtil.currentRating = 4.0f
                CommonUtil.applyRating(4.0f, binding, activity)
            }
        }
    }
}
