/*
 * Handles the GetForumPostDetails reply for QuestionActivity; the reply's first element is the
 * question post and the rest are its answers. success stops the spinner, counts views for free
 * users, and fills the header, save icon, category and practice prompt from the question. It
 * rebuilds the answer list only when the reply's JSON differs from the JSON of pendingAnswers. An
 * empty reply and an error are both driven by the activity's startIndex: below 2 a runnable is
 * posted to the UI thread, and at exactly 2 a placeholder is shown. Nearly every step writes
 * activity fields that other listeners read later.
 */
package com.valmerix.activity

import android.app.Activity
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.valmerix.R
import com.valmerix.datamodels.ForumPost
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.util.CommonUtil
import com.google.gson.Gson
import com.squareup.picasso.Picasso

class PostDetailsResolver(
    val activity: QuestionActivity,
    context: Activity,
    requestTag: String
) : ResponseResolver<ArrayList<ForumPost>>(context, "GetForumPostDetails", requestTag) {

    override fun success(answers: ArrayList<ForumPost>) {
        activity.progressWheel.stopSpinning()
        activity.progressWheel.visibility = View.GONE
        if (answers.size != 0) {
            val questionPost = answers[0]
            // Free users who are not flagged for the share dialog get one more counted view,
            // stored under questions_viewed. A count of 2 becomes 3 in both the field and the
            // preferences, and apply writes it asynchronously.
            if (!activity.isPaidUser && !activity.showShareDialog) {
                activity.questionsViewedCount++
                activity.viewPrefs.edit()
                    .putInt("questions_viewed", activity.questionsViewedCount).apply()
            }
            val gson = Gson()
            // Both lists are serialized here, before any list is changed, for the comparison
            // further down.
            val responseJson = gson.toJson(answers)
            val pendingJson = gson.toJson(activity.pendingAnswers)
            if (!TextUtils.isEmpty(questionPost.userName)) {
                // The user name fills the %s, giving a title of the form name's followed by the
                // discuss string.
                activity.contentTitle.text = String.format(
                    "%s's " + activity.getString(R.string.discuss),
                    questionPost.userName
                )
            }
            if (TextUtils.isEmpty(activity.questionText)) {
                activity.questionText = questionPost.text
                val str1 =
                    CommonUtil.normalizeText(activity.questionText).toString()
                if (str1.length > 15) {
                    val title = str1.substring(0, 15)
                }
            }
            // Only a saveStatus of 1 counts as saved, and every other value shows the unsaved
            // icon.
            if (answers[0].saveStatus == 1) {
                activity.isSaved = true
                activity.saveIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.ic_doubt_saved
                    )
                )
            } else {
                activity.isSaved = false
                activity.saveIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.ic_doubt_save
                    )
                )
            }
            // pendingText receives the related quiz id. PracticeButtonListener later compares it
            // with "0" to choose between a test and category courses.
            activity.pendingText = questionPost.relatedQuizId
            activity.categoryId = questionPost.categoryId
            activity.categoryName = questionPost.categoryName ?: ""
            activity.categoryText.text = activity.categoryName + " Exam"
            // A null or empty imageUrl hides the category image.
            if (!questionPost.imageUrl.isNullOrEmpty()) {
                activity.categoryImage.visibility = View.VISIBLE
                Picasso.get().load(questionPost.imageUrl).into(activity.categoryImage, null)
            } else {
                activity.categoryImage.visibility = View.GONE
            }
            activity.topBar.visibility = View.VISIBLE
            if (questionPost.relatedQuizId != "0") {
                activity.practiceTopicText.text = "Practice this topic"
                activity.practiceTopicText.setCompoundDrawablesWithIntrinsicBounds(
                    activity.resources.getDrawable(R.drawable.ic_white_target),
                    null,
                    null,
                    null
                )
            } else {
                // categoryName was set non-null just above. Names over 10 characters drop the
                // Explore prefix: a 7-letter name gives "Explore name Courses", and a 12-letter
                // name gives "name Courses".
                if (activity.categoryName!!.length > 10) {
                    activity.practiceTopicText.text = activity.categoryName + " Courses"
                } else {
                    activity.practiceTopicText.text =
                        "Explore " + activity.categoryName + " Courses"
                }
                val target = ThumbnailTarget(this)
                if (questionPost.imageUrl != null && !questionPost.imageUrl.isEmpty()
                ) {
                    Picasso.get().load(questionPost.imageUrl).into(target)
                }
            }
            // The comparison is case sensitive, so a response differing only in letter case from
            // the pending answers rebuilds the list.
            if (responseJson != pendingJson) {
                // The unanswered view is logged once, when only the question came back, and the
                // answered view is logged once, when answers came too. hasLoadedContent and
                // isRefreshing keep each event from repeating.
                if (answers.size == 1 && !activity.hasLoadedContent) {
                    activity.hasLoadedContent = true
                    activity.analytics.logEvent("QuesScr_Unanswered_ques_view", null)
                } else if (answers.size > 1 && !activity.isRefreshing) {
                    activity.isRefreshing = true
                    activity.analytics.logEvent("QuesScr_Answered_ques_view", null)
                }
                // The old answers are removed and the adapter is told it has zero items before
                // refilling, so no stale rows remain between the two refreshes.
                activity.answers.clear()
                activity.questionAdapter.setItemCount(0)
                activity.questionAdapter.refreshItems()
                // Handler() binds to the current thread's looper, so ScrollToAnswerRunnable runs
                // only after this method has finished filling activity.answers.
                Handler().post(ScrollToAnswerRunnable(this, answers))
                answers.removeAt(0)
                answers.add(0, questionPost)
                // Look for the current user's own answer of type 3 when the answer dialog is to be opened
                for (i in answers.indices) {
                    val post = answers[i]
                    if (activity.openAnswerDialog && !TextUtils.isEmpty(post.userId)) {
                        if (post.userId == activity.userCache.getUserId()
                                .toString() && post.type == 3
                        ) {
                            activity.isLoading = true
                            activity.currentPost = post
                            if (activity.openAnswerDialog) {
                                // cancelButton is clicked before either editor opens. Text with
                                // the forumsepratorstart marker goes to updateForumPost, and
                                // non-empty text without <img goes to the edit dialog. Image text
                                // without the marker opens neither. The break keeps only the first
                                // match.
                                activity.cancelButton.performClick()
                                if (!TextUtils.isEmpty(post.text) && post.text!!
                                        .contains("forumsepratorstart")
                                ) {
                                    QuestionActivity.updateForumPost(activity, post)
                                } else if (!TextUtils.isEmpty(post.text) && !post.text!!
                                        .contains("<img")
                                ) {
                                    QuestionActivity.showEditAnswerDialog(activity, post)
                                }
                            }
                            break
                        }
                    }
                }
                // isLoading is true only when the loop above found the user's own answer;
                // currentPost is read only in that case.
                if (activity.isLoading) {
                    activity.answerHint.visibility = View.GONE
                    // The edit button is offered when the user's answer is empty, has no <img, or
                    // carries the marker. An image answer without the marker hides the whole
                    // answer layout instead.
                    if (TextUtils.isEmpty(activity.currentPost!!.text) || !activity.currentPost!!.text!!
                            .contains("<img") ||
                        activity.currentPost!!.text!!.contains("forumsepratorstart")
                    ) {
                        activity.editAnswerButton.visibility = View.VISIBLE
                        activity.editAnswerButton.setOnClickListener(
                            SeparatorClickListener(
                                this
                            )
                        )
                    } else {
                        activity.answerLayout.visibility = View.GONE
                    }
                } else {
                    activity.answerHint.visibility = View.GONE
                    activity.editAnswerButton.visibility = View.GONE
                }
                activity.placeholderLayout.visibility = View.GONE
                if (!activity.isFetching && !activity.isSubscribed) {
                    val separatorPost = ForumPost()
                    separatorPost.parentId = "-1"
                    separatorPost.viewType = 5
                    activity.isFetching = true
                }
                activity.answers.addAll(answers)
                val itemsCount: Int
                // At most 5 answers are shown. With 8 answers, the adapter gets 5 items and the
                // view-all text reports the other 3 between the view and more_answers strings.
                if (activity.answers.size <= 5) {
                    itemsCount = activity.answers.size
                    activity.viewAllLayout.visibility = View.GONE
                } else {
                    activity.viewAllText.text = (activity.getString(R.string.view) + " "
                            + (activity.answers.size - 5) + " "
                            + activity.getString(R.string.more_answers))
                    activity.viewAllLayout.visibility = View.VISIBLE
                    itemsCount = 5
                }
                activity.questionAdapter.setItemCount(itemsCount)
                activity.questionAdapter.refreshItems()
                // Returning here skips the startIndex handling below. A reply whose JSON equals
                // pendingAnswers also skips it and leaves the list as it was.
                return
            }
        } else if (activity.startIndex < 2) {
            activity.runOnUiThread(QuestionRemovedRunnable(this))
            return
        } else if (activity.startIndex == 2) {
            activity.placeholderLayout.visibility = View.VISIBLE
            activity.placeholderText.setText(R.string.question_removed)
            activity.startIndex = 0
        }
    }

    override fun onError(e: APIError) {
        // The startIndex retry and placeholder logic applies only when pendingAnswers is empty.
        // When answers are already held, the spinner and placeholder are hidden and the current
        // content stays.
        if (activity.pendingAnswers.size == 0) {
            if (activity.startIndex < 2) {
                activity.runOnUiThread(RetryLoadRunnable(this))
                return
            } else if (activity.startIndex == 2) {
                activity.progressWheel.stopSpinning()
                activity.progressWheel.visibility = View.GONE
                activity.placeholderLayout.visibility = View.VISIBLE
                // No internet shows the dedicated layout and leaves the placeholder text as it is.
                // Any other error puts its message in the placeholder and hides that layout.
                if (e.isNoInternet) {
                    activity.noInternetLayout.visibility = View.VISIBLE
                    return
                } else {
                    activity.placeholderText.text = e.errorMessage()
                    activity.noInternetLayout.visibility = View.GONE
                    return
                }
            } else {
                // Above 2, the method returns without stopping the spinner.
                return
            }
        }
        activity.progressWheel.visibility = View.GONE
        activity.progressWheel.stopSpinning()
        activity.placeholderLayout.visibility = View.GONE
    }
}
