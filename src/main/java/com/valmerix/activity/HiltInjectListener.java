/*
 * Context-available callback that runs Hilt member injection for one of two activity kinds, chosen
 * by an integer given at construction. Type 0 delegates to Hilt_TestResultActivity.inject. Every
 * other value casts the activity to Hilt_PaymentOtherOptionActivity and injects it through its
 * generated component, with the injected flag making sure this happens once.
 */
package com.valmerix.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.payment.ui.Hilt_PaymentOtherOptionActivity;
import com.valmerix.payment.ui.PaymentOtherOptionActivity;

public final class HiltInjectListener implements OnContextAvailableListener {
    public final AppCompatActivity activity;
    /**
     * 0 selects the test-result path and any other value the payment-options path, so an activity
     * of the wrong kind fails with a ClassCastException at the cast.
     */
    public final int activityType;

    public HiltInjectListener(AppCompatActivity activity, int activityType) {
        this.activityType = activityType;
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        switch (activityType) {
            case 0: {
                ((Hilt_TestResultActivity) activity).inject();
                break;
            }
            default: {
                Hilt_PaymentOtherOptionActivity activity = (Hilt_PaymentOtherOptionActivity) this.activity;
                // The flag is set before injecting, so a second context callback does not inject
                // again.
                if (!activity.injected) {
                    activity.injected = true;
                    ((com.valmerix.payment.ui.PaymentOtherOptionInjector) activity.generatedComponent()).injectPaymentOtherOptionActivity((PaymentOtherOptionActivity) activity);
                }
                break;
            }
        }
    }
}
