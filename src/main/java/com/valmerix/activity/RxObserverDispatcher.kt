/*
 * An RxJava Observer that chooses its behaviour by mode and casts the activity it holds to the
 * screen that mode serves. Mode 0 takes streak statistics and fills LevelActivity's milestone and
 * bonus cards. Mode 1 takes a question response and fills QuestionActivity's top-courses list. Any
 * other mode takes a CommonResponse and writes its message into EditProfileActivityKot's location
 * field. onNext, onError and onComplete branch the same way. Since views are updated directly,
 * emissions must arrive on the main thread.
 */
package com.valmerix.activity

import com.valmerix.util.ViewVisibility
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.valmerix.R
import com.valmerix.datamodels.QuestionResponse
import com.valmerix.datamodels.StreakStats
import com.valmerix.retrofit2.CommonResponse
import com.valmerix.ui.activities.EditProfileActivityKot
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Objects

/**
 * The type parameter is Any, so each mode casts the response itself; a response of the wrong type
 * throws ClassCastException inside onNext.
 */
class RxObserverDispatcher(val activity: AppCompatActivity, val mode: Int) : Observer<Any> {

    private fun onLevelComplete() {}

    private fun onQuestionComplete() {}

    private fun onQuestionError(e: Throwable) {}

    private fun onLevelSubscribe(d: Disposable) {}

    private fun onQuestionSubscribe(d: Disposable) {}

    override fun onSubscribe(d: Disposable) {
        // The Disposable is ignored in every mode, so this observer never cancels its stream.
        when (mode) {

            0 -> {

            }

            1 -> {

            }

            2 -> {

            }

            else ->{

            }
        }
    }

    override fun onNext(response: Any) {
        when (mode) {

            0 -> {
                response as StreakStats?
                if (response!= null) {
                    val activity = activity as LevelActivity
                    // Count fields arrive as strings. Each is parsed only when non-empty and not
                    // "0", so a zero keeps the activity's earlier value and a non-numeric string
                    // throws NumberFormatException.
                    if (!TextUtils.isEmpty(response.totalDocs()) && !response.totalDocs()
                            .equals("0", ignoreCase = true)
                    ) activity.totalDocs = response.totalDocs().toInt()
                    if (!TextUtils.isEmpty(response.totalTests()) && !response.totalTests()
                            .equals("0", ignoreCase = true)
                    ) {
                        activity.totalTests = response.totalTests().toInt()
                        // The tests card is shown for any non-zero count here; the under-10 check
                        // below may hide it again.
                        activity.binding.streakLayout.testsMilestoneLayout.visibility = View.VISIBLE
                    }
                    if (!TextUtils.isEmpty(response.defaultValue()) && !response.defaultValue()
                            .equals("0", ignoreCase = true)
                    ) {
                        // Parsed only for validation; the value is not used
                        response.defaultValue().toInt()
                    }
                    if (!TextUtils.isEmpty(response.extraBonus()) && !response.extraBonus()
                            .equals("0", ignoreCase = true)
                    ) {
                        val extraBonus = response.extraBonus().toInt()
                        // extraBonus only grows: with 5 stored, a response of 3 keeps 5 and a
                        // response of 8 stores 8.
                        if (extraBonus > activity.extraBonus) activity.extraBonus = extraBonus
                    }
                    // Bonus counts are overwritten on every emission, unlike the guarded fields
                    // above.
                    activity.bonus3x = response.bonus3x()
                    activity.bonus5x = response.bonus5x()
                    activity.bonus7x = response.bonus7x()
                    // With no docs and no tests, the whole milestone block and both cards are
                    // hidden.
                    if (activity.totalDocs == 0 && activity.totalTests == 0) {
                        activity.binding.streakLayout.milestoneLayout.visibility =
                            View.GONE
                        activity.binding.streakLayout.testsMilestoneLayout.visibility = View.GONE
                        activity.binding.streakLayout.docsMilestoneLayout.visibility = View.GONE
                    }
                    // Counts from 1 to 9 hide only their own card and leave milestoneLayout as it
                    // was. For example, totalDocs 7 with totalTests 12 hides the docs card, and
                    // the tests branch then shows milestoneLayout.
                    if (activity.totalDocs != 0) if (activity.totalDocs >= 10) {
                        activity.binding.streakLayout.milestoneLayout.visibility =
                            View.VISIBLE
                        activity.binding.streakLayout.docsMilestoneLayout.visibility = View.VISIBLE
                    } else {
                        activity.binding.streakLayout.docsMilestoneLayout.visibility = View.GONE
                    }
                    if (activity.totalTests != 0) if (activity.totalTests >= 10) {
                        activity.binding.streakLayout.milestoneLayout.visibility =
                            View.VISIBLE
                        activity.binding.streakLayout.testsMilestoneLayout.visibility = View.VISIBLE
                    } else {
                        activity.binding.streakLayout.testsMilestoneLayout.visibility = View.GONE
                    }
                    // The highest threshold reached picks the text and label: 120 docs shows 100,
                    // 75 shows 50, 12 shows 10. Below 10 the text is left unchanged.
                    if (activity.totalDocs >= 100) {
                        activity.binding.streakLayout.tvDocsMilestone.text = "100"
                        activity.binding.streakLayout.tvDocsMilestoneLabel.setText(R.string.hundred_docs)
                    } else if (activity.totalDocs >= 50) {
                        activity.binding.streakLayout.tvDocsMilestone.text = "50"
                        activity.binding.streakLayout.tvDocsMilestoneLabel.setText(R.string.fifty_docs)
                    } else if (activity.totalDocs >= 10) {
                        activity.binding.streakLayout.tvDocsMilestone.text = "10"
                        activity.binding.streakLayout.tvDocsMilestoneLabel.setText(R.string.ten_docs)
                    }
                    if (activity.totalTests >= 100) {
                        activity.binding.streakLayout.tvTestsMilestone.text = "100"
                        activity.binding.streakLayout.tvTestsMilestoneLabel.setText(R.string.hundred_tests)
                    } else if (activity.totalTests >= 50) {
                        activity.binding.streakLayout.tvTestsMilestone.text = "50"
                        activity.binding.streakLayout.tvTestsMilestoneLabel.setText(R.string.fifty_tests)
                    } else if (activity.totalTests >= 10) {
                        activity.binding.streakLayout.tvTestsMilestone.text = "10"
                        activity.binding.streakLayout.tvTestsMilestoneLabel.setText(R.string.ten_tests)
                    }
                    // Each bonus card follows one pattern. A positive count shows bonusLayout and
                    // the card, using times1 above 1 and time1 for exactly 1, so 2 gives "2 " plus
                    // times1. Zero or less writes "0 " with time1 and shows the no-bonus
                    // placeholder.
                    if (activity.bonus3x > 0) {
                        activity.binding.streakLayout.bonusLayout.visibility =
                            View.VISIBLE
                        activity.binding.streakLayout.noBonus3xView.visibility = View.GONE
                        activity.binding.streakLayout.bonus3xLayout.visibility = View.VISIBLE
                        if (activity.bonus3x > 1) activity.binding.streakLayout.tvBonus3xCount.text = activity.bonus3x
                            .toString() + " " + activity.getString(R.string.times1)
                        else activity.binding.streakLayout.tvBonus3xCount.text = activity.bonus3x
                            .toString() + " " + activity.getString(R.string.time1)
                    } else {
                        // bonusLayout and bonus3xLayout are not hidden on this path, so they keep
                        // whatever visibility they already had.
                        activity.binding.streakLayout.tvBonus3xCount.text = "0 " + activity.getString(R.string.time1)
                        activity.binding.streakLayout.noBonus3xView.visibility = View.VISIBLE
                    }
                    if (activity.bonus5x > 0) {
                        activity.binding.streakLayout.bonusLayout.visibility =
                            View.VISIBLE
                        activity.binding.streakLayout.noBonus5xView.visibility = View.GONE
                        activity.binding.streakLayout.bonus5xLayout.visibility = View.VISIBLE
                        if (activity.bonus5x > 1) activity.binding.streakLayout.tvBonus5xCount.text = activity.bonus5x
                            .toString() + " " + activity.getString(R.string.times1)
                        else activity.binding.streakLayout.tvBonus5xCount.text = activity.bonus5x
                            .toString() + " " + activity.getString(R.string.time1)
                    } else {
                        activity.binding.streakLayout.tvBonus5xCount.text = "0 " + activity.getString(R.string.time1)
                        activity.binding.streakLayout.noBonus5xView.visibility = View.VISIBLE
                    }
                    if (activity.bonus7x > 0) {
                        activity.binding.streakLayout.bonusLayout.visibility =
                            View.VISIBLE
                        activity.binding.streakLayout.noBonus7xView.visibility = View.GONE
                        activity.binding.streakLayout.bonus7xLayout.visibility = View.VISIBLE
                        if (activity.bonus7x > 1) activity.binding.streakLayout.tvBonus7xCount.text = activity.bonus7x
                            .toString() + " " + activity.getString(R.string.times1)
                        else activity.binding.streakLayout.tvBonus7xCount.text = activity.bonus7x
                            .toString() + " " + activity.getString(R.string.time1)
                    } else {
                        activity.binding.streakLayout.tvBonus7xCount.text = "0 " + activity.getString(R.string.time1)
                        activity.binding.streakLayout.noBonus7xView.visibility = View.VISIBLE
                    }
                }
            }

            1 -> {
                response as QuestionResponse
                val repRes: QuestionResponse = response
                Objects.toString(repRes)
                val list = repRes.items()
                val activity = activity as QuestionActivity
                // With an empty list the shimmer is not hidden; only the top section is swapped
                // for the empty view.
                if (list.size == 0) {
                    activity.topDocLayout.visibility = View.GONE
                    activity.emptyView.visibility = View.VISIBLE
                } else {
                    activity.topDocLayout.visibility = View.VISIBLE
                    // The title joins the localized prefix with the saved category name, or ""
                    // when none is stored.
                    activity.topDocTitle.text = activity.getString(R.string.top_courses_of)+" "+activity.defaultPrefs!!.getString("catName", "")
                    activity.topCoursesShimmer.visibility = View.GONE

                    // Items are appended rather than replaced, so each emission adds to the
                    // existing list before notifyDataSetChanged rebinds it.
                    activity.topDocVideos!!.addAll(list)
                    activity.topDocAdapter!!.notifyDataSetChanged()
                }
            }
            else->{
                val res = response as CommonResponse
                // Only a non-null message updates the location field, and appending "" forces a
                // String. With a null message the loader and locate-me button are left for
                // onComplete or onError.
                if (res.message() != null) {
                    (activity as EditProfileActivityKot).binding.etLocation.setText(res.message().toString() + "")
                    activity.binding.loader.stop()
                    ViewVisibility.gone(activity.binding.tvLocateMe)
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        when (mode) {

            0 -> {
                e.message
            }

            1 -> {

            }
            else ->{

                (activity as EditProfileActivityKot).binding.tvLocateMe.visibility = View.VISIBLE
                // On failure the locate-me button is made visible again and the loader is stopped.
                activity.binding.loader.stop()
            }
        }
    }

    override fun onComplete() {
        // After a successful onNext the loader is stopped again here; this call also stops it when
        // the message was null.
        when (mode) {

            0 -> {
            }

            1 -> {

            }

            else -> {

                (activity as EditProfileActivityKot).binding.loader.stop()

            }
        }
    }


}

/** Stops the edit-profile screen's loader once the location request has ended: it is hidden. */
private fun View.stop() {
    visibility = View.GONE
}
