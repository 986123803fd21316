/*
 * Handles a click on one payment option of PaymentFailureDialog by reading and writing the
 * dialog's public fields. It logs two analytics events before anything else. Only if
 * CommonUtil.canProceedWithPayment passes does it show a progress dialog and route on. It opens
 * the phone verification popup, or calls handleUpiFailure with defaultPhonePeGateway when the app
 * package is missing, or else startPaymentOption(4), and then dismisses the dialog.
 */
package com.valmerix.commondialog;

import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.constant.AppConstants;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PhoneNumberPopup;
import com.valmerix.util.UserCacheManager;

public final class PhonePeDialogClickListener implements View.OnClickListener
{
    public final PaymentFailureDialog fragment;

    public PhonePeDialogClickListener(PaymentFailureDialog fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        PaymentFailureDialog sheet = this.fragment;
        sheet.paymentOption = "Phonepe";
        // Both events go out before the check, so they are logged even when payment is refused.
        sheet.firebaseAnalytics.logEvent("Learn_FailPop_PhonePe", null);
        sheet.firebaseAnalytics.logEvent("PayScr_PhonePe", null);
        CommonUtil.Companion companion = CommonUtil.Companion;
        SharedPreferences sp = sheet.sharedPreferences;
        UserCacheManager userCacheManager = sheet.userCacheManager;
        FragmentActivity requireActivity = sheet.requireActivity();
        companion.getClass();
        // When false the click ends here: no progress dialog, routing or dismiss.
        if (CommonUtil.Companion.canProceedWithPayment(sp, userCacheManager, requireActivity))
        {
            // A failure to show the progress dialog is ignored, so routing still goes ahead.
            try
            {
                ProgressDialogHelper.show(sheet.requireActivity());
            } catch (Exception e)
            {
            }
            sheet.firebaseAnalytics.logEvent("PayScr_PhonePe", null);
            UserProfile userData = sheet.userCacheManager.getUserData();
            // A null profile counts as having no phone number and leads to the verification popup.
            if (userData != null && userData.hasPhoneNumber())
            {
                CommonUtil.Companion companion2 = CommonUtil.Companion;
                String constantValue = AppConstants.DEFAULT_VALUE;
                FragmentActivity requireActivity2 = sheet.requireActivity();
                companion2.getClass();
                if (!CommonUtil.Companion.isAppInstalled(requireActivity2, "com.phonepe.app"))
                {
                    sheet.handleUpiFailure(sheet.defaultPhonePeGateway);
                } else
                {
                    sheet.startPaymentOption(4);
                }
            } else
            {
                PhoneNumberPopup.showPhoneVerificationPopup(sheet.requireActivity(), "Please enter phone number associated with PhonePe to proceed to next step");
            }
            // Runs after the popup as well as after either payment call.
            sheet.dismissIfActive();
        }
    }
}
