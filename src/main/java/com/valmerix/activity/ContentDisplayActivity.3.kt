package com.valmerix.activity

import com.valmerix.util.ScreenshotDetectionDelegate
import com.valmerix.util.RatingUtils
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.Animation
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.valmerix.R
import com.valmerix.databinding.RelatedQuestionBinding
import com.valmerix.fragment.ReferEarnBottomSheet
import com.valmerix.sdkSingletonClasses.TruecallerOAuthHelper
import com.valmerix.ui.FlashCardActivityNew
import com.valmerix.util.BackPressHandler
import com.valmerix.util.CommonUtil
import com.valmerix.util.CourseNavigator
import com.valmerix.util.FormValidator
import com.valmerix.util.PhoneNumberPopup
import com.valmerix.util.ScreenshotDetector
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * Handlers receive the activity as an explicit parameter and act on it rather than on the
 * receiver. The same activity's view model and binding are reached either way.
 */
@Keep
@AndroidEntryPoint
class ContentDisplayActivity : BaseActivity(), ScreenshotDetectionDelegate.ScreenshotListener,
    RatingUtils.OnBackPressListener {

    private var lastClickTime: Long = 0

    private fun openShareOrReferralDialog(activity: ContentDisplayActivity, view: View) {
        // The parity of the stored view count picks the dialog. An even count, including the
        // default 0 when the key is absent, shows the referral demo, and an odd count shows the
        // share dialog.
        if (activity.getSharedPreferences("doc_video_view_pref", 0).getInt("doc_video_viewed", 0) % 2 == 0) {
            activity.showReferralDemoDialog()
        } else {
            activity.showShareDialog()
        }
    }

    private fun onCalendarClick(activity: ContentDisplayActivity, view: View) {
        // On API levels before 33, POST_NOTIFICATIONS is not a runtime permission. The check
        // result there depends on the platform, not on a user grant.
        val hasNotificationPermission = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
        if (hasNotificationPermission) {
            activity.mContVModel.firebaseAnalytics.logEvent("doc_other_calendar_click", null)
            activity.showReminderDialog()
        } else {
            val message = "Please turn on StudyNest notifications to get your Study reminder."
            CommonUtil.showMessage(activity, message)
        }
    }

    private fun onAskQuestionClick(activity: ContentDisplayActivity, view: View) {
        var bottomSheetDialog = BottomSheetDialog(activity)

        val userCacheManager = activity.mContVModel.userCacheManager
        val userData = userCacheManager?.getUserData()
        // Users with neither phone nor email verified are sent to phone verification instead of
        // the ask sheet. When user data is missing, the sheet still opens.
        if (userData != null && !userData.isPhoneVerified && !userData.isEmailVerified) {
            val finishingOrDestroyed = activity.isFinishing || activity.isDestroyed
            if (!finishingOrDestroyed) {
                PhoneNumberPopup.showPhoneVerificationPopup(activity, "")
            }
        } else {
            activity.mContVModel.firebaseAnalytics.logEvent("DocScr_ask_ques_click", null)
            // A newly constructed dialog is never showing, so this branch always builds a second
            // dialog. Only that second instance gets the content and the listeners.
            if (bottomSheetDialog.isShowing) {
                bottomSheetDialog.dismiss()
            } else {
                bottomSheetDialog = BottomSheetDialog(activity)
            }
            val dialogBinding = RelatedQuestionBinding.inflate(activity.layoutInflater)
            bottomSheetDialog.setContentView(dialogBinding.rootView)

            // QuestionTextWatcher handles text changes
            val watcher = QuestionTextWatcher(dialogBinding)
            dialogBinding.etQuestion.addTextChangedListener(watcher)

            dialogBinding.buttonsBinding.contentTag.setOnClickListener {
                submitRelatedQuestion(dialogBinding, activity, bottomSheetDialog, it)
            }
            dialogBinding.ivClose.setOnClickListener {
                cancelRelatedQuestionSheet(bottomSheetDialog, dialogBinding, it)
            }
            dialogBinding.buttonsBinding.contentView.setOnClickListener {
                closeRelatedQuestionSheet(bottomSheetDialog, dialogBinding, it)
            }

            // Back press cannot dismiss the sheet, but a tap outside it still can. Closing
            // otherwise goes through the close icon or the content view.
            bottomSheetDialog.setCancelable(false)
            bottomSheetDialog.setCanceledOnTouchOutside(true)
            // show() can throw when the window token is gone. The finishing/destroyed guard
            // narrows that window, and the catch absorbs what remains.
            try {
                val finishingOrDestroyed = activity.isFinishing || activity.isDestroyed
                if (!finishingOrDestroyed) {
                    bottomSheetDialog.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun submitRelatedQuestion(
        dialogBinding: RelatedQuestionBinding,
        activity: ContentDisplayActivity,
        bottomSheetDialog: BottomSheetDialog,
        view: View
    ) {
        val etQuestion = dialogBinding.etQuestion
        val queryText = etQuestion.text.toString().trim()
        val validator = FormValidator(activity)
        val errorMessage = activity.getString(R.string.error_question_length)
        // The validator runs first, and the empty check runs on the trimmed text. Whitespace-only
        // input never starts a search even if the validator accepts it.
        if (validator.validate(etQuestion, errorMessage)) {
            if (!TextUtils.isEmpty(queryText)) {
                val args = Bundle()
                args.putString("query", queryText)
                args.putLong("conId", activity.mContVModel.conId)
                args.putString("guidWithType", activity.mContVModel.guid)
                // caseAskQ 4 and isFromQuestion tell SearchResultActivity that the query comes
                // from this sheet and is tied to conId and guid.
                args.putInt("caseAskQ", 4)
                args.putBoolean("isFromQuestion", true)

                val searchIntent = Intent(activity, SearchResultActivity::class.java)
                searchIntent.putExtras(args)

                // The sheet is cancelled before navigation so it does not outlive the activity's
                // window.
                bottomSheetDialog.cancel()
                activity.startActivity(searchIntent)
            }
        }
    }

    private fun cancelRelatedQuestionSheet(
        bottomSheetDialog: BottomSheetDialog,
        dialogBinding: RelatedQuestionBinding,
        view: View
    ) {
        bottomSheetDialog.cancel()
        // 8 is View.GONE, and 0 is View.VISIBLE in the calls below.
        dialogBinding.transOverlay.setVisibility(8)
    }

    private fun closeRelatedQuestionSheet(
        bottomSheetDialog: BottomSheetDialog,
        dialogBinding: RelatedQuestionBinding,
        view: View
    ) {
        bottomSheetDialog.cancel()
        dialogBinding.transOverlay.setVisibility(8)
    }

    private fun triggerOptionsClick(activity: ContentDisplayActivity, view: View) {
        activity.binding.optionsLayout.optionsButton.performClick()
    }

    private fun onReportProblemClick(activity: ContentDisplayActivity, view: View) {
        val sdk = TruecallerOAuthHelper.getSdk(activity)
        val userCacheManager = activity.mContVModel.userCacheManager
        val userData = userCacheManager?.getUserData()

        // For an unverified user this starts either Truecaller OAuth or the phone popup, then
        // stops. The report dialog only opens for verified users or when user data is null.
        val shouldShowPopup = if (userData != null) {
            val isNotVerified = (!userData.isPhoneVerified && !userData.isEmailVerified)
            if (isNotVerified) {
                // When the Truecaller OAuth flow is usable it takes priority. The phone popup is
                // the fallback.
                if (sdk.isOAuthFlowUsable) {
                    sdk.getAuthorizationCode(activity)
                } else {
                    val finishingOrDestroyed = activity.isFinishing || activity.isDestroyed
                    if (!finishingOrDestroyed) {
                        PhoneNumberPopup.showPhoneVerificationPopup(activity, "")
                    }
                }
                true
            } else {
                false
            }
        } else {
            false
        }

        if (shouldShowPopup) {
            return
        }

        activity.mContVModel.firebaseAnalytics.logEvent("VidScr_report_problem_click", null)
        activity.showReportDialog()
    }

    private fun onReferEarnClick(activity: ContentDisplayActivity, view: View) {
        activity.mContVModel.firebaseAnalytics.logEvent("VidScr_othr_referEarn", null)
        activity.showReferralDemoDialog()
    }

    private fun onMaxLimitCancelClick(activity: ContentDisplayActivity, view: View) {
        val bundle = Bundle()
        bundle.putString("Activity", "VidViewerActivity")
        activity.mContVModel.firebaseAnalytics.logEvent("MaxLimit_popup_cancel", bundle)
        activity.finish()
    }

    private fun onAuthorClick(activity: ContentDisplayActivity, view: View) {
        val details = activity.mContVModel.contentDetails.value
        // The author profile only opens when authorId is non-empty.
        if (!TextUtils.isEmpty(details?.authorId)) {
            activity.mContVModel.firebaseAnalytics.logEvent("vidscr_other_author", null)
            val contentDetails = activity.mContVModel.contentDetails.value
            val authorId = contentDetails?.authorId
            CourseNavigator.openProfile(activity, authorId)
        }
    }

    private fun onMoreOptionsClick(activity: ContentDisplayActivity, view: View) {
        val ytChanelName = activity.mContVModel.ytChanelName
        // The YouTube disclaimer stays hidden for channels named "valmerix" or "edu", compared
        // case-insensitively. Any other name, or a null name, shows it.
        val isValmeRix = ytChanelName?.equals("valmerix", ignoreCase = true) == true

        if (isValmeRix) {
            activity.binding.optionsLayout.ytDisclaimer.setVisibility(8)
        } else {
            val isEdu = ytChanelName?.equals("edu", ignoreCase = true) == true
            if (isEdu) {
                activity.binding.optionsLayout.ytDisclaimer.setVisibility(8)
            } else {
                activity.binding.optionsLayout.ytDisclaimer.setVisibility(0)
            }
        }

        activity.mContVModel.firebaseAnalytics.logEvent("VidScr_Options_view_more", null)
        // The view-more button hides itself once the extra option rows are revealed, so this
        // reveal happens once per layout state.
        activity.binding.optionsLayout.viewMoreButton.setVisibility(8)
        activity.showRatingLayout()
        activity.binding.optionsLayout.moreOptionsRow.setVisibility(0)
        activity.binding.optionsLayout.moreOptionsSecondRow.setVisibility(0)
        activity.binding.optionsLayout.moreOptionsDivider.setVisibility(0)
    }

    private fun onYtDisclaimerClick(activity: ContentDisplayActivity, view: View) {
        activity.mContVModel.firebaseAnalytics.logEvent("VidScr_Options_YT_disclaimer_click", null)
    }

    private fun onVideoCompleted(mMediaPlayer: MediaPlayer) {
        Log.d("video_completed", "true")
    }

    private fun onTimelineClick(activity: ContentDisplayActivity, slideUpAnimation: Animation, view: View) {
        activity.mContVModel.firebaseAnalytics.logEvent("VidScr_Options_video_timeline_click", null)
        activity.binding.topBar.setVisibility(8)
        activity.binding.optionsLayout.root.setVisibility(8)
        activity.binding.bottomBar.setVisibility(8)
        activity.binding.contentFrame.setVisibility(8)
        activity.binding.scrollView.scrollTo(0, 0)
        // The timeline replaces the main content. Bars, options and content are hidden, and scroll
        // is reset to the top before the slide-up animation runs.
        val timelineBinding = activity.binding.timelineLayout.timelineContainer as ConstraintLayout
        timelineBinding.setVisibility(0)
        timelineBinding.startAnimation(slideUpAnimation)
    }

    private fun onTimelineClose(activity: ContentDisplayActivity, view: View) {
        // This reverses onTimelineClick. Every view hidden there is made visible again, and the
        // timeline is hidden.
        activity.binding.scrollView.scrollTo(0, 0)
        activity.binding.topBar.setVisibility(0)
        activity.binding.optionsLayout.root.setVisibility(0)
        activity.binding.bottomBar.setVisibility(0)
        activity.binding.contentFrame.setVisibility(0)
        val timelineBinding = activity.binding.timelineLayout.timelineContainer as ConstraintLayout
        timelineBinding.setVisibility(8)
    }

    private fun onMaxLimitLearnMoreClick(activity: ContentDisplayActivity, view: View) {
        CommonUtil.logPaymentSource(activity, "Document reading Limit")
        // finish() runs after the payment screen is started so the limited content page is not
        // left on the back stack. Logging still runs afterward because finish() does not return
        // early.
        activity.goToPaymentScreen("Content limit popup")
        activity.finish()

        val bundle = Bundle()
        bundle.putString("Activity", "DocViewerActivity")
        activity.mContVModel.firebaseAnalytics.logEvent("MaxLimit_popup_learn_more", bundle)
    }

    private fun onUnlockAdClick(activity: ContentDisplayActivity, view: View) {
        activity.binding.unlockAdLayout.setVisibility(8)
        CommonUtil.logPaymentSource(activity, "Content Page Unlock Ad")
        activity.mContVModel.firebaseAnalytics.logEvent("VidScr_unlock_all_floating_ad_click", null)
        activity.goToPaymentScreen("Content Page Unlock Ad")
    }

    private fun onViewPlansClick(activity: ContentDisplayActivity, view: View) {
        activity.goToPaymentScreen("StudyNest Pricing Content Tab")
        activity.mContVModel.firebaseAnalytics.logEvent("VidScr_btm_infinity_viewplans_click", null)
    }

    private fun onUnlockOptionClick(activity: ContentDisplayActivity, view: View) {
        activity.lifecycleScope.launch {
            // Logging runs in the lifecycle scope and does not delay navigation to payment.
            UnlockOptionLogger(activity)
        }
        activity.goToPaymentScreen("Content Page Unlock option")
    }

    private fun onAuthorMissingClick(activity: ContentDisplayActivity, view: View) {
        val details = activity.mContVModel.contentDetails.value
        // This branch only runs when authorId is empty. openProfile then receives an empty or null
        // id.
        if (TextUtils.isEmpty(details?.authorId)) {
            val contentDetails = activity.mContVModel.contentDetails.value
            val authorId = contentDetails?.authorId
            CourseNavigator.openProfile(activity, authorId)
        }
    }

    private fun onReferEarnMenuClick(activity: ContentDisplayActivity, view: View) {
        val sheet = ReferEarnBottomSheet()
        sheet.show(activity.supportFragmentManager, "ReferEarn")
    }

    private fun onSaveToListClick(activity: ContentDisplayActivity, view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        var lastTime = activity.lastClickTime
        // Taps within 1500 ms of the last accepted tap are ignored, so a double tap cannot save
        // and then immediately unsave. lastClickTime only advances when a tap is accepted.
        if (currentTimeMillis - lastTime > 1500) {
            lastTime = currentTimeMillis
            activity.lastClickTime = lastTime
            if (!activity.mContVModel.isSaved) {
                activity.mContVModel.isSaved = true
                activity.mContVModel.firebaseAnalytics.logEvent("VidScr_othr_saveToMyList", null)
                activity.binding.optionsLayout.ivSave.setImageResource(R.drawable.ic_bookmark_saved)
                activity.binding.optionsLayout.tvSave.setText(R.string.revise_later)
                activity.addToUserSavedList(view)

                // savedSharefPrefForPop is used on API 23 and above, and the Less23 variant below
                // that.
                if (Build.VERSION.SDK_INT >= 23) {
                    activity.savedSharefPrefForPop()
                } else {
                    activity.savedSharedfPrefForPopLess23()
                }
            } else {
                activity.mContVModel.isSaved = false
                // The label for the unsaved state is a literal rather than a string resource.
                activity.binding.optionsLayout.tvSave.setText("Revise Later")
                activity.binding.optionsLayout.ivSave.setImageResource(R.drawable.ic_save_to_m_list_light_mode)
                activity.removeFromSavedList()
            }
        }
    }

    private fun onNextContentClick(i: Int, view: View) {
        lifecycleScope.launch {
            NextContentClickLogger(i)
        }

        val value = mContVModel.upNextListResponse.value
        // get(i) throws if i is outside the up-next list. A null list gives a null data value and
        // falls through to openUpNextContent.
        val data = value?.get(i)
        val bundle = Bundle()
        bundle.putString("courseId", data?.courseId)

        when (data?.type) {
            "q" -> {
                val isActive = mContVModel.isActiveSubscriptionOfCourseID().value
                // Only an explicit false locks the item. A null subscription value is treated as
                // allowed.
                if (isActive == false) {
                    goToPaymentScreen("Paid test", "Locked Test \nPart of StudyNest Infinity Package")
                } else {
                    val contentId = data.contentId.toString()
                    val courseId = data.quizId ?: ""
                    CourseNavigator.openTest(
                        this,
                        if (!TextUtils.isEmpty(courseId)) data.quizId.toString() else contentId,
                        data.subCourseId,
                        data.courseId,
                        "",
                        0,
                        1,
                        mContVModel.conId.toString()
                    )
                }
            }
            "f" -> {
                val isActive = mContVModel.isActiveSubscriptionOfCourseID().value
                if (isActive == false) {
                    goToPaymentScreen("Paid Flashcard", "Locked Flashcard\nPart of StudyNest Infinity Package")
                } else {
                    val intent = Intent(this, FlashCardActivityNew::class.java).apply {
                        val id = data.contentId.toString()
                        putExtra("content_ID", id)
                        // The course extras are explicitly null-typed Strings so the String
                        // putExtra overload is chosen.
                        putExtra("courseId", null as String?)
                        putExtra("baseCourseId", null as String?)
                        putExtra("TITLE", data.title)
                        putExtra("DURATION", data.duration)
                    }
                    startActivity(intent)
                }
            }
            else -> openUpNextContent(data, view)
        }
    }

    private fun openCalUsingIntent() {
        val beginTime = Calendar.getInstance()
        beginTime.setTimeInMillis(System.currentTimeMillis())
        val endTime = Calendar.getInstance()
        // 86400000 ms is 24 hours, so the reminder spans from now to the same time tomorrow.
        endTime.setTimeInMillis(System.currentTimeMillis() + 86400000L)
        val contentTitle = mContVModel.contentTitle

        val intent = Intent("android.intent.action.EDIT")
        intent.type = "vnd.android.cursor.item/event"
        intent.putExtra("title", String.format("Study Reminder: %s", contentTitle))
        intent.putExtra("beginTime", beginTime.timeInMillis)
        intent.putExtra("endTime", endTime.timeInMillis)
        intent.putExtra("allDay", false)
        intent.putExtra("description", mContVModel.deepLinkCal)
        // The event is only launched if some app handles the calendar EDIT intent, which avoids
        // ActivityNotFoundException.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }
}
