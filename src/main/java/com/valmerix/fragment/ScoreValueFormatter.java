/*
 * Formats chart values with the owning QuizScoreFragment's oneDecimalFormat, so labels follow
 * whatever that shared formatter is set to.
 */
package com.valmerix.fragment;

public final class ScoreValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    public final QuizScoreFragment fragment;

    public ScoreValueFormatter(QuizScoreFragment quizScoreFragment) {
        this.fragment = quizScoreFragment;
    }

    @Override
    public final String getFormattedValue(float f) {
        return this.fragment.oneDecimalFormat.format(f);
    }
}
