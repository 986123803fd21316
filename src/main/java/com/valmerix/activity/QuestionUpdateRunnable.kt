/*
 * Pushes the activity's questions into its existing pager adapter with half of pendingCount,
 * returning to the first page when resetOnLoad is set.
 */
package com.valmerix.activity

class QuestionUpdateRunnable(
    val outer: QuestionUpdater
) : Runnable {
    override fun run() {
        val adapter = outer.activity.questionAdapter!!
        adapter.setQuestions(outer.activity.questions, outer.activity.pendingCount / 2)
        if (outer.activity.resetOnLoad) {
            outer.activity.viewPager
                .setCurrentItem(0, false)
        }
    }
}
