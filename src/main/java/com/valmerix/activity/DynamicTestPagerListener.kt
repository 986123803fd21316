package com.valmerix.activity

import com.valmerix.testModule.adapters.QuestionPagerAdapter

// Listener: moves to the next or previous question and schedules auto-advance
class DynamicTestPagerListener(
    val outer: DynamicQuestionsResolver
) : QuestionPagerAdapter.QuestionActionListener {

    override fun onPageSettled() {
    }

    override fun onPreviousRequested() {

        outer.activity.previousButton.performClick()
    }

    override fun onNextRequested(position: Int) {

        if (position != -1) {
            // Nothing happens on the last question, so the pager never advances past the end; -1
            // means no valid position.
            if (position < outer.activity.questions.size - 1) {
                outer.activity.binding.nextButton.performClick()
            }
        }
    }

    override fun onAnswerChanged(performClick: Boolean) {
        if (performClick) {
            // The bounds check comes first so the type lookup never indexes beyond the list; only
            // question types 5 and 55 submit immediately.
            if (outer.activity.viewPager.getCurrentItem() < outer.activity.questions
                    .size
                && (outer.activity.questions
                    .get(outer.activity.viewPager.getCurrentItem()).questionType
                        == 5
                        || outer.activity.questions
                    .get(outer.activity.viewPager.getCurrentItem()).questionType
                        == 55)
            ) {
                TestActivity.submitCurrentAnswer(outer.activity)
            }
        }
    }

    override fun onAutoAdvanceRequested() {
        // Each call posts another runnable 3000 ms later; earlier posts are not removed here.
        outer.activity.handler.postDelayed(outer.activity.runnable, 3000)
    }

    // The adapter's coarse events are handed to the handlers above.
    override fun onPageChanged(position: Int) {
        onNextRequested(position)
    }

    override fun onPreviousClicked() {
        onPreviousRequested()
    }

    override fun onReset() {
        onPageSettled()
    }

    // An answer: the bar's Attempted / Marked / Not attempted counts follow it, as on the other tests' pages.
    override fun onTimerToggled(show: Boolean) {
        outer.activity.updateQuestionStatus()
        onAnswerChanged(show)
    }

    override fun onFinished() {
        onAutoAdvanceRequested()
    }
}
