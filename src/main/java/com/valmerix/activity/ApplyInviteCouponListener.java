/*
 * Handles a tap that opens the invite-coupon flow on the home screen. It first sets the activity's
 * paymentRef and logs an analytics event. It then either offers to switch app, when AppVariant
 * reports a non-main build, or builds a coupon dialog whose apply button hands the trimmed code to
 * the activity's applyCoupon. The dialog is kept in the activity's alertDialog field, which the
 * dismiss button reads back, so both listeners share that field.
 */
package com.valmerix.activity;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmerix.commondialog.DoubleButtonDialog;
import com.valmerix.databinding.ReminderConfirmationBinding;
import com.valmerix.util.AppVariant;
import com.valmerix.util.CommonUtil;

public final class ApplyInviteCouponListener implements View.OnClickListener {
    public final HomeActivity_Depriicated activity;

    public ApplyInviteCouponListener(HomeActivity_Depriicated activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        HomeActivity_Depriicated homeActivity = this.activity;
        // paymentRef is set before any branch, so it is recorded even when the switch-app dialog
        // appears instead of the coupon dialog.
        homeActivity.paymentRef = "sb_Apply_Invite_Coupon";
        homeActivity.firebaseAnalytics.logEvent("sb_Apply_Invite_Coupon", null);

        if (!AppVariant.isMainApp()) {
            new DoubleButtonDialog(homeActivity).showDoubleDialog(null, "This feature is only available on the main StudyNest app. Please switch to access", "Switch App", "Cancel", true, new SwitchAppCallback(homeActivity));
            return;
        }

        final ReminderConfirmationBinding binding = ReminderConfirmationBinding.inflateApplyInviteDialog(homeActivity.getLayoutInflater());

        View.OnClickListener applyListener = new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // text entered in the coupon field
                String code = ((EditText) binding.letterImage).getText().toString().trim();
                // Blank or whitespace-only input is ignored silently; trim runs first, so "   "
                // counts as empty.
                if (TextUtils.isEmpty(code)) {
                    return;
                }
                HomeActivity_Depriicated activity = ApplyInviteCouponListener.this.activity;
                // Without a connection no request is made: the no-internet dialog is shown and the
                // coupon dialog is not dismissed, so the user can try again.
                if (CommonUtil.Companion.isNetworkConnected(activity)) {
                    ApplyInviteCouponListener.this.activity.applyCoupon(code, true);
                } else {
                    CommonUtil.showNoInternetDialog(ApplyInviteCouponListener.this.activity);
                }
            }
        };
        ((TextView) binding.studyReminderText).setOnClickListener(applyListener);

        View.OnClickListener dismissListener = new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // alertDialog is assigned further down, before the dialog is shown, so by the time
                // this button can be tapped the field holds this dialog.
                ApplyInviteCouponListener.this.activity.alertDialog.dismiss();
            }
        };
        binding.messageText.setOnClickListener(dismissListener);

        homeActivity.alertDialog = new AlertDialog.Builder(homeActivity)
                .setView((LinearLayout) binding.rootView)
                .create();
        try {
            // Showing a dialog on a finishing or destroyed activity would fail, so show is skipped
            // then; any other exception thrown while showing is caught and printed.
            if (!homeActivity.isFinishing() && !homeActivity.isDestroyed()) {
                homeActivity.alertDialog.show();
                if (homeActivity.alertDialog.getWindow() != null) {
                    // A transparent background inset by 20 pixels on every side lets the layout's
                    // own shape show with a margin around it.
                    ColorDrawable backgroundDrawable = new ColorDrawable(0);
                    homeActivity.alertDialog.getWindow().setBackgroundDrawable(new InsetDrawable(backgroundDrawable, 20));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
