/*
 * Handles the context-available callback for one of three activity kinds, picked by the type given
 * at construction. Type 0 casts the stored activity to SubscriptionPaymentActivity_Depricated,
 * type 1 casts it to Hilt_NewSignUpActivity, and any other value casts it to
 * Hilt_BaseFragActivity. Each branch checks and sets that activity's injected flag, so only the
 * first callback does any work. Each branch then fetches the activity's generated component. Only
 * the type 0 branch passes the activity to an inject call.
 */
package com.valmerix.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.signin_signup.ui.Hilt_NewSignUpActivity;
import com.valmerix.signin_signup.ui.NewSignUpActivity;
import com.valmerix.signin_signup.ui.NewSignUpActivity_GeneratedInjector;
import com.valmerix.ui.fragments.BaseFragActivity;
import com.valmerix.ui.fragments.BaseFragActivity_GeneratedInjector;
import com.valmerix.ui.fragments.Hilt_BaseFragActivity;

public final class ActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    /**
     * Selects the branch in onContextAvailable. It must match the runtime class of activity, or
     * the cast in that branch throws ClassCastException.
     */
    public final int type;
    public final AppCompatActivity activity;

    public ActivityInjector(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (type) {
            case 0:
                SubscriptionPaymentActivity_Depricated paymentActivity = (SubscriptionPaymentActivity_Depricated) activity;
                // The injected flag guards against repeat callbacks: once it is set, later calls
                // fall through to break and do nothing.
                if (!paymentActivity.injected) {
                    // The flag is set before the inject call, so an exception thrown during
                    // injection still leaves the activity marked as injected.
                    paymentActivity.injected = true;
                    ((SubscriptionPaymentActivity_Depricated_GeneratedInjector) paymentActivity.generatedComponent()).injectSubscriptionPaymentActivity_Depricated((SubscriptionPaymentActivity_Depricated) paymentActivity);
                    return;
                }
                break;

            case 1:
                Hilt_NewSignUpActivity signUpActivity = (Hilt_NewSignUpActivity) activity;
                if (!signUpActivity.injected) {
                    signUpActivity.injected = true;
                    NewSignUpActivity_GeneratedInjector signUpComponent = (NewSignUpActivity_GeneratedInjector) signUpActivity.generatedComponent();
                    NewSignUpActivity newSignUpActivity = (NewSignUpActivity) signUpActivity;
                    return;
                }
                break;

            default:
                Hilt_BaseFragActivity fragActivity = (Hilt_BaseFragActivity) activity;
                if (!fragActivity.injected) {
                    fragActivity.injected = true;
                    BaseFragActivity_GeneratedInjector fragComponent = (BaseFragActivity_GeneratedInjector) fragActivity.generatedComponent();
                    BaseFragActivity baseFragActivity = (BaseFragActivity) fragActivity;
                    return;
                }
                break;
        }
    }
}
