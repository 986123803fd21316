/*
 * Handles the response to a forgot-password OTP request for the given phone number. A status of
 * 200 opens the OTP input screen in forgot-password mode, passing the response message as the
 * security code along with the phone number and the selected country code. Any other status, or an
 * error, shows an error dialog with the server or exception message.
 */
package com.valmerix.signin_signup.ui;

import android.content.Intent;

import com.valmerix.R;
import com.valmerix.activity.OTPInputActivity;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.datamodels.ApiResponse;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class OtpRequestObserver implements Observer<ApiResponse> {
    public final ForgotPasswordActivity activity;
    public final String phoneNumber;

    public OtpRequestObserver(ForgotPasswordActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ApiResponse apiResponse) {
        // Only the status field in the body decides success, so a body with status 400 still
        // arrives in onNext and shows the dialog.
        int statusCode = apiResponse.getStatus();

        if (statusCode == 200) {
        /*Success send OTP*/

            Intent intent = new Intent(activity, OTPInputActivity.class);
            intent.putExtra("forgotPassword", true);
            intent.putExtra("securityCode", apiResponse.getMessage());
            intent.putExtra("phoneNumber", phoneNumber);
            intent.putExtra("countryCode",
                    activity.binding.countryCodePicker.getSelectedCountryCode());
            activity.startActivity(intent);
        } else {
            /*Error message dialog*/
            MessageDialog m = new MessageDialog(activity);
            m.showDialog("Error", apiResponse.getMessage(),
                    activity.getString(R.string.okay), true,
                    () -> {
                    });
        }
    }

    @Override
    public void onError(Throwable e) {
        /*Error message dialog*/
        MessageDialog m = new MessageDialog(activity);
        // A null exception message falls back to the text "Error".
        m.showDialog("Error", e.getMessage() != null ? e.getMessage() : "Error",
                activity.getString(R.string.okay), true,
                () -> {
                });
    }

    @Override
    public void onComplete() {
    }
}
