package com.valmerix.activity;

import com.valmerix.R;

/**
 * The valmeRix money applied on a course's plan screen: tells the user once, a few seconds after
 * the details arrive, unless the screen has closed or the notice was already shown.
 */
public final class MoneyAppliedNotice implements Runnable {
    public final SubscriptionPaymentBaseClass activity;

    public MoneyAppliedNotice(SubscriptionPaymentBaseClass activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed() || activity.dialogShown) {
            return;
        }
        activity.dialogShown = true;
        activity.showMessage(activity.getString(R.string.money_applied));
    }
}
