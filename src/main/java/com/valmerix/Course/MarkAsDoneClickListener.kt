package com.valmerix.Course

import android.view.View
import com.valmerix.databinding.DialogMarkcompleteBinding

/**
 * "Mark as done" of the mark-complete sheet when the chapter has no tests: it runs the sheet's
 * mark-done action, whose button is hidden then.
 */
class MarkAsDoneClickListener(private val binding: DialogMarkcompleteBinding, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        binding.tvMarkDone.performClick()
    }
}
