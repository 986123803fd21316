/*
 * Counts down an offer once per second and shows the hours, minutes and seconds left in the
 * fragment's offerText. The label starts with the subscription's offer name when there is one.
 * When the time runs out, the text is left as it is and the fragment is asked to fetch
 * subscription data again.
 */
package com.valmerix.payment.ui;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.valmerix.datamodels.SubscriptionPaymentData;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class SubscriptionCountdownTimer extends CountDownTimer {
    public final SubscriptionPaymentData subscription;
    public final PlansPurchaseFragment fragment;

    public SubscriptionCountdownTimer(SubscriptionPaymentData subscriptionPaymentData, PlansPurchaseFragment plansPurchaseFragment, long j) {
        super(j, 1000L);
        this.subscription = subscriptionPaymentData;
        this.fragment = plansPurchaseFragment;
    }

    @Override
    public final void onFinish() {
        // Finishing does not touch offerText; the fragment's fetchSubscriptionData is called
        // instead.
        this.fragment.fetchSubscriptionData();
    }

    @Override
    public final void onTick(long j) {
        String str;
        SubscriptionPaymentData subscriptionPaymentData = this.subscription;
        // Hours are not capped at 24, so days roll into the hour count, and each field is padded
        // to two digits; e.g. 90,061,000 ms formats as "25h 01m 01s".
        if (!TextUtils.isEmpty(subscriptionPaymentData.getOfferName())) {
            // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
            Locale locale = Locale.ENGLISH;
            String str2 = subscriptionPaymentData.getOfferName() + " ending in %02dh %02dm %02ds";
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            Long valueOf = Long.valueOf(timeUnit.toHours(j));
            long minutes = timeUnit.toMinutes(j);
            Long valueOf2 = Long.valueOf((minutes - TimeUnit.HOURS.toMinutes(timeUnit.toHours(j))));
            long seconds = timeUnit.toSeconds(j);
            // Arrays.copyOf with length 3 gives the same three values: hours, leftover minutes and
            // leftover seconds.
            str = String.format(locale, str2, Arrays.copyOf(new Object[]{valueOf, valueOf2, Long.valueOf((seconds - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(j))))}, 3));
        } else if (TextUtils.isEmpty(subscriptionPaymentData.getOfferName())) {
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            String format = String.format(Locale.ENGLISH, "Offer ending in %02dh %02dm %02ds", Arrays.copyOf(new Object[]{Long.valueOf(timeUnit.toHours(j)), Long.valueOf((timeUnit.toMinutes(j) - TimeUnit.HOURS.toMinutes(timeUnit.toHours(j)))), Long.valueOf((timeUnit.toSeconds(j) - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(j))))}, 3));
            str = format;
        } else {
            str = null;
        }
        // With no offer name the generic "Offer ending in" text is shown.
        if (str != null) {
            PlansPurchaseFragment plansPurchaseFragment = this.fragment;
            // 0 is View.VISIBLE; the text is made visible and replaced on every tick.
            plansPurchaseFragment.getBinding().offerText.setVisibility(0);
            plansPurchaseFragment.getBinding().offerText.setText(str);
        }
    }
}
