/*
 * Opens PaymentBaseActivity for a course from the locked-test popup. The bundle holds the saved
 * category, the course and bundle ids captured at construction, and an "id" of the form
 * "cid=<courseId>".
 */
package com.valmerix.fragment;

/** Opens the payment screen from the locked-test popup. */
public final class LockedTestPaymentClickListener implements android.view.View.OnClickListener {

    public final UnAttemptedTestFragment fragment;
    public final int bundleId;
    public final String courseId;

    public LockedTestPaymentClickListener(UnAttemptedTestFragment fragment, String courseId, int bundleId) {
        this.fragment = fragment;
        this.courseId = courseId;
        this.bundleId = bundleId;
    }

    @Override
    public final void onClick(android.view.View v) {
        // The popup is dismissed only if it exists and the host activity is not finishing.
        if (fragment.pendingDialog != null && !fragment.hostActivity.isFinishing())
            fragment.pendingDialog.dismiss();
        android.os.Bundle b = new android.os.Bundle(); fragment.analytics.logEvent("Test_hdr_halfScr_popup_locked_btn_click", null);
        b.putString("catId", fragment.preferences.getString("catId", ""));
        b.putString("catName", fragment.preferences.getString("catName", ""));
        String cid = courseId;
        b.putString("courseId", cid);
        b.putInt("bundleId", bundleId);
        // String.valueOf turns a null course id into "cid=null". The category fields fall back to
        // empty strings when nothing is saved.
        b.putString("id", "cid=".concat(String.valueOf(cid)));
        android.content.Intent intent = new android.content.Intent(fragment.hostActivity, com.valmerix.payment.ui.PaymentBaseActivity.class);
        intent.putExtras(b);
        fragment.startActivity(intent);
    }
}
