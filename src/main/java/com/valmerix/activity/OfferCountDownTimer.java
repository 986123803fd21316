/*
 * Counts down an offer on QuestionActivity once per second. It shows the remaining time as hours,
 * minutes and seconds, and hides the timer text when the countdown ends.
 */
package com.valmerix.activity;

import android.os.CountDownTimer;
import android.view.View;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class OfferCountDownTimer extends CountDownTimer {
    public final QuestionActivity activity;

    public OfferCountDownTimer(QuestionActivity activity, long n) {
        // n is the total countdown length in milliseconds. The tick interval is 1000 ms.
        super(n, 1000);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        activity.timerText.setVisibility(View.GONE);
        activity.infinityTimeMillis = 0L;
    }

    @Override
    public final void onTick(long n) {
        long seconds = n / 1000;
        // Stores the whole seconds left, not milliseconds. onFinish resets the value to 0.
        activity.infinityTimeMillis = seconds;
        // Minutes and seconds are remainders after whole hours and whole minutes, so 3,725,000 ms
        // shows as 01h 02m 05s. Hours are not capped, so 100 hours prints as 100h.
        String hhmmss = String.format(Locale.ENGLISH, "Offer ends in: %02dh %02dm %02ds", TimeUnit.MILLISECONDS.toHours(n), TimeUnit.MILLISECONDS.toMinutes(n) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(n)), TimeUnit.MILLISECONDS.toSeconds(n) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(n)));
        activity.timerText.setText(hhmmss);
    }
}
