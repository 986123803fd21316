/*
 * Starts payment option 0 for PaymentOptionsDialogFragment, or opens the phone verification popup
 * when needsPhoneNumber is true, and dismisses the sheet either way.
 */
package com.valmerix.commondialog;

import android.view.View;

import com.valmerix.util.PhoneNumberPopup;

/** Click listener for the default payment option of {@link PaymentOptionsDialogFragment}. */
public final class PaymentNoneClickListener implements View.OnClickListener {
    public final PaymentOptionsDialogFragment sheet;

    public PaymentNoneClickListener(PaymentOptionsDialogFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        PaymentOptionsDialogFragment sheet = this.sheet;
        // There is no progress dialog or installed-app check here, unlike the app-specific
        // listeners.
        if(!sheet.needsPhoneNumber()) {
            sheet.startPaymentOption(0);
        } else {
            PhoneNumberPopup.showPhoneVerificationPopup(sheet.requireActivity(), "Phone number is required to proceed with the selected payment option.");
        }
        sheet.dismissIfActive();
    }
}
