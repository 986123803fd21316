/*
 * Forwards a tap to the adapter's report dialog for this page's position.
 */
package com.valmerix.testModule.adapters

import android.view.View

internal class QuizAdapterClickListener(
    private val adapter: QuestionPagerAdapter,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.showReportDialog(position, v)
    }
}
