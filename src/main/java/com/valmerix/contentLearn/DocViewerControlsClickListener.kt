/*
 * Handles three DocViewerActivity controls by action code: 0 retries loading content details and
 * counts the retries, 1 toggles text-to-speech playback, and any other code opens the content's
 * course. The speech toggle reads and writes state on mContVModel (isPlayingTts, tts,
 * isShownDialog) and calls the activity's speech methods. The playing flag and the visible
 * controls are therefore flipped together in one branch. Users without a subscription get an
 * unlock prompt instead of the reader.
 */
package com.valmerix.contentLearn

import android.text.TextUtils
import android.util.Log
import android.view.View
import com.valmerix.Course.BottomSheetDismissListener
import com.valmerix.R
import com.valmerix.databinding.BottomBetaDialogBinding
import com.valmerix.util.CourseNavigator
import com.google.android.material.bottomsheet.BottomSheetDialog

class DocViewerControlsClickListener(
    private val activity: DocViewerActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.contentDetailsReload()
                activity.binding.errorLayout?.visibility = View.GONE
                // lastPageIndex is incremented before logging, so the first retry logs the event
                // ending in _1, the second in _2, and so on, giving one event name per attempt.
                activity.lastPageIndex++
                activity.mContVModel.firebaseAnalytics.logEvent("Retry_Content_v1_Details_${activity.lastPageIndex}", null)
                activity.getContentDetails()
            }

            1 -> {
                // The motion layout returns to its start state before any branch runs, including
                // the unlock path.
                activity.motionLayout?.transitionToStart()
                // Subscription must be exactly true; null and false both fall through to the
                // unlock dialog.
                if (activity.mContVModel.isActiveSubscriptionOfCourseID.value != null && activity.mContVModel.isActiveSubscriptionOfCourseID.value != false) {
                    Log.e(activity.logTag, "___" + activity.mContVModel.isPlayingTts)

                    // The beta notice is shown at most twice and once per screen
                    if (activity.mContVModel.defaultPreferences.getInt("beta_dialog_ttscount", 0) < 2 && !activity.mContVModel.isShownDialog) {
                        activity.mContVModel.isShownDialog = true
                        // The stored count is read again and incremented, so 1 becomes 2, after
                        // which the < 2 test fails on every later screen. apply() writes the value
                        // asynchronously.
                        activity.mContVModel.defaultPreferences.edit()
                            .putInt("beta_dialog_ttscount", activity.mContVModel.defaultPreferences.getInt("beta_dialog_ttscount", 0) + 1)
                            .apply()
                        val bottomSheetDialog = BottomSheetDialog(activity)
                        bottomSheetDialog.dismissWithAnimation = true
                        val bottomView = activity.layoutInflater.inflate(R.layout.bottom_beta_dialog, null, false)
                        val bindingBottom = BottomBetaDialogBinding.bind(bottomView)

                        // tv3 dismisses the sheet through BottomSheetDismissListener with code 1.
                        bindingBottom.tv3.setOnClickListener(
                            BottomSheetDismissListener(
                                bottomSheetDialog,
                                1
                            )
                        )
                        bottomSheetDialog.setContentView(bindingBottom.root)
                        bottomSheetDialog.show()
                    }

                    // chunkIndex resets to 0 on both stop and start, so a restart reads from the
                    // first chunk rather than from where playback stopped.
                    activity.chunkIndex = 0
                    if (activity.mContVModel.isPlayingTts) {
                        activity.mContVModel.firebaseAnalytics.logEvent("DocScr_tts_closed", null)
                        // When stopping, the icon, tint and layout are reset and the flag is
                        // cleared before stopTts() is called.
                        activity.contentBinding?.playTtsIcon!!.setImageResource(R.drawable.ic_play_tts_light)
                        activity.applyIconTint(false)
                        activity.contentBinding?.playTtsLayout!!.visibility = View.GONE
                        activity.mContVModel.isPlayingTts = false
                        activity.stopTts()
                    } else {
                        activity.contentBinding?.ttsCard!!.visibility = View.VISIBLE
                        activity.mContVModel.firebaseAnalytics.logEvent("DocScr_tts_click", null)
                        // The audio FAB is made unclickable when playback starts, and this
                        // listener does not re-enable it.
                        activity.toolbarBinding?.fabAudioButton?.isClickable = false
                        activity.contentBinding?.ttsCard!!.setCardBackgroundColor(activity.resources.getColor(R.color.white_Card))
                        activity.contentBinding?.playTtsIcon!!.setImageResource(R.drawable.ic_stop_light)
                        activity.contentBinding?.playTtsLayout!!.visibility = View.VISIBLE
                        activity.mContVModel.isPlayingTts = true
                        activity.applyIconTint(true)
                        // If an engine already exists, playback continues with speakNextChunk from
                        // chunk 0; otherwise initTextToSpeech creates the engine.
                        if (activity.mContVModel.tts != null) {
                            activity.speakNextChunk()
                        } else {
                            activity.initTextToSpeech()
                        }
                    }
                } else {
                    activity.showUnlockDialog(2, "Unlock Document Reader")
                }
            }

            else -> {
                // The course opens only when courseId is present.
                if (!TextUtils.isEmpty(activity.mContVModel.contentDetails.value?.courseId)) {
                    // contentDetails is read again here; courseId was already checked as non-empty
                    // above.
                    val contentDetails = activity.mContVModel.contentDetails.value
                    CourseNavigator.openCourse(activity, contentDetails?.courseId)
                }
            }
        }
    }
}
