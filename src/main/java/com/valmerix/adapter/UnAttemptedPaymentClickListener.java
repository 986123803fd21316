/*
 * Handles a payment option in an UnattemptedTestsAdapter bottom sheet. It closes the sheet, logs
 * an analytics event, and then requires a cached user with a verified phone, showing the phone
 * popup otherwise. A verified user goes one of two ways. With sortMode equal to 8, an
 * UnAttemptedTestActivity host starts a Razorpay payment. Any other value calls
 * PaymentUtil.subscribeWithPayUBiz. Both ways use test details read from the adapter's fields.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.View;

import com.valmerix.activity.UnAttemptedTestActivity;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.util.PaymentUtil;
import com.valmerix.util.PhoneNumberPopup;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Click listener used by {@link UnattemptedTestsAdapter}
 */
public final class UnAttemptedPaymentClickListener implements View.OnClickListener
{
    public final UnattemptedTestsAdapter owner;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final PaymentUtil paymentUtil;

    public UnAttemptedPaymentClickListener(UnattemptedTestsAdapter owner, com.google.android.material.bottomsheet.BottomSheetDialog dialog, PaymentUtil paymentUtil)
    {
        this.owner = owner;
        this.dialog = dialog;
        this.paymentUtil = paymentUtil;
    }

    @Override
    public void onClick(View v)
    {
        // The sheet is dismissed first, so it closes on every path, the popup path included.
        dialog.dismiss();
        FirebaseAnalytics mFirebaseAnalytics = owner.analytics;
        mFirebaseAnalytics.logEvent("PayScr_PhonePe", null);
        Activity act = owner.activity;
        UserProfile cUser = owner.userCache.getUser();
        // cUser is checked for null first, so the second getUser() call runs only once a cached
        // user exists.
        if (cUser == null || !owner.userCache.getUser().isPhoneVerified())
        {
            PhoneNumberPopup.showPhoneVerificationPopup(act, "Phone number is required to proceed with the selected payment option.");
        }
        else {
            // sortMode 8 picks the activity flow; any other value goes to PaymentUtil.
            if(owner.sortMode==8) {
                // If the host is not an UnAttemptedTestActivity, this path does nothing after the
                // sheet closes.
                if (act instanceof UnAttemptedTestActivity) {
                    UnAttemptedTestActivity unAttemptedTestActivity = (UnAttemptedTestActivity) act;
                    if (unAttemptedTestActivity != null)
                        unAttemptedTestActivity.startRazorpayPayment(4, owner.testName, owner.subjectId, owner.chapterId, owner.testCount, owner.language,
                                owner.groupTitle ,owner.sortOrder ,owner.category ,owner.author,owner.imageUrl);
                }
            }
            else {
                String testName = owner.testName;
                String subjectId = owner.subjectId;
                int testCount = owner.testCount;
                String language = owner.language;
                int sortOrder = owner.sortOrder;
                // This flow passes owner.description as the group title, while the activity flow
                // passes owner.groupTitle.
                String groupTitle = owner.description;
                Double discountAmount = 0.0;
                // An empty difficulty gives 0.0; otherwise it is parsed, so "150" gives 150.0,
                // text that is not a number throws NumberFormatException, and null throws
                // NullPointerException.
                if (!owner.difficulty.equals("")) {
                    discountAmount = Double.parseDouble(owner.difficulty);
                }
                String category = owner.category;
                String type = owner.author;
                String instructions = owner.imageUrl;
                // subjectId fills both the third and fourth arguments, and 4 is the first argument
                // in both flows.
                paymentUtil.subscribeWithPayUBiz(4, testName, subjectId, subjectId, testCount,
                        language, sortOrder, groupTitle, discountAmount, category, type, instructions);
            }
        }
    }
}
