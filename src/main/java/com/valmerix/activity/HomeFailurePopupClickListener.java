/*
 * Handles a tap on the home screen's payment-failure popup. It opens the payment screen, passing
 * the popup's result text, and hides the popup. It then clears the failed_status preference and
 * resets the activity's bundleId to 0.
 */
package com.valmerix.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmerix.databinding.FailurePopupBinding;
import com.valmerix.databinding.HomeContentBinding;

public final class HomeFailurePopupClickListener implements View.OnClickListener
{
    public final HomeActivity_Depriicated activity;

    public HomeFailurePopupClickListener(HomeActivity_Depriicated activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // The source label tags where the payment screen was opened from. The third argument is
        // whatever text cvViewResult currently shows.
        HomeActivity_Depriicated.openPaymentScreen(
                activity, "Home Screen Failure Popup",
                ((TextView) ((FailurePopupBinding) ((HomeContentBinding) activity.binding.mainContent).failurePopup).cvViewResult).getText().toString());

        ((RelativeLayout) ((FailurePopupBinding) ((HomeContentBinding) activity.binding.mainContent).failurePopup).rootView).setVisibility(View.GONE);

        activity.appPrefs.edit().putBoolean("failed_status", false).apply();
        activity.bundleId = 0;
    }
}
