/*
 * Counts down an offer for CourseSubFragment, ticking once per second. Each tick stores the whole
 * seconds left in remainingSeconds and writes an "Offer ends in" label. On finish the label is
 * hidden and remainingSeconds is set to zero.
 */
package com.valmerix.fragment;

import android.os.CountDownTimer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class OfferCountDownTimer2 extends CountDownTimer {
    public final CourseSubFragment fragment;

    public OfferCountDownTimer2(CourseSubFragment fragment, final long n) {
        super(n, 1000L);
        this.fragment = fragment;
    }

    @Override
    public final void onFinish() {
        this.fragment.binding.offerBanner.offerTimerText.setVisibility(8);
        this.fragment.remainingSeconds = 0L;
    }

    @Override
    public final void onTick(final long n) {
        final long sec = n / 1000L;
        this.fragment.remainingSeconds = sec;
        final TimeUnit unit = TimeUnit.MILLISECONDS;
        final long hours = unit.toHours(n);
        final long minutes = unit.toMinutes(n);
        // Minutes and seconds are remainders after whole hours and whole minutes: 3,725,400 ms
        // gives 1 h, 62−60 = 2 m and 3725−3720 = 5 s, shown as "01h 02m 05s".
        final Long remainingMinutes = (minutes - TimeUnit.HOURS.toMinutes(unit.toHours(n)));
        final long seconds = unit.toSeconds(n);
        this.fragment.binding.offerBanner.offerTimerText.setText(String.format(Locale.ENGLISH, "Offer ends in: %02dh %02dm %02ds", hours, remainingMinutes,
                (seconds - TimeUnit.MINUTES.toSeconds(unit.toMinutes(n)))));
    }
}
