/*
 * Handles the reply to a payment-help request sent from the subscription payment screen. Success
 * dismisses the request and callback dialogs and, on status code 200, marks the request submitted
 * and shows a confirmation. Any other status, or an error, leaves isRequestSubmitted false.
 */
package com.valmerix.activity;

import android.app.Activity;

import com.valmerix.R;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class SubscriptionRequestResolver extends ResponseResolver<ApiResponse> {
    public final SubscriptionPaymentActivity_Depricated activity;
    /**
     * Chooses the confirmation text: true promises an update on the registered mobile number,
     * false says the user will be contacted.
     */
    public final boolean sendUpdateByMobile;

    public SubscriptionRequestResolver(Activity ctx, SubscriptionPaymentActivity_Depricated activity, String tag, boolean sendUpdateByMobile) {
        super(ctx, true, true, "FacingProblemDuringPayment", tag);
        this.activity = activity;
        this.sendUpdateByMobile = sendUpdateByMobile;
    }

    @Override
    public final void onError(APIError error) {
        this.activity.isRequestSubmitted = false;
    }

    @Override
    public void success(ApiResponse result) {
        SubscriptionPaymentActivity_Depricated activity = this.activity;
        androidx.appcompat.app.AppCompatDialog d = activity.requestDialog;
        // Either dialog may never have been created, so each is null-checked before it is
        // dismissed.
        if (d != null) {
            d.dismiss();
        }
        androidx.appcompat.app.AppCompatDialog d2 = activity.callbackDialog;
        if (d2 != null) {
            d2.dismiss();
        }
        // Only a 200 in the reply counts as submitted; a 400, for example, dismisses the dialogs
        // but shows nothing and keeps the flag false.
        if (result.getStatusCode() == 200) {
            activity.isRequestSubmitted = true;
            String message = this.sendUpdateByMobile ? "We have received your request and we will be sending you an update on your registered mobile number shortly" : "We will contact you as soon as possible";
            new MessageDialog(activity).showDialog("Request Submitted", message, activity.getString(R.string.okay_got_it), false, new androidx.privacysandbox.ads.adservices.java.internal.a(7));
        } else {
            activity.isRequestSubmitted = false;
        }
    }
}
