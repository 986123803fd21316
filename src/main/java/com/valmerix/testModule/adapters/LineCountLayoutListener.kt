/*
 * Once the question text has been laid out, shows the "see more" view and drops the text to 18sp
 * when it runs past seven lines, and hides that view otherwise.
 */
package com.valmerix.testModule.adapters

import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import com.valmerix.databinding.ItemQuizBinding

class LineCountLayoutListener(val binding: ItemQuizBinding) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (binding.tvQuestion.lineCount <= 7) {
            binding.tvSeeMore.visibility = View.GONE
        } else {
            binding.tvSeeMore.visibility = View.VISIBLE
            binding.tvQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        }
        // Unregistering here makes the check run once, so the relayout caused by the size change
        // does not trigger it again.
        binding.tvQuestion.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
