/*
 * Grades a quiz question once the learner's answer is submitted, and repaints the question's views
 * to show the result. QuizOptionClickListener is a View.OnClickListener: its onClick reads the
 * stored answer from a QuizItem, compares it with the item's expected answer and branches on the
 * item's type. Types 1 and 2 colour the lettered option rows A to E green or red; types 3 to 5
 * colour the typed-answer field after a text, number or numeric-range check. After grading it
 * detaches the option listeners or disables the input field, then shows the solution HTML in a
 * WebView and the difficulty label. Colours and the bold key typeface arrive through Ref holders
 * whose element is read on each click, so values stored into them after construction are the ones
 * used.
 */
package com.valmerix.util

import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import com.valmerix.R
import com.valmerix.databinding.ExpandableTextBinding
import com.valmerix.datamodels.QuizItem
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

/**
 * Keeps no state of its own besides the constructor values. Every click recomputes the result from
 * quizItem, so a repeated click paints the same grading again.
 */
class QuizOptionClickListener(
    val quizItem: QuizItem,
    val binding: ExpandableTextBinding,
    val correctGreen: Ref.IntRef,
    val incorrectRed: Ref.IntRef,
    val latoBold: Ref.ObjectRef<Typeface>,
    val defaultBackground: Int
) :
    View.OnClickListener {

    /** The option fonts are loaded from the assets of the screen the binding belongs to. */
    private val appContext get() = binding.root.context

     /**
      * The clicked view v is not consulted. The grade depends only on quizItem, so the same result
      * appears whichever view carries this listener.
      */
     override fun onClick(v: View?) {
        // For type 1 the answer is one or more option letters; for types 3 to 5 it is the raw text
        // the learner typed.
        val userAnswer: String? = quizItem.selectedAnswer
        val quizType: Int = quizItem.type
        // Swaps the check footer for a continue footer before any grading, for every type.
        binding.tvContinue.setText(R.string.continue1)
        binding.layoutCheck.visibility = View.GONE
        binding.layoutContinue.visibility = View.VISIBLE
        // Answer details stay hidden for single-choice items (type 1) and are shown for all
        // others.
        if (quizType != 1) binding.layoutAnswerDetails.visibility = View.VISIBLE
        // Local aliases for the five option rows. choiceX is the row whose background and selected
        // state change, choiceKeyX shows its letter, choiceValueX its text, and emojiX the result
        // label.
        val emojiE: TextView = binding.tvOptionEResult
        val choiceKeyE: TextView = binding.tvOptionEKey
        val choiceValueE: TextView = binding.tvOptionE
        val emojiD: TextView = binding.tvOptionDResult
        val choiceKeyD: TextView = binding.tvOptionDKey
        val choiceValueD: TextView = binding.tvOptionD
        val emojiC: TextView = binding.tvOptionCResult
        val choiceKeyC: TextView = binding.tvOptionCKey
        val choiceValueC: TextView = binding.tvOptionC
        val emojiB: TextView = binding.tvOptionBResult
        val choiceKeyB: TextView = binding.tvOptionBKey
        val choiceValueB: TextView = binding.tvOptionB
        val emojiA: TextView = binding.tvOptionAResult
        val choiceKeyA: TextView = binding.tvOptionAKey
        val choiceValueA: TextView = binding.tvOptionA
        val choiceE: View = binding.optionE
        val choiceD: View = binding.optionD
        val choiceC: View = binding.optionC
        val choiceB: View = binding.optionB
        val choiceA: View = binding.optionA
        // Typed-answer field used by types 3 to 5. It is handled as a plain View because only its
        // background, enabled state and focusability change.
        val optionEditTextA: View = binding.answerInput
        // A type outside 1 to 5 matches no branch, so only the footer, solution and level updates
        // around this block take effect.
        when (quizType) {
            // Single choice: the chosen row is painted green or red, and when it is wrong the
            // correct row is painted green as well.
            1 -> {
                val background: Int
                val textColor: Int
                val emojiText: Int
                // 0 or 1 flag that only decides whether the correct option is revealed further
                // down.
                val isIncorrect: Int
                // Kotlin's nullable equals with ignoreCase, so a selected "b" matches an answer of
                // "B". The result picks one background, text colour and label for whichever row is
                // painted next.
                if (userAnswer.equals(quizItem.answer, ignoreCase = true)) {
                    background = R.drawable.green_border
                    textColor = correctGreen.element
                    emojiText = R.string.correct_answer_emoji
                    isIncorrect = 0
                } else {
                    background = R.drawable.button_rounded_corner_red
                    textColor = incorrectRed.element
                    emojiText = R.string.your_answer_emoji
                    isIncorrect = 1
                }
                // The !! makes a non-null selectedAnswer a precondition here; a null value throws.
                // Each letter block paints its own row and resets the other four to
                // defaultBackground and unselected. For a one-letter answer such as "C", only row
                // C ends up highlighted.
                if (userAnswer!!.contains("A")) {
                    choiceA.setBackgroundResource(background)
                    val optionText: String = quizItem.a
                    // Both faces are loaded from the binding's assets on every pass through a
                    // block. Only one of them is kept, picked by the option text below.
                    val latoTypeface = Typeface.createFromAsset(appContext.assets, "fonts/lato_bold.ttf")
                    val robotoTypeface = Typeface.createFromAsset(appContext.assets, "fonts/roboto_bold.ttf")
                    // Option text containing "<sub>" gets the roboto_bold face; any other text,
                    // including empty text, gets lato_bold.
                    choiceValueA.typeface =
                        if (!TextUtils.isEmpty(optionText) && optionText.contains("<sub>")) robotoTypeface else latoTypeface
                    choiceValueA.setTextColor(textColor)
                    // The key letter always uses the shared latoBold face but takes the same
                    // grading colour as the option text.
                    choiceKeyA.typeface = latoBold.element
                    choiceKeyA.setTextColor(textColor)
                    choiceA.setSelected(true)
                    choiceB.setBackgroundResource(defaultBackground)
                    choiceC.setBackgroundResource(defaultBackground)
                    choiceD.setBackgroundResource(defaultBackground)
                    choiceE.setBackgroundResource(defaultBackground)
                    choiceB.setSelected(false)
                    choiceC.setSelected(false)
                    choiceD.setSelected(false)
                    choiceE.setSelected(false)
                    // emojiText is a string resource id, so setText(Int) resolves it from
                    // resources rather than showing the number.
                    emojiA.setText(emojiText)
                    emojiA.setVisibility(View.VISIBLE)
                }
                // Blocks B to E repeat the A steps for their own row, text and label. Because each
                // block clears the other rows, when several letters match, the later block's row
                // keeps the background, while labels made visible by earlier blocks stay shown.
                if (userAnswer.contains("B")) {
                    choiceB.setBackgroundResource(background)
                    val optionText: String = quizItem.b
                    val latoTypeface = Typeface.createFromAsset(appContext.assets, "fonts/lato_bold.ttf")
                    val robotoTypeface = Typeface.createFromAsset(appContext.assets, "fonts/roboto_bold.ttf")
                    choiceValueB.typeface =
                        if (!TextUtils.isEmpty(optionText) && optionText.contains("<sub>")) robotoTypeface else latoTypeface
                    choiceValueB.setTextColor(textColor)
                    choiceKeyB.typeface = latoBold.element
                    choiceKeyB.setTextColor(textColor)
                    choiceB.setSelected(true)
                    choiceA.setBackgroundResource(defaultBackground)
                    choiceC.setBackgroundResource(defaultBackground)
                    choiceD.setBackgroundResource(defaultBackground)
                    choiceE.setBackgroundResource(defaultBackground)
                    choiceA.setSelected(false)
                    choiceC.setSelected(false)
                    choiceD.setSelected(false)
                    choiceE.setSelected(false)
                    emojiB.setText(emojiText)
                    emojiB.setVisibility(View.VISIBLE)
                }
                if (userAnswer.contains("C")) {
                    choiceC.setBackgroundResource(background)
                    val optionText: String = quizItem.c
                    val latoTypeface = Typeface.createFromAsset(appContext.assets, "fonts/lato_bold.ttf")
                    val robotoTypeface = Typeface.createFromAsset(appContext.assets, "fonts/roboto_bold.ttf")
                    choiceValueC.typeface =
                        if (!TextUtils.isEmpty(optionText) && optionText.contains("<sub>")) robotoTypeface else latoTypeface
                    choiceValueC.setTextColor(textColor)
                    choiceKeyC.typeface = latoBold.element
                    choiceKeyC.setTextColor(textColor)
                    choiceC.setSelected(true)
                    choiceA.setBackgroundResource(defaultBackground)
                    choiceB.setBackgroundResource(defaultBackground)
                    choiceD.setBackgroundResource(defaultBackground)
                    choiceE.setBackgroundResource(defaultBackground)
                    choiceA.setSelected(false)
                    choiceB.setSelected(false)
                    choiceD.setSelected(false)
                    choiceE.setSelected(false)
                    emojiC.setText(emojiText)
                    emojiC.setVisibility(View.VISIBLE)
                }
                if (userAnswer.contains("D")) {
                    choiceD.setBackgroundResource(background)
                    val optionText: String = quizItem.d
                    val latoTypeface = Typeface.createFromAsset(appContext.assets, "fonts/lato_bold.ttf")
                    val robotoTypeface = Typeface.createFromAsset(appContext.assets, "fonts/roboto_bold.ttf")
                    choiceValueD.typeface =
                        if (!TextUtils.isEmpty(optionText) && optionText.contains("<sub>")) robotoTypeface else latoTypeface
                    choiceValueD.setTextColor(textColor)
                    choiceKeyD.typeface = latoBold.element
                    choiceKeyD.setTextColor(textColor)
                    choiceD.setSelected(true)
                    choiceA.setBackgroundResource(defaultBackground)
                    choiceB.setBackgroundResource(defaultBackground)
                    choiceC.setBackgroundResource(defaultBackground)
                    choiceE.setBackgroundResource(defaultBackground)
                    choiceA.setSelected(false)
                    choiceB.setSelected(false)
                    choiceC.setSelected(false)
                    choiceE.setSelected(false)
                    emojiD.setText(emojiText)
                    emojiD.setVisibility(View.VISIBLE)
                }
                if (userAnswer.contains("E")) {
                    choiceE.setBackgroundResource(background)
                    val optionText: String = quizItem.e
                    val latoTypeface = Typeface.createFromAsset(appContext.assets, "fonts/lato_bold.ttf")
                    val robotoTypeface = Typeface.createFromAsset(appContext.assets, "fonts/roboto_bold.ttf")
                    choiceValueE.typeface =
                        if (!TextUtils.isEmpty(optionText) && optionText.contains("<sub>")) robotoTypeface else latoTypeface
                    choiceValueE.setTextColor(textColor)
                    choiceKeyE.typeface = latoBold.element
                    choiceKeyE.setTextColor(textColor)
                    choiceE.setSelected(true)
                    choiceA.setBackgroundResource(defaultBackground)
                    choiceB.setBackgroundResource(defaultBackground)
                    choiceC.setBackgroundResource(defaultBackground)
                    choiceD.setBackgroundResource(defaultBackground)
                    choiceA.setSelected(false)
                    choiceB.setSelected(false)
                    choiceC.setSelected(false)
                    choiceD.setSelected(false)
                    emojiE.setText(emojiText)
                    emojiE.setVisibility(View.VISIBLE)
                }
                // When the chosen option was wrong, also mark the correct one
                if (isIncorrect != 0) {
                    val correctAnswerBackground = R.drawable.green_border
                    // Letters are tested in both cases, and no row is cleared here, so the
                    // learner's red row stays beside the green one. Example: chosen "B", answer
                    // "d" → row B red with your_answer_emoji, row D green with
                    // correct_answer_without_emoji.
                    val correctAnswer: String = quizItem.answer!!
                    if (correctAnswer.contains("A") || correctAnswer.contains("a")) {
                        choiceA.setBackgroundResource(correctAnswerBackground)
                        val optionText: String = quizItem.a
                        val latoTypeface = Typeface.createFromAsset(appContext.assets, "fonts/lato_bold.ttf")
                        val robotoTypeface = Typeface.createFromAsset(appContext.assets, "fonts/roboto_bold.ttf")
                        choiceValueA.typeface =
                            if (!TextUtils.isEmpty(optionText) && optionText.contains("<sub>")) robotoTypeface else latoTypeface
                        choiceValueA.setTextColor(correctGreen.element)
                        choiceKeyA.typeface = latoBold.element
                        choiceKeyA.setTextColor(correctGreen.element)
                        // The correct row is also marked selected, so after a wrong answer two
                        // rows can be selected at once.
                        choiceA.setSelected(true)
                        emojiA.setText(R.string.correct_answer_without_emoji)
                        emojiA.setVisibility(View.VISIBLE)
                    }
                    if (correctAnswer.contains("B") || correctAnswer.contains("b")) {
                        choiceB.setBackgroundResource(correctAnswerBackground)
                        val optionText: String = quizItem.b
                        val latoTypeface = Typeface.createFromAsset(appContext.assets, "fonts/lato_bold.ttf")
                        val robotoTypeface = Typeface.createFromAsset(appContext.assets, "fonts/roboto_bold.ttf")
                        choiceValueB.typeface =
                            if (!TextUtils.isEmpty(optionText) && optionText.contains("<sub>")) robotoTypeface else latoTypeface
                        choiceValueB.setTextColor(correctGreen.element)
                        choiceKeyB.typeface = latoBold.element
                        choiceKeyB.setTextColor(correctGreen.element)
                        choiceB.setSelected(true)
                        emojiB.setText(R.string.correct_answer_without_emoji)
                        emojiB.setVisibility(View.VISIBLE)
                    }
                    if (correctAnswer.contains("C") || correctAnswer.contains("c")) {
                        choiceC.setBackgroundResource(correctAnswerBackground)
                        val optionText: String = quizItem.c
                        val latoTypeface = Typeface.createFromAsset(appContext.assets, "fonts/lato_bold.ttf")
                        val robotoTypeface = Typeface.createFromAsset(appContext.assets, "fonts/roboto_bold.ttf")
                        choiceValueC.typeface =
                            if (!TextUtils.isEmpty(optionText) && optionText.contains("<sub>")) robotoTypeface else latoTypeface
                        choiceValueC.setTextColor(correctGreen.element)
                        choiceKeyC.typeface = latoBold.element
                        choiceKeyC.setTextColor(correctGreen.element)
                        choiceC.setSelected(true)
                        emojiC.setText(R.string.correct_answer_without_emoji)
                        emojiC.setVisibility(View.VISIBLE)
                    }
                    if (correctAnswer.contains("D") || correctAnswer.contains("d")) {
                        choiceD.setBackgroundResource(correctAnswerBackground)
                        val optionText: String = quizItem.d
                        val latoTypeface = Typeface.createFromAsset(appContext.assets, "fonts/lato_bold.ttf")
                        val robotoTypeface = Typeface.createFromAsset(appContext.assets, "fonts/roboto_bold.ttf")
                        choiceValueD.typeface =
                            if (!TextUtils.isEmpty(optionText) && optionText.contains("<sub>")) robotoTypeface else latoTypeface
                        choiceValueD.setTextColor(correctGreen.element)
                        choiceKeyD.typeface = latoBold.element
                        choiceKeyD.setTextColor(correctGreen.element)
                        choiceD.setSelected(true)
                        emojiD.setText(R.string.correct_answer_without_emoji)
                        emojiD.setVisibility(View.VISIBLE)
                    }
                    if (correctAnswer.contains("E") || correctAnswer.contains("e")) {
                        choiceE.setBackgroundResource(correctAnswerBackground)
                        val optionText: String = quizItem.e
                        val latoTypeface = Typeface.createFromAsset(appContext.assets, "fonts/lato_bold.ttf")
                        val robotoTypeface = Typeface.createFromAsset(appContext.assets, "fonts/roboto_bold.ttf")
                        choiceValueE.typeface =
                            if (!TextUtils.isEmpty(optionText) && optionText.contains("<sub>")) robotoTypeface else latoTypeface
                        choiceValueE.setTextColor(correctGreen.element)
                        choiceKeyE.typeface = latoBold.element
                        choiceKeyE.setTextColor(correctGreen.element)
                        choiceE.setSelected(true)
                        emojiE.setText(R.string.correct_answer_without_emoji)
                        emojiE.setVisibility(View.VISIBLE)
                    }
                }
                // Removing the row listeners once the result is painted stops later taps on the
                // options from reaching their listeners, leaving the shown grade in place.
                choiceA.setOnClickListener(null)
                choiceB.setOnClickListener(null)
                choiceC.setOnClickListener(null)
                choiceD.setOnClickListener(null)
                choiceE.setOnClickListener(null)
            }

            // Type 2 grades the whole selection as one string. Every letter present in it, in
            // either case, gets the same background, and that background is green only when the
            // full string equals the answer ignoring case. Example: answer "AC" and selection "ac"
            // → rows A and C green; selection "A" → row A red. Unlike type 1, other rows are not
            // reset and the correct rows are not revealed.
            2 -> {
                Log.e("cntnt", "2896 click clor")
                val background: Int
                val textColor: Int
                val emojiText: Int
                if (userAnswer.equals(quizItem.answer, ignoreCase = true)) {
                    background = R.drawable.green_border
                    textColor = correctGreen.element
                    emojiText = R.string.correct_answer_emoji
                } else {
                    background = R.drawable.button_rounded_corner_red
                    textColor = incorrectRed.element
                    emojiText = R.string.your_answer_emoji
                }
                // Same non-null precondition as type 1. Here each letter is checked in both cases,
                // and every matching row keeps its colour because no block clears the others.
                if (userAnswer!!.contains("A") || userAnswer.contains("a")) {
                    choiceA.setBackgroundResource(background)
                    val optionText: String = quizItem.a
                    val latoTypeface = Typeface.createFromAsset(appContext.assets, "fonts/lato_bold.ttf")
                    val robotoTypeface = Typeface.createFromAsset(appContext.assets, "fonts/roboto_bold.ttf")
                    choiceValueA.typeface =
                        if (!TextUtils.isEmpty(optionText) && optionText.contains("<sub>")) robotoTypeface else latoTypeface
                    choiceValueA.setTextColor(textColor)
                    choiceKeyA.typeface = latoBold.element
                    choiceKeyA.setTextColor(textColor)
                    choiceA.setSelected(true)
                    emojiA.setText(emojiText)
                    emojiA.setVisibility(View.VISIBLE)
                }
                if (userAnswer.contains("B") || userAnswer.contains("b")) {
                    choiceB.setBackgroundResource(background)
                    val optionText: String = quizItem.b
                    val latoTypeface = Typeface.createFromAsset(appContext.assets, "fonts/lato_bold.ttf")
                    val robotoTypeface = Typeface.createFromAsset(appContext.assets, "fonts/roboto_bold.ttf")
                    choiceValueB.typeface =
                        if (!TextUtils.isEmpty(optionText) && optionText.contains("<sub>")) robotoTypeface else latoTypeface
                    choiceValueB.setTextColor(textColor)
                    choiceKeyB.typeface = latoBold.element
                    choiceKeyB.setTextColor(textColor)
                    choiceB.setSelected(true)
                    emojiB.setText(emojiText)
                    emojiB.setVisibility(View.VISIBLE)
                }
                if (userAnswer.contains("C") || userAnswer.contains("c")) {
                    choiceC.setBackgroundResource(background)
                    val optionText: String = quizItem.c
                    val latoTypeface = Typeface.createFromAsset(appContext.assets, "fonts/lato_bold.ttf")
                    val robotoTypeface = Typeface.createFromAsset(appContext.assets, "fonts/roboto_bold.ttf")
                    choiceValueC.typeface =
                        if (!TextUtils.isEmpty(optionText) && optionText.contains("<sub>")) robotoTypeface else latoTypeface
                    choiceValueC.setTextColor(textColor)
                    choiceKeyC.typeface = latoBold.element
                    choiceKeyC.setTextColor(textColor)
                    choiceC.setSelected(true)
                    emojiC.setText(emojiText)
                    emojiC.setVisibility(View.VISIBLE)
                }
                if (userAnswer.contains("D") || userAnswer.contains("d")) {
                    choiceD.setBackgroundResource(background)
                    val optionText: String = quizItem.d
                    val latoTypeface = Typeface.createFromAsset(appContext.assets, "fonts/lato_bold.ttf")
                    val robotoTypeface = Typeface.createFromAsset(appContext.assets, "fonts/roboto_bold.ttf")
                    choiceValueD.typeface =
                        if (!TextUtils.isEmpty(optionText) && optionText.contains("<sub>")) robotoTypeface else latoTypeface
                    choiceValueD.setTextColor(textColor)
                    choiceKeyD.typeface = latoBold.element
                    choiceKeyD.setTextColor(textColor)
                    choiceD.setSelected(true)
                    emojiD.setText(emojiText)
                    emojiD.setVisibility(View.VISIBLE)
                }
                if (userAnswer.contains("E") || userAnswer.contains("e")) {
                    choiceE.setBackgroundResource(background)
                    val optionText: String = quizItem.e
                    val latoTypeface = Typeface.createFromAsset(appContext.assets, "fonts/lato_bold.ttf")
                    val robotoTypeface = Typeface.createFromAsset(appContext.assets, "fonts/roboto_bold.ttf")
                    choiceValueE.typeface =
                        if (!TextUtils.isEmpty(optionText) && optionText.contains("<sub>")) robotoTypeface else latoTypeface
                    choiceValueE.setTextColor(textColor)
                    choiceKeyE.typeface = latoBold.element
                    choiceKeyE.setTextColor(textColor)
                    choiceE.setSelected(true)
                    emojiE.setText(emojiText)
                    emojiE.setVisibility(View.VISIBLE)
                }
                // As in type 1, the option listeners are detached after grading.
                choiceA.setOnClickListener(null)
                choiceB.setOnClickListener(null)
                choiceC.setOnClickListener(null)
                choiceD.setOnClickListener(null)
                choiceE.setOnClickListener(null)
            }

            // Type 3 compares typed text with the answer ignoring case: "Paris" against "paris"
            // paints the field green.
            3 -> {
                Log.e("cntnt", "2964 click clor")
                if (userAnswer.equals(quizItem.answer, ignoreCase = true)) {
                    optionEditTextA.setBackgroundResource(R.drawable.green_border)
                    // Both outcomes disable the field and take away its focusability, so the
                    // graded text cannot be edited afterwards.
                    optionEditTextA.setEnabled(false)
                    optionEditTextA.setFocusable(false)
                } else {
                    optionEditTextA.setBackgroundResource(R.drawable.button_rounded_corner_red)
                    optionEditTextA.setEnabled(false)
                    optionEditTextA.setFocusable(false)
                }
            }

            // Type 4 compares the typed value with the answer as numbers, so formatting
            // differences do not matter: "2.50" against "2.5" gives 2.5 == 2.5 and a green field.
            4 -> {
                val expectedAnswer = if (Pattern.matches(
                        "[\\x00-\\x20]*[+-]?(NaN|Infinity|((((\\p{Digit}+)(\\.)?((\\p{Digit}+)?)" +
                                "([eE][+-]?(\\p{Digit}+))?)|(\\.(\\p{Digit}+)([eE][+-]?(\\p{Digit}+))?)|" +
                                "(((0[xX](\\p{XDigit}+)(\\.)?)|(0[xX](\\p{XDigit}+)?(\\.)(\\p{XDigit}+)))" +
                                "[pP][+-]?(\\p{Digit}+)))[fFdD]?))[\\x00-\\x20]*", quizItem.answer
                    )
                ) quizItem.answer.toDouble() else 0.0
                // The null check short-circuits before the pattern test, so a missing answer also
                // counts as 0.0.
                val enteredAnswer =
                    if (userAnswer != null && Pattern.matches(
                            "[\\x00-\\x20]*[+-]?(NaN|Infinity|((((\\p{Digit}+)(\\.)?((\\p{Digit}+)?)" +
                                    "([eE][+-]?(\\p{Digit}+))?)|(\\.(\\p{Digit}+)([eE][+-]?(\\p{Digit}+))?)|" +
                                    "(((0[xX](\\p{XDigit}+)(\\.)?)|(0[xX](\\p{XDigit}+)?(\\.)(\\p{XDigit}+)))" +
                                    "[pP][+-]?(\\p{Digit}+)))[fFdD]?))[\\x00-\\x20]*",
                            userAnswer
                        )
                    ) userAnswer!!.toDouble() else 0.0
                Log.e("cntnt", "2978 click clor")
                // Exact Double equality: the parsed values must be the same double, with no
                // tolerance.
                if (enteredAnswer == expectedAnswer) {
                    optionEditTextA.setBackgroundResource(R.drawable.green_border)
                    optionEditTextA.setEnabled(false)
                    optionEditTextA.setFocusable(false)
                } else {
                    optionEditTextA.setBackgroundResource(R.drawable.button_rounded_corner_red)
                    optionEditTextA.setEnabled(false)
                    optionEditTextA.setFocusable(false)
                }
            }

            5 -> {
                // The answer holds the accepted range as "lower,upper"
                val correctAnswer: String = quizItem.answer
                // Splitting on commas and then dropping trailing empty pieces turns "5,10," into
                // ["5", "10"], so a trailing comma does not add a third limit.
                val correctAnswers =
                    correctAnswer.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                // The first piece is the lower limit. Text that fails the numeric pattern counts
                // as 0.0.
                val expectedAnswerLowerLimit =
                    if (Pattern.matches(
                            "[\\x00-\\x20]*[+-]?(NaN|Infinity|((((\\p{Digit}+)(\\.)?((\\p{Digit}+)?)" +
                                    "([eE][+-]?(\\p{Digit}+))?)|(\\.(\\p{Digit}+)([eE][+-]?(\\p{Digit}+))?)|" +
                                    "(((0[xX](\\p{XDigit}+)(\\.)?)|(0[xX](\\p{XDigit}+)?(\\.)" +
                                    "(\\p{XDigit}+)))[pP][+-]?(\\p{Digit}+)))[fFdD]?))[\\x00-\\x20]*",
                            correctAnswers[0]
                        )
                    ) correctAnswers[0].toDouble() else 0.0
                // The second piece is the upper limit. The size check keeps a one-piece answer
                // from indexing past the array, and in that case the upper limit is 0.0.
                val expectedAnswerHigherLimit =
                    if (correctAnswers.size > 1 && Pattern.matches(
                            "[\\x00-\\x20]*[+-]?(NaN|Infinity|((((\\p{Digit}+)(\\.)?((\\p{Digit}+)?)" +
                                    "([eE][+-]?(\\p{Digit}+))?)|(\\.(\\p{Digit}+)([eE][+-]?(\\p{Digit}+))?)|" +
                                    "(((0[xX](\\p{XDigit}+)(\\.)?)|(0[xX](\\p{XDigit}+)?(\\.)" +
                                    "(\\p{XDigit}+)))[pP][+-]?(\\p{Digit}+)))[fFdD]?))[\\x00-\\x20]*",
                            correctAnswers[1]
                        )
                    ) correctAnswers[1].toDouble() else 0.0
                // The typed value is parsed the same way as in type 4; null or non-numeric text
                // counts as 0.0.
                val enteredAnswer =
                    if (userAnswer != null && Pattern.matches(
                            "[\\x00-\\x20]*[+-]?(NaN|Infinity|((((\\p{Digit}+)(\\.)?((\\p{Digit}+)?)" +
                                    "([eE][+-]?(\\p{Digit}+))?)|(\\.(\\p{Digit}+)([eE][+-]?(\\p{Digit}+))?)|" +
                                    "(((0[xX](\\p{XDigit}+)(\\.)?)|(0[xX](\\p{XDigit}+)?(\\.)(\\p{XDigit}+)))" +
                                    "[pP][+-]?(\\p{Digit}+)))[fFdD]?))[\\x00-\\x20]*",
                            userAnswer
                        )
                    ) userAnswer!!.toDouble() else 0.0
                Log.e("cntnt", "2999 click clor")
                // The range is inclusive at both ends: with "10,20", entries of 10 and 20 turn
                // green and 20.5 turns red.
                optionEditTextA.setBackgroundResource(if (expectedAnswerLowerLimit <= enteredAnswer && expectedAnswerHigherLimit >= enteredAnswer) R.drawable.green_border else R.drawable.button_rounded_corner_red)
                // The field is frozen after grading, as in types 3 and 4.
                optionEditTextA.setEnabled(false)
                optionEditTextA.setFocusable(false)
            }
        }
        // This runs after every branch, including unknown types. An empty sol hides the whole
        // solution area.
        if (!TextUtils.isEmpty(quizItem.sol)) {
            binding.solutionLayout.visibility = View.VISIBLE
            // Wraps the solution in a full HTML page with black text on a white body. Each img tag
            // gets max-width: 100% so images scale down to the WebView's width.
            val newHtmlText =
                "<html><head><style type=\"text/css\">body{color: #000; background-color: #fff;}</style></head><body>" + "\"".toRegex().replace(
                    quizItem.sol.replace("<img ", "<img style=\"max-width: 100%\" "), "\""
                ) + "</body></html>"
            // The HTML is passed as a string with UTF-8 encoding and empty base and history URLs,
            // so no page is fetched for the solution itself.
            binding.solutionWebView.loadDataWithBaseURL(
                "", newHtmlText, "text/html; charset=utf-8", "UTF-8", ""
            )
            binding.solutionWebView.visibility = View.VISIBLE
        } else binding.solutionLayout.visibility = View.GONE
        // Level 0 hides the difficulty label; any other value shows the text from
        // CommonUtil.getLevelText.
        if (quizItem.level != 0) {
            binding.tvQuizLevel.visibility = View.VISIBLE
            binding.tvQuizLevel.text = CommonUtil.getLevelText(quizItem.level)
            // Only levels 1 to 3 set a start icon. Any other non-zero level shows its text and
            // leaves the label's start drawable as it was.
            when (quizItem.level) {
                1 -> binding.tvQuizLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_level_easy, 0, 0, 0
                )

                2 -> binding.tvQuizLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_level_medium, 0, 0, 0
                )

                3 -> binding.tvQuizLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_level_hard, 0, 0, 0
                )
            }
        } else binding.tvQuizLevel.visibility = View.GONE
    }
}
