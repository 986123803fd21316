package com.valmerix.activity

import android.text.Editable
import android.text.TextWatcher
import com.valmerix.databinding.RelatedQuestionBinding

/**
 * Watches the related-question sheet's text: its submit button is enabled (and fully opaque) only
 * while the question has non-blank text.
 */
class QuestionTextWatcher(private val dialogBinding: RelatedQuestionBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val hasText = !s?.toString()?.trim().isNullOrEmpty()
        val submit = dialogBinding.buttonsBinding.contentTag
        submit.isEnabled = hasText
        submit.alpha = if (hasText) 1.0f else 0.5f
    }
}
