/*
 * Recolors the feedback sheet's rating view as the user types. It shows a blue rounded background
 * while the input holds any non-whitespace text, and a grey one when it is empty or only spaces.
 * Only afterTextChanged acts; the other two callbacks do nothing.
 */
package com.valmerix.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valmerix.R;
import com.valmerix.databinding.FeedbackBinding;

public final class ButtonBackgroundTextWatcher implements TextWatcher {
    public final CourseSubFragment fragment;
    public final FeedbackBinding binding;

    public ButtonBackgroundTextWatcher(CourseSubFragment courseSubFragment, FeedbackBinding feedbackBinding) {
        this.fragment = courseSubFragment;
        this.binding = feedbackBinding;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Trimming first means input such as "   " counts as empty and keeps the grey background.
        // requireActivity throws if the fragment is no longer attached when the text changes.
        if (editable.toString().trim().length() > 0) {
            ((TextView) this.binding.ratingView).setBackground(ContextCompat.getDrawable(this.fragment.requireActivity(), R.drawable.btn_common_rounded_corner_blue_4));
        } else {
            ((TextView) this.binding.ratingView).setBackground(ContextCompat.getDrawable(this.fragment.requireActivity(), R.drawable.btn_common_rounded_corner_grey_4));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
