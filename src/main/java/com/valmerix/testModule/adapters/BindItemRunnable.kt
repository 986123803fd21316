/*
 * Runnable that either scrolls a quiz page or reveals option A's label, depending on action.
 */
package com.valmerix.testModule.adapters

import android.view.View
import com.valmerix.databinding.ItemQuizBinding

internal class BindItemRunnable(private val bindItem: ItemQuizBinding, private val action: Int) :
    Runnable {
    override fun run() {
        when (action) {
            0 -> {
                // With a question layout 600 px tall, this scrolls to y = 800.
                val totalHeight: Int =
                    bindItem.llQuestionLayout.height + 200
                bindItem.scrollView.smoothScrollTo(0, totalHeight)
            }

            else -> bindItem.tvOptionALabel.visibility = View.VISIBLE
        }
    }
}
