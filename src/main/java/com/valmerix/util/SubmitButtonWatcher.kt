/*
 * Enables the binding's submitText control while the watched text is non-empty and disables it
 * once the text is cleared. Only afterTextChanged does anything.
 */
package com.valmerix.util

import android.text.Editable
import android.text.TextWatcher
import com.valmerix.databinding.FeedbackNewBinding

class SubmitButtonWatcher(val binding: FeedbackNewBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        binding.submitText.isEnabled = s.isNotEmpty()
    }
}
