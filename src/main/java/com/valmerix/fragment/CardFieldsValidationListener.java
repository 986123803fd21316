/*
 * Receives Razorpay's verdict on the card fields of CourseSubFragment's payment form. On success
 * it shows a progress dialog and submits the stored payment params. After a successful payment it
 * dismisses the dialog and fetches the course again, but only while the fragment is still added. A
 * payment error shows Razorpay's description as a toast. Every exit from the submit path dismisses
 * the dialog.
 */
package com.valmerix.fragment;

import android.widget.Toast;

import com.razorpay.PaymentResultListener;
import com.razorpay.ValidationListener;
import com.valmerix.customViews.ProgressDialogHelper;

import org.json.JSONObject;

import java.util.Map;

/**
 * The course screen's card form checked by Razorpay: valid fields submit the card payment, and
 * when it is done the course is fetched again (the server tells what is unlocked); invalid fields
 * show which field failed.
 */
public final class CardFieldsValidationListener implements ValidationListener {
    public final CourseSubFragment fragment;
    /**
     * The payment JSON built by the caller; it is passed as is to Razorpay's submit.
     */
    public final JSONObject paymentParams;

    public CardFieldsValidationListener(CourseSubFragment fragment, JSONObject paymentParams) {
        this.fragment = fragment;
        this.paymentParams = paymentParams;
    }

    @Override
    public void onValidationSuccess() {
        ProgressDialogHelper.show(fragment.getActivity());
        try {
            // If submit throws, the catch below dismisses the dialog and prints the stack trace,
            // with no message shown to the user.
            fragment.razorpay.submit(paymentParams, new PaymentResultListener() {
                @Override
                public void onPaymentSuccess(String paymentId) {
                    ProgressDialogHelper.dismiss();
                    if (fragment.isAdded()) {
                        // Passing true sends userTriggered to the server, so the refetched details
                        // show what the payment unlocked.
                        fragment.fetchCourseDetails(true);
                    }
                }

                @Override
                public void onPaymentError(int code, String description) {
                    ProgressDialogHelper.dismiss();
                    if (fragment.getActivity() != null) {
                        Toast.makeText(fragment.getActivity(), description, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            ProgressDialogHelper.dismiss();
            e.printStackTrace();
        }
    }

    @Override
    public void onValidationError(Map<String, String> errors) {
        if (fragment.getActivity() != null) {
            // A missing key prints as null in the concatenation, e.g. "Validation: null null" when
            // both keys are absent.
            Toast.makeText(fragment.getActivity(), "Validation: " + errors.get("field") + " " + errors.get("description"), Toast.LENGTH_SHORT).show();
        }
    }
}
