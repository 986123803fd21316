/*
 * Hides the related-question overlay while text is typed and never shows it again.
 */
package com.valmerix.contentLearn

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.valmerix.databinding.RelatedQuestionBinding

class TextVisibilityWatcher(val binding: RelatedQuestionBinding) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
        // Text of three characters or fewer, including empty text, hides the overlay. Longer text
        // hides it only when it does not end in a space. For example, "abc" hides it, and "abcd "
        // leaves it unchanged.
        if (editable.isNotEmpty() && editable.length > 3) {
            if (editable[editable.length - 1] != ' ') {
                binding.transOverlay.visibility = View.GONE
            }
        } else {
            binding.transOverlay.visibility = View.GONE
        }
    }
}
