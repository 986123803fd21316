/*
 * Handles a click on one payment option of PaymentFailureDialog by reading and writing the
 * dialog's public fields. Only if CommonUtil.canProceedWithPayment passes does it show a progress
 * dialog and route on. It opens the phone verification popup, or calls handleUpiFailure with
 * defaultGpayGateway when the app package is missing, or else startPaymentOption(3), and then
 * dismisses the dialog. An analytics event with the option name is logged on every click.
 */
package com.valmerix.commondialog;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.constant.AppConstants;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PhoneNumberPopup;
import com.valmerix.util.UserCacheManager;

public final class GooglePayDialogClickListener implements View.OnClickListener
{
    public final PaymentFailureDialog fragment;

    public GooglePayDialogClickListener(PaymentFailureDialog fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        PaymentFailureDialog sheet = this.fragment;
        // Set before the check, so the event at the end carries this name even when payment is not
        // allowed.
        sheet.paymentOption = "Google pay";
        CommonUtil.Companion companion = CommonUtil.Companion;
        SharedPreferences sp = sheet.sharedPreferences;
        UserCacheManager userCacheManager = sheet.userCacheManager;
        FragmentActivity requireActivity = sheet.requireActivity();
        companion.getClass();
        // When this returns false, only the analytics event happens: no progress dialog, no
        // routing and no dismiss.
        if (CommonUtil.Companion.canProceedWithPayment(sp, userCacheManager, requireActivity))
        {
            ProgressDialogHelper.show(sheet.requireActivity());
            UserProfile userData = sheet.userCacheManager.getUserData();
            // A null profile is handled like one without a phone number and goes to the
            // verification popup.
            if (userData != null && userData.hasPhoneNumber())
            {
                String constantValue = AppConstants.DEFAULT_VALUE;
                if (!CommonUtil.Companion.isAppInstalled(sheet.requireActivity(), "com.google.android.apps.nbu.paisa.user"))
                {
                    sheet.handleUpiFailure(sheet.defaultGpayGateway);
                } else
                {
                    sheet.startPaymentOption(3);
                }
            } else
            {
                PhoneNumberPopup.showPhoneVerificationPopup(sheet.requireActivity(), "Please enter phone number associated with Google Pay to proceed to next step");
            }
            // Runs after every branch of the allowed case, the phone popup included.
            sheet.dismissIfActive();
        }
        Bundle newEventBundle = new Bundle();
        newEventBundle.putString("OptionName", sheet.paymentOption);
        sheet.firebaseAnalytics.logEvent("Sub_FailPop_Option1", newEventBundle);
    }
}
