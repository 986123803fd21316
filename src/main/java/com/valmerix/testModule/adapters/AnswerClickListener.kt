/*
 * Grades one quiz answer when the learner taps a check button, then reveals the result on that
 * question's page. Each click stops the page's countdown, leaves early if nothing was chosen, and
 * branches on the item's type to compare the choice with the key. The branches share one scheme: a
 * right answer earns the item's marks, raises the streak and turns green, while a wrong one
 * deducts the negative marks, zeroes the streak and turns red. The shared timer, streak counters,
 * colours, typefaces and callbacks live on the QuestionPagerAdapter passed in, so every page's
 * listener reads and changes the same state. After grading, the solution, report and difficulty
 * views are shown or hidden for every type.
 */
package com.valmerix.testModule.adapters

import android.text.TextUtils
import android.view.View
import com.valmerix.R
import com.valmerix.databinding.ItemQuizBinding
import com.valmerix.datamodels.QuizItem
import com.valmerix.util.CommonUtil

/**
 * Click handler bound to a single question page; it keeps the item, its page binding and the
 * neutral background used to clear multiple-choice options that were not picked.
 */
class AnswerClickListener(
    private val quizItem: QuizItem,
    private val adapter: QuestionPagerAdapter,
    private val binding: ItemQuizBinding,
    private val backgroundRes: Int
) : View.OnClickListener {

    /**
     * Stops the timer before checking for an answer, so even a tap with nothing chosen ends the
     * countdown. Only after that does it grade, restyle the page and run the shared post-answer
     * steps.
     */
    override fun onClick(view: View) {
        val answer = quizItem.selectedAnswer

        // Both cancels and clears the adapter's timer, so later code that checks countDownTimer
        // for null treats it as stopped.
        adapter.countDownTimer?.let {
            it.cancel()
            adapter.countDownTimer = null
        }
        // The text is reset and the label hidden in every case, including the early return below.
        adapter.timerText = "0"
        binding.tvCountDownTimer.visibility = View.GONE

        // Starts from the raw selection; the option branches later reassign it with the non-null
        // answer before reading its first letter.
        var answerTxt: String? = quizItem.selectedAnswer

        // A null or empty selection returns here with the timer already stopped, so the item keeps
        // its score and status and the buttons stay unchanged.
        if (TextUtils.isEmpty(answer)) return
        // The graded answer is the learner's own, as the result's solutions read it.
        quizItem.userAnswer = answer

        // Replaces the check button with the practice button row and hides the one-time row, in
        // that order, for every answered type.
        binding.btnCheck.visibility = View.GONE
        binding.llPracticeButtonLayout.visibility = View.VISIBLE
        binding.llOneTimeButtonLayout.visibility = View.GONE

        val quizType = quizItem.type
        // Type 1 marks its result on the options themselves, so only the other types open the
        // answer panel.
        if (quizType != 1)
            binding.llAnswer.visibility = View.VISIBLE

        // The listener is told to reset before the new result is applied, so anything it redraws
        // starts from a clean state.
        adapter.listener?.onReset()
        val testViewModel = adapter.testViewModel
        val isReview = adapter.isReview
        // Item status 5 marks a correct answer, 55 a wrong one
        when (quizType) {
            // Type 3 is free text, graded by whole-string comparison, and the result is coloured
            // on the answer field.
            3 -> {
                adapter.callback?.onItemClick(0, view)
                adapter.streakCount++

                val colorBg =
                    if (answer!!.trim { it <= ' ' }.equals(quizItem.answer.trim { it <= ' ' }, ignoreCase = true)) {
                        quizItem.score = quizItem.marks.toDouble()
                        val way = R.drawable.green_border
                        // A status of 5 is only ever raised, never lowered, so an item answered
                        // right once stays marked right.
                        if (quizItem.status != 5) quizItem.status =
                            5
                        QuestionPagerAdapter.showStreakToast(adapter, quizItem)
                        way
                    } else {
                        adapter.streakCount = 0
                        // Only in practice mode outside review is a missed item passed to
                        // prepareAndAddQuizItem on the view model.
                        if (!isReview && adapter.isPractice) quizItem.let {
                            testViewModel.prepareAndAddQuizItem(
                                it
                            )
                        }
                        // A miss clears the streak count and also the three shown markers, so the
                        // streak toasts can appear again on the next run.
                        adapter.hatTrickShown = 0; adapter.fiveInRowShown = 0; adapter.streakShown = 0
                        // Score is the item's marks on a hit and the negated negative marks on a
                        // miss; marks 4 and negative 1 give 4.0 or -1.0.
                        quizItem.score = 0 - quizItem.negative.toDouble()
                        val way = R.drawable.button_rounded_corner_red
                        // Wrong status 55 is written only when the item has no result yet, so an
                        // earlier correct mark of 5 is kept.
                        if (quizItem.status != 5 && quizItem.status != 55) quizItem.status =
                            55
                        QuestionPagerAdapter.showIncorrectToast(adapter, quizItem)
                        way
                    }
                // The field is disabled and made unfocusable, so the graded text can't be edited
                // afterwards.
                binding.etAnswer.setBackgroundResource(colorBg)
                binding.etAnswer.isEnabled = false
                binding.etAnswer.isFocusable = false
            }

            // Type 1 is single choice among options A to E; the picked option is coloured and, on
            // a miss, the right one is highlighted as well.
            1 -> {
                var colorBg: Int
                var statusText: Int
                var color: Int
                val isWrong: Boolean

                // The whole selection is compared to the key ignoring case; a correct pick also
                // plays the correct sound and shows the streak toast.
                if (answer.equals(quizItem.answer, ignoreCase = true)) {
                    QuestionPagerAdapter.playCorrectSound(adapter).start()
                    adapter.streakCount++
                    color = adapter.greenColor
                    colorBg = R.drawable.green_border
                    statusText = R.string.correct_answer_emoji
                    if (quizItem.status != 5) quizItem.status =
                        5
                    QuestionPagerAdapter.showStreakToast(adapter, quizItem)
                    quizItem.let {
                        // In review mode a correct answer removes the item from quizItemMap under
                        // its id.
                        if (isReview) testViewModel.quizItemMap.remove(it.id)
                    }
                    quizItem.score = quizItem.marks.toDouble()
                    isWrong = false
                } else {
                    // Unlike types 2 to 5, a miss here leaves hatTrickShown, fiveInRowShown and
                    // streakShown unchanged and shows no incorrect toast.
                    adapter.streakCount = 0
                    color = adapter.redColor
                    colorBg = R.drawable.button_rounded_corner_red
                    statusText = R.string.your_answer_emoji
                    if (!isReview && adapter.isPractice) quizItem.let {
                        testViewModel.prepareAndAddQuizItem(
                            it
                        )
                    }
                    quizItem.score = 0 - quizItem.negative.toDouble()
                    if (quizItem.status != 5 && quizItem.status != 55) quizItem.status =
                        55
                    isWrong = true
                }

                // At this point the answer is known to be non-empty, since the empty case returned
                // above.
                answerTxt = answer!!

                // The chosen option is matched by its leading uppercase letter only. Each of the
                // five blocks colours its own option and resets the other four to backgroundRes
                // and unselected, so a highlight from an earlier pick is cleared.
                if (answerTxt.startsWith("A")) {
                    binding.llOptionALayout.setBackgroundResource(colorBg)
                    binding.tvOptionA.typeface =
                        adapter.getTypefaceFor(quizItem.a)
                    binding.tvOptionA.setTextColor(color)
                    binding.tvOptionALabel.typeface = adapter.latoBlackTypeface
                    binding.tvOptionALabel.setTextColor(color)
                    binding.llOptionALayout.isSelected = true
                    binding.llOptionBLayout.setBackgroundResource(backgroundRes)
                    binding.llOptionCLayout.setBackgroundResource(backgroundRes)
                    binding.llOptionDLayout.setBackgroundResource(backgroundRes)
                    binding.llOptionELayout.setBackgroundResource(backgroundRes)
                    binding.llOptionBLayout.isSelected = false
                    binding.llOptionCLayout.isSelected = false
                    binding.llOptionDLayout.isSelected = false
                    binding.llOptionELayout.isSelected = false
                    // The status label under the option shows the correct or your-answer text
                    // picked in the grading step.
                    binding.tvOptionAStatus.setText(statusText)
                    binding.tvOptionAStatus.visibility = View.VISIBLE
                }

                if (answerTxt.startsWith("B")) {
                    binding.llOptionBLayout.setBackgroundResource(colorBg)
                    binding.tvOptionB.typeface =
                        adapter.getTypefaceFor(quizItem.b)
                    binding.tvOptionB.setTextColor(color)
                    binding.tvOptionBLabel.typeface = adapter.latoBlackTypeface
                    binding.tvOptionBLabel.setTextColor(color)
                    binding.llOptionBLayout.isSelected = true
                    binding.llOptionALayout.setBackgroundResource(backgroundRes)
                    binding.llOptionCLayout.setBackgroundResource(backgroundRes)
                    binding.llOptionDLayout.setBackgroundResource(backgroundRes)
                    binding.llOptionELayout.setBackgroundResource(backgroundRes)
                    binding.llOptionALayout.isSelected = false
                    binding.llOptionCLayout.isSelected = false
                    binding.llOptionDLayout.isSelected = false
                    binding.llOptionELayout.isSelected = false
                    binding.tvOptionBStatus.setText(statusText)
                    binding.tvOptionBStatus.visibility = View.VISIBLE
                }

                if (answerTxt.startsWith("C")) {
                    binding.llOptionCLayout.setBackgroundResource(colorBg)
                    binding.tvOptionC.typeface =
                        adapter.getTypefaceFor(quizItem.c)
                    binding.tvOptionC.setTextColor(color)
                    binding.tvOptionCLabel.typeface = adapter.latoBlackTypeface
                    binding.tvOptionCLabel.setTextColor(color)
                    binding.llOptionCLayout.isSelected = true
                    binding.llOptionALayout.setBackgroundResource(backgroundRes)
                    binding.llOptionBLayout.setBackgroundResource(backgroundRes)
                    binding.llOptionDLayout.setBackgroundResource(backgroundRes)
                    binding.llOptionELayout.setBackgroundResource(backgroundRes)
                    binding.llOptionALayout.isSelected = false
                    binding.llOptionBLayout.isSelected = false
                    binding.llOptionDLayout.isSelected = false
                    binding.llOptionELayout.isSelected = false
                    binding.tvOptionCStatus.setText(statusText)
                    binding.tvOptionCStatus.visibility = View.VISIBLE
                }

                if (answerTxt.startsWith("D")) {
                    binding.llOptionDLayout.setBackgroundResource(colorBg)
                    binding.tvOptionD.typeface =
                        adapter.getTypefaceFor(quizItem.d)
                    binding.tvOptionD.setTextColor(color)
                    binding.tvOptionDLabel.typeface = adapter.latoBlackTypeface
                    binding.tvOptionDLabel.setTextColor(color)
                    binding.llOptionDLayout.isSelected = true
                    binding.llOptionALayout.setBackgroundResource(backgroundRes)
                    binding.llOptionBLayout.setBackgroundResource(backgroundRes)
                    binding.llOptionCLayout.setBackgroundResource(backgroundRes)
                    binding.llOptionELayout.setBackgroundResource(backgroundRes)
                    binding.llOptionALayout.isSelected = false
                    binding.llOptionBLayout.isSelected = false
                    binding.llOptionCLayout.isSelected = false
                    binding.llOptionELayout.isSelected = false
                    binding.tvOptionDStatus.setText(statusText)
                    binding.tvOptionDStatus.visibility = View.VISIBLE
                }

                if (answerTxt.startsWith("E")) {
                    binding.llOptionELayout.setBackgroundResource(colorBg)
                    binding.tvOptionE.typeface =
                        adapter.getTypefaceFor(quizItem.e)
                    binding.tvOptionE.setTextColor(color)
                    binding.tvOptionELabel.typeface = adapter.latoBlackTypeface
                    binding.tvOptionELabel.setTextColor(color)
                    binding.llOptionELayout.isSelected = true
                    binding.llOptionALayout.setBackgroundResource(backgroundRes)
                    binding.llOptionBLayout.setBackgroundResource(backgroundRes)
                    binding.llOptionCLayout.setBackgroundResource(backgroundRes)
                    binding.llOptionDLayout.setBackgroundResource(backgroundRes)
                    binding.llOptionALayout.isSelected = false
                    binding.llOptionBLayout.isSelected = false
                    binding.llOptionCLayout.isSelected = false
                    binding.llOptionDLayout.isSelected = false
                    binding.tvOptionEStatus.setText(statusText)
                    binding.tvOptionEStatus.visibility = View.VISIBLE
                }

                // On a wrong choice, also highlight the correct option
                if (isWrong) {
                    // The correct option is drawn green on top of the red pick; here the key's
                    // first letter may be upper or lower case, so "b" and "B" both select option
                    // B.
                    color = adapter.greenColor
                    colorBg = R.drawable.green_border
                    statusText = R.string.correct_answer_without_emoji
                    val correctAnswer = quizItem.answer!!

                    if (correctAnswer.startsWith("A") || correctAnswer.startsWith("a")) {
                        binding.llOptionALayout.setBackgroundResource(colorBg)
                        binding.tvOptionA.typeface =
                            adapter.getTypefaceFor(quizItem.a)
                        binding.tvOptionA.setTextColor(color)
                        binding.tvOptionALabel.typeface = adapter.latoBlackTypeface
                        binding.tvOptionALabel.setTextColor(color)
                        binding.llOptionALayout.isSelected = true
                        binding.tvOptionAStatus.setText(statusText)
                        binding.tvOptionAStatus.visibility = View.VISIBLE
                    }

                    if (correctAnswer.startsWith("B") || correctAnswer.startsWith("b")) {
                        binding.llOptionBLayout.setBackgroundResource(colorBg)
                        binding.tvOptionB.typeface =
                            adapter.getTypefaceFor(quizItem.b)
                        binding.tvOptionB.setTextColor(color)
                        binding.tvOptionBLabel.typeface = adapter.latoBlackTypeface
                        binding.tvOptionBLabel.setTextColor(color)
                        binding.llOptionBLayout.isSelected = true
                        binding.tvOptionBStatus.setText(statusText)
                        binding.tvOptionBStatus.visibility = View.VISIBLE
                    }

                    if (correctAnswer.startsWith("C") || correctAnswer.startsWith("c")) {
                        binding.llOptionCLayout.setBackgroundResource(colorBg)
                        binding.tvOptionC.typeface =
                            adapter.getTypefaceFor(quizItem.c)
                        binding.tvOptionC.setTextColor(color)
                        binding.tvOptionCLabel.typeface = adapter.latoBlackTypeface
                        binding.tvOptionCLabel.setTextColor(color)
                        binding.llOptionCLayout.isSelected = true
                        binding.tvOptionCStatus.setText(statusText)
                        binding.tvOptionCStatus.visibility = View.VISIBLE
                    }

                    if (correctAnswer.startsWith("D") || correctAnswer.startsWith("d")) {
                        binding.llOptionDLayout.setBackgroundResource(colorBg)
                        binding.tvOptionD.typeface =
                            adapter.getTypefaceFor(quizItem.d)
                        binding.tvOptionD.setTextColor(color)
                        binding.tvOptionDLabel.typeface = adapter.latoBlackTypeface
                        binding.tvOptionDLabel.setTextColor(color)
                        binding.llOptionDLayout.isSelected = true
                        binding.tvOptionDStatus.setText(statusText)
                        binding.tvOptionDStatus.visibility = View.VISIBLE
                    }

                    if (correctAnswer.startsWith("E") || correctAnswer.startsWith("e")) {
                        binding.llOptionELayout.setBackgroundResource(colorBg)
                        binding.tvOptionE.typeface =
                            adapter.getTypefaceFor(quizItem.e)
                        binding.tvOptionE.setTextColor(color)
                        binding.tvOptionELabel.typeface = adapter.latoBlackTypeface
                        binding.tvOptionELabel.setTextColor(color)
                        binding.llOptionELayout.isSelected = true
                        binding.tvOptionEStatus.setText(statusText)
                        binding.tvOptionEStatus.visibility = View.VISIBLE
                    }
                }

                // Removing the option click listeners freezes the page, so the choice can't be
                // changed once graded.
                binding.llOptionALayout.setOnClickListener(null)
                binding.llOptionBLayout.setOnClickListener(null)
                binding.llOptionCLayout.setOnClickListener(null)
                binding.llOptionDLayout.setOnClickListener(null)
                binding.llOptionELayout.setOnClickListener(null)
            }

            // Type 2 grades like type 1 but takes lowercase letters too, never resets the unpicked
            // options, and shows no correct option after a miss.
            2 -> {
                val colorBg: Int
                val statusText: Int
                val color: Int

                // Grading is a case-insensitive match of the whole selection against the key.
                if (answer.equals(quizItem.answer, ignoreCase = true)) {
                    adapter.streakCount++
                    quizItem.score = quizItem.marks.toDouble()
                    color = adapter.greenColor
                    colorBg = R.drawable.green_border
                    statusText = R.string.correct_answer_emoji
                    if (quizItem.status != 5) quizItem.status =
                        5
                    QuestionPagerAdapter.showStreakToast(adapter, quizItem)
                } else {
                    adapter.streakCount = 0
                    if (!isReview && adapter.isPractice) quizItem.let {
                        testViewModel.prepareAndAddQuizItem(
                            it
                        )
                    }
                    adapter.hatTrickShown = 0; adapter.fiveInRowShown = 0; adapter.streakShown = 0
                    quizItem.score = 0 - quizItem.negative.toDouble()
                    colorBg = R.drawable.button_rounded_corner_red
                    statusText = R.string.your_answer_emoji
                    if (quizItem.status != 5 && quizItem.status != 55) quizItem.status =
                        55
                    QuestionPagerAdapter.showIncorrectToast(adapter, quizItem)
                    color = adapter.redColor
                }

                // Each block below that matches the selection's first letter colours that option
                // with the result; the others keep whatever style they had.
                answerTxt = answer!!
                if (answerTxt.startsWith("A") || answerTxt.startsWith("a")) {
                    binding.llOptionALayout.setBackgroundResource(colorBg)
                    binding.tvOptionA.typeface =
                        adapter.getTypefaceFor(quizItem.a)
                    binding.tvOptionA.setTextColor(color)
                    binding.tvOptionALabel.typeface = adapter.latoBlackTypeface
                    binding.tvOptionALabel.setTextColor(color)
                    binding.llOptionALayout.isSelected = true
                    binding.tvOptionAStatus.setText(statusText)
                    binding.tvOptionAStatus.visibility = View.VISIBLE
                }

                if (answerTxt.startsWith("B") || answerTxt.startsWith("b")) {
                    binding.llOptionBLayout.setBackgroundResource(colorBg)
                    binding.tvOptionB.typeface =
                        adapter.getTypefaceFor(quizItem.b)
                    binding.tvOptionB.setTextColor(color)
                    binding.tvOptionBLabel.typeface = adapter.latoBlackTypeface
                    binding.tvOptionBLabel.setTextColor(color)
                    binding.llOptionBLayout.isSelected = true
                    binding.tvOptionBStatus.setText(statusText)
                    binding.tvOptionBStatus.visibility = View.VISIBLE
                }

                if (answerTxt.startsWith("C") || answerTxt.startsWith("c")) {
                    binding.llOptionCLayout.setBackgroundResource(colorBg)
                    binding.tvOptionC.typeface =
                        adapter.getTypefaceFor(quizItem.c)
                    binding.tvOptionC.setTextColor(color)
                    binding.tvOptionCLabel.typeface = adapter.latoBlackTypeface
                    binding.tvOptionCLabel.setTextColor(color)
                    binding.llOptionCLayout.isSelected = true
                    binding.tvOptionCStatus.setText(statusText)
                    binding.tvOptionCStatus.visibility = View.VISIBLE
                }

                if (answerTxt.startsWith("D") || answerTxt.startsWith("d")) {
                    binding.llOptionDLayout.setBackgroundResource(colorBg)
                    binding.tvOptionD.typeface =
                        adapter.getTypefaceFor(quizItem.d)
                    binding.tvOptionD.setTextColor(color)
                    binding.tvOptionDLabel.typeface = adapter.latoBlackTypeface
                    binding.tvOptionDLabel.setTextColor(color)
                    binding.llOptionDLayout.isSelected = true
                    binding.tvOptionDStatus.setText(statusText)
                    binding.tvOptionDStatus.visibility = View.VISIBLE
                }

                if (answerTxt.startsWith("E") || answerTxt.startsWith("e")) {
                    binding.llOptionELayout.setBackgroundResource(colorBg)
                    binding.tvOptionE.typeface =
                        adapter.getTypefaceFor(quizItem.e)
                    binding.tvOptionE.setTextColor(color)
                    binding.tvOptionELabel.typeface = adapter.latoBlackTypeface
                    binding.tvOptionELabel.setTextColor(color)
                    binding.llOptionELayout.isSelected = true
                    binding.tvOptionEStatus.setText(statusText)
                    binding.tvOptionEStatus.visibility = View.VISIBLE
                }

                // As with type 1, the options stop taking clicks after grading.
                binding.llOptionALayout.setOnClickListener(null)
                binding.llOptionBLayout.setOnClickListener(null)
                binding.llOptionCLayout.setOnClickListener(null)
                binding.llOptionDLayout.setOnClickListener(null)
                binding.llOptionELayout.setOnClickListener(null)
            }

            // Type 4 is a numeric answer, graded by value rather than text, so "12.50" and "12.5"
            // both become 12.5 and match.
            4 -> {
                adapter.callback?.onItemClick(0, view)
                with(CommonUtil) {
                    val colorBg: Int
                    // Any key or entry that isNumeric rejects is read as 0.0 before the
                    // comparison.
                    val correctValue = if (CommonUtil.isNumeric(quizItem.answer)) quizItem.answer.toDouble() else 0.0
                    val givenValue = if (CommonUtil.isNumeric(answer)) answer!!.toDouble() else 0.0

                    // The parsed doubles must be exactly equal; there is no tolerance for
                    // rounding.
                    if (givenValue == correctValue) {
                        adapter.streakCount++
                        quizItem.score = quizItem.marks.toDouble()
                        if (quizItem.status != 5) quizItem.status =
                            5
                        QuestionPagerAdapter.showStreakToast(adapter, quizItem)
                        colorBg = R.drawable.green_border

                    } else {
                        adapter.streakCount = 0
                        if (!isReview && adapter.isPractice) quizItem.let {
                            testViewModel.prepareAndAddQuizItem(
                                it
                            )
                        }
                        adapter.hatTrickShown = 0; adapter.fiveInRowShown = 0; adapter.streakShown = 0
                        quizItem.score = 0 - quizItem.negative.toDouble()
                        colorBg = R.drawable.button_rounded_corner_red
                        if (quizItem.status != 5 && quizItem.status != 55) quizItem.status =
                            55
                        QuestionPagerAdapter.showIncorrectToast(adapter, quizItem)
                    }

                    // As for type 3, the result is shown on the answer field, which is then
                    // locked.
                    binding.etAnswer.setBackgroundResource(colorBg)
                    binding.etAnswer.isEnabled = false
                    binding.etAnswer.isFocusable = false
                }
            }

            // Type 5 accepts any number inside the range held in the key.
            5 -> {
                adapter.callback?.onItemClick(0, view)
                // The answer holds the accepted range as "min,max"
                val array = quizItem.answer.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                if (array.isNotEmpty()) with(CommonUtil) {
                    val colorBg: Int
                    val opt_A = if (CommonUtil.isNumeric(array[0])) array[0].toDouble() else 0.0
                    // With only one value in the key, the upper bound falls back to 0.0.
                    val opt_B = if (array.size > 1 && CommonUtil.isNumeric(array[1])) array[1].toDouble() else 0.0
                    val opt_C = if (CommonUtil.isNumeric(answer)) answer!!.toDouble() else 0.0

                    // Both bounds are inclusive; for a key "10,20" the entries 10, 15 and 20 are
                    // right and 21 is wrong.
                    if (opt_A <= opt_C && opt_B >= opt_C) {
                        adapter.streakCount++
                        quizItem.score = quizItem.marks.toDouble()
                        if (quizItem.status != 5) quizItem.status =
                            5
                        QuestionPagerAdapter.showStreakToast(adapter, quizItem)
                        colorBg = R.drawable.green_border

                    } else {
                        adapter.streakCount = 0
                        if (!isReview && adapter.isPractice) quizItem.let {
                            testViewModel.prepareAndAddQuizItem(
                                it
                            )
                        }
                        adapter.hatTrickShown = 0; adapter.fiveInRowShown = 0; adapter.streakShown = 0
                        quizItem.score = 0 - quizItem.negative.toDouble()
                        colorBg = R.drawable.button_rounded_corner_red
                        if (quizItem.status != 5 && quizItem.status != 55) quizItem.status =
                            55
                        QuestionPagerAdapter.showIncorrectToast(adapter, quizItem)
                    }

                    binding.etAnswer.setBackgroundResource(colorBg)
                    binding.etAnswer.isEnabled = false
                    binding.etAnswer.isFocusable = false
                }
            }
        }


        // Practice mode toggles the timer for every type; outside practice, type 1 alone skips
        // this call.
        if (adapter.isPractice || quizType != 1) {
            adapter.listener!!.onTimerToggled(true)
        }

        // The solution area opens only when the item carries solution text and otherwise stays
        // hidden.
        if (!TextUtils.isEmpty(quizItem.solution)) {
            binding.llSolution.visibility = View.VISIBLE
            binding.tvQuizSolution.visibility = View.VISIBLE
        } else
            binding.llSolution.visibility = View.GONE

        // When the adapter hides marks, the report-question view is shown after answering.
        if (adapter.hideMarks) binding.tvReportQues.visibility = View.VISIBLE

        // The difficulty label appears only in practice and only for a non-zero level; its text
        // comes from CommonUtil.getDifficultyName.
        if (adapter.isPractice && quizItem.difficulty != 0) {
            binding.tvDifficultyLevel.visibility = View.VISIBLE
            val difficulty = CommonUtil.getDifficultyName(quizItem.difficulty)
            binding.tvDifficultyLevel.text = difficulty
            // Levels 1 to 3 get the easy, medium and hard icons; any other non-zero level shows
            // its name with no new icon set.
            when (quizItem.difficulty) {
                1 -> binding.tvDifficultyLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_level_easy, 0, 0, 0
                )
                2 -> binding.tvDifficultyLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_level_medium, 0, 0, 0
                )
                3 -> binding.tvDifficultyLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_level_hard, 0, 0, 0
                )
            }

        } else binding.tvDifficultyLevel.visibility = View.GONE


    }
}
