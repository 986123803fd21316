package com.valmerix.util

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.valmerix.databinding.ExpandableTextBinding
import com.valmerix.datamodels.QuizItem

/** Keeps a typed answer as the question's selected answer; the check button shows once it is not blank. */
class AnswerTextWatcher(private val quizItem: QuizItem, private val binding: ExpandableTextBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val answer = s?.toString()?.trim() ?: ""
        quizItem.selectedAnswer = answer
        binding.tvCheck.visibility = if (answer.isEmpty()) View.GONE else View.VISIBLE
    }
}
