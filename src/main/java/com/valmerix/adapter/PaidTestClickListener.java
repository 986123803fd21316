/*
 * Opens PaymentBaseActivity when a paid test row is tapped. The extras are the course id, the
 * stored category id and name, a fixed "Paid Test" source, the test id prefixed with "qid=", the
 * adapter's sortOrder as bundleId, and the infinity flag. After the launch it increments the
 * adapter's endIndex and saves the new value to shared preferences.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.payment.ui.PaymentBaseActivity;

public final class PaidTestClickListener implements View.OnClickListener {
    public final UnattemptedTestsAdapter owner;
    public final boolean isInfinity;
    public final String courseId;
    public final String qid;

    public PaidTestClickListener(UnattemptedTestsAdapter unattemptedTestsAdapter, String str, String str2, boolean z) {
        this.owner = unattemptedTestsAdapter;
        this.courseId = str;
        this.qid = str2;
        this.isInfinity = z;
    }

    @Override
    public void onClick(View view) {
        // "0" is the fallback for both the category id and the category name when nothing is
        // stored.
        String string = this.owner.prefs.getString("catId", "0");
        String string2 = this.owner.prefs.getString("catName", "0");
        Bundle bundle = new Bundle();
        bundle.putString("courseId", this.courseId);
        bundle.putString("catId", string);
        bundle.putString("catName", string2);
        bundle.putString("source", "Paid Test");
        // For example, a qid of "42" is sent as "qid=42".
        bundle.putString("id", new StringBuilder("qid=").append(this.qid).toString());
        bundle.putInt("bundleId", this.owner.sortOrder);
        bundle.putBoolean("isInfinity", this.isInfinity);
        Intent intent = new Intent(this.owner.activity, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        this.owner.activity.startActivity(intent);
        UnattemptedTestsAdapter unattemptedTestsAdapter = this.owner;
        // The counter is updated in memory and in preferences together. With endIndex at 2, one
        // tap stores 3 under "infinityOpenCountFormUnattemptedTestExt". apply() writes
        // asynchronously and does not block the click.
        int i = unattemptedTestsAdapter.endIndex + 1;
        unattemptedTestsAdapter.endIndex = i;
        unattemptedTestsAdapter.prefs.edit().putInt("infinityOpenCountFormUnattemptedTestExt", i).apply();
    }
}
