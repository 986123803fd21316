/*
 * Counts down in one-second ticks and shows how long the plan has left in tvPlanExpiry, using the
 * first non-zero unit among days, hours, minutes and seconds. The chosen label is also stored in
 * the activity's planExpiryText. When the countdown finishes, the text is hidden.
 */
package com.valmerix.activity;

import android.os.CountDownTimer;
import android.view.View;


import java.util.concurrent.TimeUnit;

public final class SubscriptionCountdownTimer extends CountDownTimer {
    public final long totalMillis;
    public final SubscriptionPaymentActivity_Depricated activity;

    public SubscriptionCountdownTimer(SubscriptionPaymentActivity_Depricated activity, long millisInFuture, long totalMillis) {
        super(millisInFuture, 1000);
        this.totalMillis = totalMillis;
        this.activity = activity;
    }

    @Override
    public final void onTick(long millis) {
        // Days come from totalMillis, which is fixed at construction, rather than from the
        // remaining millis, so the day figure stays the same across ticks. The hours figure
        // subtracts that fixed day count.
        long days = TimeUnit.MILLISECONDS.toDays(totalMillis);
        long hours = TimeUnit.MILLISECONDS.toHours(millis) - TimeUnit.DAYS.toHours(days);
        // For example, with totalMillis under a day and millis at 5,400,000, days is 0, hours is 1
        // and minutes is 90 - 60 = 30. Hours is the first non-zero unit, so the text reads "1
        // Hrs".
        long minutes = (TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)));
        long seconds = (TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));

        if (days != 0) {
            activity.planExpiryText = (days + " Days");
        } else if (hours != 0) {
            activity.planExpiryText = (hours + " Hrs");
        } else if (minutes != 0) {
            activity.planExpiryText = (minutes + " Mnts");
        } else {
            activity.planExpiryText = (seconds + " Sec");
        }

        activity.binding.tvPlanExpiry.setText(new StringBuilder("Your Plan expires in ").append(activity.planExpiryText).toString());
    }

    @Override
    public final void onFinish() {
        activity.binding.tvPlanExpiry.setVisibility(View.GONE);
    }
}
