/*
 * Counts down a plan's remaining time once per second. Each tick writes the largest non-zero time
 * unit into the fragment's view model and shows it in expiryText. When the time runs out,
 * expiryText is hidden.
 */
package com.valmerix.payment.ui;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

public final class ExpiryCountdownTimer extends CountDownTimer {
    public final long totalMillis;
    public final PlansPurchaseFragment fragment;

    public ExpiryCountdownTimer(long j, PlansPurchaseFragment plansPurchaseFragment) {
        super(j, 1000L);
        this.totalMillis = j;
        this.fragment = plansPurchaseFragment;
    }

    @Override
    public final void onFinish() {
        // 8 is View.GONE.
        this.fragment.getBinding().expiryText.setVisibility(8);
    }

    @Override
    public final void onTick(long j) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        long days = timeUnit.toDays(j);
        // Each unit is the remainder after the larger unit is removed; e.g. 26 hours left gives
        // days 1 and hours 2.
        long hours = timeUnit.toHours(j) - TimeUnit.DAYS.toHours(timeUnit.toDays(j));
        long minutes = timeUnit.toMinutes(j);
        long minutes2 = (minutes - TimeUnit.HOURS.toMinutes(timeUnit.toHours(j)));
        long seconds = timeUnit.toSeconds(j);
        long seconds2 = (seconds - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(j)));
        PlansPurchaseFragment plansPurchaseFragment = this.fragment;
        // Only one unit is shown: days if there are any, else hours, else minutes, else seconds.
        // e.g. 90,061,000 ms is 1 day, 1 h, 1 min and 1 s and shows "1 Days"; 3,725,000 ms is 1 h,
        // 2 min and 5 s and shows "1 Hrs".
        plansPurchaseFragment.getSubscriptionViewModel().planExpiryText = (days == 0 ? (hours == 0 ? (minutes2 == 0 ? new StringBuilder().append(seconds2).append(" Sec") : new StringBuilder().append(minutes2).append(" Mnts")) : new StringBuilder().append(hours).append(" Hrs")) : new StringBuilder().append(days).append(" Days")).toString();
        // 0 is View.VISIBLE; the text is made visible again on every tick.
        plansPurchaseFragment.getBinding().expiryText.setVisibility(0);
        plansPurchaseFragment.getBinding().expiryText.setText("Your Plan expires in " + plansPurchaseFragment.getSubscriptionViewModel().planExpiryText);
    }
}
