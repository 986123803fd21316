/*
 * Handles clicks in one of two forms, chosen by the public constructor used. The course-item form
 * holds a callback and an item and simply forwards them. The dialog form holds an Activity and a
 * feedback binding. In that form, position selects the kind of feedback, and each kind needs at
 * least ten non-blank characters. Accepted feedback may log an analytics event first, then shows a
 * custom toast and is submitted through a RatingUtils method.
 */
package com.valmerix.adapterk

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.valmerix.R
import com.valmerix.databinding.FeedbackInputDialogBinding
import com.valmerix.model.CoursesListForStatsFilterData
import com.valmerix.util.RatingUtils
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Private, so each instance is built in one form only: the dialog fields are null in the
 * course-item form, and the callback fields are null in the dialog form.
 */
class FeedbackClickListener private constructor(
    private val onCourseItemClicked: ((CoursesListForStatsFilterData, Int) -> Unit)? = null,
    private val data: CoursesListForStatsFilterData? = null,
    private val position: Int,
    private val activity: Activity? = null,
    private val binding: FeedbackInputDialogBinding? = null
) : View.OnClickListener {
    constructor(onCourseItemClicked: ((CoursesListForStatsFilterData, Int) -> Unit), data: CoursesListForStatsFilterData, position: Int) : this(onCourseItemClicked, data, position, null, null)
    constructor(position: Int, activity: Activity, binding: FeedbackInputDialogBinding) : this(null, null,position, activity, binding)


    override fun onClick(v: View?) {
        // A null binding is what marks the course-item form, so no separate flag is kept.
        when (binding) {
            null -> {
                // data is non-null here, because the course-item constructor requires it.
                onCourseItemClicked?.invoke(data!!, position)
            }

            else -> {
                // Set by the dialog constructor, so the !! holds whenever binding is non-null.
                val activity = activity!!
                val et_feedback = binding.etFeedback
                // Positions outside 0 to 4 match no branch, so the click does nothing.
                when (position) {
                    INSANELY_GOOD, AMAZING -> {
                        // The length is checked after trim: " too slow " trims to 8 characters and
                        // is rejected. Accepted text is submitted untrimmed.
                        if (et_feedback.text
                                .toString()
                                .trim().length < 10
                        ) {
                            Toast.makeText(
                                activity,
                                activity.getString(R.string.please_give_feedback),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // Within this branch, position 0 (INSANELY_GOOD) logs
                            // doc_fdbck_bad_click and position 1 (AMAZING) logs
                            // vid_fdbck_bad_click.
                            if (position == 0) {
                                FirebaseAnalytics.getInstance(activity)
                                    .logEvent("doc_fdbck_bad_click", null)
                            } else {
                                FirebaseAnalytics.getInstance(activity)
                                    .logEvent("vid_fdbck_bad_click", null)
                            }
                            // The toast shows the inflated feedback_submit_toast layout instead of
                            // plain text.
                            val view = LayoutInflater.from(activity)
                                .inflate(R.layout.feedback_submit_toast, null)

                            val toast = Toast(activity)
                            toast.duration = Toast.LENGTH_LONG
                            toast.view = view
                            toast.show()
                            // Positions 0 and 1 go to submitContentRating, 3 and 4 to
                            // submitCourseRating and 2 to submitTestRating, each with 2 as the
                            // first argument.
                            RatingUtils.submitContentRating(
                                2,
                                activity,
                                et_feedback.text.toString()
                            )
                        }
                    }

                    // Uses the same ten-character rule; on success it logs
                    // CoursSCR_fdbck_bad_click and submits a course rating.
                    MIND_BLOWING -> {
                        if (et_feedback.text
                                .toString()
                                .trim().length < 10
                        ) {
                            Toast.makeText(
                                activity,
                                activity.getString(R.string.please_give_feedback),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            FirebaseAnalytics.getInstance(activity)
                                .logEvent("CoursSCR_fdbck_bad_click", null)
                            val view = LayoutInflater.from(activity)
                                .inflate(R.layout.feedback_submit_toast, null)

                            val toast = Toast(activity)
                            toast.duration = Toast.LENGTH_LONG
                            toast.view = view
                            toast.show()
                            RatingUtils.submitCourseRating(
                                2,
                                activity,
                                et_feedback.text.toString()
                            )
                        }
                    }

                    // Uses the same rule; on success it logs TestResultScr_fdbck_bad_click and
                    // submits a test rating.
                    GOOD -> {
                        if (et_feedback.text
                                .toString()
                                .trim().length < 10
                        ) {
                            Toast.makeText(
                                activity,
                                activity.getString(R.string.please_give_feedback),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            FirebaseAnalytics.getInstance(activity)
                                .logEvent("TestResultScr_fdbck_bad_click", null)
                            val view = LayoutInflater.from(activity)
                                .inflate(R.layout.feedback_submit_toast, null)

                            val toast = Toast(activity)
                            toast.duration = Toast.LENGTH_LONG
                            toast.view = view
                            toast.show()
                            RatingUtils.submitTestRating(
                                2,
                                activity,
                                et_feedback.text.toString()
                            )
                        }
                    }

                    // The only kind that logs no analytics event before submitting.
                    OVERALL_EXPERIENCE -> if (et_feedback.text
                        .toString()
                        .trim().length < 10
                ) {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.please_give_feedback),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        val view = LayoutInflater.from(activity)
                            .inflate(R.layout.feedback_submit_toast, null)

                        val toast = Toast(activity)
                        toast.duration = Toast.LENGTH_LONG
                        toast.view = view
                        toast.show()
                        // Uses the same course rating call as MIND_BLOWING.
                        RatingUtils.submitCourseRating(
                            2,
                            activity,
                            et_feedback.text.toString()
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * These values are the positions matched in onClick, and they must stay distinct so each
         * position reaches exactly one branch.
         */
        private const val INSANELY_GOOD = 0
        private const val AMAZING = 1
        private const val GOOD = 2
        private const val MIND_BLOWING = 3
        private const val OVERALL_EXPERIENCE = 4
    }
}
