/*
 * Handles a payment-option button in a bottom sheet for unattempted tests. It closes the sheet,
 * logs "PayScr_Gpay", and requires a profile with a verified phone, showing a verification popup
 * otherwise. When the adapter's pageIndex is 8, it starts the payment through the host
 * UnAttemptedTestActivity. In every other case it calls PaymentUtil.subscribeWithPayUBiz with
 * values read from the adapter.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.View;

import com.valmerix.activity.UnAttemptedTestActivity;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.util.PaymentUtil;
import com.valmerix.util.PhoneNumberPopup;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class UnattemptedTestPaymentClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final UnattemptedTestsAdapter adapter;
    public final PaymentUtil paymentUtil;

    /**
     * Only the adapter, the sheet and the PaymentUtil are stored here. All payment data is read
     * from the adapter at click time, so changes made after construction are picked up.
     */
    public UnattemptedTestPaymentClickListener(UnattemptedTestsAdapter unattemptedTestsAdapter, BottomSheetDialog dialog, PaymentUtil paymentUtil) { this.adapter = unattemptedTestsAdapter; this.dialog = dialog; this.paymentUtil = paymentUtil; }

    @Override
    public final void onClick(View view) {
        double amount = 0.0;
        // The sheet closes before the checks, whichever branch runs next.
        this.dialog.dismiss();
        UnattemptedTestsAdapter unattemptedTestsAdapter = this.adapter;
        unattemptedTestsAdapter.analytics.logEvent("PayScr_Gpay", null);
        UserProfile userProfile = unattemptedTestsAdapter.userCache.getUserProfile();
        Activity activity = unattemptedTestsAdapter.activity;
        // A null profile is handled the same way as an unverified phone.
        if (userProfile == null || ! userProfile.isPhoneVerified()) {
            PhoneNumberPopup.showPhoneVerificationPopup(activity, "Phone number is required to proceed with the selected payment option.");
        } else if (unattemptedTestsAdapter.pageIndex == 8) {
            // If the host is not an UnAttemptedTestActivity, the pageIndex 8 path does nothing.
            if (activity instanceof UnAttemptedTestActivity) {
                UnAttemptedTestActivity unAttemptedTestActivity = (UnAttemptedTestActivity) activity;
                if (unAttemptedTestActivity != null) {
                    unAttemptedTestActivity.startRazorpayPayment(3, unattemptedTestsAdapter.testName, unattemptedTestsAdapter.subjectId, unattemptedTestsAdapter.chapterId, unattemptedTestsAdapter.testCount, unattemptedTestsAdapter.language, unattemptedTestsAdapter.groupTitle, unattemptedTestsAdapter.sortOrder, unattemptedTestsAdapter.category, unattemptedTestsAdapter.author, unattemptedTestsAdapter.imageUrl);
                }
            }
        } else {
            PaymentUtil paymentUtil = this.paymentUtil;
            String str = unattemptedTestsAdapter.testName;
            String str2 = unattemptedTestsAdapter.subjectId;
            int i2 = unattemptedTestsAdapter.testCount;
            String str3 = unattemptedTestsAdapter.language;
            int i3 = unattemptedTestsAdapter.sortOrder;
            String str4 = unattemptedTestsAdapter.description;
            // The adapter's difficulty string is used as the amount. An empty string leaves 0.0,
            // "149" gives 149.0, and a non-numeric value makes parseDouble throw
            // NumberFormatException.
            if (!unattemptedTestsAdapter.difficulty.equals("")) {
                amount = Double.parseDouble(unattemptedTestsAdapter.difficulty);
            }
            String str5 = unattemptedTestsAdapter.category;
            String str6 = unattemptedTestsAdapter.author;
            String str7 = unattemptedTestsAdapter.imageUrl;
            // subjectId (str2) is passed as both the third and the fourth argument, followed by
            // testCount, language, sortOrder, description, the parsed amount, category, author and
            // imageUrl.
            paymentUtil.subscribeWithPayUBiz(3, str, str2, str2, i2, str3, i3, str4, amount, str5, str6, str7);
        }
    }
}
