/*
 * Tells the adapter's listener which page position is now showing.
 */
package com.valmerix.testModule.adapters

class QuizScrollRunnable(
    private val adapter: QuestionPagerAdapter,
    private val position: Int,
) : Runnable {
    override fun run() {
        adapter.listener!!.onPageChanged(position)
    }
}
