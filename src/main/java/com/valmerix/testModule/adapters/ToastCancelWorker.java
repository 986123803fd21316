/*
 * When run, cancels the toast stored in QuestionPagerAdapter.currentToast, and does nothing if it
 * is null.
 */
package com.valmerix.testModule.adapters;

import android.widget.Toast;

public final class ToastCancelWorker implements Runnable {

    @Override
    public final void run() {
        Toast toast = QuestionPagerAdapter.currentToast;
        if (toast != null) {
            toast.cancel();
        }
    }
}
