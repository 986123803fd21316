/*
 * On a tap, logs the click and the payment source, then starts PaymentBaseActivity with courseId
 * and source extras. The fragment's activity serves as context.
 */
package com.valmerix.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;

/**
 * "Unlock Now" on the locked discussion screen opens the plans of the package.
 */
public final class UnlockNowClickListener implements View.OnClickListener {
    public final DiscussQuestionHomeFragment fragment;

    public UnlockNowClickListener(DiscussQuestionHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // A detached fragment has no activity to log against or start from, so the tap is ignored.
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.firebaseAnalytics.logEvent("Discuss_questions_unlock_click", null);
        CommonUtil.Companion.logPaymentSource(fragment.getActivity(), "Discuss Questions");
        Bundle bundle = new Bundle();
        bundle.putString("courseId", "0");
        // The same source string goes to logPaymentSource and to the extras.
        bundle.putString("source", "Discuss Questions");
        Intent intent = new Intent(fragment.getActivity(), PaymentBaseActivity.class);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }
}
