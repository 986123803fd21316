package com.valmerix.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.payment.ui.Hilt_PaymentBaseActivity;

/**
 * Context-available listener that triggers Hilt injection by calling the
 * generated inject() method of the activity once its context is available.
 */
public final class InjectOnContextAvailableListener implements OnContextAvailableListener {

    public final int action;
    public final AppCompatActivity activity;

    /**
     * @param activity the activity to inject
     * @param action   0 for InjectableActivity3, 1 for Hilt_PaymentBaseActivity,
     *                 anything else for SliderInjectActivity
     */
    public InjectOnContextAvailableListener(AppCompatActivity activity, int action){
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The action must match the activity's real type, or the cast throws ClassCastException;
        // any value other than 0 or 1 is treated as SliderInjectActivity.
        switch (action){
            case 0:
                ((InjectableActivity3) activity).inject();
                break;
            case 1:
                ((Hilt_PaymentBaseActivity) activity).inject();
                break;
            default:
                ((com.valmerix.signin_signup.ui.SliderInjectActivity) activity).inject();
                break;
        }
    }
}
