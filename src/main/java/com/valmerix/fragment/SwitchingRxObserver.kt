/*
 * One RxJava observer serves two callers, and kind chooses which one. With kind 0 the target must
 * be a ProfileAnalysisFragment. The emitted LevelDetails fills and shows a learning-analysis
 * bottom sheet and stores the content, test and correct-answer counts in the fragment's
 * userLevelPrefs. For kind 0, errors hide the progress dialog and show a toast. Any other kind
 * expects a MyActivityViewModel target and puts each CommonResponse into its responseData.
 * onSubscribe and onComplete do nothing for either kind.
 */
package com.valmerix.fragment

import android.view.View
import android.widget.Toast
import androidx.core.content.edit
import com.valmerix.R
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.BottomSheetDetailedLearningAnalysisBinding
import com.valmerix.datamodels.LevelDetails
import com.valmerix.retrofit2.CommonResponse
import com.valmerix.viewmodels.MyActivityViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * target is cast only when an event arrives, so a kind that does not match the target's class
 * fails with ClassCastException at the first event.
 */
class SwitchingRxObserver(
    private val target: Any,
    private val kind: Int
) : Observer<Any> {
    override fun onComplete() {
        when (kind) {
            0 -> {}
            else -> {}
        }
    }

    override fun onError(e: Throwable) {
        when (kind) {
            0 -> {
                // The dialog is hidden before the context check, so it closes even if the fragment
                // is detached.
                ProgressDialogHelper.hide()
                (target as ProfileAnalysisFragment).context?.let {
                    // Falls back to the exception's toString when it has no localized message.
                    Toast.makeText(it, e.localizedMessage ?: e.toString(), Toast.LENGTH_SHORT).show()
                }
            }
            else -> {}
        }
    }

    override fun onNext(value: Any) {
        when (kind) {
            0 -> {
                val levelDetails = value as LevelDetails?
                ProgressDialogHelper.hide()
                // A null value only hides the progress dialog, and no sheet is built.
                if (levelDetails != null) {
                    val t = target as ProfileAnalysisFragment
                    val bottomSheetBinding = BottomSheetDetailedLearningAnalysisBinding.inflate(t.layoutInflater)

                    val bottomSheetDialog = BottomSheetDialog(t.requireContext(), R.style.AppBottomSheetDialogTheme2)
                    bottomSheetDialog.setContentView(bottomSheetBinding.root)
                    bottomSheetDialog.show()
                    // The peek height is set after show, with false so the change is not animated.
                    bottomSheetDialog.behavior.setPeekHeight(1800, false)

                    bottomSheetBinding.couponCodeText.text = "VALMERIX200"
                    // The earn label is followed by the cached converted_earn_emoney string, or by
                    // nothing if that string was never saved.
                    val couponValue = (t.mContext.getString(R.string.earn_a) + " ") + t.prefs.getString(
                        "converted_earn_emoney",
                        ""
                    )
                    bottomSheetBinding.couponValue.text = couponValue

                    // Zero upvotes hides the whole upvote row; the +0 texts written in that branch
                    // stay hidden.
                    if (levelDetails.upvotes() != 0) {
                        bottomSheetBinding.upvotesLayout.visibility = View.VISIBLE
                        bottomSheetBinding.upvoteValue.text = "+" + levelDetails.upvoteReward()
                        bottomSheetBinding.upvoteText.text =
                            "For every " + levelDetails.upvotes() + " upvotes"
                    } else {
                        bottomSheetBinding.upvoteValue.text = "+0"
                        bottomSheetBinding.upvoteText.text = "For 0 upvotes"
                        bottomSheetBinding.upvotesLayout.visibility = View.GONE
                    }
                    // With a zero joining bonus this view keeps whatever text the layout gave it.
                    if (levelDetails.joiningBonus() != 0) {
                        bottomSheetBinding.joiningBonusValue.text =
                            "+" + levelDetails.joiningBonus()
                    }

                    bottomSheetBinding.correctAnswerValue.text = "+" + levelDetails.correctAnswerReward()
                    if (levelDetails.learningMinutes() != 0) {
                        // This is integer division: 25 learning minutes shows +2, and 9 shows +0,
                        // the same as the zero branch.
                        bottomSheetBinding.valueText.text = "+" + levelDetails!!.learningMinutes() / 10
                    } else {
                        bottomSheetBinding.valueText.text = "+0"
                    }
                    bottomSheetBinding.nameText.text =  ("For " + levelDetails.learningMinutes() + " learning minutes")

                    bottomSheetBinding.correctAnswerText.text = "For " + levelDetails.correctAnswers() + " correct answers"

                    // Three separate edit calls are made, and each one applies its own write.
                    t.userLevelPrefs.edit { putInt("content", levelDetails.contentCount()) }
                    t.userLevelPrefs.edit { putInt("test", levelDetails.testCount()) }
                    t.userLevelPrefs.edit { putInt("correct_answers", levelDetails.correctAnswers()) }

                    bottomSheetBinding.myLearningLevelValue.text = "" + levelDetails.learningLevel()
                    bottomSheetBinding.closeIcon.setOnClickListener(DismissClickListener(bottomSheetDialog))
                    bottomSheetBinding.learnShareLayout.setOnClickListener(ShareClickListener(t))
                    bottomSheetBinding.couponCodeLayout.setOnClickListener(CouponClickListener(t))

                    // Made non-cancelable, so the back press and outside taps no longer close the
                    // sheet.
                    bottomSheetDialog.setCancelable(false)
                    bottomSheetDialog.show()
                }
            }
            else -> {
                // Other kinds skip all UI work and each response replaces the view model's
                // responseData value.
                val response = value as CommonResponse
                (target as MyActivityViewModel).responseData.value = response
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        when (kind) {
            0 -> {}
            else -> {}
        }
    }

    private fun handleStubError(e: Throwable) {
    }

    private fun attachDisposable(d: Disposable) {
    }

    private fun releaseResources() {
    }

    private fun resetState() {
    }
}
