package com.valmerix.activity

import android.app.Activity
import android.view.View
import android.view.WindowManager
import com.valmerix.datamodels.IncorrectQuesResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.testModule.adapters.QuestionPagerAdapter

class PractiseReviseResolver(
    val activity: TestActivity,
    context: Activity,
    params: String
) : ResponseResolver<IncorrectQuesResponse>(
        context, "Test_PractiseandReviseWithTestId", params
    ) {
    /**
     * On error the progress dialog is dismissed and the loading error with its retry button is
     * shown, so the screen is not left blocked.
     */
    override fun onError(apiError: APIError?) {
        activity.loadingTimeoutRunnable.run()
        if (activity.progressDialog != null && activity.progressDialog!!.isShowing()) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.progressDialog!!.dismiss()
            }
        }
    }

    override fun success(response: IncorrectQuesResponse) {
        // Go fullscreen while rendering questions
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // Store reset behaviour for later viewpager operations
        activity.resetOnLoad = response.startFromFirst
        activity.lastPage = activity.currentPage

        activity.testId = response.testId
        // With no questions the screen is left as is; only the reset flag, last page and test id
        // have been updated.
        if (response.questions == null || response.questions.size == 0) {
            return
        }

        // Add all loaded questions into the activity's question store
        activity.questions.addAll(response.questions)

        // Hide the empty view and the loading wheel (as TestActivity.showQuestions does)
        activity.emptyView.visibility = View.GONE
        activity.loadingView.visibility = View.GONE
        activity.loadingView.stopSpinning()

        // Prepare a QuestionPagerAdapter for practise/revise mode
        activity.questionAdapter = QuestionPagerAdapter(
            true,
            activity,
            activity.questions,
            true,
            activity.testType,
            true,
            activity.quizItemViewModel,
            false,
            activity.showSolutions,
            PractiseQuestionsCallback(this)
        )

        // Listener handles next and previous navigation
        val adapter = activity.questionAdapter!!
        adapter.listener = PractiseReviseListener(this)
        adapter.isReviewMode = true

        // Attach adapter to the pager
        adapter.updateDataOnVisibility(activity.viewPager.currentItem, false)
        // The test's clock (and the first question's) starts with the questions, and its bar counts them, as TestActivity.showQuestions does.
        activity.startTime = System.currentTimeMillis()
        activity.questionStartTime = activity.startTime
        activity.chronometer.start()
        activity.refreshCounts()
        // The adapter is attached twice and the pager first moved to currentPage; the final
        // setCurrentItem(0) decides the visible page.
        activity.viewPager.adapter = activity.questionAdapter

        activity.viewPager.setCurrentItem(activity.currentPage)

        // Refresh the adapter's visibility update
        activity.questionAdapter!!.updateDataOnVisibility(activity.viewPager.currentItem, false)

        // Re-assign adapter, then jump to first page
        activity.viewPager.adapter = activity.questionAdapter
        activity.viewPager.setCurrentItem(0)

        // Hide layout containers and dismiss progress dialog if visible
        activity.binding.contentView.visibility = View.GONE
        activity.binding.bottomView.visibility = View.GONE
        if (activity.progressDialog != null && activity
                .progressDialog!!.isShowing()
        ) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.progressDialog!!.dismiss()
            }
        }
    }
}
