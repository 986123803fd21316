/*
 * Handles the "Test_GetAllQuestionsListDynamic" response for a TestActivity by writing straight
 * into that activity's views and fields. On error it shows one of three screens: no internet, a
 * retry prompt, or a dynamic-test limit screen whose button gets a DynamicLimitClickListener. On
 * success with questions it merges the batch into activity.questions and sets up the timed or
 * untimed view. It then either refreshes the existing pager adapter or builds a
 * QuestionPagerAdapter wired to DynamicQuestionsCallback and DynamicTestPagerListener, and starts
 * timing and analytics. An empty result either retries once through loadDynamicQuestions or shows
 * a no-questions message.
 */
package com.valmerix.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valmerix.R
import com.valmerix.datamodels.IncorrectQuesResponse
import com.valmerix.datamodels.QuizItem
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.testModule.adapters.QuestionPagerAdapter
import com.valmerix.util.CommonUtil

/**
 * updateAdapter, questionCount and dismissDialog are read only on success, and an empty result
 * passes them back unchanged to loadDynamicQuestions for the one pending retry.
 */
class DynamicQuestionsResolver(
    val activity: TestActivity,
    context: Activity,
    params: String,
    val updateAdapter: Boolean,
    val questionCount: Int,
    val dismissDialog: Boolean
) : ResponseResolver<IncorrectQuesResponse>(
        context, "Test_GetAllQuestionsListDynamic", params
    ) {
    /**
     * The progress wheel and question layout are hidden in every branch; only the message area
     * shown afterwards differs.
     */
    override fun onError(apiError: APIError) {
        activity.progressWheel.visibility = View.GONE
        activity.progressWheel.hide()
        activity.layoutQuestions.visibility = View.GONE
        if (apiError.isNoInternet) {
            activity.layoutNoInternet.visibility = View.VISIBLE
            activity.imageNoInternet.visibility = View.VISIBLE
        } else if (TextUtils.isEmpty(apiError.errorMessage)
                    || !apiError.errorMessage.lowercase().contains("infinity")
        ) {
            // Reached when the message is empty or lacks "infinity" in any letter case, so a
            // message like "Server timeout" lands here and gets a red all-caps Retry button.
            activity.layoutNoInternet.visibility = View.VISIBLE
            activity.infinityLayout.visibility = View.GONE
            activity.textViewMessage.text = activity
                .getString(R.string.check_connection)
            activity.imageNoInternet.visibility = View.GONE
            activity.button.visibility = View.VISIBLE
            activity.button.text = activity.getString(R.string.retry)
            activity.button.setBackgroundColor(
                activity.resources
                    .getColor(
                        R.color.red
                    )
            )
            activity.button.setAllCaps(true)
        } else {
            // Only a message containing "infinity" after lowercasing switches to the limit screen,
            // so "INFINITY limit" matches too.
            activity.layoutNoInternet.visibility = View.GONE
            activity.infinityLayout.visibility = View.VISIBLE
            activity.infinityTitle.text = activity
                .getString(R.string.dynamic_test_limit_message)
            activity.infinityMessage.text = activity
                .getString(R.string.maximum_dynamic_test_limit_reached)
            activity.infinityButton.setOnClickListener(

                    DynamicLimitClickListener(this)
                )
        }
    }

    override fun success(response: IncorrectQuesResponse) {
        response.questions.toString()
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Save reset flag
        activity.resetOnLoad = response.startFromFirst

        // Persist current page index
        activity.lastPage = activity.currentPage

        // Mark data as loaded
        activity.hasLoaded = true

        // An empty list is treated like a null one: both fall to the retry-or-empty branch at the
        // end.
        val list: ArrayList<QuizItem?>? =
            response.questions

        // Only continue if questions available
        if (list != null && response.questions.size != 0) {
            // -------- Update shared preferences first activation ----------
            // Check first-time test activation
            val wasFirstRun = activity.prefs.getBoolean(
                "user_activation_attempt_test",
                false
            )
            // The preference key acts as a once-only flag: the first successful load broadcasts
            // "user_activated" locally with the key as its "option" extra and then stores true, so
            // later loads skip the broadcast.
            if (!wasFirstRun) {
                // Broadcast the activation and update preference
                val intent = Intent("user_activated")
                intent.putExtra("option", "user_activation_attempt_test")
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
                activity.prefs.edit()
                    .putBoolean("user_activation_attempt_test", true)
                    .apply()
            }

            // Hide no-internet view and enable question view
            activity.layoutNoInternet.visibility = View.GONE
            activity.layoutQuestions.visibility = View.VISIBLE

            // --------- add new questions to list ----------
            if (activity.questions.size == 0) {
                activity.questions.addAll(response.questions)
            } else if (activity.questions.size % 20 == 0) {
                // When the held list's size is a multiple of 20, the new batch replaces it instead
                // of being appended: 20 held plus 20 received leaves 20, while 15 held plus 20
                // received leaves 35.
                activity.questions = ArrayList(response.questions)
            } else {
                activity.questions.addAll(response.questions)
                // This append branch asserts that an adapter already exists, so it must only be
                // reached after a first load has built one.
                activity.questionAdapter!!.refresh()
            }

            // --------- limit check ----------
            if (activity.questions.size < activity.maxQuestions) {
                // The toast fires while the merged list is still below maxQuestions and reports
                // the count, so 12 questions against a maximum of 20 shows 12.
                Toast.makeText(
                    activity,
                    "Maximum questions available: " + activity.questions
                        .size,
                    Toast.LENGTH_LONG
                ).show()
            }

            // ---------- start the timer ----------
            activity.firstLoad = true
            if (activity.isTimed) {
                activity.timerLayout.visibility = View.VISIBLE
                activity
                    .placeholderView.visibility = View.GONE
                // The countdown is two minutes per loaded question in milliseconds: 15 questions
                // give 2*60*1000*15 = 1,800,000 ms.
                TestActivity.startCountDown(
                    activity,
                    2 * 60 * 1000 * activity.questions.size
                )
                activity.loadingView.visibility = View.GONE
            } else {
                activity.timerLayout.visibility = View.GONE
                activity
                    .placeholderView.visibility = View.GONE
                // An untimed attempt has no countdown yet (the elapsed time runs on timerHelper below).
                activity.countDownTimer?.start()
                activity.loadingView.visibility = View.GONE
            }
            activity.timeView.text = activity.testName
            activity.emptyView.visibility = View.GONE

            // ---------- update existing adapter ----------
            if (activity.questionAdapter != null) {
                // Jump to the eleventh question if more than 10 loaded
                if (activity.questions.size > 10) {
                    // Passing false moves the pager without the scroll animation.
                    activity.viewPager
                        .setCurrentItem(10, false)
                }

                // Refresh adapter and adjust pager based on updateAdapter flag
                if (updateAdapter) {
                    val adapter = activity.questionAdapter!!
                    // The adapter gets the whole merged list plus half the requested count, so
                    // questionCount 20 passes 10. When the response asked to start from the first
                    // question, the pager then returns to item 0.
                    adapter.setQuestions(activity.questions, questionCount / 2)
                    if (activity.resetOnLoad) {
                        activity.viewPager
                            .setCurrentItem(0, false)
                    }
                }

                // Dismiss progress if applicable
                if (dismissDialog) {
                    if (activity.progressDialog != null && activity
                            .progressDialog!!.isShowing()
                    ) {
                        // Dismissing is skipped once the activity is finishing or destroyed,
                        // because a dialog whose window is gone cannot be dismissed cleanly.
                        if (!activity.isFinishing() && !activity
                                .isDestroyed()
                        ) {
                            activity.progressDialog!!.dismiss()
                        }
                    }
                }
            } else {
                // ---------- setup pager for first time ----------
                val adapter = QuestionPagerAdapter(
                    true, activity,
                    activity.questions, activity.firstLoad, activity.testId,
                    true, activity.quizItemViewModel, false,
                    activity.showSolutions, DynamicQuestionsCallback(this),
                    activity.subjectId
                )
                // Storing the adapter on the activity makes later loads take the refresh branch
                // above instead of building a new adapter.
                activity.questionAdapter = adapter
                val pagerAdapter = activity.questionAdapter!!

                pagerAdapter.listener = DynamicTestPagerListener(this)
                pagerAdapter.isReviewMode = true
                // The data for the current item is updated before the adapter is attached. The
                // pager then moves to currentPage using the default animated scroll.
                pagerAdapter.updateDataOnVisibility(activity.viewPager.getCurrentItem(), false)
                activity.viewPager.adapter = activity.questionAdapter
                activity.viewPager
                    .setCurrentItem(activity.currentPage)
                Log.d("viewpagerpsotion3", "success: " + activity.viewPagerPosition)
            }

            // Its bar counts the questions, as TestActivity.showQuestions does.
            activity.refreshCounts()

            // ---------- analytics and logging ----------
            activity.startTime = System.currentTimeMillis()
            // Both clocks start together once questions are on screen, so the attempt and its
            // first question are timed from the same moment.
            activity.questionStartTime = System.currentTimeMillis()
            activity.firebaseAnalytics.logEvent("TestScr_first_ques_view", null)
            activity.analytics.logEvent("Test Attempt")
            activity.timerHelper.start()
            val screenName = "Dynamic Test: " + activity.testName
            CommonUtil.trackScreenView(activity, screenName)
        } else {
            // The retry runs at most once per pending flag: it reloads with the same arguments and
            // clears retryPending, so a second empty result shows the no-questions message.
            if (activity.retryPending) {
                activity.loadDynamicQuestions(
                    questionCount, updateAdapter,
                    dismissDialog
                )
                activity.retryPending = false
            } else {
                activity.layoutQuestions.visibility = View.GONE
                activity.layoutNoInternet.visibility = View.VISIBLE
                activity.textViewMessage.text = activity
                    .getString(R.string.no_questions_found)

                // This is the same button onError turns into a retry button; its text and colour
                // are left as they were.
                activity.button.visibility = View.VISIBLE
            }
        }
    }
}
