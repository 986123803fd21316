/*
 * Countdown for a subscription offer that ticks once a second. Each tick writes the remaining time
 * as hours, minutes and seconds into the activity's offer timer text, prefixed by the offer label,
 * or by "Offer" when the label is empty. When the countdown finishes it calls onOfferExpired on
 * the activity.
 */
package com.valmerix.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;


import com.valmerix.datamodels.SubscriptionPaymentData;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class OfferCountdownTimer extends CountDownTimer {
    public final SubscriptionPaymentActivity_Depricated activity;
    public final SubscriptionPaymentData data;

    public OfferCountdownTimer(SubscriptionPaymentActivity_Depricated activity, long timeMillis, SubscriptionPaymentData data) {
        // The 1000 ms interval gives one onTick per second until timeMillis has passed.
        super(timeMillis, 1000L);
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String formattedTime;
        if (!TextUtils.isEmpty(data.getOfferLabel())) {
            Locale locale = Locale.ENGLISH;
            String pattern = data.getOfferLabel() + " ending in %02dh %02dm %02ds";
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // Hours are whole hours and are not capped at 24, so %02d prints more than two digits
            // once 100 hours or more remain.
            Long hours = unit.toHours(millisUntilFinished);
            long totalMinutes = unit.toMinutes(millisUntilFinished);
            // Minutes and seconds are remainders: total minutes minus the hours in minutes, and
            // total seconds minus the minutes in seconds. For 3,725,000 ms that is 1 hour, 62 - 60
            // = 2 minutes and 3725 - 3720 = 5 seconds, shown as 01h 02m 05s.
            Long minutes = (totalMinutes - TimeUnit.HOURS.toMinutes(unit.toHours(millisUntilFinished)));
            long totalSeconds = unit.toSeconds(millisUntilFinished);
            formattedTime = String.format(locale, pattern, hours, minutes,
                    Long.valueOf((totalSeconds - TimeUnit.MINUTES.toSeconds(unit.toMinutes(millisUntilFinished)))));
        } else if (TextUtils.isEmpty(data.getOfferLabel())) {
            Locale locale = Locale.ENGLISH;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Long hours = unit.toHours(millisUntilFinished);
            long totalMinutes = unit.toMinutes(millisUntilFinished);
            Long minutes = (totalMinutes - TimeUnit.HOURS.toMinutes(unit.toHours(millisUntilFinished)));
            long totalSeconds = unit.toSeconds(millisUntilFinished);
            formattedTime = String.format(locale, "Offer ending in %02dh %02dm %02ds", hours, minutes,
                    Long.valueOf((totalSeconds - TimeUnit.MINUTES.toSeconds(unit.toMinutes(millisUntilFinished)))));
        } else {
            // Fallback that leaves a single space in the timer text.
            formattedTime = " ";
        }

        this.activity.binding.offerTimerText.setText(formattedTime);
    }

    @Override
    public void onFinish() {
        // The timer text is not cleared here; what the screen shows after expiry is left to the
        // activity.
        this.activity.onOfferExpired();
    }
}
