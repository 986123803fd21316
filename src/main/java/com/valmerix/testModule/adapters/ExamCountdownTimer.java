/*
 * Counts down one question's time limit in one-second ticks, writing the seconds left into a
 * TextView and into the adapter's timerText. When time runs out it reveals the answer at this
 * position through the adapter, sets timerText to "0" and hides the view.
 */
package com.valmerix.testModule.adapters;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.valmerix.R;

public final class ExamCountdownTimer extends CountDownTimer {
    public final QuestionPagerAdapter adapter;
    public final TextView timerView;
    public final int position;

    public ExamCountdownTimer(QuestionPagerAdapter questionPagerAdapter, TextView textView, int i, long j) {
        // The second argument is the tick interval, so onTick runs about once a second over j
        // milliseconds.
        super(j, 1000L);
        this.adapter = questionPagerAdapter;
        this.timerView = textView;
        this.position = i;
    }

    @Override
    public final void onFinish() {
        QuestionPagerAdapter questionPagerAdapter = this.adapter;
        questionPagerAdapter.revealAnswer(this.position);
        questionPagerAdapter.timerText = "0";
        // 8 is View.GONE, so the view also stops taking layout space.
        this.timerView.setVisibility(8);
    }

    @Override
    public final void onTick(long j) {
        // Integer division truncates, so 9,999 ms left gives 9.
        long j2 = j / 1000;
        QuestionPagerAdapter questionPagerAdapter = this.adapter;
        questionPagerAdapter.timerText = "" + j2;
        TextView textView = this.timerView;
        // At ten seconds or fewer the text is padded to two digits, so 10 shows as "10" and 7 as
        // "07", and the text, clock icon and background take the timer colors.
        if (j2 <= 10) {
            if (j2 == 10) {
                textView.setText("" + j2);
            } else {
                textView.setText("0" + j2);
            }
            textView.setTextColor(ContextCompat.getColor(questionPagerAdapter.activity, R.color.timer_red));
            Drawable drawable = ContextCompat.getDrawable(questionPagerAdapter.activity, R.drawable.ic_exam_timer);
            if (drawable != null) {
                Drawable h = DrawableCompat.wrap(drawable);
                h.setTint(ContextCompat.getColor(questionPagerAdapter.activity, R.color.timer_red));
                textView.setCompoundDrawablesWithIntrinsicBounds(h, null, null, null);
            }
            textView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(questionPagerAdapter.activity, R.color.quiz_timer_bg)));
            return;
        }
        textView.setText("" + j2);
    }
}
