/*
 * When run, cancels the toast held in QuestionPagerAdapter.currentToast, and does nothing if none
 * is set.
 */
package com.valmerix.testModule.adapters;

import android.widget.Toast;

public final class ToastCancelJob implements Runnable {

    @Override
    public final void run() {
        Toast toast = QuestionPagerAdapter.currentToast;
        if (toast != null) {
            toast.cancel();
        }
    }
}
