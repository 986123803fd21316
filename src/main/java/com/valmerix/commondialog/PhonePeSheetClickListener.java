/*
 * Handles a click on one payment option of PaymentOptionsDialogFragment, with no
 * canProceedWithPayment check or progress dialog. It logs three analytics events, the second
 * carrying the option name. It opens the phone verification popup when needsPhoneNumber is true.
 * Otherwise a missing app package goes to handleUpiFailure with defaultPhonePeGateway, and an
 * installed one to startPaymentOption(4) or startPhonePePayment, chosen by the gateway value. The
 * sheet is then dismissed.
 */
package com.valmerix.commondialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.constant.AppConstants;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PhoneNumberPopup;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class PhonePeSheetClickListener implements View.OnClickListener {
    public final PaymentOptionsDialogFragment sheet;

    public PhonePeSheetClickListener(PaymentOptionsDialogFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        PaymentOptionsDialogFragment sheet = this.sheet;
        FirebaseAnalytics firebaseAnalytics = sheet.firebaseAnalytics;
        firebaseAnalytics.logEvent("Learn_FailPop_PhonePe", null);
        Bundle newEventBundle = new Bundle();
        // The field and the bundle get the same literal, so the event matches what the sheet
        // records.
        sheet.paymentOption = "Phonepe";
        newEventBundle.putString("OptionName", "Phonepe");
        firebaseAnalytics = sheet.firebaseAnalytics;
        firebaseAnalytics.logEvent("Sub_FailPop_Option1", newEventBundle);
        firebaseAnalytics = sheet.firebaseAnalytics;
        firebaseAnalytics.logEvent("PayScr_PhonePe", null);

        if (!sheet.needsPhoneNumber()) {
            String constantValue = AppConstants.DEFAULT_VALUE;
            CommonUtil.Companion companion = CommonUtil.Companion;
            companion.getClass();
            FragmentActivity requireActivity = sheet.requireActivity();
            if (!CommonUtil.Companion.isAppInstalled(requireActivity, "com.phonepe.app")) {
                sheet.handleUpiFailure(sheet.defaultPhonePeGateway);
            } else {
                try {
                    // Gateway 8 uses startPaymentOption(4); any other value, say 5, uses
                    // startPhonePePayment.
                    if (sheet.defaultPhonePeGateway == 8) {
                        sheet.startPaymentOption(4);
                    } else {
                        sheet.startPhonePePayment();
                    }
                } catch (Exception e) {
                    // Any exception from either start call falls back to startPaymentOption(4); if
                    // this call throws too, the exception leaves onClick before dismissIfActive
                    // runs.
                    sheet.startPaymentOption(4);
                }
            }
        } else {
            PhoneNumberPopup.showPhoneVerificationPopup(sheet.requireActivity(), "Please enter phone number associated with PhonePe to proceed to next step");
        }

        // Reached after the popup, handleUpiFailure or a payment start, unless an exception
        // escaped above.
        sheet.dismissIfActive();
    }
}
