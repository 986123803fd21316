/*
 * Runs member injection for a Hilt activity once the activity's context becomes available; the
 * activity base class registers it as an OnContextAvailableListener. The int id chooses the
 * activity type: 0 for Hilt_PaymentCardsActivity, 1 for BaseHiltActivity, and any other value for
 * Hilt_LoginActivity. Each branch casts the activity and checks and sets its injected flag, so
 * later callbacks do nothing. It then casts the activity's generated component to the matching
 * injector interface.
 */
package com.valmerix;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.activity.BaseHiltActivity;
import com.valmerix.activity.SubCourseActivity__;
import com.valmerix.activity.SubCourseActivity__Injector;
import com.valmerix.signin_signup.ui.Hilt_LoginActivity;
import com.valmerix.signin_signup.ui.LoginActivity;
import com.valmerix.signin_signup.ui.LoginActivityInjector;

public final class ActivityInjectionCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    /**
     * Selects the switch branch. It must match the activity's real class, or the casts in that
     * branch throw ClassCastException; for example, Hilt_PaymentCardsActivity passes 0.
     */
    public final int id;
    public final AppCompatActivity activity;

    public ActivityInjectionCallback(AppCompatActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    // Injects the activity once, when its context first becomes available.
    @Override
    public final void onContextAvailable(Context context) {
        switch (id) {
            case 0: {
                Hilt_PaymentCardsActivity paymentCardsActivity = (Hilt_PaymentCardsActivity) activity;
                // The flag is set before the inject call, so repeated context callbacks inject
                // this activity at most once.
                if (!paymentCardsActivity.injected) {
                    paymentCardsActivity.injected = true;
                    ((PaymentCardsActivityInjector) paymentCardsActivity.generatedComponent()).injectPaymentCardsActivity((PaymentCardsActivity) paymentCardsActivity);
                }
                return;
            }
            case 1: {
                BaseHiltActivity subCourseActivity = (BaseHiltActivity) activity;
                // This branch uses the same once-only guard on BaseHiltActivity's injected flag,
                // then injects a SubCourseActivity__.
                if (!subCourseActivity.injected) {
                    subCourseActivity.injected = true;
                    ((SubCourseActivity__Injector) subCourseActivity.generatedComponent()).injectSubCourseActivity__((SubCourseActivity__) subCourseActivity);
                }
                return;
            }
            default: {
                Hilt_LoginActivity loginActivityBase = (Hilt_LoginActivity) activity;
                if (!loginActivityBase.injected) {
                    loginActivityBase.injected = true;
                    // The login branch casts both the component and the activity, then calls
                    // getClass() on the injector, which only checks it for null; no field of the
                    // activity is assigned.
                    LoginActivityInjector injector = (LoginActivityInjector) loginActivityBase.generatedComponent();
                    LoginActivity loginActivity = (LoginActivity) loginActivityBase;
                    injector.getClass();
                }
                return;
            }
        }
    }
}
