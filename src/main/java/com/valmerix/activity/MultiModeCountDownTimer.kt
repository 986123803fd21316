/*
 * A one-second CountDownTimer that pushes the remaining time into a target object whose type is
 * fixed by kind. Each tick formats the time and writes it to the target's fields and views. At the
 * end, a TestActivity either submits the test or moves to the next section. The offer targets
 * instead hide their timer label and zero the stored seconds. The target is cast on every call, so
 * a target that does not match its kind throws ClassCastException on the first tick.
 */
package com.valmerix.activity

import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import com.valmerix.R
import com.valmerix.fragment.LearnFragment
import com.valmerix.fragment.LearnFragmentNew
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

// kind 0 runs the TestActivity section timer, 1 the LearnFragment offer countdown, anything else the LearnFragmentNew offer countdown
class MultiModeCountDownTimer : CountDownTimer {
    private val target: Any

    private var kind: Int

    /**
     * millis.element is read once here, so later changes to the Ref do not alter this timer's
     * duration.
     */
    constructor(millis: Ref.LongRef, lfn: LearnFragmentNew) : super(millis.element, 1000) {
        this.kind = 2
        this.target = lfn
    }

    /**
     * The caller must pair kind with the right target: 0 needs a TestActivity, 1 a LearnFragment,
     * and any other value a LearnFragmentNew.
     */
    constructor(target: Any, kind: Int, millis: Long) : super(millis, 1000) {
        this.kind = kind
        this.target = target
    }

    override fun onTick(millisUntilFinished: Long) {
        when (kind) {
            0 -> {
                val test: TestActivity = target as TestActivity
                test.timeLeftMillis = millisUntilFinished
                // Hours are shown only when at least one full hour remains. For example, 3,725,000
                // ms gives 1 h, 62−60 = 2 min and 3725−3720 = 5 s, so "01:02:05".
                if (TimeUnit.MILLISECONDS.toHours(millisUntilFinished) > 0) {
                    test.timeLeftText = String.format(
                        Locale.ENGLISH, "%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                        ),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                        )
                    )
                } else {
                    // Below an hour the hours subtraction is zero, so 125,000 ms gives 2 min and
                    // 125−120 = 5 s, shown as "02:05".
                    test.timeLeftText = String.format(
                        Locale.ENGLISH, "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                        ),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                        )
                    )
                }

                test.timerText.text = test.timeLeftText
                // Integer division truncates, so 125,999 ms is stored as 125 seconds.
                test.timeLeftSeconds = test.timeLeftMillis / 1000
                test.testBinding.tvTimer.text = test.timeLeftText
                if (null != test.timeLeftBinding) {
                    test.timeLeftBinding.gridLayout.visibility = View.VISIBLE
                    test.timeLeftBinding.timeLeft.visibility = View.VISIBLE
                    test.timeLeftBinding.timeLeftLabel.visibility = View.VISIBLE
                    test.timeLeftBinding.timeLeft.text = test.timeLeftText
                }

                // The label reads "End Test" while the current question's section is the last one
                // in sectionNames. get throws if currentItem is outside questionList.
                if (test.sectionNames.indexOf(
                        test.questionList.get(test.viewPager.currentItem).sectionName
                    ) == test.sectionNames.size - 1
                ) {
                    test.testBinding.tvSubmit.text = "End Test"
                } else {
                    test.testBinding.tvSubmit.text = "Submit Section"
                }
            }
            1 -> {
                // Seconds are truncated, and hours are not capped at 24: 90,061,000 ms gives
                // "Offer ends in: 25h 01m 01s".
                val seconds = millisUntilFinished / 1000
                val lfMessME: LearnFragment = target as LearnFragment
                lfMessME.infinityTimeSeconds = seconds
                val message = String.format(
                    Locale.ENGLISH, "Offer ends in: %02dh %02dm %02ds",
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                    ),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    )
                )
                lfMessME.binding.infinityAdLayout.tvOfferTimer.text = message
                lfMessME.binding.infinityAdBanner.tvOfferTimer.text = message
            }
            else -> {
                val seconds = millisUntilFinished / 1000
                val lfMess: LearnFragmentNew = target as LearnFragmentNew
                lfMess.infinityTimeLong = seconds
                val message = String.format(
                    Locale.ENGLISH, "Offer ends in: %02dh %02dm %02ds",
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                    ),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    )
                )
                // Safe calls skip whichever ad binding is null, so the timer keeps running without
                // a visible label.
                lfMess.learnViewModel.bindInfyAd_1?.tvOfferTimer?.text = message
                lfMess.learnViewModel.bindInfyAd_2?.tvOfferTimer?.text = message
            }
        }

    }

    override fun onFinish() {
        when (kind) {
            0 -> {
                val currentTime = System.currentTimeMillis()
                val m: TestActivity = target as TestActivity
                m.sectionEndTime = currentTime
                // sectionEndTime is stamped with the current time before the subtraction, so
                // prevTime is the section's elapsed time in ms.
                val prevTime = m.sectionEndTime - m.sectionStartTime
                val ind = m.sectionNames.indexOf(m.questionList[m.viewPager.currentItem].sectionName)
                // When the current section is last, the timer shows the time-up text and the test
                // is submitted with the elapsed time.
                if (ind == m.sectionNames.size - 1) {
                    m.timerText.text = m.getString(R.string.time_up)

                    val qtex = m.getString(R.string.loading)
                    m.submitTest(qtex, m.viewPager.currentItem, prevTime)
                } else {
                    Toast.makeText(
                        m,
                        "This section's time is up! Next section starting now.",
                        Toast.LENGTH_SHORT
                    ).show()
                    // The expired section is recorded. The next page is the first question of the
                    // following section, and !! or [0] throws if that section has no entry or no
                    // questions.
                    m.completedSections.add(ind)
                    val index = m.questionList.indexOf(
                        m.sectionQuestions[m.sectionNames[ind + 1]]!![0]
                    )
                    // Time is saved against the page on screen at expiry, before the pager moves
                    // away from it.
                    m.saveQuestionTime(m.viewPager.currentItem, prevTime)
                    m.viewPager.currentItem = index
                    // sectionTimer is cancelled before TestActivity.startSectionTimer starts the
                    // next section's timer.
                    m.sectionTimer.cancel()
                    TestActivity.startSectionTimer(m)
                }
            }
            1 -> {
                val sec = (target as LearnFragment).infinityTimeSeconds
                // Only the infinityAdLayout label is hidden; the banner label keeps its last text.
                target.binding.infinityAdLayout.tvOfferTimer.visibility = View.GONE
                target.infinityTimeSeconds = 0
            }
            else -> {
                val sec = (target as LearnFragmentNew).infinityTimeLong
                // Only the first ad binding's label is hidden; bindInfyAd_2 keeps its last text.
                target.learnViewModel.bindInfyAd_1?.tvOfferTimer?.visibility = View.GONE
                target.infinityTimeLong = 0
            }
        }
    }

}
