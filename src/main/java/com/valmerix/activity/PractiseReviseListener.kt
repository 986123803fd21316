package com.valmerix.activity

import com.valmerix.testModule.adapters.QuestionPagerAdapter

// Listener: moves to the next or previous question and schedules auto-advance
class PractiseReviseListener(
    val outer: PractiseReviseResolver
) : QuestionPagerAdapter.QuestionActionListener {

    override fun onPageSettled() {}

    override fun onPreviousRequested() {
        outer.activity.previousButton.performClick()
    }

    /**
     * Position -1 or the last index does nothing, so the pager never moves past the final
     * question.
     */
    override fun onNextRequested(position: Int) {
        // Click next unless this is the last question
        if (position != -1) {
            if (position < outer.activity.questions.size - 1) {
                outer.activity.binding.nextButton.performClick()
            }
        }
    }

    override fun onAnswerChanged(performClick: Boolean) {
        if (performClick) {
            // Question types 5 and 55 are handled by the activity right away
            val i = outer.activity.questions!![outer.activity.viewPager.getCurrentItem()].questionType
            val activity1 = outer.activity
            if (i == 5 || activity1.questions!![activity1.viewPager.getCurrentItem()].questionType == 55) {
                TestActivity.submitCurrentAnswer(activity1)
            }
        }
    }

    /**
     * A 3000 ms delay before the activity's runnable advances; repeated calls queue repeated runs.
     */
    override fun onAutoAdvanceRequested() {
        // Schedule the auto-advance runnable
        outer.activity.handler.postDelayed(outer.activity.runnable, 3000)
    }


    // The pager's other events: the back arrow goes to the previous question.
    override fun onPageChanged(position: Int) {}

    override fun onPreviousClicked() = onPreviousRequested()

    override fun onReset() {}

    // An option tap: the bar's Attempted / Marked / Not attempted counts follow it, as on the other tests' pages.
    override fun onTimerToggled(show: Boolean) {
        outer.activity.updateQuestionStatus()
    }

    override fun onFinished() {}
}
