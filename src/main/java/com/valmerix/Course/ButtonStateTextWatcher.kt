/*
 * Swaps the rating view's background between a blue and a grey rounded drawable depending on
 * whether the watched text holds any non-whitespace character; only afterTextChanged does work,
 * and the other two callbacks are left empty.
 */
package com.valmerix.Course

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valmerix.R
import com.valmerix.databinding.FeedbackBinding

    class ButtonStateTextWatcher(val binding: FeedbackBinding, val activity: CourseActivity) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // Whitespace-only input counts as empty, so "   " gives the grey drawable; the cast
            // assumes ratingView is a TextView.
            if (s.toString().trim().isNotEmpty()) {
                (binding.ratingView as TextView).background = ContextCompat.getDrawable(activity.hostActivity, R.drawable.btn_common_rounded_corner_blue_4)
            } else {
                (binding.ratingView as TextView).background = ContextCompat.getDrawable(activity.hostActivity, R.drawable.btn_common_rounded_corner_grey_4)
            }
        }
    }
