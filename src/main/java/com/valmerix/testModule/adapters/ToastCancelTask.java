/*
 * Cancels QuestionPagerAdapter.currentToast when run, and skips the call while that static field
 * is null.
 */
package com.valmerix.testModule.adapters;

import android.widget.Toast;

public final class ToastCancelTask implements Runnable {

    @Override
    public final void run() {
        Toast toast = QuestionPagerAdapter.currentToast;
        if (toast != null) {
            toast.cancel();
        }
    }
}
