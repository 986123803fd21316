/*
 * Counts down an offer banner once a second. Each tick writes the remaining time into the banner's
 * message and saves it under "banner_timer" in the default preferences; when the countdown ends
 * the message is hidden.
 */
package com.valmerix.fragment;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.valmerix.databinding.LearnBannerBinding;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** Offer banner countdown; also stores the remaining time in the preferences. */
public final class OfferCountDownTimer extends CountDownTimer {

    public final LearnBannerBinding binding;
    public final LearnFragmentNew fragment;

    public OfferCountDownTimer(long millisInFuture, LearnBannerBinding binding, LearnFragmentNew fragment) {
        super(millisInFuture, 1000L);
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onFinish() {
        ((TextView) binding.message).setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Minutes and seconds are the remainders after whole hours and minutes, so 3723000 ms
        // gives "01h 02m 03s". Hours are not capped, so 100 hours prints three digits.
        String str = String.format(Locale.ENGLISH, "Offer ends in: %02dh %02dm %02ds", new Object[]{TimeUnit.MILLISECONDS.toHours(millisUntilFinished), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))});
        ((TextView) binding.message).setText(str);
        fragment.getLearnViewModel().getDefaultPreferences().edit().putLong("banner_timer", millisUntilFinished).apply();
    }
}
