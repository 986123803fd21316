/*
 * Handles the reply to a forgot-password code request from LoginOtpActivity, keeping the entered
 * phone number and country code so they can be passed on. A 200 status opens OTPInputActivity in
 * forgot-password mode with the returned security code. A 400 status builds a bottom sheet saying
 * no account matches the number. Any other status does nothing. Both the 400 path and onError set
 * the activity's isSubmitting back to false.
 */
package com.valmerix.signin_signup.ui;

import androidx.viewbinding.ViewBindings;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmerix.R;
import com.valmerix.activity.OTPInputActivity;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.datamodels.ApiResponse;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Observes the result of a forgot-password OTP request.
 *
 * On 200: opens OTPInputActivity for password reset.
 * On 400: shows a "no account found" bottom sheet for the entered number.
 */
public final class ForgotPasswordObserver implements Observer {

    /**
     * The host activity supplies the inflater, analytics and strings, holds the isSubmitting flag,
     * and is the context for every dialog and Intent here.
     */
    public final LoginOtpActivity activity;
    public final String phoneNumber;
    public final String countryCode;

    public ForgotPasswordObserver(LoginOtpActivity activity, String phoneNumber, String countryCode) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
        this.countryCode = countryCode;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        // The observer is raw-typed, so the item is cast here; an item that is not an ApiResponse
        // throws ClassCastException.
        ApiResponse response = (ApiResponse) o;
        if (response.getStatusCode() == 200) {
            Intent intent = new Intent(activity, OTPInputActivity.class);
            // OTPInputActivity receives the forgotPassword flag, the server's security code, and
            // the same phone number and country code the user entered.
            intent.putExtra("forgotPassword", true);
            intent.putExtra("securityCode", response.getSecurityCode());
            intent.putExtra("phoneNumber", phoneNumber);
            intent.putExtra("countryCode", countryCode);
            activity.startActivity(intent);
        } else if (response.getStatusCode() == 400) {
            // Built from countryCode and phoneNumber, this value is shown in bold inside the
            // dialog message below.
            String phoneForDialog = androidx.privacysandbox.ads.adservices.java.internal.a.concatFour("+", countryCode, "-", phoneNumber);
            // Inflate the dialog layout and look up each required child view by id
            View view = activity.getLayoutInflater().inflate(R.layout.dialog_wrong_number, null, false);
            // Each required child is checked in turn, and id is updated before every lookup, so
            // when one is missing, id still names that child and the exception below reports it.
            // For example, a layout without tvTryEmail passes the first three checks and then
            // throws naming tvTryEmail.
            int id = R.id.ivEror;
            if (ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.llDialog;
                if (ViewBindings.findChildViewById(view, id) != null) {
                    id = R.id.tvMessage;
                    TextView messageView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (messageView != null) {
                        id = R.id.tvTryEmail;
                        TextView tryEmailView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tryEmailView != null) {
                            id = R.id.tvTryPhone;
                            TextView tryPhoneView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tryPhoneView != null) {
                                RelativeLayout root = (RelativeLayout) view;
                                BottomSheetDialog bottomSheetDialog =
                                        new BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme3);
                                bottomSheetDialog.setContentView(root);

                                messageView.setText(Html.fromHtml(
                                        "We couldn\u2019t find an account for <b>" + phoneForDialog + "</b>"));

                                tryEmailView.setOnClickListener(
                                        new com.valmerix.Course.CourseClickListener(8, activity, bottomSheetDialog));
                                tryPhoneView.setOnClickListener(
                                        new com.valmerix.contentLearn.DialogClickListener(bottomSheetDialog, 2));

                                try {
                                    // The dialog is not shown on a finishing or destroyed
                                    // activity. Any exception from logging or showing is printed
                                    // and swallowed, so isSubmitting is still reset afterwards.
                                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                                        activity.firebaseAnalytics.logEvent("LoginOTPScr_noAccountFound_view", null);
                                        bottomSheetDialog.show();
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                activity.isSubmitting = false;
                                return;
                            }
                        }
                    }
                }
            }
            // This line is reached only when a lookup returned null, and the resource name of that
            // child goes into the message.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public void onError(Throwable e) {
        // The flag is cleared first so the user can submit again. The dialog shows the error
        // message, or the text Error when the message is null, and its callback does nothing.
        activity.isSubmitting = false;
        new MessageDialog(activity).showDialog("Error", e.getMessage() != null ? e.getMessage() : "Error",
                activity.getString(R.string.okay), true, () -> {
                });
    }

    @Override
    public void onComplete() {
    }
}
