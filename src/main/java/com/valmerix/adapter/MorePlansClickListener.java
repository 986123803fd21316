/*
 * Opens the payment screen for a locked test when the more-plans control is tapped. It logs an
 * analytics event, then passes the course, the stored category, the quiz, the adapter's bundleId
 * and the isInfinity flag to PaymentBaseActivity as intent extras.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.payment.ui.PaymentBaseActivity;

public final class MorePlansClickListener implements View.OnClickListener {
    public final UnattemptedTestsAdapter adapter;
    public final String courseId;
    public final boolean isInfinity;
    public final String quizId;

    public MorePlansClickListener(UnattemptedTestsAdapter unattemptedTestsAdapter, String str, String str2, boolean z) {
        this.adapter = unattemptedTestsAdapter;
        this.courseId = str;
        this.quizId = str2;
        this.isInfinity = z;
    }

    @Override
    public final void onClick(View view) {
        UnattemptedTestsAdapter unattemptedTestsAdapter = this.adapter;
        unattemptedTestsAdapter.analytics.logEvent("App_unlock_SubPop_More_plans", null);
        // Category id and name come from the adapter's shared preferences and fall back to "0"
        // when none is stored.
        String string = unattemptedTestsAdapter.sharedPreferences.getString("catId", "0");
        String string2 = unattemptedTestsAdapter.sharedPreferences.getString("catName", "0");
        Bundle bundle = new Bundle();
        bundle.putString("courseId", this.courseId);
        bundle.putString("catId", string);
        bundle.putString("catName", string2);
        bundle.putString("source", "Paid Test");
        // The quiz goes out prefixed, so quiz id 42 is sent as "qid=42".
        bundle.putString("id", new StringBuilder("qid=").append(this.quizId).toString());
        bundle.putInt("bundleId", unattemptedTestsAdapter.bundleId);
        bundle.putBoolean("isInfinity", this.isInfinity);
        Intent intent = new Intent(unattemptedTestsAdapter.activity, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        unattemptedTestsAdapter.activity.startActivity(intent);
    }
}
