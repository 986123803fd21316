/*
 * Handles a click on one payment option of PaymentOptionsDialogFragment, with no
 * canProceedWithPayment check. It shows a progress dialog and records selectedPaymentType 1 and
 * the option name. It then opens the phone verification popup when needsPhoneNumber is true.
 * Otherwise it calls handleUpiFailure when the app package is missing, or starts payment by the
 * path defaultGpayGateway selects. The option event is logged and the sheet dismissed on every
 * path.
 */
package com.valmerix.commondialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.constant.AppConstants;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PhoneNumberPopup;
import com.valmerix.customViews.ProgressDialogHelper;

public final class GooglePaySheetClickListener implements View.OnClickListener {
    public final PaymentOptionsDialogFragment sheet;

    public GooglePaySheetClickListener(PaymentOptionsDialogFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        PaymentOptionsDialogFragment sheet = this.sheet;
        // Shown before any check, so it is also up when the phone popup opens.
        ProgressDialogHelper.show(sheet.requireActivity());
        sheet.selectedPaymentType = 1;
        sheet.paymentOption = "Google pay";

        if (!sheet.needsPhoneNumber()) {
            String constantValue = AppConstants.DEFAULT_VALUE;
            CommonUtil.Companion companion = CommonUtil.Companion;
            companion.getClass();
            FragmentActivity requireActivity = sheet.requireActivity();
            if (!CommonUtil.Companion.isAppInstalled(requireActivity, "com.google.android.apps.nbu.paisa.user")) {
                sheet.handleUpiFailure(sheet.defaultGpayGateway);
            } else {
                // Gateway 8 goes through startPaymentOption(3) and any other value through
                // startUpiAppPayment(3); for example, 5 takes the second call.
                if (sheet.defaultGpayGateway == 8) {
                    sheet.startPaymentOption(3);
                } else {
                    sheet.startUpiAppPayment(3);
                }
            }
        } else {
            PhoneNumberPopup.showPhoneVerificationPopup(sheet.requireActivity(), "Please enter phone number associated with Google Pay to proceed to next step");
        }

        Bundle bundle = new Bundle();
        bundle.putString("OptionName", sheet.paymentOption);
        // Uses the same event name and OptionName key as the failure-dialog listeners.
        sheet.firebaseAnalytics.logEvent("Sub_FailPop_Option1", bundle);
        sheet.dismissIfActive();
    }
}
