/*
 * A Runnable that does one of two small UI cleanups, chosen by a code fixed at construction; any
 * other code does nothing.
 */
package com.valmerix.payment.ui;

import android.widget.Toast;

import com.valmerix.customViews.LoadingDialog;
import com.valmerix.testModule.adapters.QuestionPagerAdapter;

public final class DeferredAction implements Runnable {
    public final int action;

    public DeferredAction(int action) {
        this.action = action;
    }

    @Override
    public final void run() {
        // 0 dismisses a showing loading dialog, 1 cancels the current toast if any.
        switch (action) {
            case 0:
                boolean isActive = PaymentOtherOptionActivity.isActive;
                // The check lets this run even when no dialog is showing.
                if (LoadingDialog.isShowing()) {
                    LoadingDialog.dismiss();
                }
                break;
            case 1:
                // The toast is read from a static on QuestionPagerAdapter at run time, so the one
                // stored there most recently is cancelled.
                Toast toast = QuestionPagerAdapter.currentToast;
                if (toast != null) {
                    toast.cancel();
                }
                break;
            default:
                break;
        }
    }
}
